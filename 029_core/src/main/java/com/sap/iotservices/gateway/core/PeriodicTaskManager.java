/*
 * Schedules repeating work per device, sensor and configuration key on one shared scheduled thread
 * pool, and keeps each resulting ScheduledFuture in a synchronized map so the work can be found
 * and cancelled later. The work is either a plain Runnable or a WSNRequest or PDCall wrapped in
 * PeriodicTask, which on each run queues the request through ACSIRequestManager or writes the call
 * through GatewayMediaComm. Data polling units come from ProtocolAbstractFactory and are routed to
 * the matching add method by their runtime type. The start methods walk the topology and call
 * updateDataPollingTask for each sensor configuration. An update cancels first and then adds,
 * because every add method returns early when its key is already present.
 */
package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRsp;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.core.interfaces.DataPollingTask;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.system.NamedThreadFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PeriodicTaskManager {

	/**
	 * Core size of the scheduled pool; fixed-delay runs share these threads, so at most this many
	 * task bodies execute at the same moment.
	 */
	private final int DEFAULT_POOL_SIZE = 100;
	/**
	 * Fallback period in milliseconds, used by the overloads without an interval and by doStart
	 * when a sensor has no data report cycle.
	 */
	private final long DEFAULT_INTERVAL = 30000; // 30s

	protected static final Logger LOGGER = LoggerFactory
			.getLogger(PeriodicTaskManager.class);

	/**
	 * Created once in the constructor; every future stored in taskMap comes from this executor.
	 */
	private ScheduledExecutorService thPool;
	private static PeriodicTaskManager instance;
	protected static Object synchSingleton = new Object();
	/**
	 * The only record of scheduled work; containsTask, the cancel methods and the delete methods
	 * all read it.
	 */
	private TaskMap taskMap = new TaskMap();

	/**
	 * Lazy singleton: creation runs under synchSingleton, so concurrent first calls get the same
	 * instance and the same pool.
	 */
	public static PeriodicTaskManager get() {
		synchronized (PeriodicTaskManager.synchSingleton) {
			if (instance == null)
				instance = new PeriodicTaskManager();
		}
		return instance;
	}

	/**
	 * Pool threads are named after this class through NamedThreadFactory.
	 */
	private PeriodicTaskManager() {
		ThreadFactory namedThreadFact = new NamedThreadFactory(
				PeriodicTaskManager.class.getSimpleName());
		this.thPool = Executors.newScheduledThreadPool(DEFAULT_POOL_SIZE,
				namedThreadFact);
	}

	/**
	 * Fixed delay means each run starts interval ms after the previous run ends, not on a fixed
	 * clock. A null deviceAddress or task schedules nothing, while null sensor or config addresses
	 * are valid parts of the key. scheduleWithFixedDelay throws IllegalArgumentException for an
	 * interval of zero or less.
	 */
	public void addTask(String deviceAddress, String sensorAddress, String configAddress, Runnable task,
			long initialDelay, long interval) {
		if (deviceAddress != null && task != null
				&& !this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress)) {
			// The duplicate check comes before scheduling, so a key that is already present keeps
			// its schedule and the new task is dropped.
			ScheduledFuture<?> fTask = this.thPool.scheduleWithFixedDelay(
					task, initialDelay, interval,
					TimeUnit.MILLISECONDS);
			if (task != null
					&& !this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress)) {
				this.taskMap.putTask(deviceAddress, sensorAddress, configAddress, fTask);
			}
		}
	}

	/**
	 * Runs the task at once and then every DEFAULT_INTERVAL ms, which is 30 s.
	 */
	public void addTask(String deviceAddress, String sensorAddress, String configAddress, Runnable task,
			String label) {
		addTask(deviceAddress, sensorAddress, configAddress, task, 0, DEFAULT_INTERVAL);
	}

	/**
	 * With a null deviceAddress, containsTask returns false and putTask stores nothing, so the
	 * request is scheduled with no map entry that a cancel could reach.
	 */
	public void addWSNRequest(String deviceAddress, String sensorAddress, String configAddress, WSNRequest req, long initialDelay,
			long reportingTime) {
		// As in addTask, the duplicate check comes first, so an existing key leaves its schedule
		// untouched and the new request is dropped.
		if (!this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress)) {
			// The wrapper reads the request's device alternate id once, for log messages.
			Runnable task = new PeriodicTask<WSNRequest>(req);
			ScheduledFuture<?> fTask = this.thPool.scheduleWithFixedDelay(
					task, initialDelay, reportingTime,
					TimeUnit.MILLISECONDS);
			this.taskMap.putTask(deviceAddress, sensorAddress, configAddress, fTask);
		}
	}

	/**
	 * Starts immediately and repeats every 30 s.
	 */
	public void addWSNRequest(String deviceAddress, String sensorAddress, String configAddress, WSNRequest req) {
		addWSNRequest(deviceAddress, sensorAddress, configAddress, req, 0L, DEFAULT_INTERVAL);
	}

	/**
	 * Each run of the wrapper writes the call through GatewayMediaComm.get(); keys and null
	 * handling match addWSNRequest.
	 */
	public void addPDCall(String deviceAddress, String sensorAddress, String configAddress, PDCall call,
			long initialDelay, long reportingTime) {
		if (!this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress)) {
			Runnable task = new PeriodicTask<PDCall>(call);
			ScheduledFuture<?> fTask = this.thPool.scheduleWithFixedDelay(
					task, initialDelay, reportingTime,
					TimeUnit.MILLISECONDS);
			this.taskMap.putTask(deviceAddress, sensorAddress, configAddress, fTask);
		}
	}

	public void addPDCall(String deviceAddress, String sensorAddress, String configAddress, PDCall call) {
		addPDCall(deviceAddress, sensorAddress, configAddress, call, 0L, DEFAULT_INTERVAL);
	}

	/**
	 * Nothing happens if the key exists, if the factory returns null, or if the task unit is null.
	 * A unit that is neither Runnable, WSNRequest nor PDCall schedules nothing, but alignment
	 * still runs when alignVelocity is set.
	 */
	public void addDataPollingTask(String deviceAddress, String sensorAddress, String configAddress, long interval, boolean syncTasks, boolean alignVelocity) {
		if (this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress)) {
			return;
		}

		// The list holds only the requested key, so the loop below runs exactly once.
		List<TaskKey> toBeAdded = new ArrayList<TaskKey>();
		TaskKey key = new TaskKey(deviceAddress, sensorAddress, configAddress);
		toBeAdded.add(key);

		for (TaskKey taskKey : toBeAdded) {
			DataPollingTask<?> pollingTask = ProtocolAbstractFactory.get()
					.getDataPollingTask(deviceAddress, sensorAddress, configAddress);

			if (pollingTask != null && pollingTask.getTaskUnit() != null) {
				// Zero means the polling task supplies the period; for example, if getInterval()
				// returns 5000, the unit repeats every 5000 ms.
				if (interval == 0L) {
					interval = pollingTask.getInterval();
				}
				if (pollingTask.getTaskUnit() instanceof Runnable)
					addTask(taskKey.getDeviceAddress(), taskKey.getSensorAddress(), taskKey.getConfigAddress(),
							(Runnable) pollingTask.getTaskUnit(), 0, interval);
				else if (pollingTask.getTaskUnit() instanceof WSNRequest)
					addWSNRequest(taskKey.getDeviceAddress(), taskKey.getSensorAddress(), taskKey.getConfigAddress(),
							(WSNRequest) pollingTask.getTaskUnit(), 0,
							interval);
				else if (pollingTask.getTaskUnit() instanceof PDCall)
					addPDCall(taskKey.getDeviceAddress(), taskKey.getSensorAddress(), taskKey.getConfigAddress(),
							(PDCall) pollingTask.getTaskUnit(), 0,
							interval);
				// Alignment uses the same interval that was just chosen, so the reported cycle
				// equals the polling period.
				if (alignVelocity) {
					alignDataReportCycle(taskKey.getDeviceAddress(), interval,
							pollingTask.getSensorAddresses());
				}
			}
		}
	}

	public void addDataPollingTask(String deviceAddress, String sensorAddress, String configAddress) {
		addDataPollingTask(deviceAddress, sensorAddress, configAddress, DEFAULT_INTERVAL, false, false);
	}

	/**
	 * Processes a set-reporting response that aligns the data report cycle
	 * of the given sensors of a device.
	 *
	 * @param deviceAddress
	 *            a Device address
	 * @param reportInterval
	 *            Data report cycle in ms
	 * @param sensorAddresses
	 *            addresses of the sensors to align
	 */
	public void alignDataReportCycle(String deviceAddress, long reportInterval,
			List<String> sensorAddresses) {
		// The cast assumes the response for SET_REP_RQST is an AcsiSetReportingRsp; any other type
		// throws ClassCastException here. The response is built locally with one reporting time
		// per listed sensor.
		AcsiSetReportingRsp rsp = (AcsiSetReportingRsp) WSNResponse
				.getWSNResponse(WSNRequestType.SET_REP_RQST);
		rsp.setDevice(DoryStateManager.getTopologyService().getDevice(
				deviceAddress));
		for (String sensorAddress : sensorAddresses) {
			rsp.addReportingTime(sensorAddress, reportInterval);
		}
		rsp.setStatusCode(statusCode.statusOk);
		try {
			// InterruptedException and ExecutionException are only logged, without the cause, and
			// the method returns normally.
			DoryStateManager.getResponseManager().process(rsp);
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.warn("Error on process.");
		}
	}

	/**
	 * Cancel runs before add because addDataPollingTask returns at once for a present key.
	 * cancel(false) lets a running execution finish. The cancel and the add are separate steps,
	 * not one atomic step.
	 */
	public void updateDataPollingTask(String deviceAddress, String sensorAddress, String configAddress, long interval, boolean syncTasks, boolean alignVelocity) {
		if (this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress)) {
			cancelTask(deviceAddress, sensorAddress, configAddress);
		}
		addDataPollingTask(deviceAddress, sensorAddress, configAddress, interval, syncTasks, alignVelocity);
	}

	/**
	 * Same cancel-then-add sequence, with no alignment.
	 */
	public void updateDataPollingTask(String deviceAddress, String sensorAddress, String configAddress, long interval) {
		if (this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress)) {
			cancelTask(deviceAddress, sensorAddress, configAddress);
		}
		addDataPollingTask(deviceAddress, sensorAddress, configAddress, interval, false, false);
	}

	public boolean containsTask(String deviceAddress, String sensorAddress, String configAddress)  {
		return this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress);
	}

	/**
	 * getAllTasks returns a separate list, so cancelTask can remove map entries while this loop
	 * runs. Running executions are allowed to finish.
	 */
	public void deleteTask(String deviceAddress) {
		List<TaskKey> keys = this.taskMap.getAllTasks(deviceAddress);
		for (TaskKey key : keys) {
			cancelTask(deviceAddress, key.getSensorAddress(), key.getConfigAddress());
		}
	}

	/**
	 * Only keys whose sensor equals sensorAlternateId are cancelled, and running executions are
	 * interrupted. Keys with a null sensor address never match.
	 */
	public void deleteTask(String deviceAddress, String sensorAlternateId) {
		List<TaskKey> keys = this.taskMap.getAllTasks(deviceAddress);
		for (TaskKey key : keys) {
			String keySensorAddress = key.getSensorAddress();
			if (keySensorAddress != null && keySensorAddress.equals(sensorAlternateId)) {
				cancelTask(deviceAddress, sensorAlternateId, key.getConfigAddress(),
						true);
			}
		}
	}

	/**
	 * Cancels every key of the device; forceStop true interrupts executions already running.
	 */
	public void deleteTask(String deviceAddress, boolean forceStop) {
		List<TaskKey> keys = this.taskMap.getAllTasks(deviceAddress);
		for (TaskKey key : keys) {
			cancelTask(deviceAddress, key.getSensorAddress(), key.getConfigAddress(), forceStop);
		}
	}

	public boolean existTask(String deviceAddress, String sensorAddress, String configAddress) {
		return this.taskMap.containsTask(deviceAddress, sensorAddress, configAddress);
	}

	/**
	 * The entry is removed before cancelling, so containsTask is false afterwards. An absent key
	 * yields null and does nothing.
	 */
	public void cancelTask(String deviceAddress, String sensorAddress, String configAddress) {
		ScheduledFuture<?> fTask = this.taskMap.deleteTask(deviceAddress, sensorAddress,
				configAddress);
		if (fTask != null)
			fTask.cancel(false);
	}

	public void cancelTask(String deviceAddress, String sensorAddress, String configAddress, boolean forceStop) {
		ScheduledFuture<?> fTask = this.taskMap.deleteTask(deviceAddress, sensorAddress,
				configAddress);
		if (fTask != null)
			fTask.cancel(forceStop);
	}

	/**
	 * Returns quietly when no topology service is available. Because doStart goes through
	 * updateDataPollingTask, calling this again restarts existing tasks rather than skipping them.
	 */
	public void startAllDataTriggers(boolean alignVelocity,
			boolean useCustomInterval) {
		IGatewayTopologyInternal topology = DoryStateManager
				.getTopologyService();
		if (topology == null)
			return;
		List<GatewayDevice> devices = topology.getDevices();
		for (Device device : devices) {
			doStart(alignVelocity, useCustomInterval, device);
		}
	}

	/**
	 * Coordinator devices are skipped. Sensors with a null configuration map are skipped too, and
	 * excluded entries are matched against the configuration alternate id.
	 */
	private void doStart(boolean alignVelocity, boolean useCustomInterval,
			Device device, List<String> excludedConfigurations) {
		if (device.getDeviceType() != DeviceType.COORDINATOR) {
			Set<String> sensorsAddresses = device.getSensors().keySet();
			for (String address : sensorsAddresses) {
				Sensor sensor = device.getSensors().get(address);
				// With useCustomInterval the interval stays 0, and addDataPollingTask then takes
				// the polling task's own interval. Otherwise a report cycle of 10000 gives 10000
				// ms, while null or 0 gives 30000 ms.
				long interval = 0;
				if (useCustomInterval) {
					interval = 0;
				} else {
					long dataRepCycle = sensor.getDataReportCycle() == null ? 0
							: sensor.getDataReportCycle();
					interval = dataRepCycle != 0 ? dataRepCycle : DEFAULT_INTERVAL;
				}
				Map<String, Configuration> configurations = sensor.getConfigurations();
				if (configurations == null) {
					continue;
				}
				Collection<Configuration> configurationCollection = configurations.values();
				for (Configuration config : configurationCollection) {
					if (excludedConfigurations != null && excludedConfigurations.contains(config.getAlternateId())) {
						continue;
					}
					updateDataPollingTask(device.getAlternateId(), address,
							config.getAlternateId(), interval, false, alignVelocity);
				}
			}
		}
	}

	private void doStart(boolean alignVelocity,
			boolean useCustomInterval,
			Device device) {
		doStart(alignVelocity,useCustomInterval,device,null);
	}

	public void startAllDataTriggers() {
		startAllDataTriggers(false, false);
	}

	/**
	 * Unlike startAllDataTriggers, this uses each polling task's own interval and never aligns
	 * report cycles. An unknown device is logged and skipped.
	 */
	public void startDataTriggerForDevice(String deviceAddress, List<String> excludedConfigurations) {
		IGatewayTopologyInternal topology = DoryStateManager
				.getTopologyService();
		if (topology == null)
			return;
		Device device = topology.getDevice(deviceAddress);
		if (device == null) {
			LOGGER.warn("Device " + deviceAddress + " not found.");
			return;
		}
		doStart(false, true, device, excludedConfigurations);
	}

	public void startDataTriggerForDevice(Device device, List<String> excludedConfigurations) {
		if (device == null) {
			LOGGER.warn("Device is null.");
			return;
		}
		doStart(false, true, device, excludedConfigurations);
	}

	/**
	 * Each run dispatches the wrapped unit once. Exceptions are caught because
	 * scheduleWithFixedDelay suppresses all later runs after a run throws.
	 */
	private class PeriodicTask<E> implements Runnable {

		private E pTask;
		private String deviceAddress;

		/**
		 * deviceAddress is only set for PDCall or WSNRequest units and is used only in the error
		 * log.
		 */
		private PeriodicTask(E task) {
			this.pTask = task;
			if (this.pTask instanceof PDCall)
				this.deviceAddress = ((PDCall) this.pTask).getDevice()
						.getAlternateId();
			else if (this.pTask instanceof WSNRequest)
				this.deviceAddress = ((WSNRequest) this.pTask).getDevice()
						.getAlternateId();
		}

		@Override
		public void run() {
			try {
				if (this.pTask != null) {
					if (this.pTask instanceof PDCall) {
						GatewayMediaComm.get().write((PDCall) this.pTask);
					} else if (this.pTask instanceof WSNRequest) {
						ACSIRequestManager.addRequest((WSNRequest) this.pTask);
					} else {
						LOGGER.warn("Cannot add task: unsupported type "
								+ this.pTask.getClass().getName());
					}
				}
			} catch (Exception e) {
				LOGGER.error("Cannot add periodic task for node "
						+ this.deviceAddress + " due to " + e.getMessage(), e);
			}
		}
	}

	/**
	 * Keys are equal when all three addresses match, with null equal only to null; so (dev, null,
	 * null) and (dev, s, null) are different keys.
	 */
	private class TaskKey {

		private String deviceAddress;
		private String sensorAddress;
		private String configAddress;

		public TaskKey(String deviceAddress, String sensorAddress, String configAddress) {
			this.deviceAddress = deviceAddress;
			this.sensorAddress = sensorAddress;
			this.configAddress = configAddress;
		}

		public String getDeviceAddress() {
			return deviceAddress;
		}

		public String getSensorAddress() {
			return sensorAddress;
		}

		public String getConfigAddress() {
			return configAddress;
		}

		/**
		 * Combines the same three fields that equals compares, with null counted as 0, so equal
		 * keys hash alike.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result
					+ ((configAddress == null) ? 0 : configAddress.hashCode());
			result = prime * result
					+ ((deviceAddress == null) ? 0 : deviceAddress.hashCode());
			result = prime * result
					+ ((sensorAddress == null) ? 0 : sensorAddress.hashCode());
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			TaskKey other = (TaskKey) obj;
			// Keys from different manager instances never compare equal.
			if (!getOuterType().equals(other.getOuterType()))
				return false;
			if (configAddress == null) {
				if (other.configAddress != null)
					return false;
			} else if (!configAddress.equals(other.configAddress))
				return false;
			if (deviceAddress == null) {
				if (other.deviceAddress != null)
					return false;
			} else if (!deviceAddress.equals(other.deviceAddress))
				return false;
			if (sensorAddress == null) {
				if (other.sensorAddress != null)
					return false;
			} else if (!sensorAddress.equals(other.sensorAddress))
				return false;
			return true;
		}

		private PeriodicTaskManager getOuterType() {
			return PeriodicTaskManager.this;
		}

	}

	/**
	 * Wraps the future map; each call builds a fresh TaskKey from the addresses to look up or
	 * change an entry.
	 */
	private class TaskMap {

		/**
		 * The constructor replaces this map with a synchronized view. Single calls are atomic, but
		 * iteration must hold the map's lock.
		 */
		private Map<TaskKey, ScheduledFuture<?>> intenrlaTaskMap = new HashMap<TaskKey, ScheduledFuture<?>>();

		protected TaskMap() {
			intenrlaTaskMap = Collections
					.synchronizedMap(intenrlaTaskMap);
		}

		/**
		 * A null device or future is ignored; an existing key has its future replaced.
		 */
		protected void putTask(String deviceAddress, String sensorAddress, String configAddress,
				ScheduledFuture<?> fTask) {
			if (deviceAddress != null && fTask != null) {
				TaskKey key = new TaskKey(deviceAddress, sensorAddress, configAddress);
				this.intenrlaTaskMap.put(key, fTask);
			}
		}

		/**
		 * Returns the removed future, or null when the device is null or the key is absent.
		 */
		protected ScheduledFuture<?> deleteTask(String deviceAddress, String sensorAddress,
				String configAddress) {
			if (deviceAddress != null) {
				TaskKey key = new TaskKey(deviceAddress, sensorAddress, configAddress);
				return this.intenrlaTaskMap.remove(key);
			} else
				return null;
		}

		protected boolean containsTask(String deviceAddress, String sensorAddress,
				String configAddress) {
			if (deviceAddress != null) {
				TaskKey key = new TaskKey(deviceAddress, sensorAddress, configAddress);
				boolean contained = this.intenrlaTaskMap
						.containsKey(key);
				if (contained)
					return true;
				else
					return false;
			} else
				return false;
		}

		/**
		 * Synchronizing on the map is required by Collections.synchronizedMap while iterating its
		 * key set. The copy it returns lets callers delete entries afterwards. A null device gives
		 * an empty list.
		 */
		protected List<TaskKey> getAllTasks(String deviceAddress) {
			List<TaskKey> retList = new ArrayList<TaskKey>();
			if (deviceAddress != null) {
				Set<TaskKey> keys = this.intenrlaTaskMap.keySet();
				synchronized (this.intenrlaTaskMap) {
					Iterator<TaskKey> iterator = keys.iterator();
					while (iterator.hasNext()) {
						TaskKey thisPair = iterator.next();
						if (thisPair.getDeviceAddress()
								.equals(deviceAddress)) {
							retList.add(thisPair);
						}
					}
				}
			}
			return retList;
		}

		/**
		 * Like the one-argument form, but a key must also have a sensor address equal to
		 * sensorAddress.
		 */
		protected List<TaskKey> getAllTasks(String deviceAddress, String sensorAddress) {
			List<TaskKey> retList = new ArrayList<TaskKey>();
			if (deviceAddress != null) {
				Set<TaskKey> keys = this.intenrlaTaskMap.keySet();
				synchronized (this.intenrlaTaskMap) {
					Iterator<TaskKey> iterator = keys.iterator();
					while (iterator.hasNext()) {
						TaskKey thisPair = iterator.next();
						if (thisPair.getDeviceAddress()
								.equals(deviceAddress) && thisPair.getSensorAddress().equals(sensorAddress)) {
							retList.add(thisPair);
						}
					}
				}
			}
			return retList;
		}
	}

}
