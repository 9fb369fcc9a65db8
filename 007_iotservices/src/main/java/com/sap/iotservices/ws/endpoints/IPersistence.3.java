package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.exceptions.DBValidationException;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyLogAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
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
import javax.ws.rs.DELETE;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value="/PersistenceRest", description="Operations on the DataBase")
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable {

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

}
