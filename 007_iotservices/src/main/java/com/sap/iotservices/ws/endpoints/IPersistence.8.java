package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.AppGardenNotifications;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyCluster;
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
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * Web service exposing operations on the database.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable {

	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON}) 
	@Path("/GetAllowedAPIsByAppGarden/{appGardenID}")
	@ApiOperation(value = "Gets the list of IProxyAllowedAPI4Role object identified by the given input. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAllowedAPI4Role.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGarden(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	/**
	 * Same ADMIN level and appGarden grain as GetAllowedAPIsByAppGarden, with a separate path. The
	 * two methods must keep distinct paths, because both take a single appGardenID segment and
	 * JAX-RS tells them apart only by the literal prefix.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetVisibleAllowedAPIs/{appGardenID}")
	@ApiOperation(value = "Gets the list of IProxyAllowedAPI4Role object identified by the given app garden. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAllowedAPI4Role.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAllowedAPI4Role> GetVisibleAllowedAPIs(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	/**
	 * Both path segments are required. endpoint is the last segment, so an endpoint name
	 * containing a slash does not match this template. Only appGardenID carries a grain; endpoint
	 * is not checked by the grain mechanism.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetMethodsAndDefaultRoles/{appGardenID}/{endpoint}")
	@ApiOperation(value = "Returns all the methods published in the given endpoint, together with related roles. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", 
				  notes = " If the endpoint is not published by PlatOne, it takes the methods declared by the tenant when she published the custom service onto the mirrored services via AddAllowedAPIs4Role(int, String, String, List)}.", 
				  response = IProxyAllowedAPI4Role.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAllowedAPI4Role> GetMethodsAndDefaultRoles(	@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
															@ApiParam(value = "endpoint", required = true) @WebParam(name = "endpoint") @PathParam("endpoint") String endpoint);

	/**
	 * This is the only app-garden lookup here open to USER level. The appGarden grain on the ID is
	 * what limits a user to gardens they are granted; dropping that annotation would leave only
	 * the level check.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardenByPK/{appGardenID}")
	@ApiOperation(value = "Gets the IProxyAppGarden object identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAppGarden.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	IProxyAppGarden GetAppGardenByPK(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	/**
	 * Returns the tenant user of the app garden rather than the garden itself. It needs ADMIN
	 * level plus the appGarden grain on the ID.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardenTenantByPK/{appGardenID}")
	@ApiOperation(value = "Gets the IProxyPlatUser tenant  for appgarden identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyPlatUser.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	IProxyPlatUser GetAppGardenTenantByPK(@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardensByTenant/{tenantID}")
	@ApiOperation(value = "Gets the list of IProxyAppGarden objects identified by the given information. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of object identified by the given input", response = IProxyAppGarden.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppGarden> GetAppGardensByTenant(@ApiParam(value = "tenantID", required = true) @WebParam(name = "tenantID") @PathParam("tenantID") int tenantID);

	/**
	 * SUPERADMIN only and takes no input, so nothing narrows the result by garden or user.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAllAppGarden")
	@ApiOperation(value = "Gets the list of all IProxyAppGarden objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", response = IProxyAppGarden.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppGarden> GetAllAppGarden();

	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardens")
	@ApiOperation(value = "Gets the list of all IProxyAppGarden objects visible to the given user,  that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = AppGardenNotifications.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppGarden> GetAppGardens(@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
										@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
										@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
										@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
										@ApiParam(value = "filtersInAND", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
										@ApiParam(value = "startIndex", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex, 
										@ApiParam(value = "maxNumReturned", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppGardensOrderedByNotifications")
	List<AppGardenNotifications> GetAppGardensOrderedByNotifications(@WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
																	 @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
																	 @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters, 
																	 @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND, 
																	 @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
																	 @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	/**
	 * The ID is a long, unlike the int IDs used elsewhere here. It has no grain, so only the ADMIN
	 * level gates access to any app service by key.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAppServiceByPK/{appServiceID}")
	@ApiOperation(value = "Gets the list of IProxyAppService objects identified by the given PK. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the object identified by the given input", response = IProxyAppService.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	IProxyAppService GetAppServiceByPK(@ApiParam(value = "appServiceID", required = true) @WebParam(name = "appServiceID") @PathParam("appServiceID") long appServiceID);

	/**
	 * SUPERADMIN only. Returns every app service with no user or garden scoping.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.SUPERADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetAllAppServices")
	@ApiOperation(value = "Gets the list of IProxyAppService objects in the DB. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyAppService.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppService> GetAllAppServices();

	/**
	 * USER level, with the userID grain only; there is no app-garden parameter. Paging follows the
	 * same startIndex and maxNumReturned contract as the other filtered lists. The returned page
	 * should line up with GetFilteredAppServicesCount when the same userID, filters and
	 * filtersInAND are passed; the count takes no order, since ordering does not change the total.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredAppServices")
	@ApiOperation(value = "Gets a paginated list of all {@link IProxyAppService} objects visible to the given user, that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input.", response = IProxyAppService.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyAppService> GetFilteredAppServices(@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
                                                     @ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
                                                     @ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
                                                     @ApiParam(value = "filtersInAND", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
                                                     @ApiParam(value = "startIndex", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex,
                                                     @ApiParam(value = "maxNumReturned", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);
	
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.user, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredAppServicesCount")
	@ApiOperation(value = " Gets the number of the IProxyAppService objects visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of objects identified by the given input.", response = int.class)
	int GetFilteredAppServicesCount(@ApiParam(value = "userID", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
									@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
									@ApiParam(value = "filtersInAND", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);

	// -- Clusters

	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetClusterById/{clusterID}")
	@ApiOperation(value = "Gets the IProxyCluster object identified by the given ID. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the IProxyCluster object identified by the given input; null if not found", response = IProxyCluster.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	IProxyCluster GetClusterById(@ApiParam(value = "ID of the cluster to be retrieved", required = true) @WebParam(name = "clusterID") @PathParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID);

	/**
	 * Both IDs are path segments with their own grains, so the caller must pass the user check and
	 * the appGarden check. The order of the segments in the path is part of the URL contract.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetVisibleClusters/{userID}/{appGardenID}")
	@ApiOperation(value = "Gets the list of all the clusters object visible to the given user. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of the clusters for the given input", response = IProxyCluster.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyCluster> GetVisibleClusters(@ApiParam(value = "ID of the user asking for the cluster list", required = true) @WebParam(name = "userID") @PathParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
										   @ApiParam(value = "ID of the app garden the user belongs to", required = true) @WebParam(name = "appGardenID") @PathParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID);

	/**
	 * GUEST level, with user and appGarden grains. According to the parameter description,
	 * maxNumReturned is capped at 100 per call: for example, asking for 250 still returns at most
	 * 100, so clients page using startIndex. filtersInAND set to false combines the filters with
	 * OR instead of AND.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Produces({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredVisibleClusters")
	@ApiOperation(value = "Gets the list of all IProxyCluster objects visible to the given user,  that satisfy the specified filters, ordered by the specified field. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the list of objects identified by the given input", response = IProxyCluster.class, produces = MediaType.APPLICATION_XML + "," + MediaType.APPLICATION_JSON, consumes = MediaType.APPLICATION_JSON)
	List<IProxyCluster> GetFilteredVisibleClusters(	@ApiParam(value = "ID of the user asking for the cluster list", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID,
													@ApiParam(value = "ID of the app garden the user belongs to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID, 
													@ApiParam(value = "the criteria the returned list is order by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIOrderBy.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "order") @QueryParam("order") APIOrderBy order,
													@ApiParam(value = "the criteria the returned list is filtered by <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
													@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND,
													@ApiParam(value = "index of the element from which to paginate", required = true) @WebParam(name = "startIndex") @QueryParam("startIndex") int startIndex, 
													@ApiParam(value = "specifies the max amount of data returned by a single invocation (max element returned is 100)", required = true) @WebParam(name = "maxNumReturned") @QueryParam("maxNumReturned") int maxNumReturned);

	@CxfWSAuthorization(group = PlatUserLevel.GUEST, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.info)
	@GET
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/GetFilteredVisibleClustersCount")
	@ApiOperation(value = "Gets the number of the IProxyCluster objects visible to the given user, that satisfy the specified filters. <a target=\"_blank\" onclick=\"return redir('','IPersistence','#method-placeholder#')\">Full documentation at the ABO JavaDoc</a>.", notes = "Returns the number of the objects identified by the given input", response = Integer.class)
	Integer GetFilteredVisibleClustersCount(@ApiParam(value = "ID of the user asking for the cluster number", required = true) @WebParam(name = "userID") @QueryParam("userID") @CxfWSAuthGrain(type = authType.user) int userID, 
											@ApiParam(value = "ID of the app garden the user belongs to", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
											@ApiParam(value = "the criteria the returned number is filtered by. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir('com/brivavio/plat1/utils/APIFilter.html')\">See JavaDoc</a>.", required = false) @WebParam(name = "filters") @QueryParam("filters") List<APIFilter> filters,
											@ApiParam(value = "specify if the list of given filters have to be performed in AND each other", required = false, defaultValue = "true") @WebParam(name = "filtersInAND") @QueryParam("filtersInAND") boolean filtersInAND);
}
