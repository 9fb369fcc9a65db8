/*
 * Declares the superuser half of the client API as one interface, with its methods grouped by
 * operation over each kind of object: DB_Add or DB_Create, DB_Delete, DB_Modify and DB_Get calls
 * on tenants (app gardens), app services, users, clusters, configurations, topology links, logical
 * and physical nodes, networks, public endpoints, rules and stickies, plus TEMPL_ and AUTH_
 * lookups. Most read calls are overloaded in steps: an unscoped DB_GetAll form, a form scoped by
 * tenantId, a form that also takes a userID, and forms that add an APIOrderBy, a list of APIFilter
 * with a filtersInAND flag, and a startIndex with a maximum count. Several paged lists have a
 * count method that takes the same filters but no ordering or paging, so the count and the list
 * can be asked with one filter set.
 */
package com.sap.iotservices.api.client.su;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.Plat1ValidationException;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.networkinfo.ClusterInfo;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.AppServiceType;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
import com.sap.iotservices.ws.templates.ObjTemplate;
import java.util.List;

/**
 * Superuser operations of the cloud API client, beyond those every client has (IPlatoneAPI):
 * tenants (app gardens), users, roles and permissions, rules and resource templates. Each call is
 * retried once when its endpoint had to be reloaded.
 */
public interface IPlatoneSUAPI extends IPlatoneAPI {

	/**
	 * The add methods return the created proxy object, except DB_AddAppGardenPort, which returns a
	 * boolean; app gardens and users are passed as whole proxy objects, app services and rules
	 * field by field.
	 */
	public IProxyAppGarden DB_AddAppGarden(IProxyAppGarden appGarden) throws IoTServicesException;

	/**
	 * App service ids are long here and in DB_DeleteAppService and DB_GetAppServiceByPK, while
	 * tenant and user ids throughout are int.
	 */
	public IProxyAppService DB_AddAppService(int adminId, String name, AppServiceType type) throws IoTServicesException;

	/**
	 * A port is added with a direction, but DB_DeleteAppGardenPort takes only the tenant and the
	 * port number.
	 */
	public boolean DB_AddAppGardenPort(int tenantId, int port, AppGardenPortDirection direction) throws IoTServicesException;

	public IProxyPlatUser DB_AddPlatUser(IProxyPlatUser newUser) throws IoTServicesException;

	/**
	 * The rule is given in one call: its alarm level and action as shorts, the error message
	 * header and template, the script both as a file name and as its body, and its scope as user
	 * role, user level and tenant.
	 */
	public IProxyRule DB_CreateRule(String name, short alarmLevel, short alarmAction, String errMsgHeader, String errMsgTemplate, boolean isActive, String scriptFileName, String scriptBody, String userRole, int userLevel, int tenantId) throws IoTServicesException;

	/**
	 * Deletes and modifies return void, so a failure can reach the caller only as an exception.
	 */
	public void DB_DeleteAppGarden(int tenantId) throws IoTServicesException;

	public void DB_DeleteAppGardenPort(int tenantId, int port) throws IoTServicesException;

	public void DB_DeleteAppService(long id) throws IoTServicesException;

	public void DB_DeletePlatUser(int userID) throws IoTServicesException;

	/**
	 * Changing a tenant's admin has its own call, apart from DB_ModifyAppGarden.
	 */
	public void DB_SetAdminForAppGarden(int tenantId, int newAdminID) throws IoTServicesException;

	public void DB_ModifyAppGarden(IProxyAppGarden appGarden) throws IoTServicesException;

	public void DB_ModifyAppService(IProxyAppService appService) throws IoTServicesException;

	public void DB_ModifyPlatUser(IProxyPlatUser user) throws IoTServicesException;

	/**
	 * The password and recovery calls up to DB_CheckChangePasswordToken declare no checked
	 * exception, and only DB_ResetPasswordForUser returns a result.
	 */
	public void DB_ChangePassword(String username, String oldPassword, String newPassword);

	/**
	 * Takes the same username and token pair as DB_CheckChangePasswordToken.
	 */
	public void DB_ChangePasswordUsingToken(String username, String token, String password);

	public void DB_ResetPassword(String username);

	public boolean DB_ResetPasswordForUser(String username, String newPassword);

