package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.eventScope;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.networkinfo.ClusterInfo;
import com.sap.iotservices.properties.CPAllowable;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.AppServiceType;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
import java.util.Date;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

/**
 * SOAP endpoint and OSGi service facade over the persistence API. Each public DB_ method calls a
 * private twin and retries it once when checkReloadEndpoint accepts the WebServiceException. A
 * second failure propagates to the caller unchanged.
 */
@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
@Component(service = IPlatoneAPI.class)
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {
	
	/** Tracks if controller service tries to reload the REST endpoints. */
	protected boolean forcedReloaded = false;
	
	/**
	 * <em>true</em> while PlatOne is loading its REST endpoints; <em>false</em>
	 * otherwise.
	 */
	private boolean loadingRestEndPoints = true;

	/**
	 * Add a new alarm to the database.
	 * 
	 * @param appGardenID     tenant ID of the current user
	 * @param ruleId          ID of the rule that created this alarm
	 * @param arrivalTime     date and time of reception of the alarm
	 * @param description     a description of the alarm
	 * @param errMsg          alarm message
	 * @return                IProxyAlarm
	 */
	@Deprecated
	public IProxyAlarm DB_AddAlarm(int appGardenID, int ruleId, Date arrivalTime, String description, String errMsg) {
		try {
			// Deprecated entry point. It still uses the same single-retry pattern as the other DB_
			// methods.
			return AddAlarm(appGardenID, ruleId, arrivalTime, description, errMsg);
		} catch (WebServiceException webSerExc) {
			// Only a failure that checkReloadEndpoint recognises gets a retry. Any other
			// WebServiceException is rethrown without setting forcedReloaded.
			if (checkReloadEndpoint(webSerExc)) {
				// The flag is set before the retry, so it stays true even if the retried call also
				// throws.
				forcedReloaded = true;
				// This retry runs outside the try block, so a second WebServiceException reaches
				// the caller. The call is never attempted a third time.
				return AddAlarm(appGardenID, ruleId, arrivalTime, description, errMsg);
			} else {
				throw webSerExc;
			}
		}
	}
	
	@Deprecated
	private IProxyAlarm AddAlarm(int appGardenID, int ruleId, Date arrivalTime, String description, String errMsg) {
		// Forwards all arguments unchanged. The tenant is the appGardenID the caller passed.
		return getPersistenceAPI().AddAlarm(appGardenID, ruleId, arrivalTime, description, errMsg);
	}
	
	/**
	 * Add a list of defined allowed APIs for a role
	 * @param appGardenID Tenant ID  
	 * @param endpoint  endpoint of the API
	 * @param method	Method HTTP (GET, POST, PUT, etc.)
	 * @param roles	roles allowed to call the API
	 * @return IProxyAllowedAPI4Role
	 */
	public IProxyAllowedAPI4Role DB_AddAllowedAPIs4Role(int appGardenID, String endpoint, String method, List<String> roles) {
		try {
			// A WebServiceException leads to one retry only after checkReloadEndpoint accepts it.
			return AddAllowedAPIs4Role(appGardenID, endpoint, method, roles);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAllowedAPIs4Role(appGardenID, endpoint, method, roles);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private IProxyAllowedAPI4Role AddAllowedAPIs4Role(int appGardenID, String endpoint, String method, List<String> roles) {
		// Forwards the role list unchanged. No size limit is applied to roles.
		return getPersistenceAPI().AddAllowedAPIs4Role(appGardenID, endpoint, method, roles);
	}

	/**
	 * Notify the cloud database that a new user has been associated with a
	 * specific application garden.
	 * 
	 * @param appGardenID
	 *            tenant ID where the user has been added.
	 * @param userID
	 *            ID of the user who has been added to the application garden.
	 * @return <em>true</em> if the user has been successfully registered;
	 *         <em>false</em> if something went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAppGardenUser(int appGardenID, int userID) throws IoTServicesException {
		try {
			// A WebServiceException leads to one retry only after checkReloadEndpoint accepts it.
			return AddAppGardenUser(appGardenID, userID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAppGardenUser(appGardenID, userID);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAppGardenUser(int appGardenID, int userID) {
		// Returns the persistence result directly. false is not turned into an exception.
		return getPersistenceAPI().AddAppGardenUser(appGardenID, userID);
	}

	/**
	 * Add an Application Service in the database, owned by the current user.
	 * 
	 * @param name
	 *            human string.
	 * @param type
	 *            AppServiceType.
	 * @return the created application service
	 * @throws IoTServicesException
	 */
	public IProxyAppService DB_AddAppService(String name, AppServiceType type) throws IoTServicesException {
		try {
			// The owner is always the current user from getUserID. Callers cannot create a service
			// for someone else here.
			return AddAppService(getUserID(), name, type);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// getUserID is evaluated again for the retry, not reused from the first attempt.
				return AddAppService(getUserID(), name, type);
			} else {
				throw webSerExc;
			}
		}
	}

	/**
	 * The persistence call takes name before adminId, unlike this method's parameter order.
	 */
	protected IProxyAppService AddAppService(int adminId, String name, AppServiceType type) {
		return getPersistenceAPI().AddAppService(name, adminId, type);
	}

	/**
	 * Add clusters to data acquisition user account and impose the restrictions
	 * that the user may modify or delete the clusters.
	 * 
	 * @param appGardenID
	 *            tenant ID the user belongs to.
	 * @param userId
	 *            ID of the data acquisition user account.
	 * @param clusterIDs
	 *            list of cluster IDs to be added.
	 * @param canModify
	 *            <em>true</em> if the data acquisition user can later modify
	 *            the clusters.
	 * @param canDelete
	 *            <em>true</em> if the data acquisition user can later delete the clusters.
	 * @return <em>true</em> if all clusters were successfully added; <em>false</em>
	 *         if something went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs, boolean canModify, boolean canDelete) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(clusterIDs) && clusterIDs.size() > 100) {
			// REBadArgumentsException is thrown for oversized input, not WebServiceException, so
			// the reload-and-retry logic never sees it.
			throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddAvailClusters4User(appGardenID, userId, clusterIDs, canModify, canDelete);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAvailClusters4User(appGardenID, userId, clusterIDs, canModify, canDelete);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs, boolean canModify, boolean canDelete) {
		return getPersistenceAPI().AddAvailClusters4User(appGardenID, userId, clusterIDs, canModify, canDelete);
	}

	/**
	 * Add physical networks to data acquisition user account.
	 * 
	 * @param appGardenID
	 *            tenant ID the user belongs to.
	 * @param userId
	 *            ID of the data acquisition user account.
	 * @param networkIDs
	 *            list of network IDs to be added.
	 * @return <em>true</em> if all networks were successfully added; <em>false</em> if something
	 *         went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(networkIDs) && networkIDs.size() > 100) {
			throw new REBadArgumentsException("The list of physical network IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddAvailNetworks4User(appGardenID, userId, networkIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAvailNetworks4User(appGardenID, userId, networkIDs);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs) {
		return getPersistenceAPI().AddAvailNetworks4User(appGardenID, userId, networkIDs);
	}

	/**
	 * Add logical nodes to a data acquisition user account.
	 * 
	 * @param appGardenID
	 *            tenant ID the user belongs to.
	 * @param userId
	 *            ID of the data acquisition user account.
	 * @param logNodeIDs
	 *            list of logical node IDs to be added.
	 * @return <em>true</em> if all logical nodes were successfully added; <em>false</em>
	 *         if something went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(logNodeIDs) && logNodeIDs.size() > 100) {
			throw new REBadArgumentsException("The list of logical Nodes IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddAvailNodes4User(appGardenID, userId, logNodeIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAvailNodes4User(appGardenID, userId, logNodeIDs);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs) {
		return getPersistenceAPI().AddAvailNodes4User(appGardenID, userId, logNodeIDs);
	}

	/**
	 * Add rules in the cloud database for the user.
	 * 
	 * @param appGardenID
	 *            tenant ID the user belongs to.
	 * @param userId
	 *            user ID from PlatOne cloud database.
	 * @param ruleIDs
	 *            list of rule IDs to be added.
	 * @return <em>true</em> if all rules were successfully added; <em>false</em>
	 *         if something went wrong.
	 * @throws IoTServicesException
	 */
	public boolean DB_AddAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(ruleIDs) && ruleIDs.size() > 100) {
			throw new REBadArgumentsException("The list of rule IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddAvailRules4User(appGardenID, userId, ruleIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAvailRules4User(appGardenID, userId, ruleIDs);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs) {
		return getPersistenceAPI().AddAvailRules4User(appGardenID, userId, ruleIDs);
	}
	
	/**
	 * Overload taking a raw cluster address. The bytes are turned into a string before the shared
	 * AddCluster is called.
	 */
	public IProxyCluster DB_AddCluster(short clusterLevel, short clusterType, int hopsize, byte[] clusterAddress, String name, String description) throws IoTServicesException{
		try {
			// The conversion sits inside the try, so a failure in the byte converter is not a
			// WebServiceException and gets no retry.
			return AddCluster(clusterLevel, clusterType, hopsize, getByteConverter().byteArrayToString(clusterAddress, 16, ""), name, description);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// The address is converted again on retry, because the first result is not kept.
				return AddCluster(clusterLevel, clusterType, hopsize, getByteConverter().byteArrayToString(clusterAddress, 16, ""), name, description);
			} else {
				throw webSerExc;
			}
		}
	}
	
	/**
	 * Overload taking enum level and type. Their numeric values are passed so both overloads reach
	 * the same private AddCluster.
	 */
	public IProxyCluster DB_AddCluster(ClusterInfo.Level clusterLevel, ClusterInfo.Type clusterType, int hopsize, String clusterAddress, String name, String description) throws IoTServicesException{
		try {
			// The enum values are read again on retry. A null level or type throws
			// NullPointerException, which gets no retry.
			return AddCluster(clusterLevel.getValue(), clusterType.getValue(), hopsize, clusterAddress, name, description);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddCluster(clusterLevel.getValue(), clusterType.getValue(), hopsize, clusterAddress, name, description);
			} else {
				throw webSerExc;
			}
		}
	}

	/**
	 * Adds a cluster in the cloud db.
	 * 
	 * @param clusterLevel
	 *            IN the cluster level as defined in
	 *            {@link com.sap.iotservices.networkinfo.ClusterInfo.Level}.
	 * @param clusterType
	 *            IN the cluster type as defined in
	 *            {@link com.sap.iotservices.networkinfo.ClusterInfo.Type}.
	 * @param hopsize
	 *            IN flooding parameter.
	 * @param clusterAddress
	 *            IN cluster address string representation.
	 * @param name
	 *            IN cluster name
	 * @param description
	 *            IN cluster description
	 * @return the newly created cluster as it will be represented in cloud
	 */
	private IProxyCluster AddCluster(short clusterLevel, short clusterType, int hopsize, String clusterAddress, String name,
			String description) {
		// Username and tenant come from the current credentials, not from parameters. The created
		// cluster always belongs to the calling user's tenant.
		ICredentialUtils utils = getCredentialUtils();
		String username = utils.getUserName();
		int appGardenID = utils.getTenantId();
		return getPersistenceAPI().CreateCluster(username, appGardenID, clusterLevel, clusterType,
				hopsize, clusterAddress, name, description);	
	}

	/**
	 * Add member IDs to a cluster that already exists in the cloud; the level
	 * of the cluster must provide enough information on the type of the members
	 * to be added.
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @param level
	 *            IN level of the cluster, see
	 *            {@link com.sap.iotservices.networkinfo.ClusterInfo.Level}
	 * @see com.sap.iotservices.networkinfo.ClusterInfo.Level
	 * @throws IoTServicesException
	 */
	public void DB_AddMembersToCluster(int clusterID, List<Integer> memberIDs, ClusterInfo.Level level)
	throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(memberIDs) && memberIDs.size() > 100) {
			throw new REBadArgumentsException("The list of member IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Void operation: the retry below repeats it once, and the method has no result to
			// report.
			AddMembersToCluster(clusterID, memberIDs, level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				AddMembersToCluster(clusterID, memberIDs, level);
			} else {
				throw webSerExc;
			}
		}
	}
	
	/**
	 * The level is sent as its numeric value, so the member IDs are read according to that level.
	 */
	private void AddMembersToCluster(int clusterID, List<Integer> memberIDs, ClusterInfo.Level level) {
		getPersistenceAPI().AddMembersToCluster(clusterID, memberIDs, level.getValue());
	}
	
	/**
	 * Same as {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level)}, however specific for cluster members
	 * of the cluster. Thereby, the extra parameter level is not needed.
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @see #DB_AddMembersToCluster(int, List, ClusterInfo.Level)
	 * @throws IoTServicesException
	 */
	public void DB_AddClustersToCluster(int clusterID, List<Integer> memberIDs)
			throws IoTServicesException {
		
		// Delegates with a fixed level, so the 100-member limit and the single retry both apply.
		DB_AddMembersToCluster(clusterID, memberIDs, ClusterInfo.Level.ClusterOfClusters);
	}
	
	/**
	 * Same as {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level)}, however specific for configuration members
	 * of the cluster. Thereby, the extra parameter level is not needed.
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @see #DB_AddMembersToCluster(int, List, ClusterInfo.Level)
	 * @throws IoTServicesException
	 */
	public void DB_AddConfigurationsToCluster(int clusterID, List<Integer> memberIDs)
			throws IoTServicesException {
		
		// Delegates with the Configuration level. The size check and the retry behave as in
		// DB_AddMembersToCluster.
		DB_AddMembersToCluster(clusterID, memberIDs, ClusterInfo.Level.Configuration);
	}
	
	/**
	 * Same as {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level)}, however specific for logical node members
	 * of the cluster. Thereby, the extra parameter level is not needed.
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @see #DB_AddMembersToCluster(int, List, ClusterInfo.Level)
	 * @throws IoTServicesException
	 */
	public void DB_AddLogNodesToCluster(int clusterID, List<Integer> memberIDs)
			throws IoTServicesException {
		
		// Delegates with the LogicalNodes level. The size check and the retry behave as in
		// DB_AddMembersToCluster.
		DB_AddMembersToCluster(clusterID, memberIDs, ClusterInfo.Level.LogicalNodes);
	}
	
	/**
	 * Same as {@link #DB_AddMembersToCluster(int, List, ClusterInfo.Level)}, however specific for physical node members
	 * of the cluster. Thereby, the extra parameter level is not needed. 
	 * 
	 * @param clusterID
	 *            IN cluster ID
	 * @param memberIDs
	 *            IN list of cluster member IDs to be added
	 * @see #DB_AddMembersToCluster(int, List, ClusterInfo.Level)
	 * @throws IoTServicesException
	 */
	public void DB_AddPhysNodesToCluster(int clusterID, List<Integer> memberIDs)
			throws IoTServicesException {
		
		// Delegates with the PhysicalNodes level. The size check and the retry behave as in
		// DB_AddMembersToCluster.
		DB_AddMembersToCluster(clusterID, memberIDs, ClusterInfo.Level.PhysicalNodes);
	}
	
	/**
	 * Add Event in the cloud database for the current tenant.
	 * 
	 * @param geneticCode
	 *            MAC or CloudID of the node that caused the platform event.
	 * @param eventcode
	 *            code of the platform event.
	 * @param scope
	 *            scope of the event
	 * @param event
	 *            event message.
	 * @param startTime
	 *            the time when the event causing the platform event occurred.
	 * @param arrivalTime
	 *            the time when the server was notified.
	 * @param errorLevel
	 *            level or severity of the platform event.
	 * @throws IoTServicesException
	 */
	public void DB_AddEvent(long geneticCode, int eventcode, eventScope scope, String event, long startTime, long arrivalTime, ErrorLevels errorLevel)
	throws IoTServicesException {
		try {
			// Void call. If the retry also fails, its WebServiceException propagates.
			AddEvent(geneticCode, eventcode, scope, event, startTime, arrivalTime, errorLevel);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				AddEvent(geneticCode, eventcode, scope, event, startTime, arrivalTime, errorLevel);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void AddEvent(long geneticCode, int eventcode, eventScope scope, String event, long startTime, long arrivalTime, ErrorLevels errorLevel) {
		// The tenant is taken from the current credentials at call time and is not a parameter of
		// DB_AddEvent.
		getPersistenceAPI().AddEvent(getCredentialUtils().getTenantId(), geneticCode, eventcode, scope, event, startTime, arrivalTime, errorLevel);
	}

	/**
	 * Store an Measurement in the cloud database.
	 * 
	 * @param serviceType      Application service type code.
	 * @param priority         data packet priority.
	 * @param compression      data packet compression: <em>true</em> if the
	 *                         packet payload has been compressed; <em>false</em>
	 *                         if not.
	 * @param encryption       data packet encryption: <em>true</em> if the packet
	 *                         payload has been encrypted; <em>false</em> if not.
	 * @param m      			measurement message
	 * @param configId         configuration ID the measurement belongs to
	 * 
	 * @throws IoTServicesException
	 */
	public void DB_AddPacket(IserviceTypeCode serviceType, priorityCode priority, boolean compression,
			boolean encryption, Measure m, int configId) throws IoTServicesException {
		try {						
			// priority, compression and encryption are accepted here, but only the service type
			// code, the measure and the configuration ID reach AddPacket's persistence call.
			AddPacket(serviceType, priority, compression, encryption, m, configId);
		}catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;				
				AddPacket(serviceType, priority, compression, encryption, m, configId);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void AddPacket(IserviceTypeCode serviceType, priorityCode priority, boolean compression,
			boolean encryption, Measure m, int configId) {
		// The service type code is narrowed to int before it is stored with the measure and
		// configuration ID.
		getPersistenceAPI().AddMeasure((int)serviceType.getCode(), m, configId);
	}

	/**
	 * Add a custom (static) property in the PlatOne cloud database.
	 * 
	 * @param appGardenID
	 *            tenant ID where the user is logged in.
	 * @param propertyName
	 *            name of the property
	 * @param isIndirect
	 *            <em>true</em> if this is a "indirect custom property", i.e.
	 *            its value is the name of another custom property; <em>false</em> if is a custom property
	 *            whose value is simply a string or another data type.
	 * @param propertyValue
	 *            custom property value, if it is not an indirect external
	 *            property.
	 * @param cpType
	 *            custom property type {@link ProxyObjType}.
	 * @param creatorUser
	 *            custom property creator ID.
	 * @param target
	 *            each custom property is associated to a target object.
	 * @param targetType
	 *            type of the target object to which the property is related.
	 * @param readAllowed
	 *            {@link com.sap.iotservices.properties.CPAllowable} Defines who
	 *            can read the property.
	 * @param writeAllowed
	 *            {@link com.sap.iotservices.properties.CPAllowable} Defines who
	 *            can modify or delete the property.
	 * @throws IoTServicesException
	 */
	public IProxyCustomProperty DB_AddCustomProperty(int appGardenID, String propertyName, boolean isIndirect, String propertyValue,
			ProxyObjType cpType, int creatorUser, long target, ProxyObjType targetType,
			CPAllowable readAllowed, CPAllowable writeAllowed) throws IoTServicesException {
		try {
			// Every argument is forwarded unchanged to the persistence API. propertyValue is
			// passed even when isIndirect is true.
			return AddCustomProperty(appGardenID, propertyName, isIndirect, propertyValue, cpType, creatorUser, target, targetType, readAllowed, writeAllowed);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddCustomProperty(appGardenID, propertyName, isIndirect, propertyValue, cpType, creatorUser, target, targetType, readAllowed, writeAllowed);
			} else {
				throw webSerExc;
			}
		}
	}

	private IProxyCustomProperty AddCustomProperty(int appGardenID, String propertyName, boolean isIndirect, String propertyValue,
			ProxyObjType cpType, int creatorUser, long target, ProxyObjType targetType,
			CPAllowable readAllowed, CPAllowable writeAllowed) {
		return getPersistenceAPI().AddCustomProperty(appGardenID, propertyName, isIndirect, propertyValue, cpType, creatorUser, target, targetType, readAllowed, writeAllowed);
	}
	
	/**
	 * Unlike the other DB_ methods, this one has no reload-and-retry wrapper. A
	 * WebServiceException reaches the caller directly.
	 */
	public IProxyCustomProperty DB_AddTypedCustomProperty(int appGardenID, String propertyName, boolean isIndirect, String propertyValue,
			ProxyObjType cpType, int creatorUser, long target, ProxyObjType targetType,
			CPAllowable readAllowed, CPAllowable writeAllowed, WSNdataType propertyDataType, String propertyDescription) {
		return getPersistenceAPI().AddTypedCustomProperty(appGardenID, propertyName, isIndirect, propertyValue, cpType, creatorUser, target, targetType, readAllowed, writeAllowed, propertyDataType, propertyDescription);
	}

	/**
	 * Create a rule in the cloud database for the current tenant.
	 * 
	 * @param name
	 *            rule name.
	 * @param alarmLevel
	 *            alarm level of the rule.
	 * @param alarmAction
	 *            alarm action of the rule.
	 * @param errMsgHeader
	 *            alarm or notification header text
	 * @param errMsgTemplate
	 *            alarm or notification description.
	 * @param isActive
	 *            <em>true</em> if the rule is enabled; <em>false</em>
	 *            if the rule is disabled.
	 * @param scriptFileName
	 *            the file name of the rule script file.
	 * @param scriptBody
	 *            rule script body.
	 * @return the created rule
	 * @throws IoTServicesException
	 */
	public IProxyRule DB_CreateRule(String name, short alarmLevel, short alarmAction, String errMsgHeader,
	String errMsgTemplate, boolean isActive, String scriptFileName, String scriptBody, String userRole, int userLevel)
			throws IoTServicesException {
		try {
			// userRole and userLevel are passed through unchanged. The tenant is added in
			// CreateRule.
			return CreateRule(name, alarmLevel, alarmAction, errMsgHeader, errMsgTemplate, isActive, scriptFileName, scriptBody, userRole,userLevel);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return CreateRule(name, alarmLevel, alarmAction, errMsgHeader, errMsgTemplate, isActive, scriptFileName, scriptBody, userRole,userLevel);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private IProxyRule CreateRule(String name, short alarmLevel, short alarmAction, String errMsgHeader,
	String errMsgTemplate, boolean isActive, String scriptFileName, String scriptBody, String userRole, int userLevel) {
		// The tenant ID is appended from the current credentials. DB_CreateRule callers cannot
		// choose the tenant.
		return getPersistenceAPI().CreateRule(name, alarmLevel, alarmAction, errMsgHeader,
				errMsgTemplate, isActive, scriptFileName, scriptBody, userRole,userLevel, getCredentialUtils().getTenantId());
	}
	
	/**
	 * This method is used in order to mark two logical nodes as replicas, the
	 * slave node being the sticky of the master node.
	 * 
	 * @param masterId
	 *            The ID of the logical node that will have a sticky.
	 * @param slaveId
	 *            The ID of the logical node that will be the sticky for
	 *            masterNode.
	 * @return {@link IProxySticky}.
	 */
	public IProxySticky DB_AddSticky(int masterId, int slaveId) throws IoTServicesException {
		try {
			// masterId comes first: the slave becomes the sticky of the master, so swapping the
			// arguments reverses that relation.
			return AddSticky(masterId, slaveId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddSticky(masterId, slaveId);
			} else {
				throw webSerExc;
			}
		}
	}

	private IProxySticky AddSticky(int masterId, int slaveId) {
		return getPersistenceAPI().AddSticky(masterId, slaveId);
	}

	public boolean DB_AddTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs, boolean canModify, boolean canDelete) throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(objIDs) && objIDs.size() > 100) {
			throw new REBadArgumentsException("The list of object IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Returns the persistence result. false reports a failure without an exception.
			return AddTenantGrants(providerID, receiverID, objType, objIDs, canModify, canDelete);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddTenantGrants(providerID, receiverID, objType, objIDs, canModify, canDelete);
			} else {
				throw webSerExc;
			}
		}
	}

	private boolean AddTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs, boolean canModify, boolean canDelete) {
		return getPersistenceAPI().AddTenantGrants(providerID, receiverID, objType, objIDs, canModify, canDelete);
	}

	/**
	 * Delete a list of alarms in the cloud database.
	 * 
	 * @param list
	 *            list of alarms as IProxyAlarm to be deleted.
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAlarmList(List<IProxyAlarm> list) throws IoTServicesException {
		try {
			// The same list is passed to the retry, so any change the first attempt made to it is
			// visible there.
			DeleteAlarmList(list);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// On retry the whole list is sent again, not only the alarms the first attempt did
				// not handle.
				DeleteAlarmList(list);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void DeleteAlarmList(List<IProxyAlarm> list) {
		getPersistenceAPI().DeleteAlarmList(list);
	}

	/**
	 * Delete Allowed APIs for a role in the cloud database.
	 * 
	 * @param appGardenID Tenant ID  
	 * @param endpoint  endpoint of the API
	 * @param method	Method HTTP (GET, POST, PUT, etc.)
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAllowedAPIs4Role(int appGardenID, String endpoint, String method) throws IoTServicesException {
		try {
			// The endpoint and HTTP method together select the entries removed for the given
			// tenant.
			DeleteAllowedAPIs4Role(appGardenID, endpoint, method);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAllowedAPIs4Role(appGardenID, endpoint, method);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void DeleteAllowedAPIs4Role(int appGardenID, String endpoint, String method) {
		getPersistenceAPI().DeleteAllowedAPIs4Role(appGardenID, endpoint, method);
	}

	/**
	 * Remove the specified user from a given application garden.
	 * 
	 * @param appGardenID tenant ID from which the user is removed.
	 * @param userID ID of the user.
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAppGardenUser(int appGardenID, int userID) throws IoTServicesException {
		try {
			// Void removal. A retry after reload repeats the same removal once.
			DeleteAppGardenUser(appGardenID, userID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAppGardenUser(appGardenID, userID);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void DeleteAppGardenUser(int appGardenID, int userID) {
		getPersistenceAPI().DeleteAppGardenUser(appGardenID, userID);
	}

	/**
	 * Remove clusters for a given data acquisition user.
	 * 
	 * @param appGardenID
	 *            tenant ID of the current user.
	 * @param userId
	 *            user ID from PlatOne database.
	 * @param clusterIDs
	 *            list of cluster IDs to be removed for the current user. 
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs)
	throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(clusterIDs) && clusterIDs.size() > 100) {
			throw new REBadArgumentsException("The list of cluster IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Removal runs only after the size check has passed.
			DeleteAvailClusters4User(appGardenID, userId, clusterIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAvailClusters4User(appGardenID, userId, clusterIDs);
			} else {
				throw webSerExc;
			}
		}
	}
	
	private void DeleteAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs) {
		getPersistenceAPI().DeleteAvailClusters4User(appGardenID, userId, clusterIDs);
	}

	/**
	 * Remove physical networks for a given data acquisition user.
	 * 
	 * @param appGardenID
	 *            tenant ID of the current user.
	 * @param userId
	 *            user ID from PlatOne database.
	 * @param networkIDs
	 *            list of network IDs to be removed for the current user.
	 * @throws IoTServicesException
	 */
	public void DB_DeleteAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs)
	throws IoTServicesException {
		//to avoid HTTP STATUS CODE 413 we restrict the elements on the request 
		if(loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(networkIDs) && networkIDs.size() > 100) {
			throw new REBadArgumentsException("The list of network IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}
		
		try {
			// Removal runs only after the size check has passed.
			DeleteAvailNetworks4User(appGardenID, userId, networkIDs);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAvailNetworks4User(appGardenID, userId, networkIDs);
			} else {
				throw webSerExc;
			}
		}
	}
}
