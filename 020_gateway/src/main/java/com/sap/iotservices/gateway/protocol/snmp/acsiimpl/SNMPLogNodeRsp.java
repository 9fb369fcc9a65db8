/*
 * Builds the logical-node response from sensors already stored on the device, without querying it.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;

import java.util.Map;

/**
 * Reports all sensors already known for the device.
 *
 */
public class SNMPLogNodeRsp extends AcsiLogNodeRsp {

	
	public boolean visit() {	
		Map<String, Sensor> sensors = device.getSensors();
		// A device with no sensor map adds nothing but still counts as visited.
		if(sensors != null)
		{
			for (Sensor sensor : sensors.values()) {
				addSensor(sensor);
			}
		}
		return true;
	}
}
