package com.sap.iotservices.gateway.protocol.mqtt.vendors.sap;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.protocol.mqtt.MQTTFactory;

public class WSNVendorFactory extends MQTTFactory {

	private static Object synchSingleton = new Object();
	private static WSNVendorFactory singleton = null;

	protected WSNVendorFactory() {
		super();
	}

	/**
	 * Returns the shared factory instance, creating it on first use.
	 *
	 * @return the factory, or null if none exists yet and the gateway is aborting
	 */
	public static WSNVendorFactory getFactory() {
		// Checked outside the lock: during an abort no factory is created, but one that already
		// exists is still returned.
		if (singleton == null && DoryStateManager.isDoryAborting()) {
			return null;
		}
		// Checking again under the lock keeps two first callers from building two instances.
		synchronized (synchSingleton) {
			if (singleton == null) {
				singleton = new WSNVendorFactory();
			}
		}
		return singleton;
	}
}
