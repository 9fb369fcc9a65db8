/*
 * Fills a log-node response with every sensor in the device's sensor map. A device without a
 * sensor map adds nothing, and visit still returns true.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;

import java.util.Map;

public class ModbusLogNodeRsp extends AcsiLogNodeRsp {

	public boolean visit() {
		Map<String, Sensor> allSensors = null;
		
		allSensors = device.getSensors();
		if (allSensors != null) {
			for (Sensor sensor : allSensors.values()) {
				addSensor(sensor);
			}
		}
		return true;
	}

}
