package com.sap.iotservices.ws.endpoints;

import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.AuthUserInfo;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.ProxyEntityGrant;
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
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces({ MediaType.APPLICATION_JSON })
public interface IPersistence extends IPublishable {
	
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

}
