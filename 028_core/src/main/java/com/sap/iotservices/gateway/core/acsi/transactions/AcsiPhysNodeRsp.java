/*
 * Registers or updates one device through the control plane and mirrors it in the gateway
 * topology, in three steps that must run in order. preProcess decides from the topology whether
 * the device is new, stores that in eventType and, for a new device, inserts it as UNCONFIRMED
 * among coordinators or devices. callCoreAPI uses eventType either to register the device or to
 * update it by its topology id, keeping the control-plane result in updated. updateWSNState writes
 * that result or the local device back as CONFIRMED, confirms its sensors, fires interceptor
 * events, opens a vitality context for new non-coordinator devices and records timing in static
 * diagnostics.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.topology.beans.GatewaySensor;
import com.sap.iotservices.gateway.topology.beans.InternalStatus;
import com.sap.iotservices.gateway.topology.events.EventType;
import com.sap.iotservices.gateway.topology.events.GatewayTopologyEvent;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PHYSNODE_RESPONSE.
 *
 */
@JsonTypeName(value = "PHYSNODE_RESPONSE")
public class AcsiPhysNodeRsp extends WSNResponse {

	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	/** Performance diagnostics **/

	/** Diagnostic log variables. */
	private static String[] diagTypes = { 
		"GetOld", 
		"GetAccepted", 
		"SetAccepted",
		"UpdateNode" };

	/** The diagnostics. */
	private static long[][] diagnostics = new long[diagTypes.length][5];
	
	private static AtomicInteger logCurrent = new AtomicInteger(0);

	/** The Constant DIAG_FILE_NAME. */
	private static final String DIAG_FILE_NAME = "log" + File.separator + "diagnostics"
			+ AcsiPhysNodeRsp.class.getSimpleName() + ".txt";
	/** Performance diagnostics ends here **/

	private Device updated;
	/**
	 * Starts as UNKNOWN; preProcess overwrites it, and callCoreAPI treats every value other than
	 * ENTITY_CREATED as an update.
	 */
	private EventType eventType = EventType.UNKNOWN;

	/**
	 * Instantiates a new acsi phys node rsp.
	 */
	public AcsiPhysNodeRsp() {
		super(WSNRequestType.PHYSNODE_CONFIG);
	}

	/**
	 * Gets the event type.
	 *
	 * @return the eventType
	 */
	public EventType getEventType() {
		return eventType;
	}

	/**
	 * Sets the event type.
	 *
	 * @param eventType
	 *            the type to set
	 */
	public void setEventType(EventType eventType) {
		this.eventType = eventType;
	}

	@Override
	public boolean callCoreAPI() {
		IControlPlane api = Services.getControlPlaneService();
		if (api == null) {
			return false;
		}
		String errorMsg = "Cannot update/register device " + device.getAlternateId();
		String gatewayId = Services.getTopologyService().getGatewayId();
		// The gateway id is parsed as an int for both calls, and a non-numeric value makes
		// parseInt throw NumberFormatException.
		if (gatewayId == null || gatewayId.isEmpty()) {
			LOGGER.error(errorMsg + " due to null or empty gatewayId");
			return false;
		}

		int networkId = Integer.parseInt(gatewayId);

		if (eventType == EventType.ENTITY_CREATED) {
			updated = api.registerDevice(networkId, device);
		} else {
			// Updates need the control-plane id held by the topology copy of the device.
			GatewayDevice gatewayDev = Services.getTopologyService()
					.getDevice(device.getAlternateId());
			if (gatewayDev == null) {
				LOGGER.error(errorMsg + " due to null GatewayDevice from topology service");
				return false;
			}
			// UNCONFIRMED marks a device that was inserted but not yet confirmed by
			// updateWSNState; the update still goes ahead after the warning.
			if (gatewayDev.getInternalStatus() == InternalStatus.UNCONFIRMED) {
				LOGGER.warn("Anomalous condition: device {} present in topology but "
						+ "with UNCONFIRMED status", device.getAlternateId());
			}
			String deviceIdStr = gatewayDev.getId();
			if (deviceIdStr == null || deviceIdStr.isEmpty()) {
				LOGGER.error(errorMsg + " due to null or empty deviceId");
				return false;
			}
			// keep the coordinator type known to the topology
			if (DeviceType.COORDINATOR.equals(gatewayDev.getDeviceType())) {
				device.setDeviceType(DeviceType.COORDINATOR);
			}
			updated = api.updateDevice(networkId, deviceIdStr, device);
		}
		// Either call returning null counts as failure.
		if (updated == null) {
			LOGGER.error(errorMsg);
			return false;
		}
		return true;
	}

	@Override
	protected List<Frame> createFrames() {
		return null;
	}

	@Override
	protected boolean visit() {
		return false;
	}

