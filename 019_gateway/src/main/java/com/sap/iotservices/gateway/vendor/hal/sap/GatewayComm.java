/*
 * Provides the gateway communication singleton, whose listening-thread setup waits until the OPC
 * UA discovery manager reports its coordinator ready, plus a reader for the
 * wait-before-transaction setting in the gateway properties.
 */
package com.sap.iotservices.gateway.vendor.hal.sap;

import com.sap.iotservices.gateway.core.AcsiServer;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.hal.GatewayAPIComm;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaDiscoveryManager;

import java.io.IOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GatewayComm extends GatewayAPIComm {

	private static GatewayComm gwComm;

	protected static final Logger LOG = LoggerFactory.getLogger(GatewayComm.class);

	private static Object synchSingleton = new Object();

	// Properties
	private static String PROP_waitBeforeTrans = "waitBeforeTransaction";
	private static String defaultWaitBeforeTrans = "2000";

	// Gateway Ekahau Comm API
	public static GatewayComm get() {

		// With no instance and Dory aborting, null is returned without attempting construction.
		if (gwComm == null && DoryStateManager.isDoryAborting()) {
			return null;
		}
		synchronized (synchSingleton) {
			if (gwComm == null) {

				LOG.info("Creating Gateway Ekahau Comm...");
				try {
					gwComm = new GatewayComm();
				} catch (IOException ex) {
					// A failed construction is only logged; gwComm stays null, get returns null
					// and the next call tries again.
					LOG.error(ex.getMessage(), ex);
				}
			}
		}

		return gwComm;
	}

	protected GatewayComm() throws IOException {
	}

	@Override
	protected void initializeListeningThread() {
		DiscoveryManager discMan = OpcuaDiscoveryManager.getDiscoveryManager();

		// Verify coordinator readiness
		while (!discMan.isCoordReady()) {
			try {
				// Polls every half second with no timeout; an interrupt is logged and the loop
				// keeps waiting.
				Thread.sleep(500); // 1/2 second.
			} catch (InterruptedException e) {
				LOG.error("Interrupted due to {}", e.getMessage(), e);
			}
		}

	}

	public static int getWaitBeforeTrans() {

		Properties prop = AcsiServer.getGatewayProperties();
		// An unset property falls back to "2000", giving 2000; a non-numeric value makes parseInt
		// throw NumberFormatException.
		String val = prop.getProperty(PROP_waitBeforeTrans, defaultWaitBeforeTrans);
		return Integer.parseInt(val);
	}

}
