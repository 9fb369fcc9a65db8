/*
 * Builds one shared CoAP discovery manager on first request, unless the gateway is already
 * aborting, and extends the base initialization by preparing the parser service's schemas for this
 * gateway id.
 */
package com.sap.iotservices.gateway.protocol.coap;

import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.parser.manager.IParserService;

public class CoapDiscoveryManager extends DefaultDiscoveryManager {

    private CoapDiscoveryManager() {
    }

    public static final DiscoveryManager getDiscoveryManager() {
        // No instance is created while the gateway aborts, so null is returned if none exists yet.
        if (discManager == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            // Checked again under the lock so that two threads passing the first test still create
            // only one instance.
            if (discManager == null) {
                discManager = new CoapDiscoveryManager();
            }
        }
        return discManager;
    }

    @Override
    protected void initializeDiscoveryManager() {
        super.initializeDiscoveryManager();
        final IParserService parserService = CoapFactory.getParserService();
        // A schema setup failure is only logged, so discovery initialization still completes.
        try {
            parserService.initialize(DoryStateManager.getTopologyService().getGatewayId());
        } catch (Exception e1) {
            LOGGER.warn("Cannot initialize default schemas due to " + e1);
        }
    }
}
