/*
 * Reports a device's logical nodes by adding every sensor of the device to the response. A device
 * without a sensor map adds nothing and still succeeds.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;

import java.util.Map;

public class LogNodeRsp extends AcsiLogNodeRsp {

    @Override
    public boolean visit() {
        Map<String, Sensor> sensors = device.getSensors();
        if (sensors != null) {
            for (Sensor sensor : sensors.values()) {
                addSensor(sensor);
            }
        }
        return true;
    }

}
