/*
 * Validates ACSI calls against the gateway topology service and then does one of three things:
 * answers at once, edits topology records directly, or builds a WSNRequest. Built requests go
 * through enqueueReq to ACSIRequestManager, or to the command cache for delayed generic commands.
 * State lives in static fields that every instance shares: the initialized and shutdown flags, the
 * published CXF endpoint, the lazily created singleton, and one AtomicReference per OSGi service
 * reference, filled by the bind and unbind methods and read by static getters. Most network
 * operations answer ACSI_NOT_READY until wsnInitialize has run initDory, found the coordinator and
 * set the initialized flag. stopGateway closes the worker threads and clears those flags so a
 * later initialization starts from scratch. The class also keeps bootstrap record files under the
 * working directory and packs log files into a zip for download.
 */
package com.sap.iotservices.gateway.core;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.Converter;
import com.sap.iotservices.api.models.CustomProperty;
import com.sap.iotservices.api.models.TransactionPolicy;
import com.sap.iotservices.api.models.gateway.Command;
import com.sap.iotservices.api.models.gateway.CommandParameters;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.dataModel.IwsnDataModelFactory;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.devicevitality.IDeviceVitality;
import com.sap.iotservices.exceptions.AcsiException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.file.download.DownloadDescriptor;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.ACSIresponseTicket;
import com.sap.iotservices.gateway.coap.factory.ICoapFactory;
import com.sap.iotservices.gateway.commandcache.ICommandCache;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiScheduledTransactionRqst;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiSetReportingRqst;
import com.sap.iotservices.gateway.core.commands.GatewayCommand;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.core.hal.trigger.TriggerMediaComm;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.logging.DoryContentSentLogger;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerAsyncInternal;
import com.sap.iotservices.gateway.devicemanager.IDeviceManagerInternal;
import com.sap.iotservices.gateway.file.download.IGatewayFileDownload;
import com.sap.iotservices.gateway.interceptors.feed.IGatewayInterceptorFeed;
import com.sap.iotservices.gateway.properties.IGatewayProperties;
import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.gateway.response.manager.IResponseManager;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.utils.gencmd.GenCmdManager;
import com.sap.iotservices.gateway.utils.gencmd.GenCommandArg;
import com.sap.iotservices.gateway.utils.gencmd.IGenCmdFactory;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;
import com.sap.iotservices.inet.tcp.server.INioServerFactory;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServerFactory;
import com.sap.iotservices.inet.udp.server.IUdpServerFactory;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.keepaliveservice.IKeepAlive;
import com.sap.iotservices.keepaliveservice.KeepAliveFactory;
import com.sap.iotservices.network.WSNLink;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.PANidentifier;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.network.node.WSNNode;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.osgiutils.IOSGIUtils;
import com.sap.iotservices.system.IBrokerAdmin;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.systeminfo.Plat1Constants;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.endpoints.IAcsiDory;
import com.sap.iotservices.ws.endpoints.IRemoteBundleManager;
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.client.ClientProxyPubEndPoint;
import com.sap.iotservices.ws.utils.StringKeyValuePair;
import com.sap.iotservices.wsutils.IWSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;
import com.sap.iotservices.xsd.config.AmqDocument;
import com.sap.iotservices.xsd.config.Client;
import com.sap.iotservices.xsd.config.DataModelDocument;
import com.sap.iotservices.xsd.config.GatewayBundleDocument;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import javax.jws.WebMethod;
import javax.jws.WebService;

import org.apache.cxf.jaxws.EndpointImpl;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.osgi.service.component.annotations.ReferencePolicyOption;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;
import org.springframework.util.StringUtils;

/**
 * SOAP endpoint and OSGi component that keeps the gateway state and turns
 * ACSI calls into requests queued towards the M2M network.
 * 
 * Most methods only return an ACSIticket: the request is queued and executed
 * asynchronously, so the caller is not told when the action has been performed.
 */

@WebService(serviceName = "AcsiWrapperService", portName = "AcsiWrapperPort")
@Component(immediate=true, service=IAcsiDory.class)
public class DoryStateManager implements IAcsiDory,IPlat1Service{
	private final static String FRAGMENT_HOST_HEADER = "Fragment-Host";
	
	private final static String START = ":start,\\";
	private final static String START_EOF = "start";
	private final static String PLUGINS = "  plugins/";
	private final static String FOLDER_CONFIGURATION = "configuration";
	private final static String FOLDER_CONFIG = "config";
	private final static String CONFIG_INI = "config.ini";
	private final static String INSTALLED_SERVICES = "customservices.installed";

	private final static boolean SERVICE_ADD = true;
	private final static boolean SERVICE_REMOVE = false;

	public static final String NULL = "null";

	/**
	 * Holds the value passed to setStubID; stopGateway resets it to -1. getStubID computes its
	 * result from the topology gateway id instead of reading this field.
	 */
	private static AtomicInteger doryStubID = new AtomicInteger(0);

	/**
	 * Last stub id written to the stubid file by writeBootstrapID, -1 until then.
	 * updateBootstrapRecord reads the file through a local variable of the same name rather than
	 * through this field.
	 */
	private static int bootstrapID = -1;

	/**
	 * Coordinator PAN identifier stored by setPanID and printed by printNetworkInfo; it stays null
	 * until something sets it.
	 */
	private static PANidentifier panID;

	/**
	 * Set only by wsnInitialize, once the coordinator is known, and cleared by stopGateway. While
	 * it is false most ACSI operations answer ACSI_NOT_READY, getPriority returns normal priority
	 * and testWSNNode returns -1.
	 */
	private static AtomicBoolean initialized = new AtomicBoolean(false);
	static final Logger LOGGER = LoggerFactory.getLogger(DoryStateManager.class);

	/**
	 * Singleton returned by get(). initService overwrites it with the OSGi-activated instance, so
	 * from that point static callers and the component share one object.
	 */
	private static DoryStateManager stateManager;	
	
	private static Object synchSingleton= new Object(); 
	
	/**
	 * True only while stopGateway is running: it is set at the start of the locked block and
	 * cleared near its end, and restartDory also clears it before starting the server again.
	 * isDoryAborting exposes it to other components.
	 */
	private static AtomicBoolean shutdown = new AtomicBoolean(false);
	
	/**
	 * The single published CXF endpoint. A non-null value makes publishEndpoint return null
	 * without publishing; unpublishEndpoint stops it and sets it back to null so publishing can
	 * happen again.
	 */
	private static EndpointImpl eimpl=null;
	
	/**
	 * Descriptors for each publish attempt that got past publishEndPoint, created lazily on the
	 * first attempt. Entries stay even when their endpoint was not truly published, and doPublish
	 * logs an error for each such entry.
	 */
	private static List<IProxyPubEndPoint> publEndPointList =null;
	
	/**
	 * Static multiplier shared by all instances; setFastForwardFactor only accepts positive
	 * values, so it never drops below 1.
	 */
	private static int fastForwardFactor = 1;


	/**
	 * Starts at -1 and is returned as is by getCommunicationChannelTimeout.
	 */
	private long channelTimeout = -1L;


	protected static ArrayList<Bundle> bundles = new ArrayList<Bundle>();	
	
	private RemotingStrategy strategy = new RemotingStrategy();

	private static final int MAX_RETRIES = 100;
	
	
	/**
	 * Monitor shared by stopGateway and wsnInitialize so the two cannot run their critical
	 * sections together; wsnInitialize also waits on it while polling for the coordinator.
	 */
	private static Object initializedLock = new Object();

	private static final int EXECUTORS_SIZE = 10;
	/**
	 * Fixed pool of ten worker threads, created when the class is loaded and reachable by other
	 * classes through this public static field.
	 */
	public static final ExecutorService executors = Executors.newFixedThreadPool(EXECUTORS_SIZE);

