/*
 * Tracks the liveness of gateway network devices by keeping one vitality context per device, keyed
 * by alternate id: a NodeVitalityContext for each ENDPOINT (RFD) in contexts and an
 * FFDvitalityContext for each ROUTER in ffdContexts. initService reads the on/off flags from
 * configuration; activate then builds the contexts from the topology, schedules a timer that
 * checks each RFD context, and creates the thread whose run loop pings routers with expired stroke
 * timeouts. Responses arrive through update as an Observer: ping responses are re-broadcast to
 * this object's own observers, data reports refresh a context, and delete responses drop contexts.
 * onTopologyChange adds contexts for new devices and removes those that left the topology. Service
 * references live in static AtomicReferences filled by the Declarative Services runtime.
 */
package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.devicevitality.IDeviceVitality;
import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRsp;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.keepaliveservice.IKeepAlive;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.systeminfo.IDiagnosticable;
import com.sap.iotservices.systeminfo.IRestartable;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;

import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * immediate = true makes the runtime create and activate the component as soon as its mandatory
 * references are bound, rather than on first lookup of the service.
 */
@Component(service = IDeviceVitality.class, immediate = true)
public class NodesVitality extends Observable implements IDeviceVitality, IPlat1Service, Runnable, IRestartable, Observer, IDiagnosticable {
	/**
	 * Guards the bulk building and the timer scan of contexts, and single inserts and removals in
	 * createContext and removeContext; the per-device onTopologyChange synchronizes on the
	 * contexts map itself instead.
	 */
	private ReentrantLock lock;
	/**
	 * RFD contexts keyed by device alternate id; getNewContext replaces the whole map when it
	 * sweeps.
	 */
	private ConcurrentHashMap<String, NodeVitalityContext> contexts = new ConcurrentHashMap<String, NodeVitalityContext>();
	private ConcurrentHashMap<String, FFDvitalityContext> ffdContexts = new ConcurrentHashMap<String, FFDvitalityContext>();
	/**
	 * Volatile so the run loop sees shutdown setting it to null; the loop keeps going only while
	 * this field still holds the running thread.
	 */
	private volatile Thread vitalityThread = null;
	/**
	 * Together with checkTimer, drives the periodic RFD check; both are cancelled in shutdown.
	 */
	private TimerTask tt = null;

	private Timer checkTimer;
	private static final Logger LOGGER = LoggerFactory.getLogger(NodesVitality.class);
	/**
	 * Static so isFfdVitalityOn and isRfdVitalityOn can be read without an instance; when both are
	 * false, activate, getNewContext and onTopologyChange do nothing.
	 */
	private static boolean ffdVitalityOn;
	private static boolean rfdVitalityOn;
	/**
	 * When true, the first context build in activate marks every new context offline.
	 */
	private boolean setOfflineAtStartup;
	/**
	 * Fallback sleep in milliseconds for the run loop, used before initialization or when the
	 * probe timeout is not positive.
	 */
	private static final int DEFAULT_SLEEP_FFD = 1000;
	private static Object synchSingleton = new Object();
	private static NodesVitality nodesVitality;

	public NodesVitality() {
		try {
			lock = new ReentrantLock();
		} catch (Exception e) {
			LOGGER.error("Nodes vitality error: {}", e.getMessage(), e);
		}
	}

	/**
	 * The probe timeout is held statically by FFDvitalityContext, so this changes it for every
	 * router context at once; the run loop rereads it on each pass as its sleep length.
	 */
	public static void setaStrokingTime(long timeout) {
		FFDvitalityContext.setProbeTimeout(timeout);
	}

