package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyCmdHistory;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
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
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable {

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

}
