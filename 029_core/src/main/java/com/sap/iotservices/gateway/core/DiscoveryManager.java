/*
 * Runs the gateway's discovery engine as one background thread, with the concrete subclass
 * supplied by ProtocolAbstractFactory through get(). startThread registers the instance as an
 * observer of ACSIResponseManager, starts the thread and the shared EventDispatcher, and registers
 * with the keep-alive service. run calls initializeDiscoveryManager and then, by default, idles
 * until the gateway aborts. Coordinator bootup follows a fixed order: request or fake a WSNBOOTUP
 * response, wait for a positive stub id, queue a physical node configuration, wait for network
 * initialization, then set coordReady. Later announces create one DiscProcess per device alternate
 * id, and log-node or topology responses are routed to that process until it completes.
 */
package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.exceptions.REInitializationException;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiWSNbootupRsp;
import com.sap.iotservices.gateway.core.interfaces.IDiscoveryManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.keepaliveservice.AbstractRestartableThreadWithQueue;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.systeminfo.IRestartable;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xsd.config.GatewayDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the top class that implements the discovery engine. It require the
 * particular implementation of the discovery engine for each particular type of
 * technology.
 */
public abstract class DiscoveryManager implements Observer, Runnable, IRestartable, IDiscoveryManager {
  
  /**
   * Read once, when the class is loaded, from DoryStateManager.
   */
  protected static final IprotocolType protType = DoryStateManager.get().getWSNType();
  protected static final Logger LOGGER = LoggerFactory.getLogger(DiscoveryManager.class);
  /**
   * Lazily created in get() under synchSingleton and cleared by closeThread, so the next get()
   * asks the factory for a fresh engine.
   */
  protected static DiscoveryManager discManager = null;
  protected static Object synchSingleton = new Object();
  private Thread thread;
  /**
   * Becomes true only after initializeDiscoveryManager returns in run, and false again in
   * closeThread; startThread does nothing while it is true.
   */
  private AtomicBoolean threadRunning;

  /**
   * Set once the coordinator has booted up and the network is initialized.
   */
  protected AtomicBoolean coordReady = new AtomicBoolean(false);
  /**
   * Maps each configured node MAC to {x, y, z, flag}; filled by the static block below.
   */
  private static Hashtable<MacAddress,float[]> initialCoord = null;
  private static EventDispatcher eventDispatcher = null;

  /**
   * The response cache and running flag are built only while no singleton exists, so an instance
   * created while discManager is set keeps them null.
   */
  protected DiscoveryManager() {
    if (discManager == null) {
      LOGGER.info("Creating DiscoveryManager..");
      responses = Collections.synchronizedList(new ArrayList<WSNResponse>());
      responses.clear();
      threadRunning = new AtomicBoolean(false);
    }
  }

  /**
   * This method returns the discovery manager thread.
   * @return discovery manager thread.
   */
  public Thread getThread() {
    return thread;
  }

  /**
   * This method restarts the DiscoveryManager.
   */

  public void restart() {
    // closeThread clears threadRunning and discManager first, which is what lets startThread build
    // and start a new thread on this same instance.
    closeThread();
    startThread();
  }

  /**
   * This method returns the discovery manager reference for restarts.
   * @return discovery manager reference.
   */
  public IRestartable getIRestartable() {
    // Goes through get(), so it may return a newly created engine after closeThread, or null while
    // the gateway is aborting.
    return get();
  }

  /**
   * Closes the discovery manager thread.
   */

  public void closeThread() {
    LOGGER.info("Closing Discovery Manager");

    // Stops the shared dispatcher that startThread started; startThread fetches and starts it
    // again.
    eventDispatcher.shutdown();

    try {
      // Clearing the flag first lets a later startThread run; the finally block clears the
      // singleton even if unregistering or interrupting throws.
      threadRunning.set(false);
      DoryStateManager.getKeepAlive().unregisterThread(this);
      // The field is cleared before the interrupt, which wakes the long sleep in
      // runDiscoveryManager so it can re-check the abort flag.
      final Thread moribond = thread;
      thread = null;
      if (moribond != null) {
        moribond.interrupt();
      }
    }
    finally {
      discManager = null;
    }
    LOGGER.info("Discovery Manager Closed");
  }

