package com.sap.iotservices.api.client;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.compression.compressionType;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.datamodels.GenCmdArgPair;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.eventScope;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.ACSIresponseTicket;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.network.node.ObjectId;
import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.SimpleDataSet;
import com.sap.iotservices.networkinfo.ClusterInfo;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.nodeinfo.wakeupPolicy;
import com.sap.iotservices.properties.CPAllowable;
import com.sap.iotservices.properties.CPTarget;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.AggregationFunction;
import com.sap.iotservices.utils.CompressionType;
import com.sap.iotservices.utils.HavingClauseFilter;
import com.sap.iotservices.utils.OrderBy;
import com.sap.iotservices.utils.TimeSpan;
import com.sap.iotservices.utils.TimeWindow;
import com.sap.iotservices.ws.certs.X509CertWithPrivateKey;
import com.sap.iotservices.ws.certs.X509ServerCerts;
import com.sap.iotservices.ws.endpoints.IAppGardenLifeCycleManager;
import com.sap.iotservices.ws.endpoints.IDataModelInfo;
import com.sap.iotservices.ws.endpoints.IEdge;
import com.sap.iotservices.ws.endpoints.IEntityAPI;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.IPlatoneServerAPI;
import com.sap.iotservices.ws.endpoints.IPublic;
import com.sap.iotservices.ws.endpoints.ITemplate;
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.GenCmdDescr;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.info.AppServiceType;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.ws.proxy.AggregatedDeviceData;
import com.sap.iotservices.ws.proxy.AppGardenNotifications;
import com.sap.iotservices.ws.proxy.CustomAugmentedObj;
import com.sap.iotservices.ws.proxy.DeviceData;
import com.sap.iotservices.ws.proxy.DeviceStatus;
import com.sap.iotservices.ws.proxy.EntityAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyCmdHistory;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.ws.proxy.IProxyCustomPropertyValue;
import com.sap.iotservices.ws.proxy.IProxyEvent;
import com.sap.iotservices.ws.proxy.IProxyExtendedObject;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.ws.proxy.IProxyLogAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyMaintenanceTask;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
import com.sap.iotservices.ws.proxy.IProxyPacket;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
import com.sap.iotservices.ws.proxy.NetworkNotifications;
import com.sap.iotservices.ws.proxy.ProxyEntityGrant;
import com.sap.iotservices.ws.proxy.ScatteredDeviceData;
import com.sap.iotservices.ws.pub.ProcessResult;
import com.sap.iotservices.ws.templates.ObjTemplate;
import com.sap.iotservices.ws.utils.StringKeyValuePair;

import java.io.File;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

/**
 * Single entry point for a client of the platform. It exposes its credentials and tenant id, the
 * typed REST endpoint proxies, and a flat set of operations grouped by name prefix. The ACSI_
 * methods act on a network or node and most return a ticket. DB_ methods read or write stored
 * entities. TEMPL_ methods handle resource templates, DMC_ methods handle data models, AGL_
 * methods handle the application garden lifecycle, SRV_ methods handle server-side certificates
 * and vendor registration, and ENTITY_ methods handle device entities and their data.
 */
public interface IPlatoneAPI {

	/**
	 * Credential of the connection this client was created with. It stays available after
	 * initService so that callers can reuse it.
	 */
	public String getUsername();
	/**
	 * Password paired with getUsername. It is returned as a plain String, so callers should not
	 * log it.
	 */
	public String getPassword();
	/**
	 * Tenant id of this client. Many DB_ and ENTITY_ methods below also take a tenant or app
	 * garden id explicitly. That id can differ from this one when acting on behalf of another
	 * tenant.
	 */
	public int getAppGardenId();
	
	/**
	 * Must run before any method that reaches the server. Failure is reported only through
	 * StartException, so a caller that ignores it is left with a client whose endpoint getters may
	 * not be usable.
	 */
	public void initService() throws StartException;
	
	/**
	 * Returns the interface for communication with the JMS server (SIPC)
	 */
	@Deprecated
	public SIPCInterface getSIPC();
	
	/**
	 * Endpoint getters. Each returns the proxy for one server area; getSIPC above is the
	 * deprecated counterpart for the JMS side.
	 */
	public IPersistence getPersistenceAPI();
	public ITemplate getTemplateAPI();
	public IDataModelInfo getDMInfoAPI();
	public IPlatoneServerAPI getServerAPI();
	public IPublic getPubDocsAPI();
	public IEntityAPI getEntityAPI();
	public IAppGardenLifeCycleManager getAppGardLifeCycleAPI();
	/**
	 * Last of the endpoint getters.
	 */
	public IEdge getEdgeAPI();
	
	/**
	 * Flag read by the endpoint loading methods. Toggle it through setLoadingRestEndPoints rather
	 * than assuming a default.
	 */
	public boolean isLoadingRestEndPoints();
	
	/**
	 * Changing this after initService only affects endpoints loaded afterwards, because endpoints
	 * already obtained are separate instances held by their callers.
	 */
	public void setLoadingRestEndPoints(boolean loadingRestEndPoints);
	
	/**
	 * Selects JSON as the REST media type when true. Endpoints loaded while it is false use
	 * whatever other media type the implementation applies.
	 */
	public boolean isRestJsonMediaType();
	
	/**
	 * Set this before loading endpoints so that the media type applies to them.
	 */
	public void setRestJsonMediaType(boolean restJsonMediaType);
	
	/** Gets a REST endpoint available in a given set of agents. 
	 * 
	 * @param name name or comma separated list of names to look for the endpoints
	 * @param endpointClass class of the endpoint to be loaded
	 * @param minKey minimum agent key of the interval
	 * @param maxKey maximum agent key of the interval
	 * @return the endpoint instance
	 * @throws StartException 
	 */
	public <E> E loadEndPoints(String name, Class<E> endpointClass, long minKey, long maxKey) throws StartException;
	
	/** Gets a REST endpoint for the given class. 
	 * 
	 * @param endpointClass given class that extends the endpoint
	 * @return the endpoint instance
	 * @throws StartException
	 */
	public <E> E loadEndPoints(Class<E> endpointClass) throws StartException;
	
	/**
	 * Overload without restSpringAPI, objectTypeId or objectId. The https flag chooses an SSL
	 * agent. The singleton flag is passed straight through, and what it does is up to the
	 * implementation.
	 */
	public <E> E loadEndPoint(Class<E> endpointClass, String name, boolean https, boolean singleton) throws StartException, REBadArgumentsException;
	
	/**
	 * Same as the previous overload plus restSpringAPI. All loadEndPoint overloads declare
	 * REBadArgumentsException in addition to StartException, so callers must handle both.
	 */
	public <E> E loadEndPoint(Class<E> endpointClass, String name, boolean https, boolean singleton, boolean restSpringAPI) throws StartException, REBadArgumentsException;

	/** Gets a REST endpoint available in a given set of agents. 
	 * 
	 * @param endpointClass given class that extends the endpoint
	 * @param name agent name
	 * @param https set to true to connect with an SSL agent
	 * @return the endpoint instance
	 * @throws StartException a connection error has occurs
	 * @throws REBadArgumentsException from the injected endpoint
	 */
	public <E> E loadEndPoint(Class<E> endpointClass, String name, boolean https, boolean singleton, long objectTypeId, long objectId) throws StartException, REBadArgumentsException;
	
	/**
	 * Widest overload without a security schema. The objectTypeId and objectId pair scopes the
	 * endpoint to one object, as in the documented overload above it.
	 */
	public <E> E loadEndPoint(Class<E> endpointClass, String name, boolean https, boolean singleton, boolean restSpringAPI, long objectTypeId, long objectId) throws StartException, REBadArgumentsException;
	
	/**
	 * Overload that takes an explicit RestSecSchema but no object scope.
	 */
	public <E> E loadEndPoint(Class<E> endpointClass, String name, RestSecSchema restSecSchema, boolean https, boolean singleton) throws StartException, REBadArgumentsException;
	
	/** Gets a REST endpoint available in a given set of agents using the given security schema. 
	 * 
	 * @param endpointClass given class that extends the endpoint
	 * @param name agent name
	 * @param restSecSchema agent security schema
	 * @param https set to true to connect with an SSL agent
	 * @return the endpoint instance
	 * @throws StartException a connection error has occurs
	 * @throws REBadArgumentsException from the injected endpoint
	 */
	public <E> E loadEndPoint(Class<E> endpointClass, String name, RestSecSchema restSecSchema, boolean https, boolean singleton, long objectTypeId, long objectId) throws StartException, REBadArgumentsException;

	/**
	 * Liveness check for one network. It returns a plain boolean and declares no exception, so an
	 * unreachable network and a false answer cannot be told apart from the signature alone. The id
	 * is a boxed Integer, so passing null compiles.
	 */
	public boolean ACSI_isAlive(Integer nwid);

	/**
	 * Most ACSI_ operations return an ACSIticket rather than a result. The outcome arrives later
	 * and is correlated through that ticket.
	 */
	public ACSIticket ACSI_acceptNodes(Integer nwid, List<NodeIdentifier> nodeIds) throws IoTServicesException;

	/**
	 * Reads the agent properties of the network as key/value pairs. Pair it with
	 * ACSI_setDoryProperties to write them back.
	 */
	public List<StringKeyValuePair> ACSI_getDoryProperties(Integer nwid) throws IoTServicesException;
	/**
	 * Writes the agent properties of the network. Like the other setters, it returns a ticket
	 * instead of confirming synchronously.
	 */
	public ACSIticket ACSI_setDoryProperties(Integer nwid, List<StringKeyValuePair> properties) throws IoTServicesException;

	/**
	 * Read side of the remoting strategy; pair it with ACSI_setRemoting.
	 */
	public RemotingStrategy ACSI_getRemoting(Integer nwid) throws IoTServicesException;
	/**
	 * Write side of the remoting strategy. The change is tracked through the returned ticket.
	 */
	public ACSIticket ACSI_setRemoting(Integer nwid, RemotingStrategy rs) throws IoTServicesException;

	/**
	 * Nodes waiting on the network, returned as identifiers that can be passed to
	 * ACSI_acceptNodes.
	 */
	public List<NodeIdentifier> ACSI_getPendingNodesList(Integer nwid) throws IoTServicesException;
	
	/**
	 * The commission flag selects between commissioning and decommissioning the listed nodes, so a
	 * single call covers both directions.
	 */
	public ACSIticket ACSI_setCommissioning(Integer nwid, List<NodeIdentifier> plnIds, boolean commission) throws IoTServicesException;
	/**
	 * Current commissioning list of the network, the read side of ACSI_setCommissioning.
	 */
	public List<NodeIdentifier> ACSI_getCommissioningNodesList(Integer nwid) throws IoTServicesException;

	/**
	 * Suspends the listed configuration names on one node. ACSI_resume takes the same argument
	 * shape and undoes it.
	 */
	public ACSIticket ACSI_suspend(Integer nwid, NodeIdentifier node, List<String> configNames) throws IoTServicesException;
	
	/**
	 * Reverse of ACSI_suspend. Use ACSI_getSuspendedConfigList to see which names are still
	 * suspended.
	 */
	public ACSIticket ACSI_resume(Integer nwid, NodeIdentifier node, List<String> configNames) throws IoTServicesException;
	/**
	 * Returns the names currently suspended on the node. These are suitable input for ACSI_resume.
	 */
	public List<String> ACSI_getSuspendedConfigList(Integer nwid, NodeIdentifier node) throws IoTServicesException;
	
	/**
	 * The binding table maps an Integer key to a Tsap. Hashtable rejects null keys and values, so
	 * every entry must be non-null.
	 */
	public ACSIticket ACSI_Bind(Integer nwid, NodeIdentifier con, Hashtable<Integer, Tsap> bind) throws IoTServicesException;

	/**
	 * The only ACSI_ call here that returns a typed response ticket. It carries the NodeIdentifier
	 * of the added node, which is available only once the ticket resolves.
	 */
	public ACSIresponseTicket<NodeIdentifier> ACSI_addNode(Integer nwid, String name, String description, List<Sensor> sensors,
			WSNNodeType nodeType, NodeIdentifier masterNode) throws IoTServicesException;

	/**
	 * Requests data for the listed configuration names of one node. The result is correlated by
	 * ticket.
	 */
	public ACSIticket ACSI_dataRequest(Integer nwid, NodeIdentifier plnId, List<String> configName) throws IoTServicesException;

	/**
	 * acReq, encRes and encReq are passed through to the node. encReq is a data type, not a flag,
	 * even though its name reads like one.
	 */
	public ACSIticket ACSI_genericCommand(Integer nwid, NodeIdentifier plnId, String sensorType, String sensorArguments, boolean acReq, boolean encRes, WSNdataType encReq) throws IoTServicesException;

	/**
	 * Unlike its neighbours, this method takes a primitive int network id and a list of Integer
	 * node ids rather than NodeIdentifier values.
	 */
	public ACSIticket ACSI_NetworkDeny(int netId, List<Integer> nodes) throws IoTServicesException;

