package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.api.models.AlarmInfo;
import com.sap.iotservices.api.models.ApiFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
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
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;

/**
 * Implements the logic or the JAX-RS APIs to perform requests about Alarms
 *
 */
@Produces({"application/json"})
@ApiConnect(value = "/iot/core/api/v1/alarms", description = "Operations about alarms")
public interface IAlarms extends IPublishable {

    // '#method-placeholder#' stays literal text in this interface; nothing here substitutes it.
    public static final String I_JAVADOC = "redir('','IAlarms','#method-placeholder#')";
    // Concatenated into every @ApiOperation value below, so it must remain a compile-time
    // constant: annotation attributes accept only constant expressions.
    public static final String SWAGGER_LINK_TO_JAVA_DOC = "<a target=\"_blank\" onclick=\"return redir('','IAlarms','#method-placeholder#')\">Full documentation at the SAP Cloud Platform IoT service JavaDoc</a>.";

    /**
     * Adds an alarm in the DB.
     *
     * @param alarm information for the creation of the alarm
     * @return the AlarmInfo object added
     */
    @ApiOperation(nickname = "AddAlarm",
            value = "Adds an alarm in the DB. " + SWAGGER_LINK_TO_JAVA_DOC,
            notes = "Returns the AlarmInfo object added.",
            response = AlarmInfo.class,
            produces = "application/json",
            consumes = "application/json")
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.alarms)
    @POST
    @Produces("application/json")
    @Consumes({"application/json", "text/plain"})
    @Path("/")
    public AlarmInfo addAlarm(
            @ApiParam(value = "Information for the creation of the alarm", required = true) @WebParam(name = "alarmInfo") AlarmInfo alarm);

    /**
     * Allows the given alarm to be set in status RESOLVED or ACKED
     *
     * @param id the ID of the alarm
     * @param actionType type of action to perform over the given alarm:
     * possible values are 'resolve' or 'ack'
     */
    @ApiOperation(nickname = "ManageAlarmLifecycle",
            value = "Allows the given alarm to be set in status RESOLVED or ACKED. " + SWAGGER_LINK_TO_JAVA_DOC,
            response = Boolean.class,
            notes = "Allows the given alarm to be set in status RESOLVED or ACKED")
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.alarms)
    @PUT
    @Path("/{alarmId}/{actionType}")
    public boolean manageAlarmLifecycle(
            @ApiParam(value = "ID of the object to manage", required = true) @WebParam(name = "alarmId") @PathParam("alarmId") @CxfWSAuthGrain(type = authType.alarm) int id,
            @ApiParam(value = "type of action to perform over the given alarm: possible values are 'resolve' or 'ack'", required = true) @WebParam(name = "actionType") @PathParam("actionType") String actionType);

    /**
     * Deletes the given alarm
     *
     * @param id the ID of the alarm
     * @param memberType type of the object affected by the alarm
     * @param memberId id of the object affected by the alarm
     */
    @ApiOperation(nickname = "DeleteAlarmMembership",
            value = "Removes an alarm from the database. " + SWAGGER_LINK_TO_JAVA_DOC,
            response = Boolean.class,
            notes = "Removes an alarm from the database.")
    @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.alarms)
    @DELETE
    @Consumes({"application/json"})
    @Path("/{alarmId}/members/{memberType}/{memberId}")
    public boolean deleteAlarmMembership(
            @ApiParam(value = "ID of the object to manage", required = true) @WebParam(name = "alarmId") @PathParam("alarmId") long id,
            @ApiParam(value = "type of the object affected by the alarm to remove", required = true) @WebParam(name = "memberType") @PathParam("memberType") ProxyObjType memberType,
            @ApiParam(value = "id of the object affected by the alarm to remove", required = true) @WebParam(name = "memberId") @PathParam("memberId") @CxfWSAuthGrain(type = authType.alarmMember, depArgName = "memberType") long memberId);

    /**
     * Gets the EntityAlarm object identified by the given PK
     *
     * @param id the ID of the alarm
     * @param userId the ID of the user the request refers to
     * @param tenantId the ID of the tenancy the request refers to
     * @return the object identified by the given input, null if no such
     * identifier exists
     */
    @ApiOperation(nickname = "GetAlarmById",
            value = "Gets the EntityAlarm object identified by the given PK. " + SWAGGER_LINK_TO_JAVA_DOC,
            notes = "Returns the object identified by the given input",
            response = AlarmInfo.class,
            produces = "application/json",
            consumes = "application/json")
    @CxfWSAuthorization(group = PlatUserLevel.USER, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.alarms)
    @GET
    @Produces("application/json")
    @Path("/{id}")
    public AlarmInfo getAlarmById(
            @ApiParam(value = "ID of the object to manage", required = true) @WebParam(name = "id") @PathParam("id") @CxfWSAuthGrain(type = authType.alarm) int id,
            @ApiParam(value = "ID of the user which the request refers to", required = false) @WebParam(name = "userId") @QueryParam("userId") @CxfWSAuthGrain(type = authType.user) int userId,
            @ApiParam(value = "ID of the tenancy which the request refers to", required = false) @WebParam(name = "tenantId") @QueryParam("tenantId") @CxfWSAuthGrain(type = authType.appGarden) int tenantId);

    /**
     * Gets a paginated list of all EntityAlarm objects visible to the given
     * user, that satisfy the specified filters, ordered by the specified field
     *
     * @param userId the ID of the user the request refers to
     * @param tenantId the ID of the tenancy the request refers to
     * @param orderBy the criteria the returned list is order by <a id="javadoc"
     * target="_blank"
     * onclick="return redir('com/sap/iotservices/utils/APIOrderBy.html')">See
     * JavaDoc</a>
     * @param filters the criteria the returned list is filtered by <a
     * id="javadoc" target="_blank"
     * onclick="return redir('com/sap/iotservices/api/models/ApiFilter.html')">See
     * JavaDoc</a>
     * @param filtersInAnd specify if the list of given filters have to by
     * performed in AND each other
     * @param offset index of the element from which to paginate
     * @param count specifies the max amount of data returned by a single
     * invocation (max element returned is 100)
     * @return the list of objects identified by the given input, null if no
     * such identifer exists
     */
    @ApiOperation(nickname = "GetAlarms",
            value = "Gets a paginated list of all EntityAlarm objects visible to the given user, that satisfy the specified filters, ordered by the specified field. " + SWAGGER_LINK_TO_JAVA_DOC,
            notes = "Returns the list of objects identified by the given input.",
            response = AlarmInfo.class,
            produces = "application/json",
            consumes = "application/json")
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @WSAPICategory(category = ApiCategory.iotServices, subCategory = ApiSubCategory.alarms)
    @GET
    @Produces("application/json")
    @Consumes({"application/json", "text/plain"})
    @Path("/")
    public List<AlarmInfo> getAlarms(
            @ApiParam(value = "ID of the user which the request refers to", required = false) @WebParam(name = "userId") @QueryParam("userId") @CxfWSAuthGrain(type = authType.user) int userId,
            @ApiParam(value = "ID of the tenancy which the request refers to", required = false) @WebParam(name = "tenantId") @QueryParam("tenantId") @CxfWSAuthGrain(type = authType.appGarden) int tenantId,
            @ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/sap/iotservices/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "orderBy") @QueryParam("orderBy") APIOrderBy orderBy,
            @ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/sap/iotservices/api/models/ApiFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<ApiFilter> filters,
            @ApiParam(value = "specify if the list of given filters have to by performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAnd") @QueryParam("filtersInAnd") @DefaultValue("true") boolean filtersInAnd,
            @ApiParam(value = "index of the element from which to paginate", required = false, defaultValue = "0") @WebParam(name = "offset") @QueryParam("offset") int offset,
            @ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = false, defaultValue = "100") @WebParam(name = "count") @QueryParam("count") int count);

    /**
     * Probe service method
     *
     * @return <i>true</i> if the endpoint is up-and-running, <i>false</i>
     * otherwise
     */
    @Override
    @ApiOperation(value = "Check WS status. " + SWAGGER_LINK_TO_JAVA_DOC,
            notes = "Returns true, if the endpoint is up-and-running.",
            response = Boolean.class)
    @CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = {authRoles.all})
    @GET
    @Path("/probe")
    public boolean probe();
}
