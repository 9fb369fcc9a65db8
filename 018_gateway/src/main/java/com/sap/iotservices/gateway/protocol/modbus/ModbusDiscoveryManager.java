package com.sap.iotservices.gateway.protocol.modbus;

import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.protocol.modbus.json.ConfigManager;

public class ModbusDiscoveryManager extends DefaultDiscoveryManager {
	
	/**
	 * Instantiates a new modbus discovery manager.
	 */
	private ModbusDiscoveryManager() {
		//Empty private ctor
	}

	/**
	 * Gets the discovery manager.
	 *
	 * @return the discovery manager
	 */
	public final static DiscoveryManager getDiscoveryManager() {
		
		 // While shutting down, no manager is created if none exists yet; an existing one is still
		 // returned.
		 if ((discManager == null) && (DoryStateManager.isDoryAborting())) {
			return null;
		}
		// Creation is guarded by synchSingleton so concurrent callers get a single instance.
		synchronized (synchSingleton) {
			if (discManager == null)
				discManager = new ModbusDiscoveryManager();
		}
		return discManager;
	}
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.DiscoveryManager#initializeDiscoveryManager()
	 */
	@Override
	protected void initializeDiscoveryManager() {
		
		// The base setup runs first, then the configuration is loaded before the data triggers
		// start, because polling tasks read their intervals from it.
		super.initializeDiscoveryManager();

		ConfigManager.get().initialize();
		
		//Start sensor data triggers
		PeriodicTaskManager.get().startAllDataTriggers(false, true);
	}
}