	/**
	 * Network diagnostics. Each returns a ticket, and the actual data comes back asynchronously.
	 */
	public ACSIticket ACSI_getChannels(Integer nwid) throws IoTServicesException;
	/**
	 * Addresses the node by NwkAddress, as does ACSI_LinkQuality. ACSI_Ping uses a MacAddress
	 * instead.
	 */
	public ACSIticket ACSI_getPowerStatus(Integer nwid, NwkAddress node) throws IoTServicesException;
	public ACSIticket ACSI_getTopologyMap(Integer nwid) throws IoTServicesException;
	public ACSIticket ACSI_LinkQuality(Integer nwid, NwkAddress node) throws IoTServicesException;
	/**
	 * Ping uses the MAC address, unlike the NwkAddress-based calls around it.
	 */
	public ACSIticket ACSI_Ping(Integer nwid, MacAddress node) throws IoTServicesException;
	/**
	 * Short overload. It fixes commissioning and resetNode to implementation defaults, and
	 * deleteInDB decides whether the stored node record is removed as well.
	 */
	public ACSIticket ACSI_RemoveNode(IProxyPhysicalNode node, boolean deleteInDB) throws IoTServicesException;
	/**
	 * Full form taking a proxy node. It is equivalent to the identifier-based overload below.
	 */
	public ACSIticket ACSI_RemoveNode(IProxyPhysicalNode node, boolean deleteInDB, boolean commissioning, boolean resetNode) throws IoTServicesException;
	/**
	 * Removal by identifier, for callers without a proxy object.
	 */
	public ACSIticket ACSI_RemoveNode(NodeIdentifier plnId, boolean deleteInDB, boolean commissioning, boolean resetNode) throws IoTServicesException;
	/**
	 * Logical-node counterpart of ACSI_RemoveNode, with the same three flags.
	 */
	public ACSIticket ACSI_RemoveLogicalNode(NodeIdentifier lnId, boolean deleteInDB, boolean commissioning, boolean resetNode) throws IoTServicesException;
	/**
	 * Replaces the channel set of the network; read the current set with ACSI_getChannels.
	 */
	public ACSIticket ACSI_setChannels(Integer nwid, List<Integer> channels) throws IoTServicesException;
	/**
	 * Each LogNodeConfig entry pairs a report cycle with a rule for one logical node of the
	 * physical node.
	 */
	public ACSIticket ACSI_setDataReportCycle(Integer nwid, NodeIdentifier plnId, List<LogNodeConfig> cycleRulePairs) throws IoTServicesException;
	/**
	 * Write side of the node priority. ACSI_getPriority returns the value directly rather than a
	 * ticket.
	 */
	public ACSIticket ACSI_setPriority(Integer nwid, NodeIdentifier plnId, priorityCode prio) throws IoTServicesException;
	public priorityCode ACSI_getPriority(Integer nwid, NodeIdentifier plnId) throws IoTServicesException;
	/**
	 * Each LogNodeConfig entry carries a start/stop threshold pair.
	 */
	public ACSIticket ACSI_setThresholds(Integer nwid, NodeIdentifier plnId, List<LogNodeConfig> startStopPairs) throws IoTServicesException;
	public ACSIticket ACSI_setWakeUpPolicy(Integer nwid, NodeIdentifier plnId, wakeupPolicy policy) throws IoTServicesException;
	/**
	 * Starts discovery on the network. Newly found nodes are expected to show up through
	 * ACSI_getPendingNodesList.
	 */
	public ACSIticket ACSI_wsnDiscovery(Integer nwid) throws IoTServicesException;


	/**
	 * Gets the ACSI transaction policy of the given node.
	 */
	public ACSITransactionPolicy ACSI_getTransactionPolicy(Integer networkId, NodeIdentifier node)
			throws IoTServicesException;
	/**
	 * Sets the ACSI transaction policy.
	 */
	public ACSIticket ACSI_setTransactionPolicy(Integer networkId, NodeIdentifier node, ACSITransactionPolicy policy)
			throws IoTServicesException;

	/**
	 * Gets a vitality policy for the given sensor node.
	 * @param networkId id of the network
	 * @param address identifier of the node
	 */
	public ACSIVitalityPolicy ACSI_getVitalityPolicy(Integer networkId, NodeIdentifier address) throws IoTServicesException;

	/**
	 * Enumerates all vitality policies for the network with the given id.
	 */
	public List<ACSIVitalityPolicy> ACSI_getVitalityPolicyList(Integer networkId) throws IoTServicesException;

	/**
	 * Sets the given vitality policy.
	 */
	public void ACSI_setVitalityPolicy(Integer networkId, ACSIVitalityPolicy policy) throws IoTServicesException;

	/**
	 * Removes vitality policy(ies) of the given node.
	 * @param address MAC address of the node
	 */
	public void ACSI_removeVitalityPolicy(Integer networkId, MacAddress address) throws IoTServicesException;

	/**
	 * Removes vitality applicant(s) matching the given network node identifier.
	 */
	public void ACSI_removeVitalityPolicy(Integer networkId, NwkAddress address, int tcpOrUdpPort) throws IoTServicesException;

	/**
	 * Removes vitality applicant(s) matching the given network node identifier.
	 */
	public void ACSI_removeVitalityPolicy(Integer networkId, int palId, ObjectId loid) throws IoTServicesException;

	/**
	 * Restarts the network agent. The network is not usable for other ACSI_ calls until the
	 * restart completes behind the ticket.
	 */
	public ACSIticket ACSI_restartDory(Integer nwid) throws IoTServicesException;

	/**
	 * Returns the agent configuration as text. The same text can be edited and sent back through
	 * ACSI_uploadDoryConfig.
	 */
	public String ACSI_downloadDoryConfig(Integer nwid) throws IoTServicesException;

	/**
	 * Uploads configuration content in the format returned by ACSI_downloadDoryConfig.
	 */
	public ACSIticket ACSI_uploadDoryConfig(Integer nwid, String content) throws IoTServicesException;

	/**
	 * timeout is a long here. The Bootstrapper variant takes an int operation timeout plus a long
	 * new value.
	 */
	public ACSIticket ACSI_reloadAcsiWithNewReceiveTimeout(Integer nwid, long timeout) throws IoTServicesException;
	
	/**
	 * Updates the network node with the given name using the given zip data.
	 * @param name Name of the node to connect
	 * @param timeout operation timeout in milliseconds 
	 * @param path path in the node file system to be updated
	 * @param flags flags of the update
	 * @param data update data in zip format
	 * @return the result of the update
	 * @throws IoTServicesException
	 */
	public String ACSI_Bootstrapper_update(String name, int timeout, String path, int flags, byte[] data) throws IoTServicesException;
	
	/**
	 * Gets the bootstrapper record.
	 * @param timeout operation timeout in milliseconds 
	 */
	public String ACSI_Bootstrapper_getRecord(int timeout, boolean update);
	
	/**
	 * Refreshes the given packages.
	 * @param name optional prefix
	 * @param timeout operation timeout in milliseconds 
	 * @param names names of the packages to refresh
	 * @return a list of responses to all packages refreshed.
	 */
	public List<ProcessResult> ACSI_Bootstrapper_refresh(String name, int timeout, List<String> names) throws IoTServicesException;
	
	/**
	 * Rolls back the node.
	 * @param name optional name of the update
	 * @param timeout operation timeout in milliseconds
	 * @throws IoTServicesException
	 */
	public void ACSI_Bootstrapper_rollback(String name, int timeout) throws IoTServicesException;
	
	/**
	 * Gets the current correlation id.
	 * @param timeout operation timeout in milliseconds 
	 * @return the correlation id
	 */
	public String ACSI_Bootstrapper_getCorrelationID(int timeout) throws IoTServicesException;
	
	/**
	 * Gets the current status of execution.
	 * @param timeout operation timeout in milliseconds 
	 * @return current status
	 */
	public String ACSI_Bootstrapper_getCurrentStatus(int timeout) throws IoTServicesException;
	
	/**
	 * Executes a command and outputs results.
	 * @param timeout operation timeout in milliseconds 
	 * @param command command to execute in the shell of the node
	 * @return the results of execution
	 */
	public List<ProcessResult> ACSI_Bootstrapper_exec(int timeout, String command) throws IoTServicesException;
	
	/**
	 * Restarts processes of the network node.
	 * @param timeout operation timeout in milliseconds 
	 * @param names filter for processes names to be restarted
	 * @return list of results of the restart execution
	 */
	public List<ProcessResult> ACSI_Bootstrapper_restart(int timeout, List<String> names) throws IoTServicesException;
	
	/**
	 * Gets current running processes.
	 * @param timeout operation timeout in milliseconds 
	 * @return response of the list of running processes
	 */
	public String ACSI_Bootstrapper_ps(int timeout) throws IoTServicesException;
	
	/**
	 * Gets current network status.
	 * @param timeout operation timeout in milliseconds 
	 * @return response of netstat operating system command
	 */
	public String ACSI_Bootstrapper_netstat(int timeout) throws IoTServicesException;
	
	/**
	 * Kills the bootstrapper processes.
	 * @param timeout operation timeout in milliseconds 
	 */
	public void ACSI_Bootstrapper_kill(int timeout) throws IoTServicesException;
	
	/**
	 * Kills a selected process.
	 * @param timeout operation timeout in milliseconds 
	 * @param pid process id
	 * @throws IoTServicesException
	 */
	public void ACSI_Bootstrapper_killpid(int timeout, int pid) throws IoTServicesException;
	
	/**
	 * Reloads the network node with the new receive timeout.
	 * @param timeout operation timeout in milliseconds 
	 * @param timeoutNewReceive new timeout in milliseconds to be set
	 */
	public boolean ACSI_Bootstrapper_reloadNewReceiveTimeout(int timeout, long timeoutNewReceive) throws IoTServicesException;
	
	/**
	 * Posts a zipped service file.
	 * @param timeout operation timeout in milliseconds 
	 * @param request the zip file
	 */
	public void ACSI_postServiceFile(int timeout, File request) throws IoTServicesException;
	
	/**
	 * Posts a service file.
	 * @param timeout operation timeout in milliseconds
	 * @param name name of the zip file
	 * @param data data of the zip file
	 * @throws IoTServicesException
	 */
	public void ACSI_postServiceFile(int timeout, String name, byte[] data) throws IoTServicesException;
	
	/**
	 * Start a stopped or registered bundle.
	 * @param timeout operation timeout in milliseconds
	 * @param request bundle id of the request
	 * @return a confirmation if the bundle was started successfully.
	 */
	public boolean ACSI_startBundle(int timeout, long request) throws IoTServicesException;
	/**
	 * Stop a registered bundle.
	 * @param timeout operation timeout in milliseconds
	 * @param request bundle id of the request
	 * @return a confirmation if the bundle was stopped successfully.
	 */
	public boolean ACSI_stopBundle(int timeout, long request) throws IoTServicesException;
	/**
	 * Uninstall a stopped or registered bundle.
	 * @param timeout operation timeout in milliseconds
	 * @param request bundle id of the request
	 * @return a confirmation if the bundle was uninstalled successfully.
	 */
	public boolean ACSI_uninstallBundle(int timeout, long request) throws IoTServicesException;
	/**
	 * Lists all bundles of the current running node.
	 * @param timeout operation timeout in milliseconds
	 * @return a response of all registered bundles.
	 */
	public List<Plat1BundleInfo> ACSI_listBundles(int timeout) throws IoTServicesException;
	
	/**
	 * Downloads the logs from a network node, compressed in .zip format.
	 * @param timeout operation timeout in milliseconds
	 */
	public byte[] ACSI_downloadZippedLogs(int timeout)  throws IoTServicesException;
	
	/**
	 * @param type
	 * @param producer
	 * @param date
	 * @param description
	 * @param message
	 * @deprecated use {@link #DB_NotifyAlarm(int, Date, String, String, ErrorLevels, ProxyObjType, long, List, List, AlarmProperties.Action[], PlatUserLevel, String) DB_NotifyAlarm}
	 */
	@Deprecated
	public IProxyAlarm DB_AddAlarm(int type, int producer, Date date, String description, String message) throws IoTServicesException;

	/**
	 * Notifies the given alarm.
	 * @param type alarm type
	 * @param date date of the alert
	 * @param description description of the alert
	 * @param message code of the alert
	 * @param level Alarm level to be notified
	 * @param ownerType type of object to be associated with the alert
	 * @param ownerID identifier of the object owner of the alert. 
	 * @param resourceTypes types of the resources attached to the alarm, each type as a corresponding id
	 * @param resourceIDs identifiers of the resources
	 * @param actions actions to be executed
	 * @param platUserLevel platform user needed level to access the associated objects
	 * @param sender Identifier of the agent sending the alarm
	 * @return the notified alarm
	 */
	public IProxyAlarm DB_NotifyAlarm(int type, Date date, String description, String message, ErrorLevels level, ProxyObjType ownerType, long ownerID, List<ProxyObjType> resourceTypes, List<Long> resourceIDs, AlarmProperties.Action[] actions, PlatUserLevel platUserLevel, String sender) throws IoTServicesException;
	/**
	 * Parameter names keep their capitalised form. DefaultRoles lists the roles granted to the API
	 * when no explicit role applies.
	 */
	public IProxyAllowedAPI4Role DB_AddAllowedAPIs4Role(int AppGardenId, String Api, String Role, List<String> DefaultRoles) throws IoTServicesException;
	/**
	 * Links a user to a tenant. It reports success as a boolean rather than through the exception
	 * alone.
	 */
	public boolean DB_AddAppGardenUser(int tenantId, int userId) throws IoTServicesException;
	/**
	 * Registers an application service for a role and an AppServiceType.
	 */
	public IProxyAppService DB_AddAppService(String role, AppServiceType apitype) throws IoTServicesException;

