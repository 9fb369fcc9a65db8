/*
 * Provides one shared REST client for the Sigfox side of the gateway and the Sigfox API proxy
 * built from it. get() lazily creates the single instance, and loadEndPoint must then be called on
 * it to build the proxy with the custom reader and writer plus the configured trust store; until
 * then getApiManager returns null. The proxy is held in a static field, so each loadEndPoint call
 * replaces it for every caller.
 */
package com.sap.iotservices.gateway.vendor.hal.sigfox;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.protocol.rest.RestGatewayComm;
import com.sap.iotservices.gateway.protocol.rest.sigfox.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.ISigFoxAPI;
import com.sap.iotservices.utils.FilePathUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GatewayComm extends RestGatewayComm {

    protected final static Logger LOG = LoggerFactory.getLogger(GatewayComm.class);
    /**
     * Set only by loadEndPoint, so it is null before the first call.
     */
    private static ISigFoxAPI apiManager;

    private static GatewayComm gwComm;
    private static Object synchSingleton = new Object();

    protected GatewayComm() throws IOException {
    }

    /**
     * Returns null without creating anything when the gateway is aborting and no instance exists
     * yet, or when the constructor throws; an instance created earlier is still returned while
     * aborting.
     */
    public static GatewayComm get() {
        // no instance is created while the gateway is aborting
        if (gwComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            // test again for null
            if (gwComm == null) {
                LOG.info("Creating Gateway ReST client...");
                try {
                    gwComm = new GatewayComm();
                } catch (IOException ex) {
                    LOG.error(ex.getMessage(), ex);
                }
            }
        }
        return gwComm;
    }

    public void loadEndPoint(String username,
                             String password,
                             String address) {
        // provide custom reader & writer
        List<Object> providers = new ArrayList<>();
        providers.add(new SigFoxMessageReader());
        providers.add(new SigFoxMessageBodyWriter());

        // The configured trust store file name is appended to FilePathUtils.TOTAL_CONFIG_PATH by
        // plain string concatenation.
        String trustStoreFile = FilePathUtils.TOTAL_CONFIG_PATH + ConfigManager.get().getTrustStoreFile();
        String trustStorePassword = ConfigManager.get().getTrustStorePassword();

        apiManager =
                        super.loadRestEndPoint(username,
                                               password,
                                               address,
                                               ISigFoxAPI.class,
                                               true,
                                               60000L,
                                               60000L,
                                               true, providers, trustStoreFile, trustStorePassword);
    }

    public static ISigFoxAPI getApiManager() {
        return apiManager;
    }
}
