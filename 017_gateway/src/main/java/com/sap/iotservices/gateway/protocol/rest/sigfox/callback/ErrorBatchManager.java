/*
 * Turns an error callback into a data report for one device. It builds up to two measures from the
 * batch's error info and error severity. When at least one exists, it registers the device and the
 * sensors those measures imply, then sends them together in one report. Unlike the data handler,
 * it needs no payload and sends no position report.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.callback;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.protocol.rest.acsiimpl.ClientRESTDataReport;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.Utils;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ErrorBatchManager extends BatchManager{

    
    public ErrorBatchManager(Batch batch, Device device) {
        super(batch, device);
        
    }

    @Override
    public void run() {
        // A null device means the callback named an unknown node, so nothing is reported.
        if (device == null) {
            LOGGER.error("Unknown node id " + this.batch.getDevice() + " in callback " + this.batch.getCallbackContent());
            return;
        }
        Date date = Utils.parseDate(batch.getTime());
        List<WSNMeasure> measures = new ArrayList<>();
        String devPhysAddress = device.getAlternateId();
        // Each measure may be missing on its own; when both are null the handler ends after this
        // point with no report.
        WSNMeasure eInfo = Utils.getErrorInfo(devPhysAddress, batch, date);
        if (eInfo != null) {
            measures.add(eInfo);
        }
        WSNMeasure eSeverity = Utils.getErrorSeverity(devPhysAddress, batch, date);
        if (eSeverity != null) {
            measures.add(eSeverity);
        }
       //if we have measures we send the data report
        if (!measures.isEmpty()) {
            //check if there are new sensors
            IDeviceManager devManager = UtilsServices.getDeviceManagerService();
            try {
                // A failure here is only logged; sensor registration and the report still go
                // ahead.
                devManager.addDevice(device);
            } catch (DeviceOperationException e) {
                LOGGER.error("Exception raised while creating/updating device: " + e.getMessage(), e);
            }
            List<Sensor> sensors = Utils.buildSensorsFromWSNMeasures(measures);
            if(!Plat1CommonUtils.isNullOrEmpty(sensors)){
                try{
                    devManager.addSensors(sensors);
                }catch(DeviceOperationException e){
                    LOGGER.error("Error while adding sensors. " + e.getMessage(), e);
                }
            }
            // The report is sent even if adding the device or the sensors failed above.
            ClientRESTDataReport dataReport = new ClientRESTDataReport(device, measures);
            dataReport.send();

        }
    }
    
}