  /**
   * Polling interval used by waitSingleResponse while the response cache is empty.
   */
  public static final int DISCO_SLEEP_TIME = 50; // ms

  /**
   * A singleton which insures us to have only and only one thread running with
   * this class
   */
  static DiscoveryManager get() {
    // Checked without the lock so that callers during an abort get null instead of causing a new
    // engine to be built.
    if ((discManager == null) && DoryStateManager.isDoryAborting()) {
      return null;
    }
    synchronized (synchSingleton) {
      if (discManager == null) {
        // The factory's discovery engine must be a DiscoveryManager subclass, otherwise this cast
        // throws ClassCastException.
        discManager = (DiscoveryManager) ProtocolAbstractFactory.get().getDiscoveryEngine();
      }
      return discManager;
    }
  }

  /**
   * This method should initialize basic parameters required for the discovery
   * manager.
   */

  protected abstract void initializeDiscoveryManager();

  public boolean isCoordReady() {
    return coordReady.get();
  }

  @Override
  public void run() {
    // Subclass setup finishes before threadRunning is set, so a startThread call during
    // initialization still sees false.
    initializeDiscoveryManager();
    threadRunning.set(true);
    runDiscoveryManager();
  }

  protected void runDiscoveryManager() {
    // Each sleep lasts 10,000,000 ms (about 2.8 hours); an interrupt only ends the current sleep,
    // and the loop exits only once DoryStateManager reports an abort.
    while (!DoryStateManager.isDoryAborting()) {

      try {
        Thread.sleep(10000000);
      }
      catch (final InterruptedException e) {
        LOGGER.error("Interrupted sleep: {}", e.getMessage(),e);
      }
    }
  }

  public void startThread() {
    if (threadRunning.get()) {
      return;
    }

    // Observable.addObserver ignores an observer already registered, so repeated restarts do not
    // add duplicate notifications.
    ACSIResponseManager.get().addObserver(this);

    LOGGER.info("Starting Discovery Manager");
    thread = new Thread(this, "DiscoveryManager");
    thread.start();
    DoryStateManager.getKeepAlive().registerThread(this);

    eventDispatcher = EventDispatcher.get();
    eventDispatcher.start();

  }

  /**
   * The base implementation ignores every notification; subclasses that need responses must
   * override it.
   */
  @Override
  public void update(final Observable o, final Object arg) {
  }

  protected void sendRequest(final WSNRequest request) {
    ACSIRequestManager.addRequest(request);
  }

  protected void sendResponseToIPC(final WSNResponse response) {
    ACSIResponseSender.addResponse(response);
  }

  /**
   * The do-while always sleeps at least one second before the first check; interrupts are logged
   * and do not end the wait for a stub id above zero.
   */
  protected void waitCorrectACSIStub() {
    do {
      try {
        Thread.sleep(1000);
        LOGGER.debug("Gateway is waiting a correct server stub identifier...");
      }
      catch (final InterruptedException e) {
        LOGGER.error("Interrupted sleep: {}", e.getMessage(),e);
      }
    } while (DoryStateManager.getStubID() <= 0);
  }

  protected void waitNetworkInitialized() {
    // wsnInitialize is called again on every pass, once per second, until it returns SUCCESS; only
    // then is device vitality activated, when it exists.
    while (DoryStateManager.get().wsnInitialize()
        .getRequestReturnCode() != ACSIreturnCodes.SUCCESS) {

      try {
        Thread.sleep(1000);
        LOGGER.warn("DiscoveryManager is waiting the network to be initialized...");
      }
      catch (final InterruptedException e) {
        LOGGER.error("Interrupted sleep: {}", e.getMessage(),e);

      }
    }
  if (DoryStateManager.getDeviceVitality() != null) {
  	DoryStateManager.getDeviceVitality().activate();
  }
  }


