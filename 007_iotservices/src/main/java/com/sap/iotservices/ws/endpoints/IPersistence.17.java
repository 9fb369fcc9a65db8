package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.IProxyRule;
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
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")

@ApiConnect(value = "/PersistenceRest",
        description = "Operations on the DataBase")

@Produces("application/json")

public interface IPersistence extends IPublishable {
    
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

}
