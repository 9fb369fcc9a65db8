/*
 * Keeps pending gateway commands grouped by device alternate id. The map is local, or, when the
 * scalability system property is set, a distributed map from the L2 cache named after this
 * gateway's id. initService chooses the backing map, starts a daemon timer that periodically drops
 * commands older than the TTL, and reads the TTL from the properties service. Adds, deletes and
 * per-device purges all go through performOperationOnCommandsMap, which in shared mode holds a
 * cluster lock per gateway and device. Service references are held in static AtomicReferences that
 * declarative services fill through the set/unset methods.
 */
package com.sap.iotservices.gateway.commandcache.impl;

import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.commandcache.ICommandCache;
import com.sap.iotservices.gateway.core.commands.GatewayCommand;
import com.sap.iotservices.gateway.properties.IGatewayProperties;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.l2cache.IL2Cache;
import com.sap.iotservices.l2cache.hz.IL2HZCache;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.function.Consumer;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.component.annotations.ReferencePolicyOption;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(service = ICommandCache.class)
public class CommandCacheService implements IPlat1Service, ICommandCache {

	private static final Logger LOGGER = LoggerFactory.getLogger(CommandCacheService.class);

	/**
	 * Static, so every instance of this component sees the same bound references.
	 */
	public static final AtomicReference<IUtils> utils = new AtomicReference<>();
	public static final AtomicReference<IGatewayProperties> propertiesService = new AtomicReference<>();
	
	private static AtomicReference<IL2HZCache> hzlc = new AtomicReference<>();
	private static AtomicReference<IL2Cache> l2c = new AtomicReference<>();
	
	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<>();
	
