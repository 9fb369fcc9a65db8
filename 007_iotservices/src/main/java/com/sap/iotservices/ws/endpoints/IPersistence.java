package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.DBValidationException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.frames.eventScope;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.SimpleDataSet;
import com.sap.iotservices.properties.CPAllowable;
import com.sap.iotservices.properties.CPTarget;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.CompressionType;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.AppServiceType;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.AppGardenNotifications;
import com.sap.iotservices.ws.proxy.AuthUserInfo;
import com.sap.iotservices.ws.proxy.CustomAugmentedObj;
import com.sap.iotservices.ws.proxy.EntityAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyClusterClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterConfMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterLogMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterPhysMembership;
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
import com.sap.iotservices.ws.proxy.client.ClientProxyExtendedObject;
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
import java.util.Set;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces("application/json")
public interface IPersistence extends IPublishable {

	public static final String I_JAVADOC = "redir('','IPersistence','#method-placeholder#')";
	/**
	 * Any edit to this constant changes the Swagger description of every operation that appends
	 * it. The inner quotes around the onclick handler are escaped because the whole link sits
	 * inside one Java string.
	 */
	public static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return " + I_JAVADOC
			+ "\">Full documentation at the ABO JavaDoc</a>.";
	/**
	 * These link constants point the generated API docs at the type documentation. Their paths
	 * must match the published documentation layout.
	 */
	public static final String APIFILTER_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.";
	public static final String ORDERBY_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.";
	public static final String CLUSTERINFO_LEVEL_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.";
	public static final String CLUSTERINFO_TYPE_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Type.html')\">See JavaDoc</a>.";
	public static final String EVENTCODE_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/frames/eventCode.html')\">See JavaDoc</a>.";
	public static final String EVENTSCOPE_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/frames/eventScope.html')\">See JavaDoc</a>.";
	public static final String ALARMPROP_ACTION_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/rules/AlarmProperties.Action.html')\">See JavaDoc</a>.";
	public static final String PLATUSERLEVEL_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/ws/velocityInfo/PlatUserLevel.html')\">See JavaDoc</a>.";
	public static final String ERRORLEVELS_JAVADOC = "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/systemInfo/ErrorLevels.html')\">See JavaDoc</a>.";

