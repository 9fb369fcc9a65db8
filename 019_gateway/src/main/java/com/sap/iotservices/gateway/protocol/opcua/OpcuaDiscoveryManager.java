/*
 * Discovery manager for the OPC UA protocol: a lazily created singleton that builds the OPC UA
 * structure for the configured servers when it initializes, and reacts to WSN responses delivered
 * through the observer mechanism. Boot-up responses are queued in responses. Physical and logical
 * node configuration responses are handed to the base class handlers.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.sap.iotservices.gateway.core.DefaultDiscoveryManager;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.protocol.opcua.json.ConfigManager;
import com.sap.iotservices.gateway.protocol.opcua.json.ConfigModel;

import java.util.Observable;

public class OpcuaDiscoveryManager extends DefaultDiscoveryManager {
    /**
     * Singleton mechanism.
     */
    public final static DiscoveryManager getDiscoveryManager() {
        //We accept that might not pass through synchronized statement
        //if doryStatus allows it (we aren't disorying)
        if(discManager == null && DoryStateManager.isDoryAborting()){
            return null;
        }
        // The null check is repeated inside the lock, so concurrent first calls create only one
        // instance.
        synchronized (synchSingleton) {
            if (discManager == null) {
                discManager = new OpcuaDiscoveryManager();
            }
        }
        return discManager;
    }

    @Override
    protected void initializeDiscoveryManager() {
        super.initializeDiscoveryManager();

        ConfigModel cfgModel = ConfigManager.get().getConfigModel();
        // A false result is only logged as a warning; initialization still completes.
        boolean success = OpcuaUtils.creteOPCUaStructure(cfgModel);
        
        if(!success) {
        	LOGGER.warn("Problems creating OPCUA structure for at lesst one of the servers");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Arguments that yield no WSNResponse are ignored.
        WSNResponse resp = getRespFromObservable(arg);
        if(resp == null) {
            return;
        }
        switch (resp.getType()) {
            case WSNBOOTUP:
                LOGGER.info("managing WSNBOOTUP response...");
                this.responses.add(resp);
                break;

            case PHYSNODE_CONFIG:
                LOGGER.info("managing PHYSNODE_CONFIG response...");
                manageDeviceAnnounce(resp);
                break;

            case LOGNODE_CONFIG:
                LOGGER.info("managing LOGNODE_CONFIG response...");
                manageLogNodeOrTopologyRsp(resp);
                break;
            // Response types other than these three are ignored.
            default:
                break;
        }
    }
}