	/**
	 * Both switches are read once when the class loads, so changing the system properties
	 * afterwards has no effect.
	 */
	private static boolean USE_SHARED_COMMAND_CACHE = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableScalability);
	private static boolean USE_REPLICATED_MAP = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_useReplicatedMap);
	/**
	 * The gateway id is appended to form the shared map name, and "_" plus a device id is appended
	 * further to form per-device lock names.
	 */
	protected static final String COMMAND_CACHE_MAP_NAME = "Gateway_CommandsCache_";
	
	// Maximum validity of the command in the command cache
	private static final long COMMAND_TTL_DEFAULT = 6 * 3600 * 1000L; // 6 hours in ms
	/**
	 * The configured value is in seconds and initService multiplies it by 1000, e.g. "3600"
	 * becomes 3,600,000 ms.
	 */
	private static final String COMMAND_TTL_PROPERTY_NAME = "commandTTL"; // seconds
	
	/**
	 * Milliseconds; purgeStaleRequestsForDevice subtracts it from the current time to get the
	 * expiry threshold.
	 */
	private long commandTTL = COMMAND_TTL_DEFAULT;

	// Timer and Timer task to run the periodical check of stale Requests
	private TimerTask tt = null;
	/**
	 * Created as a daemon timer in purgeStaleRequestsPeriodicalCheck, so it does not keep the JVM
	 * alive.
	 */
	private Timer checkTimer;

	// Stale requests check period in ms
	private static int purgingTimerTaskPeriod = FilePathUtils.parseIntSysProperty(VMArgName.com_sap_iotservices_gateway_purgingStaleCommandsPeriod);

	// Collection of Requests created from the IoT backend's commands: <Node's
	// alternateId>-><List<Requests>>
	protected Map<String, List<GatewayCommand>> commandsMap = new ConcurrentHashMap<>();

	/**
	 * A StartException from checkStartService is logged and activation returns normally instead of
	 * failing.
	 */
	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("Starting {}", this.getClass());
		try {
			getUtils().checkStartService(this);
		} catch (StartException e) {
			LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
			return;
		}
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("Stopping {}", this.getClass());
		// The purge timer is cancelled before the service is stopped.
		stopPurgeStaleRequestsPeriodicalCheck();
		getUtils().checkStopService(this);
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	protected void stopPurgeStaleRequestsPeriodicalCheck() {
		if (checkTimer != null) {
			checkTimer.cancel();
		}
		if (tt != null) {
			tt.cancel();
		}
	}

	@Override
	public void initService() throws StartException {
		// In local mode the existing map is cleared; in shared mode commandsMap is replaced, and
		// until then writes go to the local map.
		if (!USE_SHARED_COMMAND_CACHE) {
			initializeLocalResources();
		} else {
			initializeSharedResources();
		}
		// The timer is scheduled before the TTL is read, but its first run waits one full purge
		// period.
		purgeStaleRequestsPeriodicalCheck();

		// Without a properties service, or with a missing or unparsable value, the 6-hour default
		// stays.
		if (getPropertiesService() != null) {
			Long ttl = getCommandTTL();
			if (ttl != null) {
				// commandTTL property is in seconds in property file
				commandTTL = ttl * 1000L;
				LOGGER.info("CommandTTL set to {}", commandTTL);
			} else {
				LOGGER.info("CommandTTL not specified in configuration, defaulting to {}", commandTTL);
			}
		}
	}

	private void initializeLocalResources() {
		LOGGER.info("Initializing local commands data structures");
		commandsMap.clear();
	}

	private void initializeSharedResources() {
		// We need Gateway ID to initializeSharedResources
		String gatewayID;

		// Blocks until the topology service reports a non-empty gateway id, polling every 5
		// seconds. An interrupt is logged and polling continues.
		do {
			gatewayID = getTopologyService().getGatewayId();

			if (Plat1CommonUtils.isNullOrEmpty(gatewayID)) {
				LOGGER.info("Waiting for Gateway registration...");
				try {
					Thread.sleep(5000); // 5 seconds
				} catch (InterruptedException e) {
					LOGGER.error("Interrupted due to {}", e.getMessage(), e);
				}
			}
		} while (Plat1CommonUtils.isNullOrEmpty(gatewayID));

		LOGGER.info("Initializing shared commands map on Gateway {}, {} replicated map", gatewayID,
				(USE_REPLICATED_MAP ? "using" : "not using"));

		// With the replicated-map switch the map comes from the Hazelcast-specific cache;
		// otherwise it comes from the generic L2 cache.
		if (USE_REPLICATED_MAP) {

			// ReplicatedMap
			IL2HZCache l2hzCache = getIL2HZCache();
			commandsMap = l2hzCache.getReplicatedMap(COMMAND_CACHE_MAP_NAME + gatewayID);

		} else {

			// IMap
			IL2Cache l2Cache = getIL2Cache();
			commandsMap = l2Cache.getMap(COMMAND_CACHE_MAP_NAME + gatewayID);
		}
	}

	/**
	 * A null request or an empty alternate id is ignored, with the latter logged as an error.
	 */
	public void addRequest(GatewayCommand request) {
		if (request == null) {
			return;
		}
		String deviceAlternateId = request.getDeviceAlternateId();
		if (Plat1CommonUtils.isNullOrEmpty(deviceAlternateId)) {
			LOGGER.error("Invalid deviceAlternateId");
			return;
		}
		performOperationOnCommandsMap(deviceAlternateId, req -> insertRequest(req), request);
	}

	private void insertRequest(GatewayCommand request) {
		LOGGER.debug("Adding request: {}", request);
		String deviceAlternateId = request.getDeviceAlternateId();
		// The insertion time set here is what purgeStaleRequestsForDevice compares against the
		// TTL.
		request.setDelayedEnqueueingDate(new Date());

		// putIfAbsent stores a new one-element list atomically. A non-null result means a list
		// already existed and the request must be appended to it.
		List<GatewayCommand> requests = commandsMap.putIfAbsent(deviceAlternateId,
				new ArrayList<>(Arrays.asList(request)));
		if (requests != null) {
			synchronized (requests) {
				// Duplicates are detected with GatewayCommand.equals.
				if (!requests.contains(request)) {
					requests.add(request);
					// The list is written back after the change, so the map entry reflects it even
					// if the list returned by the map is not the stored object.
					commandsMap.put(deviceAlternateId, requests);
				} else {
					LOGGER.warn("Request already present in the list for node with alternateId {}, skipping it...",
							deviceAlternateId);
				}
			}
		}
	}

	public void deleteRequest(GatewayCommand request) {
		if (request == null) {
			return;
		}
		String deviceAlternateId = request.getDeviceAlternateId();
		if (Plat1CommonUtils.isNullOrEmpty(deviceAlternateId)) {
			LOGGER.error("Invalid deviceAlternateId");
			return;
		}
		performOperationOnCommandsMap(deviceAlternateId, req -> removeRequest(req), request);
	}

	private void removeRequest(GatewayCommand request) {
		LOGGER.debug("Removing request: {}", request);
		String deviceAlternateId = request.getDeviceAlternateId();
		List<GatewayCommand> nodeRequests = commandsMap.get(deviceAlternateId);

		if (nodeRequests != null) {
			synchronized (nodeRequests) {
				// Removal uses equals. If the request is not found, an error is logged, but the
				// list is still written back.
				if (!nodeRequests.remove(request)) {
					LOGGER.error("Could not remove request {} from the command cache.", request);
				}
				commandsMap.put(deviceAlternateId, nodeRequests);
			}
		}
	}

	/**
	 * Returns an empty list for a null or unknown id. Otherwise it first purges that device's
	 * expired commands and then returns the map's list itself, not a copy.
	 */
	public List<GatewayCommand> getRequests(String deviceAlternateId) {
		if (deviceAlternateId == null || (!commandsMap.containsKey(deviceAlternateId))) {
			return new ArrayList<>();
		}
		performOperationOnCommandsMap(deviceAlternateId, devAltId -> purgeStaleRequestsForDevice(devAltId),
				deviceAlternateId);

		List<GatewayCommand> requests = commandsMap.get(deviceAlternateId);
		// The purge removes the key when every command has expired, so the lookup can yield null
		// here.
		if (requests == null) {
			return new ArrayList<>();
		}
		return requests;
	}

	protected void purgeStaleRequests() {

		Set<String> deviceAltIds = null;
		
		// In replicated mode the key set is copied, with two attempts in all. The other modes
		// iterate the map's live key view.
		if (USE_SHARED_COMMAND_CACHE && USE_REPLICATED_MAP) {

			// Copying the replicated map's key set may fail on concurrent changes: retry once
			int numTentatives = 2;
			do {

				numTentatives--;
				try {

					deviceAltIds = new HashSet<>(commandsMap.keySet());

					break;

				} catch (ConcurrentModificationException concExc) {

					// After the first failure numTentatives is 1, so it logs at debug level and
					// retries. After the second failure it is 0, the loop ends with deviceAltIds
					// still null, and this run purges nothing.
					if (numTentatives == 1) {
						LOGGER.debug("Retrying to purge from stale requests (optional cleaning), due to {}",
								concExc.getMessage());
					} else {
						LOGGER.info("Not able to purge from stale requests (optional cleaning), due to {}",
								concExc.getMessage());
					}

				}

			} while (numTentatives > 0);

		} else {
			deviceAltIds = commandsMap.keySet();
		}
		
		if (deviceAltIds != null) {
			purgeStaleRequestsForDevices(deviceAltIds);
		}

	}

	private void purgeStaleRequestsForDevices(Set<String> deviceAltIdsList) {

		if (deviceAltIdsList == null) {
			return;
		}

		for (String key : deviceAltIdsList) {
			// Each device is purged under its own lock, so a single device is never locked for the
			// whole sweep.
			performOperationOnCommandsMap(key, devAltId -> purgeStaleRequestsForDevice(devAltId), key);
		}

	}

	private void purgeStaleRequestsForDevice(String deviceAlternateId) {
		List<GatewayCommand> requests = commandsMap.get(deviceAlternateId);
		if (requests == null) {
			return;
		}
		// Example: with a 6-hour TTL at 12:00 the threshold is 06:00. A command stamped 05:59 is
		// dropped, and one stamped exactly 06:00 is kept because it is not before the threshold.
		// Commands with no date are always kept.
		Date expiryTS = new Date(System.currentTimeMillis() - commandTTL);
		synchronized (requests) {
			List<GatewayCommand> validRequests = new ArrayList<>();
			requests.forEach(request -> {
				Date enqueueingDate = request.getDelayedEnqueueingDate();
				if (enqueueingDate == null || !(enqueueingDate.before(expiryTS))) {
					validRequests.add(request);
				} else {
					LOGGER.debug("Scheduling request for removal: ts={}, expiry={}.",
							request.getDelayedEnqueueingDate(), expiryTS);
				}
			});
			// A device left with no commands is removed, so it no longer appears in key sets.
			if (validRequests.isEmpty()) {
				commandsMap.remove(deviceAlternateId);
			} else {
				// The entry is replaced by a new list, so callers holding the old list from
				// getRequests do not see the purge.
				commandsMap.put(deviceAlternateId, validRequests);
			}

		}
	}

	private void purgeStaleRequestsPeriodicalCheck() {
		if (checkTimer == null) {
			checkTimer = new Timer("Gateway_CommandCacheService_CleaningTask", true);
		}
		if (tt == null) {
			tt = new TimerTask() {

				@Override
				public void run() {
					purgeStaleRequests();
				}

			};
		}
		// The period in ms is used as both the initial delay and the interval. A zero or negative
		// system property makes scheduleAtFixedRate throw IllegalArgumentException.
		checkTimer.scheduleAtFixedRate(tt, CommandCacheService.purgingTimerTaskPeriod,
				CommandCacheService.purgingTimerTaskPeriod);
	}

	/**
	 * In shared mode, any exception from taking the lock or from the operation is logged and
	 * swallowed. In local mode it propagates to the caller, and only the synchronized blocks on
	 * the lists serialize access.
	 */
	private <T> void performOperationOnCommandsMap(String deviceAlternateId, Consumer<T> function, T input) {
		if (USE_SHARED_COMMAND_CACHE) {
			String gatewayID = getTopologyService().getGatewayId();
			Lock lock = null;
			try {
				// Example lock name: gateway "GW1" and device "dev7" give
				// "Gateway_CommandsCache_GW1_dev7".
				lock = getIL2Cache().getLock(COMMAND_CACHE_MAP_NAME + gatewayID + "_" + deviceAlternateId);
				lock.lock();
				function.accept(input);
			} catch (Exception e) {
				LOGGER.error("Error while writing to shared Commands L2Cache on Gateway {}, due to: ", gatewayID,
						e.getMessage(), e);
			} finally {
				if (lock != null) {
					lock.unlock();
				}
			}

		} else {
			function.accept(input);
		}
	}

	/**
	 * Returns null when the property is absent or is not a long, e.g. "abc" logs a warning and
	 * leaves the default in place.
	 */
	private Long getCommandTTL() {
		Long ttl = null;
		String property = getPropertiesService().getProperty(COMMAND_TTL_PROPERTY_NAME);
		if (property != null) {
			try {
				ttl = Long.parseLong(property);
			} catch (Exception e) {
				LOGGER.warn("Cannot parse CommandTTL property from configuration: {}", e.getMessage(), e);
			}
		}
		return ttl;
	}

	/*
	 * Service references
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setUtils(IUtils arg) {
		DSUtils.setRef(LOGGER, utils, arg, IUtils.class, this.getClass());
	}

	void unsetUtils(IUtils arg) {
		DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, this.getClass());
	}

	public static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}

	/**
	 * Optional, so getPropertiesService may return null, which initService checks for.
	 */
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, policyOption = ReferencePolicyOption.GREEDY)
	void setPropertiesService(IGatewayProperties arg) {
		DSUtils.setRef(LOGGER, propertiesService, arg, IGatewayProperties.class, this.getClass());
	}

	void unsetPropertiesService(IGatewayProperties arg) {
		DSUtils.removeRef(LOGGER, propertiesService, arg, IGatewayProperties.class, this.getClass());
	}

	public static IGatewayProperties getPropertiesService() {
		return DSUtils.get(LOGGER, propertiesService, false);
	}
	
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setHZCache(IL2HZCache arg) {
		DSUtils.setRef(LOGGER, hzlc, arg, IL2HZCache.class, this.getClass());
	}

	void unsetHZCache(IL2HZCache arg) {
		DSUtils.removeRef(LOGGER, hzlc, arg, IL2HZCache.class, this.getClass());
	}

	/**
	 * Only called in shared mode when the replicated-map switch is on.
	 */
	static IL2HZCache getIL2HZCache() {
		return DSUtils.get(LOGGER, hzlc, true);
	}
	
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setCache(IL2Cache arg) {
		DSUtils.setRef(LOGGER, l2c, arg, IL2Cache.class, this.getClass());
	}

	void unsetCache(IL2Cache arg) {
		DSUtils.removeRef(LOGGER, l2c, arg, IL2Cache.class, this.getClass());
	}

	/**
	 * Used in shared mode both to obtain the map and to obtain the per-device locks.
	 */
	static IL2Cache getIL2Cache() {
		return DSUtils.get(LOGGER, l2c, true);
	}
	
	/**
	 * Mandatory: the gateway id from this service names the shared map and the locks.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopologyInternal arg) {
		DSUtils.setRef(LOGGER, topology, arg, IGatewayTopologyInternal.class, this.getClass());
	}

	void unsetTopologyService(IGatewayTopologyInternal arg) {
		DSUtils.removeRef(LOGGER, topology, arg, IGatewayTopologyInternal.class, this.getClass());
	}

	public static IGatewayTopologyInternal getTopologyService() {
		return DSUtils.get(LOGGER, topology, true);
	}
	
}
