package com.sap.iotservices.gateway.core;

import com.sap.iotservices.gateway.core.acsi.WSNResponse;

import java.util.Observable;

/**
 * Default Discovery Manager for newly-connected or refreshed devices:
 * changes to parent class (DiscoveryManager) add 'fakeWSNBootupResp' instance variable
 * used when managing the bootup process
 */
public abstract class DefaultDiscoveryManager extends DiscoveryManager {
	
	/** Flag used to decide if initialization routine is artificially 
	 * induced or in normal conditions */
	protected boolean fakeWSNBootupResp = false;
	
	/** Set 'fakeWSNBootupResp' instance variable */
	public void setFakeWSNBootupResp() {
		fakeWSNBootupResp = true;
	}
	
	/**
	 * Manage bootup, add the coordinator sensor and mark the coordinator as ready
	 */
	@Override
	protected void initializeDiscoveryManager() {
		// Bootup runs before the coordinator sensor is added, and coordReady is set last so
		// nothing treats the coordinator as ready too early.
		createAndManageBootup(fakeWSNBootupResp);
		addCoordinatorSensor();
		coordReady.set(true);
		LOGGER.info("Initialization successfully finished, loading configurations...");
	}

	/**
	 * For each WSNResponse, check its type and act upon it
	 */
	@Override
	public void update(Observable o, Object arg) {
		WSNResponse resp = this.getRespFromObservable(arg);
		if (resp == null) return;
		switch(resp.getType()) {
		case WSNBOOTUP:
			LOGGER.info("managing WSNBOOTUP response...");
			// Bootup responses are only queued; other response types are handled right away, and
			// unknown types are ignored.
			responses.add(resp);
			break;
		case PHYSNODE_CONFIG:
			LOGGER.info("managing PHYSNODE_CONFIG response...");
			this.manageDeviceAnnounce(resp);
			break;
		case LOGNODE_CONFIG:
			LOGGER.info("managing LOGNODE_CONFIG response...");
			this.manageLogNodeOrTopologyRsp(resp);
			break;
		default:
			break;
		}
	}
}
