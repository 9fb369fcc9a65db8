package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.EntityAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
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

/**
 * Web service contract for database operations: visible-alarm queries and counts,
 * alarm lookups by physical node, member and network, and allowed-API lookups
 * by application garden and endpoint.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@javax.ws.rs.Produces("application/json")
public interface IPersistence extends IPublishable {
	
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

}