  /**
   * Does nothing: the Discovery Manager is only stopped by DoryStateManager.
   */

  public void shutdown() {
    LOGGER.warn("Give me some time: only DoryStateManager can stop me!");
  }

  /**
   * This method should implement the bootup process of the Coordinator and
   * syncronize all the others threads about its success
   * 
   * @param createFake : to be used in order to start the sequence of events
   *            without waiting for an external message
   */
  protected Device createAndManageBootup(boolean createFake) {
    // With createFake the bootup response is built locally and passed to checkCompleteness with
    // true; otherwise a WSNBOOTUP request is queued and the call blocks until a coordinator
    // response arrives. A null fake response returns null, while a null result from waiting
    // reaches manageBootupResp and throws.
    AcsiWSNbootupRsp bootupResp = null;
    if (createFake) {
      bootupResp =
          (AcsiWSNbootupRsp) WSNResponse.getWSNResponse(WSNRequestType.WSNBOOTUP);
      if (bootupResp == null) {
        LOGGER.error("Cannot manage a null bootup response");
        return null;
      }
      ACSIResponseManager.get().checkCompleteness(bootupResp,true);
    } else {
      sendRequest(WSNRequest.getWSNRequest(WSNRequestType.WSNBOOTUP, null));
      bootupResp =
          (AcsiWSNbootupRsp) waitSingleResponse(WSNRequestType.WSNBOOTUP);
    }
    return manageBootupResp(bootupResp);
  }
  
  /**
   * Add the default coordinator sensor to the topology
   */

  protected void addCoordinatorSensor(){
  	// Builds one Configuration per coordinator capability, keyed and identified by the capability
  	// string and ENABLED, so a capability listed twice yields a single entry; a failed add is only
  	// logged.
  	Device coordinator = DoryStateManager.getTopologyService().getCoordinator();
  	Sensor sensor = new Sensor();
  	sensor.setDeviceAlternateId(coordinator.getAlternateId());
  	sensor.setAlternateId(wsnAsp.getDefaultCoordinatorSensorAddress());
  	sensor.setSensorTypeAlternateId(wsnAsp.getDefaultSensorTypeId());
  	Map<String,Configuration> configs = new HashMap<String,Configuration>();
  	sensor.setConfigurations(configs);
  	 List<String> capabilities = wsnAsp.getCoordinatorCapabilities();
  	if (!Plat1CommonUtils.isNullOrEmpty(capabilities)){
  		for (String capability:capabilities ){
  			Configuration config = new Configuration();
  			config.setAlternateId(capability);
  			config.setSensorAlternateId(sensor.getAlternateId());
  			config.setConfigStatus(ConfigStatus.ENABLED);
  			configs.put(capability,config);
  		}
  	}
		try {
			DoryStateManager.getDeviceManagerAsyncService().addSensorAsync(sensor);
		} catch (DeviceOperationException e) {
			LOGGER.error("Error while adding sensor: {}", e.getMessage(),e);
		}
  }

