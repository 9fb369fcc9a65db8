package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.DoryStateManager;

import java.io.IOException;

/**
 * Media written by the vendor: the class vendor.hal.&lt;vendor&gt;.GatewayComm of the protocol
 * part extends this one and does the reading and writing itself.
 */
public abstract class GatewayCustomComm extends GatewayMediaComm {

    private static GatewayCustomComm gwCustomComm;

    private static final Object synchSingleton = new Object();

    protected GatewayCustomComm() throws IOException {
    }

    /**
     * @return the vendor's media, null when it cannot be loaded or the gateway is stopping
     */
    public static GatewayCustomComm getGWCustomComm() {
        // While the gateway aborts, no vendor media is loaded; an existing one is still returned.
        if (gwCustomComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwCustomComm == null) {
                LOGGER.info("Creating Gateway Custom Comm...");
                try {
                    // A vendor class that does not extend GatewayCustomComm fails the cast. Like a
                    // load failure, this is caught and leaves the singleton null, so the next call
                    // tries again.
                    gwCustomComm = (GatewayCustomComm) GatewayAPIComm.getVendorGatewayComm();
                } catch (Exception e) {
                    LOGGER.error("Unknown vendor for custom communication: " + e.getMessage(), e);
                }
            }
        }
        return gwCustomComm;
    }

    @Override
    public void shutdown() {
        synchronized (synchSingleton) {
            // Clearing the singleton makes the next call load the vendor media again.
            gwCustomComm = null;
        }
        super.shutdown();
    }
}
