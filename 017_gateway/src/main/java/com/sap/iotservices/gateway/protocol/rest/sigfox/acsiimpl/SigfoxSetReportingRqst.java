/*
 * A set-reporting request that is answered locally instead of being split into device calls: the
 * constructor sets the inherited directResponse flag, splitIntoPDCalls returns null, and
 * getDirectResponse builds the response itself by adjusting the periodic polling task of the
 * device's default data sensor. checkInput first accepts only a request that targets exactly one
 * sensor whose alternate id equals the configured default data sensor address.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRqst;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.LinkedList;
import java.util.List;

public class SigfoxSetReportingRqst extends AcsiSetReportingRqst {

    
    public SigfoxSetReportingRqst(Device device) {
        super(new GatewayDevice(device));
        this.directResponse = true;
    }
    
    @Override
    public LinkedList<PDAnswer> splitIntoPDCalls() {
        return null;
    }
    
    
    @Override
    public WSNResponse getDirectResponse() {
        SigfoxSetReportingRsp rsp =  new SigfoxSetReportingRsp();
        rsp.setDevice(this.device);
        boolean found=false;
        // The device alternate id, the sensor address and the empty configAddress together form
        // the key for every PeriodicTaskManager lookup, update and cancel below.
        String deviceAddress=device.getAlternateId();
        List<Sensor> sensors = this.getSensors();
        if(!Plat1CommonUtils.isNullOrEmpty(sensors)){
            for(Sensor sensor: sensors){
                String sensorAddress=sensor.getAlternateId();
                String configAddress="";
                String defaultSensorAddress = ProtocolAbstractFactory.get().getWSNaspects().getDefaultDataSensorAddress();
                // Only the first sensor matching the default data sensor address is handled; the
                // break stops the loop, so no other sensor is added to the response.
                if(sensorAddress!=null && sensorAddress.equals(defaultSensorAddress)){
                    long dataReportCycle=sensor.getDataReportCycle();
                    rsp.addReportingTime(sensorAddress, dataReportCycle);
                    boolean existTask = PeriodicTaskManager.get().existTask(deviceAddress, sensorAddress, configAddress);
                    // A positive cycle only updates a task that already exists and never creates
                    // one, while zero or less cancels it. For example, cycle 60 with a task
                    // updates it to 60, cycle 0 cancels it, and cycle 60 with no task changes
                    // nothing. The reporting time is added to the response in every case.
                    if(dataReportCycle>0){
                        if(existTask){
                            PeriodicTaskManager.get().updateDataPollingTask(deviceAddress, sensorAddress, configAddress, dataReportCycle);
                        }
                    }else{
                        if(existTask){
                            PeriodicTaskManager.get().cancelTask(deviceAddress, sensorAddress, configAddress);
                        }
                    }
                    found=true;
                    break;
                }
            }
                
            
        }
        // The response is still returned, but no reporting time has been added to it.
        if(!found){
            LOGGER.error("Not able to find default sensor to manage setDataReportCycle command");
        }
        
        return rsp;
    }

    @Override
    public boolean checkInput() {
        boolean valid = super.checkInput();
        if(valid){
                List<Sensor> sensors = this.getSensors();
                // Rejects an empty list and any list of two or more sensors, even if the default
                // sensor is among them.
                if(Plat1CommonUtils.isNullOrEmpty(sensors) || sensors.size()!=1){
                    LOGGER.warn("setDataReportCycle command is valid only on default sensor");
                    return false;
            }
            String defaultSensorAddress = ProtocolAbstractFactory.get().getWSNaspects().getDefaultDataSensorAddress();
            String destSensorPhysAddr = sensors.get(0).getAlternateId();
            // A null alternate id is rejected before equals is called.
            if(destSensorPhysAddr==null || !destSensorPhysAddr.equals(defaultSensorAddress)){
                LOGGER.warn("setDataReportCycle command is valid only on default sensor");
                return false;
            }
        }
        return valid;
    }
    
}