  /**
   * A null response throws REInitializationException, a false status stops the gateway and returns
   * null, and a true status runs the blocking steps below before returning the coordinator device.
   * The response must be an AcsiWSNbootupRsp or the cast throws.
   */
  protected Device manageBootupResp(WSNResponse response){
  	if (response == null){
  	  // this is a fatal error
      throw new REInitializationException("Bootup response is null!!");
    } else {
      AcsiWSNbootupRsp bootupResp = (AcsiWSNbootupRsp)response;
      if (bootupResp.getStatus()) {
        // printing some information about the Coordinator
        LOGGER.info("--- Coordinator bootup info collected: --- ");
        // The guard avoids building the array string when info logging is off.
        if (LOGGER.isInfoEnabled()) {
          LOGGER.info("Frequency........:{}",Arrays.toString(bootupResp.getFrequency()));
        }
        LOGGER.info("Channel mask.....:{}",bootupResp.getChannelMask());
        LOGGER.info("Gateway address..:{}",bootupResp.getGatewayAddress());
        LOGGER.info("profileID........:{}",wsnAsp.getDefaultSensorTypeId());
        // we have to wait an identifier from the server
        waitCorrectACSIStub();
        LOGGER.info("Gateway id received: {}",DoryStateManager.getStubID());

        // update physical node configuration
        AcsiPhysNodeRsp physNodeConf =
            (AcsiPhysNodeRsp) WSNResponse
                .getWSNResponse(WSNRequestType.PHYSNODE_CONFIG);
        // The locally built PHYSNODE_CONFIG response carries the coordinator device and is
        // processed asynchronously, so bootup does not wait for it.
        physNodeConf.setDevice(response.getDevice());
        DoryStateManager.getResponseManager().processAsync(physNodeConf);

        // we have to wait that the correct network inside server was
        // initialized
        waitNetworkInitialized();
        // Set only after the network is initialized; manageLogNodeOrTopologyRsp ignores every
        // response until then.
        coordReady.set(true);
        return response.getDevice();
      } else {
        LOGGER.error("Fatal error, coordinator did not reply to WSNBOOTUP request");
        DoryStateManager.stopGateway();
        return null;
      }
    }
  }

  /**
   * Synchronized list of pending responses, created in the constructor and drained by
   * waitSingleResponse.
   */
  protected List<WSNResponse> responses;

  /**
   * Blocks indefinitely: the outer loop repeats until a matching response is found, and the
   * emptiness poll runs outside the lock.
   */
  protected WSNResponse waitSingleResponse(WSNRequestType rqstType) {
    WSNResponse match = null;
    while (match == null) {
    while (responses.isEmpty()){
      try {
        Thread.sleep(DISCO_SLEEP_TIME);
      }
      catch (InterruptedException e) {
        LOGGER.error("Interrupted sleep:{}",e.getMessage(),e);
      }
    }
    
    // A synchronized list requires its iterator to be used while holding the list's own lock, so
    // concurrent additions wait until the scan ends.
    synchronized (responses) {
    Iterator<WSNResponse> it = responses.iterator();
    WSNResponse response = null;
    // Every cached entry is consumed, and the last one of the requested type is returned; if none
    // is cached, polling resumes. A
    // matching entry must carry a COORDINATOR device, or the gateway is stopped and unread entries
    // stay cached.
    while (it.hasNext()){
      response = it.next();
      if (response.getType() == rqstType){
        Device rxni = response.getDevice();
        if (rxni == null){
          LOGGER.error("Fatal error, {} response returned a null device",rqstType);
          DoryStateManager.stopGateway();
          return null;
        }
        
        if(!rxni.getDeviceType().equals(DeviceType.COORDINATOR)){
          LOGGER.error("Fatal error, {} response returned a bad nodeId:{}",
              rqstType,rxni);
          DoryStateManager.stopGateway();
          return null;
        }
        match = response;
      }
      // every inspected response is dropped from the cache
      it.remove();
    }
    }
    }
    return match;
  }


