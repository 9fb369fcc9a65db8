/*
 * Response to a delete-sensor request whose results go both to the control plane and to JMS,
 * though it builds no frames itself. callCoreAPI deletes each listed sensor in the control plane
 * by its id, feeding a topology event for each, and then marks the response confirmed;
 * updateWSNState then removes the same sensors from the local topology. For a forced removal
 * without network confirmation, callCoreAPI has to run before updateWSNState, because only then is
 * respStatus true.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNRespResultChannel;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.events.EventType;
import com.sap.iotservices.gateway.topology.events.GatewayTopologyEvent;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;
import com.sap.iotservices.queues.frames.Frame;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Delete sensor response: callCoreAPI removes the sensors from the control plane, updateWSNState
 * removes them from the local topology. Like AcsiDeleteRsp, nothing is removed unless the network
 * confirmed (respStatus) or the removal is forced.
 */
@JsonTypeName("DELETE_LOG_NODE_RESPONSE")
public class AcsiDeleteLogNodeRsp extends WSNResponse {

	/**
	 * Only callCoreAPI sets it in this class, to true after a confirmed or forced control plane
	 * deletion.
	 */
	protected boolean respStatus = false;

	protected boolean forceDelete = false;

	/**
	 * Alternate ids of the sensors of the response's device to remove.
	 */
	protected List<String> sensorAddresses = new ArrayList<>();

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	public AcsiDeleteLogNodeRsp() {
		super(WSNRequestType.DELETE_LOGNODE_RQST);
	}

	public void addSensorAddress(String sensorAddress) {
		// Null and repeated addresses are dropped, e.g. adding "s1" twice keeps one entry so the
		// sensor is deleted once.
		if (sensorAddress != null && !sensorAddresses.contains(sensorAddress)) {
			sensorAddresses.add(sensorAddress);
		}
	}

	public void setForceDelete(boolean forceDelete) {
		this.forceDelete = forceDelete;
	}

	@Override
	public WSNRespResultChannel getResultsChannel() {
		return WSNRespResultChannel.API_JMS;
	}

	@Override
	protected List<Frame> createFrames() {
		// the sensors are removed in updateWSNState
		return null;
	}

	@Override
	public boolean callCoreAPI() {
		if (!this.respStatus && !this.forceDelete) {
			return false;
		}
		IControlPlane api = Services.getControlPlaneService();
		// Without a control plane service respStatus stays as it was, so a forced removal is then
		// not applied locally either.
		if (api == null) {
			return false;
		}
		IGatewayTopologyInternal topology = Services.getTopologyService();
		for (String sensorAddress : sensorAddresses) {
			// A sensor the topology lacks, or one without a control plane id, is skipped and the
			// loop goes on; respStatus is still set to true afterwards, even if every sensor was
			// skipped.
			Sensor sensor = topology.getSensor(this.device.getAlternateId(), sensorAddress);
			if (sensor == null || sensor.getId() == null) {
				LOGGER.warn("Sensor {} of device {} is not known to the control plane", sensorAddress, this.device.getAlternateId());
				continue;
			}
			// This event is fed on GATEWAY_TOPOLOGY_EVENT before the control plane deletion;
			// updateWSNState later feeds GATEWAY_TOPOLOGY_MODIFIED for the local removal.
			if (Services.getInterceptorsFeed() != null) {
				GatewayTopologyEvent<Sensor> event = new GatewayTopologyEvent<>(sensor, EventType.ENTITY_DELETED);
				Services.getInterceptorsFeed().feedInterceptor(IoTServicesPointcut.GATEWAY_TOPOLOGY_EVENT.name(), event);
			}
			api.deleteSensor(sensor.getId());
		}
		// a forced removal counts as confirmed from here on
		this.respStatus = true;
		return true;
	}

	@Override
	protected boolean visit() {
		return true;
	}

	@Override
	public void updateWSNState() {
		// An error response or an unconfirmed one removes nothing from the topology.
		if (isError() || !this.respStatus) {
			LOGGER.error("Cannot remove sensors: response is erroneous.");
			return;
		}
		IGatewayTopologyInternal topology = Services.getTopologyService();
		for (String sensorAddress : sensorAddresses) {
			// removeSensor gives back the removed sensor, or null when the device has none by that
			// address; only removed sensors produce an event.
			Sensor removed = topology.removeSensor(this.device.getAlternateId(), sensorAddress);
			if (removed == null) {
				LOGGER.warn("Sensor {} not found in device {}", sensorAddress, this.device.getAlternateId());
				continue;
			}
			LOGGER.info("Sensor {} removed from device {}", sensorAddress, this.device.getAlternateId());
			if (Services.getInterceptorsFeed() != null) {
				GatewayTopologyEvent<Sensor> event = new GatewayTopologyEvent<>(removed, EventType.ENTITY_DELETED);
				Services.getInterceptorsFeed().feedInterceptor(IoTServicesPointcut.GATEWAY_TOPOLOGY_MODIFIED.name(), event);
			}
		}
	}
}