	/**
	 * Called when the component is activated.
	 *
	 * @param properties
	 *            Configuration properties for this component
	 */
	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("Starting " + getClass());
		try {
			// A failure is only logged, so the component still counts as activated.
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start " + getClass() + " due to " + e, e);
		}
	}

	@Deactivate
	void stop() {
		LOGGER.info("Stopping " + getClass());
		// The ACSI server is shut down before this service is stopped.
		AcsiServer.get().shutdown();
		getUtils().checkStopService(this);
		LOGGER.info(getClass() + " correctly stopped");
	}

	/**
	 * Reads the vitality settings from the gateway configuration
	 */
	public void initService() {
		LOGGER.info("Starting Device Vitality service");

		// All three settings come from the WSN lifecycle section of the same gateway bundle; this
		// must run before activate, which returns false while both flags are still false.
		ffdVitalityOn = getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getWsnLifecycle().getFfdVitalityOn();
		rfdVitalityOn = getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getWsnLifecycle().getRfdVitalityOn();
		setOfflineAtStartup = getConfig().getGatewayBundle(FilePathUtils.DORY_VER).getWsnLifecycle().getSetOfflineAtStartup();

	}

	/**
	 * Returns null without creating anything when no instance exists and the system is aborting;
	 * otherwise creates the instance lazily.
	 */
	public static NodesVitality get() {
		if (nodesVitality == null && DoryStateManager.isDoryAborting()) {
			return null;
		}
		synchronized (synchSingleton) {
			// Checked again inside the lock so two concurrent first callers still get a single
			// instance.
			if (nodesVitality == null) {
				LOGGER.info("Creating Node LifeCycle Manager...");
				nodesVitality = new NodesVitality();
			}
		}
		return nodesVitality;
	}

	/**
	 * Base activation for service
	 */
	@Override
	public boolean activate() {
		if (DoryStateManager.isDoryAborting()) {
			return false;
		}
		if (!rfdVitalityOn && !ffdVitalityOn) {
			return false;
		}

		// The policy map is initialized first because getNewContext asks it for each device's
		// policy.
		VitalityPolicyMap.get().initialize();
		// sweepContexts = true discards earlier contexts and observers, so a restart starts from
		// an empty state.
		getNewContext(setOfflineAtStartup, true);

		if (rfdVitalityOn) {
			// Used as both initial delay and period in milliseconds; for example 30000 gives a
			// first check after 30 s and then one every 30 s.
			int checkDelta = AcsiServer.getGatewayLifecycleCfg().getSamplingTimeout();
			checkTimer = new Timer("Dory_NodesVitality", true); // daemon timer
			tt = new TimerTask() {
				@Override
				public void run() {
					try {
						// The catch matters: an exception escaping a TimerTask kills the Timer
						// thread and cancels every task on it, which would stop all later checks.
						checkNodesContexts();
					} catch (Exception e) {
						LOGGER.error("Exception in checkNodesContexts" + e, e);
					}
				}
			};
			checkTimer.scheduleAtFixedRate(tt, checkDelta, checkDelta);
		}

		// The thread is only created here with this object as its Runnable; it is not started in
		// this method.
		vitalityThread = new Thread(this, "vitalityThread");

		return true;
	}

	/**
	 * Periodically checks each RFD vitality context.
	 */
	private void checkNodesContexts() {
		// The lock is released in a finally block, so an exception thrown by a context check
		// does not leave it held.
		lock.lock();
		try {
			// Key iteration over a ConcurrentHashMap is weakly consistent, so a key removed
			// meanwhile can still appear and get returns null for it, hence the null check below.
			Iterator<String> iterator = contexts.keySet().iterator();
			while (iterator.hasNext()) {
				String pn = iterator.next();
				if (pn != null) {
					NodeVitalityContext context = contexts.get(pn);
					if (context != null) {
						context.asyncronousCheck(Calendar.getInstance().getTime());
					}
				}
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * used internally by nodesVitality to build the contexts, optionally forcing the offline case
	 */
	private void getNewContext(final boolean sendOfflineEvt, final boolean sweepContexts) {
		if (!rfdVitalityOn && !ffdVitalityOn) {
			return;
		}
		if (sweepContexts) {
			// Removes every observer registered on this Observable, so none outlive the maps
			// recreated below.
			deleteObservers();
		}
		if (sweepContexts || contexts == null) {
			contexts = new ConcurrentHashMap<String, NodeVitalityContext>();
		}
		if (sweepContexts || ffdContexts == null) {
			ffdContexts = new ConcurrentHashMap<String, FFDvitalityContext>();
		}
		lock.lock();

		List<GatewayDevice> devices = getTopologyService().getDevices();
		for (GatewayDevice device : devices) {
			if (device == null) {
				continue;
			}
			ACSIVitalityPolicy nodePolicy = VitalityPolicyMap.get().getVitalityPolicy(device);
			// ENDPOINT devices get RFD contexts and ROUTER devices get FFD contexts; other types
			// are skipped. A continue inside the switch moves to the next device of the for loop.
			switch (device.getDeviceType()) {
				case ENDPOINT:
					if (!rfdVitalityOn) {
						continue;
					}
					NodeVitalityContext nvContext;
					// An existing context is reused only when not sweeping, since a sweep has just
					// emptied the map; a reused context can still be forced offline below.
					if (contexts.containsKey(device.getAlternateId())) {
						nvContext = contexts.get(device.getAlternateId());
					} else {
						nvContext = new NodeVitalityContext(device.getAlternateId(), nodePolicy);
					}
					if (sendOfflineEvt) {
						nvContext.setOffline();
					}
					if (!contexts.containsKey(device.getAlternateId())) {
						contexts.put(device.getAlternateId(), nvContext);
						LOGGER.debug("new context has been added, new RFD is " + device.getAlternateId() + ", ACSIVitalityPolicy " + nodePolicy + " - Total number of RFD contexts is: " + contexts.size());
					}
					break;
				case ROUTER:
					if (!ffdVitalityOn) {
						continue;
					}
					if (ffdContexts.containsKey(device.getAlternateId())) {
						continue; // only new routers will have their context
					}
					FFDvitalityContext ffdContext = new FFDvitalityContext(device.getAlternateId(), nodePolicy);
					if (sendOfflineEvt) {
						ffdContext.setIsOffline(true);
					}
					LOGGER.debug("new FFD context has been added, new FFD is " + device.getAlternateId() + " - Total number of FFD contexts is: " + ffdContexts.size());
					ffdContexts.put(device.getAlternateId(), ffdContext);
					break;
				default:
					break;
			}
		}

		lock.unlock();
	}

	/**
	 * This method is to be invoked externally to force a vitality update if your application had added some new devices to the
	 * network
	 */
	public void forceVitalityUpdate() {
		this.onTopologyChange();
	}

	/**
	 * Synchronizes the vitality contexts with the devices currently listed in the topology
	 */
	private void onTopologyChange() {
		if (!rfdVitalityOn && !ffdVitalityOn) {
			return;
		}
		// Handed to the per-device overload, which adds one for each ENDPOINT or ROUTER it
		// processes while the matching flag is on.
		AtomicInteger routerNumber = new AtomicInteger(0);
		AtomicInteger rfdNumber = new AtomicInteger(0);

		IGatewayTopologyInternal topologyService = getTopologyService();
		List<GatewayDevice> devices = getTopologyService().getDevices();
		// Holds the monitor of the topology's device list while iterating, so code that also
		// synchronizes on that list cannot change it mid-loop.
		synchronized (devices) {
			for (GatewayDevice device : devices) {
				onTopologyChange(device, rfdNumber, routerNumber);
			}

		}

		// The removal pass runs after the add pass; for example, topology {A, B} with contexts {A,
		// C} adds B, then removes C and unregisters its diagnosticable.
		if (rfdVitalityOn) {
			// remove contexts of devices no longer in the topology
			Enumeration<String> contextsKeys = contexts.keys();
			while (contextsKeys.hasMoreElements()) {
				String alternateId = contextsKeys.nextElement();
				if (!topologyService.exists(alternateId)) {
					LOGGER.info("Removing device {} vitality context", alternateId);
					contexts.remove(alternateId);
					DoryStateManager.getKeepAlive().unregisterDiagnosticable(alternateId);
				}
			}
		}

		if (ffdVitalityOn) {
			Enumeration<String> ffdKeys = ffdContexts.keys();
			while (ffdKeys.hasMoreElements()) {
				String curr_nid = ffdKeys.nextElement();
				if (!topologyService.exists(curr_nid)) {
					LOGGER.info("Removing router " + curr_nid + " vitality context");
					// A removed router context is also detached as an observer of this object.
					deleteObserver(ffdContexts.get(curr_nid));
					ffdContexts.remove(curr_nid);
				}
			}
		}
	}

	/**
	 * Re-reads each device's policy from the policy map and pushes it to the context only when it
	 * differs by equals, leaving unchanged contexts untouched.
	 */
	public void updateVitalityPolicy() {
		if (rfdVitalityOn) {
			Enumeration<String> enumer = contexts.keys();
			while (enumer.hasMoreElements()) {
				String nodeId = enumer.nextElement();
				IGatewayTopologyInternal topologyService = DoryStateManager.getTopologyService();
				ACSIVitalityPolicy newPolicy = VitalityPolicyMap.get().getVitalityPolicy(topologyService.getDevice(nodeId));
				if (!newPolicy.equals(contexts.get(nodeId).getPolicy())) {
					contexts.get(nodeId).updatePolicy(newPolicy);
				}
			}
		}
		if (ffdVitalityOn) {
			Enumeration<String> enumer = ffdContexts.keys();
			while (enumer.hasMoreElements()) {
				String nodeId = enumer.nextElement();
				IGatewayTopologyInternal topologyService = DoryStateManager.getTopologyService();
				ACSIVitalityPolicy newPolicy = VitalityPolicyMap.get().getVitalityPolicy(topologyService.getDevice(nodeId));
				if (!newPolicy.equals(ffdContexts.get(nodeId).getPolicy())) {
					ffdContexts.get(nodeId).updatePolicy(newPolicy);
				}
			}
		}

	}

	/**
	 * Builds a new RFD context outside the lock and inserts it only if the key is still absent, so
	 * when two callers race the first insert wins and the other context is dropped; an existing
	 * context is never replaced.
	 */
	public void createContext(String deviceAddress) {
		if (deviceAddress == null) {
			return;
		}
		NodeVitalityContext context = contexts.get(deviceAddress);
		if (context == null) {
			ACSIVitalityPolicy policy = VitalityPolicyMap.get().getVitalityPolicy(deviceAddress);
			context = new NodeVitalityContext(deviceAddress, policy);
			lock.lock();
			if (!contexts.containsKey(deviceAddress)) {
				contexts.put(deviceAddress, context);
				LOGGER.info("New context has been added for device " + deviceAddress + ", ACSIVitalityPolicy " + policy + " - Total number of rfd contexts is: " + contexts.size());
			}
			lock.unlock();
		}
	}

	/**
	 * Only devices present in the topology are handled; because createContext keeps an existing
	 * context, this only adds a missing one.
	 */
	public void resetContext(String deviceAddress) {
		if (deviceAddress == null || !getTopologyService().exists(deviceAddress)) {
			return;
		}
		createContext(deviceAddress);
	}

	/**
	 * Handles one device for the topology sync; rfdNumber and ffdNumber count the ENDPOINT and
	 * ROUTER devices seen while their flags are on.
	 */
	private void onTopologyChange(GatewayDevice device, AtomicInteger rfdNumber, AtomicInteger ffdNumber) {
		if (device == null) {
			return;
		}
		LOGGER.debug("iterating over new node: " + device.getAlternateId());
		switch (device.getDeviceType()) {
			case ENDPOINT:
				if (!rfdVitalityOn) {
					break;
				}
				rfdNumber.incrementAndGet(); // stats

				NodeVitalityContext nv_context = contexts.get(device.getAlternateId());  // check into existing contexts
				if (nv_context == null) {
					ACSIVitalityPolicy policy = VitalityPolicyMap.get().getVitalityPolicy(device);
					nv_context = new NodeVitalityContext(device.getAlternateId(), policy);

					// Synchronizes on the map object rather than the lock; the containsKey check
					// keeps a context added by another thread in the meantime.
					synchronized (contexts) {
						if (!contexts.containsKey(device.getAlternateId())) {
							contexts.put(device.getAlternateId(), nv_context);
							LOGGER.info("New context has been added, new RFD is " + device.getAlternateId() + ", ACSIVitalityPolicy " + policy + " - Total number of rfd contexts is: " + contexts.size());
						}
					}
				}
				break;

			case ROUTER:
				if (!ffdVitalityOn) {
					break;
				}
				ffdNumber.incrementAndGet(); // stats

				FFDvitalityContext ffdnv_context = ffdContexts.get(device.getAlternateId());
				if (ffdnv_context == null) {
					// Scans the keys for one equal to the alternate id and shuts that context down
					// before a new one takes its place.
					String toBeRemoved = null;
					for (String id : ffdContexts.keySet()) {
						if (id.equals(device.getAlternateId())) {
							toBeRemoved = id;
						}
					}
					if (toBeRemoved != null) {
						ffdContexts.get(toBeRemoved).shutdown();
						ffdContexts.remove(toBeRemoved);
					}
					ACSIVitalityPolicy policy = VitalityPolicyMap.get().getVitalityPolicy(device);

					ffdnv_context = new FFDvitalityContext(device.getAlternateId(), policy);
					if (!ffdContexts.containsKey(device.getAlternateId())) {
						ffdContexts.put(device.getAlternateId(), ffdnv_context);
						LOGGER.info("new router context has been added, new FFD is " + device.getAlternateId() + " - Total number of FFD contexts is: " + ffdContexts.size());
					}
				}
				break;
		}
	}

	/**
	 * This method handles the update of the node vitality context if a new message was received
	 *
	 * @param deviceAddress
	 *            address of the device that generated the message that asked for an update
	 */
	public void updateContext(String deviceAddress, Date arrivalTime) {
		Device topologyDevice = getTopologyService().getDevice(deviceAddress);
		if (topologyDevice == null) {
			LOGGER.warn("Cannot update vitality context device {}: not listed in gateway topology", deviceAddress);
			return;
		}

		// ROUTER devices follow the FFD flag and all other types the RFD flag; in both cases the
		// context is looked up in the RFD map, and a missing one only logs a warning.
		boolean isVitalityActive = topologyDevice.getDeviceType() == DeviceType.ROUTER ? ffdVitalityOn : rfdVitalityOn;

		if (isVitalityActive) {
			NodeVitalityContext nvc = contexts.get(deviceAddress);
			if (nvc == null) {
				LOGGER.warn("Cannot find vitality context for device {}", deviceAddress);
			} else {
				nvc.updateContext(arrivalTime, eventCode.empty);
			}
		}
	}

	/**
	 * Removes the vitality context of a device
	 *
	 * @param deviceAddress
	 *            : the device affected
	 */
	public void removeContext(String deviceAddress) {
		if (deviceAddress == null) {
			return;
		}
		// The presence check and removal run under the lock so they do not interleave with a bulk
		// build or the timer scan.
		lock.lock();
		if (contexts.containsKey(deviceAddress)) {
			contexts.remove(deviceAddress);
		}
		lock.unlock();
	}

	/**
	 * This method is used as observer update for incoming gateway-node requests messages and this is where the vitality of the node
	 * is processed
	 */
	@Override
	public void update(Observable observable, Object arg) {
		if (arg == null) {
			LOGGER.error("Null reponse received");
			return;
		}

		if (arg instanceof WSNResponse) {
			WSNResponse resp = (WSNResponse) arg;
			if (resp instanceof AcsiPingRsp) {
				// setChanged must precede notifyObservers, otherwise Observable skips the
				// notification and no observer receives the ping response.
				setChanged();
				notifyObservers(resp);
			} else if (resp instanceof AcsiSetReportingRsp) {
				AcsiSetReportingRsp repRsp = (AcsiSetReportingRsp) resp;
				// The reporting time is cast to int and applied only when positive; for example 60
				// calls CleanContext(60) on that device's context, while 0 leaves it unchanged.
				int minReportinTime = (int) repRsp.getMinReportingTime();
				if (minReportinTime > 0) {
					setNodeReportingTime(repRsp.getDevice().getAlternateId(), minReportinTime);
				}
			} else if (resp instanceof AcsiDeleteRsp) {
				// Delete responses are ignored unless RFD vitality is on; the router context is
				// removed as well only when FFD vitality is also on.
				if (!isRfdVitalityOn()) {
					return;
				}
				AcsiDeleteRsp delRsp = (AcsiDeleteRsp) resp;
				String nodeID = delRsp.getDevice().getAlternateId();
				if (nodeID != null) {
					if (contexts.containsKey(nodeID)) {
						contexts.remove(nodeID);
					}

					if (!isFfdVitalityOn()) {
						return;
					}
					FFDvitalityContext ffdCont = ffdContexts.get(nodeID);
					if (ffdCont != null) {
						ffdCont.shutdown();
						ffdContexts.remove(nodeID);
					}
				}

			} else if (resp instanceof AcsiDataReport) {
				NodeVitalityContext nvc = contexts.get(resp.getDevice().getAlternateId());
				if (nvc == null) {
					// The error is logged only when some contexts exist, so reports arriving
					// before any context is built stay quiet.
					if (contexts.size() > 0) {// log error only if network is not empty
						LOGGER.error("VitalityContext not found for device " + resp.getDevice().getAlternateId());
					}
				} else {
					// The context is refreshed with the current time, not any time carried in the
					// report.
					nvc.updateContext(new Date(), eventCode.empty);
				}
			}
		}
	}

	/**
	 * Syncs with the topology first, so CleanContext and ping reach only devices still present,
	 * including newly added ones.
	 */
	public void cleanAllContexts() {
		onTopologyChange();
		if (rfdVitalityOn) {
			Enumeration<NodeVitalityContext> enumer = contexts.elements();
			while (enumer.hasMoreElements()) {
				enumer.nextElement().CleanContext();
			}
		}
		if (ffdVitalityOn) {
			Enumeration<FFDvitalityContext> en = ffdContexts.elements();
			while (en.hasMoreElements()) {
				en.nextElement().ping();
			}
		}
	}

	@Override
	public void run() {
		Thread myThread = Thread.currentThread();
		LOGGER.info(myThread.getName() + " is running");
		long minSleep = FFDvitalityContext.getProbeTimeout();
		long sleepTime = DEFAULT_SLEEP_FFD;
		// The loop ends once shutdown sets vitalityThread to null or another thread replaces it.
		while (vitalityThread == myThread) {
			// pings routers whose stroke timeout has expired
			if (DoryStateManager.isInitialized()) {
				// The probe timeout is reread every pass so a change through setaStrokingTime
				// takes effect on the next cycle.
				minSleep = FFDvitalityContext.getProbeTimeout();
				Enumeration<String> ffdcontextsKeys = ffdContexts.keys();
				long ms = Calendar.getInstance().getTime().getTime();

				if (ffdVitalityOn) {
					while (ffdcontextsKeys.hasMoreElements()) {
						String ffdnid = ffdcontextsKeys.nextElement();
						FFDvitalityContext ffdContext = ffdContexts.get(ffdnid);
						if (ffdContext.strokeTimeoutExpired()) {
							LOGGER.debug("pinging router " + ffdnid);
							ffdContext.ping();
						}
						if (minSleep > FFDvitalityContext.getProbeTimeout()) {
							minSleep = FFDvitalityContext.getProbeTimeout();
						}
					}
				}
				// Subtracts the time spent pinging from the timeout; for example a 5000 ms timeout
				// and a 200 ms pass give a 4800 ms sleep, while a pass longer than the timeout
				// gives zero or less and selects the fallback below.
				sleepTime = minSleep - (Calendar.getInstance().getTime().getTime() - ms);
			} else {
				sleepTime = DEFAULT_SLEEP_FFD;
			}
			try {
				if (sleepTime > 0) {
					LOGGER.info("sleeping for [ms] " + sleepTime);
					Thread.sleep(sleepTime);
				} else {
					// Fallback when no time is left: sleep one full probe timeout if positive,
					// else the 1000 ms default.
					if (FFDvitalityContext.getProbeTimeout() > 0) {
						LOGGER.warn("!! forced to sleep for [ms] !! " + FFDvitalityContext.getProbeTimeout());
						Thread.sleep(FFDvitalityContext.getProbeTimeout());
					} else {
						LOGGER.info("sleeping for " + DEFAULT_SLEEP_FFD + " ms (default sleep time)");
						Thread.sleep(DEFAULT_SLEEP_FFD);
					}
				}
			} catch (InterruptedException e) {
				// An interrupt from shutdown ends the sleep here; the loop condition then sees
				// vitalityThread changed and exits.
				LOGGER.error(e.getMessage(), e);
				minSleep = DEFAULT_SLEEP_FFD;
			}
		}
	}

	/**
	 * to be called when shutting down the service
	 */
	public void shutdown() {
		// Unregisters from keep-alive, cancels the RFD timer and task, then stops the router loop;
		// the finally block clears the singleton even if a step throws, so the next get() builds a
		// new instance.
		try {
			getKeepAlive().unregisterThread(this);
			getKeepAlive().unregisterDiagnosticable(getClass().getName());
			if (checkTimer != null)
				checkTimer.cancel();
			if (tt != null)
				tt.cancel();
			// The thread is copied before the field is nulled so the loop's identity check fails
			// and the copy can still be interrupted out of its sleep.
			Thread ghost = vitalityThread;
			vitalityThread = null;
			if (ghost == null)
				return;
			ghost.interrupt();
		} catch (Exception e) {
			LOGGER.error("Error while stopping: " + e.getMessage(), e);
		} finally {
			nodesVitality = null;
		}
	}

	public Thread getThread() {
		return vitalityThread;
	}

	/**
	 * Runs activate on this same instance, rebuilding contexts with a sweep and a new timer; since
	 * shutdown cleared the singleton field, a later get() returns a new object rather than this
	 * one.
	 */
	public void restart() {
		shutdown();
		activate();
	}

	public IRestartable getIRestartable() {
		// Returns the singleton from get(), which can differ from this object or be null while the
		// system is aborting.
		return NodesVitality.get();
	}

	public void setNodeReportingTime(String deviceAddress, int newReportingTime) {
		if (!isRfdVitalityOn()) {
			return;
		}
		if (deviceAddress == null) {
			return;
		}
		NodeVitalityContext nvc = contexts.get(deviceAddress);
		if (nvc == null) {
			return;
		} else {
			// CleanContext receives the new reporting time; unknown devices and a null address are
			// ignored.
			nvc.CleanContext(newReportingTime);
		}
	}

	public static boolean isFfdVitalityOn() {
		return ffdVitalityOn;
	}

	public static boolean isRfdVitalityOn() {
		return rfdVitalityOn;
	}

	public FFDvitalityContext getFFDVitalityContext(NodeIdentifier nodeID) {
		// The router map is looked up by the string form of the node's MAC address; null is
		// returned when no such key exists.
		return ffdContexts.get(nodeID.getMACaddress().toString());
	}

	public IDiagnosticable.QueueSnapshot[] getQueueStats() {
		if (contexts == null || ffdContexts == null) {
			return new IDiagnosticable.QueueSnapshot[] {};
		}
		// Reports the current sizes of the RFD and router context maps as two queue snapshots.
		return new IDiagnosticable.QueueSnapshot[] { new IDiagnosticable.QueueSnapshot("contexts", contexts.size()), new IDiagnosticable.QueueSnapshot("ffdContexts", ffdContexts.size()) };
	}

	public String getAdditionalStats() {
		return null;
	}

	// *******************************
	// *** Declarative Services *****
	// *****************************

	private static AtomicReference<IUtils> utils = new AtomicReference<IUtils>();

	/**
	 * Held in a static AtomicReference so the static getUtils can reach the bound service without
	 * an instance; the runtime calls removeUtils on unbind.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
	void setUtils(IUtils service) {
		DSUtils.setRef(LOGGER, utils, service, IUtils.class, getClass());
	}

	void removeUtils(IUtils service) {
		DSUtils.removeRef(LOGGER, utils, service, IUtils.class, getClass());
	}

	public static IUtils getUtils() {
		return DSUtils.get(LOGGER, utils, true);
	}

	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<IGatewayTopologyInternal>();

	/**
	 * MANDATORY means the component is not activated until a topology service is bound;
	 * unsetTopologyService is found as the unbind method by the set/unset naming convention.
	 */
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopologyInternal service) {
		DSUtils.setRef(LOGGER, topology, service, IGatewayTopologyInternal.class, getClass());
	}

	void unsetTopologyService(IGatewayTopologyInternal service) {
		DSUtils.removeRef(LOGGER, topology, service, IGatewayTopologyInternal.class, getClass());
	}

	public static IGatewayTopologyInternal getTopologyService() {
		return DSUtils.get(LOGGER, topology, true);
	}

	/**
	 * Holds the factory rather than IKeepAlive itself; getKeepAlive obtains the service through
	 * KeepAliveFactory.KeepAliveDSUtils.
	 */
	public static final AtomicReference<KeepAliveFactory> keepAlive = new AtomicReference<KeepAliveFactory>();

	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC, unbind = "removeKeepAlive")
	void setKeepAlive(KeepAliveFactory factory) {
		DSUtils.setRef(LOGGER, keepAlive, factory, KeepAliveFactory.class, getClass());
	}

	void removeKeepAlive(KeepAliveFactory service) {
		DSUtils.removeRef(LOGGER, keepAlive, service, KeepAliveFactory.class, getClass());
	}

	public static IKeepAlive getKeepAlive() {
		return KeepAliveFactory.KeepAliveDSUtils.get(keepAlive, true);
	}

	private static AtomicReference<IConfigReader> config = new AtomicReference<IConfigReader>();

	/**
	 * The unbind method unsetConfig is found by the set/unset naming convention; getConfig is what
	 * initService reads the vitality flags through.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setConfig(IConfigReader reader) {
		DSUtils.setRef(LOGGER, config, reader, IConfigReader.class, getClass());
	}

	void unsetConfig(IConfigReader reader) {
		DSUtils.removeRef(LOGGER, config, reader, IConfigReader.class, getClass());
	}

	public static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}

}
