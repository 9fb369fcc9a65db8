package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerAsyncInternal;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Vitality of a router (FFD): routers send no data of their own, so they are pinged once their
 * stroking time has passed without a sign of life. A router that misses as many pings in a row as
 * its policy allows is set offline; any answer sets it online again.
 */
public class FFDvitalityContext implements Observer {

	private static final Logger LOGGER = LoggerFactory.getLogger(FFDvitalityContext.class);

	/**
	 * 60000 ms is one minute.
	 */
	private static final long DEFAULT_PROBE_TIMEOUT = 60000L;

	/**
	 * Default stroking time of routers, in ms, and the period of the router checks.
	 */
	private static volatile long probeTimeout = DEFAULT_PROBE_TIMEOUT;

	private final String deviceAddress;

	private volatile ACSIVitalityPolicy policy;

	/**
	 * Starts at construction time, so a new router is not pinged before one stroking time has
	 * passed.
	 */
	private final AtomicLong lastStroke = new AtomicLong(System.currentTimeMillis());

	private final AtomicInteger missedPings = new AtomicInteger(0);

	private final AtomicBoolean waitingPing = new AtomicBoolean(false);

	private final AtomicBoolean offline = new AtomicBoolean(false);

	public FFDvitalityContext(String deviceAddress, ACSIVitalityPolicy policy) {
		this.deviceAddress = deviceAddress;
		this.policy = policy;
	}

	public static long getProbeTimeout() {
		return probeTimeout;
	}

	public static void setProbeTimeout(long timeout) {
		probeTimeout = timeout;
	}

	public ACSIVitalityPolicy getPolicy() {
		return policy;
	}

	public void updatePolicy(ACSIVitalityPolicy newPolicy) {
		this.policy = newPolicy;
		LOGGER.info("New ACSIVitalityPolicy set for router {}: {}", deviceAddress, newPolicy);
	}

	/**
	 * @return whether the router has been silent longer than its stroking time
	 */
	public boolean strokeTimeoutExpired() {
		// The policy's stroking time when positive, else probeTimeout. For example, a stroking
		// time of 0 gives the default 60000 ms.
		long stroking = policy != null && policy.getStrokingTime() > 0 ? policy.getStrokingTime() : probeTimeout;
		return System.currentTimeMillis() - lastStroke.get() >= stroking;
	}

	/**
	 * Pings the router; a ping still unanswered counts as missed.
	 */
	public void ping() {
		// An earlier ping still without an answer counts as missed before the new one goes out.
		if (waitingPing.getAndSet(true)) {
			missed();
		}
		// Set on each ping, so the next ping waits a full stroking time even without an answer.
		lastStroke.set(System.currentTimeMillis());
		ACSIResponseManager responseManager = ACSIResponseManager.get();
		// Without a response manager no answer could be observed, so nothing is sent. waitingPing
		// stays set, so the next ping counts a miss.
		if (responseManager == null) {
			return;
		}
		// Registered before sending, so a quick answer is not lost. Observable does not add the
		// same observer twice.
		responseManager.addObserver(this);
		IJMSFrameParser parser = DoryStateManager.getFrameParser();
		NodeIdentifier nodeId = parser.getNodeID(parser.getMac(deviceAddress), null, DoryStateManager.getStubID());
		try {
			ACSIticket ticket = DoryStateManager.get().ping(nodeId, false);
			if (ticket.getRequestReturnCode() != ACSIreturnCodes.SUCCESS) {
				LOGGER.warn("Cannot ping router {}: {}", deviceAddress, ticket.getRequestReturnCode());
			}
		} catch (AcsiException e) {
			LOGGER.error("Cannot ping router {}: {}", deviceAddress, e.getMessage(), e);
		}
	}

	/**
	 * Takes the ping responses of this router.
	 */
	@Override
	public void update(Observable o, Object arg) {
		if (!(arg instanceof AcsiPingRsp)) {
			return;
		}
		AcsiPingRsp rsp = (AcsiPingRsp) arg;
		// Every router context sees every ping response; only this router's responses are taken.
		if (rsp.getDevice() == null || !deviceAddress.equals(rsp.getDevice().getAlternateId())) {
			return;
		}
		// Any answer ends the wait. A failed one counts as a miss.
		waitingPing.set(false);
		if (rsp.isRespStatus() && !rsp.isError()) {
			lastStroke.set(System.currentTimeMillis());
			missedPings.set(0);
			if (offline.get()) {
				setIsOffline(false);
			}
		} else {
			missed();
		}
	}

	private void missed() {
		int missed = missedPings.incrementAndGet();
		// Without a policy, the first miss sets the router offline. With getMissingAfterMiss of 3,
		// the third miss in a row does.
		int allowed = policy != null ? policy.getMissingAfterMiss() : 1;
		LOGGER.info("Router {} missed {} pings", deviceAddress, missed);
		// Only the change to offline is made; further misses do not repeat it.
		if (missed >= allowed && !offline.get()) {
			setIsOffline(true);
		}
	}

	/**
	 * The router's online flag is changed through the device manager; the local flag follows
	 * only when that update is accepted.
	 */
	public void setIsOffline(boolean status) {
		IDeviceManagerAsyncInternal deviceManager = DoryStateManager.getDeviceManagerAsyncService();
		if (deviceManager == null) {
			LOGGER.error("Cannot update status for router {}: Device Manager service not available", deviceAddress);
			return;
		}
		Device device = new Device();
		device.setAlternateId(deviceAddress);
		device.setOnline(!status);
		try {
			// The future is not awaited: the local flag follows once the update is handed over,
			// not once it is processed.
			deviceManager.addDeviceAsync(device);
			offline.set(status);
			LOGGER.info("Router {} is now {}", deviceAddress, status ? "offline" : "online");
		} catch (Exception e) {
			LOGGER.error("Exception raised while updating router status: {}", e.getMessage(), e);
		}
	}

	public void shutdown() {
		ACSIResponseManager responseManager = ACSIResponseManager.get();
		if (responseManager != null) {
			// Stops this context from receiving further responses.
			responseManager.deleteObserver(this);
		}
	}
}