	/**
	 * Read once per instance from a boolean VM argument. When true, publish() hands endpoint
	 * publishing to another thread so initDory can return without waiting for it.
	 */
	private boolean disconnectedModeEnabled = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableDisconnectedStartup);


	@Override
	public boolean probe(){
		return true;
	}
	
	/**
	 * Returns null, not the list, when an endpoint is already published, so a caller must read
	 * null as "nothing new was published". Otherwise it publishes one endpoint and appends one
	 * descriptor for it, even when CXF does not report the endpoint as published.
	 */
	@Override
	public List<IProxyPubEndPoint> publishEndpoint(){
		
		if (eimpl!=null)// already published
			return null;
		
		if (publEndPointList == null) {
			publEndPointList = new ArrayList<IProxyPubEndPoint>();
		}
		
		// Security, LAN usage and the broker client settings all come from the bound configuration
		// reader, which must therefore be bound before publishing.
		IConfigReader cfg = getConfig(); //Dory cfg
		boolean security = cfg.isSecurityActive();
		
		boolean useLanEndpoint = cfg.useLANendpoints();
		
		// The transport comes from the wsproto VM argument. "jms", in any letter case, is replaced
		// by a JMS URI built from the broker address, the stub id and the dory queue. Any other
		// non-empty value is used as given, and an unset or empty value falls back to http.
		String wsTransportProto = System.getProperty(VMArgName.wsproto.getProperty());
		Client amqCli = cfg.getActiveMQ().getConnectors().getClient();
		String connectionString = cfg.getActiveMQ().getConnectors().getClient().getConnectionString();
		
		if (wsTransportProto != null && wsTransportProto.length()>0){
			if (wsTransportProto.equalsIgnoreCase("jms")){
				wsTransportProto = getUtils().getJMSProto(getUtils().getBrokerAddr(connectionString), 
																getStubID(),IUtils.ws_over_jms_queues.dory_queue);
			}
		} else {
			// default to http
			wsTransportProto = "http";
		}
		
		String addr = wsTransportProto+"://"+getDoryIPAddress()+":"+getDoryTcpPort()+"/"+JettyServiceNames.AcsiDory+getStubID();
		LOGGER.debug("Publishing EndPoint ...");
		try{
			// The SOAP-over-JMS timeout from the broker client settings is boxed into a Long.
			// publishEndPoint may return null; the check below treats that like an endpoint that
			// is not published.
			eimpl = getUtils().publishEndPoint(this,addr,security,connectionString,getStubID(),IUtils.ws_over_jms_queues.dory_queue,
											  new Long(amqCli.getSoapOverJmsTmo()));
			boolean published=false;
			if(eimpl != null && eimpl.isPublished()){
				LOGGER.info("Endpoint has been published on "+ addr);
				published = true;
			} else {
				LOGGER.error("DoryStateManager: endpoint has NOT been properly published on "+addr+"; a null pointer is returned from the publishEndPoint");
			}
			
			IProxyPubEndPoint publEndPoint;              
			publEndPoint = new ClientProxyPubEndPoint(); //endpoint was created
			
			publEndPoint.setPublished(published);         // endpoint was really published
			// The descriptor records the service name, security and LAN flags, address, port and
			// platform id, so the receiver of the list can reach the endpoint without asking for
			// them again.
			publEndPoint.setServName(JettyServiceNames.AcsiDory.toString());
			publEndPoint.setSecurity(security);
			publEndPoint.setSoapEndPoint(true);
			publEndPoint.setLanEndPoint(useLanEndpoint);
			publEndPoint.setIpAddr(getDoryIPAddress());// Ip lan/wan
			
			publEndPoint.setPort(getDoryTcpPort());
			publEndPoint.setVelocityID(FilePathUtils.plat1ID);
			
			publEndPointList.add(publEndPoint);        // save endpoint into list independently 
			                                           // on being it truly published or not               
		}catch(RuntimeException e){
			// If publishEndPoint itself throws, eimpl keeps its previous null value and no
			// descriptor is added. The list is returned either way, so the caller sees only the
			// entries from earlier attempts.
			LOGGER.warn("Error publishing endpoint: " + e.getMessage(), e);
		}	
		return publEndPointList;
	}
	
	@Override
	public List<IProxyPubEndPoint> unpublishEndpoint(){
		// Stopping and nulling eimpl lets a later publishEndpoint publish again. The descriptor
		// list is emptied but kept, so the return value is that same empty list, or null if
		// publishing was never attempted.
		if (eimpl != null) {
			eimpl.stop();
			eimpl = null;
		}
		
		if(publEndPointList != null){
			publEndPointList.clear();
		}
		
		return publEndPointList;
	}
	
	
	public static boolean isInitialized(){
		return initialized.get();
	}

	public static boolean isDoryAborting(){
		return shutdown.get();
	}

	public IprotocolType getWSNType() {
		// Looks the protocol up by the technology name in the gateway configuration;
		// getWSNTypeCode and printNetworkInfo both build on this result.
		return IprotocolType.ProtocolTypeRepository.getByName(AcsiServer.getGatewayCfg().getTechnology()); 
	}
	
	/**
	 * A null or empty gateway id gives 0. Any other value must parse as an int, otherwise the
	 * NumberFormatException reaches the caller.
	 */
	public static int getStubID(){
		String gwId = getTopologyService().getGatewayId();
		if (Plat1CommonUtils.isNullOrEmpty(gwId)) {
			return 0;
		} else {
			return Integer.parseInt(gwId);
		}
	}

	public static void setStubID(int networkID) {
		doryStubID.set(networkID);
	}

	/**
	 * Creates the instance lazily inside synchSingleton, so concurrent first calls build only one
	 * object.
	 */
	public static DoryStateManager get() {
		synchronized (synchSingleton) {
			if (stateManager == null) {
                LOGGER.info("Creating state manager...");
				stateManager = new DoryStateManager();
			}
		}
		return stateManager;
	}
	
	public static PANidentifier getPanID() {
		return panID;
	}
	
	public static void setPanID(PANidentifier panID) {
		DoryStateManager.panID = panID;
	}
	
	/**
	 * Runs only when no shutdown is already in progress, and holds initializedLock so it cannot
	 * overlap the locked part of wsnInitialize. The endpoint is unpublished first so new ACSI
	 * calls stop arriving, then scheduled transactions are cancelled, then the component threads
	 * close, then the IPC pipe. The flags are reset last.
	 */
	public static void stopGateway() {
		if(!DoryStateManager.shutdown.get()){
			synchronized(DoryStateManager.initializedLock){
		        DoryStateManager.shutdown.set(true);
		        LOGGER.info("\n\n");
		        LOGGER.info("=========================================================");
                LOGGER.info("|                       SHUTDOWN                         |");
                LOGGER.info("=========================================================\n");
		        DoryStateManager.get().unpublishEndpoint();

	            try {
	                // A failure while cancelling scheduled transactions is logged with a FATAL
	                // marker, but the rest of the shutdown still runs.
	                AcsiScheduledTransactionRqst.cancelAll();
	            }
	            catch (RuntimeException e){
	            	Marker fatal = MarkerFactory.getMarker("FATAL");
	            	LOGGER.error(fatal, 
	            			"ERROR in AcsiScheduledTransactionRqst.cancelAll(), cannot stop the transaction");
	            }

		        // This loop body runs exactly once. The try/catch around it means a
		        // RuntimeException from one closeThread call skips the remaining components in the
		        // list; so does the failed initialization of a manager first touched here, when a
		        // refused start aborts before the protocol's factory exists.
		        for (int i =1; i > 0; i--){
		            try {
		                if( GatewayMediaComm.get()!=null) {
		                    GatewayMediaComm.get().closeThread();
		                }
		                
		                if( NodesVitality.get()!=null) {
		                	NodesVitality.get().shutdown();
		                }

		                if(TriggerMediaComm.get() != null) {
		                    TriggerMediaComm.get().closeThread();
		                }

		                if(ACSIRequestManager.get() !=null) {
		                    ACSIRequestManager.get().closeThread();
		                }

		                if (ACSIResponseSender.get() !=null) {
		                    ACSIResponseSender.get().closeThread();
		                }

		                if (FramePriorityDispatcher.get()!=null) {
		                    FramePriorityDispatcher.get().closeThread();
		                }

		                if (DiscoveryManager.get() != null) {
		                    DiscoveryManager.get().closeThread();
		                }

		                if( ACSIResponseManager.get() !=null) {
		                    // Of the components closed here, only the response manager receives a
		                    // flag with its closeThread call.
		                    ACSIResponseManager.get().closeThread(true);
		                }
		               
		            }catch(RuntimeException | ExceptionInInitializerError ex ){
		                LOGGER.warn(ex.getMessage(),ex);
		            }
		        }

		        ThreadGroup rootGroup;
		        ThreadGroup parentGroup;

		        // Climbs from the current thread's group to the root group so the enumeration
		        // below lists the live threads of the whole JVM.
		        rootGroup = Thread.currentThread().getThreadGroup();
		        while( (parentGroup = rootGroup.getParent()) != null )
		            rootGroup = parentGroup;

		        // activeCount is only an estimate. When enumerate fills the array exactly, more
		        // threads may exist, so the array doubles and enumeration repeats. For example, an
		        // estimate of 40 that yields 40 entries is retried with 80 slots, and this
		        // continues until fewer entries than slots come back.
		        Thread[] threads =
		                new Thread[rootGroup.activeCount()];
		        while( rootGroup.enumerate( threads, true ) == threads.length )
		            threads = new Thread[ threads.length * 2 ];

				LOGGER.info("============= List of dangling threads ===============");
				// Unused slots are null and the stopping thread itself is skipped. The listing
				// only logs the threads that are still alive; none of them is stopped here.
				for (Thread tt : threads ) {
					if ( tt != null && tt != Thread.currentThread() ) {
						LOGGER.info("dangling thread: "+tt);
					}
				}
				getSIPC().ipcClosePipe();
		        // Clears shutdown, initialized, the starter's started flag, threadStarted and the
		        // stub id, so initDory and wsnInitialize can run a full start again in the same
		        // JVM.
		        DoryStateManager.shutdown.set(false);
		        //RESET STATUS (for next initialization)
		        DoryStateManager.initialized.set(false);
		        GatewayStarter.resetStarted();
		        DoryStateManager.threadStarted.set(false);
		        DoryStateManager.doryStubID.set(-1);
		        LOGGER.info("\n\n\n\n");
		        LOGGER.info("=========================================================");
                LOGGER.info("|                 GATEWAY HAS BEEN STOPPED              |");
                LOGGER.info("=========================================================\n\n\n\n");
			}
		}		
	}
	
	/**
	 * Shared last step of the request-building methods. A null request, which getWSNRequest yields
	 * when it has no request of the asked type, becomes NOT_SUPPORTED, and a request whose
	 * checkInput fails becomes BAD_ARGS before anything is queued.
	 */
	protected ACSIticket enqueueReq(WSNRequest req)
	{
		if (req == null) {
			LOGGER.error("Cannot create request");
			return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - enqueueReq: request to M2M network is null, maybe the current request is not supported in Dory...");
		}
			
		
		LOGGER.info("Enqueuing request:"+req);
		if (req.checkInput() == false) {
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - enqueueReq: inputs check failed...");
		}
			
		long ticket = -1;
		
		// The media name is upper-cased with Locale.ROOT so the comparison does not depend on the
		// default locale's case rules. With TEXTFILE media nothing is queued, and the caller still
		// gets SUCCESS with ticket -1.
		boolean textfileMedia = getConfig().getGatewayMedia(FilePathUtils.DORY_VER).toUpperCase(Locale.ROOT).equals("TEXTFILE");
		
		if (! textfileMedia) {
			// The returned ticket is the request's sequence number, taken before the request is
			// handed on.
			ticket = req.getSequenceNum();
            // Delayed requests bypass the request manager and go to the command cache wrapped in a
            // GatewayCommand. Only generic commands may be delayed; any other delayed request is
            // rejected as BAD_ARGS.
            if (req.isDelayedEnqueueing()) {
            	if (!(req instanceof AcsiGenCommandRqst)) {
            		return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - enqueueReq: inputs check failed...");
            	}
            	getCommandCache().addRequest(new GatewayCommand((AcsiGenCommandRqst)req));
            }
            else {
				ACSIRequestManager.addRequest(req);
				LOGGER.info("Request enqueued with ticket:"+ticket);
            }
		}

		return new ACSIticket(ACSIreturnCodes.SUCCESS,ticket);
	}

	@Override
	public boolean isAlive() {
		return true;
	}
	
	@Override
	public ACSIticket bind(NodeIdentifier nodeID, Hashtable<Integer, Tsap> objectIDLows) throws AcsiException {
        return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - bind: not supported!");
	}
	
	/**
	 * Builds a GatewayDevice and passes it, with its sensors and parent address, to a
	 * DeviceCreator that runs synchronously. The returned identifier carries the MAC from the
	 * start and gains the network address only after the device is found in topology with a
	 * protocol address.
	 */
	private ACSIresponseTicket<NodeIdentifier> doCreateDevice(String deviceAddress, String name, List<Sensor> sensors, 
			WSNNodeType nodeType, NodeIdentifier parentNodeId, Map<String, String> properties,String deviceId, String tenantId) throws AcsiException{

		// A null address, which createDevice lets through only for VIRTUAL nodes, is answered with
		// BAD_ARGS and no node identifier.
		if (deviceAddress == null)
		{
			LOGGER.warn("createNode: null device address");
			return new ACSIresponseTicket<NodeIdentifier>(new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - createNode: device address"), null);
		}

		MacAddress mac = getFrameParser().getMac(deviceAddress);
		// The topology gateway id must be numeric here, because parseInt throws on anything else,
		// an empty id included.
		NodeIdentifier toReturn = getFrameParser().getNodeID(mac, null,Integer.parseInt(getTopologyService().getGatewayId()));
		
		if (nodeType == null)
		{
			LOGGER.warn("createNode: null node type");
			return new ACSIresponseTicket<NodeIdentifier>(new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - createNode: node type is null"), toReturn);
		}

		// Readiness is checked after the identifier is built, so even an ACSI_NOT_READY answer
		// carries the MAC-based identifier.
		if (initialized.get() == false)
			return new ACSIresponseTicket<NodeIdentifier>(new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,"[ERROR] - createNode: Gateway is not started yet, try later..."), toReturn);

		GatewayDevice device = new GatewayDevice();
		// The physical address becomes the device's alternate id, which is the key the topology
		// lookups below use.
		device.setAlternateId(deviceAddress);
		device.setName(name);
		device.setProperties(properties);
		
		// The topology device type is derived from the ACSI node type.
		DeviceType type = DeviceType.fromNodeType(nodeType);
		
		device.setDeviceType(type);

		// Device id and tenant id are set only when given, so null leaves the GatewayDevice
		// defaults in place.
		if (deviceId!=null){
			device.setId(deviceId);
		}
		if (tenantId!=null){
			device.setTenantId(tenantId);
		}
		
		String parentAddress = null;
		// Only a parent whose MAC is defined contributes a parent address; otherwise the creator
		// receives null.
		if(parentNodeId != null && parentNodeId.isMacDefined()){
			parentAddress =parentNodeId.getMACaddress().toString();
		}
		
		// sensors without a device inherit the new device address
		if (sensors != null) {
			for (Sensor sensor : sensors) {
				if (sensor.getDeviceAlternateId() == null) {
					sensor.setDeviceAlternateId(deviceAddress);
				}
			}
		}

		DeviceCreator creator = new DeviceCreator(device, sensors, parentAddress);
		// Synchronous creation ensures that the topology lookup after createNode can already see
		// the new device.
		creator.setCreateAsync(false);
		
		// For an address already in topology only the sensor part runs, so repeating a create call
		// adds sensors to the existing device instead of failing.
		if(getTopologyService().exists(deviceAddress))
		{
			LOGGER.info("CreateNode: device " + deviceAddress + " already exists, trying to add new sensors");
			creator.setCreateDevice(false);
		}

		boolean success = false;
		try {
			// Any exception from creation is logged and handled exactly like a false result.
			success = creator.createNode();
		} catch(Exception e){
			LOGGER.error("Exception raised during device creation: " + e.getMessage(), e);
		}
		
		if (!success)
		{
			LOGGER.error("CreateNode: cannot create device with address "+ deviceAddress);
			return new ACSIresponseTicket<NodeIdentifier>(new ACSIticket(ACSIreturnCodes.GENERIC_ERROR,"[ERROR] - createNode: parameters were correct but an unexpected error prevented Gateway to create the device"), toReturn);
		}
			
		// The device is read back to get its stored protocol address. When that address is null
		// the answer is still SUCCESS, but the identifier stays MAC-only.
		Device createdDev = getTopologyService().getDevice(deviceAddress);
		if (null != createdDev){
			String nsapStr = createdDev.getProtocolAddress();
			if (nsapStr != null){
			NwkAddress nsap = getFrameParser().getNsap(createdDev.getProtocolAddress());
				toReturn = getFrameParser().getNodeID(mac, nsap,Integer.parseInt(getTopologyService().getGatewayId()));
			} else {
				LOGGER.warn("Created node with invalid protocolAddress");
			}
			return new ACSIresponseTicket<NodeIdentifier>(new ACSIticket(ACSIreturnCodes.SUCCESS),toReturn);
		}
		// Reached when creation reported success but the topology has no device under that
		// address.
		return new ACSIresponseTicket<NodeIdentifier>(new ACSIticket(ACSIreturnCodes.GENERIC_ERROR,"[ERROR] - createNode: node was created successfully but cannot be found in topology"), toReturn);
	}

	
	/**
	 * Same as createDevice with no custom properties, device id or tenant id.
	 */
	@Override
	public ACSIresponseTicket<NodeIdentifier> addNode(String physicalAddress, String name, List<Sensor> sensors, WSNNodeType nodeType, NodeIdentifier parentNodeID) throws AcsiException{
		
		return createDevice(physicalAddress, name, sensors, nodeType, parentNodeID, null, null,null);
	}
	
	/**
	 * Same as createDevice with no device id or tenant id.
	 */
	@Override
	public ACSIresponseTicket<NodeIdentifier> addDevice(String physicalAddress, String name, List<Sensor> sensors, WSNNodeType nodeType, NodeIdentifier parentNodeID, CustomProperty[] customProperties) throws AcsiException{
		return createDevice(physicalAddress, name, sensors, nodeType, parentNodeID, customProperties, null, null);
	}

	/**
	 * Validates the address before anything else: null is allowed only for VIRTUAL nodes, and a
	 * non-null value must pass validatePhysicalAddress. Both failures throw AcsiException instead
	 * of returning a ticket.
	 */
	@Override
	public ACSIresponseTicket<NodeIdentifier> createDevice(String physicalAddress, String name, List<Sensor> sensors,
															  WSNNodeType nodeType, NodeIdentifier parentNodeID,
															  CustomProperty[] customProperties, String deviceId,
															  String tenantId) throws AcsiException{
		  
		if (physicalAddress==null && nodeType != WSNNodeType.VIRTUAL)
		{
			throw new AcsiException("physicalAddress may be not null for this WSNNodeType");
		}
		
		if (physicalAddress!=null && !Plat1CommonUtils.validatePhysicalAddress(physicalAddress)){
			throw new AcsiException("Invalid physicalAddress: "+physicalAddress);
		}
		   // Default ln
		List<Sensor> defaultSensors = ProtocolAbstractFactory.get().getWSNaspects().getProvisioningDefaultLogNodes();
		if(defaultSensors != null){	
			// The protocol's default sensors are appended to the caller's list, which mutates it.
			// A null sensors list is replaced by a new list holding only the defaults.
			if (sensors == null) {
				sensors = new ArrayList<Sensor>();
			}
			sensors.addAll(defaultSensors);
		}
		
		Map<String, String> properties = null;
	    // Custom properties
		if (customProperties != null && customProperties.length > 0) {
			properties = Arrays.stream(customProperties)
					.filter(customProperty -> customProperty.getKey() != null && customProperty.getValue() != null)
					.collect(Collectors.toMap(CustomProperty::getKey, CustomProperty::getValue, (p1, p2) -> p1, LinkedHashMap::new));
		}
		
		return doCreateDevice(physicalAddress, name, sensors, nodeType, parentNodeID, properties, deviceId, tenantId);
		
	}

	
	/**
	 * Checks run in this order: readiness, null arguments, device existence, busy flag, request
	 * creation, then TSAP. The first failure decides the ticket, and nothing is queued.
	 */
	@Override
	public ACSIticket dataRequest(NodeIdentifier nodeID, List<String> configAddresses) throws AcsiException
	{
		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,"[ERROR] - dataRequest: Gateway is not started yet, try later...");

		if(nodeID == null || configAddresses == null){
			if (nodeID == null) {
				LOGGER.warn("dataRequest: null node ID");
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - dataRequest: cannot accept a null node ID!");
			}else{
				LOGGER.warn("dataRequest: null config Addresses");
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - dataRequest: cannot accept a null config Addresses list!");
			}
		}
		
		// Topology is keyed by the MAC address string; every lookup in this class converts the
		// node identifier's MAC the same way.
		String deviceAddress = nodeID.getMACaddress().toString();
		
		if (!getTopologyService().exists(deviceAddress))
		{
			LOGGER.warn("Cannot find node " + nodeID);
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - dataRequest: node %s is not in Dory",deviceAddress));
		}
		
		GatewayDevice device = getTopologyService().getDevice(nodeID.getMACaddress().toString());
		// A busy device refuses new requests with ACSI_BUSY instead of queueing them behind the
		// current one.
		if (device.isBusy())
		{
			LOGGER.error("dataRequest: node is busy");
    		return new ACSIticket(ACSIreturnCodes.ACSI_BUSY,"[ERROR] - dataRequest: the node is currently busy, try later...");
		}

		WSNRequest req = WSNRequest.getWSNRequest(WSNRequestType.DATA_REPORT,device);
		AcsiDataRqst dataReq = (AcsiDataRqst)req;
		if (req!=null && dataReq!=null)
		{
			// The config addresses become the object ids the data report asks for.
			dataReq.setObjIds(configAddresses);
			if (nodeID.isTsapDefined())
			{
				dataReq.setTsap(nodeID.getTSAP());
	    		return enqueueReq(req);
			}
			else
			{
				LOGGER.warn("dataRequest: TSAP not defined in input " + nodeID);
	    		return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - dataRequest: TSAP not defined in " + nodeID);	
			}
		}
		else
		{
			LOGGER.error("dataRequest: cannot create Data request");
	    	return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - dataRequest: not supported!");
		}
	}

	/**
	 * Handles both reads and commands, and requires nodeID, capabilityAlternateId, arguments and
	 * dataType to be non-null; arguments may be empty. When the protocol has no data report
	 * request, a read falls back to a generic command.
	 */
	@Override
	public ACSIticket genericCommand(NodeIdentifier nodeID, String capabilityAlternateId, String arguments, boolean isReadRequest, boolean needsAck, WSNdataType dataType) throws AcsiException {

		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,"[ERROR] - genericCommand: Gateway is not started yet, try later...");

		if  (nodeID == null || capabilityAlternateId == null || arguments == null || dataType==null) {
			if(nodeID == null){
				LOGGER.warn("genericCommand: null node ID");
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - genericCommand: null node ID");
			}else if(capabilityAlternateId == null){
				LOGGER.warn("genericCommand: null capabilityAlternateId");
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - genericCommand: null capabilityAlternateId");
			}else if(arguments == null){
				LOGGER.warn("genericCommand: null arguments");
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - genericCommand: null arguments");
			}else{
				LOGGER.warn("genericCommand: null dataType");
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - genericCommand: null dataType");
			}
        }

        String deviceAlternateId = nodeID.getMACaddress().toString();

		if (! getTopologyService().exists(deviceAlternateId))
		{
			LOGGER.warn("genericCommand: cannot find node " + nodeID);
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - genericCommand: cannot find node " + nodeID);
		}
		
		GatewayDevice device = getTopologyService().getDevice(deviceAlternateId);
		if (device.isBusy())
		{
			return new ACSIticket(ACSIreturnCodes.ACSI_BUSY,"[ERROR] - genericCommand: the node is currently busy, try later...");
		}

		WSNRequest req=null;
		// A read becomes a DATA_REPORT with an empty object list and an optional TSAP;
		// capabilityAlternateId, arguments and dataType are checked but not put into it.
		if (isReadRequest){
			req = WSNRequest.getWSNRequest(WSNRequestType.DATA_REPORT,device);
		}
		
		if (req!=null){
			AcsiDataRqst dataReq = (AcsiDataRqst)req;
			ArrayList<String> objIds = new ArrayList<>();
			dataReq.setObjIds(objIds);
			
			if (nodeID.isTsapDefined())
			{
				dataReq.setTsap(nodeID.getTSAP());
			}
		}	
		else{
			// Reached for commands, and for reads whose protocol gave no DATA_REPORT request;
			// either way a GENERIC_COMMAND is built.
			req = WSNRequest.getWSNRequest(WSNRequestType.GENERIC_COMMAND,device);
			if (req == null)
			{
				LOGGER.error("genericCommand: cannot create Generic Command request");
		    	return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - genericCommand: cannot create the specified Generic Command request");
			}
			AcsiGenCommandRqst commandRqst = AcsiGenCommandRqst.class.cast(req);
			commandRqst.setNeedAck(needsAck);
			commandRqst.setDataType(dataType);
			// Empty arguments are replaced by the factory's default argument text built from no
			// arguments, so the parse below never receives an empty string.
			if (arguments.isEmpty())
				arguments = getGenCmd().createGenCommand(null);
			try {
				// Parsing may throw InstantiationException, which is reported as BAD_ARGS. Both
				// the parsed manager and the raw text are stored on the request.
				commandRqst.setArgs(getGenCmd(arguments),arguments);
			} catch (InstantiationException e) {
				LOGGER.error("genericCommand: cannot parse arguments due to "+e);
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - genericCommand: cannot parse the specified arguments due to "+e);
			}
			// Without a TSAP the command carries no sensor address.
			if (nodeID.isTsapDefined())
			{
				commandRqst.setSensorAddress(nodeID.getTSAP().toString());
			}
			// The capability alternate id becomes the config address; the interceptor Command is
			// built from it, the device alternate id and the sensor address.
			commandRqst.setConfigAddr(capabilityAlternateId);
			
			// Interceptors run only when the feed service is bound and has at least one
			// interceptor for the generic-command pointcut. An empty ticket list from them means
			// the possibly rewritten command is queued as usual; a non-empty one ends the call
			// with its first ticket.
			if (getInterceptorsFeed() != null) {
				if (getInterceptorsFeed().anyInterceptorForPointcut(IoTServicesPointcut.GATEWAY_GENERIC_COMMAND.name())) {
					List<ACSIticket> acsitickets = this.manageCommandWithInterceptor(commandRqst);
					if (!acsitickets.isEmpty()) {
						return acsitickets.get(0);
					}
				}
			}
		}
		return this.enqueueReq(req);
	}

	/**
	 * Passes a one-element Command list to the interceptors, which receive the list itself and can
	 * edit it in place.
	 */
	protected List<ACSIticket> manageCommandWithInterceptor(AcsiGenCommandRqst commandRequest) {
		List<Command> commandList = new ArrayList<Command>();
		Command command = new Command(commandRequest.getDevice().getAlternateId(), commandRequest.getSensorAddress(), commandRequest.getConfigAddr(), commandRequest.getArgs().getArgs());
		commandList.add(command);

		getInterceptorsFeed().feedInterceptor(IoTServicesPointcut.GATEWAY_GENERIC_COMMAND.name(), new Object[] {commandList});
		// An emptied list cancels sending: the answer is SUCCESS with ticket -1 and nothing is
		// queued.
		if (commandList.isEmpty()) {
			LOGGER.info("genericCommand: Interceptor did change command list value, commands will not be sent for device {}", commandRequest.getDevice().getAlternateId());
			return Arrays.asList(new ACSIticket(ACSIreturnCodes.SUCCESS, -1L));
		}

		// Each remaining entry, null entries included, goes through refreshArgumentForCommand.
		// Successful refreshes return null and are filtered out, so the result holds only tickets
		// that stop the send. An empty result tells genericCommand to queue the request with its
		// refreshed arguments.
		return commandList.stream()
				.map(commandToRefresh -> refreshArgumentForCommand(commandRequest, commandToRefresh))
				.filter(Objects::nonNull)
				.collect(Collectors.toList());
	}

	/**
	 * Rebuilds the request arguments from the command's parameters. A null return is the success
	 * result and means "send with these arguments"; any ticket returned means the command is not
	 * sent.
	 */
	protected ACSIticket refreshArgumentForCommand(AcsiGenCommandRqst commandRqst, Command command) {
		ACSIticket acsiticket = null;
		if (command == null) {
			LOGGER.info("Command removed from the interceptor, hence not forwarded to the device {}", commandRqst.getDevice().getAlternateId());
			// A command the interceptor nulled out is reported as SUCCESS with ticket -1, so the
			// caller sees no error although nothing reaches the device.
			long ticket = -1;
			return new ACSIticket(ACSIreturnCodes.SUCCESS, ticket);
		}
		List<GenCommandArg> genCommandArgs = new ArrayList<GenCommandArg>();
		// Only parameters that pass addIfNotNull become arguments.
		command.getCommandParameters().forEach((k, v) -> addIfNotNull(genCommandArgs, k, v));
		String argumentsFromCommand = null;
		// If no parameter survives, nothing is sent and the answer is SUCCESS with ticket -1.
		if (genCommandArgs.isEmpty()) {
			LOGGER.info("All the command's arguments have been removed from the interceptor, hence the command will be not forwarded to the device {}", commandRqst.getDevice().getAlternateId());
			long ticket = -1;
			return new ACSIticket(ACSIreturnCodes.SUCCESS, ticket);
		}
		// The surviving parameters are turned back into argument text and parsed again, replacing
		// the arguments genericCommand set earlier on the same request.
		argumentsFromCommand = getGenCmd().createGenCommand(genCommandArgs);
		try {
			commandRqst.setArgs(getGenCmd(argumentsFromCommand),argumentsFromCommand);
		} catch (InstantiationException e) {
			LOGGER.error("Invalid command's arguments on device {}, due to {}", commandRqst.getDevice().getAlternateId(), e.getMessage());
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - genericCommand: cannot parse the specified arguments due to "+e);
		}
		return acsiticket;
	}

	/**
	 * Adds a parameter only when its name and map key both have text and match ignoring case, its
	 * value has text and its type is set. For example, key "speed" with name "Speed", value "10"
	 * and type "int" is added; the same entry with value "" or name "rate" is skipped.
	 */
	private void addIfNotNull(List<GenCommandArg> genCommandArgs, String key, CommandParameters v) {
		String name = v.getName();
		String value = v.getValue();
		String type = v.getType();
		if (StringUtils.hasText(name) && StringUtils.hasText(key) && name.equalsIgnoreCase(key) && StringUtils.hasText(value) && type != null) {
			genCommandArgs.add(new GenCommandArg(key, type, value));
		}
	}

	/**
	 * SUCCESS only means the download service accepted the descriptor; any exception it throws is
	 * reported as BAD_ARGS.
	 */
	@Override
	public ACSIticket downloadFile(DownloadDescriptor descriptor) throws AcsiException {

		// hand the download request over to the file download service
		try {
			getFileDownloadService().download(descriptor);
		}catch (Exception e){
			LOGGER.error("Cannot start download with descriptor {} due to {}", descriptor, e.getMessage(), e);
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - invalid descriptor");
		}
		return new ACSIticket(ACSIreturnCodes.SUCCESS, "Download request submitted");
	}

    @Override
    public ACSIticket networkDeny(List<NodeIdentifier> nodes) throws AcsiException {
        return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - networkDeny is not supported");
    }

	@Override
	public ACSIticket getChannels()
	{
		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,"[ERROR] - getChannels: Gateway is not started yet, try later...");

		// The channel request is built with no device. If the protocol has no such request,
		// enqueueReq answers NOT_SUPPORTED.
		WSNRequest req = WSNRequest.getWSNRequest(WSNRequestType.GET_CHANNEL_RQST,null);
		return enqueueReq(req);
	}
	
	@Override
	public String getDoryIPAddress() {
		return AcsiServer.getGatewayIPaddress();
	}

	@Override
	@Deprecated
	public List<WSNNode> getDoryNodes() throws AcsiException
	{
		return new ArrayList<WSNNode>();
	}

	/**
	 * Returns an empty WSNNode for an unknown device, not null or an exception. For a known device
	 * the identifier is rebuilt from the stored alternate id and protocol address and keeps the
	 * caller's network id; the online flag is copied as well.
	 */
	@Override
	public WSNNode getDoryNode(NodeIdentifier nodeID) throws AcsiException
	{
		WSNNode node = new WSNNode();
		GatewayDevice device = getTopologyService().getDevice(nodeID.getMACaddress().getAddr());
		if (device != null) {
			NodeIdentifier nodeIdentifier = new JMSFrameParser().getNodeID(new JMSFrameParser().getMac(device.getAlternateId()), new JMSFrameParser().getNsap(device.getProtocolAddress()), null,nodeID.getNetworkId());
			node.setNodeID(nodeIdentifier);	
			node.setOnline(device.isOnline());
		}
		return node;
	}

	@Override
	@Deprecated
	public List<WSNLink> getDoryLinksForNode(NodeIdentifier nodeID) throws AcsiException
	{
		return new ArrayList<WSNLink>();
	}

	@Override
	@Deprecated
	public List<WSNLink> getDoryLinks() throws AcsiException
	{
		return new ArrayList<WSNLink>();
	}

	/**
	 * Returns an empty list when the properties service is not bound.
	 */
	@Override
	public List<StringKeyValuePair> getDoryProperties() throws AcsiException 
	{
		LinkedList<StringKeyValuePair> arg = new LinkedList<StringKeyValuePair>();
		if ( getPropertiesService() != null )
		{
			Properties props = getPropertiesService().getGatewayProperties();
			if ( props != null ) {
				// convert Properties to StringKeyValueList, skipping keys starting with "@"
				Iterator<Object> kiter = props.keySet().iterator();
				// Only String keys with String values are copied, and keys beginning with "@" are
				// left out. The order follows the Properties key set, which has no defined order.
				while ( kiter.hasNext() ) {
					Object o = kiter.next();
					if ( o instanceof String ) {
						Object val = props.get(o);
						if ( val instanceof String ) {
							String key = (String)o;
							if (!key.startsWith("@"))
								arg.add(new StringKeyValuePair ((String)o, (String)val));
						}
					}
				}
			}
		}
		return arg;
	}

	@Override
	public int getDoryTcpPort() {
		return AcsiServer.getGatewayTcpPort();
	}

	@Override
    public ACSIticket getPowerStatus(NodeIdentifier nodeID) throws AcsiException{
		return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED);
	}

	/**
	 * Before initialization it returns normal priority without reading the argument. After
	 * initialization, a null or unknown node throws AcsiException.
	 */
	@Override
	public priorityCode getPriority(NodeIdentifier nodeID) throws AcsiException
	{		
		if (initialized.get() == false)
			return priorityCode.ipcMsgPrio_Normal;

		if (nodeID == null)
			throw new AcsiException("Null node ID");

		IGatewayTopologyInternal topology = getTopologyService();
		GatewayDevice node = topology.getDevice(nodeID.getMACaddress().toString());
		
		if (node == null)
			throw new AcsiException("Cannot find node " + nodeID);
		
		return node.getPriority();
	}

	@Override
	@Deprecated
	public List<WSNLink> getTopology() throws AcsiException
	{
		return new ArrayList<WSNLink>();
	}

	@Override
	public ACSIticket getTopologyMap() {
		return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED);
	}

	@Override
	public short getWSNTypeCode() {
		return getWSNType().getProtocolCode();
	}

	/**
	 * Initializes the gateway and publishes its endpoints
	 */	
    @WebMethod(exclude = true)
	@Override
	public synchronized int initDory() {
		// Returns -1 once initialized. Otherwise it starts the gateway through GatewayStarter,
		// publishes the endpoint and returns the stub id from the starter. It never sets the
		// initialized flag; wsnInitialize does that.
		if (initialized.get()) {
			return -1;
		}
		GatewayStarter starter = new GatewayStarter();
		int stubID = starter.init();
		publish();

		WSNAspects asp = ProtocolAbstractFactory.get().getWSNaspects();
		// For protocols that need a delayed HAL startup, the media link is started only after
		// publishing has begun.
		if (asp.needHALDelayedStartup())
		{
			GatewayStarter.startGatewayMediaComm();
		}
		return stubID;
	}

	/**
	 * In disconnected mode publishing runs through CompletableFuture.runAsync on the common pool,
	 * and its outcome is not awaited, so initDory returns before the endpoint is up.
	 */
	private void publish() {
		if (disconnectedModeEnabled) {
			CompletableFuture.runAsync(this::doPublish);
		} else {
			doPublish();
		}
	}

	/**
	 * A null list means an endpoint was already published, so nothing is checked. Otherwise each
	 * descriptor that is not published logs an error, including descriptors left from earlier
	 * attempts.
	 */
	private void doPublish() {
		List<IProxyPubEndPoint> gatewayEndPoints = publishEndpoint();
		if(gatewayEndPoints != null){
			Iterator<IProxyPubEndPoint> iter = gatewayEndPoints.iterator();
			while(iter.hasNext()){
				if(!iter.next().isPublished()){
					LOGGER.error("One of the IoT Gateway endpoints has not been published correctly");
				}
			}
		}
		
	}

	@Override
	public ACSIticket linkQuality(NodeIdentifier nodeID) throws AcsiException {
		return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED);
	}

	@Override
	public ACSIticket ping(NodeIdentifier nodeID) throws AcsiException
	{
		return ping(nodeID, true); //All ping with the original method are supposed to publish result
	}

	/**
	 * The publish flag marks the request publishable before it is queued. Unlike most operations
	 * here, the null check comes before the readiness check, so a null node is BAD_ARGS even
	 * before initialization.
	 */
	public ACSIticket ping(NodeIdentifier nodeID, boolean publish) throws AcsiException
	{	
		if( nodeID == null || nodeID.getMACaddress() == null){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - ping: cannot accept a null node ID!");
		}
		
		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,"[ERROR] - ping: Gateway is not started yet, try later...");

		IGatewayTopologyInternal topology = getTopologyService();
		if (!topology.exists(nodeID.getMACaddress().toString()))
		{
			LOGGER.warn("ping: cannot find node " + nodeID);
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - ping: cannot find node " + nodeID);
		}
		
		GatewayDevice device = topology.getDevice(nodeID.getMACaddress().toString());
		if (device.isBusy())
		{
    		return new ACSIticket(ACSIreturnCodes.ACSI_BUSY,"[ERROR] - ping: the node is currently busy, try later...");
		}
		
		WSNRequest req = WSNRequest.getWSNRequest(WSNRequestType.PING_RQST,device);
		if (req == null)
		{
			LOGGER.error("Cannot create Ping request");
	    	return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - ping is not supported");
		}

		// Only requests marked here are publishable; the single-argument ping always sets the
		// mark.
		if(publish) req.setPublishable();
		return enqueueReq(req);
	}


	/**
	 * The coordinator can never be removed. When the protocol has no delete request and
	 * forceDelete is set, the gateway builds a delete response itself and processes it
	 * synchronously, so the topology drops the device anyway.
	 */
	@Override
	public ACSIticket deleteNode(NodeIdentifier nodeID, boolean forceDelete, boolean removeChilds, boolean requestRejoin) throws AcsiException {
		
		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,"[ERROR] - deleteNode: Gateway is not started yet, try later...");

		boolean sendForcedDelete = false;
		
		// nodeID and its MAC address must be non-null here.
		GatewayDevice device = getTopologyService().getDevice(nodeID.getMACaddress().toString());
		
		if (device == null){
			LOGGER.warn("DeleteNode: cannot find device " + nodeID.getMACaddress().toString() + " in topology");
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - deleteNode: cannot find device %s in Gateway",nodeID.getMACaddress().toString()));
		}
		
		if (device.getDeviceType() == DeviceType.COORDINATOR)
		{
			LOGGER.warn("DeleteNode: cannot remove the coordinator!");
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - deleteNode: cannot remove the coordinator!");
	    }
		// A null request is not an error by itself: with forceDelete it switches to the forced
		// path, without it the answer is NOT_SUPPORTED.
		AcsiDeleteRqst req = (AcsiDeleteRqst)WSNRequest.getWSNRequest(WSNRequestType.DELETE_RQST,device);
		if (req==null){
			if (!forceDelete) {
				return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - deleteNode: not supported!");
			}
			sendForcedDelete = true;
		}else{
			// The three flags travel with the queued request; their effect depends on the
			// protocol's delete handling.
			req.setForceDelete(forceDelete);
			req.setRejoin(requestRejoin);
			req.setRemoveChildren(removeChilds);
		}
		
		if (sendForcedDelete)
		{
			//Here I simulate a da_deleteRsp frame to enable update topology!
			AcsiDeleteRsp delRsp = AcsiDeleteRsp.createForceDeleteRsp(nodeID.getMACaddress().toString());
			//if it wasn't possible to create a AcsiDeleteRsp object in the previous line
			//then create one in such a way that the following can be executed...
			if(delRsp == null){
				delRsp = new AcsiDeleteRsp();
				delRsp.setDevice(device);
				delRsp.setForceDelete(forceDelete);
			}
			//Process the message, so topology is updated
			try {
				// The response manager processes the response on this call's behalf and the call
				// waits for it. Its interruption or execution failure is rethrown as AcsiException
				// carrying only the message.
				getResponseManager().process(delRsp);
			} catch (InterruptedException | ExecutionException e) {
				throw new AcsiException(e.getMessage());
			}
			// The ticket is the request sequence number of the response built by the gateway.
			return new ACSIticket(ACSIreturnCodes.SUCCESS,delRsp.getSequenceReqNum());
		}
		return enqueueReq(req);
	}

	/**
	 * Same forced-delete scheme as deleteNode, but for one sensor identified by MAC plus TSAP. A
	 * missing TSAP is rejected before any lookup, and if forced processing fails the method
	 * returns null instead of a ticket.
	 */
	@Override
	public ACSIticket deleteLogicalNode(NodeIdentifier nodeID, boolean forceDelete, boolean removeChilds, boolean requestRejoin) {
		
		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,"[ERROR] - deleteNode: Gateway is not started yet, try later...");

		boolean sendForcedDelete = false;
	      if (nodeID.getTSAP()==null)
	      {
	    	  return new ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - deleteNode: cannot find node %s in Gateway. If you think the node exist somewhere in the system, you may try with forceDelete option...",nodeID));
	      }
	      GatewayDevice node = getTopologyService().getDevice(nodeID.getMACaddress().toString());
	      if (node==null){
	          LOGGER.warn("Cannot find node " + nodeID);
	    	  return new ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - deleteLogicalNode: cannot find node %s in Gateway",nodeID));
	      }
	      // The sensor must exist under that device and TSAP; an existing device alone is not
	      // enough.
	      if (! getTopologyService().exists(nodeID.getMACaddress().toString(),nodeID.getTSAP().toString()))
	      {
	          LOGGER.warn("Cannot find node " + nodeID);
	    	  return new ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - deleteLogicalNode: cannot find sensor %s in Gateway",nodeID));
	      }
		AcsiDeleteLogNodeRqst req = (AcsiDeleteLogNodeRqst)WSNRequest.getWSNRequest(WSNRequestType.DELETE_LOGNODE_RQST,node);
		if (req==null){
			if (!forceDelete) {
				return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - deleteNode: not supported!");
			}
			sendForcedDelete = true;
		}else{
			// The topology sensor and the full node identifier both go into the request, together
			// with the three caller flags.
			Sensor sensor = getTopologyService().getSensor(nodeID.getMACaddress().toString(),nodeID.getTSAP().toString());
			req.setSensor(sensor);
			req.setLogicalNodeId(nodeID);
			req.setForceDelete(forceDelete);
			req.setRejoin(requestRejoin);
			req.setRemoveChildren(removeChilds);
		}
		
		if (sendForcedDelete)
		{
			//Here I simulate a da_deleteLogicalNodeRsp frame to enable update topology!
			AcsiDeleteLogNodeRsp delRsp = (AcsiDeleteLogNodeRsp)WSNResponse.getWSNResponse(WSNRequestType.DELETE_LOGNODE_RQST);
			if (delRsp==null){
				delRsp = new AcsiDeleteLogNodeRsp();
	        }
			GatewayDevice device = getTopologyService().getDevice(nodeID.getMACaddress().toString());
			delRsp.setDevice(device);
			delRsp.setForceDelete(forceDelete);
			delRsp.addSensorAddress(nodeID.getTSAP().toString());
			
			// Process the message, so topology is updated
			try {
				getResponseManager().process(delRsp);
			} catch (InterruptedException | ExecutionException e) {
				LOGGER.warn("Error on process.");
				return null;
			}
			return new ACSIticket(ACSIreturnCodes.SUCCESS,delRsp.getSequenceReqNum());
		}
		return enqueueReq(req);
	}

	@Override
	public ACSIticket setChannels(List<Integer> channels) throws AcsiException {
		return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - setChannels: not supported!");
	}

	/**
	 * Each LogNodeConfig is converted into a Sensor of this device. Entries with no TSAP, entries
	 * that fail conversion and entries naming a sensor absent from topology are skipped with a log
	 * line. For example, three configs where one lacks a TSAP and one names an unknown sensor
	 * yield a request with one sensor; if none survive the answer is BAD_ARGS.
	 */
	@Override
	public ACSIticket setDataReportCycle(NodeIdentifier nodeID, List<LogNodeConfig> logNodes) throws AcsiException {
		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,	"[ERROR] - setDataReportCycle: Gateway is not started yet, try later...");

		if(nodeID == null || logNodes == null){
			if(nodeID == null){
				LOGGER.warn("setDataReportCycle: null node ID");
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setDataReportCycle: null node ID");
			}else{
				LOGGER.warn("setDataReportCycle: null logical nodes list");
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setDataReportCycle: null logical nodes list");
			}
		}
		
		IGatewayTopologyInternal topology = getTopologyService();
		GatewayDevice node = topology.getDevice(nodeID.getMACaddress().toString());
		if (node==null){
			LOGGER.warn("Cannot find node " + nodeID);
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - setDataReportCycle: node %s is not in Dory",nodeID));
		}
		if (node.isBusy())
		{
			return new ACSIticket(ACSIreturnCodes.ACSI_BUSY, "[ERROR] - setDataReportCycle: the node is currently busy, try later...");
		}

		List<Sensor> newLogNodes = new ArrayList<>();
		for (LogNodeConfig cfg : logNodes) {
			Sensor toAdd = null;
			if (cfg.getTsap()==null) {
				LOGGER.warn("Cannot set dataReportCycle: null sensor address");
				continue;
			}
			try {
				toAdd = Converter.toSensor(nodeID.getMACaddress().toString(),cfg,null);
			}catch(Exception e){
				LOGGER.error("Exception raised while converting LogNodeConfig: " + e.getMessage(), e);
			}
			if (toAdd != null) {
				if (!topology.exists(toAdd.getDeviceAlternateId(),toAdd.getAlternateId())){
					LOGGER.warn("Cannot set dataReportCycle: sensor " + toAdd.getAlternateId()+" of device " + toAdd.getDeviceAlternateId() + " is not present in topology");
					continue;
				}
				newLogNodes.add(toAdd);
			}
		}
		if (newLogNodes.isEmpty())
		{
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - no valid sensors retrieved from ACSI");
		}
		
		WSNRequest req = WSNRequest.getWSNRequest(WSNRequestType.SET_REP_RQST,node);
		AcsiSetReportingRqst setRepTimeReq = (AcsiSetReportingRqst)req;
		if (req==null || setRepTimeReq==null)
		{
			LOGGER.error("Cannot create Set Reporting Time request");
	    	return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - setDataReportCycle: not supported!");
		}
		
		setRepTimeReq.setSensors(newLogNodes);
		// This check runs before enqueueReq repeats it, so invalid reporting settings are answered
		// NOT_SUPPORTED rather than BAD_ARGS.
		if (setRepTimeReq.checkInput()==false)
		{
			LOGGER.error("Cannot create Set Reporting Time request due to invalid input");
	    	return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - setDataReportCycle: not valid on this input!");
		}
		return enqueueReq(req);
	}

	/**
	 * Writes every pair before the protocol layer is told to reload, so a reload failure leaves
	 * the new values stored but answers GENERIC_ERROR. An empty list still triggers the reload;
	 * only a null list is rejected.
	 */
	@Override
	public ACSIticket setDoryProperties(List<StringKeyValuePair> arg)
			throws AcsiException {
		
		if ( getPropertiesService() == null )
			return new ACSIticket(ACSIreturnCodes.GENERIC_ERROR,	"[ERROR] - setDoryProperties: gateway properties service not available");
		
		if (arg!=null)
		{
			for (StringKeyValuePair pair : arg)
			{
				getPropertiesService().setProperty(pair.getKey(),pair.getValue());
			}
			// update possible protocol-dependent behavior
		    if ( !ProtocolAbstractFactory.get().getVendorMessage().notifyDoryPropertiesModified() ) {
		    	LOGGER.error("Failed to load new properties for protocol-dependent behavior");
		    	return new ACSIticket(ACSIreturnCodes.GENERIC_ERROR,"[ERROR] - setDoryProperties: failed to load new properties due to a protocol-dependent behavior");
		    }else{
		    	return new ACSIticket(ACSIreturnCodes.SUCCESS);
		    }
		}
		return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setDoryProperties: null arguments");
	}

	/**
	 * Applied at once, not queued: the priority is set on the device and the device is written
	 * back with addDevice. ipcMsgPrio_Unknown is rejected just like null.
	 */
	@Override
	public ACSIticket setPriority(NodeIdentifier nodeID, priorityCode p) throws AcsiException
	{
		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,"[ERROR] - setPriority: Gateway is not started yet, try later...");

		if(nodeID == null || p == null || p == priorityCode.ipcMsgPrio_Unknown){
			LOGGER.warn("setPriority: null node ID or wrong priority");
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setPriority: null node ID or wrong priority");
		}
		
		GatewayDevice device = getTopologyService().getDevice(nodeID.getMACaddress().toString());
		if (device==null){
			LOGGER.warn("setPriority: cannot find device " + nodeID.getMACaddress().toString());
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - setPriority: node %s is not in Dory",nodeID));
		}
		device.setPriority(p);
		getTopologyService().addDevice(device);
		return new ACSIticket(ACSIreturnCodes.SUCCESS);
	}

	@Override
	public ACSIticket setThresholds(NodeIdentifier nodeID, List<LogNodeConfig> logNodes) throws AcsiException {
		return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED,"[ERROR] - setThresholds: not supported!");
	}

	@Override
	public ACSIticket setWakeUpPolicy(NodeIdentifier nodeID, int wuPolicy) throws AcsiException{
		return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED);
	}
	
	@WebMethod(exclude=true)
	public long testWSNNode(NodeIdentifier nodeID, ObjectId objID, String parallelPort) throws AcsiException
	{
		// Returns -1 before initialization or while the device is busy. Otherwise it returns the
		// value of LatencyCalculator.issueCommand, which receives a copy of objID made by the
		// frame parser.
		if (initialized.get() == false)
			return -1;

		if(nodeID == null || objID == null){
			if(nodeID == null){
				throw new AcsiException("Null node ID");
			}else{
				throw new AcsiException("Null object ID");
			}
		}
		GatewayDevice device = getTopologyService().getDevice(nodeID.getMACaddress().toString());
		if (device == null)
			throw new AcsiException("Cannot find device " + nodeID);
		
		if (device.isBusy())
		{
			return -1;
		}
		ObjectId clonedObj = getFrameParser().cloneObjID(objID);
		return LatencyCalculator.get().issueCommand(nodeID, clonedObj, parallelPort);
	}
	
	@WebMethod(exclude=true)
	public int getFastForwardFactor() {
		return fastForwardFactor;
	}
	
	@WebMethod(exclude=true)
	public void setFastForwardFactor(int newFFF) throws AcsiException {
		// Zero and negative values throw, so the factor is always at least 1.
		if (newFFF<=0) {
			throw new AcsiException("Cannot set a negative or null fast forward factor");
		}
		DoryStateManager.fastForwardFactor = newFFF;
	}
	
	@WebMethod(exclude=true)
	public AtomicBoolean getCommunicationMode() {
		// Returns a new AtomicBoolean holding the response manager's current flag; changing the
		// returned object has no effect on the manager.
		boolean status = getResponseManager().getChannelActive();
		return new AtomicBoolean(status);
	}
	
	@WebMethod(exclude=true)
	public long getCommunicationChannelTimeout() {
		return channelTimeout;
	}
	
	/**
	 * Only the active flag is applied; the timeout is ignored.
	 */
	@WebMethod(exclude=true)
	public void setCommunicationMode(boolean active, long timeout) throws AcsiException {
		getResponseManager().setChannelActive(active);
	}

	@Override
	public void manageTrigger()
	{	
		// intentionally empty
	}

	@Override
	public ACSIticket wsnDiscovery() 
	{
		// Discovery is addressed to the coordinator. Without a coordinator in topology the answer
		// is ACSI_NOT_READY even after initialization.
		if (initialized.get() == false)
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,
			"[ERROR] - wsnDiscovery: Gateway is not started yet, try later...");

        IGatewayTopologyInternal topology = getTopologyService();
        GatewayDevice coord  = topology.getCoordinator();
        if ( coord == null )
            return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,
            "[ERROR] - wsnDiscovery: Gateway is not started yet, try later...");
        
		WSNRequest req = WSNRequest.getWSNRequest(WSNRequestType.DISCOVERY_NEW,coord);
		
		return enqueueReq(req);
	}
	
	@Override
	public ACSIticket wsnDispose() 
	{
		// Stops the gateway on the calling thread, so the answer arrives only after shutdown and
		// the flag reset have finished.
		if( initialized.get() == false )
			return new ACSIticket(ACSIreturnCodes.ACSI_NOT_READY,
			"[ERROR] - wsnDispose: Gateway is not started yet, try later...");
		
		stopGateway();
		return new ACSIticket(ACSIreturnCodes.SUCCESS);
	}

	@Override
	public synchronized ACSIticket wsnInitialize() {
		// Once initialized it only answers SUCCESS. Otherwise it starts the gateway if needed,
		// waits for the coordinator, reports the coordinator configuration, and only then sets the
		// flag that the other operations check.
		synchronized (initializedLock) {
			if(initialized.get()){
				return new ACSIticket(ACSIreturnCodes.SUCCESS);
			}
			if (!GatewayStarter.isStarted()){
				initDory(); //synchronous
			}
			
			// The response is created before the wait, so a protocol without one fails with
			// GENERIC_ERROR without waiting for the coordinator.
			AcsiPhysNodeRsp physNodeConf = (AcsiPhysNodeRsp)WSNResponse.getWSNResponse(WSNRequestType.PHYSNODE_CONFIG);
			if (physNodeConf==null){
				LOGGER.error("wsnInitialize: cannot create Physical node config response");
				return new ACSIticket(ACSIreturnCodes.GENERIC_ERROR,"[ERROR] - wsnInitialize: cannot create Physical node config response");
			}
			
			GatewayDevice coord = getTopologyService().getCoordinator();
			// Polls once a second with no upper bound. wait releases initializedLock while it
			// sleeps, so stopGateway can take the lock in between. An interrupt ends the call with
			// GENERIC_ERROR and leaves the flag false.
			while (coord==null) {
				try {
					// wait until the coordinator is available in topology
					initializedLock.wait(1000);
				} catch (InterruptedException e) {
					LOGGER.error("Interrupted sleep:"+e, e);
					return new ACSIticket(ACSIreturnCodes.GENERIC_ERROR,"[ERROR] - wsnInitialize interrupted sleep: "+e);

				}
				coord = getTopologyService().getCoordinator();
			}
			physNodeConf.setDevice(coord);
			
			// When the results channel sends through the API, isComplete is called on the response
			// itself; otherwise the response is queued to ACSIResponseSender.
			if (physNodeConf.getResultsChannel().isSendAPI()) {
				physNodeConf.isComplete();
			} else {
				ACSIResponseSender.addResponse(physNodeConf);
			}
			// Set last, after the coordinator configuration has been handed on, so no operation
			// sees the gateway as ready before that.
			initialized.set(true);
		}
		return new ACSIticket(ACSIreturnCodes.SUCCESS);
		
	}

	@Override
	public ACSIticket acceptNodes(List<NodeIdentifier> nodes) {
		// Marks each known node fully functional and writes it back. Unknown nodes are logged and
		// skipped, and any non-null list, an empty one included, is answered SUCCESS.
		if(nodes == null){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - acceptNodes cannot accept a null nodes list!");
		}
		for(NodeIdentifier nodeId : nodes){
			GatewayDevice device = getTopologyService().getDevice(nodeId.getMACaddress().toString());
			if(device != null){
				device.setStatus(OperationStatus.fullyFunctional);
				getTopologyService().addDevice(device);
			}else{
				LOGGER.warn("No node in Topology for NodeIdentifier " + nodeId.getNWKaddress().toString()+ ", " + nodeId.getMACaddress().toString());
			}
		}
		return new ACSIticket(ACSIreturnCodes.SUCCESS);
	}

	@Override
	public List<NodeIdentifier> getPendingNodesList() {
		// Returns null, not an empty list, when the topology gives no device list. Devices whose
		// identifier cannot be built are logged and left out.
		List<GatewayDevice> devices = getTopologyService().getDevices();
		List<NodeIdentifier> retList;
		if(devices != null){
			retList = new ArrayList<NodeIdentifier>();
			IJMSFrameParser frameFactory = getFrameParser();
			for (GatewayDevice device : devices) {
				if(device.getStatus() == OperationStatus.pending){
					try{
						NodeIdentifier nodeId = frameFactory.getNodeID(device,null,Integer.parseInt(getTopologyService().getGatewayId()));
						retList.add(nodeId);
					}catch(Exception e){
						LOGGER.warn("Error while creating the NodeIdentifier for node " + device.getAlternateId());
					}
				}
			}
		}else{
			LOGGER.warn("Null list of WSNNodes returned by TopologyManager");
			retList = null;
		}
		return retList;
	}

	@Override
	public ACSIticket setCommissioning(List<NodeIdentifier> nodes, boolean enterStatus) {
		// All entries are validated before any device changes, so one entry without both MAC and
		// NSAP rejects the whole call.
		if(nodes == null){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setCommissioning cannot accept a null nodes list!");
		}
		if(nodes.size() == 0){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setCommissioning cannot accept an empty nodes list!");
		}
		
		for(NodeIdentifier nodeId : nodes){
			if(!(nodeId.isMacDefined() && nodeId.isNsapDefined())){
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setCommissioning: please set both MAC and NSAP address in your nodes list!");
			}
		}
		
		String errorMsg = "";
		for(NodeIdentifier nodeId : nodes){
			GatewayDevice device = getTopologyService().getDevice(nodeId.getMACaddress().toString());
			if(device != null){
				// Only two transitions happen: fullyFunctional to commissioning when entering, and
				// commissioning to fullyFunctional when leaving. Any other status is kept, yet the
				// device is still written back.
				if(device.getStatus() == OperationStatus.fullyFunctional && enterStatus){
					device.setStatus(OperationStatus.commissioning);	
				}else if(device.getStatus() == OperationStatus.commissioning && !enterStatus){
					device.setStatus(OperationStatus.fullyFunctional);
				}
				getTopologyService().addDevice(device);
			}else{
				LOGGER.warn("No device in Topology for NodeIdentifier " + nodeId.getNWKaddress().toString()+ ", " + nodeId.getMACaddress().toString());
				// Unknown nodes do not fail the call; each one adds a warning line to the message
				// of the SUCCESS ticket.
				errorMsg += String.format("[WARN] - setCommissioning: the specified node %s does not exist! Skip action for this entry." + FilePathUtils.LINE_SEP, nodeId);
			}
		}
		return new ACSIticket(ACSIreturnCodes.SUCCESS,errorMsg);
	}

	@Override
	public List<NodeIdentifier> getCommissioningNodesList() {
		// Same rules as getPendingNodesList, but selecting devices in commissioning status.
		List<GatewayDevice> devices = getTopologyService().getDevices();
		List<NodeIdentifier> retList;
		if(devices != null){
			retList = new ArrayList<NodeIdentifier>();
			IJMSFrameParser frameFactory = getFrameParser();
			for (GatewayDevice device : devices) {
				if(device.getStatus() == OperationStatus.commissioning){
					try{
						NodeIdentifier nodeId = frameFactory.getNodeID(device,null,Integer.parseInt(getTopologyService().getGatewayId()));
						retList.add(nodeId);
					}catch(Exception e){
						LOGGER.warn("Error while creating the NodeIdentifier for node " + device.getAlternateId());
					}
				}
			}
		}else{
			LOGGER.warn("Null list of WSNNodes returned by TopologyManager");
			retList = null;
		}
		return retList;
	}

	@Deprecated
	@Override
	public List<String> getInactiveConfigs(NodeIdentifier nodeId) {
		return new ArrayList<String>();
	}

	@Override
	public ACSIticket enableConfigs(NodeIdentifier nodeId, List<String> configAddresses, boolean enabled) {
		// Changes each configuration, on any sensor of the device, whose alternate id is in the
		// list, and persists it with addConfiguration. Addresses that match nothing are ignored,
		// so SUCCESS can come back with nothing changed.
		if(nodeId == null){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - enableConfigs cannot accept a null node id!");
		}
		if(configAddresses == null){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - enableConfigs cannot accept a null config addresses list!");
		}
		if(configAddresses.size() == 0){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - enableConfigs cannot accept an empty config addresses list!");
		}
		
		IGatewayTopologyInternal topology = getTopologyService();
		String deviceAddress = nodeId.getMACaddress().toString();
		GatewayDevice node = topology.getDevice(deviceAddress);
		
		
		if(node!=null) {
			List<Configuration> configsToEnable = new ArrayList<Configuration>();
			// An address shared by configurations of several sensors changes all of them.
			node.getSensors().values()
			.forEach(s -> s.getConfigurations().values()
					.forEach(c -> { if (configAddresses.contains(c.getAlternateId())) {
						configsToEnable.add(c);
					}}));
			ConfigStatus status = enabled? ConfigStatus.ENABLED : ConfigStatus.DISABLED;
			for (Configuration configuration : configsToEnable)
			{
				configuration.setConfigStatus(status);
				topology.addConfiguration(configuration, deviceAddress);
			}
			return new ACSIticket(ACSIreturnCodes.SUCCESS);
		}else{
			LOGGER.error("The node with NodeIdentifier " + nodeId + " does not exist in Topology");
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - The node with NodeIdentifier " + nodeId + " does not exist in Dory");
		}
	}

	@Override
	public List<String> getDisabledConfigs(NodeIdentifier nodeId) {

		// An unknown device gives an empty list; nodeId and its MAC must be non-null.
		IGatewayTopologyInternal topology = getTopologyService();
		String deviceAddress = nodeId.getMACaddress().toString();
		GatewayDevice node = topology.getDevice(deviceAddress);

		List<String> retList = new ArrayList<String>();

		if(node!=null) {
			node.getSensors().values()
			.forEach(s -> s.getConfigurations().values().forEach(c -> { if (c.getConfigStatus() == ConfigStatus.DISABLED) { retList.add(c.getAlternateId()); }}));
		}else{
			LOGGER.error("The given NodeIdentifier " + nodeId + " does not exist in Topology");
		}
		return retList;
	}
	
	@Override
	public String printWaitingNodes(){
		return new String();
	}

	@Override
	public void setStopSendFrame(boolean stop) {
		ACSIResponseSender.setStopSendFrame(stop);
	}

	@Override
	public RemotingStrategy getRemoting() {
		return getResponseManager().getRemotingStrategy();
	}

	@Override
	public ACSITransactionPolicy getTransactionPolicy(NodeIdentifier node) throws AcsiException {
		// Copies the device policy into the web-service wrapper, and returns null when the device
		// or its policy is missing.
		GatewayDevice device = getTopologyService().getDevice(node.getMACaddress().toString());
		if(device != null){			
			TransactionPolicy policy = device.getPolicy();
			if(policy != null){
				ACSITransactionPolicy tPolicy = new ACSITransactionPolicy();
				tPolicy.setNeverExpires(policy.isNeverExpires());
				tPolicy.setRetries(policy.getRetries());
				tPolicy.setTimeout(policy.getTimeout());
				return tPolicy;
			}
			LOGGER.error("The device with address " + node.getMACaddress().toString() + " has no associated TransactionPolicy");
			return null;
		}else{
			LOGGER.error("Cannot find device with address " + node.getMACaddress().toString() + " in topology");
			return null;
		}
	}

	@Override
	public ACSIVitalityPolicy getVitalityPolicy(NodeIdentifier nodeID) throws AcsiException {
		return VitalityPolicyMap.get().getVitalityPolicy(nodeID.getMACaddress().toString());
	}

	@Override
	public List<ACSIVitalityPolicy> getVitalityPolicyList() throws AcsiException {
		return VitalityPolicyMap.get().getVitalityPolicyList();
	}

	@Override
	public com.sap.iotservices.ws.gateway.ACSIticket setRemoting(RemotingStrategy strategy) {
		if(strategy == null){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setRemoting cannot accept a null strategy object!");
		}
		
		com.sap.iotservices.ws.gateway.ACSIticket ticket;
		if(getResponseManager().setRemotingStrategy(strategy)){
			//everything went fine
			ticket = new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.SUCCESS);
		}else{
			//problems
			LOGGER.error("Strategy update failed, update not performed (new strategy was " + strategy.toString() + ")");
			ticket = new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - setRemoting, specified strategy is not valid. (Strategy details: %s)",strategy.toString()));
		}
		return ticket;
	}

	@Override
	public com.sap.iotservices.ws.gateway.ACSIticket setTransactionPolicy(NodeIdentifier node, ACSITransactionPolicy policy) throws AcsiException {
		if(node == null){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setTransactionPolicy cannot accept a null node id!");
		}
		if(policy == null){
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS,"[ERROR] - setTransactionPolicy cannot accept a null policy!");
		}
		
		// The wrapper fields are copied into a new TransactionPolicy that replaces the device's
		// current one.
		GatewayDevice device = getTopologyService().getDevice(node.getMACaddress().toString());
		com.sap.iotservices.ws.gateway.ACSIticket ticket;
		if(device != null){
			TransactionPolicy devicePolicy = new TransactionPolicy();
			devicePolicy.setNeverExpires(policy.isNeverExpires());
			devicePolicy.setRetries(policy.getRetries());
			devicePolicy.setTimeout(policy.getTimeout());
			device.setPolicy(devicePolicy);
			ticket = new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.SUCCESS);
		}else{
			LOGGER.error("The device with address " + node.getMACaddress().toString() + " does not exist in topology");
			ticket = new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.BAD_ARGS,String.format("[ERROR] - setTransactionPolicy: device %s is not in Gateway", node.getMACaddress().toString()));
		}
		return ticket;
	}

	@Override
	public com.sap.iotservices.ws.gateway.ACSIticket setVitalityPolicy(ACSIVitalityPolicy policy) throws AcsiException {
		// Only an accepted policy makes NodesVitality reload its policies; a rejected one answers
		// BAD_ARGS.
		boolean result = VitalityPolicyMap.get().setVitalityPolicy(policy);
		if (result){
			NodesVitality.get().updateVitalityPolicy();
			return new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.SUCCESS);
		}else{
			return new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - argument ACSIVitalityPolicy has wrong format");
		}
	}

	@Override
	public com.sap.iotservices.ws.gateway.ACSIticket deleteMacVitalityPolicy(MacAddress macAddr) throws AcsiException {
		// Always answers SUCCESS, and the vitality monitor reloads its policies after the delete.
		VitalityPolicyMap.get().deleteVitalityPolicy(macAddr.toString());
		NodesVitality.get().updateVitalityPolicy();
		return new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.SUCCESS);
	}

	@Override
	public com.sap.iotservices.ws.gateway.ACSIticket deleteNsapVitalityPolicy(NwkAddress nwkAddr, int range) throws AcsiException {
		// Removes the policies held for this network address and range, then the vitality monitor
		// reloads.
		VitalityPolicyMap.get().deleteVitalityPolicy(nwkAddr.toString(), range);
		NodesVitality.get().updateVitalityPolicy();
		return new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.SUCCESS);
	}

	@Override
	public com.sap.iotservices.ws.gateway.ACSIticket deleteConfigVitalityPolicy(int profileID, ObjectId objectID) throws AcsiException {
		return new com.sap.iotservices.ws.gateway.ACSIticket(ACSIreturnCodes.NOT_SUPPORTED);
	}

	@Override
	public ACSIticket restartDory() {
		// The shutdown and restart run on a separate thread named Dory_Terminator, so the caller
		// gets SUCCESS before the restart happens and whatever its outcome. The shutdown flag is
		// cleared before AcsiServer.main runs again; a restart failure is only logged.
		Thread terminator = new Thread(() -> {
			AcsiServer.get().shutdown();
			try {
				shutdown.set(false); //reset shutdown flag
				AcsiServer.main(new String[0]);
			} catch (Exception e) {
				LOGGER.error(e.getMessage(), e);
			}
		}, "Dory_Terminator");
		terminator.start();
		return new ACSIticket(ACSIreturnCodes.SUCCESS);
	}
		
	@Override
	public String downloadDoryConfig(){
		IConfigReader cfgr = getConfig();
		
		return cfgr.getConfigFile();
	}

	@Override
	public ACSIticket uploadDoryConfig(String config_xml){
		IConfigReader cfgr = getConfig();
		try {
			// Any exception while reloading the configuration is reported as BAD_ARGS carrying the
			// exception text.
			cfgr.reloadFrom(config_xml);
		} catch (Exception e) {
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - uploadDoryConfig generated an exception: " + e);
		}
		
		return new ACSIticket(ACSIreturnCodes.SUCCESS);
	}

	@Override
	public DMFile downloadDoryDataModel(){
		DataModelDocument.DataModel dm = getConfig().getGatewayDataModel();
		// The data model is returned only when the configuration declares a local one; otherwise
		// the result is null.
		if (dm != null && dm.getUseLocal()){
			return getDataModel().getDocument();
		} 
		return null;
	}

	@Override
	public ACSIticket uploadDoryDataModel(DMFile dataModel){
		DataModelDocument.DataModel dm = getConfig().getGatewayDataModel();
		if (dm != null && dm.getUseLocal()){
			try {
				// Interceptors get the new model only after it is saved. A RuntimeException in
				// either step gives BAD_ARGS, and a failed save means no interceptor is fed.
				getDataModelFactory().save(getApiMan().getPersistenceAPI(), getDataModel(), dataModel);
				if (getInterceptorsFeed() != null) {
					getInterceptorsFeed().feedInterceptor(IoTServicesPointcut.GATEWAY_UPDATE_DATAMODEL.name(), new Object[] {dataModel});
				}
			} catch(RuntimeException e){
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - uploadDoryDataModel generated an exception: " + e);
			}
			return new ACSIticket(ACSIreturnCodes.SUCCESS);
		} else {
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - uploadDoryDataModel error: the Dory instance does not use a local WSNDataModel");
		}
	}

	@Override
	public ACSIticket addUpdateDataModelMobject(int networkID, short protType, int profileID, DMCapability mobject){
		DataModelDocument.DataModel dm = getConfig().getGatewayDataModel();
		if (dm != null && dm.getUseLocal()){
			try {
				// The capability is stored under the tenant id from the credential service;
				// networkID plays no part in it.
				getDataModelFactory().addUpdateCapability(getApiMan().getPersistenceAPI(), getDataModel(), protType, profileID, getCredentialUtils().getTenantId(), mobject);
			} catch (InstantiationException e) {
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - addUpdateDataModelMobject generated an exception: " + e);
			}
			return new ACSIticket(ACSIreturnCodes.SUCCESS);
		} else {
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - addUpdateDataModelMobject error: the Dory instance does not use a local WSNDataModel");
		}
	}

	@Override
	public ACSIticket deleteDataModelMobject(int networkID, short protType, int profileID, String configAddr){
		DataModelDocument.DataModel dm = getConfig().getGatewayDataModel();
		if (dm != null && dm.getUseLocal()){
			try {
				// The key combines protocol type, profile id, config address and the current
				// tenant id, so only the capability of the caller's tenant is removed.
				getDataModelFactory().deleteCapability(getApiMan().getPersistenceAPI(), getDataModel(), new DMKey(protType, profileID, configAddr, getCredentialUtils().getTenantId()));
			} catch (InstantiationException e) {
				return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - deleteDataModelMobject generated an exception: " + e);
			}
			return new ACSIticket(ACSIreturnCodes.SUCCESS);
		} else {
			return new ACSIticket(ACSIreturnCodes.BAD_ARGS, "[ERROR] - deleteDataModelMobject error: the Dory instance does not use a local WSNDataModel");
		}
	}

	@Override
	public ACSIticket reloadAcsiWithNewReceiveTimeout(long receiveTimeout){
		return new ACSIticket(ACSIreturnCodes.NOT_SUPPORTED, "[ERROR] - reloadAcsiWithNewReceiveTimeout is not supported");
	}

	@Override
	public String printNetworkInfo(){
		// Five lines: stub id, PAN id (printed as "null" before setPanID), protocol name, vendor
		// and process id.
		StringBuilder sb = new StringBuilder();
		sb.append("    Stub ID.: "); sb.append(getStubID());
		sb.append(FilePathUtils.LINE_SEP);
		sb.append("    Coord.Id: "); sb.append(getPanID());
		sb.append(FilePathUtils.LINE_SEP);
		sb.append("    Protocol: "); sb.append(getWSNType().name());
		sb.append(FilePathUtils.LINE_SEP);
		sb.append("    Vendor..: "); sb.append(AcsiServer.getGatewayCfg().getVendor());
		sb.append(FilePathUtils.LINE_SEP);
		sb.append("    PID.....: "); sb.append(getUtils().getPID());
		return sb.toString();
	}

	@Override
	public ACSIticket enableDoryContentSent(boolean enable){
		DoryContentSentLogger.get().enable(enable);
		return new ACSIticket(ACSIreturnCodes.SUCCESS);
	}

	@Override
	public ACSIticket clearDoryContentSent(){
		// GENERIC_ERROR when the logger reports that the folder was not cleaned.
		boolean cleaned = DoryContentSentLogger.get().clearDoryContentSent();
		if (cleaned){
			return new ACSIticket(ACSIreturnCodes.SUCCESS);
		} else {
			return new ACSIticket(ACSIreturnCodes.GENERIC_ERROR, "[ERROR] - DoryContentSent folder could not be cleaned");
		}
	}

	@Override
	public byte[] downloadZippedDoryContentSent(){
		return DoryContentSentLogger.get().getZippedDoryContentSent();
	}
	
	private int readBootstrapID()
	{
		// Reads USER_DIR/stubid. Each all-digit line overwrites the result, so the last one wins:
		// lines "12", "abc", "7" give 7. A missing file gives -1, and so does a digit run too
		// large for an int, because parseInt then throws.
		int code = -1;
		String bssid = FilePathUtils.USER_DIR + File.separator + "stubid";
		File bssidfile = new File(bssid);
		BufferedReader buffread=null;
		FileReader fread=null;
		try {
			if (bssidfile.exists()) {
				fread = new FileReader(bssidfile);
				buffread = new BufferedReader(fread);
				String line=null;
				while ((line = buffread.readLine())!=null) {
					if(line.matches("\\d+"))
						code= Integer.parseInt(line);
				}
			}
		} catch (NumberFormatException | IOException e) {
			code=-1;
		}finally{
			// Both readers are closed; closing the BufferedReader already closes the FileReader,
			// so the second close does nothing more.
			if(buffread!=null) try {
				buffread.close();
			} catch (IOException e) {
				LOGGER.warn("Exception in closing file");
			}
			if(fread!=null) try {
				fread.close();
			} catch (IOException e) {
				LOGGER.warn("Exception in closing file");
			}
		}
		return code;
	}	 
	
	private void writeBootstrapID()
	{
		// Stores the current stub id both in the static field and in USER_DIR/stubid, where
		// readBootstrapID finds it during the next start.
		bootstrapID = getStubID();
		String bssid = FilePathUtils.USER_DIR + File.separator + "stubid";
		File bssidfile = new File(bssid);
		getResourceHandler().writeTextFile(String.valueOf(bootstrapID),bssidfile.getAbsolutePath());
	}

	private File getBackupFile(int stubID) {
		// The base directory is USER_DIR unless the bootstrapper VM argument names another. A
		// dorybootup folder is created under it when missing, and the record file inside it is
		// named after the stub id: stub id 12 gives dorybootup/12.
		File dirtmp = new File(FilePathUtils.USER_DIR);
		String prop = System.getProperty(VMArgName.com_brivavio_plat1_dorybootstrapper.getProperty());
		if (prop != null && !"".equals(prop)) {
			dirtmp = new File(prop);
		}
		File file = new File(FilePathUtils.sanitizePath(dirtmp.getAbsolutePath()+File.separator+"dorybootup"));
		if (!file.exists()) {
			file.mkdir();
		}
		file = new File(FilePathUtils.sanitizePath(file.getAbsolutePath()+File.separator+stubID));
		return file;
	}

	@Override
	public void createDoryBootstrapRecord() {
		// Rewrites the stub id file on every call, but writes the record file only when it does
		// not yet exist, so an existing record keeps its content.
		this.writeBootstrapID();
		StringBuilder out = new StringBuilder();
		File file = getBackupFile(getStubID());
		if (!file.exists()) {
			out.append("# This is a comment...");
			out.append(FilePathUtils.LINE_SEP);
			out.append("# Please, separate records with commas. The meaning of columns is the following:");
			out.append(FilePathUtils.LINE_SEP);
			out.append("# STUB ID, PID, INSTANCE (dory | monitor), BASE PATH, Broker kaha store path");
			out.append(FilePathUtils.LINE_SEP);
			// The data line holds stub id, PID, "dory", USER_DIR and DORY_VER, separated by
			// commas, plus the broker name when the gateway bundle's AMQ section names a non-empty
			// one.
			out.append(getStubID()).append(",").append(getUtils().getPID()).append(",").append("dory").append(",")
					.append(FilePathUtils.USER_DIR).append(',').append(FilePathUtils.DORY_VER);
			GatewayBundleDocument.GatewayBundle dory = getConfig().getGatewayBundle(FilePathUtils.DORY_VER);
			if (dory != null) {
				AmqDocument.Amq amqConfig = dory.getAmq();
				if (amqConfig != null) {
					String brokerName = amqConfig.getBrokerName();
					if (!Plat1CommonUtils.isNullOrEmpty(brokerName)) {
						out.append(",").append(brokerName);
					}
				}

			}
			getResourceHandler().writeTextFile(out.toString(), file.getAbsolutePath());
		}
	}

	@Override
	public void updateBootstrapRecord() throws IOException {
		// Finds the record through the stub id saved by the previous run, not the current one, and
		// does nothing when that file is missing. Comment lines are kept with line separators;
		// other lines are kept only when they match the record pattern with "dory" in group 5.
		StringBuilder out = new StringBuilder(100);
		int bootstrapID = readBootstrapID();
		
		File file = getBackupFile(bootstrapID);
		if( file.exists() ){
			try {
				try (BufferedReader buffread = new BufferedReader(new FileReader(file))) {
					String line = null;
					while ( (line = buffread.readLine()) != null ) {
						if ( line.startsWith("#") ) {
							out.append(line); out.append(FilePathUtils.LINE_SEP);
						} else {
							final Matcher matcher = Plat1Constants.bootstrap_record_pattern.matcher(line);
	
							if ( matcher.find() && "dory".equalsIgnoreCase(matcher.group(5))) {
								// The rewritten line is group 1, then the current PID, group 5,
								// group 7 and group 9, each of them preceded by group 2. It is
								// appended without a line separator.
								line = matcher.replaceAll("$1$2"+getUtils().getPID()+"$2$5$2$7$2$9");
								out.append(line);
							}
						}
					}
					getResourceHandler().writeTextFile(out.toString(), file.getAbsolutePath());
				}
			} catch ( IOException e ){
				throw e;
			}
		}
	}
	
	@Override
	public byte[] downloadZippedLogs(int networkID) throws IOException {
		String zippedFolder = "zippedLogs";

		String pathToZip = FilePathUtils.USER_DIR + File.separator + zippedFolder;
		File dirToZip = new File(pathToZip);
		if (!dirToZip.exists()){
			if (!dirToZip.mkdirs()) {
				LOGGER.error("Unable to create temp dir to export zipped logs.");
				return null;
			}
		} else {
			// An existing work folder is emptied first, and the call gives up as soon as one old
			// file cannot be deleted.
			ArrayList<File> filesToRemove = new ArrayList<>();
			getUtils().fillDirFiles(pathToZip, filesToRemove);
			for (File f : filesToRemove) {
				if (!f.delete()) {
					LOGGER.error("Unable to delete old files before zipping");
					return null;
				}
			}
		}

		String sourcePath = FilePathUtils.USER_DIR + File.separator + "log";
		File sourceFolder = new File(sourcePath);

		// Without a log folder there is nothing to zip, so the call returns null before copying.
		if (!sourceFolder.exists()){
			LOGGER.error("Unable to find " + sourcePath + " folder");
			return null;
		}

		// copy all log files into the destination folder
		copyFolder(sourceFolder, dirToZip);

		String zipName = "logs.zip";
		// AcsiServer.numOfLogFilesToZip bounds which rotation indexes are included.
		File zippedLogs = getZippedLogs(pathToZip, zipName, zippedFolder, AcsiServer.numOfLogFilesToZip());

		if (zippedLogs == null) {
			LOGGER.error("Cannot create zipped logs!");
			return null;
		}

		return getResourceHandler().readBinaryFile(zippedLogs.getAbsolutePath(),zippedLogs.getPath());
	}

	private int getLogIndex(String fileName){
		// Files ending in ".log" count as index 0. Otherwise the index is the third
		// dot-separated token, so "gw.log.2" gives 2, and names with fewer than three tokens or a
		// non-numeric third token give -1 and are excluded.
		if (fileName.endsWith(".log")) {
			return 0;
		}
		String[] tokens = fileName.split("\\.");
		if (tokens == null || tokens.length < 3)
			return -1;
		try {
			return Integer.parseInt(tokens[2]);
		}catch(NumberFormatException e){
			return -1;
		}
	}

	/**
	 * Zips the log files whose rotation index is lower than numToZip.
	 */
	private File getZippedLogs(String pathToZip, String zipName, String zippedFolder, int numToZip) {
		// With numToZip 3, gw.log, gw.log.1 and gw.log.2 are packed and gw.log.3 is not; names
		// with index -1 are always skipped. A failure while zipping is logged and null is
		// returned.
		ArrayList<File> filesToZip = new ArrayList<File>();
		getUtils().fillDirFiles(pathToZip, filesToZip);
		ArrayList<File> selectedFiles = new ArrayList<File>();
		for (File f : filesToZip) {
			int index = getLogIndex(f.getName());
			if (index < numToZip && index >= 0)
				selectedFiles.add(f);
		}

		File zippedLogs = null;
		try {
			zippedLogs = getUtils().zipFiles(pathToZip,selectedFiles.toArray(new File[0]), zipName, zippedFolder);
		} catch (Exception e) {
			LOGGER.error("Error creating the zip certificate folder: "+e.toString(), e);
		}

		return zippedLogs;
	}
	private static void copyFolder(File src, File dest) throws IOException {
		// Mirrors a file or a whole directory tree recursively, creating missing directories and
		// overwriting files of the same name at the destination.
		if (src.isDirectory()){
			// If destination folder doesn't exist, create it
			if (!dest.exists()) {
				dest.mkdirs();
			}
			// Get the list of files from the source folder
			String files[] = src.list();
			// Iterate through the files and copy them to the destination
			for (String file : files) {
				File srcFile = new File(src, file);
				File destFile = new File(dest, file);
				// Recursively call the method to copy subfolders
				copyFolder(srcFile, destFile);
			}
		} else {
			// Copy regular files
			Files.copy(Paths.get(src.getAbsolutePath()), Paths.get(dest.getAbsolutePath()),
					StandardCopyOption.REPLACE_EXISTING);
			LOGGER.info("File copied from " + src + " to " + dest);
		}
	}

	@Override
	public List<Plat1BundleInfo> listBundles(int networkID) {
		return getBundleManager().listBundles(networkID);
	}

	@Override
	public void postServiceFile(int networkID, String serviceName, byte[] file) {
		getBundleManager().postServiceFile(networkID, serviceName, file);
	}

	@Override
	public boolean startBundle(int networkID, long bundleID) {
		return getBundleManager().startBundle(networkID, bundleID);
	}

	@Override
	public boolean stopBundle(int networkID, long bundleID) {
		return getBundleManager().stopBundle(networkID, bundleID);
	}

	@Override
	public boolean uninstallBundle(int networkID, long bundleID) {
		return getBundleManager().uninstallBundle(networkID, bundleID);
	}

	public static String parseEncodedString(String rawContent){
		try{
			// Tries Base64 first and reads the decoded bytes as UTF-8. If that fails for any
			// reason, the input is treated as ":"-separated byte text and converted through the
			// byte converter into an ASCII string.
			byte[] contentBytes= Base64.getDecoder().decode(rawContent);
			return new String(contentBytes, StandardCharsets.UTF_8);
		}catch(Exception e){
			LOGGER.info("rawContent cannot be parsed as Base64.decode, trying decoding from ASCII String ", e);
			IByteConverter bc = getByteConverter();
			byte[] contentBytes = bc.stringToByteArray(rawContent, ":", 0);
			return bc.getStringFromAsciiBytes(contentBytes);
		}
	}

	/********************************************************************************************************
	 * 
	 * OSGI SERVICE INTEGRATION
	 * 
	 *******************************************************************************************************/
	
	public DoryStateManager() {
		LOGGER.info("Starting Gateway Core...");
	}

	/**
	 * Exceptions from checkStartService are logged and swallowed, so activation completes even
	 * when the gateway did not start.
	 */
	@Activate
	void start(Map<?,?> properties){
		LOGGER.info("Starting "+getClass());
		try {
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start "+getClass()+" due to "+e,e);
		}
	}

	@Override
	public void initService() throws StartException{
		// The bootstrap record is updated before anything else, and a failure there fails the
		// start with StartException. Only after that is this instance made the singleton, so get()
		// returns the OSGi component from then on.
		try {
			updateBootstrapRecord();
		}  catch (IOException e) {
			throw new StartException(e);
		}
		stateManager = this;

		LOGGER.info("Starting Gateway plugin...");

		// Starts the server and then registers the console commands; the interpreter is registered
		// only when the server asks for one.
		AcsiServer.main(new String[0]); 

		LOGGER.info("Gateway plugin correctly started");

		new AcsiCommandProvider(this).registerCmdProvider();
		if (AcsiServer.needsCommandInterpreter()) {
			Dictionary<String, Integer> props = new Hashtable<>();
			// 2147483547 is Integer.MAX_VALUE minus 100, a very high ranking, so OSGi prefers this
			// interpreter over CommandProvider services with a lower ranking.
			props.put("service.ranking", Integer.valueOf(2147483547));
			BundleContext context = FrameworkUtil.getBundle(getClass()).getBundleContext();
			context.registerService(CommandProvider.class.getName(), AcsiServer.getCommandInterpreter(), props);
		}
	}

	@Deactivate
	void stop(){
		LOGGER.info("Stopping "+getClass());
		// The server is shut down before checkStopService runs.
		AcsiServer.get().shutdown();
		getUtils().checkStopService(this);
		LOGGER.info(getClass()+" correctly stopped");		
	}
    
    /**
     * Each service reference below follows one pattern: DSUtils stores the bound service in a
     * static AtomicReference, clears it on unbind, and a static getter reads it. All instances and
     * static callers therefore share the same bindings.
     */
    public final static AtomicReference<IAMQStubFactory> sipc=new AtomicReference<>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeSIPC")
    void setSIPC(IAMQStubFactory arg){DSUtils.setRef(LOGGER, sipc, arg, IAMQStubFactory.class, getClass());}
    void removeSIPC(IAMQStubFactory arg){DSUtils.removeRef(LOGGER, sipc, arg, IAMQStubFactory.class, getClass());}
    private final static String SIPC_TOKEN = DoryStateManager.class.getCanonicalName();
    /**
     * getSIPC passes the canonical class name to DSUtils.get as an extra token, unlike the other
     * getters.
     */
    public static SIPCInterface getSIPC(){return DSUtils.get(LOGGER, sipc, SIPC_TOKEN, true);}
	
    private static AtomicReference<IPlatoneAPI> apiMan = new AtomicReference<IPlatoneAPI>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeAPI")
    void setAPI(IPlatoneAPI arg) {DSUtils.setRef(LOGGER, apiMan, arg, IPlatoneAPI.class, getClass());}
    void removeAPI(IPlatoneAPI arg) {DSUtils.removeRef(LOGGER, apiMan, arg, IPlatoneAPI.class, getClass());}
    public static IPlatoneAPI getApiMan() {return DSUtils.get(LOGGER, apiMan,true);}
    
    private static AtomicReference<ICredentialUtils> credentialUtils = new AtomicReference<ICredentialUtils>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeCredentialUtils")
    void setCredentialUtils(ICredentialUtils arg) {DSUtils.setRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, getClass());}
    void removeCredentialUtils(ICredentialUtils arg) {DSUtils.removeRef(LOGGER, credentialUtils, arg, ICredentialUtils.class, getClass());}
    public static ICredentialUtils getCredentialUtils() {return DSUtils.get(LOGGER, credentialUtils,true);}
    
    private static AtomicReference<IConfigReader> config = new AtomicReference<IConfigReader>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeConfig")
    void setConfig(IConfigReader arg){DSUtils.setRef(LOGGER, config, arg, IConfigReader.class, getClass());}
    void removeConfig(IConfigReader arg){DSUtils.removeRef(LOGGER, config, arg, IConfigReader.class, getClass());}
    public static IConfigReader getConfig() {return DSUtils.get(LOGGER, config,true);}

    private static AtomicReference<IGenCmdFactory> genCmd = new AtomicReference<IGenCmdFactory>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeDoryGenCmd")
    void setDoryGenCmd(IGenCmdFactory arg){DSUtils.setRef(LOGGER, genCmd, arg, IGenCmdFactory.class, getClass());}
    void removeDoryGenCmd(IGenCmdFactory arg){DSUtils.removeRef(LOGGER, genCmd, arg, IGenCmdFactory.class, getClass());}
	/**
	 * Parses argument text into a GenCmdManager through the bound factory. It throws
	 * InstantiationException on text it cannot use, which genericCommand and
	 * refreshArgumentForCommand turn into BAD_ARGS.
	 */
	public static GenCmdManager getGenCmd(String xml) throws InstantiationException { return IGenCmdFactory.GenCmdDSUtils.getManager(genCmd, xml, true);}
    public static IGenCmdFactory getGenCmd() { return DSUtils.get(LOGGER, genCmd,true);}
    
    public final static AtomicReference<KeepAliveFactory> keepAlive=new AtomicReference<KeepAliveFactory>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeKeepAlive")
    void setKeepAlive(KeepAliveFactory arg){DSUtils.setRef(LOGGER, keepAlive, arg, KeepAliveFactory.class, getClass());}
    void removeKeepAlive(KeepAliveFactory arg){DSUtils.removeRef(LOGGER, keepAlive, arg, KeepAliveFactory.class, getClass());}
    public static IKeepAlive getKeepAlive(){return KeepAliveFactory.KeepAliveDSUtils.get(keepAlive,true);}
	
    private static AtomicReference<IWSUtils> wsUtils = new AtomicReference<IWSUtils>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeWSUtils")
    void setWSUtils(IWSUtils arg){DSUtils.setRef(LOGGER, wsUtils, arg, IWSUtils.class, getClass());}
    void removeWSUtils(IWSUtils arg){DSUtils.removeRef(LOGGER, wsUtils, arg, IWSUtils.class, getClass());}
    public static IWSUtils getWSUtils(){ return DSUtils.get(LOGGER, wsUtils,true);}

    private static AtomicReference<IUtils> utils = new AtomicReference<IUtils>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeUtils")
    void setUtils(IUtils arg) {DSUtils.setRef(LOGGER, utils, arg, IUtils.class, getClass());}
    void removeUtils(IUtils arg) {DSUtils.removeRef(LOGGER, utils, arg, IUtils.class, getClass());}
    public static IUtils getUtils() {return DSUtils.get(LOGGER, utils,true);}

    private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<IJMSFrameParser>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeFrameParser")
    void setFrameParser(IJMSFrameParser arg) {DSUtils.setRef(LOGGER, frameParser, arg, IJMSFrameParser.class, getClass());}
    void removeFrameParser(IJMSFrameParser arg) {DSUtils.removeRef(LOGGER, frameParser, arg, IJMSFrameParser.class, getClass());}
    public static IJMSFrameParser getFrameParser() {return DSUtils.get(LOGGER, frameParser,true);}

    private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<IByteConverter>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeByteConverter")
    void setByteConverter(IByteConverter arg) {DSUtils.setRef(LOGGER, byteConverter, arg, IByteConverter.class, getClass());}
    void removeByteConverter(IByteConverter arg) {DSUtils.removeRef(LOGGER, byteConverter, arg, IByteConverter.class, getClass());}
    public static IByteConverter getByteConverter() {return DSUtils.get(LOGGER, byteConverter,true);}

    private static AtomicReference<INioServerFactory> nioServer = new AtomicReference<INioServerFactory>();
	/**
	 * The NIO, UDP and TCP server factories are bound with setRefRefreshable instead of setRef.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removePlat1NioServer")
	public void setPlat1NioServer(INioServerFactory arg) {DSUtils.setRefRefreshable(LOGGER, nioServer, arg, INioServerFactory.class, getClass());}
	void removePlat1NioServer(INioServerFactory arg){DSUtils.removeRef(LOGGER, nioServer, arg, INioServerFactory.class, getClass());}
	public static INioServerFactory getNioServer() { return DSUtils.get(LOGGER, nioServer,true);}

	private static AtomicReference<IUdpServerFactory> udpServer = new AtomicReference<IUdpServerFactory>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removePlat1UdpServer")
	public void setPlat1UdpServer(IUdpServerFactory arg) {DSUtils.setRefRefreshable(LOGGER, udpServer, arg, IUdpServerFactory.class, getClass());}
	void removePlat1UdpServer(IUdpServerFactory arg){DSUtils.removeRef(LOGGER, udpServer, arg, IUdpServerFactory.class, getClass());}
	public static IUdpServerFactory getUdpServer() { return DSUtils.get(LOGGER, udpServer,true);}

	private static AtomicReference<KeyStoreUtils> keyStoreUtils = new AtomicReference<KeyStoreUtils>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeKeyStoreUtils")
	void setKeyStoreUtils(KeyStoreUtils arg) {DSUtils.setRef(LOGGER, keyStoreUtils, arg, KeyStoreUtils.class, getClass());}
	void removeKeyStoreUtils(KeyStoreUtils arg) {DSUtils.removeRef(LOGGER, keyStoreUtils, arg, KeyStoreUtils.class, getClass());}
	public static KeyStoreUtils getKeyStoreUtils() { return DSUtils.get(LOGGER, keyStoreUtils,true);}

    private static AtomicReference<IOSGIUtils> osgiUtils = new AtomicReference<IOSGIUtils>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeOSGIUtils")
    void setOSGIUtils(IOSGIUtils arg){DSUtils.setRef(LOGGER, osgiUtils, arg, IOSGIUtils.class, getClass());}
    void removeOSGIUtils(IOSGIUtils arg){DSUtils.removeRef(LOGGER, osgiUtils, arg, IOSGIUtils.class, getClass());}
    static IOSGIUtils getOSGIUtils(){ return DSUtils.get(LOGGER, osgiUtils,true);}

    private static AtomicReference<IwsnDataModel> dataModel = new AtomicReference<IwsnDataModel>();
    @Reference(cardinality = ReferenceCardinality.MULTIPLE, policy=ReferencePolicy.DYNAMIC,unbind="removeDataModel")
    void setDataModel(IwsnDataModel arg){DSUtils.setRef(LOGGER, dataModel, arg, IwsnDataModel.class, getClass());}
    void removeDataModel(IwsnDataModel arg){DSUtils.removeRef(LOGGER, dataModel, arg, IwsnDataModel.class, getClass());}
    public static IwsnDataModel getDataModel(){ return DSUtils.get(LOGGER, dataModel,true);}

    private static AtomicReference<IwsnDataModelFactory> dataModelFactory = new AtomicReference<IwsnDataModelFactory>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeDataModelFactory")
    void setDataModelFactory(IwsnDataModelFactory arg){DSUtils.setRef(LOGGER, dataModelFactory, arg, IwsnDataModelFactory.class, getClass());}
    void removeDataModelFactory(IwsnDataModelFactory arg){DSUtils.removeRef(LOGGER, dataModelFactory, arg, IwsnDataModelFactory.class, getClass());}
    static IwsnDataModelFactory getDataModelFactory(){ return DSUtils.get(LOGGER, dataModelFactory,true);}

    private static AtomicReference<ITcpServerFactory> tcpServer = new AtomicReference<ITcpServerFactory>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removePlat1TcpServer")
	public void setPlat1TcpServer(ITcpServerFactory arg) {DSUtils.setRefRefreshable(LOGGER, tcpServer, arg, ITcpServerFactory.class, getClass());}
	void removePlat1TcpServer(ITcpServerFactory arg){DSUtils.removeRef(LOGGER, tcpServer, arg, ITcpServerFactory.class, getClass());}
	public static ITcpServerFactory getTcpServer() { return DSUtils.get(LOGGER, tcpServer,true);}

    private static AtomicReference<ICoapFactory> coapFactory = new AtomicReference<ICoapFactory>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
	public void setCoapFactory(ICoapFactory arg) {DSUtils.setRef(LOGGER, coapFactory, arg, ICoapFactory.class, getClass());}
	void unsetCoapFactory(ICoapFactory arg){DSUtils.removeRef(LOGGER, coapFactory, arg, ICoapFactory.class, getClass());}
	public static ICoapFactory getCoapFactory() { return DSUtils.get(LOGGER, coapFactory,true);}

	private static AtomicReference<IGatewayTopologyInternal> topology = new AtomicReference<IGatewayTopologyInternal>();
	@Reference(cardinality = ReferenceCardinality.MANDATORY, policy = ReferencePolicy.DYNAMIC)
	void setTopologyService(IGatewayTopologyInternal arg) { DSUtils.setRef(LOGGER, topology, arg, IGatewayTopologyInternal.class, getClass()); }
	void unsetTopologyService(IGatewayTopologyInternal arg) { DSUtils.removeRef(LOGGER, topology, arg, IGatewayTopologyInternal.class, getClass()); }
	public static IGatewayTopologyInternal getTopologyService() { return DSUtils.get(LOGGER, topology,true); }

	private static AtomicReference<IResponseManager> responseManager = new AtomicReference<IResponseManager>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setResponseManager(IResponseManager arg) { DSUtils.setRef(LOGGER, responseManager, arg, IResponseManager.class, getClass()); }
	void unsetResponseManager(IResponseManager arg) { DSUtils.removeRef(LOGGER, responseManager, arg, IResponseManager.class, getClass()); }
	public static IResponseManager getResponseManager() { return DSUtils.get(LOGGER, responseManager,true); }

    public final static AtomicReference<IControlPlane> controlPlane=new AtomicReference<IControlPlane>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC)
    void setControlPlaneService(IControlPlane arg){DSUtils.setRef(LOGGER,controlPlane,arg,IControlPlane.class,getClass());}
    void unsetControlPlaneService(IControlPlane arg){DSUtils.removeRef(LOGGER,controlPlane,arg,IControlPlane.class,getClass());}
    public static IControlPlane getControlPlaneService(){ return DSUtils.get(LOGGER, controlPlane,true);}

    private static AtomicReference<IDeviceManagerInternal> deviceManager = new AtomicReference<IDeviceManagerInternal>();
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
    void setDeviceManagerService(IDeviceManagerInternal arg) { DSUtils.setRef(LOGGER, deviceManager, arg, IDeviceManagerInternal.class, getClass());}
    void unsetDeviceManagerService(IDeviceManagerInternal arg) { DSUtils.removeRef(LOGGER, deviceManager, arg, IDeviceManagerInternal.class, getClass());}
    public static IDeviceManagerInternal getDeviceManagerService() { return DSUtils.get(LOGGER, deviceManager,true);}

    private static AtomicReference<IDeviceManagerAsyncInternal> deviceManagerAsync = new AtomicReference<IDeviceManagerAsyncInternal>();
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
    void setDeviceManagerAsyncService(IDeviceManagerAsyncInternal arg) { DSUtils.setRef(LOGGER, deviceManagerAsync, arg, IDeviceManagerAsyncInternal.class, getClass());}
    void unsetDeviceManagerAsyncService(IDeviceManagerAsyncInternal arg) { DSUtils.removeRef(LOGGER, deviceManagerAsync, arg, IDeviceManagerAsyncInternal.class, getClass());}
    public static IDeviceManagerAsyncInternal getDeviceManagerAsyncService() { return DSUtils.get(LOGGER, deviceManagerAsync,true);}

	private static AtomicReference<IGatewayInterceptorFeed> interceptorsFeed = new AtomicReference<IGatewayInterceptorFeed>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setInterceptorsFeed(IGatewayInterceptorFeed arg) { DSUtils.setRef(LOGGER, interceptorsFeed, arg, IGatewayInterceptorFeed.class, getClass()); }
	void unsetInterceptorsFeed(IGatewayInterceptorFeed arg) { DSUtils.removeRef(LOGGER, interceptorsFeed, arg, IGatewayInterceptorFeed.class, getClass()); }
	/**
	 * Read with false, unlike most getters; genericCommand and uploadDoryDataModel check the
	 * result for null before using it.
	 */
	public static IGatewayInterceptorFeed getInterceptorsFeed() { return DSUtils.get(LOGGER, interceptorsFeed,false); }

	private static AtomicReference<IDeviceVitality> vitality = new AtomicReference<IDeviceVitality>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setDeviceVitality(IDeviceVitality arg) { DSUtils.setRef(LOGGER, vitality, arg, IDeviceVitality.class, getClass()); }
	void unsetDeviceVitality(IDeviceVitality arg) { DSUtils.removeRef(LOGGER, vitality, arg, IDeviceVitality.class, getClass()); }
	public static IDeviceVitality getDeviceVitality() { return DSUtils.get(LOGGER, vitality,false); }

    private static AtomicReference<IGatewayProperties> propertiesService = new AtomicReference<IGatewayProperties>();
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
    void setPropertiesService(IGatewayProperties arg) { DSUtils.setRef(LOGGER, propertiesService, arg, IGatewayProperties.class, getClass()); }
    void unsetPropertiesService(IGatewayProperties arg) { DSUtils.removeRef(LOGGER, propertiesService, arg, IGatewayProperties.class, getClass()); }
    /**
     * getDoryProperties and setDoryProperties check this for null before use.
     */
    public static IGatewayProperties getPropertiesService() { return DSUtils.get(LOGGER, propertiesService,false); }
    
    private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<IResourceHandler>();
    @Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy=ReferencePolicy.DYNAMIC,unbind="removeResourceHandler")
    public void setResourceHandler(IResourceHandler arg) {DSUtils.setRef(LOGGER, resHandler, arg, IResourceHandler.class, getClass());}
    void removeResourceHandler(IResourceHandler arg){DSUtils.removeRef(LOGGER, resHandler, arg, IResourceHandler.class, getClass());}
    public static IResourceHandler getResourceHandler() { return DSUtils.get(LOGGER, resHandler,true);}
    
    private static AtomicReference<ICommandCache> commandCache = new AtomicReference<ICommandCache>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, policyOption=ReferencePolicyOption.GREEDY)
	void setCommandCache(ICommandCache arg) { DSUtils.setRef(LOGGER, commandCache, arg, ICommandCache.class, getClass()); }
	void unsetCommandCache(ICommandCache arg) { DSUtils.removeRef(LOGGER, commandCache, arg, ICommandCache.class, getClass()); }
	/**
	 * enqueueReq hands delayed generic commands to this cache.
	 */
	public static ICommandCache getCommandCache() { return DSUtils.get(LOGGER, commandCache,true); }

    public final static AtomicReference<IGatewayResourcesMonitoring> resourcesMonitoring = new AtomicReference<IGatewayResourcesMonitoring>();
    @Reference(cardinality = ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
    void setResourcesMonitoring(IGatewayResourcesMonitoring arg){DSUtils.setRef(LOGGER, resourcesMonitoring, arg, IGatewayResourcesMonitoring.class, getClass());}
    void unsetResourcesMonitoring(IGatewayResourcesMonitoring arg){DSUtils.removeRef(LOGGER, resourcesMonitoring, arg, IGatewayResourcesMonitoring.class, getClass());}
    public static IGatewayResourcesMonitoring getResourcesMonitoring(){ return DSUtils.get(LOGGER, resourcesMonitoring,false);}

    private static AtomicReference<IBrokerAdmin> ibrokeradmin = new AtomicReference<>();
	@Reference(cardinality= ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
	public void setBrokerAdmin(IBrokerAdmin arg) {DSUtils.setRef(LOGGER, ibrokeradmin, arg, IBrokerAdmin.class, this.getClass());}
	public void unsetBrokerAdmin(IBrokerAdmin arg) {DSUtils.removeRef(LOGGER, ibrokeradmin, arg, IBrokerAdmin.class, this.getClass());}
	public static IBrokerAdmin getBrokerAdmin(){return DSUtils.get(LOGGER, ibrokeradmin,true);}

	private static AtomicReference<IRemoteBundleManager> bundleManager = new AtomicReference<>();
	@Reference(cardinality= ReferenceCardinality.OPTIONAL, policy=ReferencePolicy.DYNAMIC)
	public void setBundleManager(IRemoteBundleManager arg) {DSUtils.setRef(LOGGER, bundleManager, arg, IRemoteBundleManager.class, this.getClass());}
	public void unsetBundleManager(IRemoteBundleManager arg) {DSUtils.removeRef(LOGGER, bundleManager, arg, IRemoteBundleManager.class, this.getClass());}
	public static IRemoteBundleManager getBundleManager(){return DSUtils.get(LOGGER, bundleManager,false);}

	private static AtomicReference<IGatewayFileDownload> fileDownloadService = new AtomicReference<IGatewayFileDownload>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	public void setFileDownloadService(IGatewayFileDownload arg) { DSUtils.setRef(LOGGER, fileDownloadService, arg, IGatewayFileDownload.class, getClass()); }
	public void unsetFileDownloadService(IGatewayFileDownload arg) { DSUtils.removeRef(LOGGER, fileDownloadService, arg, IGatewayFileDownload.class, getClass()); }
	public static IGatewayFileDownload getFileDownloadService() { return DSUtils.get(LOGGER, fileDownloadService,false); }
	
      /***************************************************************************
       * 
       * DEBUG & DIAGNOSTICS
       * 
       ****************************************************************************/

	private static AtomicBoolean threadStarted=new AtomicBoolean(false);
    
    /**
     * Nine labels, one per row of the diagnostics matrix below; each row holds five long values.
     */
    private String[] diagTypes = new String[] {"GetConfigs","GetLogNodes","GetPhysNodes","SaveNodes","SaveNodes","GetLinks","SaveLinks","CommitOnDB","GetChannels"};
    private long[][] diagnostics = new long[diagTypes.length][5];
    /**
     * Resolves to log/diagnosticsDoryStateManager.txt, relative to the working directory.
     */
    private final String DIAG_FILE_NAME = "log"+File.separator+"diagnostics"+DoryStateManager.class.getSimpleName()+".txt";

	boolean startGatewayMediaComm() {
		// Create the physical link with the gateway...
		GatewayMediaComm gmc = GatewayMediaComm.get();
		
		// Without a HAL instance the whole gateway is stopped and false is returned; otherwise the
		// media thread is started and true is returned.
		if (gmc == null)
		{
			LOGGER.error("Cannot initialize Hardware abstract Layer (communication to Gateway)");
			stopGateway();
			return false;
		}
		
		gmc.startThread();
		
		return true;
	}

}
