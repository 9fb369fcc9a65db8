/*
 * Provides the MQTT discovery manager as a lazily created singleton held in the inherited
 * discManager field, and adds parser setup for the current gateway to the inherited
 * initialization.
 */
package com.sap.iotservices.gateway.protocol.mqtt;

import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.parser.manager.IParserService;

public class MQTTDiscoveryManager extends DefaultDiscoveryManager {

	private MQTTDiscoveryManager() {
		super();
	}

	/**
	 * Returns null only when no instance exists yet and an abort is under way; an instance created
	 * earlier is still returned during an abort.
	 */
	public static final DiscoveryManager getDiscoveryManager() {
		
		// If we are aborting, do not create a new discovery manager
		if (discManager == null && DoryStateManager.isDoryAborting())
			return null;

		synchronized (synchSingleton) {
			if (discManager == null) {
				MQTTDiscoveryManager dm = new MQTTDiscoveryManager();
				discManager = dm;
			}
		}
		return discManager;
	}
	
	@Override
	protected void initializeDiscoveryManager() {
		super.initializeDiscoveryManager();
		
		//initialize schemas
		IParserService parserService = MQTTFactory.getParserService();
		// Any exception from reading the gateway id or initializing the parser is only logged as a
		// warning, so initialization still finishes after the parent's setup.
		try {
			parserService.initialize(MQTTFactory.getTopologyService().getGatewayId());
		} catch (Exception ex) {
			LOGGER.warn("Cannot initialize default schemas due to " + ex);
		}
	}
}
