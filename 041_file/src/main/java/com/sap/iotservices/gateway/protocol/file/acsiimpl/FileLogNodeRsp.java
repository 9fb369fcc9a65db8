/*
 * Builds the logical-node configuration for a device by attaching a single positioning sensor to
 * it.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;

import java.util.HashMap;
import java.util.Map;

public class FileLogNodeRsp extends AcsiLogNodeRsp {
    public FileLogNodeRsp() { }
    /**
     * The no-arg constructor leaves device unset; it must be set before visit, which dereferences
     * it at once.
     */
    public FileLogNodeRsp(Device device) {
        super.setDevice(device);
    }
    
    protected boolean visit() {
        LOGGER.info("Building LogNodeConfig for device " + device.getAlternateId());
        // Address and sensor type come from the protocol's WSN aspects, so every device gets the
        // same positioning address and default type, tied to it only by the device alternate id.
        final WSNAspects wsnAsp = ProtocolAbstractFactory.get().getWSNaspects();
        final Sensor positioningSensor = new Sensor();
        positioningSensor.setAlternateId(wsnAsp.getPositioningSensorAddress());
        positioningSensor.setDeviceAlternateId(device.getAlternateId());
        positioningSensor.setSensorTypeAlternateId(wsnAsp.getDefaultSensorTypeId());
        // The sensor starts with an empty, mutable configuration map.
        final Map<String, Configuration> configs = new HashMap<>();
        positioningSensor.setConfigurations(configs);
        this.addSensor(positioningSensor);
        return true;
    }
}
