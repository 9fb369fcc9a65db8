package com.sap.iotservices.ws.endpoints;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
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
import javax.ws.rs.DELETE;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * The SOAP namespace and the REST root are declared separately. Every REST operation returns JSON
 * unless a method overrides that.
 */
@WebService(targetNamespace = "http://com.sap.iotservices.dbproxyservice/")
@ApiConnect(value = "/PersistenceRest", description = "Operations on the DataBase")
@Produces(MediaType.APPLICATION_JSON)
public interface IPersistence extends IPublishable {

	/**
	 * Both appGardenID and clusterID carry authorization grains, but userId does not. The
	 * canModify and canDelete flags are primitive booleans, so when they are omitted from the
	 * query string they bind as false.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/ModifyAvailCluster4User")
	@ApiOperation(value = "Modifies the security policies for the given cluster. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyAvailCluster4User(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") @CxfWSAuthGrain(type = authType.appGarden) int appGardenID,
			@ApiParam(value = "userId", required = true) @WebParam(name = "userId") @QueryParam("userId") int userId,
			@ApiParam(value = "clusterID", required = true) @WebParam(name = "clusterID") @QueryParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID,
			@ApiParam(value = "canModify", required = true) @WebParam(name = "canModify") @QueryParam("canModify") boolean canModify,
			@ApiParam(value = "canDelete", required = true) @WebParam(name = "canDelete") @QueryParam("canDelete") boolean canDelete);


        /**
         * UpdateCluster has no CxfWSAuthGrain on clusterID and no ApiOperation, unlike the other
         * cluster operations. Only the ADMIN group check applies here. hopsize is a primitive int,
         * so when it is omitted over REST it binds as 0 rather than null. clusterAddress is a hex
         * string of the form XXYYWWZZ.
         */
        @CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
        @PUT
        @Path("/UpdateCluster")
        public void UpdateCluster(
				@ApiParam(value = "ID of the cluster to modify", required = true) @WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
				@ApiParam(value = "new size in hops of the cluster", required = false) @WebParam(name = "hopsize") @QueryParam("hopsize") int hopsize,
				@ApiParam(value = "complete address of the cluster (as Hex String XXYYWWZZ)", required = false) @WebParam(name = "clusterAddress") @QueryParam("clusterAddress") String clusterAddress,
				@ApiParam(value = "new name of the cluster", required = false) @WebParam(name = "name") @QueryParam("name") String name,
				@ApiParam(value = "new description of the cluster", required = false) @WebParam(name = "description") @QueryParam("description") String description);

