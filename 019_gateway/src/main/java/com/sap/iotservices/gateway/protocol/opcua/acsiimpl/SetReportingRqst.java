/*
 * Applies new data report cycles to a device's sensors without any device calls. The constructor
 * wraps the device in a GatewayDevice and sets directResponse. getDirectResponse records each
 * sensor's cycle in a SetReportingRsp, keyed by the sensor's alternate id, and updates the polling
 * task of each of that sensor's configurations to the same cycle. splitIntoPDCalls returns null.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRqst;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;

import java.util.LinkedList;
import java.util.Map;

public class SetReportingRqst extends AcsiSetReportingRqst {

    public SetReportingRqst(Device device) {
        super(new GatewayDevice(device));
        directResponse = true;
    }

    
    
    @Override
    public LinkedList<PDAnswer> splitIntoPDCalls() {
        return null;
    }

    @Override
    public WSNResponse getDirectResponse() {
        SetReportingRsp rsp = new SetReportingRsp();
        rsp.setDevice(device);
        
        Map<String, Sensor> sensors = device.getSensors();
        if (sensors != null) {
            for (Sensor sensor : sensors.values()) {
                
                // The recorded reporting times are what SetReportingRsp.visit later checks, so a
                // device without sensors produces a failed response.
                rsp.addReportingTime(sensor.getAlternateId(), sensor.getDataReportCycle());
                
                Map<String, Configuration> configurations = sensor.getConfigurations();
                
                for (Configuration config : configurations.values()) {
                    // Polling tasks are addressed by the device, sensor and configuration
                    // alternate ids. A sensor with three configurations therefore updates three
                    // tasks, all with that sensor's single cycle.
                    PeriodicTaskManager.get().updateDataPollingTask(device.getAlternateId(), sensor.getAlternateId(), config.getAlternateId(), sensor.getDataReportCycle());
                }
            }
        }
        
        return rsp;
    }
}
