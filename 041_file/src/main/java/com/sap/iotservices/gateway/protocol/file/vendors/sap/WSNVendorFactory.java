package com.sap.iotservices.gateway.protocol.file.vendors.sap;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.protocol.file.FileFactory;

public class WSNVendorFactory extends FileFactory {
	
	/** The syncher. */
	private static Object synchSingleton = new Object();
	
	/** The singleton instance. */
	private static WSNVendorFactory singleton = null;
	
	
	/**
	 * Instantiates a new WSN vendor factory.
	 */
	protected WSNVendorFactory() {
	}	
	
	/**
	 * Gets the factory.
	 *
	 * @return the factory
	 */
	public static WSNVendorFactory getFactory() {
		// Once an abort is under way, no instance is created; an instance that already exists is
		// still returned.
		if (singleton == null && DoryStateManager.isDoryAborting()) {
			return null;
		}else{
		// Double-checked creation under a lock, so concurrent callers share one instance.
		synchronized(synchSingleton) {
			if (singleton == null) {
				singleton = new WSNVendorFactory();
				}
			}
		}
		
		return singleton;
	}	
}
