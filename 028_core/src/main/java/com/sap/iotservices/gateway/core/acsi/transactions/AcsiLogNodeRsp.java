/*
 * Registers or updates a batch of sensors for one device in three steps that must run in order.
 * preProcess checks each sensor against the gateway topology, inserts new ones as UNCONFIRMED, and
 * appends one event type per sensor to typeList so its positions match the sensors list.
 * callCoreAPI reads typeList by the same position to register or update each sensor through the
 * control plane, collecting the accepted sensors and their types in two parallel lists.
 * updateWSNState then writes either the local list or the accepted list into the topology as
 * CONFIRMED, notifies interceptors, and records its elapsed time in static diagnostics shared by
 * every instance.
 */
package com.sap.iotservices.gateway.core.acsi.transactions;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewaySensor;
import com.sap.iotservices.gateway.topology.beans.InternalStatus;
import com.sap.iotservices.gateway.topology.events.EventType;
import com.sap.iotservices.gateway.topology.events.GatewayTopologyEvent;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * LOGNODE_RESPONSE.
 *
 */
@JsonTypeName(value = "LOGNODE_RESPONSE")
public class AcsiLogNodeRsp extends WSNResponse {

	/**
	 * Sensors to process; position i pairs with position i of typeList.
	 */
	protected List<Sensor> sensors = new ArrayList<>();
	/**
	 * Sensors returned by the control plane, filled by callCoreAPI in step with typesFromAPI so
	 * both lists grow together.
	 */
	protected List<Sensor> sensorsFromAPI = new ArrayList<>();
	/**
	 * One event type per sensor, appended by preProcess; callCoreAPI and updateWSNState both read
	 * it by position.
	 */
	protected List<EventType> typeList = new ArrayList<>();
	protected List<EventType> typesFromAPI = new ArrayList<>();
	protected static final Logger LOGGER = LoggerFactory.getLogger(new WSNRequest.CurrentClassGetter().getCl());

	/**
	 * Instantiates a new acsi log node rsp.
	 */
	public AcsiLogNodeRsp() {
		super(WSNRequestType.LOGNODE_CONFIG);
	}

	/**
	 * Add a sensor to the request.
	 *
	 * @param sensor
	 *            the sensor to add.
	 */
	public void addSensor(Sensor sensor) {
		// A null sensor is logged and dropped, so this method never puts a null entry in the list.
		if (sensor == null) {
			LOGGER.error("Cannot add a null sensor");
			return;
		}
		sensors.add(sensor);
	}

	/**
	 * Add a sensor to the request.
	 *
	 * @param sensor
	 *            the sensor to add.
	 * @param isUpdate
	 *            True if the sensor is an update of an existing one.
	 */
	public void addSensor(Sensor sensor, boolean isUpdate) {
		// Behaves like the single-argument overload: the sensor is appended at the end, and null
		// is logged and skipped.
		if (sensor == null) {
			LOGGER.error("Cannot add a null sensor");
			return;
		}
		sensors.add(sensor);
	}

	/**
	 * Gets the sensors.
	 *
	 * @return the sensors
	 */
	public List<Sensor> getSensors() {
		return sensors;
	}

	/**
	 * Sets the sensors.
	 *
	 * @param sensors
	 *            the sensors to set
	 */
	public void setSensors(List<Sensor> sensors) {
		// A null list here makes callCoreAPI log an error and return false.
		this.sensors = sensors;
	}

	/**
	 * Gets the type list.
	 *
	 * @return the typeList
	 */
	public List<EventType> getTypeList() {
		return typeList;
	}

	/**
	 * Sets the type list.
	 *
	 * @param typeList
	 *            the typeList to set
	 */
	public void setTypeList(List<EventType> typeList) {
		// The new list must hold one entry per sensor in the same order, because callCoreAPI and
		// updateWSNState index it in parallel with sensors.
		this.typeList = typeList;
	}

