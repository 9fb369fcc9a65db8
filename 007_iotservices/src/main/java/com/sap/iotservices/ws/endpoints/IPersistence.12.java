package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyEvent;
import com.sap.iotservices.ws.proxy.IProxyExtendedObject;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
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
 * The interface-level Produces sets JSON for any method that declares no Produces of its own.
 * Every exposed call is a GET, so list and filter arguments travel as query or path parameters,
 * not as a request body. The Consumes annotations and the consumes attributes on GET methods
 * therefore describe no body that is actually sent.
 */
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@Produces( MediaType.APPLICATION_JSON )
public interface IPersistence extends IPublishable {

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
}