	public void DB_AccountRecovery(String email);

	public void DB_CheckChangePasswordToken(String username, String token);

	/**
	 * Modifies a public endpoint field by field, found by the same int id as
	 * DB_GetPubEndPointByPK.
	 */
	public void DB_ModifyPubEndPoint(int id, String servName, String description, String version, String bundleName) throws IoTServicesException;

	/**
	 * Alarms are read only in the paged form that takes both a user and a tenant.
	 */
	public List<IProxyAlarm> DB_GetVisibleAlarms(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException;

	public List<IProxyAppGarden> DB_GetAppGardensByTenant(int tenantID) throws IoTServicesException;

	public List<IProxyAppGarden> DB_GetAllAppGarden() throws IoTServicesException;

	public IProxyAppService DB_GetAppServiceByPK(long appServiceID) throws IoTServicesException;

	public List<IProxyAppService> DB_GetAllAppServices() throws IoTServicesException;

	/**
	 * Pairs with DB_GetFilteredAppServicesCount, which takes the same userID, filters and
	 * filtersInAND.
	 */
	public List<IProxyAppService> DB_GetFilteredAppServices(int userID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException;

	public int DB_GetFilteredAppServicesCount(int userID, List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException;

	public List<IProxyCluster> DB_GetAllCluster() throws IoTServicesException;

	public List<IProxyCluster> DB_GetVisibleClusters(int tenantId) throws IoTServicesException;

	public List<IProxyCluster> DB_GetVisibleClusters(int userID, int tenantId) throws IoTServicesException;

	/**
	 * Every cluster membership overload takes the ClusterInfo.Level as its last argument.
	 */
	public List<IProxyClusterMembership> DB_GetAllClusterMembership(ClusterInfo.Level level) throws IoTServicesException;

	public List<IProxyClusterMembership> DB_GetAllClusterMembership(int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException;

	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int tenantId, ClusterInfo.Level level) throws IoTServicesException;

	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int tenantId, int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException;

	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException;

	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int userID, int tenantId, int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException;

	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException;

	public List<IProxyConfiguration> DB_GetAllConfigurations() throws IoTServicesException;

	public List<IProxyConfiguration> DB_GetVisibleConfig(int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException;

	public List<IProxyConfiguration> DB_GetVisibleConfig(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException;

	public List<IProxyLink> DB_GetTopology() throws IoTServicesException;

	public List<IProxyLink> DB_GetVisibleTopology(int userID, int tenantId) throws IoTServicesException;

	public List<IProxyLogicalNode> DB_GetAllLogicalNodes() throws IoTServicesException;

	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(int tenantId) throws IoTServicesException;

	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException;

	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(int userID, int tenantId) throws IoTServicesException;

	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException;

	/**
	 * Count counterpart of the filtered DB_GetVisibleLogNodes overload with userID, without order
	 * and paging.
	 */
	public int DB_GetVisibleLogNodesCount(int userID, int tenantId, List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException;

	public List<IProxyNetwork> DB_GetAllNetworks() throws IoTServicesException;

	public List<IProxyNetwork> DB_GetVisibleNetworks(int tenantId) throws IoTServicesException;

	/**
	 * The paged network overloads name their limit maxNumNetwReturned; it sits in the same place
	 * as maxNumReturned in the other paged calls.
	 */
	public List<IProxyNetwork> DB_GetVisibleNetworks(int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumNetwReturned) throws IoTServicesException;

	public List<IProxyNetwork> DB_GetVisibleNetworks(int userID, int tenantId) throws IoTServicesException;

	public List<IProxyNetwork> DB_GetVisibleNetworks(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumNetwReturned) throws IoTServicesException;

	/**
	 * Returns bare network ids, not proxies, and declares no exception.
	 */
	public List<Integer> DB_GetNetworkIDsManagedBy(int velocityID);

	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode(int userID, int tenantId) throws IoTServicesException;

	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException;

	public List<IProxyPhysicalNode> DB_GetAllPhysicalNodes() throws IoTServicesException;

	public IProxyPlatUser DB_GetPlatUser(String username) throws IoTServicesException;

	public List<IProxyPlatUser> DB_GetAllPlatUser(boolean onlyActive) throws IoTServicesException;
	/**
	 * Deprecated, together with its count at the next line; the unpaged DB_GetAllPlatUser(boolean)
	 * is not.
	 */
	@Deprecated public List<IProxyPlatUser> DB_GetAllPlatUser(boolean onlyActive, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException;
	/**
	 * Returns a boxed Integer, as do DB_GetAllRulesCount and DB_GetVisibleRulesCount, while the
	 * app service and logical node counts return int.
	 */
	@Deprecated public Integer DB_GetAllPlatUserCount(boolean onlyActive, List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException;

	/**
	 * Public endpoints are found by int id, by a list of ids, by velocityID with a service name,
	 * by velocityID alone, or by a long geneticCode; only the geneticCode calls declare
	 * IoTServicesException.
	 */
	public IProxyPubEndPoint DB_GetPubEndPointByPK(int id);

	public List<IProxyPubEndPoint> DB_GetPubEndPointsByPK(List<Integer> ids);

	public IProxyPubEndPoint DB_GetPubEndPointByServName(int velocityID, String servName);

	public List<IProxyPubEndPoint> DB_GetPubEndPointByVelocity(int velocityID);

	public List<IProxyPubEndPoint> DB_GetPubEndPointsByGeneticCode(long geneticCode) throws IoTServicesException;

	public List<IProxyPubEndPoint> DB_GetAllPubEndPoints();

	/**
	 * Deletes every endpoint with the genetic code in one call and reports the outcome as a
	 * boolean.
	 */
	public boolean DB_DeletePubEndPointsByGeneticCode(long geneticCode) throws IoTServicesException;

	/**
	 * The caller passes the element class so the list comes back typed as E, a subtype of
	 * ObjTemplate, for the templates of the given ProxyObjType.
	 */
	public <E extends ObjTemplate> List<E> TEMPL_GetResourceTemplateByType(ProxyObjType type, Class<E> clazz) throws IoTServicesException;

	/**
	 * The two DB_GetAllRules forms declare no exception, while DB_GetAllRulesCount does.
	 */
	public List<IProxyRule> DB_GetAllRules();

	public List<IProxyRule> DB_GetAllRules(int startIndex, int maxNumReturned);

	public Integer DB_GetAllRulesCount() throws IoTServicesException;

	public List<IProxyRule> DB_GetVisibleRules(int tenantId) throws IoTServicesException;

	/**
	 * The paged rule reads have their own name instead of overloading DB_GetVisibleRules, and each
	 * has a count beside it.
	 */
	public List<IProxyRule> DB_GetVisibleRulesPaginated(int tenantId, int startIndex, int maxNumReturned) throws IoTServicesException;

	public Integer DB_GetVisibleRulesCount(int tenantId) throws IoTServicesException;

	public List<IProxyRule> DB_GetVisibleRules(int userID, int tenantId) throws IoTServicesException;

	public List<IProxyRule> DB_GetVisibleRulesPaginated(int userID, int tenantId, int startIndex, int maxNumReturned) throws IoTServicesException;

	public Integer DB_GetVisibleRulesCount(int userID, int tenantId) throws IoTServicesException;

	public List<IProxySticky> DB_GetAllSticky() throws IoTServicesException;

	public List<IProxySticky> DB_GetVisibleSticky(int tenantId) throws IoTServicesException;

	public List<IProxySticky> DB_GetVisibleSticky(int userID, int tenantId) throws IoTServicesException;

	/**
	 * The only method that also declares Plat1ValidationException.
	 */
	public boolean AUTH_isValidPlatUser(String username, String password) throws IoTServicesException, Plat1ValidationException;

	/**
	 * The AUTH_ checks name the user by username, not by id, and answer with a boolean.
	 */
	public boolean AUTH_checkVisibility(String username, int tenantId, ProxyObjType type, long id) throws IoTServicesException;

	public boolean AUTH_checkNodeVisibility(String username, int tenantId, long servType, int networkId, NodeIdentifier nodeID) throws IoTServicesException;

	/**
	 * Checks a user against a destination string, with isConsuming telling which side of it the
	 * user is on.
	 */
	public boolean AUTH_checkUserLevel(String username, int tenantId, String destination, boolean isConsuming) throws IoTServicesException;
}
