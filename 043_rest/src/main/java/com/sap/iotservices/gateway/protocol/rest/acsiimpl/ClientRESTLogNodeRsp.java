package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;

import java.util.Map;

/**
 * Reports every sensor already known for the device; the vendor API is not asked.
 * @see AcsiLogNodeRsp
 */
public class ClientRESTLogNodeRsp extends AcsiLogNodeRsp {

	/**
	 * Always succeeds; a device without a sensor map reports no sensors.
	 */
	@Override
	protected boolean visit() {
		// An empty map, like a null one, adds no sensor.
		Map<String, Sensor> sensors = device.getSensors();
		if (sensors != null) {
			for (Sensor sensor : sensors.values()) {
				addSensor(sensor);
			}
		}
		return true;
	}

}