	/**
	 * Use this method to modify the position of a {@link IProxyCluster} entry.
	 * @param clusterID	Id of the {@link IProxyCluster} entry to modify.
	 * @param coordX	x coordinate to be set.
	 * @param coordY	y coordinate to be set.
	 * @param coordZ	z coordinate to be set.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/ModifyClusterPosition")
	@ApiOperation(value = "Modifies the given IProxyCluster entry with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyClusterPosition(
			@ApiParam(value = "clusterID", required = true) @WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@ApiParam(value = "coordX", required = true) @WebParam(name = "coordX") @QueryParam("coordX") Double coordX,
			@ApiParam(value = "coordY", required = true) @WebParam(name = "coordY") @QueryParam("coordY") Double coordY,
			@ApiParam(value = "coordZ", required = true) @WebParam(name = "coordZ") @QueryParam("coordZ") Double coordZ);

	/**
	 * Open to the USER group, but no grain is placed on target. Only appGardenID is checked at a
	 * finer level. targetType selects how target is interpreted, and the method may throw
	 * REBadArgumentsException.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@PUT
	@Path("/ModifyPropertyValue")
	@ApiOperation(value = "Updates the values associated to the specified properties. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyPropertyValue(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") int appGardenID,
			@ApiParam(value = "propertyName", required = true) @WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@ApiParam(value = "propertyValue", required = true) @WebParam(name = "propertyValue") @QueryParam("propertyValue") String propertyValue,
			@ApiParam(value = "target", required = true) @WebParam(name = "target") @QueryParam("target") long target,
			@ApiParam(value = "targetType", required = true) @WebParam(name = "targetType") @QueryParam("targetType") ProxyObjType targetType) throws REBadArgumentsException;

	/**
	 * The ADMIN counterpart of ModifyPropertyValue. It changes a property's description, keyed by
	 * appGardenID and propertyName.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/ModifyPropertyDescription")
	@ApiOperation(value = "Updates the description of the specified property. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyPropertyDescription(
			@ApiParam(value = "appGardenID", required = true) @WebParam(name = "appGardenID") @QueryParam("appGardenID") int appGardenID,
			@ApiParam(value = "propertyName", required = true) @WebParam(name = "propertyName") @QueryParam("propertyName") String propertyName,
			@ApiParam(value = "description", required = true) @WebParam(name = "description") @QueryParam("description") String description) throws REBadArgumentsException;

	
	/**
	 * This is a DELETE that carries every argument in the query string. memberIDs binds as a
	 * List<Integer> from repeated memberIDs parameters. Both clusterID and each member ID are
	 * subject to authorization grains.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@DELETE
	@Path("/RemoveMembersFromCluster")
	@ApiOperation(value = "Removes the given members from the selected cluster. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.",
			notes = "Removes the given members from the selected cluster")
	void RemoveMembersFromCluster(
			@ApiParam(name = "ID of the cluster with the given members") @WebParam(name = "clusterID") @QueryParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID,
			@ApiParam(name = "ID of the members to be removed") @WebParam(name = "memberIDs") @QueryParam("memberIDs") @CxfWSAuthGrain(type = authType.clusterMember, depArgName = "clusterLevel") List<Integer> memberIDs,
			@ApiParam(name = "level of members to be removed. <a id=\"javadoc\" target=\"_blank\" onclick=\"return "
					+ "redir('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\"" + ">See JavaDoc</a>.") @WebParam(name = "clusterLevel") @QueryParam("clusterLevel") short clusterLevel);

	/**
	 * Deprecated SOAP-only overload: it has no HTTP verb or Path, so it is not reachable over
	 * REST. Authorization is applied to the member objects, not to clusterID. The ID-based variant
	 * below covers REST.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	void RemoveClustersFromCluster(
			@WebParam(name = "clusterID") int clusterID,
			@WebParam(name = "members") @CxfWSAuthGrain(type = authType.cluster) List<IProxyCluster> members);

	/**
	 * Deprecated DELETE variant taking cluster IDs. Each member is authorized as a cluster, while
	 * clusterID itself carries no grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@DELETE
	@Path("/RemoveClusterIDsFromCluster")
	void RemoveClusterIDsFromCluster(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "members") @QueryParam("members") @CxfWSAuthGrain(type = authType.cluster) List<Integer> members);

	/**
	 * Deprecated SOAP-only. Each configuration member is authorized through the config grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	void RemoveConfigurationsFromCluster(
			@WebParam(name = "clusterID") int clusterID,
			@WebParam(name = "members") @CxfWSAuthGrain(type = authType.config) List<IProxyConfiguration> members);

	/**
	 * Deprecated REST counterpart using configuration IDs. clusterID is not authorized beyond the
	 * group check.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@DELETE
	@Path("/RemoveConfigurationIDsFromCluster")
	void RemoveConfigurationIDsFromCluster(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "members") @QueryParam("members") @CxfWSAuthGrain(type = authType.config) List<Integer> members);

	/**
	 * Deprecated SOAP-only. Members are authorized as logical nodes.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	void RemoveLogNodesFromCluster(
			@WebParam(name = "clusterID") int clusterID,
			@WebParam(name = "members") @CxfWSAuthGrain(type = authType.lognode) List<IProxyLogicalNode> members);

	/**
	 * Deprecated REST counterpart using logical node IDs.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@DELETE
	@Path("/RemoveLogNodeIDsFromCluster")
	void RemoveLogNodeIDsFromCluster(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "members") @QueryParam("members") @CxfWSAuthGrain(type = authType.lognode) List<Integer> members);

	/**
	 * Deprecated SOAP-only. Members are authorized as physical nodes.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	void RemovePhysNodesFromCluster(
			@WebParam(name = "clusterID") int clusterID,
			@WebParam(name = "members") @CxfWSAuthGrain(type = authType.physnode) List<IProxyPhysicalNode> members);

	/**
	 * Deprecated REST counterpart using physical node IDs.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@DELETE
	@Path("/RemovePhysNodeIDsFromCluster")
	void RemovePhysNodeIDsFromCluster(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "members") @QueryParam("members") @CxfWSAuthGrain(type = authType.physnode) List<Integer> members);

	/**
	 * headID is checked as a clusterMember whose kind is resolved from clusterLevel via
	 * depArgName. Keep the WebParam name "clusterLevel" in step with that reference. clusterID is
	 * checked separately as a cluster.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/SetClusterHead")
	@ApiOperation(value = "Sets the given IProxyCluster entry as the head of the given Cluster. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void SetClusterHead(
			@ApiParam(value = "clusterID", required = true) @WebParam(name = "clusterID") @QueryParam("clusterID") @CxfWSAuthGrain(type = authType.cluster) int clusterID,
			@ApiParam(value = "headID", required = true) @WebParam(name = "headID") @QueryParam("headID") @CxfWSAuthGrain(type = authType.clusterMember, depArgName = "clusterLevel") int headID,
			@WebParam(name = "clusterLevel") @QueryParam("clusterLevel") @ApiParam(value = "clusterLevel. <a id=\"javadoc\" target=\"_blank\" onclick=\"return redir"
					+ "('com/brivavio/plat1/networkInfo/ClusterInfo.Level.html')\"" + ">See JavaDoc</a>.", required = true) short clusterLevel);

	/**
	 * Deprecated. The head is a typed object, and authorization uses its cluster grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/SetClusterClusterHead")
	void SetClusterClusterHead(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "head") @QueryParam("head") @CxfWSAuthGrain(type = authType.cluster) IProxyCluster head);

	/**
	 * Deprecated. The head configuration is authorized through the config grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/SetConfClusterHead")
	void SetConfClusterHead(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "head") @QueryParam("head") @CxfWSAuthGrain(type = authType.config) IProxyConfiguration head);

	/**
	 * Deprecated like the other typed-head setters. Because the head arrives as a query parameter
	 * of an interface type, the REST form depends on how the runtime converts that text into an
	 * IProxyLogicalNode. Authorization looks at the head through its lognode grain, not at
	 * clusterID.
	 */
	@Deprecated
	@CxfWSAuthorization(
	group = PlatUserLevel.ADMIN,
	roles = authRoles.all
			)
	@PUT
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/SetLogClusterHead")
	void SetLogClusterHead(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "head") @QueryParam("head") @CxfWSAuthGrain(type = authType.lognode) IProxyLogicalNode head);

	/**
	 * Deprecated. The head physical node is authorized through the physnode grain.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Consumes({MediaType.APPLICATION_XML, MediaType.APPLICATION_JSON})
	@Path("/SetPhysClusterHead")
	void SetPhysClusterHead(
			@WebParam(name = "clusterID") @QueryParam("clusterID") int clusterID,
			@WebParam(name = "head") @QueryParam("head") @CxfWSAuthGrain(type = authType.physnode) IProxyPhysicalNode head);

	/**
	 * ADMIN only, with a per-node physnode grain on physicalNodeID.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/setPhysicalNodeAccepted")
	@ApiOperation(value = "Sets the accepted state of the physical node identified by the given id. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void setPhysicalNodeAccepted(
			@ApiParam(value = "physicalNodeID", required = true) @WebParam(name = "physicalNodeID") @QueryParam("physicalNodeID") @CxfWSAuthGrain(type =  authType.physnode) int physicalNodeID,
			@ApiParam(value = "accepted", required = true) @WebParam(name = "accepted") @QueryParam("accepted") boolean accepted);

	/**
	 * Deprecated. The SOAP part name is "nodeStatus" while the REST query name is "status", so the
	 * two bindings expect different argument names for the same value.
	 */
	@Deprecated
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/SetPhysicalNodeStatus")
	@ApiOperation(value = "Sets the give status to the physical node identified by the given id. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void SetPhysicalNodeStatus(
			@ApiParam(value = "physicalNodeID", required = true) @WebParam(name = "physicalNodeID") @QueryParam("physicalNodeID") @CxfWSAuthGrain(type =  authType.physnode) int physicalNodeID,
			@ApiParam(value = "status", required = true) @WebParam(name = "nodeStatus") @QueryParam("status") OperationStatus status);

	/**
	 * Use this method to modify a {@link IProxyConfiguration} entry:
	 * <pre>
	 * {@link IProxyConfiguration}
	 *	-LABEL
	 *	-DESCRIPTION
	 * </pre>
	 * @param idConfig	Id of the {@link IProxyConfiguration} entry to modify.
	 * @param attrLabel	The new label of the configuration.
	 * @param attrDescr	The new description.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyConfig")
	@ApiOperation(value = "Modifies the given IProxyConfiguration entry with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyConfig(
			@ApiParam(value = "ID of the object to modify", required = true) @WebParam(name = "idConfig") @QueryParam("idConfig") @CxfWSAuthGrain(type = authType.config) int idConfig,
			@ApiParam(value = "New label of the data configuration", required = true) @WebParam(name = "attrLabel") @QueryParam("attrLabel") String attrLabel,
			@ApiParam(value = "New textual description of the data configuration", required = true) @WebParam(name = "attrDescr") @QueryParam("attrDescr") String attrDescr);

	/**
	 * Use this method to modify a {@link IProxyLogicalNode} entry:
	 * <pre>
	 * IProxyLogicalNode:
	 *	-LABEL
	 * </pre>
	 * @param logNodeId	Id of the {@link IProxyLogicalNode} to modify.
	 * @param label	The new label to set.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@PUT
	@Path("/ModifyLogicalNode")
	@ApiOperation(value = "Modifies the given IProxyLogicalNode entry with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	public void ModifyLogicalNode(
			@ApiParam(value = "logNodeId", required = true) @WebParam(name = "logNodeId") @QueryParam("logNodeId") @CxfWSAuthGrain(type = authType.lognode) int logNodeId,
			@ApiParam(value = "label", required = true) @WebParam(name = "label") @QueryParam("label") String label);

	/**
	 * Only logNodeId is authorized at the grain level. The entries in configIds carry no config
	 * grain, so only the group check applies to them.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.ADMIN, roles = authRoles.all)
	@PUT
	@Path("/SetActiveConfigs")
	@ApiOperation(value = "Activates the given configurations for the given logical node. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	public void SetActiveConfigs(
			@ApiParam(value = "logNodeId", required = true) @WebParam(name = "logNodeId") @QueryParam("logNodeId") @CxfWSAuthGrain(type = authType.lognode) int logNodeId,
			@ApiParam(value = "configIds", required = true) @WebParam(name = "configIds") @QueryParam("configIds") List<Integer> configIds);

	/**
	 * Use this method to modify a network entry:
	 * <pre>
	 * network
	 *	-LABEL
	 *	-DESCRIPTION
	 * </pre>
	 * @param networkId	Id of the network entry to modify.
	 * @param label	The new label of the network.
	 * @param descr	The new description of the network.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyNetwork")
	@ApiOperation(value = "Modifies the network identified by the given ID with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyNetwork(
			@ApiParam(value = "ID of the network to modify", required = true) @WebParam(name = "networkId") @QueryParam("networkId") @CxfWSAuthGrain(type = authType.net) int networkId,
			@ApiParam(value = "New label of the network", required = true) @WebParam(name = "label") @QueryParam("label") String label,
			@ApiParam(value = "New description of the network", required = true) @WebParam(name = "descr") @QueryParam("descr") String descr);

	/**
	 * Use this method to modify the label and the relative coordinates of a
	 * {@link IProxyPhysicalNode} entry.
	 * @param physId	Id of the {@link IProxyPhysicalNode} entry to modify.
	 * @param label	The new label.
	 * @param coordX new relative x coordinate, null for not modifying.
	 * @param coordY new relative y coordinate, null for not modifying.
	 * @param coordZ new relative z coordinate, null for not modifying.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyPhysicalNode")
	@ApiOperation(value = "Modifies the coordinates of the physical node corresponding to the given id with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyPhysicalNode(
			@ApiParam(value = "ID of the physical node to modify", required = true) @WebParam(name = "physId") @QueryParam("physId") @CxfWSAuthGrain(type = authType.physnode) int physId,
			@ApiParam(value = "New label of the physical node", required = true) @WebParam(name = "label") @QueryParam("label") String label,
			@ApiParam(value = "New X position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "coordX") @QueryParam("coordX") Double coordX,
			@ApiParam(value = "New Y position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "coordY") @QueryParam("coordY") Double coordY,
			@ApiParam(value = "New Z position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "coordZ") @QueryParam("coordZ") Double coordZ);

	/**
	 * A null coordinate means the stored value is kept, so this method cannot clear a coordinate.
	 * Use ResetPhysicalNodeCoordinates for that.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@WSAPICategory(category = ApiCategory.device, subCategory = ApiSubCategory.management)
	@PUT
	@Path("/ModifyPhysicalNodeAbsoluteCoordinates")
	@ApiOperation(value = "Modifies the absolute coordinates of the physical node corresponding to the given id with the given information. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ModifyPhysicalNodeAbsoluteCoordinates(
			@ApiParam(value = "ID of the physical node to modify", required = true) @WebParam(name = "physID") @QueryParam("physID") @CxfWSAuthGrain(type = authType.physnode) int physID,
			@ApiParam(value = "New X absolute position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "absCoordX") @QueryParam("absCoordX") Double absCoordX,
			@ApiParam(value = "New Y absolute position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "absCoordY") @QueryParam("absCoordY") Double absCoordY,
			@ApiParam(value = "New Z absolute position of the physical node (do not specify to keep the previous value)", required = false) @WebParam(name = "absCoordZ") @QueryParam("absCoordZ") Double absCoordZ);

	/**
	 * Resets (sets to null) all the coordinates of the given
	 * {@link IProxyPhysicalNode}.
	 *
	 * @param physID	the id of the {@link IProxyPhysicalNode} that must have
	 * its coordinates resetted.
	 */
	@CxfWSAuthorization(group = PlatUserLevel.USER, roles = authRoles.all)
	@PUT
	@Path("/ResetPhysicalNodeCoordinates")
	@ApiOperation(value = "Resets (sets to null) all the coordinates of the given IProxyPhysicalNode. <a target=\"_blank\" "
			+ "onclick=\"return redir('','IPersistence','#method-placeholder#')\""
			+ ">Full documentation at the ABO JavaDoc</a>.")
	void ResetPhysicalNodeCoordinates(
			@ApiParam(value = "physID", required = true) @WebParam(name = "physID") @QueryParam("physId") @CxfWSAuthGrain(type = authType.physnode) int physID);
}
