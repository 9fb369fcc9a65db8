package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sets the data report cycle of some sensors of a device; each sensor carries its new cycle in
 * ms.
 */
public abstract class AcsiSetReportingRqst extends WSNRequest {

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	protected List<Sensor> sensors;

	public AcsiSetReportingRqst(Device device) {
		super(device, WSNRequestType.SET_REP_RQST);
	}

	public List<Sensor> getSensors() {
		return sensors;
	}

	public void setSensors(List<Sensor> sensors) {
		this.sensors = sensors;
	}

	/**
	 * Every sensor must belong to the request's device and carry a cycle of 0 ms or more.
	 */
	@Override
	public boolean checkInput() {
		// A null or empty sensor list is rejected.
		if (device == null || Plat1CommonUtils.isNullOrEmpty(sensors)) {
			LOGGER.error("Set reporting request without device or sensors");
			return false;
		}
		for (Sensor sensor : sensors) {
			// Sensors are matched to the device by alternate id; one stranger rejects the whole
			// request.
			if (sensor.getAlternateId() == null || !device.getAlternateId().equals(sensor.getDeviceAlternateId())) {
				LOGGER.error("Sensor {} does not belong to device {}", sensor.getAlternateId(), device.getAlternateId());
				return false;
			}
			// A cycle of 0 passes; only a missing or negative cycle is rejected.
			if (sensor.getDataReportCycle() == null || sensor.getDataReportCycle() < 0) {
				LOGGER.error("Invalid data report cycle {} for sensor {}", sensor.getDataReportCycle(), sensor.getAlternateId());
				return false;
			}
		}
		return true;
	}
}
