package com.sap.iotservices.gateway.protocol.rest;

import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.protocol.rest.interfaces.RestClientService;
import com.sap.iotservices.network.node.ObjectId;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Class to discover devices, manage their creation and dispatch the received responses.
 * It processes received WSNResponse objects through the update(Observable, Object) callback.
 */
public class RestClientDiscoveryManager extends DiscoveryManager {
	
	/**
	 * Handed to createAndManageBootup in initializeDiscoveryManager, so the bootup message is
	 * created locally rather than received from the network.
	 */
	private boolean fakeWSNBootupResp = true ;
	private List<ObjectId> peculiarObjIDs = new ArrayList<ObjectId>();

    /**
     * Main getter of the RestClientDiscoveryManager Singleton
     * @return RestClientDiscoveryManager instance, or null if Dory is aborting
     */
    public final static DiscoveryManager getDiscoveryManager() {
    	/* Force Dory instance closing */
		if (discManager == null && DoryStateManager.isDoryAborting())
    		return null;

        // The unlocked check above only handles aborting. Creation happens under the lock, so
        // concurrent callers still get a single instance.
        synchronized (synchSingleton) {
            if (discManager == null) discManager = new RestClientDiscoveryManager();
        }

        // Once created, the instance is returned even while Dory is aborting; null is returned
        // only when none exists yet.
        return discManager;
    }
    
    /**
     * Order matters here. Bootup and the coordinator come first, and coordReady is set before the
     * service interface starts. Nodes are retrieved before they are configured, and the callback
     * starts only after configuration, with initComplete last.
     */
    @Override
    protected void initializeDiscoveryManager() {
    	//Create a fake "WSNBootup message"
		createAndManageBootup(fakeWSNBootupResp);
		
		//add the coordinator device
		addCoordinatorSensor();
		//we can now set the coordReady flag to true since we have added it
		coordReady.set(true);
		
		// The cast assumes the protocol factory supplies RestClientWSNAspects; any other
		// implementation gives a ClassCastException.
		RestClientWSNAspects wsnAsp = (RestClientWSNAspects)ProtocolAbstractFactory.get().getWSNaspects();
		RestClientService serviceItf = wsnAsp.getServiceInterface();
		//Initialize the service interface access
		serviceItf.initialize();
		LOGGER.info("Initialization successfully finished, start loading API endpoint");
		serviceItf.loadEndPoint();
		serviceItf.publishCallbackServer();
		LOGGER.info("API endpoint loaded, start network configuration");
		serviceItf.configureNetwork();
		LOGGER.info("Network configuration performed, retrieving the network nodes");
		serviceItf.getNodes();	
		LOGGER.info("Nodes successfully retrieved, start node configuration");		
		serviceItf.configureNodes();
		serviceItf.startCallback();
		serviceItf.initComplete();
    }
    
    @Override
    public void update(Observable o, Object arg) {
		// A null result means the argument carried no response, and the update is ignored.
		WSNResponse resp = getRespFromObservable(arg);
		//then filter by Response type in order to know where to
		//dispatch process
		if (resp == null) return ;
		switch(resp.getType()) {
			case WSNBOOTUP : {
				LOGGER.info("managing WSNBOOTUP response...");
				// Bootup responses are only queued in responses here, not processed.
				responses.add(resp);
				break;
			}
			case PHYSNODE_CONFIG : {
				LOGGER.info("managing PHYSNODE_CONFIG response...");
				manageDeviceAnnounce(resp);
				break;
			}
			case LOGNODE_CONFIG : {
				LOGGER.info("managing LOGNODE_CONFIG response...");
				manageLogNodeOrTopologyRsp(resp);
				break;
			}
			// Any other response type is dropped without logging.
			default : {
			}
		}
	}
}
