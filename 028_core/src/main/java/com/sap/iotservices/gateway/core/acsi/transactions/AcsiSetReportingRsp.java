/*
 * Collects the report cycles from a set reporting answer and applies them once confirmed.
 * callCoreAPI sends one partial Sensor update per known sensor to the control plane.
 * updateWSNState stores a copy of each sensor in the local topology, with the new cycle and a
 * CONFIRMED status. Both methods walk reportingTimes in insertion order and skip sensors the
 * topology does not return, so one unknown sensor does not stop the rest.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewaySensor;
import com.sap.iotservices.gateway.topology.beans.InternalStatus;
import com.sap.iotservices.queues.frames.Frame;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Set reporting response: the new data report cycle of each sensor, in ms. It is applied when
 * the device confirmed (respStatus) or the response carries an ok status; callCoreAPI updates the
 * sensors in the control plane, updateWSNState in the local topology.
 */
@JsonTypeName("SET_REPORTING_RESPONSE")
public class AcsiSetReportingRsp extends WSNResponse {

	/**
	 * False unless changed, and while it is false only an ok status code confirms the response.
	 */
	protected boolean respStatus = false;

	/**
	 * Data report cycle by sensor alternate id, in the order they were added.
	 */
	protected Map<String, Long> reportingTimes = new LinkedHashMap<>();

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	public AcsiSetReportingRsp() {
		super(WSNRequestType.SET_REP_RQST);
	}

	/**
	 * A null cycle is skipped.
	 */
	public void addReportingTime(String sensorAddress, Long reportingTime) {
		// A null sensor address is skipped too. A repeated address overwrites the earlier cycle
		// but keeps its first position in the order.
		if (sensorAddress == null || reportingTime == null) {
			LOGGER.warn("Skipping reporting time {} of sensor {}", reportingTime, sensorAddress);
			return;
		}
		reportingTimes.put(sensorAddress, reportingTime);
	}

	/**
	 * @return the shortest cycle of the response, 0 when it has none
	 */
	public long getMinReportingTime() {
		// For example, cycles 5000, 1000 and 3000 give 1000. An empty map falls through to orElse
		// and gives 0.
		return reportingTimes.values().stream().mapToLong(Long::longValue).min().orElse(0L);
	}

	private boolean isConfirmed() {
		// Either signal is enough. A null status code with respStatus false counts as unconfirmed.
		return respStatus || getStatusCode() == statusCode.statusOk;
	}

	@Override
	public boolean callCoreAPI() {
		if (!isConfirmed()) {
			return false;
		}
		// Without a control plane service nothing is sent and false is returned. updateWSNState
		// does not check this service.
		IControlPlane api = Services.getControlPlaneService();
		if (api == null) {
			return false;
		}
		IGatewayTopologyInternal topology = Services.getTopologyService();
		for (Map.Entry<String, Long> entry : reportingTimes.entrySet()) {
			Sensor sensor = topology.getSensor(device.getAlternateId(), entry.getKey());
			// A topology sensor without an id cannot be addressed by updateSensor, so it is logged
			// and skipped.
			if (sensor == null || sensor.getId() == null) {
				LOGGER.warn("Cannot update sensor {} of device {}: not registered", entry.getKey(), device.getAlternateId());
				continue;
			}
			// Only the alternate id, the device alternate id and the new cycle are filled in, so
			// the update carries no other sensor fields.
			Sensor update = new Sensor();
			update.setAlternateId(sensor.getAlternateId());
			update.setDeviceAlternateId(sensor.getDeviceAlternateId());
			update.setDataReportCycle(entry.getValue());
			api.updateSensor(sensor.getId(), update);
		}
		// Returns true even when every sensor was skipped, so the result only says that the update
		// step ran.
		return true;
	}

	@Override
	protected List<Frame> createFrames() {
		return null;
	}

	@Override
	protected boolean visit() {
		return true;
	}

	@Override
	public void updateWSNState() {
		// Erroneous and unconfirmed responses both leave the topology untouched and log the same
		// error.
		if (isError() || !isConfirmed()) {
			LOGGER.error("Cannot set reporting times: response is erroneous.");
			return;
		}
		IGatewayTopologyInternal topology = Services.getTopologyService();
		for (Map.Entry<String, Long> entry : reportingTimes.entrySet()) {
			Sensor sensor = topology.getSensor(device.getAlternateId(), entry.getKey());
			if (sensor == null) {
				LOGGER.warn("Sensor {} not found in device {}", entry.getKey(), device.getAlternateId());
				continue;
			}
			// The copy keeps the topology sensor's fields except the cycle and the status, and it
			// is handed back through addSensor.
			GatewaySensor updated = new GatewaySensor(sensor);
			updated.setDataReportCycle(entry.getValue());
			updated.setInternalStatus(InternalStatus.CONFIRMED);
			topology.addSensor(updated);
		}
	}
}
