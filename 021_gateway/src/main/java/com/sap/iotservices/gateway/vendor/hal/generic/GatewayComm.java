/*
 * Holds one shared REST client for the gateway and the data-service proxy it builds. get lazily
 * creates the client, loadEndPoint configures the endpoint from ConfigManager settings, and
 * getApiManager hands out the resulting proxy, which stays null until loadEndPoint has run.
 */
package com.sap.iotservices.gateway.vendor.hal.generic;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.protocol.rest.RestGatewayComm;
import com.sap.iotservices.gateway.protocol.rest.generic.callback.IDataService;
import com.sap.iotservices.gateway.protocol.rest.generic.configuration.ConfigManager;
import com.sap.iotservices.utils.FilePathUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GatewayComm extends RestGatewayComm {

    private static IDataService apiManager;

    private static GatewayComm gwComm;

    protected static final Logger LOG = LoggerFactory.getLogger(GatewayComm.class);

    private static Object synchSingleton = new Object();

    protected GatewayComm() throws IOException {
    }

    public static GatewayComm get() {
        // Before any instance exists, an aborting gateway gets null instead of a new client; a
        // client that was already created is still returned.
        if (gwComm == null && DoryStateManager.isDoryAborting())
        {
	        return null;
        }
        synchronized (synchSingleton) {
            if (gwComm == null) {
                LOG.info("Creating Gateway ReST client...");
                try {
                    gwComm = new GatewayComm();
                } catch (IOException ex) {
                    // A failed constructor leaves gwComm null, so this call returns null and the
                    // next call tries again.
                    LOG.error(ex.getMessage(), ex);
                }
            }
        }

        return gwComm;
    }

    public void loadEndPoint(String username, String password, String address) {
        List<Object> providers = new ArrayList<Object>();
        String trustStoreFile = FilePathUtils.TOTAL_CONFIG_PATH + ConfigManager.get().getTrustStoreFile();
        String trustStorePassword = ConfigManager.get().getTrustStorePassword();
        boolean security = ConfigManager.get().isUseHttps();
        // The result replaces the static proxy for every caller of getApiManager. The trust store
        // path is joined onto the config directory, and an empty provider list is passed.
        apiManager = super.loadRestEndPoint(username, password, address, IDataService.class, security, 60000L, 60000L, true, providers, trustStoreFile, trustStorePassword);
    }
    
    public static IDataService getApiManager() {
        return apiManager;
    }

}
