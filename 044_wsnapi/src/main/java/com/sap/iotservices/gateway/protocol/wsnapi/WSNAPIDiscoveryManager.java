package com.sap.iotservices.gateway.protocol.wsnapi;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.core.ACSIRequestManager;
import com.sap.iotservices.gateway.core.DiscProcess;
import com.sap.iotservices.gateway.core.DiscoveryManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNRequestKey;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;

import java.util.Observable;

public class WSNAPIDiscoveryManager extends DiscoveryManager {

	/**
	 * Creates the Singleton instance for Discovery Manager
	 * class
	 * @return A singleton instance of the Discovery Manager, or null if the gateway is aborting
	 */
	public static final DiscoveryManager getDiscoveryManager() {
		// When no instance exists yet and the gateway is aborting, no new manager is created and
		// callers get null instead.
		if ( discManager == null && DoryStateManager.isDoryAborting()){
			return null;
		}
			
		// The null check is repeated inside the lock so that two threads racing past the first
		// check still create only one instance.
		synchronized (synchSingleton) {
			if (discManager == null) {
				discManager = new WSNAPIDiscoveryManager();
			}
		}
		return discManager;
	}

		@Override
		/* Starts the common bootup actions, then discovers the coordinator and waits
		 * until its discovery process has finished.*/
		protected void initializeDiscoveryManager(){
			
			//start common bootup actions
			createAndManageBootup(false);
			
			//protocol specific initialization actions
			
			//start process for discovering coordinator
			Device dev = new Device();
			// The coordinator's discovery process is stored under the same key as its alternate
			// id, coordId as a string.
			dev.setAlternateId(coordId.toString());
			dev.setProtocolAddress(wsnAsp.getDefaultCoordinatorProtocolAddress());
			dev.setDeviceType(DeviceType.COORDINATOR);
			dev.setPriority(priorityCode.ipcMsgPrio_Max);
			dev.setOnline(true);
			DiscProcess proc =  new DiscProcess(dev);
			discProcesses.put(coordId.toString(), proc);
			
			// The process is started only after it has been put into discProcesses, so the wait
			// loop below sees it and does not exit at once.
			proc.start();
			
			// This loop blocks until every discovery process has been removed from discProcesses;
			// there is no timeout, and an interrupt is only logged, so the loop keeps waiting.
			while (discProcesses.size()>0){
				try {
					Thread.sleep(50);
					LOGGER.info("Discovery Manager is discovering the coordinator...");
				} catch (InterruptedException e) {
					LOGGER.error("Interrupted sleep:" +e.getMessage(),e);
				}
			}
			
			//dequeue and stop all already submitted coordinator requests that are not needed anymore.
			WSNRequest req = ACSIRequestManager.getRequest(new WSNRequestKey(coordId, WSNRequestType.WSNBOOTUP));
			// Each of the four coordinator request types is checked separately; a request still
			// queued after discovery has its pending PD call removed.
			if(req != null) {
				LOGGER.warn("A request of type WSNBOOTUP is not yet dequeued");
				req.removePeekPdCall();
			}
				
			req = ACSIRequestManager.getRequest(new WSNRequestKey(coordId,WSNRequestType.PHYSNODE_CONFIG));
            if(req != null) {
            	LOGGER.warn("A request of type PHYSNODE_CONFIG is not yet dequeued");
            	req.removePeekPdCall();
            }
                
            req = ACSIRequestManager.getRequest(new WSNRequestKey(coordId,WSNRequestType.LOGNODE_CONFIG));
            if(req != null) {
            	LOGGER.warn("A request of type LOGNODE_CONFIG is not yet dequeued");
            	req.removePeekPdCall();
            }
                
            req = ACSIRequestManager.getRequest(new WSNRequestKey(coordId,WSNRequestType.TOPOLOGY_INFO));
            if(req != null) {
            	LOGGER.warn("A request of type TOPOLOGY_INFO is not yet dequeued");
            	req.removePeekPdCall();
            }

			//mark the coordinator as ready
			coordReady.set(true);

			LOGGER.info("Initialization successfully finished, waiting for device announces...");
		}
		

		/**
		 * Observer callback for coordinator responses; a null response from getRespFromObservable
		 * is ignored.
		 */
		@Override
		public void update(Observable o, Object arg) {
			WSNResponse resp = getRespFromObservable(arg);	//get the response
			if( resp == null)
				return;
			
			switch(resp.getType()) {
			case WSNBOOTUP:
				LOGGER.info("managing WSNBOOTUP response...");
				// Bootup responses are only queued here; physical node responses are handled as
				// device announces.
				responses.add(resp);
				break;
			case PHYSNODE_CONFIG:
				LOGGER.info("managing PHYSNODE_CONFIG response...");
				manageDeviceAnnounce(resp);
				break;
			case LOGNODE_CONFIG:
			case TOPOLOGY_INFO:
			case BIND_RQST:
				manageLogNodeOrTopologyRsp(resp);
				break;
			// Response types not listed above are ignored.
			default:
				//unexpected responses, do nothing.
				break;
			}
		}
	
	}