	/**
	 * 	Adds the availability of a set of clusters to be read and written by a user.
	 * @param tenantId id of the tenant granting clusters to user
	 * @param userId id of the user to be granted
	 * @param clusterIDs ids of the clusters to be added
	 * @param read flag if needs read access
	 * @param write flag if needs write access
	 * @return flag if successfully added
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailClusters4User(int tenantId, int userId, List<Integer> clusterIDs, boolean read, boolean write) throws IoTServicesException;

	/**
	 * 	Adds the availability of a set of networks to be read and written by a user.
	 *
	 * @param tenantId id of the tenant granting networks to user
	 * @param userId id of the user to be granted
	 * @param networkIDs ids of the networks to be added
	 * @return flag if successfully added
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailNetworks4User(int tenantId, int userId, List<Integer> networkIDs) throws IoTServicesException;

	/**
	 * 	Adds the availability of a set of nodes to be read and written by a user.
	 *
	 * @param tenantId id of the tenant granting nodes to user
	 * @param userId id of the user to be granted
	 * @param nodeIds ids of the nodes to be added
	 * @return flag if successfully added
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailNodes4User(int tenantId, int userId, List<Integer> nodeIds) throws IoTServicesException;

	/**
	 * 	Adds the availability of a set of rules to be read and written by a user.
	 *
	 * @param tenantId id of the tenant granting rules to user
	 * @param userId id of the user to be granted
	 * @param ruleIDs ids of the rules to be added
	 * @return flag if successfully added
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailRules4User(int tenantId, int userId, List<Integer> ruleIDs) throws IoTServicesException;
	/**
	 * Associates the given alert with the given object.
	 * @param alarmIds id of the alert
	 * @param type Type of the resource to associate with
	 * @param id Id of the resource to associate with
	 * @return an alarm membership
	 * @throws IoTServicesException
	 */
	public IProxyAlarmMembership DB_AddAlarmMembership(long alarmIds, ProxyObjType type, long id) throws IoTServicesException;
	
	/**
	 * @deprecated use {@link #DB_AddCluster(ClusterInfo.Level, ClusterInfo.Type, int, String, String, String) DB_AddCluster} instead
	 */
	@Deprecated
	public IProxyCluster DB_AddCluster(short level, short type, int networkId, byte[] image, String name, String description) throws IoTServicesException;
	
	/**
	 * Adds a cluster to the given network.
	 * @param level level of the cluster
	 * @param type type of the cluster
	 * @param networkId id of the network
	 * @param name name of the cluster
	 * @param description description of the cluster
	 * @param info additional information of the cluster
	 * @return the added cluster
	 */
	public IProxyCluster DB_AddCluster(ClusterInfo.Level level, ClusterInfo.Type type, int networkId, String name, String description, String info) throws IoTServicesException;
	
	/**
	 * Adds members ids to be part of the given cluster structure
	 * @param cluster Cluster id
	 * @param level Level of the cluster
	 * @param nodes list of members to be added into the cluster
	 */
	public void DB_AddMembersToCluster(int cluster, List<Integer> nodes, ClusterInfo.Level level) throws IoTServicesException;
	
	/**
	 * Adds clusters to the given cluster structure
	 * @deprecated use {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level) DB_AddMembersToCluster} instead
	 */
	@Deprecated
	public void DB_AddClustersToCluster(int cluster, List<Integer> clusterIds) throws IoTServicesException;
	
	/**
	 * Adds configurations to the given cluster structure
	 * @deprecated use {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level) DB_AddMembersToCluster} instead
	 */
	@Deprecated
	public void DB_AddConfigurationsToCluster(int cluster, List<Integer> configurationIds) throws IoTServicesException;
	
	/**
	 * Adds logical nodes to the given cluster structure
	 * @deprecated use {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level) DB_AddMembersToCluster} instead
	 */
	@Deprecated
	public void DB_AddLogNodesToCluster(int cluster, List<Integer> logicalNodes) throws IoTServicesException;
	
	/**
	 * Adds physical nodes to the given cluster structure
	 * @deprecated use {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level) DB_AddMembersToCluster} instead
	 */
	@Deprecated
	public void DB_AddPhysNodesToCluster(int cluster, List<Integer> physicalNodes) throws IoTServicesException;

	/**
	 * Adds an event with the given parameters.
	 * @param date date of the event
	 * @param type type of the event
	 * @param scope scope of the event
	 * @param notifyMessage notify message
	 * @param producerId id of the notify producer
	 * @param consumerId id of the notify consumer
	 * @param eventLevel level of the notify
	 * @throws IoTServicesException
	 */
	public void DB_AddEvent(long date, int type, eventScope scope, String notifyMessage, long producerId, long consumerId, ErrorLevels eventLevel) throws IoTServicesException;

	/**
	 * Adds a packet with the given parameters.
	 * @param servceTypeCode type of the packet to be added
	 * @param priorityCode priority set to the packet
	 * @param aqrequest set to true if the packet requires aknowledge of reception
	 * @param encrequest set to true if the packet requested an encrypted data
	 * @param measure measure to be added
	 * @param configurationId configuration id of the packet
	 * @throws IoTServicesException
	 */
	public void DB_AddPacket(IserviceTypeCode servceTypeCode, priorityCode priorityCode, boolean aqrequest, boolean encrequest, Measure measure, int configurationId) throws IoTServicesException;
	
	/**
	 * Adds a new property to the platform.
	 * @param createdById created by agent id
	 * @param name name of the property
	 * @param description description of the property
	 * @return the added property
	 * @throws IoTServicesException
	 */
	public IProxyCustomProperty DB_AddCustomProperty(int createdById, String name, boolean defaultPerTarget, String description, ProxyObjType propertyType, int objectType, long objectTypeId, ProxyObjType allowable, CPAllowable target, CPAllowable target2) throws IoTServicesException;
	/**
	 * Adds a new property with a data type and unit to the platform.
	 */
	public IProxyCustomProperty DB_AddTypedCustomProperty(int createdById, String name, boolean defaultPerTarget, String description, ProxyObjType propertyType, int objectType, long objectTypeId, ProxyObjType allowable, CPAllowable target, CPAllowable target2, WSNdataType dataType, String unit) throws IoTServicesException;

	/**
	 * Adds a template for the given object type.
	 * @param name name of the template
	 * @param objectType type to be set to the template
	 * @param objectTypeId identification of the object the template is applied to
	 * @return the added template
	 */
	public <E extends ObjTemplate> E TEMPL_AddResourceTemplate(String name, ProxyObjType objectType, int objectTypeId, Class<E> clazz)
			throws IoTServicesException;
	
	/**
	 * Adds a template with the given body.
	 * @param name name of the template
	 * @param body body of the template
	 * @param clazz class to be converted
	 * @return the added template
	 */
	public <E extends ObjTemplate> E TEMPL_AddResourceTemplate(String name, ObjTemplate body, Class<E> clazz)
			throws IoTServicesException;

	/**
	 * Creates a rule. type and executionlevel are shorts, while DB_ModifyRule takes the same
	 * fields but no cartModels.
	 */
	public IProxyRule DB_CreateRule(String name, short type, short executionlevel, String code, String description, boolean enabled, String author, String configuration, String cartModels, int userId) throws IoTServicesException;
	/**
	 * Creates a sticky from the two ids given.
	 */
	public IProxySticky DB_AddSticky(int obix, int pio) throws IoTServicesException;

	/**
	 * 	Adds grants to a tenant.
	 *
	 * @param tenantId id of the tenant granting the objects
	 * @param userId id of the agent (must be a tenant) to be associated
	 * @param objectType object type to be added
	 * @param objectIds list of object ids to be added (sharing these objects to the given <code>userId</code>)
	 * @param read add read grant
	 * @param write add write grant
	 * @throws IoTServicesException
	 */
	public boolean DB_AddTenantGrants(int tenantId, int userId, ProxyObjType objectType, List<Long> objectIds, boolean read, boolean write) throws IoTServicesException;
	
	/**
	 * Deletes by passing the proxy objects themselves, not their ids.
	 */
	public void DB_DeleteAlarmList(List<IProxyAlarm> alarms) throws IoTServicesException;
	/**
	 * Counterpart of DB_AddAllowedAPIs4Role, keyed on the same three values.
	 */
	public void DB_DeleteAllowedAPIs4Role(int AppGardenId, String Api, String Role) throws IoTServicesException;
	/**
	 * Reverse of DB_AddAppGardenUser.
	 */
	public void DB_DeleteAppGardenUser(int tenantId, int userId) throws IoTServicesException;

	/**
	 * Revokes cluster availability. Unlike DB_AddAvailClusters4User it takes no read/write flags
	 * and returns void.
	 */
	public void DB_DeleteAvailClusters4User(int tenantId, int userId, List<Integer> clusterIDs) throws IoTServicesException;
	/**
	 * Reverse of DB_AddAvailNetworks4User.
	 */
	public void DB_DeleteAvailNetworks4User(int tenantId, int userId, List<Integer> networkIDs) throws IoTServicesException;

	/**
	 * Deletes an association of a set of nodes with a user.
	 *
	 * @param tenantId id of the tenant granting nodes to user
	 * @param userId id of the user to be cleaned
	 * @param nodeIds ids of the nodes to be removed
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAvailNodes4User(int tenantId, int userId, List<Integer> nodeIds) throws IoTServicesException;

	/**
	 * Deletes an association of a set of rules with a user.
	 *
	 * @param tenantId id of the tenant granting rules to user
	 * @param userId id of the user to be cleaned
	 * @param ruleIds ids of the rules to be removed
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAvailRules4User(int tenantId, int userId, List<Integer> ruleIds) throws IoTServicesException;


	/**
	 * Deletes grants from a tenant.
	 *
	 * @param tenantId id of the tenant
	 * @param userId id of the agent associated to the tenant
	 * @param objectType object type to be removed
	 * @param objectIds list of object ids to be removed from the given <code>userId</code>
	 * @throws IoTServicesException
	 */
	public void DB_DeleteTenantGrants(int tenantId, int userId, ProxyObjType objectType, List<Long> objectIds) throws IoTServicesException;

	/**
	 * @deprecated use {@link #DB_DeleteAlarmMembership(IProxyAlarmMembership) DB_DeleteAlarmMembership}
	 */
	@Deprecated
	public void DB_DeleteLogicalAlarmMembership(IProxyLogAlarmMembership alarmMembership) throws IoTServicesException;

	/**
	 * @deprecated use {@link #DB_DeleteAlarmMembershipsByMember(ProxyObjType, long, List) DB_DeleteAlarmMembershipsByMember}
	 */
	@Deprecated
	public void DB_DeleteLogicalAlarmMembershipsByNode(int lnid, List<Integer> alarmIds) throws IoTServicesException;
	/**
	 * Replacement for the deprecated logical-only membership deletes.
	 */
	public void DB_DeleteAlarmMembership(IProxyAlarmMembership alarmMembership) throws IoTServicesException;

	/**
	 * Deletes alarm memberships of a given member
	 * @param ownerType type of the member
	 * @param id id of the member
	 * @param includeAlarms ids of the alarms
	 */
	public void DB_DeleteAlarmMembershipsByMember(ProxyObjType ownerType, long id, List<Integer> includeAlarms) throws IoTServicesException;

	/**
	 * @deprecated use {@link #DB_DeleteAlarmMembershipsByAlarm(long, ProxyObjType, List) DB_DeleteAlarmMembershipsByAlarm}
	 */
	@Deprecated
	public void DB_DeleteLogicalAlarmMembershipsByAlarm(int alarmId, List<Integer> lnIds) throws IoTServicesException;

	/**
	 * Deletes members associated with a given alarm
	 * @param alarmId id of the alarm
	 * @param ownerType type of the members
	 * @param ownerIds list of member ids
	 */
	public void DB_DeleteAlarmMembershipsByAlarm(long alarmId, ProxyObjType ownerType, List<Long> ownerIds) throws IoTServicesException;

	/**
	 * Deletes by cluster id. Any membership rows are left to the implementation.
	 */
	public void DB_DeleteCluster(int idToDelete) throws IoTServicesException;
	/**
	 * Deletes a network by id.
	 */
	public void DB_DeleteNetwork(int deleteNetwork) throws IoTServicesException;
	/**
	 * @deprecated use {@link #DB_DeleteCustomPropertyByName(int, String) DB_DeleteCustomPropertyByName}
	 */
	@Deprecated
	public void DB_DeleteCustomProperty(int Id, String valueToDelete) throws IoTServicesException;
	/**
	 * Replacement for DB_DeleteCustomProperty, with the same signature.
	 */
	public void DB_DeleteCustomPropertyByName(int Id, String valueToDelete) throws IoTServicesException;

