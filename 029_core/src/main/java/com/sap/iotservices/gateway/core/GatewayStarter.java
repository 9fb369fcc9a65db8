package com.sap.iotservices.gateway.core;

import com.sap.iotservices.devicevitality.IDeviceVitality;
import com.sap.iotservices.gateway.core.hal.trigger.TriggerMediaComm;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Starts the gateway threads in dependency order: frame dispatching, response handling, request
 * handling, the media (unless the protocol starts it after the endpoint is published), the
 * discovery (which runs the bootup) and the trigger media.
 */
public class GatewayStarter {

	private static final Logger LOGGER = LoggerFactory.getLogger(GatewayStarter.class);

	private static final AtomicBoolean started = new AtomicBoolean(false);

	/**
	 * @return the stub id of the gateway, 0 while the network is not registered yet
	 */
	public int init() {
		// getAndSet lets only the first caller start the threads, even when init runs
		// concurrently; later calls just return the current stub id.
		if (started.getAndSet(true)) {
			LOGGER.info("Gateway already started");
			return DoryStateManager.getStubID();
		}
		LOGGER.info("Starting gateway threads...");
		FramePriorityDispatcher.get().startThread();
		ACSIResponseSender.get().startThread();

		ACSIResponseManager responseManager = ACSIResponseManager.get();
		IDeviceVitality vitality = DoryStateManager.getDeviceVitality();
		// The vitality watches responses only if it implements Observer. It is added before the
		// response thread starts, so it sees the first responses.
		if (vitality instanceof Observer) {
			responseManager.addObserver((Observer) vitality);
		}
		responseManager.startThread();
		ACSIRequestManager.get().startThread();

		// With delayed HAL startup the media is not started here; the protocol calls
		// startGatewayMediaComm once its endpoint is published.
		if (!ProtocolAbstractFactory.get().getWSNaspects().needHALDelayedStartup()) {
			startGatewayMediaComm();
		}
		// Discovery runs the bootup, so it starts after the request, response and media threads it
		// sends through.
		DiscoveryManager.get().startThread();

		TriggerMediaComm trigger = TriggerMediaComm.get();
		if (trigger != null) {
			trigger.startThread();
		}
		LOGGER.info("Gateway threads started");
		return DoryStateManager.getStubID();
	}

	public static boolean isStarted() {
		return started.get();
	}

	/**
	 * Only clears the flag so that init can start the threads again; it stops no thread.
	 */
	public static void resetStarted() {
		started.set(false);
	}

	/**
	 * Creates the media the configuration names and starts its thread; the gateway stops when
	 * the media cannot be created.
	 */
	public static void startGatewayMediaComm() {
		DoryStateManager.get().startGatewayMediaComm();
	}
}
