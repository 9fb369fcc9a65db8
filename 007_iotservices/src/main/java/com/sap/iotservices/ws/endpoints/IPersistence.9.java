package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyClusterClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterConfMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterLogMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterPhysMembership;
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
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable{

	/**
	 * This endpoint is restricted to SUPERADMIN because it returns every cluster with no user or
	 * app garden scoping.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET
	@Produces( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON} )
	@Path("/GetAllCluster")
	@ApiOperation(value="Gets the list of all IProxyCluster objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",response=IProxyCluster.class,produces="application/xml,application/json",consumes="application/json")
	public List<IProxyCluster> GetAllCluster();

	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET
	@Produces( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON} )
	@Path("/GetAllClusterMembershipById/{clusterID}/{clusterLevel}")
	@ApiOperation(value=" Gets the list of IProxyClusterMembership object identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the list of the members of the cluster for the given input; an empty list if not found",response=IProxyClusterMembership.class,produces="application/xml,application/json",consumes="application/json")
	public List<IProxyClusterMembership> GetAllClusterMembershipById(
	        @ApiParam(value="ID of the cluster which the members belong to", required=true )
	        @WebParam(name="clusterID") @PathParam("clusterID") int clusterID,
	        @ApiParam(value="type of members to be retrieved. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
	        @WebParam(name="clusterLevel") @PathParam("clusterLevel") short clusterLevel);

	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterMembership> GetVisibleClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID, @WebParam(name="clusterLevel")short clusterLevel);

	/**
	 * This method is SOAP only and unpaginated, so it returns every membership of the given level
	 * in a single call.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	public List<IProxyClusterMembership> GetAllClusterMembership(short clusterLevel);

	/**
	 * This endpoint is paginated over all memberships of one level, with no visibility
	 * restriction, which is why it requires SUPERADMIN. It is meant to be paired with
	 * GetAllClusterMembershipCount for the same clusterLevel to compute the page count. For
	 * example, a count of 250 with maxNumReturned 100 gives startIndex 0, 100 and 200.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET @Produces( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON} ) @Path("/GetAllClusterMembershipPaginated/{startIndex}/{maxNumReturned}/{clusterLevel}")
	@ApiOperation(value="Gets a list of maxNumReturned {@link IProxyClusterMembership} objects in the DB, starting from startIndex (paginated API). <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the list of objects identified by the given input",response=IProxyClusterMembership.class,produces="application/xml,application/json",consumes="application/json")
	public List<IProxyClusterMembership> GetAllClusterMembershipPaginated(
	        @ApiParam(value="startIndex", required=true )
	        @WebParam(name="startIndex") @PathParam("startIndex")int startIndex,
	        @ApiParam(value="maxNumReturned", required=true )
	        @WebParam(name="maxNumReturned")@PathParam("maxNumReturned") int maxNumReturned,
	        @ApiParam(value="clusterLevel. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
			  @WebParam(name="clusterLevel") @PathParam("clusterLevel") short clusterLevel
	        );

	/**
	 * This returns the total for one clusterLevel, which lets callers size the pages of
	 * GetAllClusterMembershipPaginated. The declared response type is Integer even though the Java
	 * return type is a primitive int.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET @Produces( {MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON} ) @Path("/GetAllClusterMembershipCount/{clusterLevel}")
	@ApiOperation(value="Gets the number of the IProxyClusterMembership objects in the DB by the clusterLevel type of members to be retrieved. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the number of elements.",response=Integer.class)
	public int GetAllClusterMembershipCount(
	        @ApiParam(value="The clusterLevel type of members to be retrieved. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
	        @WebParam(name="clusterLevel") @PathParam("clusterLevel")short clusterLevel);

	/**
	 * These REST paths start with a capital letter. JAX-RS path matching is case-sensitive, so
	 * they differ from the lowercase "get..." paths below.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/GetVisibleClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}/{clusterLevel}")
	public List<IProxyClusterMembership> GetVisibleClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned")  @PathParam("maxNumReturned")int maxNumReturned, @WebParam(name="clusterLevel") @PathParam("clusterLevel")short clusterLevel);

	/**
	 * This count pairs with GetVisibleClusterMembershipPaginated for the same user, app garden and
	 * level.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/GetVisibleClusterMembershipCount/{userID}/{appGardenID}/{clusterLevel}")
	public int GetVisibleClusterMembershipCount(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenID,
			@WebParam(name="clusterLevel") @PathParam("clusterLevel")short clusterLevel);

	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) @Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) @Path("/GetFilteredVisibleClusterMembership")
	@ApiOperation(value="Gets the list of all the members of the cluster visible to the given user, that satisfy the specified filters, and starting from startIndex. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the list of objects identified by the given input",response=IProxyClusterMembership.class,produces="application/xml,application/json",consumes="application/json")
	List<IProxyClusterMembership> GetFilteredVisibleClusterMembership(
	        @ApiParam(value="ID of the user asking for the cluster list", required=true )
	        @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) int userID,
	        @ApiParam(value="ID of the app garden", required=true )
	        @WebParam(name="appGardenID") @QueryParam("appGardenID") int appGardenID,
	        @ApiParam(value="the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required=false)
	        @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
	        @ApiParam(value="the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
	        @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value="specify if the list of given filters have to be performed in AND each other", required=false, defaultValue="true")
	        @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value="index of the element from which to paginate", required=true )
	        @WebParam(name="startIndex") @QueryParam("startIndex") int startIndex,
	        @ApiParam(value="specifies the max amount of data returned by a single invocation (max element returned is 100)", required=true )
	        @WebParam(name="maxNumReturned")  @QueryParam("maxNumReturned")int maxNumReturned,
	        @ApiParam(value="level of members to be retrieved. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
	        @WebParam(name="clusterLevel") @QueryParam("clusterLevel")short clusterLevel
	        );

	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@WSAPICategory(category=ApiCategory.device, subCategory=ApiSubCategory.info) //the following Rest API is part of the Device category
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) @Path("/GetFilteredVisibleClusterMembershipCount")
	@ApiOperation(value="Gets the number of all the members of the cluster visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.",notes="Returns the number of members of the cluster for the specified filters",response=int.class)
	public int GetFilteredVisibleClusterMembershipCount(
	        @ApiParam(value="ID of the user asking for the member number", required=true )
	        @WebParam(name="userID") @QueryParam("userID") @CxfWSAuthGrain(type=authType.user) int userID,
	        @ApiParam(value="ID of the app garden the user belong to", required=true )
	        @WebParam(name="appGardenID") @QueryParam("appGardenID") int appGardenID,
	        @ApiParam(value="the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required=false)
	        @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
	        @ApiParam(value="specify if the list of given filters have to be performed in AND each other", required=false, defaultValue="true")
	        @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
	        @ApiParam(value="level of members to be retrieved. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\">See JavaDoc</a>.", required=true)
	        @WebParam(name="clusterLevel") @QueryParam("clusterLevel")short clusterLevel
	        );

	/**
	 * The path starts in lowercase, and clusterID is bound to a Java parameter named clusterId.
	 * Only the annotation names, not the Java name, are part of the REST and SOAP contract.
	 */
	@Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllClusterClusterMembershipById/{clusterID}")
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembershipById(@WebParam(name="clusterID") @PathParam("clusterID") int clusterId);

    /**
     * This method is SOAP only and unpaginated. Its scope is bounded by the authorization grains
     * on userID and appGardenID.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterClusterMembership> getVisibleClusterClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId);

    /**
     * This is the paginated REST form of getVisibleClusterClusterMembership. It has no count
     * endpoint, so callers detect the last page when fewer than maxNumReturned items come back.
     */
    @Deprecated
	 @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getVisibleClusterClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterClusterMembership> getVisibleClusterClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned") @PathParam("maxNumReturned")  int maxNumReturned);

	/**
	 * This method is SOAP only, and it returns all cluster-cluster memberships with no scoping,
	 * hence SUPERADMIN.
	 */
	@Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembership();

	/**
	 * This is the SUPERADMIN paginated REST form of getAllClusterClusterMembership.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllClusterClusterMembershipPaginated/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembershipPaginated(@WebParam(name="startIndex") @PathParam("startIndex") int startIndex, @WebParam(name="maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

	/**
	 * Conf memberships of a single cluster are returned here, following the same pattern as the
	 * cluster-cluster variant above.
	 */
	@Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllConfClusterMembershipById/{clusterID}")
	public List<IProxyClusterConfMembership> getAllConfClusterMembershipById(@WebParam(name="clusterID") @PathParam("clusterID") int clusterId);

	/**
	 * This method is SOAP only, and it is scoped by the user and app garden grains.
	 */
	@Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterConfMembership> getVisibleConfClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId);

    /**
     * This is the paginated REST form of getVisibleConfClusterMembership.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getVisibleConfClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterConfMembership> getVisibleConfClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned") @PathParam("maxNumReturned")  int maxNumReturned);

	/**
	 * This method is SOAP only and unscoped, so it requires SUPERADMIN.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@Deprecated
	public List<IProxyClusterConfMembership> getAllConfClusterMembership();

	/**
	 * This is the SUPERADMIN paginated REST form of getAllConfClusterMembership.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllConfClusterMembershipPaginated/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterConfMembership> getAllConfClusterMembershipPaginated(@WebParam(name="startIndex") @PathParam("startIndex") int startIndex, @WebParam(name="maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

    /**
     * Log memberships of a single cluster are returned here, following the same pattern as the
     * conf and phys variants.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all}) @GET @Produces({"application/xml", "application/json"}) @Path("/getAllLogClusterMembershipById/{clusterID}")
	public List<IProxyClusterLogMembership> getAllLogClusterMembershipById(@WebParam(name="clusterID") @PathParam("clusterID") int clusterId);

    /**
     * This method is SOAP only, and it is scoped by the user and app garden grains.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterLogMembership> getVisibleLogClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId);

    /**
     * This is the paginated REST form of getVisibleLogClusterMembership.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getVisibleLogClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterLogMembership> getVisibleLogClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned") @PathParam("maxNumReturned")  int maxNumReturned);

	/**
	 * This method is SOAP only and unscoped, so it requires SUPERADMIN.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@Deprecated
	public List<IProxyClusterLogMembership> getAllLogClusterMembership();

	/**
	 * This is the SUPERADMIN paginated REST form of getAllLogClusterMembership.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllLogClusterMembershipPaginated/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterLogMembership> getAllLogClusterMembershipPaginated(@WebParam(name="startIndex") @PathParam("startIndex") int startIndex, @WebParam(name="maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

    /**
     * Phys memberships of a single cluster are returned here, following the same pattern as the
     * log and conf variants.
     */
    @Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getAllPhysClusterMembershipById/{clusterID}")
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembershipById(@WebParam(name="clusterID") @PathParam("clusterID") int clusterId);

    /**
     * This method is SOAP only, and it is scoped by the user and app garden grains.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	public List<IProxyClusterPhysMembership> getVisiblePhysClusterMembership(@WebParam(name="userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId);

    /**
     * This is the paginated REST form of getVisiblePhysClusterMembership.
     */
    @Deprecated
    @CxfWSAuthorization(group=PlatUserLevel.GUEST, roles={authRoles.all})
	@GET
	@Produces({"application/xml", "application/json"}) @Path("/getVisiblePhysClusterMembershipPaginated/{userID}/{appGardenID}/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterPhysMembership> getVisiblePhysClusterMembershipPaginated(@WebParam(name="userID") @PathParam("userID") @CxfWSAuthGrain(type=authType.user) int userID, @WebParam(name="appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type=authType.appGarden) int appGardenId, @WebParam(name="startIndex") @PathParam("startIndex") int startIndex,
			@WebParam(name="maxNumReturned") @PathParam("maxNumReturned")  int maxNumReturned);

	/**
	 * This method is SOAP only and unscoped, so it requires SUPERADMIN.
	 */
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all})
	@Deprecated
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembership();

	/**
	 * This is the SUPERADMIN paginated REST form of getAllPhysClusterMembership.
	 */
	@Deprecated
	@CxfWSAuthorization(group=PlatUserLevel.SUPERADMIN, roles={authRoles.all}) @GET @Produces({"application/xml", "application/json"}) @Path("/getAllPhysClusterMembershipPaginated/{startIndex}/{maxNumReturned}")
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembershipPaginated(@WebParam(name="startIndex") @PathParam("startIndex") int startIndex, @WebParam(name="maxNumReturned") @PathParam("maxNumReturned") int maxNumReturned);

}
