package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.EntityAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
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
import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * This interface is exposed both as a SOAP service, through WebService and the WebParam names, and
 * as REST, through the JAX-RS paths. Renaming a WebParam or a QueryParam therefore breaks clients
 * of only one of the two bindings. Every operation defaults to JSON output unless it declares its
 * own Produces.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable {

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

}
