package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.exceptions.DBValidationException;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.AppServiceType;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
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
import javax.ws.rs.GET;
import javax.ws.rs.POST;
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

}