	/**
	 * @deprecated use {@link #DB_DeleteCustomPropertyValueByPropertyName(int, String, long, ProxyObjType) DB_DeleteCustomPropertyValueByPropertyName}
	 */
	@Deprecated
	public void DB_DeleteCustomPropertyValue(int Id, String valueToDelete, String age, long objId, ProxyObjType target) throws IoTServicesException;
	/**
	 * Deletes a value by property name
	 * @param valueToDelete property name
	 * @throws IoTServicesException
	 */
	public void DB_DeleteCustomPropertyValueByPropertyName(int Id, String valueToDelete, long objId, ProxyObjType objType) throws IoTServicesException;

	/**
	 * @deprecated use {@link #DB_DeleteCustomPropertyValueByPropertyName(int, String, long, ProxyObjType) DB_DeleteCustomPropertyValueByPropertyName}
	 */
	@Deprecated
	public void DB_DeleteCustomPropertyValues(int Id, String valueToDelete, long objId, ProxyObjType objType) throws IoTServicesException;

	/**
	 * Deletes a template.
	 * @param templateId id of the template to delete
	 */
	public void TEMPL_DeleteResourceTemplate(long templateId) throws IoTServicesException;

	/**
	 * Deletes a rule by id.
	 */
	public void DB_DeleteRule(int ruleId) throws IoTServicesException;
	/**
	 * Deletes a sticky by id.
	 */
	public void DB_DeleteSticky(int stickyId) throws IoTServicesException;
	/**
	 * Acknowledges an alarm using proxy objects. The overload below takes ids instead.
	 */
	public void DB_AckAlarm(IProxyAlarm alarm, IProxyPlatUser del) throws IoTServicesException;
	/**
	 * Id-based acknowledgement. The second argument is a tenant id, not a user id.
	 */
	public void DB_AckAlarm(int alarmId, int appGardenId) throws IoTServicesException;
	/**
	 * Forces an alarm into the resolved state using proxy objects.
	 */
	public void DB_ForceResolveAlarm(IProxyAlarm Id, IProxyPlatUser requester) throws IoTServicesException;
	/**
	 * Id-based form of DB_ForceResolveAlarm.
	 */
	public void DB_ForceResolveAlarm(int alarmId, int requesterId) throws IoTServicesException;

	/**
	 * @deprecated use {@link #DB_ResolveAlarm(int, Date, String, String, ProxyObjType, long, AlarmProperties.Action[], PlatUserLevel, String)}
	 */
	@Deprecated
	public void DB_SetAlarmResolved(int id, Date updateTime) throws IoTServicesException;

	/**
	 * Resolves an alarm with the given parameters.
	 * @param id alarm id
	 * @param updateTime time that will be set as the alarm resolution date
	 * @param producer resolution message
	 * @param description description
	 * @param userType type of the platform user
	 * @param appGardenId identification of the platform user
	 * @param actions actions to be executed
	 * @param userLevel level of the user executing the alarm
	 * @param sender sender of the alert
	 * @throws IoTServicesException
	 */
	public void DB_ResolveAlarm(int id, Date updateTime, String producer, String description, ProxyObjType userType, long appGardenId, AlarmProperties.Action[] actions, PlatUserLevel userLevel, String sender) throws IoTServicesException;

	/**
	 * 	Modifies the availability of a cluster to be read and written by a user.
	 * @param tenantId id of the tenant granting clusters to user
	 * @param userId id of the user to be granted
	 * @param clusterId id of the cluster
	 * @param read flag if needs read access
	 * @param write flag if needs write access
	 * @throws IoTServicesException
	 */
	public void DB_ModifyAvailCluster4User(int tenantId, int userId, int clusterId, boolean read, boolean write) throws IoTServicesException;
	
	/**
	 * @deprecated use {@link #DB_ModifyCluster(int, int, String, String, String) DB_ModifyCluster} instead
	 */
	@Deprecated
	public void DB_ModifyCluster(int clusterId, int networkId, byte[] image, String name, String description) throws IoTServicesException;
	
	/**
	 * Updates cluster properties.
	 * @param clusterId id of the cluster to be updated
	 * @param networkId new network id of the cluster
	 * @param name name of the cluster
	 * @param description description of the cluster
	 * @param info additional descriptions of the cluster
	 * @throws IoTServicesException
	 */
	public void DB_ModifyCluster(int clusterId, int networkId, String name, String description, String info) throws IoTServicesException;
	
	/**
	 * Updates cluster origin position.
	 * @param clusterId id of the cluster to be updated
	 * @param x origin position in meters
	 * @param y origin position in meters
	 * @param z origin position in meters
	 * @throws IoTServicesException
	 */
	public void DB_ModifyCluster(int clusterId, Double x, Double y, Double z) throws IoTServicesException;

	/**
	 * Removes members ids from the given cluster structure
	 * @param cluster Cluster id
	 * @param level Level of the cluster
	 * @param nodes list of members to be removed from the cluster
	 */
	public void DB_RemoveMembersFromCluster(int cluster, List<Integer> nodes, ClusterInfo.Level level) throws IoTServicesException;
	
	/**
	 * Sets the head of the given cluster.
	 * @param clusterId id of the cluster to be updated
	 * @param logicalNodeId id of the new cluster head
	 * @param level level of the cluster
	 */
	public void DB_SetClusterHead(int clusterId, int logicalNodeId, ClusterInfo.Level level) throws IoTServicesException;

	/**
	 * Sets a physical node as accepted or not.
	 * @param physicalNodeId physical node id to be set
	 * @param accepted <code>true</code> to set, <code>false</code> to reset
	 * @throws IoTServicesException
	 */
	public void DB_setPhysicalNodeAccepted(int physicalNodeId, boolean accepted) throws IoTServicesException;
	/**
	 * Boxed Integer id, so passing null compiles; the implementation decides what happens then.
	 */
	public void DB_ModifyConfiguration(Integer configId, String name, String description) throws IoTServicesException;
	/**
	 * Renames a logical node.
	 */
	public void DB_ModifyLogicalNode(Integer logicalId, String name) throws IoTServicesException;
	
	/**
	 * Replaces the set of active configurations of the network with the ids given.
	 */
	public void DB_SetActiveConfigs(int networkId, List<Integer> configurationIds) throws IoTServicesException;
	/**
	 * Updates the name and description of a network.
	 */
	public void DB_ModifyNetwork(Integer networkId, String name, String description) throws IoTServicesException;
	/**
	 * Rename only; coordinates are left untouched.
	 */
	public void DB_ModifyPhysicalNode(Integer physicalId, String name) throws IoTServicesException;
	/**
	 * Rename and set the relative position in one call. Null Double values are accepted by the
	 * signature.
	 */
	public void DB_ModifyPhysicalNode(Integer physicalId, String name, Double x, Double y, Double z) throws IoTServicesException;

	/**
	 * Updates physical node absolute position.
	 * @param physicalId physical node id to be modified
	 * @param x position in meters
	 * @param y position in meters
	 * @param z position in meters
	 * @throws IoTServicesException
	 */
	public void DB_ModifyPhysicalNodeAbsoluteCoordinates(Integer physicalId, Double x, Double y, Double z) throws IoTServicesException;
	
	/**
	 * Resets the relative position of the node
	 * @param physicalId id of the physical node
	 * @throws IoTServicesException
	 */
	public void DB_ResetPhysicalNodeCoordinates(Integer physicalId) throws IoTServicesException;
	
	/**
	 * Resets the absolute position of the node
	 * @param physicalId id of the physical node
	 * @throws IoTServicesException
	 */
	public void DB_ResetPhysicalNodeAbsoluteCoordinates(Integer physicalId) throws IoTServicesException;

	/**
	 * Modifies the roles of a platform user in the Application Garden.
	 * @param AppgardenId
	 * @param userId
	 * @param roles
	 */
	public void DB_ModifyPlatUserRoles(int AppgardenId, int userId, String roles) ;

	/**
	 * Modifies the level of a platform user in the Application Garden.
	 * @param AppGardenId
	 * @param userId
	 * @param userLevel
	 */
	public void DB_ModifyPlatUserLevel(int AppGardenId, int userId, PlatUserLevel userLevel);

	/**
	 * Same fields as DB_CreateRule minus cartModels, addressed by ruleId.
	 */
	public void DB_ModifyRule(int ruleId, String name, short type, short executionlevel, String code, String description, boolean enabled, String author, String configuration, int userId) throws IoTServicesException;
	