  /**
   * Resolved when the class is loaded, so ProtocolAbstractFactory must be able to supply the
   * aspects and vendor interface at that point.
   */
  protected static WSNAspects wsnAsp =
      ProtocolAbstractFactory.get().getWSNaspects();
  protected static WSNVendor wsnvendor =
      ProtocolAbstractFactory.get().getVendorInterface();
  protected static NodeIdentifier coordId = wsnAsp.getCoordNodeId();
  /**
   * Node creator threads still in progress; manageRespWithCreationThreads drops those that have
   * finished.
   */
  protected static List<NodeCreatorThread> creatorThreads =
      new ArrayList<NodeCreatorThread>();
  static {
    // Converts each configured position's alternate id to a MAC through the frame parser and
    // stores x, y and z as floats with a fourth element of 0; two positions with the same MAC
    // leave only the later one.
    if (initialCoord == null) {
      initialCoord = new Hashtable<MacAddress,float[]>();
      GatewayDocument.Gateway.NodePositions pos = AcsiServer.getGatewayCfg().getNodePositions();
      if (pos != null) {
        IJMSFrameParser frameFactory = DoryStateManager.getFrameParser();
        for (GatewayDocument.Gateway.NodePositions.NodePosition p : pos.getNodePositionList()) {
          MacAddress mac = frameFactory.getMac(p.getPosAlternateId());
          float[] coords = new float[4];
          coords[0] = (float) p.getPosX();
          coords[1] = (float) p.getPosY();
          coords[2] = (float) p.getPosZ();
          if (p.isSetIsAbsCoord() && p.getIsAbsCoord()) {
            coords[3] = 0;
          }
          else {
            coords[3] = 0;
          }
          initialCoord.put(mac, coords);
        }
      }
    }
  }
  /**
   * Null responses or devices are only logged; otherwise a creator thread for the device is
   * recorded and started.
   */
  protected void startSimpleNodeCreation(WSNResponse resp) {
    if (resp == null || resp.getDevice()== null) {
      LOGGER.error("response or subject node is null!!");
      return;
    }
    NodeCreatorThread th = new NodeCreatorThread(resp.getDevice());
    creatorThreads.add(th);
    th.start();
  }

  /**
   * Active discovery processes keyed by device alternate id; a plain HashMap, so callers must not
   * use it from several threads at once.
   */
  protected HashMap<String,DiscProcess> discProcesses = new HashMap<String,DiscProcess>();
 
  /**
   * Forwards a log-node or topology response to every unfinished creator thread and removes
   * finished or null entries; with a null or other response only the pruning happens. Example: for
   * an AcsiTopologyInfoRsp with threads [finished A, running B], A is removed and B receives
   * addTopoResp.
   */
  protected void manageRespWithCreationThreads(WSNResponse resp, boolean startThread) {
    boolean isLogNodeRsp = false;
    if (resp != null && resp instanceof AcsiLogNodeRsp) {
      isLogNodeRsp = true;
    }
    boolean isTopoRsp = false;
    if (resp != null && resp instanceof AcsiTopologyInfoRsp) {
      isTopoRsp = true;
    }

    synchronized (creatorThreads) {
      Iterator<NodeCreatorThread> iter = creatorThreads.iterator();
      while (iter.hasNext()) {
        NodeCreatorThread creatorTh = iter.next();
        // this removes finished threads
        if (creatorTh == null || creatorTh.isFinished()) {
          iter.remove();
        }
        else {
          if (isLogNodeRsp) {
            creatorTh.addLogNodeResp((AcsiLogNodeRsp) resp);
          }
          if (isTopoRsp) {
            creatorTh.addTopoResp((AcsiTopologyInfoRsp) resp);
          }
          if (startThread) {
            creatorTh.start();
          }
        }
      }
    }
  }

  /**
   * A new DiscProcess replaces any existing one for the same alternate id, so a repeated announce
   * restarts discovery of that device.
   */
  protected void manageDeviceAnnounce(WSNResponse newResp) {
    Device newNode = newResp.getDevice();
    if (newNode == null) {
      LOGGER.error("Null device received!!");
      return;
    }
    LOGGER.info("--- discovery announce received ---");
    LOGGER.info("new device address: {}",newNode.getAlternateId());
    LOGGER.info("new device protocols address.: {}",newNode.getProtocolAddress());
    LOGGER.info("It's a {}",newNode.getDeviceType());
    DiscProcess newProcess = new DiscProcess(newResp.getDevice());
    if (discProcesses.containsKey(newNode.getAlternateId())) { 
      discProcesses.remove(newNode.getAlternateId());
    }
    discProcesses.put(newNode.getAlternateId(),newProcess);
    newProcess.start();
  }

