package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyMaintenanceTask;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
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
import java.util.Set;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Interface of methods to provide access to the data base through REST services
 */
@WebService(targetNamespace="http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value ="/PersistenceRest", description = "Operations on the DataBase")
@Produces({MediaType.APPLICATION_JSON})
public interface IPersistence extends IPublishable {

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
}