	/**
	 * Looks up one alarm by primary key.
	 */
	public IProxyAlarm DB_GetAlarmByPK(int alarmId) throws IoTServicesException;
	/**
	 * Paged query. offset and limit select the page, and DB_GetVisibleAlarmsCount gives the total
	 * for the same filters.
	 */
	public List<IProxyAlarm> DB_GetVisibleAlarms(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Count for the same filters as DB_GetVisibleAlarms. Pass the same showHideable choice that
	 * the listing used, or the page total will not match.
	 */
	public Integer DB_GetVisibleAlarmsCount(List<APIFilter> filters, boolean showHideable) throws IoTServicesException;

	/**
	 * 	Returns visible alarms with the given filters.
	 * @return entity alarms list to be retrieved
	 * @throws IoTServicesException
	 */
	public List<EntityAlarm> DB_GetVisibleAlarmsFull(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;

	/**
	 * 	Counts visible alarms with the given filters.
	 * @return count of the entity alarms
	 * @throws IoTServicesException
	 */
	public long DB_GetVisibleAlarmsFullCount(List<APIFilter> filters, boolean includeHidden) throws IoTServicesException;

	/**
	 * Lists all memberships of one alarm, without paging.
	 */
	public List<IProxyAlarmMembership> DB_GetAlarmMembershipByAlarmId(int alarmId) throws IoTServicesException;

	/**
	 * Paged membership listing within a tenant. Its count counterpart follows.
	 */
	public List<IProxyAlarmMembership> DB_GetVisibleAlarmMembership(int appGardenId, int alarmId, APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for the membership listing above.
	 */
	public long DB_GetVisibleAlarmMembershipCount(int appGardenId, int alarmId, List<APIFilter> filters, boolean alarm) throws IoTServicesException;
	
	/**
	 * objtyp2 and objtyp both describe the object type, one as ProxyObjType and one as int. Both
	 * are passed through as given.
	 */
	public List<EntityAlarm> DB_GetVisibleAlarmsFullByMember(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, long objid, ProxyObjType objtyp2, boolean showPrivate, int offset, int limit, int objtyp) throws IoTServicesException;

	/**
	 * 	Counts the alarms of an object.
	 * @param filters filters to be applied to the query
	 * @param objid the id of the object to count the alarms
	 * @param objtyp2 the type of object to count the alarms
	 * @param showPrivate count also local private alarms
	 * @param appGardenId context id of the result
	 * @return count of entity alarms.
	 * @throws IoTServicesException
	 */
	public long DB_GetVisibleAlarmsFullByMemberCount(List<APIFilter> filters, boolean descending, long objid, ProxyObjType objtyp2, boolean showPrivate, int appGardenId) throws IoTServicesException;
	
	/**
	 * @deprecated Use {@link #DB_GetVisibleAlarmsFullByMember(APIOrderBy, List, boolean, long, ProxyObjType, boolean, int, int, int)}
	 */
	@Deprecated
	public List<EntityAlarm> DB_GetVisibleAlarmsByNetwork(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int networkId, int offset, int limit) throws IoTServicesException;

	/**
	 * @deprecated Use {@link #DB_GetVisibleAlarmsFullByMemberCount(List, boolean, long, ProxyObjType, boolean, int)}
	 */
	@Deprecated
	public long DB_GetVisibleAlarmsByNetworkCount(List<APIFilter> filters, boolean descending, int networkId) throws IoTServicesException;
	
	/**
	 * Fetches a single grant row by tenant, API and role.
	 */
	public IProxyAllowedAPI4Role DB_GetAllowedAPIs4Role(int AppGardenId, String Api, String Role) throws IoTServicesException;
	/**
	 * All grants of one tenant for one endpoint.
	 */
	public List<IProxyAllowedAPI4Role> DB_GetAllowedAPIsByAppGardenAndEndpoint(int AppGardenId, String Api) throws IoTServicesException;
	/**
	 * All grants of one tenant.
	 */
	public List<IProxyAllowedAPI4Role> DB_GetAllowedAPIsByAppGarden(int AppGardenId) throws IoTServicesException;
	/**
	 * Grants visible to the given tenant.
	 */
	public List<IProxyAllowedAPI4Role> DB_GetVisibleAllowedAPIs(int appgardenId) throws IoTServicesException;
	/**
	 * Methods and default roles for a URI within a tenant.
	 */
	public List<IProxyAllowedAPI4Role> DB_GetMethodsAndDefaultRoles(int appGardenId, String uri) throws IoTServicesException;
	/**
	 * Looks up a tenant by id.
	 */
	public IProxyAppGarden DB_GetAppGardenById(int appGardenId) throws IoTServicesException;
	/**
	 * Returns the tenant's own platform user record.
	 */
	public IProxyPlatUser DB_GetAppGardenTenantById(int appGardenId) throws IoTServicesException;

	/**
	 * Gets Application Gardens with filters applied.
	 *
	 * @param filters filters to be applied to the query
	 * @param descending 
	 * @param orderBy order by filter
	 * @param offset offset of list to return
	 * @param limit limit of results
	 * @return a list of Application Gardens
	 * @throws IoTServicesException
	 */
	public List<IProxyAppGarden> DB_GetAppGardens(List<APIFilter> filters, boolean descending, APIOrderBy orderBy, int offset, int limit) throws IoTServicesException;
	/**
	 * Gets Application Gardens ordered by number of notifications
	 *
	 * @param filters filters to be applied to the query
	 * @param descending 
	 * @param offset offset of list to return
	 * @param limit limit of results
	 * @return a list of Application Gardens
	 * @throws IoTServicesException
	 */
	@Deprecated
	public List<AppGardenNotifications> DB_GetAppGardensOrderedByNotifications(List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	
	/**
	 * Paged listing of application services.
	 */
	public List<IProxyAppService> DB_GetFilteredAppServices(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for the same filters as DB_GetFilteredAppServices.
	 */
	public int DB_GetFilteredAppServicesCount(List<APIFilter> filters, boolean descending) throws IoTServicesException;
	
	/**
	 * Looks up a cluster by id.
	 */
	public IProxyCluster DB_GetClusterById(int id) throws IoTServicesException;
	
	/** Returns a list of clusters
	 * @return the list of clusters
	 * @throws IoTServicesException
	 */
	public List<IProxyCluster> DB_GetVisibleClusters() throws IoTServicesException;
	/**
	 * Paged cluster listing.
	 */
	public List<IProxyCluster> DB_GetVisibleClusters(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total count. filteredNonVisible chooses whether non-visible clusters are excluded from it.
	 */
	public Integer DB_GetVisibleClustersCount(List<APIFilter> filters, boolean filteredNonVisible) throws IoTServicesException;

	/**
	 * Unpaged membership listing of one cluster at one level.
	 */
	public List<IProxyClusterMembership> DB_GetAllClusterMembershipById(int cluster, ClusterInfo.Level level) throws IoTServicesException;

	/** 
	 * Gets the cluster membership based on a certain cluster filter level
	 * @param level the cluster level to filter (filter so it can only return a certain cluster type)
	 * @return cluster membership with the given type
	 * 
	 * @deprecated use {@link #DB_GetVisibleClusterMembership(APIOrderBy, List, boolean, int, int, ClusterInfo.Level) DB_GetVisibleClusterMembership}
	 */
	@Deprecated
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(ClusterInfo.Level level) throws IoTServicesException;
	
	/** 
	 * Gets the cluster membership based on a certain cluster filter level and elements paging
	 * @param level the cluster level to filter (filter so it can only return a certain cluster type)
	 * @param offset the number of elements offset
	 * @param limit the number of elements limit
	 * @return cluster membership with the given type
	 * 
	 * @deprecated use {@link #DB_GetVisibleClusterMembership(APIOrderBy, List, boolean, int, int, ClusterInfo.Level) DB_GetVisibleClusterMembership}
	 */
	@Deprecated
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int offset, int limit, ClusterInfo.Level level) throws IoTServicesException;
	
	/** 
	 * Gets the cluster membership count based on a certain cluster filter level
	 * @param level the cluster level to filter (filter so it can only count a certain cluster type)
	 * @return count of the cluster membership with the given type
	 * 
	 * @deprecated use {@link #DB_GetVisibleClusterMembershipCount(List, boolean, ClusterInfo.Level) DB_GetVisibleClusterMembershipCount}
	 */
	@Deprecated
	public int DB_GetVisibleClusterMembershipCount(ClusterInfo.Level level) throws IoTServicesException;
	
	/** 
	 * Gets the cluster membership based on a certain cluster filter level and elements paging
	 * @param level the cluster level to filter (filter so it can only return a certain cluster type)
	 * @param offset the number of elements offset
	 * @param limit the number of elements limit
	 * @return cluster membership with the given type
	 */
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit, ClusterInfo.Level level) throws IoTServicesException;
	
	/** 
	 * Gets the cluster membership count based on a certain cluster filter level
	 * @param level the cluster level to filter (filter so it can only count a certain cluster type)
	 * @return count of the cluster membership with the given type
	 */
	public int DB_GetVisibleClusterMembershipCount(List<APIFilter> filters, boolean descending, ClusterInfo.Level level) throws IoTServicesException;
	
	/**
	 * Command history of one network for one ticket. Superseded by the paged
	 * DB_GetVisibleCmdHistory.
	 */
	@Deprecated
	public List<IProxyCmdHistory> DB_GetCmdHistoryByNetIDAndTicket(int networkID, int ticket) throws IoTServicesException;
	/**
	 * Highest response number sent on the network, for correlating tickets.
	 */
	public long DB_GetLastResponseNumberSentByNetwork(int networkID) throws IoTServicesException;
	
	/**
	 * Paged command history listing.
	 */
	public List<IProxyCmdHistory> DB_GetVisibleCmdHistory(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for the command history query.
	 */
	public int DB_GetVisibleCmdHistoryCount(List<APIFilter> filters, boolean descending) throws IoTServicesException;
	
	/** Returns the configuration
	 * @param configID the id of the configuration to get
	 * @return the proxy configuration
	 * @throws IoTServicesException
	 */
	public IProxyConfiguration DB_GetConfig(int configID) throws IoTServicesException;
	/**
	 * Finds a configuration by name within a logical node.
	 */
	public IProxyConfiguration DB_GetConfig(IProxyLogicalNode logicalNode, String name) throws IoTServicesException;
	/**
	 * All configurations of a network, unpaged. Use the three-argument overload for large
	 * networks.
	 */
	public List<IProxyConfiguration> DB_GetConfigs(int nwid) throws IoTServicesException;
	
	/**
	 * Gets configurations of a network
	 *
	 * @param networkId network id to query
	 * @param offset offset of list to return
	 * @param limit limit of results
	 * @return a list of configurations with the given <code>networkId</code>
	 */
	public List<IProxyConfiguration> DB_GetConfigs(int networkId, int offset, int limit) throws IoTServicesException;

	/**
	 * Gets configurations count of a network
	 *
	 * @param networkId network id to query
	 * @return a count of configurations
	 */
	public Integer DB_GetConfigsCount(int networkId) throws IoTServicesException;

	/**
	 * Configurations of one logical node, given as a proxy object.
	 */
	public List<IProxyConfiguration> DB_GetConfigs(IProxyLogicalNode logicalNode) throws IoTServicesException;

	/**
	 * Returns configuration retrieved from a logical node
	 * @param logicalNodeId
	 * @return list of configurations
	 */
	public List<IProxyConfiguration> DB_GetConfigsByLogNodeID(int logicalNodeId) throws IoTServicesException;

	/**
	 * Returns configuration retrieved from a physical node
	 *
	 * @param nodeId
	 * @return list of configurations
	 */
	public List<IProxyConfiguration> DB_GetConfigs(IProxyPhysicalNode nodeId) throws IoTServicesException;

	/**
	 * Returns configuration retrieved from a physical node
	 *
	 * @param physicalNodeId
	 * @return list of configurations
	 */
	public List<IProxyConfiguration> DB_GetConfigsByPhysNodeID(int physicalNodeId) throws IoTServicesException;

	/**
	 * Returns configuration IDs by a physical Node
	 *
	 * @param physicalNodeId
	 * @return list of configuration IDs
	 */
	public List<Integer> DB_GetConfigIDsByPhysNodeID(int physicalNodeId) throws IoTServicesException;
	/**
	 * @deprecated use other DB_GetVisibleConfig function
	 */
	@Deprecated
	public List<IProxyConfiguration> DB_GetVisibleConfig() throws IoTServicesException;

	/**
	 * Gets visible configurations with the given filters
	 *
	 * @param orderBy order to query by
	 * @param offset offset of list to return
	 * @param limit limit of results
	 * @return a list of configurations
	 * @throws IoTServicesException
	 */
	public List<IProxyConfiguration> DB_GetVisibleConfig(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for DB_GetVisibleConfig with the same filters.
	 */
	public Integer DB_GetVisibleConfigCount(List<APIFilter> filters, boolean descending) throws IoTServicesException;
	
	/** Searches a property by its primary key
	 * @param pk the primary key of the proxy custom property
	 * @return proxy custom property
	 * @throws IoTServicesException
	 */
	public IProxyCustomProperty DB_GetPropertyByPK(long pk) throws IoTServicesException;

	/**
	 * @deprecated use {@link #DB_GetPropertyByName(int, String) DB_GetPropertyByName()}
	 */
	@Deprecated
	public IProxyCustomProperty DB_GetPropertyByCreatorAndName(int createdById, String name) throws IoTServicesException;
	
	/**
	 * Searches a property associated to a creator's id and a name
	 * @param name the name of the custom property
	 * @param updatedById the id of the creator of the property
	 * @return the possible custom property
	 * @throws IoTServicesException 
	 */
	IProxyCustomProperty DB_GetPropertyByName(int updatedById, String name) throws IoTServicesException;
	
	/**
	 * Modifies or adds a property value for the given parameters.
	 */
	public void DB_ModifyPropertyValue(int age, String valueToDelete, String updatedById, long objid, ProxyObjType target) throws IoTServicesException;

	/**
	 * Updates the given properties description.
	 *
	 * @param userId user id who updated the description
	 * @param name name of the property to update
	 * @param description the new description
	 * @exception IoTServicesException
	 */
	public void DB_ModifyPropertyDescription(int userId, String name, String description)  throws IoTServicesException;

	/**
	 * @deprecated Use {@link #DB_GetVisiblePropertiesValues(int, int, long, ProxyObjType, APIOrderBy, List, boolean, int, int) DB_GetVisiblePropertiesValues} instead
	 */
	@Deprecated
	public List<IProxyCustomPropertyValue> DB_GetPropertyValues(int createdById, String name, long objId, ProxyObjType target) throws IoTServicesException;

	/**
	 * Gets the visible property values of a given object and target type
	 */
	public List<IProxyCustomPropertyValue> DB_GetVisiblePropertiesValues(int createdById, int userId, long objId, ProxyObjType target, APIOrderBy order, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;

	/**
	 * Counts the visible property values of a given object and target type
	 */
	public int DB_GetVisiblePropertiesValuesCount(int createdById, int userId, long objId, ProxyObjType target, List<APIFilter> filters, boolean descending) throws IoTServicesException;

	/**
	 * Searches properties lists associated to a given creator.
	 * @param createdById created by agent id
	 * @return the array of custom properties names
	 * @throws IoTServicesException
	 */
	public String[] DB_GetPropertiesNames(int createdById) throws IoTServicesException;

	/**
	 * Gets a list of visible properties.
	 * @param userId id of the user
	 * @param appGardenId application garden id
	 * @param ordering order of the properties
	 * @param filters filters to be applied
	 * @param descending order direction
	 * @param offset offset of the request
	 * @param limit size of the request
	 * @return the custom properties
	 * @throws IoTServicesException
	 */
	public List<IProxyCustomProperty> DB_GetVisibleProperties(int userId, int appGardenId, APIOrderBy ordering, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for DB_GetVisibleProperties.
	 */
	public int DB_GetVisiblePropertiesCount(int userId, int appGardenId, List<APIFilter> filters, boolean descending) throws IoTServicesException;
	
	/**
	 * Searches the required custom property by its parameters 
	 * @return list of targets
	 * @throws IoTServicesException
	 */
	@Deprecated
	public List<CPTarget> DB_GetPropertiesRelatedToTarget(int createdById, String name) throws IoTServicesException;
	
	/**
	 * Searches the required custom property by its parameters 
	 * @return list of targets
	 * @throws IoTServicesException
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsRelatedToProperty(int createdById, String name) throws IoTServicesException;
	
	/**
	 * Method that searches the required custom property by its parameters 
	 * @return list of targets
	 * @throws IoTServicesException
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithProperty(int createdById, String name) throws IoTServicesException;
	
	/**
	 * Retrieves all targets that have a value for a property name
	 * @param createdById created by agent id
	 * @return list of targets
	 * @throws IoTServicesException
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithPropertyValues(int createdById, String name, List<String> values, ProxyObjType target) throws IoTServicesException;
	
	/**
	 * Retrieves all targets that have a value for a property name
	 * @return list of targets
	 * @throws IoTServicesException
	 */
	@Deprecated
	public List<CPTarget> DB_GetTargetsWithPropertyChain(int createdById, String name, ProxyObjType target, List<String> values) throws IoTServicesException;
	
	/**
	 * @param createdById created by agent id
	 * @return the count of custom property targets
	 * @throws IoTServicesException
	 */
	public int DB_GetAllPropertyTargetsCount(int createdById, String name) throws IoTServicesException;
	
	/**
	 * Paged listing of augmented objects restricted to the given ids and target type.
	 */
	public List<CustomAugmentedObj> DB_GetFilteredCustomAugmentedObj(List<Integer> ids, ProxyObjType target, APIOrderBy order, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	
	/**
	 * Total for the same ids and filters.
	 */
	public int DB_GetFilteredCustomAugmentedObjCount(List<Integer> ids, ProxyObjType target, List<APIFilter> filters, boolean descending) throws IoTServicesException;
	
	/**
	 * Deprecated counterpart of the count above.
	 */
	@Deprecated
	public int DB_GetFilteredCustomAugmentedObjCountTargets(List<Integer> ids, ProxyObjType target, List<APIFilter> filters, boolean descending) throws IoTServicesException;
	
	/**
	 * Declares no checked exception, unlike the DB_Get methods around it.
	 */
	public IProxyExtendedObject DB_getExtendedObject(ProxyObjType target, long id);

	/**
	 * Looks up one event by its row id.
	 */
	public IProxyEvent DB_GetEventByPK(int logRowID) throws IoTServicesException;
	
	/**
	 * Paged event listing.
	 */
	public List<IProxyEvent> DB_GetVisibleEvents(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for DB_GetVisibleEvents.
	 */
	public int DB_GetVisibleEventsCount(List<APIFilter> filters, boolean descending) throws IoTServicesException;
	
	/** Returns all network's links
	 * @param networkId
	 * @return the links in the given network
	 * @throws IoTServicesException
	 * @deprecated Use {@link #DB_GetVisibleTopology(int, int, int) DB_GetVisibleTopology} instead
	 */
	@Deprecated
	public List<IProxyLink> DB_Network_GetLinks(int networkId) throws IoTServicesException;
	
	/**
	 * Returns a list of all links in all networks
	 * @return the all links
	 * @throws IoTServicesException
	 */
	public List<IProxyLink> DB_GetVisibleTopology() throws IoTServicesException;
	
	/**
	 * Returns all links of a <code>networkId</code>
	 * @param networkId network id of the links to return
	 * @return the links of the network
	 * @throws IoTServicesException
	 */
	public List<IProxyLink> DB_GetVisibleTopology(int networkId) throws IoTServicesException;

	/**
	 * Paged links of a network, with the count below.
	 */
	public List<IProxyLink> DB_GetVisibleTopology(int networkId, int offset, int limit) throws IoTServicesException;
	/**
	 * Total links in the network.
	 */
	public Integer DB_GetVisibleTopologyCount(int networkId) throws IoTServicesException;
	/**
	 * Looks up one logical node by id.
	 */
	public IProxyLogicalNode DB_GetLogicalNode(int logicalNodeId) throws IoTServicesException;
	/**
	 * Batch lookup by a list of ids.
	 */
	public List<IProxyLogicalNode> DB_GetLogicalNodesByPKs(List<Integer> logicalNodeIds) throws IoTServicesException;

	/** 
	 * Returns the logical node with the given name and address
	 * @param networkId
	 * @param name
	 * @param address
	 * @return the logical node
	 */
	public IProxyLogicalNode DB_GetLogicalNode(int networkId, String name, String address) throws IoTServicesException;

	/**
	 * The parameter is named logicalNodeId, but the method name selects by network.
	 */
	public List<IProxyLogicalNode> DB_GetLogicalNodesByNetwork(int logicalNodeId) throws IoTServicesException;
	/**
	 * Logical nodes hosted by a physical node given as a proxy object.
	 */
	public List<IProxyLogicalNode> DB_PhysicalNode_GetLogicalNodes(IProxyPhysicalNode node) throws IoTServicesException;
	/**
	 * Id-based form of the method above.
	 */
	public List<IProxyLogicalNode> DB_PhysicalNode_GetLogicalNodes(int physicalNodeId) throws IoTServicesException;

	/**
	 * Returns a list of all logical nodes in a given <code>networkId</code>
	 * @param networkId id of the network
	 * @return a list of logical nodes in the given network.
	 * @throws IoTServicesException
	 */
	public List<IProxyLogicalNode> DB_Network_GetLogicalNodes(int networkId) throws IoTServicesException;

	/**
	 * Returns all visible logical nodes from all networks
	 * @return a list of logical nodes in all networks of the PLAT^ONE instance.
	 * @throws IoTServicesException
	 */
	@Deprecated
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes() throws IoTServicesException;

	/**
	 * Gets a subset of visible logical nodes with the given filters
	 * @param offset offset of the request
	 * @param limit maximum subset per page
	 */
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(APIOrderBy order, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;

	/**
	 * showHidden widens the count to hidden nodes. Match it to the listing call.
	 */
	public Integer DB_GetVisibleLogNodesCount(List<APIFilter> filters, boolean showHidden) throws IoTServicesException;

	/**
	 * Looks up one network by id.
	 */
	public IProxyNetwork DB_GetNetwork(int networkId) throws IoTServicesException;	
	/**
	 * All visible networks, unpaged.
	 */
	public List<IProxyNetwork> DB_GetVisibleNetworks() throws IoTServicesException;
	
	/**
	 * Return networks ids.
	 * @return a Set containing network ids.
	 */
	public Set<Integer> DB_GetVisibleNetworksIds();
	/**
	 * Paged network listing.
	 */
	public List<IProxyNetwork> DB_GetVisibleNetworks(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for the network listing.
	 */
	public Integer DB_GetVisibleNetworksCount(List<APIFilter> filters, boolean descending) throws IoTServicesException;
	/**
	 * Superseded ordering of networks by notification count.
	 */
	@Deprecated
	public List<NetworkNotifications> DB_GetNetworksOrderedByNotifications(List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	
	/**
	 * Gets a set of packets of a given configuration compressed by the about pruning algorithm.
	 * 
	 * @param limit limit of elements to return
	 * @param from start of the time span of the packets
	 * @param to end of the time span of the packets
	 * @param configId configuration id to be used
	 * @param processCompression method used to compress the set
	 * @return a compressed set of packets
	 */
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigIdAboPruned(int limit, Date from, Date to, int configId, CompressionType processCompression) throws IoTServicesException;

	/**
	 * Gets a compressed set of packets based on a given configuration's id with the tube compression applied.
	 * 
	 * @param configId configuration id to be used
	 * @param from start of the time span of the packets
	 * @param to end of the time span of the packets
	 * @param offset offset of the request
	 * @param limit limit of elements to return
	 * @param tubeBoxWidth width of the data tube
	 * @return returns a set of packets
	 */
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigIdTubeCompressed(int configId, Date from, Date to, Integer offset, int limit, double tubeBoxWidth) throws IoTServicesException;

	/**
	 * Gets a set of packets based on a given configuration's id.
	 * <p>
	 * @param configId configuration ids to be used
	 * @param from time span in where the packets should be inside
	 * @param to final endpoint of the packets
	 * @param offset offset of the request (to be used if limit is defined)
	 * @param limit limit of the request
	 * @return a subset of the query, if limit is defined then it can be a per page subset
	 * @throws IoTServicesException
	 */
	public List<IProxyPacket> DB_GetPacketByArrivalTimeAndConfigId(int configId, Date from, Date to, int offset, int limit) throws IoTServicesException;

	/**
	 * Counts the packets of a given configuration's id.
	 * <p>
	 * @param configId configuration ids to be used
	 * @param from time span in where the packets should be inside
	 * @param to final endpoint of the packets
	 * @return count 
	 * @throws IoTServicesException
	 */
	public Integer DB_GetPacketByArrivalTimeAndConfigIdCount(int configId, Date from, Date to) throws IoTServicesException;
	
	/**
	 * 
	 * @param nodeId node id to get the packets
	 * @param address destination address of the packet 
	 * @param tsap destination tsap of the packet 
	 * @param limit limits the return of the packets
	 * @return a list of the last packets of the logical node
	 */
	@Deprecated
	public List<IProxyPacket> DB_GetPacketByLogicalNodeId(int nodeId, NwkAddress address, Tsap tsap, int limit) throws IoTServicesException;
	
	/**
	 * Counts the number of packets by the given logical node id
	 *
	 * @param nodeId node id to get the packets
	 * @param address destination address of the packet 
	 * @param tsap destination tsap of the packet 
	 * @return count of the packets of the logical node
	 */
	@Deprecated
	public Integer DB_GetPacketByLogicalNodeIdCount(int nodeId, NwkAddress address, Tsap tsap) throws IoTServicesException;
	
	/**
	 * 
	 * @param configId configuration id to get the packets
	 * @param clusterNumber cluster number of the packets
	 * @param limit limits the return of the packets
	 * @return a list of packets
	 */
	public List<IProxyPacket> DB_GetPacketByConfigIdAndClusterNumber(int configId, long clusterNumber, int limit) throws IoTServicesException;

	/**
	 * Superseded. Use DB_GetClusterNumberByConfigId and then
	 * DB_GetPacketByConfigIdAndClusterNumber.
	 */
	@Deprecated
	public List<IProxyPacket> DB_GetFirstPacketOfAllClustersByConfigId(int configId, int limit) throws IoTServicesException;
	/**
	 * Paged list of cluster numbers of a configuration.
	 */
	public List<Long> DB_GetClusterNumberByConfigId(int configId, int offset, int limit) throws IoTServicesException;
	/**
	 * Total cluster numbers of a configuration.
	 */
	public Integer DB_GetClusterNumberByConfigIdCount(int configId) throws IoTServicesException;
	
	/**
	 * tsFrom and tsTo are boxed Long values, so either may be null.
	 */
	public List<IProxyPacket> DB_GetLastPacketsPerConfigurations(List<Integer> configIds, Long tsFrom, Long tsTo) throws IoTServicesException;

	/**
	 * Gets a set of filtered packets.
	 * <p>
	 * @param configIds configuration ids to be used
	 * @param filters list of filters to be applied in the query
	 * @param descending how the packets should be sorted
	 * @param from time span in where the packets should be inside
	 * @param to final endpoint of the packets
	 * @param limit limit of elements to return
	 * @param compress compression type
	 * @return returns a set of packets
	 * @throws IoTServicesException
	 * @deprecated use {@link #DB_GetFilteredSimpleDataSet(int, APIOrderBy, List, boolean, long, long, long, int) DB_GetFilteredSimpleDataSet}
	 */
	@Deprecated
	public List<SimpleDataSet> DB_GetFilteredPacketsAboPruned(List<Integer> configIds, List<APIFilter> filters, boolean descending, long from, long to, int limit, CompressionType compress) throws IoTServicesException;

	/**
	 * Gets a set of filtered packets, simplified by the tube compression algorithm.
	 * <p>
	 * @param configIds configuration ids to be used
	 * @param filters list of filters to be applied in the query
	 * @param descending how the packets should be sorted
	 * @param from time span in where the packets should be inside
	 * @param to final endpoint of the packets
	 * @param limit limit of elements to return
	 * @param simplificationTubeBoxWidth width of the data tube
	 * @return returns a set of packets
	 * @throws IoTServicesException
	 * @deprecated use {@link #DB_GetFilteredSimpleDataSet(int, APIOrderBy, List, boolean, long, long, long, int) DB_GetFilteredSimpleDataSet}
	 */
	@Deprecated
	public List<SimpleDataSet> DB_GetFilteredPacketsTubeCompressed(List<Integer> configIds, List<APIFilter> filters, boolean descending, long from, long to, int limit, double simplificationTubeBoxWidth) throws IoTServicesException;

	/**
	 * Gets a set of filtered packets.
	 * @param configIds configuration ids to be used
	 * @param filters list of filters to be applied in the query
	 * @param from time span in where the packets should be inside
	 * @param to final endpoint of the packets
	 * @return returns a set of packets
	 * @deprecated use {@link #DB_GetFilteredSimpleDataSet(int, APIOrderBy, List, boolean, long, long, long, int) DB_GetFilteredSimpleDataSet}
	 */
	@Deprecated
	public List<SimpleDataSet> DB_GetFilteredPackets(List<Integer> configIds, List<APIFilter> filters, boolean compress, long from, long to);

	/**
	 * Gets a compressed set of packets of the given configurations.
	 * @param configIds configuration ids to be used
	 * @param filters list of filters to be applied in the query
	 * @param descending how the packets should be sorted
	 * @param from time span in where the packets should be inside
	 * @param to final endpoint of the packets
	 * @deprecated Use {@link #DB_GetFilteredSimpleDataSet(int, APIOrderBy, List, boolean, long, long, long, int)}
	 */
	@Deprecated
	public String DB_GetFastFilteredPackets(List<Integer> configIds, List<APIFilter> filters, boolean descending, long from, long to);
	
	/**
	 * Same to {@link #DB_GetFastFilteredPackets(List, List, boolean, long, long)}
	 */
	public String DB_GetFastFilteredPackets(int configId, List<APIFilter> filters, boolean descending, long from, long to, long step, int sampleCount);
	
	/**
	 * Same to {@link #DB_GetFastFilteredPackets(List, List, boolean, long, long)} but parsing the result to a list of {@link SimpleDataSet}
	 */
	public List<SimpleDataSet> DB_GetFastFilteredSimpleDataSet(int configId, List<APIFilter> filters, boolean descending, long from, long to, long step, int sampleCount);
	
	/**
	 * <p>
	 * Same to {@link #DB_GetFastFilteredSimpleDataSet(int, List, boolean, long, long, long, int)} but with an explicit orderBy
	 */
	public List<SimpleDataSet> DB_GetFilteredSimpleDataSet(int configId, APIOrderBy orderBy, List<APIFilter> filters, boolean descending, long from, long to, long step, int limit);

	/**
	 * Same to {@link #DB_GetFastFilteredSimpleDataSet(int, List, boolean, long, long, long, int)} but does not return the results, just fetches the
	 * count of samples that are present inside the given time range
	 */
	public int DB_GetFastFilteredSimpleDataSetCount(int configId, List<APIFilter> filters, boolean descending, long from, long to);

	/**
	 * Counts a filtered set of packets of the given configurations.
	 * @deprecated use {@link #DB_GetFilteredSimpleDataSet(int, APIOrderBy, List, boolean, long, long, long, int) DB_GetFilteredSimpleDataSet}
	 */
	@Deprecated
	public int DB_GetFilteredPacketsCount(List<Integer> configIds, List<APIFilter> filters, boolean descending, long from, long to);
	
	/**
	 * Returns compressed measures as a String, downsampled to sampleCount over the from–to range.
	 */
	public String DB_GetCompressedMeasures(int configId, long from, long to, int sampleCount);
	
	/**
	 * Looks up a physical node by id.
	 */
	public IProxyPhysicalNode DB_GetPhysicalNode(int physicalNodeId) throws IoTServicesException;

	/**
	 * Gets a physical node with the given address.
	 * @param address node address
	 * @param protocol protocol type
	 * @return the found node with the given parameters
	 * @throws IoTServicesException
	 */
	public IProxyPhysicalNode DB_GetPhysicalNode(MacAddress address, IprotocolType protocol) throws IoTServicesException;

	/**
	 * Gets the physical node with the given name from the given network id.
	 * @param name network node name
	 * @param networkId network to search
	 * @return physical node
	 */
	public IProxyPhysicalNode DB_GetPhysicalNode(String name, int networkId) throws IoTServicesException;

	/**
	 * Coordinator node of a network. The network id is boxed.
	 */
	public IProxyPhysicalNode DB_GetCoordinatorOf(Integer networkId) throws IoTServicesException;
	/**
	 * All physical nodes of a network, unpaged.
	 */
	public List<IProxyPhysicalNode> DB_GetPhysicalNodes(int networkId) throws IoTServicesException;
	/**
	 * Offline physical nodes of a network.
	 */
	public List<IProxyPhysicalNode> DB_GetOfflinePhysicalNode(int networkId) throws IoTServicesException;

	/**
	 * Returns all visible physical nodes
	 * @return List of visible physical nodes
	 * @throws IoTServicesException
	 */
	@Deprecated
	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode() throws IoTServicesException;

	/**
	 * Paged physical node listing.
	 */
	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for the physical node listing.
	 */
	public Integer DB_GetVisiblePhysicalNodeCount(List<APIFilter> filters, boolean descending) throws IoTServicesException;
	/**
	 * Latest measures of a physical node, capped by limit.
	 */
	public List<DataResult> DB_GetLastMeasuresByPhysNode(int nodeId, int limit) throws IoTServicesException;
	
	
	/**
	 * Two active flags and several opaque parameters are passed through unchanged. Their order
	 * must match the implementation exactly.
	 */
	public IProxyPubEndPoint DB_AddPubEndPoint(boolean active, String url, boolean retained, boolean security, boolean active2, String host, int port,
			boolean qos, long ttl, String user, String password, int usertyped, int idd, String dummy) throws IoTServicesException;
	/**
	 * Finds endpoints of a service name.
	 */
	public List<IProxyPubEndPoint> DB_GetPubEndPointsByServName(long idd, String servName) throws IoTServicesException;
	/**
	 * Paged endpoint listing.
	 */
	public List<IProxyPubEndPoint> DB_GetFilteredPubEndPoints(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for the endpoint listing.
	 */
	public int DB_GetFilteredPubEndPointsCount(List<APIFilter> filters, boolean descending) throws IoTServicesException;
	
	/**
	 * Looks up a platform user by id.
	 */
	public IProxyPlatUser DB_GetPlatUser(int platUserId) throws IoTServicesException;

	/**
	 * Gets the platform user with the given credentials
	 * @return Proxy PLAT^ONE platform user object
	 * @throws IoTServicesException
	 */
	public IProxyPlatUser DB_GetPlatUser(String appGardenId, String password) throws IoTServicesException;

	/**
	 * Returns the filtered list of platform Users for a given Application Garden id and platform user level
	 * @param level platform user level
	 * @param appGardenId id of the Application Garden
	 * @return Filtered list of users
	 * @throws IoTServicesException
	 */
	public List<IProxyPlatUser> DB_GetVisibleUsers(PlatUserLevel level, String appGardenId) throws IoTServicesException;

	/**
	 * includeSuperUser controls whether super users appear in the page.
	 */
	public List<IProxyPlatUser> DB_GetVisiblePlatUsers(boolean includeSuperUser, APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Pass the same includeSuperUser as the listing call.
	 */
	public int DB_GetVisiblePlatUsersCount(boolean includeSuperUser, List<APIFilter> filters, boolean descending) throws IoTServicesException;

	/**
	 * All users of a tenant.
	 */
	public List<IProxyPlatUser> DB_GetUsersByAppGarden(int appgardenId) throws IoTServicesException;

	/**
	 * 	Gets all grants from context tenant id.
	 *
	 * @param tenantId original application id of the grants
	 * @param userId id of the tenant user
	 * @param objectType object type of the grants
	 * @param orderBy order grants by filter
	 * @param filters filters to be applied
	 * @param descending order direction
	 * @param offset offset of the query to be returned
	 * @param limit limit per page of the query
	 * @return list of grants
	 * @throws IoTServicesException
	 */
	public List<ProxyEntityGrant> DB_GetTenantGrants(int tenantId, int userId, ProxyObjType objectType, APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;

	/**
	 * 	Counts all grants from a context tenant id.
	 *
	 * @param tenantId original application id of the grants
	 * @param userId id of the tenant user
	 * @param objectType object type of the grants
	 * @param filters filters to be applied
	 * @param descending order direction
	 * @return count of grants
	 * @throws IoTServicesException
	 */
	public int DB_GetTenantGrantsCount(int tenantId, int userId, ProxyObjType objectType, List<APIFilter> filters, boolean descending) throws IoTServicesException;

	/**
	 * Tenant user name for a tenant id.
	 */
	public String DB_GetTenantUserNameByAppGardenId(int appgardenId) throws IoTServicesException;

	/**
	 * 	Gets list of ids of the users allowed to access an object.
	 * @param tenantId id of the tenant in context
	 * @param objectId id of the object to query users
	 * @param objectType type of the object
	 * @return list of ids
	 * @throws IoTServicesException
	 */
	public List<Integer> DB_GetAllowedUserIDsForObj(int tenantId, long objectId, ProxyObjType objectType) throws IoTServicesException;

	/**
	 * 	Gets list of users allowed to access an object.
	 * @param tenantId id of the tenant in context
	 * @param objectId id of the object to query users
	 * @param objectType type of the object
	 * @return list of users
	 * @throws IoTServicesException
	 */
	public List<IProxyPlatUser> DB_GetAllowedUsersForObj(int tenantId, long objectId, ProxyObjType objectType) throws IoTServicesException;

	/** 
	 * Gets the template with the given id.
	 * @param templateId id of the template to get
	 * @param clazz Java class to be used to convert
	 * @return converted template 
	 */
	public <E extends ObjTemplate> E TEMPL_GetResourceTemplateByPK(long templateId, Class<E> clazz) throws IoTServicesException;
	
	/** 
	 * Gets all templates with the given ids.
	 * @param templateIds ids of the templates to get
	 * @param clazz Java class to be used to convert
	 * @return converted templates
	 */
	public <E extends ObjTemplate> List<E> TEMPL_GetResourceTemplatesByPK(List<Long> templateIds, Class<E> clazz) throws IoTServicesException;

	/**
	 * Gets the template with the given name.
	 * @param templateName name of the template to get
	 * @param clazz Java class to be used to convert
	 * @return converted template
	 * @throws IoTServicesException
	 */
	public <E extends ObjTemplate> E TEMPL_GetResourceTemplateByName(String templateName, Class<E> clazz) throws IoTServicesException;

	/**
	 * Gets the template body of a template id.
	 * @param id id of the template to get
	 * @return raw string of the template
	 */
	public String TEMPL_GetResourceTemplateBody(int id) throws IoTServicesException;
	
	/**
	 * Applies the template with the given id to the targets with the given ids.
	 * @param templateId template resource to be applied
	 * @param target type of the targets
	 * @param ids ids of the targets
	 */
	public void TEMPL_ApplyResourceTemplate(int templateId, ProxyObjType target, List<Integer> ids) throws IoTServicesException;

	/**
	 * Superseded by DB_GetVisibleRulesPaginated.
	 */
	@Deprecated
	public List<IProxyRule> DB_GetVisibleRules() throws IoTServicesException;

	/**
	 * Gets a subset of the tenants rules.
	 * @param offset offset of the request (to be used if limit is defined)
	 * @param limit limit of the request
	 * @return a subset of the query, if limit is defined then it can be a per page subset
	 */
	public List<IProxyRule> DB_GetVisibleRulesPaginated(int offset, int limit) throws IoTServicesException;
	/**
	 * Total for the unfiltered paginated rule listing.
	 */
	public Integer DB_GetVisibleRulesCount() throws IoTServicesException;

	/**
	 * Gets a subset of the tenants rules.
	 * @param offset offset of the request (to be used if limit is defined)
	 * @param limit limit of the request
	 * @return a subset of the query, if limit is defined then it can be a per page subset
	 */
	public List<IProxyRule> DB_GetVisibleRulesPaginated(APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit) throws IoTServicesException;
	/**
	 * Total for the filtered rule listing.
	 */
	public int DB_GetVisibleRulesCount(List<APIFilter> filters, boolean descending) throws IoTServicesException; 

	/**
	 * Returns the raw script text of a rule.
	 */
	public String DB_GetRuleScriptBody(int id) throws IoTServicesException;
	/**
	 * Runs a rule by id.
	 */
	public void DB_ExecuteRule(int id) throws IoTServicesException;
	
	/**
	 * Looks up one rule by id.
	 */
	public IProxyRule DB_GetRuleByPK(int id) throws IoTServicesException;
	
	/**
	 * Stickies whose master is the given id; there may be several.
	 */
	public List<IProxySticky> DB_GetStickyByMaster(int id) throws IoTServicesException;
	/**
	 * The single sticky for a slave id.
	 */
	public IProxySticky DB_GetStickyBySlave(int id) throws IoTServicesException;
	/**
	 * All visible stickies.
	 */
	public List<IProxySticky> DB_GetVisibleSticky() throws IoTServicesException;
	
	/**
	 * Maintenance task methods declare no checked exceptions.
	 */
	public IProxyMaintenanceTask DB_addMaintenanceTaskToNode(int nodeId, int platUserId, Date date);
	
	/**
	 * Records a battery change for a node.
	 */
	public IProxyMaintenanceTask DB_addBatteryChangeForNode(int nodeId, int platUserId, Date date);
	
	/**
	 * Deletes a maintenance task by id.
	 */
	public void DB_deleteMaintenanceTaskByID(int mid);
	
	/**
	 * Deletes a battery change by id.
	 */
	public void DB_deleteBatteryChangeByID(int bid);
	
	
	/**
	 * All maintenance tasks of a node for one user.
	 */
	public List<IProxyMaintenanceTask> DB_getAllMaintenanceTasksForNodeAndUser(int nodeId, int platUserId);
	
	/**
	 * All battery changes of a node for one user.
	 */
	public List<IProxyMaintenanceTask> DB_getAllBatteryChangesForNodeAndUser(int nodeId, int platUserId);
	
	/**
	 * Most recent maintenance task of a node.
	 */
	public IProxyMaintenanceTask DB_getLastMaintenanceTaskForNode(int nodeId);
	
	/**
	 * Most recent battery change of a node.
	 */
	public IProxyMaintenanceTask DB_getLastBatteryChangeForNode(int nodeId);
	
	/**
	 * Most recent maintenance task of a user.
	 */
	public IProxyMaintenanceTask DB_getLastMaintenanceTaskOfUser(int platUserId);
	
	/**
	 * Most recent battery change of a user.
	 */
	public IProxyMaintenanceTask DB_getLastBatteryChangeTaskOfUser(int platUserId);

	/**
	 * Returns packets as REST link strings rather than proxy objects.
	 */
	public List<String> DB_GetPacketAsRestLinksByArrivalTimeAndConfigId(int configId, Date from, Date to, int limit) throws IoTServicesException;
	
	/**
	 * Sends a raw frame string over JMS.
	 */
	public void DB_sendJMSFrame(String frameString) throws IoTServicesException;

	/**
	 * Superseded single-argument commit.
	 */
	@Deprecated
	public void DMC_CommitNewConfig(String dmConfig) throws IoTServicesException;

	/**
	 * Load PLAT^ONE data model
	 * @return the data model file
	 * @throws IoTServicesException
	 */
	public DMFile DMC_GetDataModel() throws IoTServicesException;

	/**
	 * mid selects the model, and dpt is the protocol type.
	 */
	public List<GenCmdDescr> DMC_getGenericCommands(IprotocolType dpt, int mid) throws IoTServicesException;

	/**
	 * Refreshes the data model on each matching agent and returns one ticket per agent.
	 */
	public List<ACSIticket> DMC_RefreshDoryDataModel(IprotocolType protocolType, int networkId, String dataModelName) throws IoTServicesException;

	/**
	 * Ids of the agents using the data model.
	 */
	public List<Integer> DMC_GetDoryWithDataModel(IprotocolType protocolType, int networkId) throws IoTServicesException;

	/**
	 * Last refresh time of a named data model.
	 */
	public Date DMC_getLastDataModelRefreshTime(String dataModelName) throws IoTServicesException;

	/**
	 * Superseded two-argument commit.
	 */
	@Deprecated
	public void DMC_CommitNewConfig(String dataModelName, String dataModel) throws IoTServicesException;

	/**
	 * Load a PLAT^ONE data model
	 * @param dataModelName 
	 * @param internalModel flag to request the internal data model
	 * @return the data model file
	 * @throws IoTServicesException
	 */
	public DMFile DMC_GetDataModel(String dataModelName, boolean internalModel) throws IoTServicesException;

	/**
	 * Refresh data model configuration from the file system
	 * @param dataModelName
	 * @throws IoTServicesException
	 */
	public ACSIticket DMC_RefreshDataModelFromFileSystem(String dataModelName) throws IoTServicesException;

	/**
	 * Method to retrieve the list of generic commands available for the specified data model and protocol
	 * @throws IoTServicesException
	 */
	public List<GenCmdDescr> DMC_getGenericCommands(String modelId, IprotocolType protocolType, int networkId) throws IoTServicesException;

	/**
	 * Method to parse the arguments of the generic command
	 * @throws IoTServicesException
	 */
	public String DMC_ParseGenCmdArgs(String modelId, IprotocolType protocolType, int genCmdId, String version, List<GenCmdArgPair> cmdArgs) throws IoTServicesException;

	/**
	 * Reads the specified capability in the specified object level
	 * @throws IoTServicesException
	 */
	public DMCapability DMC_GetMobject(String modelId, short objLevel, int objId, String path) throws IoTServicesException;

	/**
	 * Writes the specified capability in the specified object level
	 * @throws IoTServicesException
	 */
	public ACSIticket DMC_AddUpdateMobject(String modelId, short objLevel, int objId, DMCapability dmCapability) throws IoTServicesException;

	/**
	 * Deletes the specified capability in the specified object level
	 * @throws IoTServicesException
	 */
	public ACSIticket DMC_DeleteMobject(String modelId, short objLevel, int objId, String path) throws IoTServicesException;

	/**
	 * Notifies the server of a running-status change.
	 */
	public void SRV_notifyAppGardenChangeRunningStatus(boolean status) throws IoTServicesException;
	/**
	 * deploy is passed through on start.
	 */
	public boolean AGL_startAppGarden(boolean deploy) throws IoTServicesException;
	/**
	 * delete is passed through on stop.
	 */
	public boolean AGL_stopAppGarden(boolean delete) throws IoTServicesException;
	/**
	 * Parameter names are kept as declared.
	 */
	public boolean AGL_addDelegationPolicy(String cerdBody, String serliceName, String payer) throws IoTServicesException;
	/**
	 * Removes a delegation policy.
	 */
	public boolean AGL_removeDelegationPolicy(String authWhite, String credBody) throws IoTServicesException;

	/**
	 * Posts a service file.
	 * @param packageData
	 * @throws IoTServicesException
	 */
	public void AGL_postServiceFile(File packageData) throws IoTServicesException;
	
	/**
	 * Posts a service file for the given service name.
	 * @param servicename name of the zip file
	 * @param packageData data of the zip file
	 * @throws IoTServicesException
	 */
	public void AGL_postServiceFile(String servicename, byte[] packageData) throws IoTServicesException;
	
	/**
	 * Start a registered service bundle.
	 * @param bundle bundle to be started
	 * @return a confirmation if the service bundle was started successfully.
	 */
	public boolean AGL_startBundle(long bundle) throws IoTServicesException;
	/**
	 * Stop a registered service bundle.
	 * @param bundle bundle to be stopped
	 * @return a confirmation if the service bundle was stopped successfully.
	 */
	public boolean AGL_stopBundle(long bundle) throws IoTServicesException;
	/**
	 * Uninstall a service bundle.
	 * @param bundle bundle to be uninstalled
	 * @return a confirmation if the service bundle was uninstalled successfully.
	 */
	public boolean AGL_uninstallBundle(long bundle) throws IoTServicesException;
	/**
	 * Lists all registered bundles.
	 * @return a response of all registered bundles.
	 */
	public List<Plat1BundleInfo> AGL_listBundles() throws IoTServicesException;

	/**
	 * Checks if the application garden is running.
	 * @return <code>true</code> if the garden is running, else <code>false</code>.
	 * @throws IoTServicesException
	 */
	public boolean AGL_isRunning() throws IoTServicesException;

	/**
	 * Checks if the application garden is alive.
	 * @return <code>true</code> if the garden is alive, else <code>false</code>.
	 * @throws IoTServicesException
	 */
	public boolean AGL_probe() throws IoTServicesException;
	
	/**
	 * Creates a key pair and certificate for a client alias.
	 */
	public X509CertWithPrivateKey SRV_createNewKeysForClient(String alias, String email) throws IoTServicesException;
	/**
	 * Returns the server certificates.
	 */
	public X509ServerCerts SRV_getServerCerts() throws IoTServicesException;
	/**
	 * Returns certificate bytes for an alias and owner id.
	 */
	public byte[] SRV_downloadCertsForUser(String alias, int ownID) throws IoTServicesException;
	
	/**
	 * Registers a protocol type for a vendor and returns its id.
	 */
	public int SRV_addProtocolType(String vendor, DMProfile dpt) throws IoTServicesException;
	/**
	 * Deletes the vendor's protocol type.
	 */
	public void SRV_deleteProtocolType(String vendor) throws IoTServicesException;
	/**
	 * Registers a vendor and returns its id.
	 */
	public int SRV_addVendor(String vendor) throws IoTServicesException;
	/**
	 * Deletes a vendor.
	 */
	public void SRV_deleteVendor(String vendor) throws IoTServicesException;

	/**
	 * Disconnects the connection
	 */
	public void disposeConnection();
	
	/**
	 * Gets the command descriptor of a data model.
	 * @throws IoTServicesException
	 */
	public String getCommandDescriptor(String dataModelId) throws IoTServicesException;

	/**
	 * Converts the generic command descriptor to JSON.
	 * @throws IoTServicesException
	 */
	public String DMC_getJsonGenericCommandDescriptor(GenCmdDescr genCmdDescr) throws IoTServicesException;
	
	/**
	 * Converts the generic command descriptor to JSON with a given protocol type.
	 * @throws IoTServicesException
	 */
	public String DMC_getJsonGenericCommandDescriptor(String protocol, GenCmdDescr cmdDescriptor) throws IoTServicesException;

	/**
	 * Sets device properties from the given device.
	 * @param appgardenId tenant id of the user request
	 * @param networkId network id of the request
	 * @param name name of the device entity
	 * @param device data to be stored
	 * @param writeTimestamp timestamp of the write
	 */
	public DeviceStatus ENTITY_setDevice(int appgardenId, int networkId, String name, DeviceStatus device, long writeTimestamp);
	
	/**
	 * Gets device properties of the given device.
	 * @param appgardenId tenant id of the user request
	 * @param networkId network id of the request
	 * @param name name of the device entity
	 * @param configs gets the config links of the device
	 * @param status fetches last device status
	 */
	public DeviceStatus ENTITY_getDevice(int appgardenId, int networkId, String name, boolean configs, boolean status, boolean startTime);
	
	/**
	 * Gets devices of the given network id.
	 * @param appgardenId tenant id of the user request
	 * @param networkId network id of the request
	 * @param orderBy fields that will be ordered
	 * @param filters generic filters that will be applied to the result
	 * @param descending flag to order results ascending or descending
	 * @param offset offset of the request
	 * @param limit limit of the request
	 * @param configs gets the config links of the device
	 * @param status fetches last device status
	 */
	public List<DeviceStatus> ENTITY_getDevices(int appgardenId, int networkId, APIOrderBy orderBy, List<APIFilter> filters, boolean descending, int offset, int limit, boolean configs, boolean status, boolean startTime);
	
	/**
	 * Gets aggregated data based on the given parameters
	 * @param appgardenId tenant id executing the method
	 * @param networkId network id of the request
	 * @param startTime requests data from the start timestamp (must be in milliseconds)
	 * @param endTime requests data to the end timestamp (must be in milliseconds)
	 * @param timeWindows time windows period in where the data will be aggregated
	 * @param measureNames names of the measures to be returned
	 * @param measureFilter generic filters that will be applied to the result
	 * @param descending flag to order results ascending or descending
	 * @param accumulateFilter filter with a having clause for the aggregated data
	 * @param aggregationFunction function to query in the having clause
	 * @param fieldName name of the field from the above function
	 * @return the results of the query
	 */
	public List<AggregatedDeviceData> ENTITY_getAggregatedDevicesData(int appgardenId, int networkId, long startTime, long endTime, TimeWindow timeWindows, String[] measureNames, List<APIFilter> measureFilter, boolean descending, HavingClauseFilter accumulateFilter, AggregationFunction aggregationFunction, String fieldName);

	/**
	 * Gets data entries of the given device names.
	 *
	 * @param appgardenId application of the objects to be fetched
	 * @param networkId network ids of all devices to be filtered 
	 * @param deviceNames names of the devices to be filtered 
	 * @param startTime filters the devices data to a start time (must be in milliseconds)
	 * @param endTime filters the devices data to a end time (must be in milliseconds)
	 * @param orderPath the path of the field to be ordered
	 * @param order the type of order to apply
	 * @param limit limits the number of values to be returned
	 * @param filters list of generic requests filters to be applied on devices data requests
	 * @param descending if true, will return the results in descending order
	 * @param compression compression to be applied to the data
	 */
	public List<ScatteredDeviceData> ENTITY_getScatteredDevicesData(int appgardenId, int networkId, List<String> deviceNames, long startTime, long endTime, String orderPath, String order, int limit, List<APIFilter> filters, boolean descending, compressionType compression, OrderBy orderFunction, String orderField, AggregationFunction aggregationFunction, TimeSpan span);
	
	/**
	 * Gets the devices data paginated.
	 * @param appgardenId application of the objects to be fetched
	 * @param networkId network ids of all devices to be filtered 
	 * @param deviceNames names of the devices to be filtered 
	 * @param startTime filters the devices data to a start time (must be in milliseconds)
	 * @param endTime filters the devices data to a end time (must be in milliseconds)
	 * @param paths array of paths to filter
	 * @param fields fields to be fetched
	 * @param offset offset that will be applied before the {@code limit}
	 * @param limit limits the number of values to be returned
	 * @return List of device data
	 */
	public List<DeviceData> ENTITY_getDevicesDataPaginated(int appgardenId, int networkId, List<String> deviceNames, long startTime, long endTime, String[] paths, String[] fields, long offset, int limit, boolean conditionFilter, boolean flag);
	
	/**
	 * Gets the devices data, limiting the number of results.
	 * @param appgardenId application of the objects to be fetched
	 * @param networkId network ids of all devices to be filtered 
	 * @param deviceNames names of the devices to be filtered 
	 * @param startTime filters the devices data to a start time (must be in milliseconds)
	 * @param endTime filters the devices data to a end time (must be in milliseconds)
	 * @param sort specifies the field to be ordered by
	 * @param order specifies the order
	 * @param limit number of samples to return
	 * @param compression compression to be applied to the data
	 * @return List of device data
	 */
	public List<DeviceData> ENTITY_getDevicesData(int appgardenId, int networkId, List<String> deviceNames, long startTime, long endTime, String sort, String order, boolean getAllValues, int limit, compressionType compression);
	
	/**
	 * Gets the devices data filtered by measure names.
	 * @param appgardenId application of the objects to be fetched
	 * @param networkId network ids of all devices to be filtered 
	 * @param deviceNames names of the devices to be filtered 
	 * @param startTime filters the devices data to a start time (must be in milliseconds)
	 * @param endTime filters the devices data to a end time (must be in milliseconds)
	 * @param fieldName array of measure names to filter
	 * @param limit limits the number of values to be returned
	 * @param compression compression to be applied to the data
	 * @return List of device data
	 */
	public List<DeviceData> ENTITY_getDevicesDataByMeasureName(int appgardenId, int networkId, List<String> deviceNames, long startTime, long endTime, String[] fieldName, boolean getAllValues, int limit, compressionType compression);
	
}