  /**
   * The response is handed to the device's process; once the process is complete it is removed,
   * and when it ended in error the device is also removed from the topology so its discovery can
   * begin again.
   */
  protected void manageLogNodeOrTopologyRsp(WSNResponse resp) {
    if (!coordReady.get()) {
      return;
    }

    Device node = resp.getDevice();
    if (node == null) {
      LOGGER.error("Null node for response:{}",resp);
      return;
    }
    LOGGER.info("check response of node:{}",node.getAlternateId());
    printDiscProcesses();
    if (discProcesses.containsKey(node.getAlternateId())) {
      DiscProcess proc = discProcesses.get(node.getAlternateId());
      if (proc == null) {
        LOGGER.error("Null discovery process for node:{}",node.getAlternateId());
        return;
      }
      proc.manage(resp,true);
      LOGGER.info("Finished to manage process. Checking for errors or completeness...");
      if (proc.isComplete()) {
        if (proc.isError()) {
          LOGGER.error("An error has been encountered while discovering node {}",node.getAlternateId());
          LOGGER.error("Try to restart the procedure from the beginning");
      	  IGatewayTopologyInternal topology = DoryStateManager.getTopologyService();
      	  topology.removeDevice(node.getAlternateId());

        }
        printDiscProcesses();
        LOGGER.info("Removing process...");
        discProcesses.remove(node.getAlternateId());
        LOGGER.info("Process removed");
        printDiscProcesses();
      }

    }
    else {
      LOGGER.warn("Cannot find discovery process for node:{}",node.getAlternateId());
    }
  }

  /**
   * Logs the alternate id plus complete and error flags of each active process.
   */
  protected void printDiscProcesses() {
    LOGGER.info("active discovery processes:");
    for (Map.Entry<String,DiscProcess> dp : discProcesses.entrySet()) {
      LOGGER.info("node:{};complete:{};error:{}",dp.getKey(),dp.getValue().isComplete(),
          discProcesses.get(dp.getKey()).isError());
    }
  }

  /**
   * Only warns when the cache holds more than 100 entries and never adds to it; returns the
   * response unless the argument is not a WSNResponse or is marked not to be visited, in which
   * case it returns null.
   */
  protected WSNResponse getRespFromObservable(Object arg) {
    if (responses.size() > 100) {
      LOGGER.error("possible memory leak inside DiscoveryManager: WSN responses cache exceeds 100 items");
    }
    LOGGER.debug("received response from observable...");
    if (arg instanceof WSNResponse) {
      WSNResponse resp = (WSNResponse)arg;
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(resp.toString());
      }
      if (!resp.isToBeVisited()) {
        // we don't even add it to the list of responses
        LOGGER.info("This response skips the discovery process...");
        return null;
      }

      return resp;
    }
    return null;
  }

  /**
   * Queue item for EventDispatcher, pairing a result flag with a node identifier.
   */
  private static class EventNotifDispatch {
  	boolean result;
  	NodeIdentifier nodeID;
  	EventNotifDispatch(boolean res,NodeIdentifier node) {
  		result = res;
  		nodeID = node;
  	}
  }

  private static class EventDispatcher extends
  AbstractRestartableThreadWithQueue<EventNotifDispatch> {

  	/**
  	 * This lock and singleton belong to the nested dispatcher and are separate from the outer
  	 * class's fields of the same name.
  	 */
  	private static Object synchSingleton = new Object();
  	private static EventDispatcher singleton = null;

  	public static EventDispatcher get() {
  		synchronized (synchSingleton) {
  			if (singleton == null) {
  				LOGGER.info("Creating {}...",EventDispatcher.class.getSimpleName());
  				singleton = new EventDispatcher();
  			}
  		}
  		return singleton;
  	}

  	@Override
  	public void run() {

  		EventNotifDispatch item = null;
  		// Takes queued items for as long as the base class's alive flag stays true.
  		while (this.alive) {

  			item = take();
  		}

  	}

		/**
		 * Supplies the shared keep-alive reference from DoryStateManager to the base thread class.
		 */
		protected AtomicReference<KeepAliveFactory> getKeepAlive() {
			return DoryStateManager.keepAlive;
		}

		/**
		 * Memory exhaustion is reported by DoryStateManager's utilities.
		 */
		protected boolean memoryExhausted() {
			return DoryStateManager.getUtils().memoryExhausted();
		}
  }


}