	@SuppressWarnings("deprecation")
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@POST
	@Produces({ MediaType.APPLICATION_XML, "application/json" })
	@Path("/AddAlarm")
	@ApiOperation(value = "Add an alarm in the DB. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the IProxyAlarm object added.", response = IProxyAlarm.class, produces = "application/xml,application/json", consumes = "application/json")
	public IProxyAlarm AddAlarm(@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "ID of AppGarden that fired the alarm", required = true)  @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "ruleId") @QueryParam(value = "ruleId") @ApiParam(value = "ID of rule that fired the alarm", required = true)  @CxfWSAuthGrain(type=authType.rule) int ruleId,
			@WebParam(name = "arrivalTime") @QueryParam(value = "arrivalTime") @ApiParam(value = "time of arrival of the alarm", required = true) Date arrivalTime,
			@WebParam(name = "description") @QueryParam(value = "description") @ApiParam(value = "textual description of the alarm", required = true) String description,
			@WebParam(name = "errMsg") @QueryParam(value = "errMsg") @ApiParam(value = "textual error message of the alarm", required = true) String errMsg);

	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@POST
	@Produces({ MediaType.APPLICATION_XML, "application/json" })
	@Consumes({ MediaType.APPLICATION_XML, "application/json", MediaType.TEXT_PLAIN })
	@Path("/NotifyAlarm")
	@ApiOperation(value = "Add an alarm in the DB. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the IProxyAlarm object added.", response = IProxyAlarm.class, produces = "application/xml,application/json", consumes = "application/json")
	public IProxyAlarm NotifyAlarm(
			@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "ID of AppGarden that fired the alarm", required = true)  @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "arrivalTime") @QueryParam(value = "arrivalTime") @ApiParam(value = "time of arrival of the alarm", required = true) Date arrivalTime,
			@WebParam(name = "description") @QueryParam(value = "description") @ApiParam(value = "textual description of the alarm", required = true) String description,
			@WebParam(name = "errMsg") @QueryParam(value = "errMsg") @ApiParam(value = "textual error message of the alarm", required = true) String errMsg,
			@WebParam(name = "level") @QueryParam(value = "level") @ApiParam(value = "level of the alarm", required = true)   ErrorLevels level,
			@WebParam(name = "notifierType") @QueryParam(value = "notifierType") @ApiParam(value = "type of the object which notified the alarm", required = false, defaultValue = "platUser")  ProxyObjType notifierType,
			@WebParam(name = "notifierId") @QueryParam(value = "notifierId")  @ApiParam(value = "ID of object which notified the alarm", required = false) long notifierId,
			@WebParam(name = "memberTypes") @QueryParam(value = "memberTypes") @ApiParam(value = "types of the objects that produced the alarm", required = false)  List<ProxyObjType> memberTypes,
			@WebParam(name = "memberIDs") @QueryParam(value = "memberIDs") @ApiParam(value = "IDs of the objects that produced the alarm", required = false) List<Long> memberIDs,
			@WebParam(name = "actions") @QueryParam(value = "actions") @ApiParam(value = "notify actions to be performed", required = false)  AlarmProperties.Action[] actions,
			@WebParam(name = "notifyUserLevel") @QueryParam(value = "notifyUserLevel") @ApiParam(value = "level of the users that are notified for this alarm", required = false)  PlatUserLevel notifyUserLevel,
			@WebParam(name = "notifyUserRole") @QueryParam(value = "notifyUserRole") @ApiParam(value = "role of the users that are notified for this alarm", required = false)  String notifyUserRole);

	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@POST
	@Produces({ MediaType.APPLICATION_XML, "application/json" })
	@Path("/AddAllowedAPIs4Role")
	@ApiOperation(value = "Adds or updates the given roles to be allowed to use the given API method for the given tenant. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the role added or modified.", response = IProxyAllowedAPI4Role.class, produces = "application/xml,application/json", consumes = "application/json")
	public IProxyAllowedAPI4Role AddAllowedAPIs4Role(
			@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "appGardenID", required = true) int appGardenID,
			@WebParam(name = "endpoint") @QueryParam(value = "endpoint") @ApiParam(value = "endpoint", required = true) String endpoint,
			@WebParam(name = "method") @QueryParam(value = "method") @ApiParam(value = "method", required = true) String method,
			@WebParam(name = "roles") @QueryParam(value = "roles") @ApiParam(value = "roles", required = true) List<String> roles);

	/**
	 * The whole AppGarden arrives as one IProxyAppGarden body in XML, JSON or plain text.
	 * Validation failures surface as DBValidationException rather than as a false or null result.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@POST
	@Produces({ MediaType.APPLICATION_XML, "application/json" })
	@Consumes({ MediaType.APPLICATION_XML, "application/json", MediaType.TEXT_PLAIN })
	@Path("/AddAppGarden")
	@ApiOperation(value = "Creates a new AppGarden entry in database. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the AppGarden added.", response = IProxyAppGarden.class, produces = "application/xml,application/json", consumes = "application/json")
	public IProxyAppGarden AddAppGarden(
			@WebParam(name = "appGarden") @QueryParam(value = "appGarden") @ApiParam(value = "appGarden", required = true) IProxyAppGarden appGarden)
			throws DBValidationException;

	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@GET
	@Produces({ MediaType.APPLICATION_XML, "application/json" })
	@Path("/IsSuperAdminByUserName/{userName}")
	@ApiOperation(value = "CHeck if user is SuperAdmin by its username. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true if user identified by username is SuperAdmin for Tenant 0.", response = Boolean.class, produces = "application/xml,application/json")
	public boolean IsSuperAdminByUserName(
			@WebParam(name = "userName") @PathParam(value = "userName") @QueryParam(value = "userName") @ApiParam(value = "userName", required = true) String userName)
			throws DBValidationException;

	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Path("/AddAppGardenPort")
	@ApiOperation(value = "Adds a TCP port configuration to the given app garden. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true is the operation was right, false if not.", response = Boolean.class)
	public boolean AddAppGardenPort(
			@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "appGardenID", required = true)  @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "port") @QueryParam(value = "port") @ApiParam(value = "port", required = true) int port,
			@WebParam(name = "direction") @QueryParam(value = "direction") @ApiParam(value = "direction", required = true) AppGardenPortDirection direction)
			throws DBValidationException;

	/**
	 * The call returns false when the operation fails, and throws DBValidationException on
	 * validation errors. userID has no authorization grain; only appGardenID is checked against
	 * the caller.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@POST
	@Path("/AddAppGardenUser")
	@ApiOperation(value = "Add an user to an AppGarden. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Add an user to an AppGarden. Only tenant can add users to their AppGarden. Returns true is the operation was right, false if not.", response = Boolean.class)
	public boolean AddAppGardenUser(
			@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "ID of the AppGarden where the user is added", required = true)  @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "userID") @QueryParam(value = "userID") @ApiParam(value = "ID of the user to be added", required = true) int userID)
			throws DBValidationException;

	/**
	 * ownerID is checked against the user grain, so the caller must be allowed to act for that
	 * user.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@POST
	@Produces({ MediaType.APPLICATION_XML, "application/json" })
	@Consumes({ MediaType.APPLICATION_XML, "application/json", MediaType.TEXT_PLAIN })
	@Path("/AddAppService")
	@ApiOperation(value = "Creates a new AppService entry in database. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the object created.", response = IProxyAppService.class, produces = "application/xml,application/json", consumes = "application/json")
	public IProxyAppService AddAppService(
			@WebParam(name = "name") @QueryParam(value = "name") @ApiParam(value = "name", required = true) String name,
			@WebParam(name = "ownerID") @QueryParam(value = "ownerID") @ApiParam(value = "ownerID", required = true)  @CxfWSAuthGrain(type=authType.user) int ownerID,
			@WebParam(name = "type") @QueryParam(value = "type") @ApiParam(value = "type", required = true) AppServiceType type)
			throws DBValidationException;

	/**
	 * clusterIDs is checked against the cluster grain and appGardenID against the appGarden grain.
	 * The canModify and canDelete flags are primitives, so when omitted they arrive as false.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@POST
	@Path("/AddAvailClusters4User")
	@ApiOperation(value = "Grants the access to the given clusters for the given user. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true if no error occurred, false otherwise", response = Boolean.class)
	public boolean AddAvailClusters4User(
			@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "appGardenID", required = true)  @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "userID") @QueryParam(value = "userID") @ApiParam(value = "userID", required = true) int userID,
			@WebParam(name = "clusterIDs") @QueryParam(value = "clusterIDs") @ApiParam(value = "clusterIDs", required = true)  @CxfWSAuthGrain(type=authType.cluster) List<Integer> clusterIDs,
			@WebParam(name = "canModify") @QueryParam(value = "canModify") @ApiParam(value = "canModify", required = true) boolean canModify,
			@WebParam(name = "canDelete") @QueryParam(value = "canDelete") @ApiParam(value = "canDelete", required = true) boolean canDelete)
			throws DBValidationException;

	/**
	 * Each of appGardenID, userId and networkIDs carries its own grain, so the caller must be
	 * allowed to act on all three.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@POST
	@Path("/AddAvailNetworks4User")
	@ApiOperation(value = "Grants the access to the given networks for the given user. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true if no error occurred, false otherwise", response = Boolean.class)
	public boolean AddAvailNetworks4User(
			@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "appGardenID", required = true)  @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "userId") @QueryParam(value = "userId") @ApiParam(value = "userId", required = true) @CxfWSAuthGrain(type=authType.user) int userId,
			@WebParam(name = "networkIDs") @QueryParam(value = "networkIDs") @ApiParam(value = "networkIDs", required = true) @CxfWSAuthGrain(type=authType.net) List<Integer> networkIDs)
			throws DBValidationException;

	/**
	 * Same pattern as the network grant. logNodeIDs is checked against the lognode grain.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@POST
	@Path("/AddAvailNodes4User")
	@ApiOperation(value = "Grants the access to the given logical nodes for the given user. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true if no error occurred, false otherwise", response = Boolean.class)
	public boolean AddAvailNodes4User(
			@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "appGardenID", required = true)  @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "userId") @QueryParam(value = "userId") @ApiParam(value = "userId", required = true) @CxfWSAuthGrain(type=authType.user) int userId,
			@WebParam(name = "logNodeIDs") @QueryParam(value = "logNodeIDs") @ApiParam(value = "logNodeIDs", required = true) @CxfWSAuthGrain(type=authType.lognode) List<Integer> logNodeIDs)
			throws DBValidationException;

	/**
	 * Same pattern as the network grant. ruleIDs is checked against the rule grain.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
	@POST
	@Path("/AddAvailRules4User")
	@ApiOperation(value = "Grants the access to the given rules for the given user. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns true if no error occurred, false otherwise", response = Boolean.class)
	public boolean AddAvailRules4User(
			@WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @ApiParam(value = "appGardenID", required = true)  @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name = "userId") @QueryParam(value = "userId") @ApiParam(value = "userId", required = true) @CxfWSAuthGrain(type=authType.user) int userId,
			@WebParam(name = "ruleIDs") @QueryParam(value = "ruleIDs") @ApiParam(value = "ruleIDs", required = true) @CxfWSAuthGrain(type=authType.rule) List<Integer> ruleIDs)
			throws DBValidationException;

	/**
	 * None of alarmID, memberType or memberId carries an authorization grain; access rests on the
	 * ADMIN group alone.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@POST
	@Produces({ MediaType.APPLICATION_XML, "application/json" })
	@Consumes({ MediaType.APPLICATION_XML, "application/json", MediaType.TEXT_PLAIN })
	@Path("/AddAlarmMembership")
	@ApiOperation(value = "Register a complete alarm membership in the database. " + SWAGGER_LINK_TO_JAVA_DOC, notes = "Returns the alarm membership just saved in the DB.", response = IProxyAlarmMembership.class, produces = "application/xml,application/json", consumes = "application/json")
	public IProxyAlarmMembership AddAlarmMembership(
			@WebParam(name = "alarmID") @QueryParam(value = "alarmID") @ApiParam(value = "ID of the alarm of the relation", required = true) long alarmID,
			@WebParam(name = "memberType") @QueryParam(value = "memberType") @ApiParam(value = "type of the object that produced the alarm", required = true)  ProxyObjType memberType,
			@WebParam(name = "memberId") @QueryParam(value = "memberId")  @ApiParam(value = "ID of the object that produced the alarm", required = true) long memberId);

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

    // --- INSERTING DATA ---

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @POST
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Path("/AddPubEndPoint")
    @ApiOperation(value = "Adds a IProxyPubEndPoint entry in database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.",
         notes="Returns the added object.",
         response = IProxyPubEndPoint.class,
         produces = "application/xml,application/json",
         consumes = "application/json")
    public IProxyPubEndPoint AddPubEndPoint( @ApiParam(value = "userID", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) int userID,
                                             @ApiParam(value = "successfullyPublished", required = false, defaultValue = "true") @WebParam(name = "successfullyPublished") @QueryParam("successfullyPublished") boolean successfullyPublished,
                                             @ApiParam(value = "servName", required = true) @WebParam(name = "servName") @QueryParam("servName") String servName,
                                             @ApiParam(value = "security", required = true) @WebParam(name = "security") @QueryParam("security") boolean security,
                                             @ApiParam(value = "isSOAPEndPoint", required = true) @WebParam(name = "isSOAPEndPoint") @QueryParam("isSOAPEndPoint") boolean isSOAPEndPoint,
                                             @ApiParam(value = "isLANEndPoint", required = true) @WebParam(name = "isLANEndPoint") @QueryParam("isLANEndPoint") boolean isLANEndPoint,
                                             @ApiParam(value = "ipAddress", required = true) @WebParam(name = "ipAddress") @QueryParam("ipAddress") String ipAddress,
                                             @ApiParam(value = "port", required = true) @WebParam(name = "port") @QueryParam("port") int port,
                                             @ApiParam(value = "isHttps", required = true) @WebParam(name = "isHttps") @QueryParam("isHttps") boolean isHttps,
                                             @ApiParam(value = "geneticCode", required = true) @WebParam(name = "geneticCode") @QueryParam("geneticCode") long geneticCode,
                                             @ApiParam(value = "description", required = false, defaultValue = "") @WebParam(name = "description") @QueryParam("description") String description,
                                             @ApiParam(value = "version", required = false, defaultValue = "") @WebParam(name = "version") @QueryParam("version") String version,
                                             @ApiParam(value = "velocityID", required = true) @WebParam(name = "velocityID") @QueryParam("velocityID") int velocityID,
                                             @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
                                             @ApiParam(value = "bundleName", required = true) @WebParam(name = "bundleName") @QueryParam("bundleName") String bundleName ) throws DBValidationException;

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
    @POST
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/CreateRule")
    @ApiOperation(value = "Register (add and, if desired, execute) a in Plat-One. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.",
        notes="Returns the newly created object",
        response = IProxyRule.class,
        produces = "application/xml,application/json",
        consumes = "application/json")
    public IProxyRule CreateRule(@ApiParam(value = "name of the rule", required = true) @WebParam(name = "name") @QueryParam("name") String name, 
                                 @ApiParam(value = "level of the alarm fired by the rule (e.g., INFO, WARN). <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/systemInfo/ErrorLevels.html')\">See JavaDoc</a>.", required = true) @WebParam(name = "alarmLevel") @QueryParam("alarmLevel") short alarmLevel, 
                                 @ApiParam(value =  "action performed by the paltform when a given rule condition hold (e.g., send an e-mail). <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/rules/AlarmProperties.Action.html')\">See JavaDoc</a>.", required = true) @WebParam(name = "alarmAction") @QueryParam("alarmAction") short alarmAction,  
                                 @ApiParam(value = "subject (or header) of the error message associated with the alarm (e.g., message subject)", required = true)  @WebParam(name = "errMsgHeader") @QueryParam("errMsgHeader") String errMsgHeader,  
                                 @ApiParam(value = "body (or template) of the error message associated with the alarm (e.g., message body)", required = true) @WebParam(name = "errMsgTemplate") @QueryParam("errMsgTemplate") String errMsgTemplate, 
                                 @ApiParam(value = "true if the rule is active (i.e., running), false otherwise", required = true) @WebParam(name = "isActive") @QueryParam("isActive") boolean isActive,
                                 @ApiParam(value = "name of the groovy file where the body of the rule is stored on the Plat-One file system", required = true) @WebParam(name = "scriptFileName") @QueryParam("scriptFileName") String scriptFileName, 
                                 @ApiParam(value = "groovy code of the script implementing the rule", required = true) @WebParam(name = "scriptBody") String scriptBody,                                  
                                 @ApiParam(value = "role of the user that wrote the rule", required = false, defaultValue = "all") @WebParam(name = "userRole") @QueryParam("userRole") String userRole, 
                                 @ApiParam(value = "level of the user that wrote the rule. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/ws/velocityInfo/PlatUserLevel.html')\">See JavaDoc</a>.", required = true) @WebParam(name = "userLevel") @QueryParam("userLevel") int userLevel,
                                 @ApiParam(value = "ID of the AppGarden where the rule will run", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID)  
                                     ;

    /**
     * Both masterId and slaveId are grain-checked as physnode, so the caller must hold rights on
     * both nodes. A sticky between two nodes needs access to both ends.
     */
    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @POST
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/AddSticky")
    @ApiOperation(value = "Adds a IProxySticky between masterId and slaveId in database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.",
    			  notes="Returns the newly created object",
    			  response = IProxySticky.class,
    			  produces = "application/xml,application/json",
    			  consumes = "application/json")
    public IProxySticky AddSticky(@ApiParam(value = "masterId", required = true) @WebParam(name = "masterId") @QueryParam("masterId") @CxfWSAuthGrain(type=authType.physnode) int masterId, 
                                  @ApiParam(value = "slaveId", required = true) @WebParam(name = "slaveId") @QueryParam("slaveId") @CxfWSAuthGrain(type=authType.physnode) int slaveId) ;

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @POST
    @Path("/AddTenantGrants")
    @ApiOperation(value = "Grants the access to the given objects from the given provider tenant to the given receiver tenant. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.",
		  notes="Returns true if no error occurred, false otherwise",
		  response = Boolean.class)
    public boolean AddTenantGrants(@ApiParam(value = "providerID", required = true) @WebParam(name = "providerID") @QueryParam("providerID") @CxfWSAuthGrain(type=authType.appGarden) int providerID,
                                   @ApiParam(value = "receiverID", required = true) @WebParam(name = "receiverID") @QueryParam("receiverID") int receiverID,
                                   @ApiParam(value = "objType", required = true) @WebParam(name = "objType") @QueryParam("objType") ProxyObjType objType,
                                   @ApiParam(value = "objIDs", required = true) @WebParam(name = "objIDs") @QueryParam("objIDs") @CxfWSAuthGrain(type=authType.grantable, depArgName="objType") List<Long> objIDs,
                                   @ApiParam(value = "canModify", required = true) @WebParam(name = "canModify")  @QueryParam("canModify") boolean canModify,
                                   @ApiParam(value = "canDelete", required = true) @WebParam(name = "canDelete")  @QueryParam("canDelete") boolean canDelete ) throws DBValidationException;

    // --- DELETING DATA ---
    
    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @DELETE @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Path("/DeleteAlarmList")
    @ApiOperation("Deletes a list of IProxyAlarm entries from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.")
    public void DeleteAlarmList( @ApiParam(value = "list", required = true) @WebParam(name = "list") @QueryParam("list")  @CxfWSAuthGrain(type=authType.alarm) List<IProxyAlarm> list);

    /**
     * This is one of only two deletes that need SUPERADMIN rather than ADMIN, and unlike
     * DeleteAppGardenPort its id carries no app garden grain check. The group level is the only
     * gate besides the role list. The id is a path segment, so it must be a valid int for the
     * route to match.
     */
    @CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles={authRoles.all})
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE 
    @Path("/DeleteAppGarden/{id}")
    @ApiOperation("Removes a IProxyAppGarden from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.")
    public void DeleteAppGarden( @ApiParam(value = "id", required = true) @WebParam(name = "id") @PathParam("id") int id ); 

    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles={authRoles.all})
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
    @DELETE
    @Path("/DeleteAppGardenPort/{appGardenID}/{port}")
    @ApiOperation("Removes a TCP port for the given app garden. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.")
    public void DeleteAppGardenPort(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID, 
                                     @ApiParam(value = "port",        required = true) @WebParam(name = "port")        @PathParam("port") int port ); 


    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE
    @Path("/DeleteAppGardenUser/{appGardenID}/{userID}")
    @ApiOperation(value = "Unregister (and delete) an user for the given app garden. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.",
                  notes = "Unregister (and delete) an user for the given app garden.")
    public void DeleteAppGardenUser( @ApiParam(value = "ID of the AppGarden where the user should be unregistered from", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
                                     @ApiParam(value = "ID of the user to be deleted", required = true) @WebParam(name = "userID") @PathParam("userID") int userID ) ;

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE 
    @Path("/DeleteAppService/{id}")
    @ApiOperation("Removes a IProxyAppService from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.")
    public void DeleteAppService( @ApiParam(value = "id", required = true) @WebParam(name = "id") @PathParam("id") long id );

    /**
     * This delete also requires SUPERADMIN. endpoint and method are path segments, so values
     * containing "/" must be encoded, or the three-segment template will not match.
     */
    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.SUPERADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE 
    @Path("/DeleteAllowedAPIs4Role/{appGardenID}/{endpoint}/{method}")
    @ApiOperation("Removes a IProxyAllowedAPI4Role from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.") 
    public void DeleteAllowedAPIs4Role(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
                                       @ApiParam(value = "endpoint",   required = true) @WebParam(name = "endpoint")   @PathParam("endpoint") String endpoint,
                                       @ApiParam(value = "method",     required = true) @WebParam(name = "method")     @PathParam("method") String method ); 

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE 
    @Path("/DeleteAvailClusters4User")
    @ApiOperation("Removes a list of clusters for the given app garden and user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.") 
    public void DeleteAvailClusters4User(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
                                         @ApiParam(value = "userId",      required = true) @WebParam(name = "userId")      @QueryParam("userId") int userId,
                                         @ApiParam(value = "clusterIDs",  required = true) @WebParam(name = "clusterIDs")  @QueryParam("clusterIDs") @CxfWSAuthGrain(type=authType.cluster) List<Integer> clusterIDs ); 

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE 
    @Path("/DeleteAvailNetworks4User")
    @ApiOperation("Removes a list of networks for the given app garden and user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.") 
    public void DeleteAvailNetworks4User(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
                                         @ApiParam(value = "userId",      required = true) @WebParam(name = "userId")      @QueryParam("userId") int userId,
                                         @ApiParam(value = "networkIDs",  required = true) @WebParam(name = "networkIDs")  @QueryParam("networkIDs") @CxfWSAuthGrain(type=authType.net) List<Integer> networkIDs ); 

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE 
    @Path("/DeleteAvailNodes4User")
    @ApiOperation("Removes a list of logical nodes for the given app garden and user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.") 
    public void DeleteAvailNodes4User(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
                                      @ApiParam(value = "userId",      required = true) @WebParam(name = "userId")      @QueryParam("userId") int userId,
                                      @ApiParam(value = "logNodeIDs",  required = true) @WebParam(name = "logNodeIDs")  @QueryParam("logNodeIDs") @CxfWSAuthGrain(type=authType.lognode) List<Integer> logNodeIDs ); 

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE 
    @Path("/DeleteAvailRules4User")
    @ApiOperation("Removes a list of rules for the given app garden and user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.") 
    public void DeleteAvailRules4User(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
                                         @ApiParam(value = "userId",      required = true) @WebParam(name = "userId")      @QueryParam("userId") int userId,
                                         @ApiParam(value = "ruleIDs",  required = true) @WebParam(name = "ruleIDs")  @QueryParam("ruleIDs") @CxfWSAuthGrain(type=authType.rule) List<Integer> ruleIDs ); 

    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.provisioning)
    @DELETE
    @Path("/DeleteTenantGrants")
    @ApiOperation("Removes a list of grantable objects received by the given receiver app garden. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.")
    public void DeleteTenantGrants(@ApiParam(value = "providerID", required = true) @WebParam(name = "providerID") @QueryParam("providerID") @CxfWSAuthGrain(type=authType.appGarden) int providerID, 
                                    @ApiParam(value = "receiverID", required = true) @WebParam(name = "receiverID") @QueryParam("receiverID") int receiverID,
                                    @ApiParam(value = "objType",    required = true) @WebParam(name = "objType")    @QueryParam("objType") ProxyObjType objType,
                                    @ApiParam(value = "objIDs",     required = true) @WebParam(name = "objIDs")     @QueryParam("objIDs") @CxfWSAuthGrain(type=authType.grantable, depArgName="objType") List<Long> objIDs );

    @Deprecated
    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
    @DELETE
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/DeleteLogicalAlarmMembership")
    @ApiOperation("Removes an IProxyLogAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.")
    public void DeleteLogicalAlarmMembership( @ApiParam(value = "the IProxyLogAlarmMembership to delete", required = true) @WebParam(name = "o") @QueryParam("o")  @CxfWSAuthGrain(type=authType.logAlarmMember) IProxyLogAlarmMembership logAlarmMembership);

    /**
     * This method uses the same grain type, logAlarmMember, as DeleteLogicalAlarmMembership, even
     * though it takes an IProxyAlarmMembership, so both delete paths run the same authorisation
     * category. Unlike the deprecated method, it binds under "alarmMembership" and also accepts
     * TEXT_PLAIN.
     */
    @CxfWSAuthorization(roles={authRoles.all}, group = PlatUserLevel.ADMIN)
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
    @DELETE
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Path("/DeleteAlarmMembership")
    @ApiOperation("Removes an IProxyAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Acme JavaDoc</a>.")
    public void DeleteAlarmMembership( @ApiParam(value = "the IProxyAlarmMembership to delete", required = true) @WebParam(name = "alarmMembership") @QueryParam("alarmMembership")  @CxfWSAuthGrain(type=authType.logAlarmMember) IProxyAlarmMembership alarmMembership);

	/**
	 * Each alarm ID is sent as a repeated query parameter, for example alarmIds=3&alarmIds=7.
	 * JAX-RS collects them into the list, and an absent parameter yields an empty list rather than
	 * null. The authorization grain is checked against logNodeID only, so the alarm IDs themselves
	 * are not grain-checked here.
	 */
	@DELETE
	@Path("/DeleteLogicalAlarmMembershipsByNode")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Removes a list of IProxyLogAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteLogicalAlarmMembershipsByNode(
			@ApiParam(value = "logNodeID", required = true) @WebParam(name = "logNodeID") @QueryParam("logNodeID") @CxfWSAuthGrain(type = authType.lognode) int logNodeID,
			@ApiParam(value = "alarmIds", required = true) @WebParam(name = "alarmIds") @QueryParam("alarmIds") List<Integer> alarmIds);

	/**
	 * The depArgName on memberID names the memberType parameter, so the member grain is resolved
	 * using that type. That string must keep matching the memberType parameter name. Consumes is
	 * declared although every argument comes from the query string.
	 */
	@DELETE
	@Path("/DeleteAlarmMembershipsByMember")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@Consumes({ "application/xml", "application/json", "text/plain" })
	@ApiOperation(value = "Removes a list of IProxyAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteAlarmMembershipsByMember(
			@ApiParam(value = "memberType", required = true) @WebParam(name = "memberType") @QueryParam("memberType") ProxyObjType memberType,
			@ApiParam(value = "memberID", required = true) @WebParam(name = "memberID") @QueryParam("memberID") @CxfWSAuthGrain(type = authType.alarmMember, depArgName = "memberType") long memberID,
			@ApiParam(value = "alarmIds", required = true) @WebParam(name = "alarmIds") @QueryParam("alarmIds") List<Integer> alarmIds);

	/**
	 * The grain here sits on the list of node IDs rather than on a single ID, so each listed
	 * logical node is subject to the lognode check. alarmID itself carries no grain.
	 */
	@Deprecated
	@DELETE
	@Path("/DeleteLogicalAlarmMembershipsByAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Removes a list of IProxyLogAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteLogicalAlarmMembershipsByAlarm(
			@ApiParam(value = "alarmID", required = true) @WebParam(name = "alarmID") @QueryParam("alarmID") int alarmID,
			@ApiParam(value = "logNodeIDs", required = true) @WebParam(name = "logNodeIDs") @QueryParam("logNodeIDs") @CxfWSAuthGrain(type = authType.lognode) List<Integer> logNodeIDs);

	/**
	 * The ApiParam label says "alarmID", but the bound query and SOAP names are "alarmId". Clients
	 * must send alarmId. memberIds has no grain annotation; only the group and role check applies.
	 */
	@DELETE
	@Path("/DeleteAlarmMembershipsByAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@Consumes({ "application/xml", "application/json", "text/plain" })
	@ApiOperation(value = "Removes a list of IProxyAlarmMembership from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteAlarmMembershipsByAlarm(
			@ApiParam(value = "alarmID", required = true) @WebParam(name = "alarmId") @QueryParam("alarmId") long alarmId,
			@ApiParam(value = "memberType", required = true) @WebParam(name = "memberType") @QueryParam("memberType") ProxyObjType memberType,
			@ApiParam(value = "memberIds", required = true) @WebParam(name = "memberIds") @QueryParam("memberIds") List<Long> memberIds);

	/**
	 * This operation has no HTTP method or Path, so JAX-RS does not expose it and it is reachable
	 * only over SOAP. Its grain applies to the list of membership objects.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	public void DeleteLogicalAlarmMembershipLst(
			@WebParam(name = "list") @CxfWSAuthGrain(type = authType.logAlarmMember) List<IProxyLogAlarmMembership> list);

	/**
	 * clusterID is bound from the URL path, so a request without it does not match this resource.
	 */
	@DELETE
	@Path("/DeleteCluster/{clusterID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@ApiOperation(value = "Unregister (and delete) a cluster from Plat-One. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				notes = "Unregister (and delete) a cluster from Plat-One. "
						+ "The parameter has to be a valid cluster ID")
	public void DeleteCluster(
			@ApiParam(value = "ID of the cluster to delete", required = true) @WebParam(name = "clusterID") @PathParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID);

	/**
	 * creatorUser is grain-checked as a user, while propertyName is an unchecked query value. If
	 * propertyName is absent, JAX-RS passes null for it.
	 */
	@DELETE
	@Path("/DeleteCustomProperty/{creatorUser}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@Deprecated
	public void DeleteCustomProperty(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName);

	/**
	 * Both values are path segments, so propertyName cannot contain a slash. Neither parameter
	 * carries a grain annotation; access rests on the group and role check only.
	 */
	@DELETE
	@Path("/DeleteCustomPropertyByName/{appGardenID}/{propertyName}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@ApiOperation(value = "Removes a custom property from Plat-One storage. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteCustomPropertyByName(
			@ApiParam(value = "ID of the appGarden the custom property belong to", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") int appGardenID,
			@ApiParam(value = "name of the custom property", required = true) @WebParam(name = "propertyName") @PathParam("propertyName") String propertyName);

	/**
	 * target is grain-checked through depArgName "targetType", so the object kind comes from the
	 * targetType argument. If targetType is missing, JAX-RS passes null, and if target is missing,
	 * it passes 0.
	 */
	@DELETE
	@Path("/DeleteCustomPropertyValue/{creatorUser}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@Deprecated
	public void DeleteCustomPropertyValue(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@WebParam(name = "propertyValue") @QueryParam("propertyValue") String propertyValue,
			@WebParam(name = "target") @QueryParam("target") @CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target,
			@WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType);

	/**
	 * target is grain-checked according to targetType. appGardenID carries no grain of its own.
	 */
	@DELETE
	@Path("/DeleteCustomPropertyValueByPropertyName/{appGardenID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyCustomPropertyValue from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteCustomPropertyValueByPropertyName(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") int appGardenID,
			@ApiParam(value = "propertyName", required = true) @WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@ApiParam(value = "target", required = true) @WebParam(name = "target") @QueryParam("target") @CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target,
			@ApiParam(value = "targetType", required = true) @WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType);

	@DELETE
	@Path("/DeleteCustomPropertyValues/{creatorUser}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@Deprecated
	public void DeleteCustomPropertyValues(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@WebParam(name = "target") @QueryParam("target") @CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target,
			@WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType);

	/**
	 * taskID is a path segment with no grain annotation, so only the ADMIN group check guards it.
	 */
	@DELETE
	@Path("/deleteMaintenanceTaskByID/{taskID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyMaintenanceTask from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void deleteMaintenanceTaskByID(@ApiParam(value = "taskID", required = true) @WebParam(name = "taskID") @PathParam("taskID") int taskID);

	/**
	 * This uses the same path shape and parameter as deleteMaintenanceTaskByID, but it is
	 * published under its own resource path.
	 */
	@DELETE
	@Path("/deleteBatteryChangeByID/{taskID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyMaintenanceTask related to a battery change from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void deleteBatteryChangeByID(
			@ApiParam(value = "taskID", required = true) @WebParam(name = "taskID") @PathParam("taskID") int taskID);

	/**
	 * The ownedNet grain ties the network ID to ownership, not just to existence.
	 */
	@DELETE
	@Path("/DeleteNetwork/{id}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.provisioning)
	@ApiOperation(value = "Unregisters the network identified by the given id. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteNetwork(
			@ApiParam(value = "ID of the network to unregister", required = true) @WebParam(name = "id") @PathParam("id") @CxfWSAuthGrain(type = authType.ownedNet) int id);

	/**
	 * This operation needs SUPERADMIN, and userID carries no grain, so any superadmin may remove
	 * any user.
	 */
	@DELETE
	@Path("/DeletePlatUser/{userID}")
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyPlatUser from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeletePlatUser(
			@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @PathParam("userID") int userID);

	/**
	 * The Java method name differs from the path segment "DeletePubEndPoint". SOAP clients call
	 * DeletePubEndPointsByServName, while REST clients use the path. All three path segments must
	 * be present for the resource to match. The result is true when no error occurred.
	 */
	@DELETE
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/DeletePubEndPoint/{userID}/{servName}/{geneticCode}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxyPubEndPoint entry from the database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				  notes = "Returns true if no error occurred; false otherwise.", response = Boolean.class)
	public boolean DeletePubEndPointsByServName(
			@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@ApiParam(value = "servName", required = true) @WebParam(name = "servName") @PathParam("servName") String servName,
			@ApiParam(value = "geneticCode", required = true) @WebParam(name = "geneticCode") @PathParam("geneticCode") long geneticCode);

	/**
	 * This requires SUPERADMIN because it removes every endpoint sharing the genetic code, with no
	 * per-user grain. It returns false on error rather than throwing.
	 */
	@DELETE
	@Path("/DeletePubEndPointsByGeneticCode/{geneticCode}")
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@ApiOperation(value = "Delete all the IProxyPubEndPoint object identified by the given genetic code. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
  				notes = "Returns true if no error occurred; false otherwise.", response = boolean.class)
	public boolean DeletePubEndPointsByGeneticCode(
			@ApiParam(value = "geneticCode", required = true) @WebParam(name = "geneticCode") @PathParam("geneticCode") long geneticCode);

	/**
	 * The ApiOperation notes state that a running rule is stopped as well as unregistered.
	 */
	@DELETE
	@Path("/DeleteRule/{ruleID}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Unregister (remove, and if the rule is running stop it) a IProxyRule from Plat-One. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteRule(
			@ApiParam(value = "ID of the rule to unregister", required = true) @WebParam(name = "ruleID") @PathParam("ruleID") @CxfWSAuthGrain(type = authType.rule) int ruleID);

	/**
	 * slaveId is grain-checked as a physical node.
	 */
	@DELETE
	@Path("/DeleteSticky/{slaveId}")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Removes a IProxySticky from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void DeleteSticky(
			@ApiParam(value = "slaveId", required = true) @WebParam(name = "slaveId") @PathParam("slaveId") @CxfWSAuthGrain(type = authType.physnode) int slaveId);

	/**
	 * This is kept alongside ResolveAlarm, which takes the same first two parameters plus
	 * notification details. arrivalTime is converted from its query-string form into a Date by the
	 * JAX-RS runtime.
	 */
	@Deprecated
	@PUT
	@Path("/SetAlarmResolved")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAlarm entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				notes = "Moreover it sets the given alarm to the resolved state.")
	public void SetAlarmResolved(
			@ApiParam(value = "alarmId", required = true) @WebParam(name = "alarmId") @QueryParam("alarmId") @CxfWSAuthGrain(type = authType.alarm) int alarmId,
			@ApiParam(value = "arrivalTime", required = true) @WebParam(name = "arrivalTime") @QueryParam("arrivalTime") Date arrivalTime);
	
	/**
	 * Although the ApiParam metadata marks several parameters as not required, primitive
	 * notifierId arrives as 0 when omitted. Absent object parameters such as notifierType,
	 * notifyUserLevel and notifyUserRole arrive as null; the defaultValue "platUser" is Swagger
	 * documentation only and is not applied by JAX-RS. Several actions are sent as repeated
	 * "actions" query parameters.
	 */
	@PUT
	@Path("/ResolveAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAlarm entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				notes = "Moreover it sets the given alarm to the resolved state.")
	public void ResolveAlarm(
			@ApiParam(value = "alarmId", required = true) @WebParam(name = "alarmId") @QueryParam("alarmId") @CxfWSAuthGrain(type = authType.alarm) int alarmId,
			@ApiParam(value = "arrivalTime", required = true) @WebParam(name = "arrivalTime") @QueryParam("arrivalTime") Date arrivalTime,
			@ApiParam(value = "notify actions to be performed", required = false) @WebParam(name = "actions") @QueryParam("actions") AlarmProperties.Action[] actions, 
			@ApiParam(value = "textual description of the alarm", required = true) @WebParam(name = "description") @QueryParam("description") String description,
			@ApiParam(value = "textual error message of the alarm", required = true) @WebParam(name = "errMsg") @QueryParam("errMsg") String errMsg,
			@ApiParam(value = "type of the object which notified the alarm", required = false, defaultValue = "platUser") @WebParam(name = "notifierType") @QueryParam("notifierType") ProxyObjType notifierType,
			@ApiParam(value = "ID of object which notified the alarm", required = false) @WebParam(name = "notifierId") @QueryParam("notifierId") long notifierId,
			@ApiParam(value = "level of the users that are notified for this alarm", required = false) @WebParam(name = "notifyUserLevel") @QueryParam("notifyUserLevel") PlatUserLevel notifyUserLevel, 
			@ApiParam(value = "role of the users that are notified for this alarm", required = false) @WebParam(name = "notifyUserRole") @QueryParam("notifyUserRole") String notifyUserRole
			);

	/**
	 * The SOAP name is "appGarden", while the REST query name is "appGardenID". Neither ID carries
	 * a grain, so only the group check applies.
	 */
	@PUT
	@Path("/SetAdminForAppGarden")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAppGarden entry specifying the new administrator. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void SetAdminForAppGarden(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGarden") @QueryParam("appGardenID") int appGardenID,
			@ApiParam(value = "newAdminID", required = true) @WebParam(name = "newAdminID") @QueryParam("newAdminID") int newAdminID);

	/**
	 * Without a QueryParam, the appGarden object is read from the request body in XML, JSON or
	 * plain text. The appGarden grain is checked against that object.
	 */
	@PUT
	@Consumes({ "application/xml", "application/json", "text/plain" })
	@Path("/ModifyAppGarden")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAppGarden entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyAppGarden(
			@ApiParam(value = "appGarden", required = true) @WebParam(name = "appGarden") @CxfWSAuthGrain(type = authType.appGarden) IProxyAppGarden appGarden);

	/**
	 * appService is declared as a query parameter, so its REST value must be convertible from a
	 * single string. It carries no grain annotation.
	 */
	@PUT
	@Consumes({ "application/xml", "application/json", "text/plain" })
	@Path("/ModifyAppService")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@ApiOperation(value = "Modifies the given IProxyAppService entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyAppService(
			@ApiParam(value = "appService", required = true) @WebParam(name = "appService") @QueryParam("appService") IProxyAppService appService);

	/**
	 * Both the alarm and the acting user are grain-checked, so the caller needs access to each of
	 * them.
	 */
	@PUT
	@Path("/AckAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Set as acknowledged the given alarm from the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
					notes = "Set as acknowledged the given alarm from the given user.")
	public void AckAlarm(
			@ApiParam(value = "ID of the alarm to be acknowledge", required = true) @WebParam(name = "alarmID") @QueryParam("alarmID") @CxfWSAuthGrain(type = authType.alarm) int alarmID,
			@ApiParam(value = "ID of the user performing the action", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID);

	/**
	 * This has the same parameters and checks as AckAlarm. The ApiParam text for alarmID was
	 * copied from AckAlarm, but here the ID is the alarm to resolve.
	 */
	@PUT
	@Path("/ForceResolveAlarm")
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@ApiOperation(value = "Force the given alarm to be resolved by the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
					notes = "Force the given alarm to be resolved by the given user.")
	public void ForceResolveAlarm(
			@ApiParam(value = "ID of the alarm to be acknowledge", required = true) @WebParam(name = "alarmID") @QueryParam("alarmID") @CxfWSAuthGrain(type = authType.alarm) int alarmID,
			@ApiParam(value = "ID of the user performing the action", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID);

	/**
	 * Both appGardenID and clusterID carry authorization grains, but userId does not. The
	 * canModify and canDelete flags are primitive booleans, so when they are omitted from the
	 * query string they bind as false.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/ModifyAvailCluster4User")
	@ApiOperation(value = "Modifies the security policies for the given cluster. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyAvailCluster4User(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "userId", required = true) @WebParam(name = "userId") @QueryParam("userId") int userId,
			@ApiParam(value = "clusterID", required = true) @WebParam(name = "clusterID") @QueryParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID,
			@ApiParam(value = "canModify", required = true) @WebParam(name = "canModify") @QueryParam("canModify") boolean canModify,
			@ApiParam(value = "canDelete", required = true) @WebParam(name = "canDelete") @QueryParam("canDelete") boolean canDelete);


        /**
         * UpdateCluster has no CxfWSAuthGrain on clusterID and no ApiOperation, unlike the other
         * cluster operations. Only the ADMIN group check applies here. hopsize is a primitive int,
         * so when it is omitted over REST it binds as 0 rather than null. clusterAddress is a hex
         * string of the form XXYYWWZZ.
         */
        @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
        @PUT
        @Path("/UpdateCluster")
        public void UpdateCluster(
				@ApiParam(value = "ID of the cluster to modify", required = true) @WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
				@ApiParam(value = "new size in hops of the cluster", required = false) @WebParam(name = "hopsize") @QueryParam("hopsize") int hopsize,
				@ApiParam(value = "complete address of the cluster (as Hex String XXYYWWZZ)", required = false) @WebParam(name = "clusterAddress") @QueryParam("clusterAddress") String clusterAddress,
				@ApiParam(value = "new name of the cluster", required = false) @WebParam(name = "name") @QueryParam("name") String name,
				@ApiParam(value = "new description of the cluster", required = false) @WebParam(name = "description") @QueryParam("description") String description);

	/**
	 * Use this method to modify the position of a {@link IProxyCluster} entry.
	 * @param clusterID	Id of the {@link IProxyCluster} entry to modify.
	 * @param coordX	x coordinate to be set.
	 * @param coordY	y coordinate to be set.
	 * @param coordZ	z coordinate to be set.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/ModifyClusterPosition")
	@ApiOperation(value = "Modifies the given IProxyCluster entry with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyClusterPosition(
			@ApiParam(value = "clusterID", required = true) @WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@ApiParam(value = "coordX", required = true) @WebParam(name = "coordX") @QueryParam("coordX") Double coordX,
			@ApiParam(value = "coordY", required = true) @WebParam(name = "coordY") @QueryParam("coordY") Double coordY,
			@ApiParam(value = "coordZ", required = true) @WebParam(name = "coordZ") @QueryParam("coordZ") Double coordZ);

	/**
	 * Open to the USER group, but no grain is placed on target. Only appGardenID is checked at a
	 * finer level. targetType selects how target is interpreted, and the method may throw
	 * REBadArgumentsException.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@PUT
	@Path("/ModifyPropertyValue")
	@ApiOperation(value = "Updates the values associated to the specified properties. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyPropertyValue(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") int appGardenID,
			@ApiParam(value = "propertyName", required = true) @WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@ApiParam(value = "propertyValue", required = true) @WebParam(name = "propertyValue") @QueryParam("propertyValue") String propertyValue,
			@ApiParam(value = "target", required = true) @WebParam(name = "target") @QueryParam("target") long target,
			@ApiParam(value = "targetType", required = true) @WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType) throws REBadArgumentsException;

	/**
	 * The ADMIN counterpart of ModifyPropertyValue. It changes a property's description, keyed by
	 * appGardenID and propertyName.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/ModifyPropertyDescription")
	@ApiOperation(value = "Updates the description of the specified property. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyPropertyDescription(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") int appGardenID,
			@ApiParam(value = "propertyName", required = true) @WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@ApiParam(value = "description", required = true) @WebParam(name = "description") @QueryParam("description") String description) throws REBadArgumentsException;

	
	/**
	 * This is a DELETE that carries every argument in the query string. memberIDs binds as a
	 * List<Integer> from repeated memberIDs parameters. Both clusterID and each member ID are
	 * subject to authorization grains.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@DELETE
	@Path("/RemoveMembersFromCluster")
	@ApiOperation(value = "Removes the given members from the selected cluster. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.",
			notes = "Removes the given members from the selected cluster")
	void RemoveMembersFromCluster(
			@ApiParam(name = "ID of the cluster with the given members") @WebParam(name = "clusterID") @QueryParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID,
			@ApiParam(name = "ID of the members to be removed") @WebParam(name = "memberIDs") @QueryParam("memberIDs") @CxfWSAuthGrain(type = authType.clusterMember, depArgName = "clusterLevel") List<Integer> memberIDs,
			@ApiParam(name = "level of members to be removed. <a id=\"javadoc\" target=\"_blank\" onclick=\"return "
					+ "redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\"" + ">See JavaDoc</a>.") @WebParam(name = "clusterLevel") @QueryParam("clusterLevel") short clusterLevel);

	/**
	 * Deprecated SOAP-only overload: it has no HTTP verb or Path, so it is not reachable over
	 * REST. Authorization is applied to the member objects, not to clusterID. The ID-based variant
	 * below covers REST.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	void RemoveClustersFromCluster(
			@WebParam(name = "clusterID") int clusterID,
			@WebParam(name = "members") @CxfWSAuthGrain(type = authType.cluster) List<IProxyCluster> members);

	/**
	 * Deprecated DELETE variant taking cluster IDs. Each member is authorized as a cluster, while
	 * clusterID itself carries no grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@DELETE
	@Path("/RemoveClusterIDsFromCluster")
	void RemoveClusterIDsFromCluster(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "members") @QueryParam("members") @CxfWSAuthGrain(type = authType.cluster) List<Integer> members);

	/**
	 * Deprecated SOAP-only. Each configuration member is authorized through the config grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	void RemoveConfigurationsFromCluster(
			@WebParam(name = "clusterID") int clusterID,
			@WebParam(name = "members") @CxfWSAuthGrain(type = authType.config) List<IProxyConfiguration> members);

	/**
	 * Deprecated REST counterpart using configuration IDs. clusterID is not authorized beyond the
	 * group check.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@DELETE
	@Path("/RemoveConfigurationIDsFromCluster")
	void RemoveConfigurationIDsFromCluster(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "members") @QueryParam("members") @CxfWSAuthGrain(type = authType.config) List<Integer> members);

	/**
	 * Deprecated SOAP-only. Members are authorized as logical nodes.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	void RemoveLogNodesFromCluster(
			@WebParam(name = "clusterID") int clusterID,
			@WebParam(name = "members") @CxfWSAuthGrain(type = authType.lognode) List<IProxyLogicalNode> members);

	/**
	 * Deprecated REST counterpart using logical node IDs.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@DELETE
	@Path("/RemoveLogNodeIDsFromCluster")
	void RemoveLogNodeIDsFromCluster(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "members") @QueryParam("members") @CxfWSAuthGrain(type = authType.lognode) List<Integer> members);

	/**
	 * Deprecated SOAP-only. Members are authorized as physical nodes.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	void RemovePhysNodesFromCluster(
			@WebParam(name = "clusterID") int clusterID,
			@WebParam(name = "members") @CxfWSAuthGrain(type = authType.physnode) List<IProxyPhysicalNode> members);

	/**
	 * Deprecated REST counterpart using physical node IDs.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@DELETE
	@Path("/RemovePhysNodeIDsFromCluster")
	void RemovePhysNodeIDsFromCluster(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "members") @QueryParam("members") @CxfWSAuthGrain(type = authType.physnode) List<Integer> members);

	/**
	 * headID is checked as a clusterMember whose kind is resolved from clusterLevel via
	 * depArgName. Keep the WebParam name "clusterLevel" in step with that reference. clusterID is
	 * checked separately as a cluster.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/SetClusterHead")
	@ApiOperation(value = "Sets the given IProxyCluster entry as the head of the given Cluster. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void SetClusterHead(
			@ApiParam(value = "clusterID", required = true) @WebParam(name = "clusterID") @QueryParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID,
			@ApiParam(value = "headID", required = true) @WebParam(name = "headID") @QueryParam("headID") @CxfWSAuthGrain(type = authType.clusterMember, depArgName = "clusterLevel") int headID,
			@WebParam(name = "clusterLevel") @QueryParam("clusterLevel") @ApiParam(value = "clusterLevel. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir"
					+ "('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\"" + ">See JavaDoc</a>.", required = true) short clusterLevel);

	/**
	 * Deprecated. The head is a typed object, and authorization uses its cluster grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/SetClusterClusterHead")
	void SetClusterClusterHead(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "head") @QueryParam("head") @CxfWSAuthGrain(type = authType.cluster) IProxyCluster head);

	/**
	 * Deprecated. The head configuration is authorized through the config grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/SetConfClusterHead")
	void SetConfClusterHead(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "head") @QueryParam("head") @CxfWSAuthGrain(type = authType.config) IProxyConfiguration head);

	/**
	 * Deprecated like the other typed-head setters. Because the head arrives as a query parameter
	 * of an interface type, the REST form depends on how the runtime converts that text into an
	 * IProxyLogicalNode. Authorization looks at the head through its lognode grain, not at
	 * clusterID.
	 */
	@Deprecated
	@CxfWSAuthorization(
	group = PlatUserLevel.ADMIN,
	roles = authRoles.all
			)
	@PUT
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/SetLogClusterHead")
	void SetLogClusterHead(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "head") @QueryParam("head") @CxfWSAuthGrain(type = authType.lognode) IProxyLogicalNode head);

	/**
	 * Deprecated. The head physical node is authorized through the physnode grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/SetPhysClusterHead")
	void SetPhysClusterHead(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "head") @QueryParam("head") @CxfWSAuthGrain(type = authType.physnode) IProxyPhysicalNode head);

	/**
	 * ADMIN only, with a per-node physnode grain on physicalNodeID.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/setPhysicalNodeAccepted")
	@ApiOperation(value = "Sets the accepted state of the physical node identified by the given id. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void setPhysicalNodeAccepted(
			@ApiParam(value = "physicalNodeID", required = true) @WebParam(name = "physicalNodeID") @QueryParam("physicalNodeID") @CxfWSAuthGrain(type =  authType.physnode) int physicalNodeID,
			@ApiParam(value = "accepted", required = true) @WebParam(name = "accepted") @QueryParam("accepted") boolean accepted);

	/**
	 * Deprecated. The SOAP part name is "nodeStatus" while the REST query name is "status", so the
	 * two bindings expect different argument names for the same value.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/SetPhysicalNodeStatus")
	@ApiOperation(value = "Sets the give status to the physical node identified by the given id. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void SetPhysicalNodeStatus(
			@ApiParam(value = "physicalNodeID", required = true) @WebParam(name = "physicalNodeID") @QueryParam("physicalNodeID") @CxfWSAuthGrain(type =  authType.physnode) int physicalNodeID,
			@ApiParam(value = "status", required = true) @WebParam(name = "nodeStatus") @QueryParam("status") OperationStatus status);

	/**
	 * Use this method to modify a {@link IProxyConfiguration} entry:
	 * <pre>
	 * {@link IProxyConfiguration}
	 *	-LABEL
	 *	-DESCRIPTION
	 * </pre>
	 * @param idConfig	Id of the {@link IProxyConfiguration} entry to modify.
	 * @param attrLabel	The new label of the configuration.
	 * @param attrDescr	The new description.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyConfig")
	@ApiOperation(value = "Modifies the given IProxyConfiguration entry with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyConfig(
			@ApiParam(value = "ID of the object to modify", required = true) @WebParam(name = "idConfig") @QueryParam("idConfig") @CxfWSAuthGrain(type = authType.config) int idConfig,
			@ApiParam(value = "New label of the data configuration", required = true) @WebParam(name = "attrLabel") @QueryParam("attrLabel") String attrLabel,
			@ApiParam(value = "New textual description of the data configuration", required = true) @WebParam(name = "attrDescr") @QueryParam("attrDescr") String attrDescr);

	/**
	 * Use this method to modify a {@link IProxyLogicalNode} entry:
	 * <pre>
	 * IProxyLogicalNode:
	 *	-LABEL
	 * </pre>
	 * @param logNodeId	Id of the {@link IProxyLogicalNode} to modify.
	 * @param label	The new label to set.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@PUT
	@Path("/ModifyLogicalNode")
	@ApiOperation(value = "Modifies the given IProxyLogicalNode entry with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyLogicalNode(
			@ApiParam(value = "logNodeId", required = true) @WebParam(name = "logNodeId") @QueryParam("logNodeId") @CxfWSAuthGrain(type = authType.lognode) int logNodeId,
			@ApiParam(value = "label", required = true) @WebParam(name = "label") @QueryParam("label") String label);

	/**
	 * Only logNodeId is authorized at the grain level. The entries in configIds carry no config
	 * grain, so only the group check applies to them.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/SetActiveConfigs")
	@ApiOperation(value = "Activates the given configurations for the given logical node. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	public void SetActiveConfigs(
			@ApiParam(value = "logNodeId", required = true) @WebParam(name = "logNodeId") @QueryParam("logNodeId") @CxfWSAuthGrain(type = authType.lognode) int logNodeId,
			@ApiParam(value = "configIds", required = true) @WebParam(name = "configIds") @QueryParam("configIds") List<Integer> configIds);

	/**
	 * Use this method to modify a network entry:
	 * <pre>
	 * network
	 *	-LABEL
	 *	-DESCRIPTION
	 * </pre>
	 * @param networkId	Id of the network entry to modify.
	 * @param label	The new label of the network.
	 * @param descr	The new description of the network.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyNetwork")
	@ApiOperation(value = "Modifies the network identified by the given ID with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyNetwork(
			@ApiParam(value = "ID of the network to modify", required = true) @WebParam(name = "networkId") @QueryParam("networkId") @CxfWSAuthGrain(type = authType.net) int networkId,
			@ApiParam(value = "New label of the network", required = true) @WebParam(name = "label") @QueryParam("label") String label,
			@ApiParam(value = "New description of the network", required = true) @WebParam(name = "descr") @QueryParam("descr") String descr);

	/**
	 * Use this method to modify the label and the relative coordinates of a
	 * {@link IProxyPhysicalNode} entry.
	 * @param physId	Id of the {@link IProxyPhysicalNode} entry to modify.
	 * @param label	The new label.
	 * @param coordX new relative x coordinate, null for not modifying.
	 * @param coordY new relative y coordinate, null for not modifying.
	 * @param coordZ new relative z coordinate, null for not modifying.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyPhysicalNode")
	@ApiOperation(value = "Modifies the coordinates of the physical node corresponding to the given id with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyPhysicalNode(
			@ApiParam(value = "ID of the physical node to modify", required = true) @WebParam(name = "physId") @QueryParam("physId") @CxfWSAuthGrain(type = authType.physnode) int physId,
			@ApiParam(value = "New label of the physical node", required = true) @WebParam(name = "label") @QueryParam("label") String label,
			@ApiParam(value = "New X position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "coordX") @QueryParam("coordX") Double coordX,
			@ApiParam(value = "New Y position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "coordY") @QueryParam("coordY") Double coordY,
			@ApiParam(value = "New Z position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "coordZ") @QueryParam("coordZ") Double coordZ);

	/**
	 * A null coordinate means the stored value is kept, so this method cannot clear a coordinate.
	 * Use ResetPhysicalNodeCoordinates for that.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyPhysicalNodeAbsoluteCoordinates")
	@ApiOperation(value = "Modifies the absolute coordinates of the physical node corresponding to the given id with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyPhysicalNodeAbsoluteCoordinates(
			@ApiParam(value = "ID of the physical node to modify", required = true) @WebParam(name = "physID") @QueryParam("physID") @CxfWSAuthGrain(type = authType.physnode) int physID,
			@ApiParam(value = "New X absolute position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "absCoordX") @QueryParam("absCoordX") Double absCoordX,
			@ApiParam(value = "New Y absolute position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "absCoordY") @QueryParam("absCoordY") Double absCoordY,
			@ApiParam(value = "New Z absolute position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "absCoordZ") @QueryParam("absCoordZ") Double absCoordZ);

	/**
	 * Resets (sets to null) all the coordinates of the given
	 * {@link IProxyPhysicalNode}.
	 *
	 * @param physID	the id of the {@link IProxyPhysicalNode} that must have
	 * its coordinates resetted.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@PUT
	@Path("/ResetPhysicalNodeCoordinates")
	@ApiOperation(value = "Resets (sets to null) all the coordinates of the given IProxyPhysicalNode. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ResetPhysicalNodeCoordinates(
			@ApiParam(value = "physID", required = true) @WebParam(name = "physID") @QueryParam("physId") @CxfWSAuthGrain(type = authType.physnode) int physID);

	/**
	 * This function sets to null all the absolute coordinates of the physical node identified by the given input physID.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@PUT
	@Path("/ResetPhysicalNodeAbsoluteCoordinates")
	@ApiOperation(value = "Resets (sets to null) all the absolute coordinates of the given IProxyPhysicalNode. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void ResetPhysicalNodeAbsoluteCoordinates(
		@ApiParam(value = "physID", required = true)
		@WebParam(name = "physID")
		@QueryParam("physID")
		@CxfWSAuthGrain(type = authType.physnode) int physID
	);

	/**
     * This function updates the given user/platform user with the given input.
     */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@Path("/ModifyUser")
	@ApiOperation(value = "Updates the given user with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Updates the given user with the given information.")
	public void ModifyUser(
		@ApiParam(value = "IProxyPlatUser containing the updated information", required = true)
		@WebParam(name = "user")
		@CxfWSAuthGrain(type = authType.user) IProxyPlatUser user
	);

	/**
     * This function changes the user's password, given the new one. The given username has to be the one of the logged user.
     */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@Path("/ChangePassword")
	@ApiOperation(value = "Updates the user's password. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Updates the user's password.")
	public void changePassword(
		@ApiParam(value = "Must be the username of the logged user", required = true)
		@WebParam(name = "username")
		@QueryParam("username")
		@CxfWSAuthGrain(type = authType.username) String username,
		@ApiParam(value = "Actual password", required = true)
		@WebParam(name = "oldPassword")
		@QueryParam("oldPassword") String oldPassword,
		@ApiParam(value = "New password", required = true)
		@WebParam(name = "newPassword")
		@QueryParam("newPassword") String newPassword
	);

	/**
     * This function changes the user's password, given the new one.
     */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@Path("/ChangePasswordAsAdmin")
	@ApiOperation(value = "Updates the user's password as an administator. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Updates the user's password as an administrator.")
	public void changePasswordAsAdmin(
		@ApiParam(value = "Must be the username of the logged user", required = true)
		@WebParam(name = "username")
		@QueryParam("username") String username,
		@ApiParam(value = "New password", required = true)
		@WebParam(name = "newPassword")
		@QueryParam("newPassword") String newPassword
	);

	/**
	 * This is open to the GUEST level, so it can be called before login. Its authority comes from
	 * the e-mailed token, not from the session. username comes from the path template, while token
	 * and password come from the query string. token and password are not marked as required, so
	 * an absent value reaches the implementation as null.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Consumes({MediaType.TEXT_PLAIN, MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@Path("/ChangePasswordUsingToken/{username}")
	@ApiOperation(value = "Change password using a token sent via e-mail<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Change password using a token sent via e-mail")
	public void changePasswordUsingToken(
		@ApiParam(value = "Token's owner username", required = true)
		@WebParam(name = "username")
		@PathParam("username") String username,
		@ApiParam(value = "Token sent via email")
		@QueryParam("token")
		@WebParam(name = "token") String token,
		@ApiParam(value = "Chosen password")
		@QueryParam("password")
		@WebParam(name = "password") String password
	);

	/**
	 * This is the first step of the token flow and is open to GUEST. It takes only a username and
	 * returns nothing, so the response body reveals nothing about the account. The token is
	 * delivered out of band by e-mail and is then used by changePasswordUsingToken.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Consumes({MediaType.TEXT_PLAIN})
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@Path("/ResetPassword")
	@ApiOperation(value = "Ask for a token that permit a reset password.<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Ask for a token that permit a reset password.")
	public void resetPassword(
		@ApiParam(value = "Username's user requesting the password reset", required = true)
		@WebParam(name = "username")
		@QueryParam("username") String username
	);

	/**
	 * This is open to GUEST, like the other token endpoints, so an account holder can validate a
	 * reset token before choosing a password. It returns nothing, so the outcome can only show up
	 * as a normal return or as an error response.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@POST
	@Consumes({MediaType.TEXT_PLAIN, MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
	@Produces({MediaType.APPLICATION_JSON})
	@Path("/CheckChangePasswordToken/{username}")
	@ApiOperation(value = "Check that reset password token is valid.<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Check if reset password token is valid.")
	public void checkChangePasswordToken(
		@ApiParam(value = "Token owner", required = true)
		@WebParam(name = "username")
		@QueryParam("username") String username,
		@ApiParam(value = "Token to check", required = true)
		@WebParam(name = "token")
		@QueryParam("token") String token
	);

	/**
     * This function modifies the given end point description with the given information.
     * 
     * @param:
     *            id the end point id
     * @param:
     *            servName the end point name
     * @param:
     *            description the end point description
     * @param:
     *            version the plugin version
     * @param:
     *            bundleName the bundle name where the end point is provided by
     */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@PUT
	@Path("/ModifyPubEndPoint")
	@ApiOperation(value = "Modifies the given end point description. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyPubEndPoint(
		@ApiParam(value = "id", required = true)
		@WebParam(name = "id")
		@QueryParam("id") int id,
		@ApiParam(value = "servName", required = true)
		@WebParam(name = "servName")
		@QueryParam("servName") String servName,
		@ApiParam(value = "description", required = true)
		@WebParam(name = "description")
		@QueryParam("description") String description,
		@ApiParam(value = "version", required = true)
		@WebParam(name = "version")
		@QueryParam("version") String version,
		@ApiParam(value = "bundleName", required = true)
		@WebParam(name = "bundleName")
		@QueryParam("bundleName") String bundleName
	);

	/**
     * This function updates the user identified by the input entity's PK with the input roles.
     */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyPlatUserRoles")
	@ApiOperation(value = "Updates the roles of the given user for the given AppGarden. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Updates the roles of the given user for the given AppGarden")
	public void ModifyPlatUserRoles(
		@ApiParam(value = "ID of the AppGarden which the roles apply to", required = true)
		@WebParam(name = "appGardenID")
		@QueryParam("appGardenID")
		@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
		@ApiParam(value = "ID of the user to modify", required = true)
		@WebParam(name = "userID")
		@QueryParam("userID") int userID,
		@ApiParam(value = "new roles (comma separated list) of the user related to the given AppGarden", required = true)
		@WebParam(name = "roles")
		@QueryParam("roles") String roles
	);

	/**
     * This function updates the user's level identified by the given input userID, with the given input level.
     */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyPlatUserLevel")
	@ApiOperation(value = "Updates the level of the given user for the given AppGarden. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Updates the level of the given user for the given AppGarden. ")
	public void ModifyPlatUserLevel(
		@ApiParam(value = "ID of the AppGarden the user belong to", required = true)
		@WebParam(name = "appGardenID")
		@QueryParam("appGardenID")
		@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
		@ApiParam(value = "ID of the user to update", required = true)
		@WebParam(name = "userID")
		@QueryParam("userID") int userID,
		@ApiParam(value = "level to be assigned to the user. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/ws/velocityInfo/PlatUserLevel.html')\">See JavaDoc</a>.", required = true)
		@WebParam(name = "level")
		@QueryParam("level") PlatUserLevel level
	);

	/**
	 * Only scriptBody carries no QueryParam, so on the REST side JAX-RS binds it to the request
	 * body while every other argument comes from the query string; keep it the only unannotated
	 * parameter, because JAX-RS allows just one entity parameter per method. Clients therefore
	 * send the groovy code in the body and the rest of the rule as query parameters. alarmLevel
	 * and alarmAction are shorts and userLevel is an int, not enums, so a missing or non-numeric
	 * value is rejected or defaulted by the framework before the implementation runs, and range
	 * checks belong there. Only ruleId carries a CxfWSAuthGrain, so per-entity authorization is
	 * decided on the rule id alone, on top of the ADMIN group check.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@PUT
	@Path("/ModifyRule")
    @ApiOperation(value = " Modifies the given IProxyRule entry with the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
    notes = " Modifies the given IProxyRule entry with the given information.")
    public void ModifyRule(
			@ApiParam(value = "ID of the rule to modify", required = true)
			@WebParam(name = "ruleId")
			@QueryParam("ruleId")
        @CxfWSAuthGrain(type = authType.rule) int ruleId,
        @ApiParam(value = "name of the rule", required = false)
        @WebParam(name = "name")
        @QueryParam("name")  String name,
        @ApiParam(value = "level of the alarm fired by the rule (e.g., INFO, WARN). <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/systemInfo/ErrorLevels.html')\">See JavaDoc</a>.", required = true)
		@WebParam(name = "alarmLevel")
		@QueryParam("alarmLevel") short alarmLevel,
        @ApiParam(value = "action performed by the paltform when a given rule condition hold (e.g., send an e-mail). <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/rules/AlarmProperties.Action.html')\">See JavaDoc</a>.", required = true) @WebParam(name = "alarmAction") @QueryParam("alarmAction") short alarmAction,
        @ApiParam(value = "subject (or header) of the error message associated with the alarm (e.g., message subject)", required = false)
        @WebParam(name = "errMsgHeader")
		@QueryParam("errMsgHeader") String errMsgHeader,
        @ApiParam(value = "body (or template) of the error message associated with the alarm (e.g., message body)", required = false)
        @WebParam(name = "errMsgTemplate")
		@QueryParam("errMsgTemplate") String errMsgTemplate,
        @ApiParam(value = "true if the rule is active (i.e., running), false otherwise", required = true)
        @WebParam(name = "isActive")
		@QueryParam("isActive") boolean isActive,
        @ApiParam(value = "groovy code of the script implementing the rule", required = false)
        @WebParam(name = "scriptBody") String scriptBody,
        @ApiParam(value = "role of the user that wrote the rule", required = true)
        @WebParam(name = "userRole")
		@QueryParam("userRole") String userRole,
        @ApiParam(value = "level of the user that wrote the rule. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/ws/velocityInfo/PlatUserLevel.html')\">See JavaDoc</a>.", required = true)
		@WebParam(name = "userLevel")
		@QueryParam("userLevel") int userLevel
    );

	/**
     * This function retrieves and returns the IProxyAlarm entity identified by the given id.
     */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAlarmByPK")
	@ApiOperation(value = "Gets the IProxyAlarm object identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAlarm.class, produces = "application/xml,application/json", consumes = "application/json")
	public IProxyAlarm GetAlarmByPK(
		@ApiParam(value = "id", required = true)
		@WebParam(name = "id")
		@QueryParam("id")
        @CxfWSAuthGrain(type = authType.alarm) int id
	);

	/**
	 * This is declared at GUEST level, and alarmId carries no CxfWSAuthGrain. So, unlike
	 * GetAlarmByPK, no per-alarm grain is checked for this lookup. The id is taken from the path
	 * and not from the query string.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAlarmMembershipByAlarmId/{alarmId}")
	@ApiOperation(value = "Gets the list of IProxyAlarmMembership object identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyAlarmMembership.class, produces = "application/xml,application/json", consumes = "application/json")
	public List<IProxyAlarmMembership> GetAlarmMembershipByAlarmId(
		@ApiParam(value = "alarmId", required = true)
		@WebParam(name = "alarmId")
		@PathParam("alarmId") int alarmId
	);

	/**
	 * The userID and appGardenID arguments both carry a CxfWSAuthGrain, so the caller's access is
	 * checked against each of them before the listing runs. filters is a List bound from the query
	 * string, so it is sent as a repeated "filters" parameter, and each value is turned into an
	 * APIFilter by that type's own conversion. An absent filtersInAND binds to false under plain
	 * JAX-RS, because the defaultValue of "true" is only Swagger documentation and is not a
	 * DefaultValue annotation. Keep this signature the same as GetVisibleAlarmsCount and
	 * GetVisibleAlarmsFull, so that a page and its total count use the same filter semantics.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@Path("/GetVisibleAlarms")
	@ApiOperation(value = "Gets a paginated list of all IProxyAlarm objects visible to the given user, that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input.", response = IProxyAlarm.class, produces = "application/xml,application/json", consumes = "application/json")
	public List<IProxyAlarm> GetVisibleAlarms(
		@ApiParam(value = "ID of the user asking for the list", required = true)
		@WebParam(name = "userID")
		@QueryParam("userID")
		@CxfWSAuthGrain(type = authType.user) int userID,
		@ApiParam(value = "ID of the app garden which the asked list refer to", required = true)
		@WebParam(name = "appGardenID")
		@QueryParam("appGardenID")
		@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
		@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false)
		@WebParam(name = "order")
		@QueryParam("order") APIOrderBy order,
		@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
		@WebParam(name = "filters")
		@QueryParam("filters") List<APIFilter> filters,
		@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue = "true")
		@WebParam(name = "filtersInAND")
		@QueryParam("filtersInAND") boolean filtersInAND,
		@ApiParam(value = "index of the element from which to paginate", required = true)
		@WebParam(name = "startIndex")
		@QueryParam("startIndex") int startIndex,
		@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true)
		@WebParam(name = "maxNumReturned")
		@QueryParam("maxNumReturned") int maxNumReturned
	);

	/**
	 * This takes the same userID, appGardenID, filters and filtersInAND as GetVisibleAlarms, but
	 * has no order or paging arguments, so it counts every match and ignores any page limit.
	 * Callers that page through GetVisibleAlarms use this total to know when to stop. Any change
	 * to how the filters are bound or combined has to be made in all three methods. The return
	 * type is the boxed Integer, so the generated contract allows a null result. A plain int would
	 * not allow that.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@Path("/GetVisibleAlarmsCount")
	@ApiOperation(value = " Gets the number of the IProxyAlarm objects visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of objects identified by the given input.", response = Integer.class)
	public Integer GetVisibleAlarmsCount(
		@ApiParam(value = "ID of the user asking for the number", required = true)
		@WebParam(name = "userID")
		@QueryParam("userID")
		@CxfWSAuthGrain(type = authType.user) int userID,
		@ApiParam(value = "ID of the app garden which the asked entities refer to", required = true)
		@WebParam(name = "appGardenID")
		@QueryParam("appGardenID")
		@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
		@ApiParam(value = "the criteria the returned entities are filtered by. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
		@WebParam(name = "filters")
		@QueryParam("filters") List<APIFilter> filters,
		@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue = "true")
		@WebParam(name = "filtersInAND")
		@QueryParam("filtersInAND") boolean filtersInAND
	);

	/**
	 * This has the same arguments and authorization grains as GetVisibleAlarms. The only
	 * difference is the element type: it returns EntityAlarm instead of the IProxyAlarm proxy.
	 * Keep the two parameter lists in step so that clients can switch between them without
	 * changing the request. The paging arguments startIndex and maxNumReturned are required
	 * primitives, so an absent value binds to 0 and does not cause a rejection.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
	@Path("/GetVisibleAlarmsFull")
	@ApiOperation(value = "Gets a paginated list of all EntityAlarm objects visible to the given user, that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input.", response = EntityAlarm.class, produces = "application/xml,application/json", consumes = "application/json")
	public List<EntityAlarm> GetVisibleAlarmsFull(
		@ApiParam(value = "ID of the user asking for the list", required = true)
		@WebParam(name = "userID")
		@QueryParam("userID")
		@CxfWSAuthGrain(type = authType.user) int userID,
		@ApiParam(value = "ID of the app garden which the asked list refer to", required = true)
		@WebParam(name = "appGardenID")
		@QueryParam("appGardenID")
		@CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
		@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false)
		@WebParam(name = "order")
		@QueryParam("order") APIOrderBy order,
		@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
		@WebParam(name = "filters")
		@QueryParam("filters") List<APIFilter> filters,
		@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue = "true")
		@WebParam(name = "filtersInAND")
		@QueryParam("filtersInAND") boolean filtersInAND,
		@ApiParam(value = "index of the element from which to paginate", required = true)
		@WebParam(name = "startIndex")
		@QueryParam("startIndex") int startIndex,
		@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true)
		@WebParam(name = "maxNumReturned")
		@QueryParam("maxNumReturned") int maxNumReturned
	);

	/**
	 * Gets the number of the EntityAlarm objects visible to the given user, that satisfy the specified filters 
	 * @param userID - ID of the user asking for the number
	 * @param appGardenID - ID of the app garden which the asked list refer to
	 * @param filters - (optional) list of APIFilter the result will be filtered by
	 * @param filtersInAND - [OPTIONAL - default true] true: filters are in AND; false: filters are in OR
	 * @return number of of the EntityAlarm objects visible to the given user, that satisfy the specified filters 
	 */
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles=authRoles.all)
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@WSAPICategory (category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@GET @Path("/GetVisibleAlarmsFullCount")
	@ApiOperation(value = " Gets the number of the EntityAlarm objects visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the number of objects identified by the given input.", response = long.class)
	public long GetVisibleAlarmsFullCount(
			@ApiParam(value = "ID of the user asking for the number", required = true) @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,  
			@ApiParam(value = "ID of the app garden which the asked list refer to", required = true) @WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain( type = authType.appGarden) int appGardenID,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",required = false)  @WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue="true") @WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND
			);
	
	/**
	 * Gets a paginated list of all the IProxyAlarmMembership objects visible to the given user and that satisfy the specified filters.
	 * They are ordered by the specified field
	 * @param userID
	 * @param appGardenID
	 * @param order
	 * @param filters list of APIFilter the result will be filtered by
	 * @param startIndex
	 * @param maxNumReturned
	 * @param filtersInAND
	 * @return list of IProxyAlarmMembership objects identified by the given input
	 */
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory (category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@GET @Path("/GetVisibleAlarmMembershipFiltered")
	@ApiOperation(value = "Gets a paginated list of all the IProxyAlarmMembership objects visible to the given user and that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="They are ordered by the specified field", response = IProxyAlarmMembership.class, produces = "application/xml,application/json", consumes = "application/json")
	public List<IProxyAlarmMembership> GetVisibleAlarmMembershipFiltered(
			@ApiParam(value = "userID", required = true) @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@ApiParam(value = "appGardenID", required = true) @WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.",required = false) @WebParam(name="order") @QueryParam("order") com.sap.iotservices.utils.APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",required = false)  @WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@ApiParam(value = "filtersInAND, if true filters are in AND, if false in OR", required = false, defaultValue="true") @WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
			@ApiParam(value = "startIndex, index of the element from which to paginate", required = true) @WebParam(name="startIndex") @QueryParam("startIndex") int startIndex, 
			@ApiParam(value = "maxNumReturned, specifies the max amount of data the client wants to get in a single invocation", required = true)  @WebParam(name="maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned
			);
	
	/**
	 * Gets the number of the IProxyAlarmMembership objects visible to the given user and that satisfy the specified filters.
	 * @param userID
	 * @param appGardenID
	 * @param filters list of APIFilter the result will be filtered by
	 * @param filtersInAND
	 * @return number of the IProxyAlarmMembership objects visible to the given user and that satisfy the specified filters
	 */
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles=authRoles.all)
	@Consumes({"application/xml", "application/json", "text/plain"})
	@WSAPICategory (category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@GET @Path("/GetVisibleAlarmMembershipFilteredCount")
	@ApiOperation(value = "Gets the number of the IProxyAlarmMembership objects visible to the given user and that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",response = long.class  )
	public long GetVisibleAlarmMembershipFilteredCount(
			@ApiParam(value = "userID", required = true) @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@ApiParam(value = "appGardenID", required = true) @WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",required = false)  @WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@ApiParam(value = "filtersInAND, if true filters are in AND, if false in OR", required = false, defaultValue="true") @WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND 
			);
	
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@Consumes({"application/xml", "application/json"})
	@GET @Path("/GetVisibleAlarmsCountByPhysNodes")
	public int GetVisibleAlarmsCountByPhysNodes( 
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
			@WebParam(name="physNodeIDs") @QueryParam("physNodeIDs") 
			@CxfWSAuthGrain(type=authType.physnode )List<Integer> physNodeIDs
			);
	
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json"})
	@GET @Path("/GetVisibleAlarmsByPhysNodes")
	public List<IProxyAlarm> GetVisibleAlarmsByPhysNodes( 
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@WebParam(name="order") @QueryParam("order") com.sap.iotservices.utils.APIOrderBy order,
			@WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
			@WebParam(name="physNodeIDs") @QueryParam("physNodeIDs") 
			@CxfWSAuthGrain(type=authType.physnode )List<Integer> physNodeIDs, 
			@WebParam(name="startIndex") @QueryParam("startIndex") int startIndex, 
			@WebParam(name="maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * Gets a list of IProxyAlarm visible to the given user related to the given member
	 * @param userID - ID of the user asking for the number
	 * @param appGardenID - ID of the app garden which the asked list refer to
	 * @param order - APIOrderBy order the criteria the result is ordered by
	 * @param filters - list of APIFilter the result is filtered by
	 * @param filtersInAND - true: filters are in AND; false: filters are in OR
	 * @param memberID
	 * @param memberType
	 * @param startIndex - index of the element from which to paginate
	 * @param maxNumReturned - specifies the max amount of data the client wants to get in a single invocation
	 * @return list of IProxyAlarm visible to the given user related to the given member
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json"})
	@GET @Path("/GetVisibleAlarmsByMember")
	public List<IProxyAlarm> GetVisibleAlarmsByMember( 
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@WebParam(name="order") @QueryParam("order") com.sap.iotservices.utils.APIOrderBy order,
			@WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
			@WebParam(name="memberID") @QueryParam("memberID") 
			@CxfWSAuthGrain(type=authType.alarmMember  , depArgName = "memberType")long memberID, 
			@WebParam(name="memberType") @QueryParam("memberType") com.sap.iotservices.ws.info.ProxyObjType memberType, 
			@WebParam(name="startIndex") @QueryParam("startIndex") int startIndex, 
			@WebParam(name="maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * Gets the number of IProxyAlarms visible to the given user related to the given member
	 * @param userID - ID of the user asking for the number
	 * @param appGardenID - ID of the app garden which the asked list refer to
	 * @param filters - list of APIFilter the result will be filtered by
	 * @param filtersInAND - true: filters are in AND; false: filters are in OR
	 * @param memberID
	 * @param memberType
	 * @return number of IProxyAlarms visible to the given user related to the given member
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@Consumes({"application/xml", "application/json"})
	@GET @Path("/GetVisibleAlarmsByMemberCount")
	public long GetVisibleAlarmsByMemberCount( 
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
			@WebParam(name="memberID") @QueryParam("memberID") 
			@CxfWSAuthGrain(type=authType.alarmMember  , depArgName = "memberType")long memberID, 
			@WebParam(name="memberType") @QueryParam("memberType") com.sap.iotservices.ws.info.ProxyObjType memberType);

	/**
	 * Gets the list of EntityAlarm visible to the given user related to the given member
	 * @param userID - ID of the user asking for the list
	 * @param appGardenID - ID of the app garden which the asked list refer to
	 * @param order - (optional) APIOrderBy order the criteria the result is ordered by
	 * @param filters - (optional) list of APIFilter the result will be filtered by
	 * @param filtersInAND - [OPTIONAL - default true] true: filters are in AND; false: filters are in OR
	 * @param memberID - ID of the ProxyObject related to the wanted alarms
	 * @param memberType - ProxyObjType of the ProxyObject related to the wanted alarms
	 * @param descendHierarchy - [OPTIONAL - default true] whether to include the visible alarms of the children
	 * @param numLevels - [OPTIONAL - default 0] number of levels to descend to
	 * @param startIndex - index of the element from which to paginate
	 * @param maxNumReturned - specifies the max amount of data the client wants to get in a single invocation
	 * @return list of EntityAlarm visible to the given user related to the given member
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory (category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json", "text/plain"})
	@GET @Path("/GetVisibleAlarmsFullByMember")
	@ApiOperation(value = "Gets the list of the EntityAlarm objects visible to the given user related to the given ProxyObject. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the list of objects identified by the given input", response = EntityAlarm.class, produces = "application/xml,application/json", consumes = "application/json")
	public List<EntityAlarm> GetVisibleAlarmsFullByMember(
			@ApiParam(value = "ID of the user asking for the list", required = true) @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@ApiParam(value = "ID of the app garden which the asked list refer to", required = true) @WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.",required = false) @WebParam(name="order") @QueryParam("order") APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",required = false)  @WebParam(name="filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue="true") @WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
			@ApiParam(value = "ID of the ProxyObject related to the wanted alarms", required = true) @WebParam(name="memberID") @QueryParam("memberID") 
			@CxfWSAuthGrain(type=authType.alarmMember  , depArgName = "memberType")long memberID, 
			@ApiParam(value = "ProxyObjType of the ProxyObject related to the wanted alarms", required = true, defaultValue="logNode") @WebParam(name="memberType") @QueryParam("memberType") ProxyObjType memberType, 
			@ApiParam(value = "wether descend into the hierarchy and discover also all the visible alarms of the children", required = false, defaultValue="true") @WebParam(name="descendHierarchy") @QueryParam("descendHierarchy") boolean descendHierarchy, 
			@ApiParam(value = "number of levels to descend to (applies if descendHierarchy=true)", required = false, defaultValue="0") @WebParam(name="numLevels") @QueryParam("numLevels") int numLevels, 
			@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name="startIndex") @QueryParam("startIndex") int startIndex, 
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name="maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned
			);

	/**
	 * Gets the number of EntityAlarm visible to the given user related to the given member
	 * @param userID - ID of the user asking for the number
	 * @param appGardenID - ID of the app garden which the asked number refer to
	 * @param filters - (optional) list of APIFilter the result will be filtered by
	 * @param filtersInAND - [OPTIONAL - default true] true: filters are in AND; false: filters are in OR
	 * @param memberID - ID of the ProxyObject related to the wanted alarms
	 * @param memberType - ProxyObjType of the ProxyObject related to the wanted alarms
	 * @param descendHierarchy - [OPTIONAL - default false] whether to include the visible alarms of the children
	 * @param numLevels - [OPTIONAL - default 0] number of levels to descend to
	 * @return number of EntityAlarm visible to the given user related to the given member
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory (category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
	@Consumes({"application/xml", "application/json", "text/plain"})
	@GET @Path("/GetVisibleAlarmsFullByMemberCount")
	@ApiOperation(value = "Gets the list of the EntityAlarm objects visible to the given user related to the given ProxyObject. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the list of objects identified by the given input", response = long.class)
	public long GetVisibleAlarmsFullByMemberCount(
			@ApiParam(value = "ID of the user asking for the number", required = true) @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@ApiParam(value = "ID of the app garden which the asked number refer to", required = true) @WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "the criteria the returned number is filtered by. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",required = false)  @WebParam(name="filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue="true") @WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
			@ApiParam(value = "ID of the ProxyObject related to the wanted alarms", required = true) @WebParam(name="memberID") @QueryParam("memberID") 
			@CxfWSAuthGrain(type=authType.alarmMember  , depArgName = "memberType")long memberID, 
			@ApiParam(value = "ProxyObjType of the ProxyObject related to the wanted alarms", required = true, defaultValue="logNode") @WebParam(name="memberType") @QueryParam("memberType") ProxyObjType memberType, 
			@ApiParam(value = "wether descend into the hierarchy and discover also all the visible alarms of the children", required = false, defaultValue="false") @WebParam(name="descendHierarchy") @QueryParam("descendHierarchy") boolean descendHierarchy, 
			@ApiParam(value = "number of levels to descend to (applies if descendHierarchy=true)", required = false, defaultValue="0") @WebParam(name="numLevels") @QueryParam("numLevels") int numLevels
			);

	/**
	 * Gets the list of EntityAlarm visible to the given user related to the given network
	 * @param userID - ID of the user asking for the list
	 * @param appGardenID - ID of the app garden which the asked list refer to
	 * @param order - APIOrderBy order the criteria the result is ordered by
	 * @param filters - list of APIFilter the result will be filtered by
	 * @param filtersInAND - true: filters are in AND; false: filters are in OR
	 * @param networkID - ID of the network
	 * @param startIndex - index of the element from which to paginate
	 * @param maxNumReturned - specifies the max amount of data the client wants to get in a single invocation
	 * @return list of EntityAlarm visible to the given user related to the given network
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@Produces({"application/xml", "application/json"})
	@Consumes({"application/xml", "application/json"})
	@GET @Path("/GetVisibleAlarmsByNetwork")
	public List<com.sap.iotservices.ws.proxy.EntityAlarm> GetVisibleAlarmsByNetwork( 
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@WebParam(name="order") @QueryParam("order") com.sap.iotservices.utils.APIOrderBy order,
			@WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@WebParam(name="filtersInAND")  @QueryParam("filtersInAND") boolean filtersInAND, 
			@WebParam(name="networkID") @QueryParam("networkID") int networkID, 
			@WebParam(name="startIndex") @QueryParam("startIndex") int startIndex, 
			@WebParam(name="maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * Gets the number of EntityAlarm visible to the given user related to the given network
	 * @param userID - ID of the user asking for the number
	 * @param appGardenID - ID of the app garden which the asked list refer to
	 * @param filters - (optional) list of APIFilter the result will be filtered by
	 * @param filtersInAND - true: filters are in AND; false: filters are in OR
	 * @param networkID - ID of the network
	 * @return number of EntityAlarm visible to the given user related to the given network
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@Consumes({"application/xml", "application/json"})
	@GET @Path("/GetVisibleAlarmsByNetworkCount")
	public long GetVisibleAlarmsByNetworkCount( 
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) 
			int userID, 
			@WebParam(name="appGardenID") @QueryParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@WebParam(name="filters") @QueryParam("filters") List<com.sap.iotservices.utils.APIFilter> filters,
			@WebParam(name="filtersInAND")  @QueryParam("filtersInAND") boolean filtersInAND, 
			@WebParam(name="networkID") @QueryParam("networkID") int networkID);
	
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@Produces({"application/xml", "application/json"})
	@GET @Path("/GetAllowedAPIs4Role/{appGardenID}/{endpoint}/{method}")
	@WSAPICategory (category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@ApiOperation(value = "Gets the IProxyAllowedAPI4Role object identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the object identified by the given input",  response = IProxyAllowedAPI4Role.class, produces = "application/xml,application/json", consumes = "application/json")
	IProxyAllowedAPI4Role GetAllowedAPIs4Role(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name="appGardenID") @PathParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "endpoint", required = true) @WebParam(name="endpoint")  @PathParam("endpoint") String endpoint, 
			@ApiParam(value = "method", required = true) @WebParam(name="method") @PathParam("method") String method 
			);
	
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@Produces({"application/xml", "application/json"})
	@GET @Path("/GetAllowedAPIsByAppGardenAndEndpoint/{appGardenID}/{endpoint}")
	@WSAPICategory (category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@ApiOperation(value = "Gets the list of IProxyAllowedAPI4Role object identified by the given input. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the object identified by the given input",  response = IProxyAllowedAPI4Role.class, produces = "application/xml,application/json", consumes = "application/json")
	List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGardenAndEndpoint(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name="appGardenID") @PathParam("appGardenID") 
			@CxfWSAuthGrain( type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "endpoint", required = true) @WebParam(name="endpoint")  @PathParam("endpoint") String endpoint
			);

	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) 
	@Path("/GetAllowedAPIsByAppGarden/{appGardenID}")
	@ApiOperation(value = "Gets the list of IProxyAllowedAPI4Role object identified by the given input. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAllowedAPI4Role.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGarden(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	/**
	 * Same ADMIN level and appGarden grain as GetAllowedAPIsByAppGarden, with a separate path. The
	 * two methods must keep distinct paths, because both take a single appGardenID segment and
	 * JAX-RS tells them apart only by the literal prefix.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetVisibleAllowedAPIs/{appGardenID}")
	@ApiOperation(value = "Gets the list of IProxyAllowedAPI4Role object identified by the given app garden. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAllowedAPI4Role.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAllowedAPI4Role> GetVisibleAllowedAPIs(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	/**
	 * Both path segments are required. endpoint is the last segment, so an endpoint name
	 * containing a slash does not match this template. Only appGardenID carries a grain; endpoint
	 * is not checked by the grain mechanism.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetMethodsAndDefaultRoles/{appGardenID}/{endpoint}")
	@ApiOperation(value = "Returns all the methods published in the given endpoint, together with related roles. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				  notes = " If the endpoint is not published by PlatOne, it takes the methods declared by the tenant when she published the custom service onto the mirrored services via AddAllowedAPIs4Role(int, String, String, List)}.", 
				  response = IProxyAllowedAPI4Role.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAllowedAPI4Role> GetMethodsAndDefaultRoles(	@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
															@ApiParam(value = "endpoint", required = true) @WebParam(name = "endpoint") @PathParam("endpoint") String endpoint);

	/**
	 * This is the only app-garden lookup here open to USER level. The appGarden grain on the ID is
	 * what limits a user to gardens they are granted; dropping that annotation would leave only
	 * the level check.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardenByPK/{appGardenID}")
	@ApiOperation(value = "Gets the IProxyAppGarden object identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAppGarden.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	IProxyAppGarden GetAppGardenByPK(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	/**
	 * Returns the tenant user of the app garden rather than the garden itself. It needs ADMIN
	 * level plus the appGarden grain on the ID.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardenTenantByPK/{appGardenID}")
	@ApiOperation(value = "Gets the IProxyPlatUser tenant  for appgarden identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyPlatUser.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	IProxyPlatUser GetAppGardenTenantByPK(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardensByTenant/{tenantID}")
	@ApiOperation(value = "Gets the list of IProxyAppGarden objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of object identified by the given input", response = IProxyAppGarden.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppGarden> GetAppGardensByTenant(@ApiParam(value = "tenantID", required = true) @WebParam(name = "tenantID") @PathParam("tenantID") int tenantID);

	/**
	 * SUPERADMIN only and takes no input, so nothing narrows the result by garden or user.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAllAppGarden")
	@ApiOperation(value = "Gets the list of all IProxyAppGarden objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", response = IProxyAppGarden.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppGarden> GetAllAppGarden();

	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardens")
	@ApiOperation(value = "Gets the list of all IProxyAppGarden objects visible to the given user,  that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = AppGardenNotifications.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppGarden> GetAppGardens(@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
										@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
										@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
										@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
										@ApiParam(value = "filtersInAND", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
										@ApiParam(value = "startIndex", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex, 
										@ApiParam(value = "maxNumReturned", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardensOrderedByNotifications")
	List<AppGardenNotifications> GetAppGardensOrderedByNotifications(@WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
																	 @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
																	 @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters, 
																	 @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
																	 @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
																	 @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * The ID is a long, unlike the int IDs used elsewhere here. It has no grain, so only the ADMIN
	 * level gates access to any app service by key.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppServiceByPK/{appServiceID}")
	@ApiOperation(value = "Gets the list of IProxyAppService objects identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAppService.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	IProxyAppService GetAppServiceByPK(@ApiParam(value = "appServiceID", required = true) @WebParam(name = "appServiceID") @PathParam("appServiceID") long appServiceID);

	/**
	 * SUPERADMIN only. Returns every app service with no user or garden scoping.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAllAppServices")
	@ApiOperation(value = "Gets the list of IProxyAppService objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyAppService.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppService> GetAllAppServices();

	/**
	 * USER level, with the userID grain only; there is no app-garden parameter. Paging follows the
	 * same startIndex and maxNumReturned contract as the other filtered lists. The returned page
	 * should line up with GetFilteredAppServicesCount when the same userID, filters and
	 * filtersInAND are passed; the count takes no order, since ordering does not change the total.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredAppServices")
	@ApiOperation(value = "Gets a paginated list of all {@link IProxyAppService} objects visible to the given user, that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input.", response = IProxyAppService.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppService> GetFilteredAppServices(@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
                                                     @ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
                                                     @ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
                                                     @ApiParam(value = "filtersInAND", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
                                                     @ApiParam(value = "startIndex", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
                                                     @ApiParam(value = "maxNumReturned", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);
	
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredAppServicesCount")
	@ApiOperation(value = " Gets the number of the IProxyAppService objects visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of objects identified by the given input.", response = int.class)
	int GetFilteredAppServicesCount(@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
									@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
									@ApiParam(value = "filtersInAND", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);

	// -- Clusters

	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetClusterById/{clusterID}")
	@ApiOperation(value = "Gets the IProxyCluster object identified by the given ID. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the IProxyCluster object identified by the given input; null if not found", response = IProxyCluster.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	IProxyCluster GetClusterById(@ApiParam(value = "ID of the cluster to be retrieved", required = true) @WebParam(name = "clusterID") @PathParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID);

	/**
	 * Both IDs are path segments with their own grains, so the caller must pass the user check and
	 * the appGarden check. The order of the segments in the path is part of the URL contract.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetVisibleClusters/{userID}/{appGardenID}")
	@ApiOperation(value = "Gets the list of all the clusters object visible to the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of the clusters for the given input", response = IProxyCluster.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyCluster> GetVisibleClusters(@ApiParam(value = "ID of the user asking for the cluster list", required = true) @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
										   @ApiParam(value = "ID of the app garden the user belongs to", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	/**
	 * GUEST level, with user and appGarden grains. According to the parameter description,
	 * maxNumReturned is capped at 100 per call: for example, asking for 250 still returns at most
	 * 100, so clients page using startIndex. filtersInAND set to false combines the filters with
	 * OR instead of AND.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredVisibleClusters")
	@ApiOperation(value = "Gets the list of all IProxyCluster objects visible to the given user,  that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyCluster.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyCluster> GetFilteredVisibleClusters(	@ApiParam(value = "ID of the user asking for the cluster list", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
													@ApiParam(value = "ID of the app garden the user belongs to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
													@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
													@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
													@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
													@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex, 
													@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredVisibleClustersCount")
	@ApiOperation(value = "Gets the number of the IProxyCluster objects visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of the objects identified by the given input", response = Integer.class)
	Integer GetFilteredVisibleClustersCount(@ApiParam(value = "ID of the user asking for the cluster number", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
											@ApiParam(value = "ID of the app garden the user belongs to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
											@ApiParam(value = "the criteria the returned number is filtered by. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
											@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);

	/**
	 * This endpoint is restricted to SUPERADMIN because it returns every cluster with no user or
	 * app garden scoping.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET
	@Produces( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON} )
	@Path("/GetAllCluster")
	@ApiOperation(value="Gets the list of all IProxyCluster objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",response=IProxyCluster.class,produces="application/xml,application/json",consumes="application/json")
	public List<IProxyCluster> GetAllCluster();

	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET
	@Produces( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON} )
	@Path("/GetAllClusterMembershipById/{clusterID}/{clusterLevel}")
	@ApiOperation(value=" Gets the list of IProxyClusterMembership object identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the list of the members of the cluster for the given input; an empty list if not found",response=IProxyClusterMembership.class,produces="application/xml,application/json",consumes="application/json")
	public List<IProxyClusterMembership> GetAllClusterMembershipById(
	        @ApiParam(value="ID of the cluster which the members belong to", required=true )
	        @WebParam(name="clusterID") @PathParam("clusterID") int clusterID,
	        @ApiParam(value="type of members to be retrieved. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
	        @WebParam(name="clusterLevel") @PathParam("clusterLevel") short clusterLevel);

	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterMembership> GetVisibleClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID, @WebParam(name="clusterLevel")short clusterLevel);

	/**
	 * This method is SOAP only and unpaginated, so it returns every membership of the given level
	 * in a single call.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	public List<IProxyClusterMembership> GetAllClusterMembership(short clusterLevel);

	/**
	 * This endpoint is paginated over all memberships of one level, with no visibility
	 * restriction, which is why it requires SUPERADMIN. It is meant to be paired with
	 * GetAllClusterMembershipCount for the same clusterLevel to compute the page count. For
	 * example, a count of 250 with maxNumReturned 100 gives startIndex 0, 100 and 200.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET @Produces( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON} ) @Path("/GetAllClusterMembershipPaginated/{startIndex}/{maxNumReturned}/{clusterLevel}")
	@ApiOperation(value="Gets a list of maxNumReturned {@link IProxyClusterMembership} objects in the DB, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the list of objects identified by the given input",response=IProxyClusterMembership.class,produces="application/xml,application/json",consumes="application/json")
	public List<IProxyClusterMembership> GetAllClusterMembershipPaginated(
	        @ApiParam(value="startIndex", required=true )
	        @WebParam(name="startIndex") @PathParam("startIndex")int startIndex,
	        @ApiParam(value="maxNumReturned", required=true )
	        @WebParam(name="maxNumReturned")@PathParam("maxNumReturned") int maxNumReturned,
	        @ApiParam(value="clusterLevel. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
			  @WebParam(name="clusterLevel") @PathParam("clusterLevel") short clusterLevel
	        );

	/**
	 * This returns the total for one clusterLevel, which lets callers size the pages of
	 * GetAllClusterMembershipPaginated. The declared response type is Integer even though the Java
	 * return type is a primitive int.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET @Produces( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON} ) @Path("/GetAllClusterMembershipCount/{clusterLevel}")
	@ApiOperation(value="Gets the number of the IProxyClusterMembership objects in the DB by the clusterLevel type of members to be retrieved. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the number of elements.",response=Integer.class)
	public int GetAllClusterMembershipCount(
	        @ApiParam(value="The clusterLevel type of members to be retrieved. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
	        @WebParam(name="clusterLevel") @PathParam("clusterLevel")short clusterLevel);

	/**
	 * These REST paths start with a capital letter. JAX-RS path matching is case-sensitive, so
	 * they differ from the lowercase "get..." paths below.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/GetVisibleClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}/{clusterLevel}")
	public List<IProxyClusterMembership> GetVisibleClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned")  @PathParam("maxNumReturned")int maxNumReturned, @WebParam(name="clusterLevel") @PathParam("clusterLevel")short clusterLevel);

	/**
	 * This count pairs with GetVisibleClusterMembershipPaginated for the same user, app garden and
	 * level.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/GetVisibleClusterMembershipCount/{userID}/{appGardenID}/{clusterLevel}")
	public int GetVisibleClusterMembershipCount(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name="clusterLevel") @PathParam("clusterLevel")short clusterLevel);

	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) @Path("/GetFilteredVisibleClusterMembership")
	@ApiOperation(value="Gets the list of all the members of the cluster visible to the given user, that satisfy the specified filters, and starting from startIndex. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the list of objects identified by the given input",response=IProxyClusterMembership.class,produces="application/xml,application/json",consumes="application/json")
	List<IProxyClusterMembership> GetFilteredVisibleClusterMembership(
	        @ApiParam(value="ID of the user asking for the cluster list", required=true )
	        @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) int userID,
	        @ApiParam(value="ID of the app garden", required=true )
	        @WebParam(name="appGardenID") @QueryParam("appGardenID") int appGardenID,
	        @ApiParam(value="the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required=false)
	        @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
	        @ApiParam(value="the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
	        @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value="specify if the list of given filters have to be performed in AND each other", required=false, defaultValue="true")
	        @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value="index of the element from which to paginate", required=true )
	        @WebParam(name="startIndex") @QueryParam("startIndex") int startIndex,
	        @ApiParam(value="specifies the max amount of data returned by a single invocation (max element returned is 100)", required=true )
	        @WebParam(name="maxNumReturned")  @QueryParam("maxNumReturned")int maxNumReturned,
	        @ApiParam(value="level of members to be retrieved. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
	        @WebParam(name="clusterLevel") @QueryParam("clusterLevel")short clusterLevel
	        );

	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) @Path("/GetFilteredVisibleClusterMembershipCount")
	@ApiOperation(value="Gets the number of all the members of the cluster visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the number of members of the cluster for the specified filters",response=int.class)
	public int GetFilteredVisibleClusterMembershipCount(
	        @ApiParam(value="ID of the user asking for the member number", required=true )
	        @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) int userID,
	        @ApiParam(value="ID of the app garden the user belong to", required=true )
	        @WebParam(name="appGardenID") @QueryParam("appGardenID") int appGardenID,
	        @ApiParam(value="the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
	        @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value="specify if the list of given filters have to be performed in AND each other", required=false, defaultValue="true")
	        @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value="level of members to be retrieved. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
	        @WebParam(name="clusterLevel") @QueryParam("clusterLevel")short clusterLevel
	        );

	/**
	 * The path starts in lowercase, and clusterID is bound to a Java parameter named clusterId.
	 * Only the annotation names, not the Java name, are part of the REST and SOAP contract.
	 */
	@Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllClusterClusterMembershipById/{clusterID}")
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembershipById(@WebParam(name="clusterID") @PathParam("clusterID") int clusterId);

    /**
     * This method is SOAP only and unpaginated. Its scope is bounded by the authorization grains
     * on userID and appGardenID.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterClusterMembership> getVisibleClusterClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId);

    /**
     * This is the paginated REST form of getVisibleClusterClusterMembership. It has no count
     * endpoint, so callers detect the last page when fewer than maxNumReturned items come back.
     */
    @Deprecated
	 @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getVisibleClusterClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterClusterMembership> getVisibleClusterClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned") @PathParam("maxNumReturned")  int maxNumReturned);

	/**
	 * This method is SOAP only, and it returns all cluster-cluster memberships with no scoping,
	 * hence SUPERADMIN.
	 */
	@Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembership();

	/**
	 * This is the SUPERADMIN paginated REST form of getAllClusterClusterMembership.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllClusterClusterMembershipPaginated/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembershipPaginated(@WebParam(name="startIndex") @PathParam("startIndex") int startIndex, @WebParam(name="maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

	/**
	 * Conf memberships of a single cluster are returned here, following the same pattern as the
	 * cluster-cluster variant above.
	 */
	@Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllConfClusterMembershipById/{clusterID}")
	public List<IProxyClusterConfMembership> getAllConfClusterMembershipById(@WebParam(name="clusterID") @PathParam("clusterID") int clusterId);

	/**
	 * This method is SOAP only, and it is scoped by the user and app garden grains.
	 */
	@Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterConfMembership> getVisibleConfClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId);

    /**
     * This is the paginated REST form of getVisibleConfClusterMembership.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getVisibleConfClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterConfMembership> getVisibleConfClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned") @PathParam("maxNumReturned")  int maxNumReturned);

	/**
	 * This method is SOAP only and unscoped, so it requires SUPERADMIN.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@Deprecated
	public List<IProxyClusterConfMembership> getAllConfClusterMembership();

	/**
	 * This is the SUPERADMIN paginated REST form of getAllConfClusterMembership.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllConfClusterMembershipPaginated/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterConfMembership> getAllConfClusterMembershipPaginated(@WebParam(name="startIndex") @PathParam("startIndex") int startIndex, @WebParam(name="maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

    /**
     * Log memberships of a single cluster are returned here, following the same pattern as the
     * conf and phys variants.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all}) @GET @Produces({"application/xml", "application/json"}) @Path("/getAllLogClusterMembershipById/{clusterID}")
	public List<IProxyClusterLogMembership> getAllLogClusterMembershipById(@WebParam(name="clusterID") @PathParam("clusterID") int clusterId);

    /**
     * This method is SOAP only, and it is scoped by the user and app garden grains.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterLogMembership> getVisibleLogClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId);

    /**
     * This is the paginated REST form of getVisibleLogClusterMembership.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getVisibleLogClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterLogMembership> getVisibleLogClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned") @PathParam("maxNumReturned")  int maxNumReturned);

	/**
	 * This method is SOAP only and unscoped, so it requires SUPERADMIN.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@Deprecated
	public List<IProxyClusterLogMembership> getAllLogClusterMembership();

	/**
	 * This is the SUPERADMIN paginated REST form of getAllLogClusterMembership.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllLogClusterMembershipPaginated/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterLogMembership> getAllLogClusterMembershipPaginated(@WebParam(name="startIndex") @PathParam("startIndex") int startIndex, @WebParam(name="maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

    /**
     * Phys memberships of a single cluster are returned here, following the same pattern as the
     * log and conf variants.
     */
    @Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllPhysClusterMembershipById/{clusterID}")
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembershipById(@WebParam(name="clusterID") @PathParam("clusterID") int clusterId);

    /**
     * This method is SOAP only, and it is scoped by the user and app garden grains.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterPhysMembership> getVisiblePhysClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId);

    /**
     * This is the paginated REST form of getVisiblePhysClusterMembership.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getVisiblePhysClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterPhysMembership> getVisiblePhysClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned") @PathParam("maxNumReturned")  int maxNumReturned);

	/**
	 * This method is SOAP only and unscoped, so it requires SUPERADMIN.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@Deprecated
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembership();

	/**
	 * This is the SUPERADMIN paginated REST form of getAllPhysClusterMembership.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all}) @GET @Produces({"application/xml", "application/json"}) @Path("/getAllPhysClusterMembershipPaginated/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembershipPaginated(@WebParam(name="startIndex") @PathParam("startIndex") int startIndex, @WebParam(name="maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

    // ------------------------------------------- CMD HISTORY -------------------------------------------
    /**
     * DEPRECATED.
     * 
     * Gets the list of all the {@link IProxyCmdHistory} objects associated with the given network.
     * 
     * @param netID ID of the network
     * @param ticket ticket
     * @return List the list of linked objects
     */
    @Deprecated
    @GET
    @Produces({
            // The ticket travels as the "acsiTicket" path segment and SOAP parameter even though
            // the Java parameter is named ticket. Only the network ID carries the net grain.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)    
    @Path(value = "/GetCmdHistoryByNetIDAndTicket/{netID}/{acsiTicket}")
    List<IProxyCmdHistory> GetCmdHistoryByNetIDAndTicket(
            @CxfWSAuthGrain(type = authType.net) @WebParam(name = "netID") @PathParam("netID") int netID,
            @WebParam(name = "acsiTicket") @PathParam("acsiTicket") int ticket);

    /**
     * Gets the last response number sent by this instance of network.
     * 
     * Returns the last response number sent by this instance of network.
     * @param networkID The ID of the network instance
     * @return long returns the last used response number.
     */    
    @GET
    @Path(value = "/GetLastResponseNumberSentByNetwork/{netID}")
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)      
    @ApiOperation(value = "Gets the last response number sent by this instance of network. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the last response number sent by this instance of network.",                        
                  response = long.class)
    long GetLastResponseNumberSentByNetwork(
            @ApiParam(value = "netID", required = true)
            @CxfWSAuthGrain(type = authType.net) @WebParam(name = "netID") @PathParam("netID") int networkID);
    
    /**
     * Gets a list of the maximum maxNumReturned visible {@link IProxyCmdHistory} objects in the DB, starting from startIndex. This is a
     * paginated API.
     * 
     * Return certain rows from the table representing the IProxyCmdHistory objects
     * 
     * @param userID ID of the user asking for the {@link IProxyCmdHistory} list
     * @param appGardenID ID of the AppGarden the user has logged in
     * @param order order The criteria the returned list is order
     * @param filters List of {@link APIFilter}s to filter the returned list by 
     * @param filtersInAND flag defining how to use passed filter: if true put all of them in AND, otherwise in OR
     * @param startIndex Index of the first {@link IProxyCmdHistory} to be returned. It simulates the SQL's LIMIT startIndex
     * @param maxNumReturned Max number of {@link IProxyCmdHistory} to be returned. It simulates the SQL's LIMIT maxNumReturned
     */    
    @GET
    @Produces({
            // startIndex is an offset and maxNumReturned a limit. For example, 0 and 50 give the
            // first page of up to 50 rows, and 50 and 50 give the second.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @Path(value = "/GetVisibleCmdHistory")
    @ApiOperation(value = "Gets a list of maxNumReturned visible {@link IProxyCmdHistory} objects in the DB, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the list of objects identified by the given input.",
                  response = IProxyCmdHistory.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    @Consumes({
            // APIOrderBy, the APIFilter list and IProxyLogicalNode elsewhere all arrive as query
            // strings. Each type therefore needs a string constructor, valueOf or fromString so
            // JAX-RS can build it. A filter list is sent as the "filters" parameter repeated once
            // per filter, and an absent list yields an empty list. filtersInAND is a primitive
            // boolean, so a request that omits it binds to false. The Swagger defaultValue of
            // "true" only documents the parameter and does not supply a value. On a GET the
            // @Consumes list only takes part in content negotiation, since there is no body.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })        
    List<IProxyCmdHistory> GetVisibleCmdHistory(
            @ApiParam(value = "userID", required = true)
            @CxfWSAuthGrain(type = authType.user) @WebParam(name = "userID") @QueryParam("userID") int userID,
            @ApiParam(value = "appGardenID", required = true)
            @CxfWSAuthGrain(type = authType.appGarden) @WebParam(name = "appGardenID") @QueryParam("appGardenID") int appGardenID,
            @ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.",
                      required = false)
            @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
            @ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",
                      required = false)
            @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
            @ApiParam(value = "filtersInAND", required = false, defaultValue = "true")
            @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
            @ApiParam(value = "startIndex", required = true)
            @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
            @ApiParam(value = "maxNumReturned", required = true)
            @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

    /**
     * Returns the number of visible {@link IProxyCmdHistory} objects in the DB
     * 
     * Return the dimension of the table representing the IProxyCmdHistory objects
     * 
     * @param userID ID of the user asking the number of {@link IProxyCmdHistory}
     * @param appGardenID ID of the AppGarden the user has logged in
     * @param filters List of {@link APIFilter}s to filter the returned list by 
     * @param filtersInAND flag defining how to use passed filter: if true put all of them in AND, otherwise in OR
     * @return Number of visible {@link IProxyCmdHistory} objects in the DB
     */
    @GET
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @Path(value = "/GetVisibleCmdHistoryCount")
    @ApiOperation(value = "Gets the number of visible IProxyCmdHistory objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the number of objects identified by the given input.",
                  response = Integer.class)
    @Consumes({
            // This count takes the same userID, appGardenID, filters and filtersInAND as
            // GetVisibleCmdHistory but no order or paging. Callers compute page totals from it, so
            // both methods must apply the same visibility and filter rules or the pages will not
            // add up. The return type is a primitive int, so there is no null result, unlike the
            // Integer counts below.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })         
    int GetVisibleCmdHistoryCount(
            @ApiParam(value = "userID", required = true)
            @CxfWSAuthGrain(type = authType.user) @WebParam(name = "userID") @QueryParam("userID") int userID,
            @ApiParam(value = "appGardenID", required = true)
            @CxfWSAuthGrain(type = authType.appGarden) @WebParam(name = "appGardenID") @QueryParam("appGardenID") int appGardenID,            
            @ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",
                      required = false)
            @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
            @ApiParam(value = "filtersInAND", required = false, defaultValue = "true")
            @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);

    
    

    // ----------------------------------------- CONFIGURATIONS -------------------------------------------
    /**
     * Gets the configuration identified by the given PK
     * 
     * Returns the configuration identified by the given ID
     * 
     * @param configID ID of the wanted configuration
     * @return {@link IProxyConfiguration} the configuration identified by the given PK
     */
    @GET
    @Produces({
            // GetConfigByPK is open to GUEST level, but configID carries the config grain, so
            // access is decided per configuration. The Swagger notes state that an unknown ID
            // yields null rather than an error.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetConfigByPK/{configID}")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = "Gets the configuration identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the configuration identified by the given input, null if not found.",
                  response = IProxyConfiguration.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    IProxyConfiguration GetConfigByPK(
            @ApiParam(value = "ID of the wanted configuration", required = true)
            @WebParam(name = "configID") @PathParam("configID") @CxfWSAuthGrain(type = authType.config) int configID);

    /**
     * Gets the {@link IProxyConfiguration} object identified by the given information
     * 
     * Returns the {@link IProxyConfiguration} identified by the given informations
     * 
     * @param node Reference to the {@link IProxyLogicalNode} which the wanted {@link IProxyConfiguration} refers
     * @param configAddr Address of the configuration to be returned
     * @return the {@link IProxyConfiguration} object identified by the given information
     */
    @GET
    @Consumes({
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Produces({
            // The logical node is an object passed as a single query parameter, not an ID. It is
            // checked with the lognode grain, while configAddr is an unchecked plain string.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = "Gets the IProxyConfiguration object identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the object identified by the given input.",
                  response = IProxyConfiguration.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    @Path(value = "/GetConfigByLogicalNodeAndObjId")
    IProxyConfiguration GetConfigByLogicalNodeAndObjId(
            @ApiParam(value = "node", required = true)
            @WebParam(name = "node") @QueryParam("node") @CxfWSAuthGrain(type = authType.lognode) IProxyLogicalNode node,
            @ApiParam(value = "configAddr", required = true)
            @WebParam(name = "configAddr") @QueryParam("configAddr") String configAddr);

    /**
     * Gets a list of the maximum maxNumReturned {@link IProxyConfiguration} objects identified by the given information, starting from
     * startIndex. This is a paginated API.
     * 
     * Returns the list of {@link IProxyConfiguration} objects identified by the given information
     * 
     * @param networkID ID of the network which the wanted {@link IProxyConfiguration} refers
     * @param startIndex Index of the first {@link IProxyConfiguration} to be returned
     * @param maxNumReturned Max number of {@link IProxyConfiguration} to be returned
     * @return The list of {@link IProxyConfiguration} objects identified by the given information
     */
    @GET
    @Produces({
            // All three values are mandatory path segments, so a request cannot omit the page
            // size. For example, /GetConfigByNetworkPaginated/7/20/10 asks for at most 10
            // configurations of network 7, skipping the first 20. networkID carries no grain
            // annotation here, so only the GUEST level check applies to it.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetConfigByNetworkPaginated/{networkID}/{startIndex}/{maxNumReturned}")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = " Gets a list of maxNumReturned IProxyConfiguration objects identified by the given information, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the list of objects identified by the given input.",
                  response = IProxyConfiguration.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    List<IProxyConfiguration> GetConfigByNetworkPaginated(
            @ApiParam(value = "networkID", required = true)
            @WebParam(name = "networkID") @PathParam("networkID") int networkID,
            @ApiParam(value = "startIndex", required = true)
            @WebParam(name = "startIndex") @PathParam("startIndex") int startIndex,
            @ApiParam(value = "maxNumReturned", required = true)
            @WebParam(name = "maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

    /**
     * Gets the list of {@link IProxyConfiguration} object identified by the given information
     * 
     * Returns the list of {@link IProxyConfiguration} identified by the given informations
     * 
     * @param logNodeID ID of the {@link IProxyLogicalNode} which the wanted {@link IProxyConfiguration} refers
     * @return The list of {@link IProxyConfiguration} object identified by the given information
     */
    @GET
    @Produces({
            // logNodeID is checked with the lognode grain. The result is the unpaginated list of
            // configurations for that node.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetConfigByLogicalNodeId/{logNodeID}")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = " Gets the list of IProxyConfiguration object identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the list of objects identified by the given input.",
                  response = IProxyConfiguration.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    List<IProxyConfiguration> GetConfigByLogicalNodeId(
            @ApiParam(value = "logNodeID", required = true)
            @WebParam(name = "logNodeID") @PathParam("logNodeID") @CxfWSAuthGrain(type = authType.lognode) int logNodeID);

    /**
     * @deprecated see {@link #GetConfigByPhysNodeID(int)}
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @Deprecated
    List<IProxyConfiguration> GetConfigByPhysNode(
            @CxfWSAuthGrain(type = authType.physnode) @WebParam(name = "physNode") IProxyPhysicalNode physNode);

    /**
     * Gets the list of {@link IProxyConfiguration} object identified by the given information
     * 
     * Returns the list of {@link IProxyConfiguration} identified by the given informations
     * 
     * @param physNodeID ID of the {@link IProxyPhysicalNode} which the wanted {@link IProxyConfiguration} refers
     * @return The list of {@link IProxyConfiguration} objects identified by the given information
     */
    @GET
    @Produces({
            // The deprecated GetConfigByPhysNode above carries no HTTP method or @Path, so it is
            // reachable only over SOAP. It takes a whole IProxyPhysicalNode, whereas this method
            // takes only the ID under the same physnode grain.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetConfigByPhysNodeID/{physNodeID}")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = " Gets the list of IProxyConfiguration object identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the list of objects identified by the given input.",
                  response = IProxyConfiguration.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    List<IProxyConfiguration> GetConfigByPhysNodeID(
            @ApiParam(value = "physNodeID", required = true)
            @WebParam(name = "physNodeID") @PathParam("physNodeID") @CxfWSAuthGrain(type = authType.physnode) int physNodeID);

    /**
     * Gets the list of all {@link IProxyConfiguration} objects in the DB
     * 
     * Returns the list of all {@link IProxyConfiguration} objects in the DB
     * 
     * @return List of all {@link IProxyConfiguration} objects in the DB
     */
    @GET
    @Produces({
            // This is the only method requiring SUPERADMIN, and it has no paging or grain. It
            // returns every configuration row in one response, so the size grows with the whole
            // table.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetAllConfig")
    @CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = " Gets the list of all IProxyConfiguration objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  response = IProxyConfiguration.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    List<IProxyConfiguration> GetAllConfig();

    /**
     * Return all the configurations visible to an user, sorted depending on the order parameter and filtered with #filters.
     * 
     * Returns the list of all {@link IProxyConfiguration} objects visible from the given user
     * 
     * @param userID ID of the user
     * @param appGardenID ID of the AppGarden the user has logged in
     * @param order The {@link APIOrderBy} depending on which the returned configurations are in order
     * @param filters List of {@link APIFilter} used to filter the list of {@link IProxyConfiguration}s
     * @param filtersInAND flag defining how to use passed filter: if true put all of them in AND, otherwise in OR
     * @param startIndex Index of the first {@link IProxyConfiguration} to be returned. It simulates the SQL's LIMIT startIndex
     * @param maxNumReturned Max number of {@link IProxyConfiguration} to be returned. It simulates the SQL's LIMIT maxNumReturned
     * @return List of {@link IProxyConfiguration} objects
     */
    @GET
    @Produces({
            // GetFilteredVisibleConfig pages with startIndex as an offset and maxNumReturned as a
            // limit. For example, startIndex 40 with maxNumReturned 20 returns at most the 41st to
            // 60th matching configuration in the given order.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Consumes({
            // Filters, filtersInAND and paging follow the same binding rules as
            // GetVisibleCmdHistory. A missing filtersInAND therefore means OR.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })        
    @Path(value = "/GetFilteredVisibleConfig")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = "Gets a paginated list of configurations visible to the given user, starting from startIndex, that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the list of configurations identified by the given input.",
                  response = IProxyConfiguration.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    List<IProxyConfiguration> GetFilteredVisibleConfig(
            @ApiParam(value = "ID of the user asking for the configuration list",
                      required = true)
            @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @ApiParam(value = "ID of the app garden which the asked configuration list refer to",
                      required = true)
            @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @ApiParam(value = "The order to be followed <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.",
                      required = false)
            @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
            @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",
                      required = false)
            @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
            @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR",
                      required = false, defaultValue = "true")
            @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
            @ApiParam(value = "Index of the element from which to paginate",
                      required = true)
            @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
            @ApiParam(value = "The max amount of data the client wants to get in a single invocation",
                      required = true)
            @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

    /**
     * Return the number of configurations visible to an user, filtered with #filters.
     * 
     * Returns the number of {@link IProxyConfiguration} objects visible from the given user
     * 
     * @param userID ID of the user
     * @param appGardenID ID of the AppGarden the user has logged in
     * @param filters List of {@link APIFilter} used to filter the list of {@link IProxyConfiguration}s
     * @param filtersInAND flag defining how to use passed filter: if true put all of them in AND, otherwise in OR
     * @return {@code Integer} numbers of visible {@link IProxyConfiguration}s
     */
    @GET
    @Consumes({
            // The count shares its filter parameters with GetFilteredVisibleConfig but has no
            // order or paging. It returns a boxed Integer, matching the declared Swagger response
            // type.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })        
    @Path(value = "/GetFilteredVisibleConfigCount")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = "Gets the number of configurations visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the number of configurations identified by the given input",
                  response = Integer.class)
    Integer GetFilteredVisibleConfigCount(
            @ApiParam(value = "ID of the user asking for the configuration counting",
                      required = true)
            @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @ApiParam(value = "ID of the app garden which the asked configuration list refer to",
                      required = true)
            @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",
                      required = false)
            @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
            @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR",
                      required = false, defaultValue = "true")
            @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);

    /**
     * Gets a list of the maximum maxNumReturned visible {@link IProxyConfiguration} objects in the DB, starting from startIndex. This is
     * a paginated API.
     * 
     * Return certain rows from the table representing the {@link IProxyConfiguration} objects
     * 
     * @param userID ID of the user asking for the {@link IProxyConfiguration} list
     * @param appGardenID ID of the AppGarden the user has logged in
     * @param networkId ID of the network whose {@link IProxyConfiguration} should be retrieved
     * @param startIndex Index of the first {@link IProxyConfiguration} to be returned. It simulates the SQL's LIMIT startIndex
     * @param maxNumReturned Max number of {@link IProxyConfiguration} to be returned. It simulates the SQL's LIMIT maxNumReturned
     * @return List of maximum maxNumReturned visible {@link IProxyConfiguration} objects in the DB, starting from startIndex
     */
    @GET
    @Produces({
            // The user and app garden are path segments carrying the user and appGarden grains.
            // networkId has no grain, so which configurations come back depends on the user and
            // app garden checks alone. For example, .../5/3/7/0/25 asks for the first 25
            // configurations of network 7 that are visible to user 5 in app garden 3.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetVisibleConfigByNetworkPaginated/{userID}/{appGardenID}/{networkId}/{startIndex}/{maxNumReturned}")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = "Gets a list of maxNumReturned visible IProxyConfiguration objects in the DB, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Returns the list of objects identified by the given input",
                  response = IProxyConfiguration.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    List<IProxyConfiguration> GetVisibleConfigByNetworkPaginated(
            @ApiParam(value = "userID", required = true)
            @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @ApiParam(value = "appGardenID", required = true)
            @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @ApiParam(value = "networkId", required = true)
            @WebParam(name = "networkId") @PathParam("networkId") int networkId,
            @ApiParam(value = "startIndex", required = true)
            @WebParam(name = "startIndex") @PathParam("startIndex") int startIndex,
            @ApiParam(value = "maxNumReturned", required = true)
            @WebParam(name = "maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

    /**
     * Returns the number of visible {@link IProxyConfiguration} objects in the DB
     * 
     * Return the dimension of the table representing the {@link IProxyConfiguration} objects
     * 
     * @param userID ID of the user asking the number of {@link IProxyConfiguration}s
     * @param appGardenID ID of the AppGarden the user has logged in
     * @param networkId ID of the network whose {@link IProxyConfiguration} should be retrieved
     * @return Number of visible {@link IProxyConfiguration} objects in the DB
     */
    @GET
    @Path(value = "/GetVisibleConfigByNetworkCount/{userID}/{appGardenID}/{networkId}")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
    @ApiOperation(value = "Gets the number of visible {@link IProxyConfiguration} objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  response = Integer.class)
    Integer GetVisibleConfigByNetworkCount(
            @ApiParam(value = "userID", required = true)
            @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @ApiParam(value = "appGardenID", required = true)
            @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @ApiParam(value = "networkId", required = true)
            @WebParam(name = "networkId") @PathParam("networkId") int networkId);

    // ----------------------------------------- CUSTOM PROPERTIES -------------------------------------------
    /**
     * Retrieves the {@link IProxyCustomProperty} identified by the given ID
     * 
     * Returns the {@link IProxyCustomProperty} identified by the given ID
     * 
     * @param id Unique ID of the {@link IProxyCustomProperty} object
     * @return The {@link IProxyCustomProperty} object identified by the given ID
     */
    @GET
    @Produces({
            // The custom property ID is a long and has no grain annotation, so access is limited
            // only by the USER level.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetPropertyByPK/{id}")
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @ApiOperation(value = "Retrieves the custom property identified by the given ID. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Retrieves the custom property identified by the given ID.",
                  response = IProxyCustomProperty.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    IProxyCustomProperty GetPropertyByPK(
            @ApiParam(value = "ID of the custom property", required = true)
            @WebParam(name = "id") @PathParam("id") long id);

    /**
     * @deprecated see {@link #GetPropertyByName(int, String)}
     * 
     * Gets the IProxyCustomProperty object uniquely identified by the given information.
     * 
     * @param creatorUser ID of the creator user
     * @param name Name of the wanted custom property
     * @return {@link IProxyCustomProperty} the IProxyCustomProperty object uniquely identified by the given information
     */
    @Deprecated
    @GET
    @Produces({
            // The deprecated lookup has no @ApiOperation or @WSAPICategory, so it does not appear
            // in the Swagger listing but is still served at its path. The creatorUser argument is
            // checked with the user grain.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetPropertyByCreatorAndName/{creatorUser}/{name}")
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)    
    IProxyCustomProperty GetPropertyByCreatorAndName(
            @WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
            @WebParam(name = "name") @PathParam("name") String name); 

    /**
     * Retrieves the IProxyCustomProperty identified by the given input
     * 
     * Returns the IProxyCustomProperty identified by the given input
     * 
     * @param appGardenID ID of the AppGarden the specified the property belongs to
     * @param name Name of the wanted custom property
     * @return {@link IProxyCustomProperty} The IProxyCustomProperty identified by the given input
     */
    @GET
    @Produces({
            // Unlike the other appGardenID parameters, this one carries no appGarden grain, so
            // only the USER level applies. The name is a path segment, so a name containing "/"
            // cannot be matched and must be URL-encoded by the caller.
            MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON
    })
    @Path(value = "/GetPropertyByName/{appGardenID}/{name}")
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
    @ApiOperation(value = "Retrieves the custom property identified by the given input. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
                  notes = "Retrieves the custom property identified by the given input.",
                  response = IProxyCustomProperty.class,
                  produces = "application/xml,application/json",
                  consumes = "application/json")
    IProxyCustomProperty GetPropertyByName(
            @ApiParam(value = "ID of the AppGarden the specified property belongs to", required = true)
            @WebParam(name = "appGardenID") @PathParam("appGardenID") int appGardenID,
            @ApiParam(value = "name of the custom property to be retrieved", required = true)
            @WebParam(name = "name") @PathParam("name") String name); 

	/** 
	 * Gets the list of values of a custom property (i.e., a "custom attribute") related to a specified object, created by the specified user.
	 * 
	 * @param creatorUser the Plat-One identifier ({@link IProxyUser#getId() getId()}) of the creator of the custom property.
	 * @param propName the name of the custom property.
	 * @param pojoID the Plat-One identifier of the object related to the custom property.
	 * @param classType an identifier of the type of object related to the custom property (see the definition of {@link ProxyObjType} for a list of 
	 * 		  possible values).
	 * @return the list of values of the custom property.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ "application/xml", "application/json" })
	@Path("/GetPropertyValues")
	List<IProxyCustomPropertyValue> GetPropertyValues(
			@WebParam(name = "creatorUser") @QueryParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "name") @QueryParam("name") String propName,
			@WebParam(name = "target") @QueryParam("target") long pojoID,
			@WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType classType);

	/**
	 * Gets the list of all custom property values created by all the users of the given appGarden, which  target is visible to the given user, 
	 * ordered by the specified field and with values range defined by the specified startIndex and maxNumReturned.
	 * 
	 * @param userID an integer identifying the user looking for the property value.
	 * 
	 * @param appGardenID an integer identifying the AppGarden the user belongs to
	 * 
	 * @param target the Plat-One object the custom property values refers to (see targetType)
	 * 
	 * @param targetType the type of the entity the custom property refers to (see the definition of {@link ProxyObjType} for a list of 
	 * 		  possible values).
	 * 
	 * @param order the criteria the returned list is order by (see {@link APIOrderBy} JavaDoc for more details)
	 * 
	 * @param filters the criteria the returned list is filtered by (see {@link APIFilter} JavaDoc for more details)
	 * 
	 * @param filtersInAND true if the list of given filters have to be performed in AND each other; false otherwise
	 * 
	 * @param startIndex the index of the element from which to paginate
	 * 
	 * @param maxNumReturned the max amount of data returned by a single invocation (max number of elements returned is 100)
	 * 
	 * @return a list of {@link IProxyCustomPropertyValue} objects, possibly filtered and ordered for Plat-One entity.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisiblePropertiesValues")
	@ApiOperation(value = "Gets a paginated list of all custom property values created by all the users of the given appGarden, which target (e.g., the Plat-One entity the custom property refers to)"
			+ " is visible to the given user, "
			+ " satisfying the specified filters and ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the list of custom property values identified by the given input.",
	response = com.sap.iotservices.ws.proxy.IProxyCustomPropertyValue.class,
	produces = "application/xml,application/json",
	consumes = "application/json")
	List<IProxyCustomPropertyValue> GetVisiblePropertiesValues(
			@ApiParam(value = "ID of the user asking for the custom property list", required = true) @WebParam(name = "userID")		@QueryParam("userID") 	int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) @WebParam(name = "appGardenID")			@QueryParam("appGardenID") 	@CxfWSAuthGrain(type = authType.appGarden) 								int appGardenID, 
			@ApiParam(value = "ID of the Plat-One entity the custom property refers to (e.g., device ID)", required = true) @WebParam(name = "target") 				@QueryParam("target") 				@CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target, 
			@ApiParam(value = "the type of the Plat-One entity the custom property refers to (e.g., ProxyObjType.physNode for device)", required = true) @WebParam(name = "targetType") 			@QueryParam("targetType") 			ProxyObjType targetType,
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order")	@QueryParam("order") 	APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters")	@QueryParam("filters") 	List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") 	@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name = "startIndex") 			@QueryParam("startIndex") 	int startIndex, 
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name = "maxNumReturned") 			@QueryParam("maxNumReturned") 	int maxNumReturned);

	/**
	 * Gets the number of all the custom property values created by all the users of the given appGarden, which  target is visible to the given user, 
	 * satisfying the specified filters.
	 * 
	 * @param userID an integer identifying the user looking for the property value.
	 * 
	 * @param appGardenID an integer identifying the AppGarden the user belongs to
	 * 
	 * @param target the Plat-One object the custom property values refers to (see targetType)
	 * 
	 * @param targetType the type of the entity the custom property refers to (see the definition of {@link ProxyObjType} for a list of 
	 * 		  possible values).	 
	 * 
	 * @param filters the criteria the returned list is filtered by (see {@link APIFilter} JavaDoc for more details)
	 * 
	 * @param filtersInAND true if the list of given filters have to be performed in AND each other; false otherwise
	 * 
	 * @return the number of properties values satisfying the given filters.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisiblePropertiesValuesCount")
	@ApiOperation(value = "Gets the number of all the custom property values created by all the users of the given appGarden, which target (e.g., the Plat-One entity the custom property refers to)"
	+ " is visible to the given user, "
	+ " satisfying the specified filters<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the number of custom property values identified by the given input.",
	response = int.class)
	int GetVisiblePropertiesValuesCount(
			@ApiParam(value = "ID of the user asking for the custom property value number", required = true) 	@WebParam(name = "userID")		@QueryParam("userID") 	int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) 						@WebParam(name = "appGardenID")		@QueryParam("appGardenID") 	@CxfWSAuthGrain(type = authType.appGarden) 								int appGardenID, 
			@ApiParam(value = "ID of the Plat-One entity the custom property refers to (e.g., device ID)", required = true) @WebParam(name = "target") 				@QueryParam("target") 				@CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long target, 
			@ApiParam(value = "the type of the Plat-One entity the custom property refers to (e.g., ProxyObjType.physNode for device)", required = true) @WebParam(name = "targetType") 			@QueryParam("targetType") 			ProxyObjType targetType,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters")		@QueryParam("filters") 	List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") 	@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND
			);

	/**
	 * Retrieves the list of names of the custom properties created by the given user.
	 * 
	 * @param creatorUser the Plat-One identifier ({@link IProxyUser#getId() getId()}) of the custom properties creator; a negative value can be passed to retrieve the names of all the custom properties of the current AppGarden.
	 * @return the list of custom property names; an empty list if an error occurred
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetPropertiesNames/{creatorUser}")
	@ApiOperation(value = "Retrieves the list of names of the custom properties created by the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the list of names; an empty list if an error occurred",
	response = java.lang.String.class,
	produces = "application/json")
	String[] GetPropertiesNames(
			@ApiParam(value = "ID of the user that created and owns the custom property; put a negative value if you want all properties names for"
					+ " the current appGarden", required = true) @WebParam(name = "creatorUser") @PathParam("creatorUser") int creatorUser);

	/**
	 * Gets the list of all custom property created by all the users of the given appGarden, which  target is visible to the given user, 
	 * ordered by the specified field and with values range defined by the specified startIndex and maxNumReturned.
	 * 
	 * @param userID an integer identifying the user looking for the property.
	 * 
	 * @param appGardenID an integer identifying the AppGarden the user belongs to
	 * 
	 * @param order the criteria the returned list is order by (see {@link APIOrderBy} JavaDoc for more details)
	 * 
	 * @param filters the criteria the returned list is filtered by (see {@link APIFilter} JavaDoc for more details)
	 * 
	 * @param filtersInAND true if the list of given filters have to be performed in AND each other; false otherwise
	 * 
	 * @param startIndex the index of the element from which to paginate
	 * 
	 * @param maxNumReturned the max amount of data returned by a single invocation (max number of elements returned is 100)
	 * 
	 * @return a list of {@link IProxyCustomProperty} objects, possibly filtered and ordered for Plat-One entity.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisibleProperties")
	@ApiOperation(value = "Gets a paginated list of all custom property created by all the users of the given appGarden, which target (e.g., the Plat-One entity the custom property refers to)"
			+ " is visible to the given user, "
			+ " satisfying the specified filters and ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the list of custom property identified by the given input.",
	response = com.sap.iotservices.ws.proxy.IProxyCustomProperty.class,
	produces = "application/xml,application/json",
	consumes = "application/json")
	List<IProxyCustomProperty> GetVisibleProperties(
			@ApiParam(value = "ID of the user asking for the custom property list", required = true) @WebParam(name = "userID")		@QueryParam("userID") 	int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) @WebParam(name = "appGardenID") 			@QueryParam("appGardenID") 	@CxfWSAuthGrain(type = authType.appGarden) 													int appGardenID, 
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order")	@QueryParam("order") 	APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters")		@QueryParam("filters") 	List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") 	@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name = "startIndex") 			@QueryParam("startIndex") 	int startIndex, 
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name = "maxNumReturned") 			@QueryParam("maxNumReturned") 	int maxNumReturned);

	/**
	 * Gets the number of all the custom property created by all the users of the given appGarden, which  target is visible to the given user, 
	 * satisfying the specified filters.
	 * 
	 * @param userID an integer identifying the user looking for the property.
	 * 
	 * @param appGardenID an integer identifying the AppGarden the user belongs to
	 * 
	 * @param filters the criteria the returned list is filtered by (see {@link APIFilter} JavaDoc for more details)
	 * 
	 * @param filtersInAND true if the list of given filters have to be performed in AND each other; false otherwise
	 * 
	 * @return the number of properties satisfying the given filters.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisiblePropertiesCount")
	@ApiOperation(value = "Gets the number of all the custom property created by all the users of the given appGarden, which target (e.g., the Plat-One entity the custom property refers to)"
	+ " is visible to the given user, "
	+ " satisfying the specified filters<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the number of custom property identified by the given input.",
	response = int.class)
	int GetVisiblePropertiesCount(
			@ApiParam(value = "ID of the user asking for the custom property number", required = true) 	@WebParam(name = "userID")		@QueryParam("userID") 	int userID, 
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) 						@WebParam(name = "appGardenID") 	@QueryParam("appGardenID") 	@CxfWSAuthGrain(type = authType.appGarden) 													int appGardenID, 
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") 		@QueryParam("filters") 	List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") 	@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") 	boolean filtersInAND
			);

	/**
	 * Retrieves the properties related to a target through the given relation.
	 * 
	 * @param creatorUser the Plat-One identifier of the user that created the properties
	 * @param relationName the name of the relation
	 * @return the list of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetPropertiesRelatedToTarget/{creatorUser}")
	@Deprecated
	List<CPTarget> GetPropertiesRelatedToTarget(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "relationName") @QueryParam("relationName") String relationName);

	/**
	 * Retrieves the targets related to a property through the given relation.
	 * 
	 * @param creatorUser the Plat-One identifier of the user that created the properties
	 * @param relationName the name of the relation
	 * @return the list of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTargetsRelatedToProperty/{creatorUser}")
	@Deprecated
	List<CPTarget> GetTargetsRelatedToProperty(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "relationName") @QueryParam("relationName") String relationName);

	/**
	 * Retrieves the objects that are specified as target of the given property.
	 * 
	 * @param creatorUser is the unique Plat-One identifier ({@link IProxyUser#getId() getId()}) of user that
	 * created the property.
	 * 
	 * @param propName is the name of the property we are looking for
	 * 
	 * @return the list of targets; an empty list if an error occurred
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTargetsWithProperty/{creatorUser}")
    @ApiOperation(value = "Retrieves the objects that are specified as target of the given property. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
    	notes = "the list of values; an empty list if an error occurred",
    	response = CPTarget.class,
    	produces = "application/xml,application/json",
    	consumes = "application/json")
    List<CPTarget> GetTargetsWithProperty(
			@ApiParam(value = "creatorUser", required = true) @WebParam(name = "creatorUser") @PathParam("creatorUser")    @CxfWSAuthGrain(type = authType.user) int creatorUser,
    		@ApiParam(value = "propName", required = true) 	@WebParam(name = "propName")    @QueryParam("propName")			String propName);

	/**
	 * Retrieves the targets whose given property has one of the given values.
	 * 
	 * @param creatorUser the Plat-One identifier of the user that created the property
	 * @param propName the name of the property
	 * @param propValues the values to look for
	 * @param valueType the type of the values
	 * @return the list of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTargetsWithPropertyValues/{creatorUser}/{valueType}")
	@Deprecated
	List<CPTarget> GetTargetsWithPropertyValues(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propName") @QueryParam("propName") String propName,
			@WebParam(name = "propValues") @QueryParam("propValues") List<String> propValues,
			@WebParam(name = "valueType") @PathParam("valueType") ProxyObjType valueType);

	/**
	 * Retrieves the targets reached from the given value through the given chain of relations.
	 * 
	 * @param creatorUser the Plat-One identifier of the user that created the properties
	 * @param propValue the starting value
	 * @param valueType the type of the value
	 * @param relations the names of the relations to follow
	 * @return the list of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTargetsWithPropertyChain/{creatorUser}/{valueType}")
	@Deprecated
	List<CPTarget> GetTargetsWithPropertyChain(
			@WebParam(name = "creatorUser") @PathParam("creatorUser") @CxfWSAuthGrain(type = authType.user) int creatorUser,
			@WebParam(name = "propValue") @QueryParam("propValue") String propValue,
			@WebParam(name = "valueType") @PathParam("valueType") ProxyObjType valueType,
			@WebParam(name = "relations") @QueryParam("relations") List<String> relations);

	/**
	 * Retrieves the number of targets currently assigned by a certain {@link IProxyCustomProperty}.
	 * 
	 * @param appGardenID the AppGarden the property belongs to
	 * @param propertyName the name of the property
	 * @return the number of targets
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Path("/GetAllPropertyTargetsCount/{appGardenID}/{propertyName}")
	@ApiOperation(value = "Retrieves the number of targets currently assigned by a certain IProxyCustomProperty. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "the number of targets",
	response = Integer.class)
	int GetAllPropertyTargetsCount(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") int appGardenID,
			@ApiParam(value = "propertyName", required = true) @WebParam(name = "propertyName") @PathParam("propertyName") String propertyName);

	/**
	 * Gets a paginated list of the visible {@link CustomAugmentedObj} objects of the given entity type, filtered and ordered as requested.
	 * 
	 * @param userID the user asking for the list
	 * @param appGardenID the AppGarden the user belongs to
	 * @param clusterIDs the clusters that contain the required objects; may be empty or null
	 * @param type the type of the Plat-One entity the objects refer to
	 * @param order the criteria the returned list is order by
	 * @param filters the criteria the returned list is filtered by
	 * @param filtersInAND true if the given filters have to be performed in AND each other
	 * @param startIndex the index of the element from which to paginate
	 * @param maxNumReturned the max amount of data returned by a single invocation
	 * @return the list of custom augmented objects
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredCustomAugmentedObj")
	@ApiOperation(value = "Gets a list of maxNumReturned visible CustomAugmentedObj objects in Plat-One for selected Plat-One entity, starting from startIndex (paginated API).<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the list of CustomAugmentedObj objects identified by the given input Results can be filtered through  filters field in the form: { \"filterName\": \"custom_prop_name\", \"filterValues\": [ \"1*3\" ], \"booleanOrNumericField\": false } where custom_prop_name is the name of a particular custom property one wants to filter and filterValues represents its correspondent value. Note that this value may contain the * jolly character.",
	response = CustomAugmentedObj.class,
	produces = "application/xml,application/json",
	consumes = "application/json")
	List<CustomAugmentedObj> GetFilteredCustomAugmentedObj(
			@ApiParam(value = "ID of the user asking for the custom augmented object list", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "IDs of the clusters that contain the required objects (leave empty or set to null if not necessary)", required = false) @WebParam(name = "clusterIDs") @QueryParam("clusterIDs") @CxfWSAuthGrain(type = authType.cluster) List<Integer> clusterIDs,
			@ApiParam(value = "the type of the Plat-One entity the custom augmented object refers to (e.g., ProxyObjType.physNode for device)", required = true) @WebParam(name = "type") @QueryParam("type") ProxyObjType type,
			@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * Gets the number of visible {@link CustomAugmentedObj} objects of the given entity type satisfying the given filters.
	 * 
	 * @param userID the user asking for the number
	 * @param appGardenID the AppGarden the user belongs to
	 * @param clusterIDs the clusters that contain the required objects; may be empty or null
	 * @param type the type of the Plat-One entity the objects refer to
	 * @param filters the criteria the objects are filtered by
	 * @param filtersInAND true if the given filters have to be performed in AND each other
	 * @return the number of custom augmented objects
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Consumes(	{ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredCustomAugmentedObjCount")
	@ApiOperation(value = "Gets the number of visible CustomAugmentedObj objects in Plat-One for selected Plat-One entity. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	notes = "Returns the number of objects identified by the given input Results can be filtered through  filters field in the form: { \"filterName\": \"custom_prop_name\", \"filterValues\": [ \"1*3\" ], \"booleanOrNumericField\": false } where custom_prop_name is the name of a particular custom property one wants to filter and filterValues represents its correspondent value. Note that this value may contain the * jolly character.",
	response = Integer.class)
	int GetFilteredCustomAugmentedObjCount(
			@ApiParam(value = "ID of the user asking for the custom augmented object numeber", required = true) @WebParam(name = "userID") @QueryParam("userID") int userID,
			@ApiParam(value = "ID of the AppGarden the user belongs to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "IDs of the clusters that contain the required objects (leave empty or set to null if not necessary)", required = false) @WebParam(name = "clusterIDs") @QueryParam("clusterIDs") @CxfWSAuthGrain(type = authType.cluster) List<Integer> clusterIDs,
			@ApiParam(value = "the type of the Plat-One entity the custom augmented object refers to (e.g., ProxyObjType.physNode for device)", required = true) @WebParam(name = "type") @QueryParam("type") ProxyObjType type,
			@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);

	/**
	 * Deprecated and marked USER, while most reads in this interface accept GUEST. The userID,
	 * appGardenID and clusterIDs grains are all checked, and clusterIDs is a repeated query
	 * parameter. It declares no Produces of its own, so the interface-level JSON applies to the
	 * returned count.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredCustomAugmentedObjCountTargets")
	@Deprecated
	public int GetFilteredCustomAugmentedObjCountTargets(
			@WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@WebParam(name = "clusterIDs") @QueryParam("clusterIDs") @CxfWSAuthGrain(type = authType.cluster) List<Integer> clusterIDs,
			@WebParam(name = "type") @QueryParam("type") ProxyObjType type,
			@WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);

	/**
	 * The targetId grain is authorized against the kind of object named by targetType (depArgName
	 * = "targetType"). That means targetType must keep this exact parameter name for the check to
	 * find it. Renaming one without the other breaks authorization for this call.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.semantic)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetExtendedObject")
	@ApiOperation(value = "Retrieve an object with all his custom properties from database. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", response = ClientProxyExtendedObject.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON)
	public IProxyExtendedObject getExtendedObject(
			@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "targetType", required = true) @WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType,
			@ApiParam(value = "targetId", required = true) @WebParam(name = "targetId") @QueryParam("targetId") @CxfWSAuthGrain(type = authType.customPropTarget, depArgName = "targetType") long targetId);

	// *** Methods involved in the event handling
	/**
	 * Retrieves the event given its identifier.
	 *
	 * @param eventID the ID of the wanted event
	 * @return an event object the requesting user can see
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.events)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetEventByPK/{eventID}")
	@ApiOperation(value = "Retrieves the event given its identifier. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Return the corresponding event, null if not found", response = IProxyEvent.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public IProxyEvent GetEventByPK(
			@ApiParam(value = "ID of the event", required = true) @WebParam(name = "eventID") @PathParam("eventID") int eventID);

	/**
	 * Gets a list of events visible to the specified user in the app garden ordered following the user's wishes.
	 *
	 * @param userID the ID of the requesting user
	 * @param appGardenID the ID of the requested app garden
	 * @param order how to order the list of events
	 * @param filters the list of filters to be applied
	 * @param filtersInAND specifies whether filters should be applied using an OR or AND open predicate
	 * @param startIndex the starting index to be considered for pagination
	 * @param maxNumReturned the maximum number of events to show in a single list (pagination)
	 * @return a paginated list of events the requesting user can see
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.events)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredVisibleEvents")
	@ApiOperation(value = "Gets a paginated list of events visible to the given user, that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of events identified by the given input, an empty list if not found", response = IProxyEvent.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyEvent> GetFilteredVisibleEvents(
			@ApiParam(value = "ID of the user asking for the event list", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@ApiParam(value = "ID of the app garden which the asked event list refers to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "The order to be followed <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
			@ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "Index of the element from which to paginate", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
			@ApiParam(value = "The max amount of data you want to get in a single invocation", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * Gets the number of events visible to the specified user in the app garden satisfying the given filters.
	 *
	 * @param userID the ID of the requesting user
	 * @param appGardenID the ID of the requested app garden
	 * @param filters the list of filters to be applied
	 * @param filtersInAND specifies whether filters should be applied using an OR or AND open predicate
	 * @return the number of events the requesting user can see
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.events)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredVisibleEventsCount")
	@ApiOperation(value = "Retrieves the number of events visible to the given user, satisfying the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of events identified by the given input", response = Integer.class)
	public int GetFilteredVisibleEventsCount(
			@ApiParam(value = "ID of the user asking for the event count", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@ApiParam(value = "ID of the app garden which the asked event count refers to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);
	// ***

	// *** Methods involved in the link handling
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetLinkByParent/{parentId}")
	@ApiOperation(value = "Gets the number of IProxyLink objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyLink.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyLink> GetLinkByParent(
			@ApiParam(value = "parentId", required = true) @WebParam(name = "parentId") @PathParam("parentId") @CxfWSAuthGrain(type = authType.physnode) int parentId);

	/**
	 * The childId is checked as a physical node grain, the same as parentId in GetLinkByParent. So
	 * a caller must be allowed to see that physical node, whichever end of the link it is.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetLinkByChild/{childId}")
	@ApiOperation(value = "Gets the list of IProxyLink objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyLink.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyLink> GetLinkByChild(
			@ApiParam(value = "childId", required = true) @WebParam(name = "childId") @PathParam("childId") @CxfWSAuthGrain(type = authType.physnode) int childId);

	/**
	 * The only SUPERADMIN call here. It returns every link with no user or app garden scope, which
	 * is why it takes no parameters to check. GetVisibleTopology is the scoped variant for
	 * ordinary callers.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetTopology")
	@ApiOperation(value = "Gets the list of all IProxyLink objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", response = IProxyLink.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyLink> GetTopology();

	/**
	 * Both IDs come from the path and are checked grains. The result is limited to links visible
	 * to that user in that app garden.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisibleTopology/{userID}/{appGardenID}")
	@ApiOperation(value = "Gets the list of all visible IProxyLink objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyLink.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyLink> GetVisibleTopology(
			@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

    /**
     * Deprecated and carries no JAX-RS method or path annotations, so it is reachable only through
     * the SOAP binding, not over REST. GetVisibleTopologyByNetPaginated and
     * GetVisibleTopologyByNetCount are its REST counterparts. The SuppressWarnings annotation on
     * it has no effect on callers, who still get deprecation warnings.
     */
    @SuppressWarnings("deprecation")	//	This annotation disables possible warnings from Deprecated methods calls
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @Deprecated
	public List<IProxyLink> GetVisibleTopologyByNet(
			@WebParam(name = "userID") @CxfWSAuthGrain(type = authType.user) int userID, 
			@WebParam(name = "appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
			@WebParam(name = "networkId") int networkId);

	/**
	 * Every argument is a path segment, so all five are required and order matters in the URL.
	 * networkId has no CxfWSAuthGrain, so only userID and appGardenID are checked. The network
	 * filter works inside what that pair may see. Use GetVisibleTopologyByNetCount with the same
	 * first three values to size the pages. For example, a count of 45 with maxNumReturned 20
	 * needs start indexes 0, 20 and 40.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisibleTopologyByNetPaginated/{userID}/{appGardenID}/{networkId}/{startIndex}/{maxNumReturned}")
	@ApiOperation(value = "Gets a list of maxNumReturned visible IProxyLink objects in the DB given networkId, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyLink.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyLink> GetVisibleTopologyByNetPaginated(
			@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "networkId", required = true) @WebParam(name = "networkId") @PathParam("networkId") int networkId, 
			@ApiParam(value = "startIndex", required = true) @WebParam(name = "startIndex") @PathParam("startIndex") int startIndex, 
			@ApiParam(value = "maxNumReturned", required = true) @WebParam(name = "maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

	/**
	 * Returns a boxed Integer, unlike the other count methods, which return a primitive int. It
	 * declares no Produces, so the interface-level JSON type applies. Its networkId is likewise
	 * unchecked by a grain.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Path("/GetVisibleTopologyByNetCount/{userID}/{appGardenID}/{networkId}")
	@ApiOperation(value = "Gets the number of the visible IProxyLink objects in the DB, satisfying specified filters, given networkId. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of objects identified by the given input", response = Integer.class)
	public Integer GetVisibleTopologyByNetCount(
			@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
			@ApiParam(value = "networkId", required = true) @WebParam(name = "networkId") @PathParam("networkId") int networkId);
	// ***

	// *** Methods involved in the logical node handling
	/**
	 * Gets the logical node identified by the given ID.
	 * 
	 * @param logicalNodeId the ID of the wanted logical node
	 * @return the logical node identified by the given input, null if not found
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetLogicalNodeByPK/{logicalNodeId}")
	@ApiOperation(value = "Gets the logical node identified by the given ID. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the logical node identified by the given input, null if not found", response = IProxyLogicalNode.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public IProxyLogicalNode GetLogicalNodeByPK(
			@ApiParam(value = "ID of the wanted logical node", required = true) @WebParam(name = "logicalNodeId") @PathParam("logicalNodeId") @CxfWSAuthGrain(type = authType.lognode) int logicalNodeId);

	/**
	 * Gets the logical nodes identified by the given IDs.
	 * 
	 * @param logicalNodeIDs the IDs of the wanted logical node
	 * @return the logical nodes identified by the given input, null if not found
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetLogicalNodesByIdentifierList")
	@ApiOperation(value = "Gets the logical nodes identified by the given IDs. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of logical nodes identified by the given input, null if not found", response = IProxyLogicalNode.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyLogicalNode> GetLogicalNodesByIdentifierList(
			@ApiParam(value = "List of IDs of the wanted logical nodes", required = true) @WebParam(name = "logicalNodeIDs") @QueryParam("logicalNodeIDs") @CxfWSAuthGrain(type = authType.lognode) List<Integer> logicalNodeIDs);

	/**
	 * The netId grain sets isPK = false, unlike every other grain in this interface. The network
	 * ID is therefore checked as a plain attribute rather than as the key of the target, while mac
	 * and tsap are checked as physical and logical node grains. All three values are strings or
	 * ints read from the query, and none is validated here.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getLogicalNodeByPhysAndTSAP")
	@ApiOperation(value = "Gets the logical nodes identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the logical node identified by the given input, null if not found", response = IProxyLogicalNode.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public IProxyLogicalNode getLogicalNodeByPhysAndTSAP(
			@ApiParam(value = "ID of the network which the logical node belongs to", required = true) @WebParam(name = "netId") @QueryParam("netId") @CxfWSAuthGrain(isPK = false, type = authType.net) int netId, 
			@ApiParam(value = "Network address of the physical node which the logical node belongs to ", required = true) @WebParam(name = "mac") @QueryParam("mac") @CxfWSAuthGrain(type = authType.physnode) String mac, 
			@ApiParam(value = "Logical address of the logical node", required = true) @WebParam(name = "TSAP") @QueryParam("TSAP") @CxfWSAuthGrain(type = authType.lognode) String tsap);

	/**
	 * The logical node ID is checked as a lognode grain. No Produces is declared, so the Date is
	 * serialized as the interface-level JSON.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Path("/GetLastFrameTime/{logNodeID}")
	@ApiOperation(value = "Gets the time when this logical node sent its last data. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the time when this logical node sent its last data", response = Date.class)
	public Date GetLastFrameTime(
			@ApiParam(value = "logNodeID", required = true) @WebParam(name = "logNodeID") @PathParam("logNodeID") @CxfWSAuthGrain(type = authType.lognode) int logNodeID);

	/**
	 * networkId carries no grain, so visibility depends only on the userID and appGardenID checks.
	 * A list is returned even though the operation describes a single object.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetLogicalNodeNodeByNetwork/{userID}/{appGardenID}/{networkId}")
	@ApiOperation(value = "Gets the IProxyLogicalNode object associated to the given network. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", response = IProxyLogicalNode.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyLogicalNode> GetLogicalNodeNodeByNetwork(
			@ApiParam(value = "ID of the user which the asked list refer to", required = true) @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
			@ApiParam(value = "ID of the app garden which the asked list refer to", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "ID of the network which the logical nodes belongs to", required = true) @WebParam(name = "networkId") @PathParam("networkId") int networkId);

	/**
	 * Gets the list of logical nodes objects identified by the given physical node id.
	 * 
	 * @param physNodeID the ID of the physical node which the logical nodes belongs to
	 * @return the list of logical nodes identified by the given input, an empty list if not found
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetLogicalNodeByPhysNodeIDNoProps/{physNodeID}")
	@ApiOperation(value = " Gets the list of logical nodes objects identified by the given physical node id. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of logical nodes identified by the given input, an empty list if not found", response = IProxyLogicalNode.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyLogicalNode> GetLogicalNodeByPhysNodeIDNoProps(
			@ApiParam(value = "ID of the physical node which the logical nodes belongs to", required = true) @WebParam(name = "physNodeID") @PathParam("physNodeID") @CxfWSAuthGrain(type = authType.physnode) int physNodeID);
	// ***

	/**
	 * Gets the list of logical nodes objects identified by the given physical node id. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param physNodeID	(IN) The id of the physical node which the logical nodes belongs to
	 * @param celoremOnly	(IN) A boolean flag that restricts the retrieved devices
	 * @return	The list of logical nodes identified by the given input, an empty list if not found
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetLogicalNodeByPhysNodeID/{physNodeID}")
	@ApiOperation(value = " Gets the list of logical nodes objects identified by the given"
						+ " physical node id. "
			 			+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			response=IProxyLogicalNode.class, notes="Returns the list of logical nodes identified by the given input, an empty list if not found",
			produces = "application/xml,application/json", consumes="application/json")
	public List<IProxyLogicalNode> GetLogicalNodeByPhysNodeID(
									@ApiParam(value="ID of the physical node which the logical nodes belongs to", required=true)
									@WebParam(name="physNodeID") @PathParam("physNodeID") @CxfWSAuthGrain(type = authType.physnode) int physNodeID,
									boolean celoremOnly )
			 										;

	
	/**
	 * Gets the logical nodes visible to the given user. Deprecated.
	 * @param userID	(IN)	The ID of the user asking for the list
	 * @param appGardenID	(IN)	The ID of the app garden which the asked list refer to
	 * @return	The list of visible logical nodes
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@Deprecated
	public List<IProxyLogicalNode> GetVisibleLogicalNodes(@WebParam(name="userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@WebParam(name="appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID );

	/**
	 * Returns a paginated list of logical nodes visible to the given user, starting from startIndex, that satisfy the specified filters, ordered by the specified field. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param userID	(IN)	The ID of the user asking for the list
	 * @param appGardenID	(IN)	The ID of the app garden which the asked list refer to
	 * @param order		(IN)	An instance of <code>APIOrderBy</code> object <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIOrderBy.html')">See JavaDoc</a>.
	 * @param filters	(IN)	The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND	(IN)	A flag that specifies how to use the filters: true to put in AND, false in OR
	 * @param startIndex	(IN)	Index of the element from which to paginate
	 * @param maxNumReturned	(IN)	The max amount of data you want to get in a single invocation
	 * @return			The list of logical nodes identified by the given input, an empty list if not found
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredVisibleLogicalNodes")
	@ApiOperation(value = "Gets a paginated list of logical nodes visible to the given user, starting from startIndex, that"
						+ " satisfy the specified filters, ordered by the specified field. "
						+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=IProxyLogicalNode.class, notes="Returns the list of logical nodes identified by the given input, an empty list if not found",
	produces = "application/xml,application/json", consumes="application/json")
	public List<IProxyLogicalNode> GetFilteredVisibleLogicalNodes(  @ApiParam(
																				value="ID of the user asking for the list",
																				required=true)
																		@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
																   @ApiParam(
																   				value="ID of the app garden which the asked list refer to",
																   				required=true)
																   		@WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
																   @ApiParam(
																   				value = "The order to be followed "
																   							+ "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.",
																   				required=false)
																   		@WebParam(name="order") @QueryParam("order") APIOrderBy order,
																   @ApiParam(
																			value = "The list of filters to be applied "
																							+ "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",
																			required=false)
																   		@WebParam(name="filters") @QueryParam("filters") List<APIFilter> filters,
																   @ApiParam(
																   			value = "A flag that specifies how to use the filters: true to put in AND, false in OR",
																   			required=false,
																   			defaultValue="true")
																   		@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
																   @ApiParam(
																   			value="Index of the element from which to paginate",
																   			required=true)
																	@WebParam(name="startIndex") @QueryParam("startIndex") int startIndex,
																   @ApiParam(
																	   			value="The max amount of data you want to get in a single invocation",
																	   			required=true)
																	@WebParam(name="maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * Returns the number of logical nodes visible to the given user, satisfying the specified filters. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param userID	(IN)	The ID of the user asking for the count
	 * @param appGardenID	(IN)	The ID of the app garden wich the asked operation refer to
	 * @param filters	(IN)	The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND	(IN)	A flag that specifies how to use the filters: true to put in AND, false in OR
	 * @return			The number of logical nodes identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredVisibleLogicalNodesCount")
	@ApiOperation(value = "Gets the number of logical nodes visible to the given user, satisfying the specified filters. "
						+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=Integer.class, notes="Returns the number of logical nodes identified by the given input")
	public Integer GetFilteredVisibleLogicalNodesCount(  @ApiParam(
																				value="ID of the user asking for the count",
																				required=true)
																		@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
																   @ApiParam(
																   				value="ID of the app garden wich the asked operation refer to",
																   				required=true)
																   		@WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
																   @ApiParam(
																			value = "The list of filters to be applied "
																							+ "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",
																			required=false)
																   		@WebParam(name="filters") @QueryParam("filters") List<APIFilter> filters,
																   @ApiParam(
																   			value = "A flag that specifies how to use the filters: true to put in AND, false in OR",
																   			required=false,
																   			defaultValue="true")
																   		@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);
	/**
	 * Gets the list of all logical nodes in the DB. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @return	The list of all logical nodes
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetAllLogicalNode")
	@ApiOperation(value = "Gets the list of all logical nodes in the DB. "
						 + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			response=IProxyLogicalNode.class, notes="This API can take a long time as a result of the large number of records to return",
			produces = "application/xml,application/json", consumes="application/json")
	public List<IProxyLogicalNode> GetAllLogicalNode();

	/**
	 * Gets the list of all IProxyMaintenanceTask objects in the DB perfomed by the given user on the given node. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param nodeID	(IN)	ID of the node
	 * @param userID	(IN)	ID of the user
	 * @param appGardenID	(IN)	ID of the app garden
	 * @return	The list of maintenance tasks identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAllMaintenanceTasksForNodeAndUser/{nodeID}/{userID}/{appGardenID}")
	@ApiOperation(value = "Gets the list of all IProxyMaintenanceTask objects in the DB perfomed by the given user on the given node. "
						  + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=IProxyMaintenanceTask.class, notes="Returns the list of objects identified by the given input",
	produces = "application/xml,application/json", consumes = "application/json")
	public List<IProxyMaintenanceTask> getAllMaintenanceTasksForNodeAndUser(@ApiParam(value="nodeID", required = true) 
															@WebParam(name="nodeID") @PathParam("nodeID") @CxfWSAuthGrain(type = authType.physnode) int nodeID,
														@ApiParam(value="userID", required = true) 
														@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
														@ApiParam(value="appGardenID", required = true) 
														@WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID );
	
	/**
	 * Gets the list of all IProxyMaintenanceTask objects related to battery changes in the DB perfomed by the given user on the given node. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param nodeID	(IN)	ID of the node
	 * @param userID	(IN)	ID of the user
	 * @param appGardenID	(IN)	ID of the app garden
	 * @return	The list of battery change tasks identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAllBatteryChangesForNodeAndUser/{nodeID}/{userID}/{appGardenID}")
	@ApiOperation(value = " Gets the list of all IProxyMaintenanceTask objects related to battery changes in the DB perfomed by the given user on the given node. "
						  + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=IProxyMaintenanceTask.class, notes="Returns the list of objects identified by the given input",
	produces = "application/xml,application/json", consumes = "application/json")
	public List<IProxyMaintenanceTask> getAllBatteryChangesForNodeAndUser(@ApiParam(value="nodeID", required = true) 
															@WebParam(name="nodeID") @PathParam("nodeID") @CxfWSAuthGrain(type = authType.physnode) int nodeID,
														@ApiParam(value="userID", required = true) 
														@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
														@ApiParam(value="appGardenID", required = true) 
														@WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID );

	/**
	 * Gets the last IProxyMaintenanceTask object for the given node. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param nodeID	(IN)	ID of the node
	 * @return	The last maintenance task of the node
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getLastMaintenanceTaskForNode/{nodeID}")
	@ApiOperation(value = " Gets the last IProxyMaintenanceTask object for the given node. "
						  + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=IProxyMaintenanceTask.class, notes="Returns object identified by the given input",
	produces = "application/xml,application/json", consumes = "application/json")
	public IProxyMaintenanceTask getLastMaintenanceTaskForNode(@ApiParam(value="nodeID", required = true) 
															@WebParam(name="nodeID") @PathParam("nodeID") @CxfWSAuthGrain(type = authType.physnode) int nodeID);

	/**
	 * Gets the last IProxyMaintenanceTask object related to battery changes for the given node. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param nodeID	(IN)	ID of the node
	 * @return	The last battery change task of the node
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getLastBatteryChangeForNode/{nodeID}")
	@ApiOperation(value = " Gets the list of all IProxyMaintenanceTask  objects related to battery changes in the DB perfomed by the given user on the given node. "
						  + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=IProxyMaintenanceTask.class, notes="Returns the list of objects identified by the given input",
	produces = "application/xml,application/json", consumes = "application/json")
	public IProxyMaintenanceTask getLastBatteryChangeForNode(
												@ApiParam(value="nodeID", required = true) 
												@WebParam(name="nodeID") @PathParam("nodeID") @CxfWSAuthGrain(type = authType.physnode) int nodeID);

	/**
	 * Gets the last IProxyMaintenanceTask object in the DB perfomed by the given user. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param userID	(IN)	ID of the user
	 * @param appGardenID	(IN)	ID of the app garden
	 * @return	The last maintenance task of the user
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getLastMaintenanceTaskOfUser/{userID}/{appGardenID}")
	@ApiOperation(value = " Gets the list of all IProxyMaintenanceTask objects in the DB perfomed by the given user. "
						 + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=IProxyMaintenanceTask.class, notes="Returns object identified by the given input",
	produces = "application/xml,application/json", consumes = "application/json")
	public IProxyMaintenanceTask getLastMaintenanceTaskOfUser(@ApiParam(value="userID", required = true) 
													@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
												@ApiParam(value="appGardenID", required = true) 
												@WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID );

	/**
	 * Gets the last IProxyMaintenanceTask objects related to battery changes in the DB perfomed by the given user on the given appGarden. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param userID	(IN)	ID of the user
	 * @param appGardenID	(IN)	ID of the app garden
	 * @return	The last battery change task of the user
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getLastBatteryChangeTaskOfUser/{userID}/{appGardenID}")
	@ApiOperation(value = "Gets the last IProxyMaintenanceTask objects related to battery changes in the DB perfomed by the given user on the given appGarden. "
						 + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			response=IProxyMaintenanceTask.class, notes="Returns the object identified by the given input",
			produces = "application/xml,application/json", consumes = "application/json")
	public IProxyMaintenanceTask getLastBatteryChangeTaskOfUser(@ApiParam(value="userID", required = true) 
													@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
												@ApiParam(value="appGardenID", required = true) 
												@WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID );

	//------------------- Network searching
	
	/**
	 * Gets the network identified by the given PK. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param networkId	(IN)	ID of the wanted network
	 * @return		The network identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.committerDev, authRoles.committerPlat, authRoles.readerDev, 
			  authRoles.readerPlat, authRoles.systemDev, authRoles.systemPlat })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetNetworkByPK/{networkId}")
	@ApiOperation(value = "Gets the network identified by the given PK. "
						  + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			response=IProxyNetwork.class, notes="Returns the network identified by the given input",
			produces = "application/xml,application/json", consumes = "application/json")
	public IProxyNetwork GetNetworkByPK(
			@ApiParam(value="ID of the wanted network", required=true)
			@WebParam(name="networkId") @PathParam("networkId") @CxfWSAuthGrain(type = authType.net) int networkId)
			 										;

	/**
	 * Gets the networks visible to the given user. Deprecated.
	 * @param userID	(IN)	The ID of the user asking for the list
	 * @param appGardenID	(IN)	The ID of the app garden which the asked list refer to
	 * @return	The list of visible networks
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@Deprecated
	public List<IProxyNetwork> GetVisibleNetworks(@WebParam(name="userID") @CxfWSAuthGrain(type = authType.user) int userID,
			@WebParam(name="appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID );

	/**
	 * Gets the IDs of the visible networks.
	 * @return	The set of visible network IDs
	 */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
    @GET
    @Produces("application/json")
    @Path("/GetVisibleNetworkIds")
    public Set<Integer> getVisibleNetworkIds();
    
	/**
	 * Gets the list of all IProxyNetwork objects in the DB. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @return	The list of all IProxyNetwork objects
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetAllNetwork")
	@ApiOperation(value = "Gets the list of all IProxyNetwork objects in the DB. "+"<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=IProxyNetwork.class, produces = "application/xml,application/json", consumes="application/json")
	public List<IProxyNetwork> GetAllNetwork();

	/**
	 * Retrieves the list of networkIDS managed by the given velocity. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param velocityID	(IN)	ID of the velocity 
	 * @return	The list of networkIDS managed by the given velocity
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Path("/GetNetworkIDsManagedBy/{velocityID}")
	@ApiOperation(value = "Retrieves the list of networkIDS managed by the given velocity. "
						  + "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			response=Integer.class, produces = MediaType.APPLICATION_JSON)
	public List<Integer> GetNetworkIDsManagedBy(@WebParam(name="velocityID")@ApiParam(value= "velocityID", required=true)  @PathParam("velocityID") int velocityID);
	
	/**
	 * Returns the list of all networks visible to the given user, that satisfy the specified filters, ordered by the specified field.<a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param userID	(IN)	Id of the user asking for the network list
	 * @param appGardenID	(IN)	Id of the app garden which the asked network list refer to
	 * @param order		(IN)	Sorting which must be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIOrderBy.html')">See JavaDoc</a>.
	 * @param filters	(IN)	The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND	(IN)	A flag that specifies how to use the filters: true to put in AND, false in OR
	 * @param startIndex		(IN)	Index of the element from which to paginate
	 * @param maxNumNetwReturned	(IN)	a value specifying the max amount of data the client wants to get in a single invocation
	 * @return		The list of all networks identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredVisibleNetworks")
	@ApiOperation(value = "Returns the list of all networks visible to the given user, that"
						+ " satisfy the specified filters, ordered by the specified field. "
						+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=IProxyNetwork.class, notes="Returns the list of all networks identified by the given input",
	produces = "application/xml,application/json", consumes="application/json")
	public List<IProxyNetwork> GetFilteredVisibleNetworks( @ApiParam(
																						value="ID of the user asking for the network list",
																						required=true)
																				@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
																			@ApiParam(
																							value="ID of the app garden which the asked network list refer to",
																							required=true)
																					@WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
																			@ApiParam(
																						value = "Sorting which must be applied "
																										+ "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.",
																						required=false)
																					@WebParam(name="order") @QueryParam("order") APIOrderBy order,
																			@ApiParam(
																		  				value = "The list of filters to be applied "
																		  							+ "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",
																		  				required=false)
																		  		@WebParam(name="filters") @QueryParam("filters") List<APIFilter> filters,
																			@ApiParam(
																					  		value = "A flag that specifies how to use the filters: true to put in AND, false in OR",
																					  		required=false,
																					  		defaultValue="true")
																					  	@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
																			@ApiParam(
																						value="Index of the element from which to paginate",
																						required=true)
																					@WebParam(name="startIndex") @QueryParam("startIndex") int startIndex,
																			@ApiParam(
																						value="A value specifying the max amount of data the client wants to get in a single invocation",
																						required=true)
																					@WebParam(name="maxNumNetwReturned") @QueryParam("maxNumNetwReturned") int maxNumNetwReturned);
	
	/**
	 * Returns the number of the networks visible to the given user, that satisfy the specified filters.<a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">
	 * 	Full documentation at the ABO JavaDoc</a>.
	 * @param userID	(IN)	Id of the user asking for the networks counting
	 * @param appGardenID	(IN)	Id of the app garden which the asked network list refer to
	 * @param filters			(IN)	The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND		(IN)	A flag that specifies how to use the filters: true to put in AND, false in OR
	 * @return		The number of networks identified by the given input and that satisfy the specified filters
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredVisibleNetworksCount")
	@ApiOperation(value = "Returns the number of the networks visible to the given user, that satisfy the specified filters. "
						+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
	response=Integer.class, notes="Returns the number of networks identified by the given input and that satisfy the specified filters"
			)
	public Integer GetFilteredVisibleNetworksCount( @ApiParam(
																						value="ID of the user asking for the networks counting",
																						required=true)
																				@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
																			@ApiParam(
																							value="ID of the app garden which the asked network list refer to",
																							required=true)
																					@WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
																			@ApiParam(
																		  				value = "The list of filters to be applied "
																		  							+ "<a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.",
																		  				required=false)
																		  		@WebParam(name="filters") @QueryParam("filters") List<APIFilter> filters,
																			@ApiParam(
																					  		value = "A flag that specifies how to use the filters: true to put in AND, false in OR",
																					  		required=false,
																					  		defaultValue="true")
																					  	@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);

    /**
     * Both userID and appGardenID are authorization grains here, so access is checked for both the
     * user and the app garden. The filtersInAND flag chooses whether the filters are combined with
     * AND or with OR. A primitive query parameter left out of the request arrives as 0 or false,
     * so omitting startIndex and maxNumReturned gives 0 and 0, not "no limit". APIFilter values
     * come from the query string, so that type must stay convertible from a String for JAX-RS to
     * bind it.
     */
    @Deprecated
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetNetworksOrderedByNotifications")
    List<NetworkNotifications> GetNetworksOrderedByNotifications(
            @WebParam(name = "userID") @QueryParam(value = "userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @WebParam(name = "filters") @QueryParam(value = "filters") List<APIFilter> filters,
            @WebParam(name = "filtersInAND") @QueryParam(value = "filtersInAND") boolean filtersInAND,
            @WebParam(name = "startIndex") @QueryParam(value = "startIndex") int startIndex,
            @WebParam(name = "maxNumReturned") @QueryParam(value = "maxNumReturned") int maxNumReturned
    );

    /**
     * Only configId is an authorization grain, and appGardenID is passed without its own check.
     * numSamplesRef is a primitive int, so leaving it out of the query yields 0. The algorithm
     * parameter is bound from its string form, so any new CompressionType value must stay
     * parseable from the query text. The Date bounds are also parsed from query strings, and the
     * textual format accepted depends on how Date is converted for these parameters.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdAboPruned")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = "Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdAboPruned(
            @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "configId", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "lowerBound", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "upperBound", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "numSamplesRef", required = true) @WebParam(name = "numSamplesRef") @QueryParam(value = "numSamplesRef") int numSamplesRef,
            @ApiParam(value = "algorithm", required = true) @WebParam(name = "algorithm") @QueryParam(value = "algorithm") CompressionType algorithm
    );

    /**
     * maxResult is a boxed Integer and may arrive as null, while minDataSize and deviation are
     * primitives that default to 0 and 0.0 when absent. A missing deviation is therefore
     * indistinguishable from an explicit 0.0, and a caller has to send a value to get anything
     * other than 0.0. configId is the only authorization grain.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdTubeCompressed")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = "Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdTubeCompressed(
            @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "configId", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "lowerBound", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "upperBound", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "maxResult", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult,
            @ApiParam(value = "minDataSize", required = true) @WebParam(name = "minDataSize") @QueryParam(value = "minDataSize") int minDataSize,
            @ApiParam(value = "deviation", required = true) @WebParam(name = "deviation") @QueryParam(value = "deviation") double deviation
    );

    /**
     * This is the plain variant of the arrival-time query, with no pruning or compression and no
     * offset. maxResult is boxed, so it may be null when the caller omits it. The bounds are
     * arrival-time limits on the stored packets, as opposed to the sensor-time bounds used by the
     * WithOffset methods.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigId")
    @ApiOperation(value = "Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigId(
            @ApiParam(value = "ID of the app garden that makes the request", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "ID of the source configuration", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "Oldest allowed time", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "Newest allowed time", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "Maximum number of expected objects", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult
    );

    /**
     * This method has no Produces of its own, so the JSON default declared on the interface
     * applies. Its declared contract, in the notes, is to return -1 rather than a count when
     * lowerBound or upperBound is null, so callers must check for -1 before treating the value as
     * a size. Unlike the list variants it takes no appGardenID, and configId is its only
     * authorization grain.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdCount")
    @ApiOperation(value = "Gets the number of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the number of objects identified by the given input (-1 if lowerBound or upperBound are null)",
            response = Integer.class)
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    Integer GetPacketByArrivalTimeAndConfigIdCount(
            @ApiParam(value = "ID of the source configuration", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "Oldest allowed time", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "Newest allowed time", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound
    );

    /**
     * Here the bounds are documented as time on the sensor, not arrival time, so results can
     * differ from GetPacketByArrivalTimeAndConfigId for the same dates. offset and maxResult are
     * boxed and may be null when omitted, so paging relies on the implementation handling a null
     * offset. For example, sending offset 100 and maxResult 50 asks for the packet set starting at
     * position 100, at most 50 items.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdWithOffset")
    @ApiOperation(value = " Gets the list of the packets identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of the packets identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdWithOffset(
            @ApiParam(value = "ID of the app garden that makes the request", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "ID of the source configuration", required = true) @WebParam(name = "configId") @QueryParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
            @ApiParam(value = "Oldest allowed time (time on the sensor)", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "Newest allowed time (time on the sensor)", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "Maximum number of expected objects", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult,
            @ApiParam(value = "Starting number of packet set to retrieve", required = true) @WebParam(name = "offset") @QueryParam(value = "offset") Integer offset
    );

    /**
     * The configs list carries the config authorization grain as a whole list, so each ID in it
     * falls under the same check as a single configId does elsewhere. maxResult and offset are
     * boxed Integers, so a request that omits them reaches the implementation as null rather than
     * 0. The bounds refer to time on the sensor, not arrival time.
     */
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByArrivalTimeAndConfigIdsWithOffset")
    @ApiOperation(value = " Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdsWithOffset(
            @ApiParam(value = "ID of the app garden that makes the request", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @ApiParam(value = "IDs of the source configuration", required = true) @WebParam(name = "configs") @QueryParam(value = "configs") @CxfWSAuthGrain(type = authType.config) List<Integer> configs,
            @ApiParam(value = "Oldest allowed time (time on the sensor)", required = true) @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Date lowerBound,
            @ApiParam(value = "Newest allowed time (time on the sensor)", required = true) @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Date upperBound,
            @ApiParam(value = "Maximum number of expected objects", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult,
            @ApiParam(value = "Starting number of packet set to retrieve", required = true) @WebParam(name = "offset") @QueryParam(value = "offset") Integer offset
    );

    /**
     * Get all the history of packets for the specified Logical Node and Network
     * @param appGardenID of the calling app garden
     * @param networkId unique index of the network
     * @param nsap physical node address
     * @param tsap logical node address
     * @param maxResult (optional) maximum number of packets to be returned
     * @return a list of packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @Deprecated
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByLogicalNodeId")
    List<IProxyPacket> GetPacketByLogicalNodeId(
            @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @WebParam(name = "networkId") @QueryParam(value = "networkId")  @CxfWSAuthGrain(type = authType.net, isPK = false) int networkId,
            @WebParam(name = "NSAP") @QueryParam(value = "NSAP") @CxfWSAuthGrain(type = authType.physnode) NwkAddress nsap,
            @WebParam(name = "TSAP") @QueryParam(value = "TSAP") @CxfWSAuthGrain(type = authType.lognode) Tsap tsap,
            @WebParam(name = "maxResult") @QueryParam(value = "maxResult")  Integer maxResult
    );

    /**
     * Count all the history of packets for the specified Logical Node and Network
     * @param appGardenID of the calling app garden
     * @param networkId unique index of the network
     * @param nsap physical node address
     * @param tsap logical node address
     * @return number of stored packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @Deprecated
    @GET
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByLogicalNodeIdCount")
    Integer GetPacketByLogicalNodeIdCount(
            @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
            @WebParam(name = "networkId") @QueryParam(value = "networkId") @CxfWSAuthGrain(type = authType.net, isPK = false) int networkId,
            @WebParam(name = "NSAP") @QueryParam(value = "NSAP") @CxfWSAuthGrain(type = authType.physnode) NwkAddress nsap,
            @WebParam(name = "TSAP") @QueryParam(value = "TSAP") @CxfWSAuthGrain(type = authType.lognode) Tsap tsap
    );

    /**
     * Get all the history of packets for the specified Logical Node and Network
     * with start index
     * @param appGardenID of the calling app garden
     * @param networkId unique index of the network
     * @param nsap physical node address
     * @param tsap logical node address
     * @param maxResult (optional) maximum number of packets to be returned
     * @param offset start index of the first item to fetch
     * @return a list of packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByLogicalNodeIdWithOffset")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = " Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByLogicalNodeIdWithOffset(
        @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "networkId", required = true) @WebParam(name = "networkId") @QueryParam(value = "networkId")  @CxfWSAuthGrain(type = authType.net, isPK = false) int networkId,
        @ApiParam(value = "NSAP", required = true) @WebParam(name = "NSAP") @QueryParam(value = "NSAP") @CxfWSAuthGrain(type = authType.physnode) NwkAddress nsap,
        @ApiParam(value = "TSAP", required = true) @WebParam(name = "TSAP") @QueryParam(value = "TSAP") @CxfWSAuthGrain(type = authType.lognode) Tsap tsap,
        @ApiParam(value = "maxResult", required = true) @WebParam(name = "maxResult") @QueryParam(value = "maxResult") Integer maxResult,
        @ApiParam(value = "offset", required = true) @WebParam(name = "offset") @QueryParam(value = "offset") Integer offset
    );

    /**
     * Get all the history of packets for the specified Config ID and cluster number
     * The result are limited to max $maxResult packats.
     * @param appGardenID unique ID of the application sending requests
     * @param configId unique index of the configuration
     * @param clusterNumber cluster number of the packets
     * @param maxResult (optional) maximum number of packets to be returned
     * @return a list of packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByConfigId/{appGardenID}/{configId}/{clusterNumber}/{maxResult}")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = " Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByConfigId(
        @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "configId", required = true) @WebParam(name = "configId") @PathParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
        @ApiParam(value = "clusterNumber", required = true) @WebParam(name = "clusterNumber") @PathParam(value = "clusterNumber") Long clusterNumber,
        @ApiParam(value = "maxResult", required = true) @WebParam(name = "maxResult") @PathParam(value = "maxResult") Integer maxResult
    );

    /**
     * Get all the history of packets for the specified Config ID and cluster number
     * The result are limited to max $maxResult packats.
     * @param appGardenID unique ID of the application sending requests
     * @param configId unique index of the configuration
     * @param clusterNumber cluster number of the packets
     * @param maxResult (optional) maximum number of packets to be returned
     * @param offset start index of the first item to fetch
     * @return a list of packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPacketByConfigIdWithOffset/{appGardenID}/{configId}/{clusterNumber}/{maxResult}/{offset}")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = " Gets the list of IProxyPacket objects identified by the given information."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of objects identified by the given input",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetPacketByConfigIdWithOffset(
        @ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "configId", required = true) @WebParam(name = "configId") @PathParam(value = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
        @ApiParam(value = "clusterNumber", required = true) @WebParam(name = "clusterNumber") @PathParam(value = "clusterNumber") Long clusterNumber,
        @ApiParam(value = "maxResult", required = true) @WebParam(name = "maxResult") @PathParam(value = "maxResult") Integer maxResult,
        @ApiParam(value = "offset", required = true) @WebParam(name = "offset") @PathParam(value = "offset") Integer offset
    );

    /**
     * Returns clusterNumber which have been saved for the specified configId
     * the result are limited to max $maxResult packats.
     * @param appGardenID unique ID of the application sending requests
     * @param configId unique index of the device
     * @param maxResult (optional) maximum number of packets to be returned
     * @return a list of packets containing only the attribute clusterNumber
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @Deprecated
    List<IProxyPacket> GetClustersByConfigId(
        @WebParam(name = "appGardenID") int appGardenID,
        @WebParam(name = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
        @WebParam(name = "maxResult") Integer maxResult
    );

    /**
     * Returns clusterNumber which have been saved for the specified configId
     * @param configId unique index of the device, or instance configuration
     * @param startIndex index in list to start returning results
     * @param maxNumReturned limit to number of results returned
     * @return a list of ClusterNumber attributes associated with the sent packets
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Path(value = "/GetClusterNumberByConfigId/{configId}/{startIndex}/{maxNumReturned}")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = " Gets the list of ClusterNumber objects identified by the given ConfigId."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of ClusterNumber identified by the given input",
            response = Long.class)
    List<Long> GetClusterNumberByConfigId(
        @ApiParam(value = "configId", required = true) @PathParam(value = "configId") @WebParam(name = "configId") @CxfWSAuthGrain(type = authType.config) int configId,
        @ApiParam(value = "startIndex", required = true) @PathParam(value = "startIndex") @WebParam(name = "startIndex") int startIndex,
        @ApiParam(value = "maxNumReturned", required = true) @PathParam(value = "maxNumReturned") @WebParam(name = "maxNumReturned") int maxNumReturned
    );

    /**
     * Returns the size of the List<Long> object for GetClusterNumberByConfigId based on the specified configId
     * @param configId unique index of the device, or instance configuration
     * @return The count of ClusterNumber instances for the specified device, or instance configuration
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Path(value = "/GetClusterNumberByConfigIdCount/{configId}")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = "Retrieves the size of the list of ClusterNumber associated to the Packets with the given ConfigId."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the number of objects identified by the given input",
            response = Integer.class)
    Integer GetClusterNumberByConfigIdCount(
        @ApiParam(value = "configId", required = true) @PathParam(value = "configId") @WebParam(name = "configId") @CxfWSAuthGrain(type = authType.config) int configId
    );

    /**
     * Gets packets sent out during the specified time period from each IProxyConfiguration specified in configs
     * @param appGardenID of the calling app garden
     * @param configs list of configurations to get for
     * @param lowerBound oldest packet time permitted
     * @param upperBound newest packet time permitted
     * @return packets matching criteria, or empty list if none are found
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Consumes(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces(value = {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetLastPacketsPerConfigurations")
    @com.sap.iotservices.wsconst.annotations.WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
    @ApiOperation(value = "Gets the list of packets incoming from each of the specified IProxyConfiguration in the given timespan."
            + " <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
            notes = "Returns the list of packets identified by the given input, an empty list if not found",
            response = IProxyPacket.class,
            produces = "application/xml,application/json", consumes = "application/json")
    List<IProxyPacket> GetLastPacketsPerConfigurations(
        @ApiParam(value = "ID of the app garden that makes the request", required = true) @WebParam(name = "appGardenID") @QueryParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "List of configuration IDs of the required packets", required = true) @WebParam(name = "configs") @QueryParam(value = "configs") @CxfWSAuthGrain(type = authType.config) List<Integer> configs,
        @ApiParam(value = "Oldest allowed start time (time on the sensor)") @WebParam(name = "lowerBound") @QueryParam(value = "lowerBound") Long lowerBound,
        @ApiParam(value = "Newest allowed start time (time on the sensor)") @WebParam(name = "upperBound") @QueryParam(value = "upperBound") Long upperBound);

    //****************************************************************************
    //       Operations related to the API that uses SimpleDataSet
    //****************************************************************************

    /**
     * Gets the list of SimpleDataSet objects identified by the given information
     * @param configIDs
     * @param filters
     * @param filtersInAND
     * @param lowerBound
     * @param upperBound
     * @param numSamplesRef
     * @param algorithm
     * @return the list of SimpleDataSet objects identified by the given input
     *
     * @deprecated
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Deprecated
    @Path("/GetFilteredPacketsAboPruned")
    List<SimpleDataSet> GetFilteredPacketsAboPruned(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound, @QueryParam("numSamplesRef") @WebParam(name = "numSamplesRef") int numSamplesRef, @QueryParam("algorithm") @WebParam(name = "algorithm") CompressionType algorithm);

    /**
     * Gets the list of SimpleDataSet objects identified by the given information
     * @param configIDs
     * @param filters
     * @param filtersInAND
     * @param lowerBound
     * @param upperBound
     * @param minDataSize
     * @param deviation
     * @return the list of SimpleDataSet objects identified by the given input
     *
     * @deprecated
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Deprecated
    @Path("/GetFilteredPacketsTubeCompressed")
    List<SimpleDataSet> GetFilteredPacketsTubeCompressed(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound, @QueryParam("minDataSize") @WebParam(name = "minDataSize") int minDataSize, @QueryParam("deviation") @WebParam(name = "deviation") double deviation);

    /**
     * Gets the list of SimpleDataSet objects identified by the given information
     * @param configIDs
     * @param filters
     * @param filtersInAND
     * @param lowerBound
     * @param upperBound
     * @return the list of SimpleDataSet objects identified by the given input
     *
     * @deprecated
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Deprecated
    @Path("/GetFilteredPackets")
    List<SimpleDataSet> GetFilteredPackets(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound);

   /**
	 * Gets the JSON representation of the list of SimpleDataSet objects identified by the given information
	 * @param configIDs
	 * @param filters
	 * @param filtersInAND
	 * @param lowerBound
	 * @param upperBound
	 * @return the JSON representation of the list of SimpleDataSet objects identified by the given input
	 * 
	 * @deprecated
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Deprecated
	@Path("/GetFastFilteredPackets")
	String GetFastFilteredPackets(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound);

    /**
	 * Gets the JSON representation of the list of SimpleDataSet objects identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param configID ID of the configuration
	 * @param filters The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND A flag that specifies how to use the filters: true to put in AND, false in OR. Defaults to true.
	 * @param lowerBound Oldest allowed start time (milliseconds from epoch)
	 * @param upperBound Newest allowed start time (milliseconds from epoch)
	 * @param startIndex Index of the element from which to paginate
	 * @param maxNumReturned Specifies the max amount of data returned by a single invocation (max element returned is 1000)
	 * @return the JSON representation of the List of SimpleDataSet objects identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFastFilteredPacketsForConfig")
	@ApiOperation(value = "Gets the JSON representation of the list of SimpleDataSet objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the JSON representation of the list of SimpleDataSet objects identified by the given input", response = String.class)
	String GetFastFilteredPacketsForConfig(@ApiParam(value = "ID of the configuration", required = true) @WebParam(name = "configID") @QueryParam("configID") @CxfWSAuthGrain(type = authType.config) int configID,
	        @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound,
	        @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound,
	        @ApiParam(value = "Index of the element from which to paginate", required = false) @WebParam(name = "startIndex") @QueryParam("startIndex") long startIndex,
	        @ApiParam(value = "Specifies the max amount of data returned by a single invocation (max element returned is 1000)", required = false) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);
    
	/**
	 * Gets the List of SimpleDataSet objects identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param configID ID of the configuration
	 * @param filters The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND A flag that specifies how to use the filters: true to put in AND, false in OR. Defaults to true.
	 * @param lowerBound Oldest allowed start time (milliseconds from epoch)
	 * @param upperBound Newest allowed start time (milliseconds from epoch)
	 * @param startIndex Index of the element from which to paginate
	 * @param maxNumReturned Specifies the max amount of data returned by a single invocation (max element returned is 1000)
	 * @return the List of SimpleDataSet objects identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFastFilteredSimpleDataSet")
	@ApiOperation(value = "Gets the list of SimpleDataSet objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Gets the list of SimpleDataSet objects identified by the given input", response = SimpleDataSet.class)
	List<SimpleDataSet> GetFastFilteredSimpleDataSet(@ApiParam(value = "ID of the configuration", required = true) @WebParam(name = "configID") @QueryParam("configID") @CxfWSAuthGrain(type = authType.config) int configID,
	        @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound,
	        @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound,
	        @ApiParam(value = "Index of the element from which to paginate", required = false) @WebParam(name = "startIndex") @QueryParam("startIndex") long startIndex,
	        @ApiParam(value = "Specifies the max amount of data returned by a single invocation (max element returned is 1000)", required = false) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);
    
   /**
	 * Gets the List of SimpleDataSet objects identified by the given information 
	 * @param configIDs
	 * @param filters
	 * @param filtersInAND
	 * @param lowerBound
	 * @param upperBound
	 * @param orders
	 * @param startIndex
	 * @param maxNumReturned
	 * @param applyLimit
	 * @return the List of SimpleDataSet objects identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/RetrieveSimpleDataSet")
	List<SimpleDataSet> RetrieveSimpleDataSet(@WebParam(name = "configIDs") @QueryParam("configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters, @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound, @WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound, @WebParam(name = "orders") @QueryParam("orders") List<APIOrderBy> orders, @WebParam(name = "startIndex") @QueryParam("startIndex") long startIndex, @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned, @WebParam(name = "applyLimit") @QueryParam("applyLimit") boolean applyLimit);
	
   /**
	 * Gets the List of SimpleDataSet objects identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
	 * @param configID ID of the configuration
	 * @param order The order to be followed <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIOrderBy.html')">See JavaDoc</a>.
	 * @param filters The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
	 * @param filtersInAND A flag that specifies how to use the filters: true to put in AND, false in OR. Defaults to true.
	 * @param lowerBound Oldest allowed start time (milliseconds from epoch)
	 * @param upperBound Newest allowed start time (milliseconds from epoch)
	 * @param maxResult Maximum number of elements to return
	 * @param startIndex Index of the element from which to paginate
	 * @return the List of SimpleDataSet objects identified by the given input
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredSimpleDataSet")
	@ApiOperation(value = "Gets the list of SimpleDataSet objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Gets the list of SimpleDataSet objects identified by the given input", response = SimpleDataSet.class)
	List<SimpleDataSet> GetFilteredSimpleDataSet(@ApiParam(value = "ID of the configuration", required = true) @WebParam(name = "configID") @QueryParam("configID") @CxfWSAuthGrain(type = authType.config) int configID,
	        @ApiParam(value = "The order to be followed <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
	        @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound,
	        @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true)
	        @WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound, 
	        @ApiParam(value = "Maximum number of elements to return", required = false) @WebParam(name = "maxResult") @QueryParam("maxResult") int maxResult, 
	        @ApiParam(value = "Index of the element from which to paginate", required = false) @WebParam(name = "startIndex") @QueryParam("startIndex") long startIndex);
    
	 /**
		 * Returns the number of SimpleDataSet objects identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
		 * @param configID ID of the configuration
		 * @param filters The list of filters to be applied <a id="javadoc" target="_blank" onclick="return redir('com/brivavio/plat1/utils/APIFilter.html')">See JavaDoc</a>.
		 * @param filtersInAND A flag that specifies how to use the filters: true to put in AND, false in OR. Defaults to true.
		 * @param lowerBound Oldest allowed start time (milliseconds from epoch)
		 * @param upperBound Newest allowed start time (milliseconds from epoch)
		 * @return the number of SimpleDataSet objects identified by the given input
		 */ 
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling)
    @GET
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetFastFilteredSimpleDataSetCount")
    @ApiOperation(value = "Returns the number of SimpleDataSet objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of SimpleDataSet objects identified by the given input", response = int.class)
    int GetFastFilteredSimpleDataSetCount(@ApiParam(value = "ID of the configuration", required = true) @WebParam(name = "configID") @QueryParam("configID") @CxfWSAuthGrain(type = authType.config) int configID,
            @ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
            @ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
            @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @QueryParam("lowerBound") long lowerBound, 
            @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true)@WebParam(name = "upperBound") @QueryParam("upperBound") long upperBound);

    //****************************************************************************
    //       Operations related to the API that uses SimpleDataRow only
    //****************************************************************************

    /**
    * Counts the rows identified by the given information
    * @param configIDs
    * @param filters
    * @param filtersInAND
    * @param lowerBound
    * @param upperBound
    * @return the number of rows identified by the given input
    * 
    * @deprecated
    */
   @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
   @GET
   @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
   @Deprecated
   @Path("/GetFilteredPacketsCount")
   int GetFilteredPacketsCount(@QueryParam("configIDs") @WebParam(name = "configIDs") @CxfWSAuthGrain(type = authType.config) List<Integer> configIDs, @QueryParam("filters") @WebParam(name = "filters") List<APIFilter> filters, @QueryParam("filtersInAND") @WebParam(name = "filtersInAND") boolean filtersInAND, @QueryParam("lowerBound") @WebParam(name = "lowerBound") long lowerBound, @QueryParam("upperBound") @WebParam(name = "upperBound") long upperBound);

    /**
     * Gets the JSON representation of a SimpleDataSet containing a list of SimpleDataRow elements identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param configId ID of the configuration
     * @param lowerBound Oldest allowed start time (milliseconds from epoch)
     * @param upperBound Newest allowed start time (milliseconds from epoch)
     * @param maxResult Maximum number of elements to return
     * @return the JSON representation of the SimpleDataSet identified by the given input
     */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.dataAccessAndModeling) 
	@GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetCompressedMeasures/{configId}/{lowerBound}/{upperBound}")
    @ApiOperation(value="Gets the JSON representation of a SimpleDataSet containing a list of SimpleDataRow elements identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="If, and only if, a compression (e.g. AbsoluteCounterCompression, AverageCompression...) has been enabled for the entire interval, the returned result set is a compressed result set", response=String.class, produces=MediaType.APPLICATION_JSON)
    String GetCompressedMeasures(@ApiParam(value = "ID of the configuration", required = true) @PathParam("configId") @WebParam(name = "configId") @CxfWSAuthGrain(type = authType.config) int configId, @ApiParam(value = "Oldest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "lowerBound") @PathParam("lowerBound") long lowerBound, @ApiParam(value = "Newest allowed start time (milliseconds from epoch)", required = true) @WebParam(name = "upperBound") @PathParam("upperBound") long upperBound, @ApiParam(value = "Maximum number of elements to return", required = false) @WebParam(name = "maxResult") @QueryParam("maxResult") int maxResult);

    // ================================ PHYSICAL NODES ==========================================================

    /**
     * Gets the IProxyPhysicalNode object identified by the given information.  <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param physicalNodeId ID of the wanted physical node
     * @return the IProxyPhysicalNode identified by the given input, null if not found
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPhysicalNodeByPK/{physicalNodeId}")
    @ApiOperation(value=" Gets the physical node identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the physical node identified by the given input, null if not found", response=IProxyPhysicalNode.class, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes=MediaType.APPLICATION_JSON)
    IProxyPhysicalNode GetPhysicalNodeByPK(@ApiParam(value = "ID of the wanted physical node", required = true) @WebParam(name = "physicalNodeId") @PathParam("physicalNodeId") @CxfWSAuthGrain(type = authType.physnode) int physicalNodeId);

    /**
     * Gets the IProxyPhysicalNode object identified by the given information. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param macAddress The mac address that uniquely identifies the wanted physical node
     * @param protocolType Type of protocol for the node to retrieve
     * @return the IProxyPhysicalNode identified by the given input
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPhysicalNodeByMac")
    @ApiOperation(value=" Gets the IProxyPhysicalNode object identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the object identified by the given input", response=IProxyPhysicalNode.class, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes=MediaType.APPLICATION_JSON)
    IProxyPhysicalNode GetPhysicalNodeByMac(@ApiParam(value = "The mac address that  uniquely identifies the wanted physical node", required = true) @WebParam(name = "macAddr") @QueryParam("macAddr") @CxfWSAuthGrain(type = authType.physnodeAddr) MacAddress macAddress, @ApiParam(value = "Type of protocol for the node to retrieve", required = true) @WebParam(name = "protType") @QueryParam("protType") @CxfWSAuthGrain(type = authType.protType) short protocolType);

    /**
     * Gets the physical node identified by the given input.  <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param networkId ID of the network which the physical node belongs to
     * @param mac MAC address of the wanted physical node
     * @return the physical node identified by the given input
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/getPhysicalNodeByNetIdAndMac")
    @ApiOperation(value=" Gets the physical node identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the physical node identified by the given input", response=IProxyPhysicalNode.class, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes=MediaType.APPLICATION_JSON)
    IProxyPhysicalNode getPhysicalNodeByNetIdAndMac(@ApiParam(value = "ID of the network which the physical node belongs to", required = true) @WebParam(name = "networkId") @QueryParam("networkId") @CxfWSAuthGrain(type = authType.net, isPK=false) int networkId, @ApiParam(value = "MAC address of the wanted physical node", required = true) @WebParam(name = "mac") @QueryParam("mac") @CxfWSAuthGrain(type = authType.physnode) String mac);
    
    /**
     * Retrieves the coordinator of the network. <a target="_blank" onclick="return redir('','IPersistence','#method-placeholder#')">Full documentation at the ABO JavaDoc</a>.
     * @param networkId ID of the network which coordinator should be retrieved
     * @return the physical node identified by the given input
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles=authRoles.all)
    @WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetCoordinatorOf/{netId}")
    @ApiOperation(value="Retrieves the coordinator of the network. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes="Returns the physical node identified by the given input", response = IProxyPhysicalNode.class, produces=MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes=MediaType.APPLICATION_JSON)
    IProxyPhysicalNode GetCoordinatorOf(@ApiParam(value = "ID of the network which coordinator should be retrieved", required = true) @WebParam(name = "netId") @PathParam("netId") int networkId);

	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@ApiOperation(
			value="Gets the list of IProxyPhysicalNode objects identified by the given information. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the list of object identified by the given input",
			response=IProxyPhysicalNode.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetVisiblePhysicalNodeByNetwork/{userID}/{appGardenID}/{networkId}")
	List<IProxyPhysicalNode> GetVisiblePhysicalNodeByNetwork (
			@ApiParam(value = "ID of the user requiring the information", required = true)
			@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, 
			@ApiParam(value = "ID of the app garden requiring the information", required = true)
			@WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@ApiParam(value = "ID of the network which the nodes belong to", required = true)
			@WebParam(name="networkId") @PathParam("networkId") int networkId);

	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@ApiOperation(
			value="Gets the list of physical nodes with the field offline set to true identified by the given information, an empty list if not found. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the list of physical nodes identified by the given input",
			response=IProxyPhysicalNode.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetOfflinePhysicalNode/{networkId}")
	List<IProxyPhysicalNode> GetOfflinePhysicalNode (
			@ApiParam(value = "ID of the network which the nodes belong to", required = true)
			@WebParam(name="networkId") @PathParam("networkId") int networkId);

	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN,roles=authRoles.all)
	@ApiOperation(
			value="Gets the list of all the physical nodes in the DB. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			response=IProxyPhysicalNode.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAllPhysicalNode")
	List<IProxyPhysicalNode> GetAllPhysicalNode();

	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	List<IProxyPhysicalNode> GetVisiblePhysicalNode (
			@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, 
			@WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID);

	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@ApiOperation(
			value="Returns the list of all physical nodes visible to the given user, that satisfy the specified filters, ordered by the specified field. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the list of physical nodes identified by the given input",
			response=IProxyPhysicalNode.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredVisiblePhysicalNode")
	List<IProxyPhysicalNode> GetFilteredVisiblePhysicalNode (
			@ApiParam(value = "ID of the user requiring the information", required = true)
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, 
			@ApiParam(value = "ID of the app garden requiring the information", required = true)
			@WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@ApiParam(value = "The order to be followed <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false)
			@WebParam(name = "order") @QueryParam("order") APIOrderBy order,
			@ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
			@WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue="true")
			@WebParam(name= "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "The index of the element from which to paginate", required = true)
			@WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
			@ApiParam(value = "The max amount of data you want to get in a single invocation", required = true)
			@WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned
			);
	
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@ApiOperation(
			value="Returns the list of all physical nodes visible to the given user, that satisfy the specified filters, ordered by the specified field. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the list of physical nodes identified by the given input",
			response=IProxyPhysicalNode.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredVisiblePhysicalNodeNoProps")
	List<IProxyPhysicalNode> GetFilteredVisiblePhysicalNodeNoProps (
			@ApiParam(value = "ID of the user requiring the information", required = true)
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, 
			@ApiParam(value = "ID of the app garden requiring the information", required = true)
			@WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@ApiParam(value = "The order to be followed <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false)
			@WebParam(name = "order") @QueryParam("order") APIOrderBy order,
			@ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
			@WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue="true")
			@WebParam(name= "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "The index of the element from which to paginate", required = true)
			@WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
			@ApiParam(value = "The max amount of data you want to get in a single invocation", required = true)
			@WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned,
			boolean noProps
			);

	
	
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@ApiOperation(
			value="Returns the number of all physical nodes visible to the given user, that satisfy the specified filters. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the number of physical nodes identified by the given input",
			response=Integer.class)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredVisiblePhysicalNodeCount")
	Integer GetFilteredVisiblePhysicalNodeCount (
			@ApiParam(value = "ID of the user requiring the information", required = true)
			@WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, 
			@ApiParam(value = "ID of the app garden requiring the information", required = true)
			@WebParam(name="appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@ApiParam(value = "The list of filters to be applied <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
			@WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "A flag that specifies how to use the filters: true to put in AND, false in OR", required = false, defaultValue="true")
			@WebParam(name= "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);
	
	@WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.dataAccessAndModeling)
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@ApiOperation(
			value="Returns the list of the last measures collected by the given node. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the list of DataResult identified by the given input",
			response=DataResult.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetLastMeasuresByPhysNode")
	List<DataResult> GetLastMeasuresByPhysNode (
			@ApiParam(value = "ID of the network which the physical node belongs to", required = true)
			@WebParam(name="netID") @QueryParam("netID") int netID, 
			@ApiParam(value = "ID of the physical node collecting the measures", required = true)
			@WebParam(name="physNodeID") @QueryParam("physNodeID") @CxfWSAuthGrain(type=authType.physnode) int physNodeID);
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@ApiOperation(
			value="Gets the user identified by the given ID. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the user identified by the given ID",
			response=IProxyPlatUser.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetPlatUserByPK/{userID}")
	IProxyPlatUser GetPlatUserByPK (
			@ApiParam(value = "ID of the user", required = true)
			@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID);
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@ApiOperation(
			value="Gets the IProxyPlatUser object identified by the given information. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the object identified by the given input",
			response=IProxyPlatUser.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetPlatUserByUsername")
	IProxyPlatUser GetPlatUserByUsername (
			@ApiParam(value = "username of the user to retrieve", required = true)
			@WebParam(name="username") @QueryParam("username") @CxfWSAuthGrain(type=authType.username) String username);
	
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@ApiOperation(
			value="Gets the IProxyPlatUser object identified by the given information. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the object identified by the given input",
			response=AuthUserInfo.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/getAuthUserInfo")
	public AuthUserInfo getAuthUserInfo(
			@ApiParam(value = "username of the user to retrieve", required = true)
			@WebParam(name="username") @QueryParam("username") @CxfWSAuthGrain(type=authType.username) String username);	
	
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@ApiOperation(
			value="Gets the IProxyPlatUser object identified by the given information. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the object identified by the given input",
			response=IProxyPlatUser.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetPlatUserIdByUsername")
	public Integer GetPlatUserIdByUsername(
			@ApiParam(value = "username of the user to retrieve", required = true)
			@WebParam(name="username") @QueryParam("username") @CxfWSAuthGrain(type=authType.username) String username);
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@ApiOperation(
			value="Gets the user identified by the given username and password. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the user by the given username and password.",
			response=IProxyPlatUser.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetPlatUserByUsernameAndPsw")
	IProxyPlatUser GetPlatUserByUsernameAndPsw (
			@ApiParam(value="username of the user to be retrieved", required = true)
			@WebParam(name="username") @QueryParam("username") String username,
			@ApiParam(value="password of the user to be retrieved", required = true)
			@WebParam(name = "password") @QueryParam("password") String password);

	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN,roles=authRoles.all)
	@ApiOperation(
			value="Gets a paginated list of granted objects in the DB, starting from startIndex, that satisfy the specified filters, ordered by the specified field. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the list of object identified by the given input",
			response=ProxyEntityGrant.class,
			produces="application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_JSON})
	@Path("/GetEntityGrants")
	List<ProxyEntityGrant> getEntityGrants(
			@ApiParam(value="providerID", required=true)
			@WebParam(name="providerID") @QueryParam("providerID") @CxfWSAuthGrain(type=authType.appGarden) int providerID, 
			@ApiParam(value="receiverID", required=true)
			@WebParam(name="receiverID") @QueryParam("receiverID") int receiverID, 
			@ApiParam(value="type", required=true)
			@WebParam(name="type") @QueryParam("type") ProxyObjType type, 
			@ApiParam(value="the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name="order") @QueryParam("order") APIOrderBy order, 
			@ApiParam(value="the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name="filters") @QueryParam("filters") List<APIFilter> filters, 
			@ApiParam(value="filtersInAND", required=false, defaultValue="true")
			@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
			@ApiParam(value="startIndex", required=true)
			@WebParam(name="startIndex") @QueryParam("startIndex") int startIndex,
			@ApiParam(value="maxNumReturned", required=true)
			@WebParam(name="maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned
			);
	
	@CxfWSAuthorization(group=PlatUserLevel.ADMIN,roles=authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@ApiOperation(
			value="Gets the number of granted objects in the DB, satisfying the specified filters. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the number of objects identified by the given input",
			response=Integer.class)
	@GET
	@Consumes({MediaType.APPLICATION_JSON})
	@Path("/GetEntityGrantsCount")
	Integer getEntityGrantsCount(
			@ApiParam(value="providerID", required=true)
			@WebParam(name="providerID") @QueryParam("providerID") @CxfWSAuthGrain(type=authType.appGarden) int providerID, 
			@ApiParam(value="receiverID", required=true)
			@WebParam(name="receiverID") @QueryParam("receiverID") int receiverID, 
			@ApiParam(value="type", required=true)
			@WebParam(name="type") @QueryParam("type") ProxyObjType type, 
			@ApiParam(value="the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name="filters") @QueryParam("filters") List<APIFilter> filters, 
			@ApiParam(value="filtersInAND", required=false, defaultValue="true")
			@WebParam(name="filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND
			);
	
	@CxfWSAuthorization(group=PlatUserLevel.GUEST,roles=authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@ApiOperation(
			value="Gets the list of all IProxyPlatUser object identified by the given information. "
					+ "<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes="Returns the list of object identified by the given input",
			response=IProxyPlatUser.class,
			produces="application/xml,application/json",
			consumes="application/json")
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetUsersByAppGarden/{appGardenID}")
	List<IProxyPlatUser> GetUsersByAppGarden (
			@ApiParam(value = "appGardenID", required = true)
			@WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID);

    /**
     * appGardenID carries a CxfWSAuthGrain of type appGarden, so the garden given takes part in
     * the authorization check. If minLevel is absent, it binds to null. roles is one
     * comma-separated string, not a list, and an empty value matches every role.
     */
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetUsersByAppGardenAndRoles")
    @ApiOperation(
            value = "Gets the list of all users identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the list of object identified by the given input",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPlatUser.class,
            consumes = MediaType.APPLICATION_JSON)
    public List<IProxyPlatUser> GetUsersByAppGardenAndRoles(
        @ApiParam(value = "ID of the AppGarden where to look for the list of the users", required = true)
        @CxfWSAuthGrain(type = authType.appGarden) @WebParam(name = "appGardenID")
        @QueryParam(value = "appGardenID") int appGardenID,
        @ApiParam(value = "minimum level of the users to be returned; empty to match all levels", required = false)
        @WebParam(name = "minLevel")
        @QueryParam("minLevel") PlatUserLevel minLevel,
        @ApiParam(value = "comma separated list of roles of the users to be returned; empty to match all roles", required = false)
        @WebParam(name = "roles")
        @QueryParam("roles") String roles);
    
    
    
    @Deprecated
    @CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
    public List<IProxyPlatUser> GetAllPlatUser(
        @WebParam(name = "onlyActive") boolean onlyActive);

    
    /**
     * Every paginated or filtered argument is a query parameter. If startIndex or maxNumReturned
     * is absent, the primitive int binds to 0. If filtersInAND is absent, the boolean binds to
     * false. The Swagger defaultValue of "true" only documents the parameter; it does not change
     * how the value binds. A missing order yields null, and filters binds from repeated "filters"
     * query values.
     */
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = {authRoles.all})
    @GET
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetFilteredAllPlatUser")
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
    @io.swagger.annotations.ApiOperation(
            value = "Gets a paginated list of IProxyPlatUser objects in the DB, starting from startIndex,  that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the list of object identified by the given input",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPlatUser.class,
            consumes = MediaType.APPLICATION_JSON)
    public List<IProxyPlatUser> GetFilteredAllPlatUser(
        @io.swagger.annotations.ApiParam(value = "onlyActive", required = true) 
        @WebParam(name = "onlyActive")
        @QueryParam("onlyActive") boolean onlyActive,
        
        @io.swagger.annotations.ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false)
        @WebParam(name = "order")
        @QueryParam("order") APIOrderBy order,
        
        @io.swagger.annotations.ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
        @WebParam(name = "filters")
        @QueryParam("filters") List<APIFilter> filters,
        
        @io.swagger.annotations.ApiParam(defaultValue = "true", value = "filtersInAND", required = false)
        @WebParam(name = "filtersInAND")
        @QueryParam("filtersInAND") boolean filtersInAND,
        
        @io.swagger.annotations.ApiParam(value = "startIndex", required = true)
        @WebParam(name = "startIndex")
        @QueryParam("startIndex") int startIndex,
        
        @io.swagger.annotations.ApiParam(value = "maxNumReturned", required = true)
        @WebParam(name = "maxNumReturned")
        @QueryParam("maxNumReturned") int maxNumReturned);
    
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = {authRoles.all})
    @GET
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetFilteredAllPlatUserCount")
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the number of IProxyPlatUser objects in the DB, satisfying the specified filters and onlyActive value. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the number of objects identified by the given input",
            response = Integer.class)
    public Integer GetFilteredAllPlatUserCount(
        @io.swagger.annotations.ApiParam(value = "onlyActive", required = true) 
        @WebParam(name = "onlyActive")
        @QueryParam("onlyActive") boolean onlyActive,
        
        @io.swagger.annotations.ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
        @WebParam(name = "filters")
        @QueryParam("filters") List<APIFilter> filters,
        
        @io.swagger.annotations.ApiParam(defaultValue = "true", value = "filtersInAND", required = false)
        @WebParam(name = "filtersInAND")
        @QueryParam("filtersInAND") boolean filtersInAND);
    
    /**
     * The path segment binds to an int. The Swagger notes require a value of 0 or more, but this
     * signature enforces no bound. Both text/html and JSON are produced, and the Swagger entry
     * lists only text/html.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces({MediaType.TEXT_HTML, MediaType.APPLICATION_JSON})
    @Path("/GetTenantUserNameByAppGardenId/{appGardenID}")
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the user name of the tenant of the given appGarden id. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "The appGardenID input parameter must be a value >= 0",
            response = String.class,
            consumes = MediaType.APPLICATION_JSON,
            produces = MediaType.TEXT_HTML)
    public String GetTenantUserNameByAppGardenId(
        @io.swagger.annotations.ApiParam(value = "appGardenID", required = true)
        @WebParam(name = "appGardenID")
        @PathParam("appGardenID") int appGardenID);
    
    
    /**
     * The URL template orders the segments as appGardenID, objType, objID, while the Java
     * parameters come as appGardenID, objID, objType. JAX-RS binds path segments by name, so the
     * two orders may differ. The objID grain names "objType" in depArgName, so that WebParam name
     * must stay as it is. It returns only user IDs; GetAllowedUsersForObj returns the full
     * objects.
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
    @GET
    @Path("/GetAllowedUserIDsForObj/{appGardenID}/{objType}/{objID}")
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the full list of IDs of IProxyPlatUser objects that can view the given object. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the list of object identified by the given input",
            response = Integer.class,
            produces = MediaType.APPLICATION_JSON)
    public List<Integer> GetAllowedUserIDsForObj(
        @io.swagger.annotations.ApiParam(value = "appGardenID", required = true)
        @CxfWSAuthGrain(type = authType.appGarden) @WebParam(name = "appGardenID")
        @PathParam(value = "appGardenID") int appGardenID,
        @io.swagger.annotations.ApiParam(value = "ID of the object to manage", required = true)
        @CxfWSAuthGrain(depArgName = "objType", type = authType.customPropTarget)
        @WebParam(name = "objID")
        @PathParam("objID") long objID,
        @io.swagger.annotations.ApiParam(value = "type of object to manage (cluster, network, logNode, appService or platRule)", defaultValue = "network", required = true)
        @WebParam(name = "objType")
        @PathParam("objType") ProxyObjType objType);
    
    /**
     * The paths and the authorization grains match those of GetAllowedUserIDsForObj, so keep the
     * two methods in step when either one changes. objID is a long, and the type it refers to
     * comes from objType.
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetAllowedUsersForObj/{appGardenID}/{objType}/{objID}")
    @WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the full list of IProxyPlatUser objects that can view the given object. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the list of object identified by the given input",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPlatUser.class,
            consumes = MediaType.APPLICATION_JSON)
    public List<IProxyPlatUser> GetAllowedUsersForObj(
        @io.swagger.annotations.ApiParam(value = "appGardenID", required = true)
        @CxfWSAuthGrain(type = authType.appGarden) @WebParam(name = "appGardenID")
        @PathParam(value = "appGardenID") int appGardenID,
        @io.swagger.annotations.ApiParam(value = "ID of the object to manage", required = true)
        @CxfWSAuthGrain(depArgName = "objType", type = authType.customPropTarget)
        @WebParam(name = "objID")
        @PathParam("objID") long objID,
        @io.swagger.annotations.ApiParam(value = "type of object to manage (cluster, network, logNode, appService or platRule)", defaultValue = "network", required = true)
        @WebParam(name = "objType")
        @PathParam("objType") ProxyObjType objType);
    
    /**
     * The id is an int primary key taken from the path.
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPubEndPointByPK/{id}")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the IProxyPubEndPoint object identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the the object identified by the given input",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPubEndPoint.class,
            consumes = MediaType.APPLICATION_JSON)
    public IProxyPubEndPoint GetPubEndPointByPK(
        @io.swagger.annotations.ApiParam(value = "id", required = true) @WebParam(name = "id")
        @PathParam("id") int id);
    
    /**
     * ids binds from repeated "ids" query values. This bulk lookup needs SUPERADMIN, while the
     * single-PK lookup above needs only ADMIN.
     */
    @CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPubEndPointsByPK")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the list of IProxyPubEndPoint object identified by the given PKs. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the list of object identified by the given input",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPubEndPoint.class,
            consumes = MediaType.APPLICATION_JSON)
    public List<IProxyPubEndPoint> GetPubEndPointsByPK(
        @io.swagger.annotations.ApiParam(value = "ids", required = true) @WebParam(name = "ids")
        @QueryParam("ids") List<Integer> ids);

    /**
     * The method keeps REST annotations but has no WSAPICategory or ApiOperation. The path takes
     * velocityID and servName as segments, so a servName that contains "/" must be URL-encoded.
     */
    @Deprecated
    @CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPubEndPointByServName/{velocityID}/{servName}")
    public IProxyPubEndPoint GetPubEndPointByServName(@WebParam(name = "velocityID")
    @PathParam("velocityID") int velocityID, @WebParam(name = "servName")
    @PathParam("servName") String servName);
    
    /**
     * geneticCode is a long path segment, while the velocity-based lookups take an int. Access is
     * open from GUEST, unlike the SUPERADMIN-only velocity variants.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPubEndPointsByServName/{geneticCode}/{servName}")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the list of IProxyPubEndPoint objects identified by the given service name and genetic code. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the list of object identified by the given input",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPubEndPoint.class,
            consumes = MediaType.APPLICATION_JSON)
    public List<IProxyPubEndPoint> GetPubEndPointsByServName(
        @io.swagger.annotations.ApiParam(value = "geneticCode", required = true)
        @WebParam(name = "geneticCode")
        @PathParam("geneticCode") long geneticCode,
        @io.swagger.annotations.ApiParam(value = "servName", required = true)
        @WebParam(name = "servName")
        @PathParam("servName") String servName);
    
    /**
     * This method returns a list despite its singular name. It requires SUPERADMIN.
     */
    @CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPubEndPointByVelocity/{velocityID}")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the list of IProxyPubEndPoint object identified by the given Velocity Id. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the list of object identified by the given input",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPubEndPoint.class,
            consumes = MediaType.APPLICATION_JSON)
    public List<IProxyPubEndPoint> GetPubEndPointByVelocity(
        @io.swagger.annotations.ApiParam(value = "velocityID", required = true)
        @WebParam(name = "velocityID")
        @PathParam("velocityID") int velocityID);
    
    
    /**
     * geneticCode is a long, matching GetPubEndPointsByServName.
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetPubEndPointsByGeneticCode/{geneticCode}")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the list of IProxyPubEndPoint object identified by the given genetic code. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the list of object identified by the given input",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPubEndPoint.class,
            consumes = MediaType.APPLICATION_JSON)
    public List<IProxyPubEndPoint> GetPubEndPointsByGeneticCode(
        @io.swagger.annotations.ApiParam(value = "geneticCode", required = true)
        @WebParam(name = "geneticCode")
        @PathParam("geneticCode") long geneticCode);
    
    /**
     * This method is deprecated and takes no parameters, so it returns every endpoint unpaginated.
     * It requires SUPERADMIN.
     */
    @Deprecated
    @CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/getAllPubEndPoints")
    public List<IProxyPubEndPoint> getAllPubEndPoints();
    
    /**
     * The parameters match the count method below, apart from order and the paging arguments.
     * Callers page by comparing startIndex plus maxNumReturned against that count.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetFilteredPubEndPoints")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @io.swagger.annotations.ApiOperation(
            value = "Gets a paginated list of all the IProxyPubEndPoint objects that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "They are ordered by the specified field",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyPubEndPoint.class,
            consumes = MediaType.APPLICATION_JSON)
    public List<IProxyPubEndPoint> GetFilteredPubEndPoints(
        @ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false)
        @WebParam(name = "order")
        @QueryParam("order") APIOrderBy order,

        @ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
        @WebParam(name = "filters")
        @QueryParam("filters") List<APIFilter> filters,

        @ApiParam(defaultValue = "true", value = "filtersInAND, if true filters are in AND, if false in OR", required = false)
        @WebParam(name = "filtersInAND")
        @QueryParam("filtersInAND") boolean filtersInAND,

        @ApiParam(value = "startIndex, index of the element from which to paginate", required = true)
        @WebParam(name = "startIndex")
        @QueryParam("startIndex") int startIndex,

        @ApiParam(value = "maxNumReturned, specifies the max amount of data the client wants to get in a single invocation", required = true)
        @WebParam(name = "maxNumReturned")
        @QueryParam("maxNumReturned") int maxNumReturned);
    
    /**
     * @return total number of 
     * IProxyPubEndPoints that satisfy the specified filters.
    */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetFilteredPubEndPointsCount")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.misc)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the number of all the IProxyPubEndPoint objects that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            response = int.class)
    public int GetFilteredPubEndPointsCount(
        @ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false)
        @WebParam(name = "filters")
        @QueryParam("filters") List<APIFilter> filters,

        @ApiParam(defaultValue = "true", value = "filtersInAND, if true filters are in AND, if false in OR", required = false)
        @WebParam(name = "filtersInAND")
        @QueryParam("filtersInAND") boolean filtersInAND);
    
    
    /**
     * Reading rule metadata needs USER.
     */
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetRuleByPK/{ruleId}")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
    @io.swagger.annotations.ApiOperation(
            value = "Gets the IProxyRule object identified by the given ID. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Returns the rule identified by the given ID",
            produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
            response = IProxyRule.class,
            consumes = MediaType.APPLICATION_JSON)
    public IProxyRule GetRuleByPK(
        @ApiParam(value = "ID of the rule to be retrieved", required = true)
        @WebParam(name = "ruleId")
        @PathParam("ruleId") int ruleId);
    
    /**
     * Reading the script body needs ADMIN, a higher level than GetRuleByPK. The method produces
     * text/html as well as JSON and XML, and Swagger lists only text/html.
     */
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON, MediaType.TEXT_HTML})
    @Path("/GetRuleScriptBody/{ruleId}")
    @WSAPICategory(category = ApiCategory.application, subCategory = ApiSubCategory.customRulesAndServices)
    @io.swagger.annotations.ApiOperation(
            value = "Retrieves the groovy script body of the rule identified by the given ID.<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the Platform JavaDoc</a>.",
            notes = "Retrieves the groovy script body of the rule identified by the given ID",
            response = String.class,
            produces = MediaType.TEXT_HTML)
    public String GetRuleScriptBody(
        @ApiParam(value = "ID of the rule of interest", required = true)
        @WebParam(name = "ruleId")
        @PathParam("ruleId") int ruleId);
    
    /**
     * @return List of all visible rules for the given userID in the given appGardenID
     */
    @Deprecated
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    public List<IProxyRule> GetVisibleRules(
            @WebParam(name = "userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @WebParam(name = "appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);
    
    /**
     * @return List of all visible rules for the given userID in the given appGardenID
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
    @Path("/GetVisibleRulesPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
    @Deprecated
    public List<IProxyRule> GetVisibleRulesPaginated(
            @WebParam(name = "userID")
            @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @WebParam(name = "appGardenID")
            @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
            @WebParam(name = "startIndex")
            @PathParam("startIndex") int startIndex,
            @WebParam(name = "maxNumReturned")
            @PathParam("maxNumReturned") int maxNumReturned);
    
    /**
     * userID and appGardenID both carry grains, of types user and appGarden, so the check covers
     * both values. This count goes with the deprecated paginated rules method above.
     */
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Path("/GetVisibleRulesCount/{userID}/{appGardenID}")
    @Deprecated
    public Integer GetVisibleRulesCount(
            @WebParam(name = "userID")
            @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
            @WebParam(name = "appGardenID")
            @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	// -------------------------------- rule section
	
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetFilteredVisibleRules/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	@ApiOperation (
			value = "Gets a list of IProxyRule objects visible to the given user, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Returns the list of rules identified by the given input", 
			response = IProxyRule.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyRule> GetFilteredVisibleRules( 
			@ApiParam (value = "ID of the user asking for the list", required=true)
			@WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain (type = authType.user) int userId,
			@ApiParam (value = "ID of the app garden which the asked list refer to", required=true)
			@WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain (type = authType.appGarden) int appGardenId,
			@ApiParam (value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name = "order") @QueryParam("order") APIOrderBy orderBy,
			@ApiParam (value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue="true")
			@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
			@ApiParam(value = "index of the element from which to paginate",  required = true)    		
			@WebParam(name = "startIndex") @PathParam("startIndex") int startIndex,
			@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)",  required = true)    
			@WebParam(name = "maxNumReturned")@PathParam("maxNumReturned") int maxNumReturned);
	
	/**
	 * Takes the same filters and filtersInAND as GetFilteredVisibleRules but no order or paging,
	 * so a client can size its pages before fetching. Keep the filter semantics of both methods
	 * aligned, or page counts will disagree with the pages returned.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Path("/GetFilteredVisibleRulesCount/{userID}/{appGardenID}")
	@ApiOperation (
			value = "Gets the number of IProxyRule objects visible to the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Gets the number of rules visible to the given user, that satisfy the specified filters. " +
					"Please refer to IProxyRule for the possible key, value pairs to be specified in the filters.", 
			response = Integer.class) 
	public int GetFilteredVisibleRulesCount(
			@ApiParam (value = "ID of the user asking for the number", required=true)
			@WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain (type = authType.user) int userId,
			@ApiParam (value = "ID of the app garden which the asked number refer to", required=true)
			@WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain (type = authType.appGarden) int appGardenId,
			@ApiParam (value = "the criteria the returned number is filtered by. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
			@WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
			@ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue="true")
			@WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);
	
	/**
	 * The unpaginated "all" and count variants are limited to SUPERADMIN, while the per-user
	 * visible variants are open to GUEST and narrowed by the userID and appGardenID grains.
	 * Loosening this group would expose rules across all users and app gardens.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAllRules")
	@ApiOperation (
			value = "Gets the list of all IProxyRule objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			response = IProxyRule.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyRule> getAllRules();
	
	/**
	 * Both paging values are path segments, so they are mandatory: a request that omits either
	 * does not match this path at all, rather than falling back to a default.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAllRulesPaginated/{startIndex}/{maxNumReturned}")
	@ApiOperation (
			value = "Gets a list of maxNumReturned IProxyRule " +
					"objects in the DB, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
					notes = "Returns the list of objects identified by the given input", 
			response = IProxyRule.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxyRule> getAllRulesPaginated(
			@ApiParam(value = "startIndex",  required = true)    
			@WebParam(name = "startIndex") @PathParam("startIndex") int startIndex,
			@ApiParam(value = "maxNumReturned",  required = true)    
			@WebParam(name = "maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);
	
	/**
	 * Returns the boxed Integer, unlike GetFilteredVisibleRulesCount which returns a primitive
	 * int, so an implementation may return null here.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@GET
	@Path("/getAllRulesCount")
	@ApiOperation (
			value = "Gets the number of IProxyRule objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			response = Integer.class)
	public Integer getAllRulesCount();
	
	/**
	 * Needs ADMIN, and the ruleID grain limits the call to rules the caller is authorized for. The
	 * rule ID arrives as a query parameter on a PUT, not in the path.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.customRulesAndServices )
	@PUT
	@Path("/ExecuteRule")
	@ApiOperation (
			value = "Executes (i.e., runs if not active) a rule (see IProxyRule). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void ExecuteRule(
			@ApiParam(value = "ID of the rule to execute", required = true)
			@WebParam(name = "ruleID") @QueryParam("ruleID") @CxfWSAuthGrain (type = authType.rule) int ruleId);
	
	// -------------------------------------------- sticky section 
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetStickyByMaster/{masterId}")
	@ApiOperation (
			value = "Gets the list of IProxySticky objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Returns the list of objects identified by the given input", 
			response = IProxySticky.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxySticky> GetStickyByMaster(
			@ApiParam(value = "masterId", required=true)
			@WebParam(name = "masterId") @PathParam("masterId") 
			@CxfWSAuthGrain (type = authType.physnode) int masterId);

	/**
	 * Returns a single object, whereas GetStickyByMaster returns a list for one master. Both IDs
	 * are checked as physnode grains, so access follows the caller's rights on that node.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetStickyBySlave/{slaveId}")
	@ApiOperation (
			value = "Gets the list of IProxySticky objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Returns the object identified by the given input", 
			response = IProxySticky.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public IProxySticky GetStickyBySlave(
			@ApiParam(value = "slaveId", required=true)
			@WebParam(name = "slaveId") @PathParam("slaveId") 
			@CxfWSAuthGrain (type = authType.physnode) int slaveId);		

	/**
	 * Lists every sticky object regardless of user, hence SUPERADMIN only; GetVisibleSticky is the
	 * per-user alternative.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetAllSticky")
	@ApiOperation (
			value = "Gets the list of all IProxySticky objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			response = IProxySticky.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxySticky> GetAllSticky();
	
	/**
	 * Visibility is decided by the user and app garden grains; the two IDs are checked against the
	 * caller before the lookup.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info )
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/GetVisibleSticky/{userID}/{appGardenID}")
	@ApiOperation (
			value = "Gets the list of all visible IProxySticky objects in the DB identified by the given input. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
			notes = "Returns the object identified by the given input", 
			response = IProxySticky.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	public List<IProxySticky> GetVisibleSticky(
			@ApiParam(value = "userID", required=true)
			@WebParam(name = "userID") @PathParam("userID")
			@CxfWSAuthGrain (type = authType.user) int userId,
			@ApiParam(value = "appGardenID", required=true)
			@WebParam(name = "appGardenID") @PathParam("appGardenID") 
			@CxfWSAuthGrain (type = authType.appGarden) int appGardenId);
	
	/**
	 * Open to GUEST with no category and no Swagger operation, so it is left out of the
	 * categorized API listing while still reachable over REST.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@GET
	@Path("/isDummy")
	public boolean isDummy();
	
	// --------------------------- MISC ------------------------------------
	@Override
	@CxfWSAuthorization (group = PlatUserLevel.GUEST, roles = { authRoles.all })
	@GET
	@Path("/probe")
	@ApiOperation (
			value = "Check WS status. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
			notes = "Returns true, if the endpoint is up-and-running.",
			response = Boolean.class )
	public boolean probe();  
	
	// used to really send a JMS message
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.misc )
	@POST
	@Path("/sendJMSFrame" )
	@ApiOperation(
		value = "Send a frame to JMS queue. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
		notes = "This method builds the frame starting from its xml string and sends it on topic topic://NetId.doryService.* following base header info of the input xml frame. You can retrieve the xml frame string to send calling getFrameTemplate(payload) web method (look at PubDocs ws documentation)" )
	public void sendJMSFrame(
		@ApiParam (
			value = "xmlString", 
			required = true )
		@WebParam( name = "xmlString" )
		@QueryParam( "xmlString" ) String xmlString ) throws Exception;
	
	// used to get an APIOrderBy object, starting from input parameters
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.misc )
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAPIOrderByTemplate" )
	@ApiOperation(
		value = "Get an APIOrderBy built following input parameters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
		response = APIOrderBy.class, 
		produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
		consumes = MediaType.APPLICATION_JSON)
	public APIOrderBy getAPIOrderByTemplate( 
			@ApiParam (value = "orderBy", required = true)
			@WebParam( name = "orderBy" ) @QueryParam( "orderBy" ) String orderBy,
			@ApiParam (value = "ascending", required = true)
			@WebParam( name = "ascending" ) @QueryParam( "ascending" ) boolean ascending );
	
	// used to get n equal APIFilter objects, starting from input parameters
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAPIFilterListByTemplate" )
	@Deprecated
	public List<APIFilter> getAPIFilterListByTemplate(
			@QueryParam( "listSize" ) int listSize, 
			@QueryParam( "filterName" ) String filterName,
			@QueryParam( "filterValues" ) String[] filterValues ); 
	
	// used to get n typed APIFilter objects, starting from input parameters
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.misc )
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getTypedAPIFilterListByTemplate" )
	@ApiOperation(
		value = "Get a typed APIFilter list of n elements built following input parameters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
		notes = "The booleanOrNumericField flag is used to specify if the filter will be applied to a boolean or numeric field (if not specified or set to false the filter will be applied to a String field). " + 
		         "All the filters returned are equal! <br> The filterValues array has to been formatted like this: " + 
		         "  [\"elem1\", \"elem2\", \"elem3\"]   if contains more elements, or like this:   elem1   if contains a single value.", 
		response = APIFilter.class, 
		produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
		consumes = MediaType.APPLICATION_JSON)
	public List<APIFilter> getTypedAPIFilterListByTemplate( 
			@ApiParam (value = "listSize", required = true )
			@WebParam( name = "listSize" ) @QueryParam( "listSize" ) int listSize, 
			@ApiParam (value = "filterName", required = true )
			@WebParam( name = "filterName" ) @QueryParam( "filterName" ) String filterName,
			@ApiParam (value = "filterValues", required = true, allowMultiple = true )
			@WebParam( name = "filterValues" ) @QueryParam( "filterValues" ) String[] filterValues,
			@ApiParam (value = "booleanOrNumericField", required = false )
			@WebParam( name = "booleanOrNumericField" ) @QueryParam( "booleanOrNumericField" ) Boolean booleanOrNumericField );
	
	// used to get n equal APIFilter object, starting from an input string that has the same syntax of the WHERE statement in a SQL query
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.misc )
	@GET
	@Produces({ MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON })
	@Path("/getAPIFilterListBySQLStatement" )
	@ApiOperation(
		value = "Get an APIFilter list of n elements built following input parameters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
		notes = "All the filters returned are equal! The sqlStatement parameter is the content of the WHERE statement used to filter",
		response = APIFilter.class, 
		produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON,
		consumes = MediaType.APPLICATION_JSON)
	public List<APIFilter> getAPIFilterListBySQLStatement(
			@ApiParam (value = "listSize", required = true )
			@WebParam( name = "listSize" ) @QueryParam( "listSize" ) int listSize, 
			@ApiParam (value = "sqlStatement", required = true )
			@WebParam( name = "sqlStatement" ) @QueryParam( "sqlStatement" ) String sqlStatement ); 	 
	
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.user, subCategory=ApiSubCategory.management )
	@POST
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML })
	@Path("/AccountRecovery")
	@ApiOperation(
		value = "Send username via e-mail using mail address as search key<a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",
		notes = "Send username via e-mail using mail address as search key")
	public void accountRecovery(String mailAddress);
	
	/**
	 * Restricted to SUPERADMIN because it switches a system-wide behaviour, while the matching
	 * read method below stays open to GUEST. The flag travels as the "enabled" query parameter
	 * even though the method consumes JSON, so a body is not needed.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.management )
	@PUT
	@Consumes(MediaType.APPLICATION_JSON)
	@Path("/setProcessingSqlEnabled")
	@ApiOperation(
		value = "Set the status of SQL Processing for measures <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public void setProcessingSqlEnabled( 
			@ApiParam(value = "enabled", required = true)
			@WebParam(name = "enabled") @QueryParam("enabled") boolean value);
	
	/**
	 * Can produce text/plain as well as JSON, so a client asking for plain text receives the
	 * boolean as text.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
	@WSAPICategory(category=ApiCategory.application, subCategory=ApiSubCategory.management )
	@GET
	@Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
	@Path("/isProcessingSqlEnabled")
	@ApiOperation(
		value = "Get the status of SQL Processing for measures <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.")
	public boolean isProcessingSqlEnabled();
	
	String readDataModel();
	boolean addUpdateDataModel(String dataModel);
	
	boolean addProtocol(String protocol);
	boolean deleteProtocol(String protocol);
	
	boolean addVendor(String vendor);
	boolean deleteVendor(String vendor);
	
	String getAppServiceNameForMirroredService(IProxyAppGarden appGarden);
}