	@Override
	public void preProcess() {
		IGatewayTopologyInternal topology = Services.getTopologyService();
		String deviceAlternateId = device.getAlternateId();
		// A known device means an update; otherwise it is inserted right away as UNCONFIRMED, so
		// the topology shows it before the control plane answers.
		if (topology.exists(deviceAlternateId)) {
			eventType = EventType.ENTITY_UPDATED;
		} else {
			eventType = EventType.ENTITY_CREATED;
			GatewayDevice gDevice = new GatewayDevice(device);
			gDevice.setInternalStatus(InternalStatus.UNCONFIRMED);
			// Coordinators are kept apart from other devices, the same split updateWSNState uses
			// when confirming.
			if (gDevice.getDeviceType() == DeviceType.COORDINATOR) {
				topology.addCoordinator(gDevice);
			} else {
				topology.addDevice(gDevice);
			}
			LOGGER.debug("Added device to topology with internal status "
					+ gDevice.getInternalStatus() + ": device address is "
					+ gDevice.getAlternateId());
		}
		// The pending change is announced on the event pointcut; GATEWAY_TOPOLOGY_MODIFIED follows
		// in updateWSNState.
		if (Services.getInterceptorsFeed() != null) {
				GatewayTopologyEvent<Device> event = new GatewayTopologyEvent<Device>(device,
						eventType);
				Services.getInterceptorsFeed().feedInterceptor(
						IoTServicesPointcut.GATEWAY_TOPOLOGY_EVENT.name(), new Object[] { event });
		}
	}

	@Override
	public void updateWSNState() {
		if (isError()) {
			LOGGER.error("Cannot add node: response is erroneous.");
			return;
		}
		// With core sync, updated must already hold the result of a successful callCoreAPI,
		// because it is dereferenced below; without core sync the local device is used.
		if (!syncCore) {
			updated = device;
		}
		long startTime = System.nanoTime();
		IGatewayTopologyInternal topology = Services.getTopologyService();
		
		// The topology entry is built from updated, so values returned by the control plane take
		// the place of the local ones.
		GatewayDevice newDevice = new GatewayDevice(updated);
		newDevice.setInternalStatus(InternalStatus.CONFIRMED);
		// Sensors carried by the device must be confirmed along with it.
		setSensorStatus(newDevice);
		
		if (updated.getDeviceType() == DeviceType.COORDINATOR) {
			topology.addCoordinator(newDevice);
		} else {
			topology.addDevice(newDevice);
		}
		if (eventType == EventType.ENTITY_CREATED) {
			LOGGER.info("Device of type " + newDevice.getDeviceType() 
			+ " added to topology with address "+ newDevice.getAlternateId());
		}
		long afterAdd = System.nanoTime();
		// Unlike preProcess, this also checks eventType for null, which setEventType allows.
		if (Services.getInterceptorsFeed() != null && eventType != null) {
			GatewayTopologyEvent<Device> event = new GatewayTopologyEvent<Device>(
					updated, eventType);
			Services.getInterceptorsFeed().feedInterceptor(
					IoTServicesPointcut.GATEWAY_TOPOLOGY_MODIFIED.name(), new Object[] { event });
		}

		// register the device in device vitality
		if (Services.getDeviceVitality() != null)
			if (updated.getDeviceType() != DeviceType.COORDINATOR
					&& eventType == EventType.ENTITY_CREATED)
					Services.getDeviceVitality().createContext(updated.getAlternateId());
		
		// Only the first slot, the time spent building and adding the device, is filled; the other
		// three stay zero.
		long[] partialTimes = new long[diagTypes.length];
		partialTimes[0] = afterAdd - startTime;
		Plat1CommonUtils.computeStats(diagnostics, partialTimes, diagTypes, DIAG_FILE_NAME, 0, 0, logCurrent);
	}
	
	/**
	 * Rebuilds the device's sensor map from CONFIRMED GatewaySensor copies under the same
	 * alternate ids. A null or empty map yields an empty map set on the device.
	 */
	private void setSensorStatus(GatewayDevice newDevice) {
		Map<String, Sensor> gwSensors = new HashMap<String, Sensor>();
		Map<String, Sensor> sensors =  newDevice.getSensors();
		if (!Plat1CommonUtils.isNullOrEmpty(sensors)) {
			sensors.forEach( (sensorAlternateId, sensor) -> {
				GatewaySensor gwSensor = new GatewaySensor(sensor);
				gwSensor.setInternalStatus(InternalStatus.CONFIRMED);
				gwSensors.put(sensorAlternateId, gwSensor);
			});
		}
		newDevice.setSensors(gwSensors);
	}
	
	@Override
	public priorityCode getPriority() {
		return priorityCode.ipcMsgPrio_Max;
	}

}