	@Override
	public boolean callCoreAPI() {
		// Without a control plane service no call can be made, so the response reports failure.
		IControlPlane api = Services.getControlPlaneService();
		if (api == null) {
			return false;
		}
		// The owning device must already be in the topology before any of its sensors are sent.
		if (!Services.getTopologyService().exists(device.getAlternateId())) {
			LOGGER.error("Cannot create sensor. Device " + device.getAlternateId() + " not found in topology.");
			return false;
		}

		if (sensors == null) {
			LOGGER.error("Error while creating LONODE_CONFIG response for device "
					+ device.getAlternateId());
			return false;
		}

		// i tracks the position in typeList and is advanced on every path, including the skip, so
		// it stays aligned with the current sensor.
		int i = 0;
		for (Sensor sensor : sensors) {
			// Relies on preProcess having filled typeList first; with fewer types than sensors
			// this throws IndexOutOfBoundsException.
			EventType type = typeList.get(i);
			Sensor updated = null;
			if (type == EventType.ENTITY_CREATED) {
				// New sensors are registered under the gateway id parsed as an int.
				updated = api.registerSensor(Integer.parseInt(Services.getTopologyService().getGatewayId()), sensor);
			} else {
				// Updates need the control-plane id held by the topology copy of the sensor,
				// looked up by device and sensor alternate ids.
				Sensor topologySensor = Services.getTopologyService().getSensor(sensor.getDeviceAlternateId(),
						sensor.getAlternateId());
				if (topologySensor == null) {
					LOGGER.warn("Cannot update sensor " + sensor.getAlternateId() 
						+ ", not found in device " + sensor.getDeviceAlternateId());
					i++;
					continue;
				}
				if (topologySensor.getId() != null) {
					updated = api.updateSensor(topologySensor.getId(), sensor);
				} else {
					LOGGER.error("Cannot update sensor " + topologySensor.getDeviceAlternateId()
					+ ": null id");
				}
			}
			// Only accepted sensors enter the parallel lists, so each failure leaves both lists
			// shorter by one. Example: sensors A and B with types CREATED and UPDATED, where B is
			// missing from the topology, give sensorsFromAPI [A'] and typesFromAPI [CREATED].
			if (updated != null) {
				sensorsFromAPI.add(updated);
				typesFromAPI.add(type);
			} else {
				LOGGER.error("Cannot register/update sensor " + sensor.getAlternateId() + " on device "
						+ sensor.getDeviceAlternateId());
			}
			i++;
		}
		// Failures for single sensors are only logged; the result is true once the device and list
		// checks pass.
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
		// Runs before the control-plane call so new sensors appear in the topology at once, marked
		// UNCONFIRMED until updateWSNState writes them as CONFIRMED.
		for (Sensor sensor : sensors) {
			EventType type;
			if (Services.getTopologyService().exists(getDevice().getAlternateId(),
					sensor.getAlternateId())) {
				type = EventType.ENTITY_UPDATED;
			} else {
				type = EventType.ENTITY_CREATED;
				GatewaySensor gSensor = new GatewaySensor(sensor);
				gSensor.setInternalStatus(InternalStatus.UNCONFIRMED);
				Services.getTopologyService().addSensor(gSensor);
				LOGGER.debug("Adding sensor to topology with internal status "
						+ gSensor.getInternalStatus() + ": device address is "
						+ gSensor.getDeviceAlternateId() + ", sensor address is "
						+ gSensor.getAlternateId());
			}
			// Interceptors hear of the pending change on the event pointcut; the modified pointcut
			// fires later in updateWSNState.
			if (Services.getInterceptorsFeed() != null) {
				GatewayTopologyEvent<Sensor> event = new GatewayTopologyEvent<Sensor>(sensor,
						type);
				Services.getInterceptorsFeed().feedInterceptor(
						IoTServicesPointcut.GATEWAY_TOPOLOGY_EVENT.name(), new Object[] { event });
			}
			// Types are appended in sensor order, so this method must run once per sensor list to
			// keep the sizes equal.
			typeList.add(type);
		}
	}

	@Override
	public void updateWSNState() {
		super.updateWSNState();
		// An erroneous response returns here and leaves the UNCONFIRMED entries added by
		// preProcess as they are.
		if (isError()) {
			LOGGER.error("Cannot add node: response is erroneous.");
			return;
		}
		long startTime = System.nanoTime();
		int i = 0;
		IGatewayTopologyInternal topology = Services.getTopologyService();
		List<Sensor> sensorsToUpdate;
		List<EventType> typesToUpdate;
		// Without core sync the locally built sensors are written as they are; with it only the
		// sensors the control plane accepted are written.
		if (!syncCore) {
			sensorsToUpdate = sensors;
			typesToUpdate = typeList;
		} else {
			sensorsToUpdate = sensorsFromAPI;
			typesToUpdate = typesFromAPI;
		}
		// Guards the read of typesToUpdate by position; on a mismatch nothing is written to the
		// topology, but timing is still recorded.
		if (sensorsToUpdate.size() == typesToUpdate.size()) {
			for (Sensor sensor : sensorsToUpdate) {
				GatewaySensor gSensor = new GatewaySensor(sensor);
				gSensor.setInternalStatus(InternalStatus.CONFIRMED);
				// Created and updated sensors alike are added again with CONFIRMED status.
				topology.addSensor(gSensor);
				if (typesToUpdate.get(i) == EventType.ENTITY_CREATED) {
					LOGGER.info("Sensor {} added to device {}", sensor.getAlternateId(),
							sensor.getDeviceAlternateId());
				}
				if (Services.getInterceptorsFeed() != null) {
					GatewayTopologyEvent<Sensor> event = new GatewayTopologyEvent<Sensor>(
							sensor, typesToUpdate.get(i));
					Services.getInterceptorsFeed().feedInterceptor(
							IoTServicesPointcut.GATEWAY_TOPOLOGY_MODIFIED.name(), new Object[] { event });
				}
				i++;
			}
		} else {
			LOGGER.error("Input sensors list and sensor types list sizes does not match. Skipping "
					+ "updating sensors");
		}
		long afterAdd = System.nanoTime();
		// Only the first slot, the nanoseconds spent adding sensors, is filled; the other two stay
		// zero.
		long[] partialTimes = new long[diagTypes.length];
		partialTimes[0] = afterAdd - startTime;
		// diagnostics and logCurrent are static, so all instances of this class feed the same
		// statistics and file.
		Plat1CommonUtils.computeStats(diagnostics, partialTimes, diagTypes, DIAG_FILE_NAME, 0, 0, logCurrent);
	}
	
	@Override
	public priorityCode getPriority() {
		return priorityCode.ipcMsgPrio_Max;
	}

	/** Performance diagnostics **/

	/** Diagnostic log variables. */
	private static String[] diagTypes = { 
		"GetDevices", 
		"AddSensors", 
		"UpdateDevices" };

	/** The diagnostics. */
	private static long[][] diagnostics = new long[diagTypes.length][5];
	
	private static AtomicInteger logCurrent = new AtomicInteger(0);

	/** The Constant DIAG_FILE_NAME. */
	private static final String DIAG_FILE_NAME = "log" + File.separator + "diagnostics"
			+ AcsiLogNodeRsp.class.getSimpleName() + ".txt";
	/** Performance diagnostics ends here **/

}
