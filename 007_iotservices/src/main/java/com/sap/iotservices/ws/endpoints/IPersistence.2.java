package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.DBValidationException;
import com.sap.iotservices.frames.eventScope;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.properties.CPAllowable;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyMaintenanceTask;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.wsconst.annotations.ApiCategory;
import com.sap.iotservices.wsconst.annotations.ApiConnect;
import com.sap.iotservices.wsconst.annotations.ApiSubCategory;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthGrain;
import com.sap.iotservices.wsconst.annotations.CxfWSAuthorization;
import com.sap.iotservices.wsconst.annotations.WSAPICategory;
import com.sap.iotservices.wsconst.annotations.authRoles;
import com.sap.iotservices.wsconst.annotations.authType;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Date;
import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * One interface serves both SOAP, through the WebService namespace and WebParam names, and REST,
 * through the Path and QueryParam names. Changing a name on one side alone breaks the clients of
 * that protocol only. JSON is the default output; methods that list XML too override it.
 */
@WebService(targetNamespace="http://com.sap.iotservices.dbproxyservice/")
@ApiConnect( value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable {

	/**
	 * Every operation in this interface requires the ADMIN group with all roles, and each
	 * CxfWSAuthGrain parameter is also checked against the caller. Here the username and app
	 * garden are checked, while the cluster fields are not. Addresses are hex strings in the
	 * XXYYWWZZ form; clusterAddress is the only optional one and may be null when the cluster has
	 * no head. clusterLevel and clusterType are raw shorts and take no enum typing at this layer,
	 * so callers must send the codes expected behind the interface. Failing validation surfaces as
	 * DBValidationException.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.device, subCategory=ApiSubCategory.provisioning)
	@POST
	@Produces({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON})
	@Path(value="/CreateCluster")
	@ApiOperation(
        value = "Register (and add) a new cluster in Plat-One. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
        notes = "A cluster can be either an artificial structure that only Plat-One is aware of, or a multicast group which is fully supported by the underlying M2M protocol. Address has to be formatted as Hex String XXYYWWZZ. The API returns the newly created cluster.",
        response = IProxyCluster.class,
        produces = "application/xml,application/json",
        consumes = "application/json")
	public IProxyCluster CreateCluster(
			@ApiParam(value = "username of the creator of the cluster", required = true)   
                @WebParam(name="username")  @QueryParam("username")  @CxfWSAuthGrain(type = authType.username) String username,
			@ApiParam(value = "ID of the AppGarden the cluster will belong to", required = true)   
			@WebParam(name="appGardenID")   @QueryParam("appGardenID")   @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "specifies the nodes type involved in clustering. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required = true)   
			@WebParam(name="clusterLevel")	@QueryParam("clusterLevel")		short clusterLevel,
			@ApiParam(value = "specifies whether or not the M2M protocol supports clustering. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Type.html')\">See JavaDoc</a>.", required = true)   
			@WebParam(name="clusterType")	@QueryParam("clusterType")		short clusterType,
			@ApiParam(value = "the size in hops of the cluster", required = true)   
			@WebParam(name="hopsize")		@QueryParam("hopsize")			int hopsize,
			@ApiParam(value = "the clusterHead address (has to be formatted as Hex String XXYYWWZZ). This can be null, if no cluster head has been defined", required = false)
			@WebParam(name="clusterAddress")@QueryParam("clusterAddress")	String clusterAddress,
			@ApiParam(value = "a friendly name associated with the cluster", required = true)   
			@WebParam(name="name") 			@QueryParam("name")				String name,
			@ApiParam(value = "a brief description of the cluster", required = true)   
			@WebParam(name="description") 	@QueryParam("description")		String description)
			throws DBValidationException;
	

	/**
	 * The memberIDs grain names clusterLevel as its dependent argument, so the authorization check
	 * reads clusterLevel to decide what kind of entity each ID is checked as. Renaming the
	 * clusterLevel parameter or its WebParam/QueryParam name means changing depArgName too, or the
	 * check loses its link to the level. The same list can hold configurations, logical nodes,
	 * physical nodes or clusters, so the level must match every ID in the call.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.device, subCategory=ApiSubCategory.management)
	@POST
	@Path(value="/AddMembersToCluster")
	@ApiOperation(
        value = "Adds a list of members to the given cluster. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
        notes = "A cluster can be a set of measures (aka, configurations) a set of logical nodes, a set of physical nodes or a set of clusters."
        )
	public void AddMembersToCluster
			(@ApiParam(value = "ID of the cluster receiving the members", required = true)   
				@WebParam(name="clusterID") @QueryParam("clusterID") 	@CxfWSAuthGrain(type = authType.cluster) int clusterID,
			@ApiParam(value = "list of IDs of the members to be added", required = true)   
				@WebParam(name="memberIDs") @QueryParam("memberIDs") 	@CxfWSAuthGrain(type = authType.clusterMember, depArgName = "clusterLevel") List<Integer> memberIDs,
			@ApiParam(value = "level of members to be added. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required = true)   
			@WebParam(name="clusterLevel") @QueryParam("clusterLevel") short clusterLevel);

	/**
	 * Superseded by AddMembersToCluster, which takes a cluster level with the IDs. Only the member
	 * IDs carry a grain here, and they are checked as clusters; clusterID itself has none.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@POST
	@Path(value="/AddClusterIDsToCluster")
	public void AddClusterIDsToCluster
			(@WebParam(name="clusterID") 	@QueryParam("clusterID") int clusterID,
			@WebParam(name="memberIDs") 	@QueryParam("memberIDs") 	@CxfWSAuthGrain(type = authType.cluster) List<Integer> memberIDs);

	/**
	 * No Path or HTTP method annotation, so this is reachable over SOAP only. The members are full
	 * cluster proxies, checked as clusters.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	public void AddClustersToCluster
			(@WebParam(name="clusterID") int clusterID,
			@WebParam(name="members") 	@CxfWSAuthGrain(type = authType.cluster)  List<IProxyCluster> members);

	/**
	 * Superseded by AddMembersToCluster. Member IDs are checked as configurations.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@POST
	@Path(value="/AddConfigurationIDsToCluster")
	public void AddConfigurationIDsToCluster
			(@WebParam(name="clusterID") @QueryParam("clusterID") 	int clusterID,
			@WebParam(name="memberIDs") @QueryParam("memberIDs") 	@CxfWSAuthGrain(type = authType.config) List<Integer> memberIDs);

	/**
	 * SOAP only, since no REST path is declared; members are configuration proxies, checked as
	 * configurations.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	public void AddConfigurationsToCluster
			(@WebParam(name="clusterID") 	int clusterID,
			@WebParam(name="members") 		@CxfWSAuthGrain(type = authType.config) List<IProxyConfiguration> members);

	/**
	 * No parameter here carries a grain, so only the ADMIN group check applies. The operation
	 * returns nothing even though the swagger response names an app garden proxy. startTime and
	 * arrivalTime are plain longs, so their unit is whatever the persistence side expects; both
	 * are required.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.application, subCategory=ApiSubCategory.events)
	@POST
	@Produces({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Path(value="/AddEvent")
	@ApiOperation(
        value = "Register a new event record in Plat-One event registry. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
        notes = "",
        response = IProxyAppGarden.class,
        produces = "application/xml,application/json",
        consumes = "application/json")
	public void AddEvent(
			@ApiParam(value = "ID of the app garden to be associated with the current event", required = true)   
			@WebParam(name="appGardenID")   @QueryParam("appGardenID") 	int appGardenID,
			@ApiParam(value = "Service genetic code", required = true)   
			@WebParam(name="geneticCode")	@QueryParam("geneticCode") 	long geneticCode,
			@ApiParam(value = "Event Code. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/frames/eventCode.html')\">See JavaDoc</a>.", required = true)   
			@WebParam(name="eventCode")	@QueryParam("eventCode") 	int eventCode,
			@ApiParam(value = "Event scope. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/frames/eventScope.html')\">See JavaDoc</a>.", required = true)   			
			@WebParam(name="scope")	@QueryParam("scope") 	eventScope scope,	
			@ApiParam(value = "A string containing the event being inserted", required = true)   
			@WebParam(name="payloadStr")	@QueryParam("payloadStr") String payloadStr,
			@ApiParam(value = "Event startTime", required = true)   
			@WebParam(name="startTime")	@QueryParam("startTime") long startTime,
			@ApiParam(value = "Event arrivalTime", required = true)   
			@WebParam(name="arrivalTime")	@QueryParam("arrivalTime") long arrivalTime,
			@ApiParam(value = "Event errorLevel", required = true)   
			@WebParam(name="errorLevel")	@QueryParam("errorLevel") ErrorLevels errorLevel);
			
	/**
	 * Superseded by AddMembersToCluster. The grain on memberIDs is of type config, so the IDs go
	 * through the configuration check.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@POST
	@Path(value="/AddLogNodeIDsToCluster")
	public void AddLogNodeIDsToCluster
			(@WebParam(name="clusterID") @QueryParam("clusterID") 	int clusterID, 
			@WebParam(name="memberIDs") @QueryParam("memberIDs") 	@CxfWSAuthGrain(type = authType.config) List<Integer> memberIDs);

	/**
	 * SOAP only; members are logical node proxies, checked with the lognode grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	public void AddLogNodesToCluster
			(@WebParam(name="clusterID") 		int clusterID, 
			@WebParam(name="members") 			@CxfWSAuthGrain(type = authType.lognode) List<IProxyLogicalNode> members);

	/**
	 * Superseded by AddMembersToCluster. As with the other ID variants, memberIDs carries the
	 * config grain type.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@POST
	@Path(value="/AddPhysNodeIDsToCluster")
	public void AddPhysNodeIDsToCluster
			(@WebParam(name="clusterID") @QueryParam("clusterID") 	int clusterID, 
			@WebParam(name="memberIDs") @QueryParam("memberIDs") 	@CxfWSAuthGrain(type = authType.config) List<Integer> memberIDs);

	/**
	 * SOAP only; members are physical node proxies, checked with the physnode grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	public void AddPhysNodesToCluster
		(@WebParam(name="clusterID") 		int clusterID, 
		@WebParam(name="members") 			@CxfWSAuthGrain(type = authType.physnode)  List<IProxyPhysicalNode> members);
			

	/**
	 * Both the node and the user are grain-checked, so the caller must be allowed on each. The
	 * date is taken as given and is not defaulted here. Returns the new task.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.device, subCategory=ApiSubCategory.management)
	@POST
	@Produces({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON})
	@Path(value="/addMaintenanceTaskToNode")
	@ApiOperation(
	        value = "Adds a maintenance task done by the given user for the given node. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	        notes = "Returns the newly created object",
	        response = IProxyMaintenanceTask.class,
	        produces = "application/xml,application/json",
	        consumes = "application/json")
	public IProxyMaintenanceTask addMaintenanceTaskToNode(
			@ApiParam(value = "nodeID", required = true)
			@WebParam(name="nodeID") @QueryParam("nodeID") @CxfWSAuthGrain(type = authType.physnode) int nodeID,
			@ApiParam(value = "userID", required = true)
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@ApiParam(value = "date", required = true)
			@WebParam(name="date") @QueryParam("date") Date date);

	/**
	 * Same parameters and checks as addMaintenanceTaskToNode, but it records a battery change
	 * instead of a generic task. Returns the new task.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.device, subCategory=ApiSubCategory.management)
	@POST
	@Produces({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON})
	@Path(value="/addBatteryChangeForNode")
	@ApiOperation(
	        value = "Adds a battery changed task done by the given user for the given node. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	        notes = "Returns the newly created object",
	        response = IProxyMaintenanceTask.class,
	        produces = "application/xml,application/json",
	        consumes = "application/json")
	public IProxyMaintenanceTask addBatteryChangeForNode(
    		@ApiParam(value = "nodeID", required = true)
    		@WebParam(name="nodeID") @QueryParam("nodeID") @CxfWSAuthGrain(type = authType.physnode) int nodeID, 
    		@ApiParam(value = "userID", required = true)
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
			@ApiParam(value = "date", required = true)
			@WebParam(name="date") @QueryParam("date") Date date);

	
	/**
	 * Superseded by AddMeasure, which drops priority, compression and encryption. No parameter
	 * carries a grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@POST
	@Path(value="/AddPacketMeasure")
	public void AddPacketMeasure(
			@WebParam(name="serviceType") 		@QueryParam("serviceType") 	int serviceType, 
			@WebParam(name="priority") 		@QueryParam("priority") 	priorityCode priority, 
			@WebParam(name="compression") 	@QueryParam("compression") 	boolean compression, 
			@WebParam(name="encryption") 	@QueryParam("encryption") 		boolean encryption, 
			@WebParam(name="m") 			@QueryParam("m") 				Measure m, 
			@WebParam(name="configId") 		@QueryParam("configId") 		int configId);


	/**
	 * The measure arrives as a single Measure object bound to the query parameter m. The
	 * serviceType and configId are stored with it as given, and none is grain-checked.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.device, subCategory=ApiSubCategory.management)
	@POST
	@Path(value="/AddMeasure")
	@ApiOperation(
            value = "Adds a packet measure entry in database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>."
            )
	public void AddMeasure
			(@ApiParam(value = "serviceType", required = true)
			@WebParam(name="serviceType") 	@QueryParam("serviceType") 	int serviceType, 
			@ApiParam(value = "Measure", required = true)
			@WebParam(name="m") 			@QueryParam("m") 			Measure m, 
			@ApiParam(value = "configId", required = true)
			@WebParam(name="configId") 		@QueryParam("configId") 	int configId);

	
	/**
	 * The whole user is passed as one object and the created user is returned. Invalid user data
	 * is reported as DBValidationException, and no grain applies to the new user.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.user, subCategory=ApiSubCategory.provisioning)
	@POST
	@Produces({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Path(value="/AddPlatUserComplete")
	@ApiOperation(
			value = "Adds a complete IProxyPlatUser entry in database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes = "Returns the newly created object",
			response = IProxyPlatUser.class,
			produces = "application/xml,application/json",
			consumes = "application/json")
	public IProxyPlatUser AddPlatUserComplete(
			@ApiParam(value = "newUser", required = true)
			@WebParam(name="newUser") @QueryParam("newUser") IProxyPlatUser newUser) 
					throws DBValidationException;



	/**
	 * The target grain depends on targetType through depArgName, so target is checked against the
	 * entity kind named by targetType. Keep the targetType parameter name and depArgName the same.
	 * The parameter notes say cpType should be ProxyObjType.customProperty, and targetType names
	 * the kind of entity, for example ProxyObjType.physNode for a device. Creator and app garden
	 * are checked through their own grains, and both read and write permission are given as
	 * CPAllowable values.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.application, subCategory=ApiSubCategory.semantic)
	@POST
	@Produces({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Path(value="/AddCustomProperty")
	@ApiOperation(
            value = "Add a user-defined property to Plat-One storage. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the created property.",
            response = IProxyCustomProperty.class,
            produces = "application/xml,application/json",
            consumes = "application/json"
            )
	public IProxyCustomProperty AddCustomProperty(
			@ApiParam(value = "ID of the AppGarden the creator belongs to", required = true)
			@WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "name of the custom property", required = true)
			@WebParam(name="propertyName") @QueryParam("propertyName") String propertyName, 
			@ApiParam(value = "true if the value of the custom property refers to something not stored onto DB", required = true)
			@WebParam(name="isIndirect") @QueryParam("isIndirect") boolean isIndirect, 
			@ApiParam(value = "the custom property value", required = true)
			@WebParam(name="propertyValue") @QueryParam("propertyValue") String propertyValue, 
			@ApiParam(value = "the type of the custom property value (set it to ProxyObjType.customProperty)", required = true)
			@WebParam(name="cpType") @QueryParam("cpType") ProxyObjType cpType, 
			@ApiParam(value = "ID of the user that created and owns the property", required = true)
			@WebParam(name="creatorUser") @QueryParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser, 
			@ApiParam(value = "ID of the Plat-One entity the custom property refers to (e.g., device ID)", required = true)
			@WebParam(name="target") @QueryParam("target") @CxfWSAuthGrain(type = authType.customPropTarget, depArgName="targetType") long target, 
			@ApiParam(value = "the type of the Plat-One entity the custom property refers to (e.g., ProxyObjType.physNode for device)", required = true)
			@WebParam(name="targetType") @QueryParam("targetType") ProxyObjType targetType, 
			@ApiParam(value = "true if the property can be read from other than the creator", required = true)
			@WebParam(name="readAllowed") @QueryParam("readAllowed") CPAllowable readAllowed, 
			@ApiParam(value = "true if the property can be modified by other than the creator", required = true)
			@WebParam(name="writeAllowed") @QueryParam("writeAllowed") CPAllowable writeAllowed
	);

	
	/**
	 * Takes the same parameters as AddCustomProperty, plus a WSNdataType for the value and a
	 * description. Unlike AddCustomProperty, target carries no authorization grain here, so only
	 * appGardenID and creatorUser take part in grain checks. Any change to these grains changes
	 * who may attach a property to which entity.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category= ApiCategory.application, subCategory=ApiSubCategory.semantic)
	@POST
	@Produces({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML,MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Path(value="/AddTypedCustomProperty")
	@ApiOperation(
            value = "Add a user-defined property to Plat-One storage. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the created property.",
            response = IProxyCustomProperty.class,
            produces = "application/xml,application/json",
            consumes = "application/json")
	public IProxyCustomProperty AddTypedCustomProperty(
			@ApiParam(value = "appGardenID", required = true)
			@WebParam(name="appGardenID") 		@QueryParam("appGardenID") 		@CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "propertyName", required = true)
			@WebParam(name="propertyName") 		@QueryParam("propertyName") 	String propertyName, 	
			@ApiParam(value = "isIndirect", required = true)
			@WebParam(name="isIndirect") 		@QueryParam("isIndirect") 		boolean isIndirect, 
			@ApiParam(value = "propertyValue", required = true)
			@WebParam(name="propertyValue") 	@QueryParam("propertyValue") 	String propertyValue, 
			@ApiParam(value = "cpType", required = true)
			@WebParam(name="cpType") 			@QueryParam("cpType") 			ProxyObjType cpType, 
			@ApiParam(value = "creatorUser", required = true)
			@WebParam(name="creatorUser") 		@QueryParam("creatorUser") 		@CxfWSAuthGrain(type = authType.user) int creatorUser, 
			@ApiParam(value = "target", required = true)
			@WebParam(name="target") 			@QueryParam("target") 			long target,
			@ApiParam(value = "targetType", required = true)
			@WebParam(name="targetType") 		@QueryParam("targetType") 		ProxyObjType targetType, 
			@ApiParam(value = "readAllowed", required = true)
			@WebParam(name="readAllowed") 		@QueryParam("readAllowed") 		CPAllowable readAllowed, 
			@ApiParam(value = "writeAllowed", required = true)
			@WebParam(name="writeAllowed") 		@QueryParam("writeAllowed") 	CPAllowable writeAllowed,
			@ApiParam(value = "propertyDataType", required = true)
			@WebParam(name="propertyDataType") 	@QueryParam("propertyDataType") WSNdataType propertyDataType,
			@ApiParam(value = "propertyDescription", required = true)
			@WebParam(name="propertyDescription") @QueryParam("propertyDescription") String propertyDescription
	);
	

}
