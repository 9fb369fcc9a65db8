/*
 * Common base for the callback handlers, which run as Runnable tasks. It holds the parsed Batch,
 * the Device passed in (which may be null), and the device id read from the batch; each subclass
 * supplies run.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.callback;

import com.sap.iotservices.api.models.gateway.Device;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BatchManager implements Runnable{

    protected static final Logger LOGGER = LoggerFactory.getLogger(BatchManager.class);
    /**
     * Defaults to false; DataBatchManager reads it during run to decide whether to add a downlink
     * counter measure, so it must be set before the task runs.
     */
    protected boolean producesDownlinkData;
    protected Batch batch;
    protected String deviceId;
    protected Device device;
    
    
    
    public BatchManager(Batch batch, Device device){
        this.batch=batch;
        this.deviceId=batch.getDevice();
        this.device=device;
    }
    
    public String getDeviceId() {
        return deviceId;
    }

    public boolean isProducesDownlinkData() {
        return producesDownlinkData;
    }

    public void setProducesDownlinkData(boolean producesDownlinkData) {
        this.producesDownlinkData = producesDownlinkData;
    }
    
}
