/*
 * Provides an implementation of IPersistence that stores nothing and reads nothing: every query
 * returns null, false or zero, and every command returns without effect. The class has no fields,
 * so no state is shared between methods and calls can come in any order without changing later
 * results. Each method ignores all of its arguments. The component lifecycle hooks are empty as
 * well, so activating and deactivating it does no setup or cleanup. Code that consumes this
 * service gets a live IPersistence whose answers are the Java defaults for each return type, and
 * isDummy and probe are the only methods that answer true.
 */
package com.sap.iotservices.dummy;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.DBValidationException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.frames.eventScope;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.network.node.data.Measure;
import com.sap.iotservices.network.node.data.SimpleDataSet;
import com.sap.iotservices.properties.CPAllowable;
import com.sap.iotservices.properties.CPTarget;
import com.sap.iotservices.rules.AlarmProperties;
import com.sap.iotservices.systeminfo.ErrorLevels;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.CompressionType;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.info.AppGardenPortDirection;
import com.sap.iotservices.ws.info.AppServiceType;
import com.sap.iotservices.ws.info.OperationStatus;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.AppGardenNotifications;
import com.sap.iotservices.ws.proxy.AuthUserInfo;
import com.sap.iotservices.ws.proxy.CustomAugmentedObj;
import com.sap.iotservices.ws.proxy.EntityAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyClusterClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterConfMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterLogMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyClusterPhysMembership;
import com.sap.iotservices.ws.proxy.IProxyCmdHistory;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyCustomProperty;
import com.sap.iotservices.ws.proxy.IProxyCustomPropertyValue;
import com.sap.iotservices.ws.proxy.IProxyEvent;
import com.sap.iotservices.ws.proxy.IProxyExtendedObject;
import com.sap.iotservices.ws.proxy.IProxyLink;
import com.sap.iotservices.ws.proxy.IProxyLogAlarmMembership;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyMaintenanceTask;
import com.sap.iotservices.ws.proxy.IProxyNetwork;
import com.sap.iotservices.ws.proxy.IProxyPacket;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.IProxySticky;
import com.sap.iotservices.ws.proxy.NetworkNotifications;
import com.sap.iotservices.ws.proxy.ProxyEntityGrant;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;

@Component
public class DummyPersistenceImpl implements IPersistence {

	/**
	 * Called by the Declarative Services runtime when the component is activated, with the
	 * component configuration properties as the map. Nothing is read from the map, so changing the
	 * configuration has no effect on any method below.
	 */
	@Activate
	protected void start(Map<?,?> properties) {
		
	}

	/**
	 * Called by the runtime when the component is deactivated. There is no connection or resource
	 * to release, since no method opens one.
	 */
	@Deactivate
	protected void stop() {

	}
	
	/**
	 * Answers true for every call. Callers can check this before relying on any stored data, since
	 * every other query in this class yields null, false or zero.
	 */
	@Override
	public boolean isDummy() {
		return true;
	}

	/**
	 * Reports the store as reachable on every call, even though no backing store is ever
	 * contacted. Health checks built on probe will therefore always pass against this component.
	 */
	@Override
	public boolean probe() {
		return true;
	}

	/**
	 * Returns null rather than an empty list, so a caller that iterates the result without a null
	 * check throws NullPointerException. unpublishEndpoint below behaves the same way.
	 */
	@Override
	public List<IProxyPubEndPoint> publishEndpoint() {
		return null;
	}

	@Override
	public List<IProxyPubEndPoint> unpublishEndpoint() {
		return null;
	}

	/**
	 * Nothing is recorded, and the returned alarm is null. An alarm added here can never be read
	 * back through GetAlarmByPK or GetVisibleAlarms, which also return null.
	 */
	@Override
	public IProxyAlarm AddAlarm(int appGardenID, int ruleId, Date arrivalTime, String description, String msg) {
			return null;
	}

	/**
	 * DBValidationException is declared but never thrown, so validation of appGarden never fails
	 * here. The caller receives null instead of the stored entity, so it gets back no generated
	 * identifier.
	 */
	@Override
	public IProxyAppGarden AddAppGarden(IProxyAppGarden appGarden) throws DBValidationException {
		return null;
	}

	/**
	 * Answers false for every user name, including null, so no user is ever treated as a super
	 * administrator by code that consults this method.
	 */
	@Override
	public boolean IsSuperAdminByUserName(String userName) throws DBValidationException {
		return false;
	}

	/**
	 * The false result tells the caller the port was not added. The same holds for
	 * AddAppGardenUser and the AddAvail*4User methods below, whatever lists or flags they receive,
	 * including empty or null lists.
	 */
	@Override
	public boolean AddAppGardenPort(int appGardenID, int port, AppGardenPortDirection direction) throws DBValidationException {
		return false;
	}

	@Override
	public boolean AddAppGardenUser(int appGardenID, int userID) throws DBValidationException {
		return false;
	}

	/**
	 * The canModify and canDelete flags are discarded along with clusterIDs. For example, granting
	 * clusters [1, 2] with both flags true still returns false and leaves no grant behind for
	 * later reads.
	 */
	@Override
	public boolean AddAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs, boolean canModify, boolean canDelete) throws DBValidationException {
		return false;
	}

	@Override
	public boolean AddAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs) throws DBValidationException {
		return false;
	}

	@Override
	public boolean AddAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs) throws DBValidationException {
		return false;
	}

	@Override
	public boolean AddAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs) throws DBValidationException {
		return false;
	}

	/**
	 * All eight arguments are ignored, including clusterLevel and clusterType, and no cluster is
	 * created. A caller that reads an identifier from the returned object will throw
	 * NullPointerException, since the result is null.
	 */
	@Override
	public IProxyCluster CreateCluster(String username, int appGardenID, short clusterLevel, short clusterType,
			int hopsize, String clusterAddress, String name, String attrDescr) throws DBValidationException {
		return null;
	}

	/**
	 * Each Add*ToCluster method in this group is empty: the member lists, whether given as IDs or
	 * as proxy objects, are not read and may be null or empty without any error. Later membership
	 * queries such as getAllClusterClusterMembershipById still return null.
	 */
	@Override
	public void AddClusterIDsToCluster(int clusterID, List<Integer> memberIDs) {}

	@Override
	public void AddClustersToCluster(int clusterID, List<IProxyCluster> members) {}

	@Override
	public void AddConfigurationIDsToCluster(int clusterID, List<Integer> memberIDs) {}

	@Override
	public void AddConfigurationsToCluster(int clusterID, List<IProxyConfiguration> members) {}

	@Override
	public void AddLogNodeIDsToCluster(int clusterID, List<Integer> memberIDs) {}

	@Override
	public void AddLogNodesToCluster(int clusterID, List<IProxyLogicalNode> members) {}

	@Override
	public void AddPhysNodeIDsToCluster(int clusterID, List<Integer> memberIDs) {}

	@Override
	public void AddPhysNodesToCluster(int clusterID, List<IProxyPhysicalNode> members) {}
	
	/**
	 * No task is scheduled for the node, and scheduledOn is not checked, so a past or null date is
	 * accepted. addBatteryChangeForNode below behaves the same way.
	 */
	@Override
	public IProxyMaintenanceTask addMaintenanceTaskToNode(int nodeID, int userID, Date scheduledOn) {
			return null;
	}
	
	@Override
	public IProxyMaintenanceTask addBatteryChangeForNode(int nodeID, int userID, Date newDate) {
			return null;
	}

	/**
	 * The measure m and its service type, priority, compression and encryption flags are dropped.
	 * No packet becomes visible later through the GetPacketBy* queries, which return null whatever
	 * their arguments.
	 */
	@Override
	public void AddPacketMeasure(int serviceType, priorityCode priority, boolean compression, boolean encryption,
			Measure m, int configId) {}

	/**
	 * The new user is not stored, and DBValidationException is never raised for it. A later
	 * GetPlatUserByUsername for the same name returns null.
	 */
	@Override
	public IProxyPlatUser AddPlatUserComplete(IProxyPlatUser newUser) throws DBValidationException {
			return null;
	}

	/**
	 * The rule name, script body, role and level are all discarded. Because no rule exists
	 * afterwards, ExecuteRule and GetRuleScriptBody for any id do nothing and return null
	 * respectively.
	 */
	@Override
	public IProxyRule CreateRule(String name, short alarmLevel, short alarmAction, String msgHeader,
			String msgTemplate, boolean isActive, 
			String scriptFileName,
			String scriptBody,
			String userRole,
			int userLevel,
			int appGardenID) {
			return null;
	}

	/**
	 * No master–slave link is created. GetStickyBySlave(slaveId) still returns null after this
	 * call.
	 */
	@Override
	public IProxySticky AddSticky(int masterId, int slaveId) {
			return null;
	}

	/**
	 * Every Delete* method in this group returns without touching anything. A null list or an
	 * unknown id causes no exception, since the arguments are never read.
	 */
	@Override
	public void DeleteAlarmList(List<IProxyAlarm> list) {}

	@Override
	public void DeleteAppGarden(int id) {}

	@Override
	public void DeleteAppGardenPort(int appGardenID, int port) {}

	@Override
	public void DeleteAppGardenUser(int appGardenID, int userID) {}

	@Override
	public void DeleteAvailClusters4User(int appGardenID, int userId, List<Integer> clusterIDs) {}

	@Override
	public void DeleteAvailNetworks4User(int appGardenID, int userId, List<Integer> networkIDs) {}

	@Override
	public void DeleteAvailNodes4User(int appGardenID, int userId, List<Integer> logNodeIDs) {}

	@Override
	public void DeleteAvailRules4User(int appGardenID, int userId, List<Integer> ruleIDs) {}

	@Override
	public void DeleteLogicalAlarmMembership(IProxyLogAlarmMembership o) {}

	@Override
	public void DeleteLogicalAlarmMembershipLst(List<IProxyLogAlarmMembership> list) {}

	/**
	 * Deleting a cluster does not cascade to memberships, because there is nothing stored to
	 * cascade.
	 */
	@Override
	public void DeleteCluster(int clusterID) {}

	@Override
	public void deleteMaintenanceTaskByID(int taskID) {}
	
	@Override
	public void deleteBatteryChangeByID(int taskID) {}

	@Override
	public void DeleteNetwork(int id) {}

	/**
	 * Removing a user has no effect on authentication: GetPlatUserByUsernameAndPsw already returns
	 * null for any credentials, before and after this call.
	 */
	@Override
	public void DeletePlatUser(int userID) {}

	@Override
	public void DeleteRule(int ruleID) {}

	@Override
	public void DeleteSticky(int slaveId) {}

	/**
	 * Resolution time solvedOn is ignored, so passing null or a date before the alarm's arrival
	 * raises no error.
	 */
	@Override
	public void SetAlarmResolved(int alarmId, Date solvedOn) {}

	@Override
	public void ModifyAppGarden(IProxyAppGarden appGarden) {}

	/**
	 * Neither acknowledging nor force-resolving records the user, so GetVisibleAlarms never
	 * reflects the change.
	 */
	@Override
	public void AckAlarm(int alarmID, int userID) {}

	@Override
	public void ForceResolveAlarm(int alarmID, int userID) {}

	/**
	 * The canModify and canDelete flags are not stored for the cluster. A later grant query still
	 * returns null.
	 */
	@Override
	public void ModifyAvailCluster4User(int appGardenID, int userId, int clusterID, boolean canModify,
			boolean canDelete) {}

	@Override
	public void UpdateCluster(int clusterID, int hopsize, String clusterAddress, String name, String attrDescr) {}

	/**
	 * Coordinates are boxed Doubles, and null values are accepted here because none of them is
	 * unboxed.
	 */
	@Override
	public void ModifyClusterPosition(int clusterID, Double absoluteCoordinateX, Double absoluteCoordinateY,
			Double absoluteCoordinateZ) {}

	@Override
	public void RemoveClustersFromCluster(int clusterID, List<IProxyCluster> members) {}

	@Override
	public void RemoveClusterIDsFromCluster(int clusterID, List<Integer> members) {}

	@Override
	public void RemoveConfigurationsFromCluster(int clusterID, List<IProxyConfiguration> members) {}

	@Override
	public void RemoveConfigurationIDsFromCluster(int clusterID, List<Integer> members) {}

	@Override
	public void RemoveLogNodesFromCluster(int clusterID, List<IProxyLogicalNode> members) {}

	@Override
	public void RemoveLogNodeIDsFromCluster(int clusterID, List<Integer> members) {}

	@Override
	public void RemovePhysNodesFromCluster(int clusterID, List<IProxyPhysicalNode> members) {}

	@Override
	public void RemovePhysNodeIDsFromCluster(int clusterID, List<Integer> memberIDs) {}

	/**
	 * Each Set*ClusterHead method discards the given head, so a null head is accepted and no head
	 * is ever reported afterwards.
	 */
	@Override
	public void SetClusterClusterHead(int clusterID, IProxyCluster clusterHead) {}

	@Override
	public void SetConfClusterHead(int clusterID, IProxyConfiguration clusterHead) {}

	@Override
	public void SetLogClusterHead(int clusterID, IProxyLogicalNode clusterHead) {}

	@Override
	public void SetPhysClusterHead(int clusterID, IProxyPhysicalNode clusterHead) {}

	/**
	 * Neither the accepted flag nor the OperationStatus is kept. A later GetPhysicalNodeByPK for
	 * the same id returns null rather than a node carrying the new values.
	 */
	@Override
	public void setPhysicalNodeAccepted(int physicalNodeID, boolean accepted) {}

	@Override
	public void SetPhysicalNodeStatus(int physicalNodeID, OperationStatus status) {}

	@Override
	public void ModifyConfig(int idConfig, String attrLabel, String attrDescr) {}

	@Override
	public void ModifyLogicalNode(int nodeID, String label) {}

	/**
	 * activeConfigIds is not read, so an empty list does not deactivate anything and a null list
	 * does not throw.
	 */
	@Override
	public void SetActiveConfigs(int nodeID, List<Integer> activeConfigIds) {}

	@Override
	public void ModifyNetwork(int id, String label, String description) {}

	/**
	 * Label and coordinates are ignored. The Reset* coordinate methods below have no effect
	 * either.
	 */
	@Override
	public void ModifyPhysicalNode(int physicalNodeID, String label, Double coordX, Double coordY, Double coordZ) {}

	@Override
	public void ModifyPhysicalNodeAbsoluteCoordinates(int physicalNodeID, Double absoluteCoordinateX,
			Double absoluteCoordinateY, Double absoluteCoordinateZ) {}

	@Override
	public void ResetPhysicalNodeCoordinates(int physicalNodeID) {}

	@Override
	public void ResetPhysicalNodeAbsoluteCoordinates(int physicalNodeID) {}

	@Override
	public void ModifyUser(IProxyPlatUser existingUser) {}
	
	/**
	 * No password is checked or changed. An incorrect oldPassword produces no error, since the
	 * method never compares anything.
	 */
	@Override
	public void changePassword(String username, String oldPassword, String newPassword) {}

	/**
	 * No reset token is generated or sent for the user.
	 */
	@Override
	public void resetPassword(String username) {}

	/**
	 * No exception is thrown for any token, including null or expired ones, so a caller that
	 * treats the absence of an exception as a valid token will accept every token.
	 */
	@Override
	public void checkChangePasswordToken(String username, String token) {}
	
	/**
	 * The token is not checked and the password is not stored. A following
	 * GetPlatUserByUsernameAndPsw with the new password still returns null.
	 */
	@Override
	public void changePasswordUsingToken(String username, String token, String password) {}
	
	@Override
	public void ModifyRule(int ruleId, String name, short alarmLevel, short alarmAction, String msgHeader,
			String msgTemplate, boolean isActive, String scriptBody, String userRole, int userLevel) {}

	/**
	 * Every lookup by primary key in this class returns null, whatever the id. Callers must treat
	 * null as "not found".
	 */
	@Override
	public IProxyAlarm GetAlarmByPK(int idAlarm) {
			return null;
	}

	/**
	 * Ordering, filters and paging are all ignored. For example, startIndex 0 and maxNumReturned
	 * 50 yield null, not an empty page.
	 */
	@Override
	public List<IProxyAlarm> GetVisibleAlarms(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	/**
	 * The count is a boxed Integer and comes back null. Assigning it to an int unboxes it and
	 * throws NullPointerException, unlike the int-returning counts further down, which return 0.
	 */
	@Override
	public Integer GetVisibleAlarmsCount(int userID, int appGardenID, List<APIFilter> apiFilters, boolean isInIntersection) {
			return null;
	}

	@Override
	public IProxyAppGarden GetAppGardenByPK(int idAppGarden) {
			return null;
	}

	@Override
	public IProxyPlatUser GetAppGardenTenantByPK(int idAppGarden) {
			return null;
	}

	@Override
	public List<IProxyAppGarden> GetAppGardensByTenant(int tenantID) {
			return null;
	}

	/**
	 * Returns null instead of an empty list. Every GetAll* method in this class follows the same
	 * pattern.
	 */
	@Override
	public List<IProxyAppGarden> GetAllAppGarden() {
			return null;
	}

	@Override
	public List<IProxyAppGarden> GetAppGardens(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	/**
	 * Any clusterID, including negative values, gives null.
	 */
	@Override
	public IProxyCluster GetClusterById(int clusterID) {
			return null;
	}

	@Override
	public List<IProxyCluster> GetVisibleClusters(int userID, int appGardenID) {
			return null;
	}

	@Override
	public List<IProxyCluster> GetFilteredVisibleClusters(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public Integer GetFilteredVisibleClustersCount(int userID, int appGardenID, List<APIFilter> apiFilters,
			boolean isInIntersection) {
			return null;
	}

	@Override
	public List<IProxyCluster> GetAllCluster() {
			return null;
	}

	/**
	 * The four membership families (cluster, configuration, logical node, physical node) each have
	 * a by-id, visible, visible paginated, all and all paginated variant. Every one of them
	 * returns null.
	 */
	@Override
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembershipById(int clusterID) {
			return null;
	}

	@Override
	public List<IProxyClusterClusterMembership> getVisibleClusterClusterMembership(int userID, int appGardenID) {
			return null;
	}

	/**
	 * Paging arguments are not validated. A negative startIndex or a zero maxNumReturned produces
	 * the same null result as a valid page.
	 */
	@Override
	public List<IProxyClusterClusterMembership> getVisibleClusterClusterMembershipPaginated(int userID, int appGardenID,
			int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembership() {
			return null;
	}

	@Override
	public List<IProxyClusterClusterMembership> getAllClusterClusterMembershipPaginated(int startIndex,
			int maxNumReturned) {
			return null;
	}

	@Override
	public List<IProxyClusterConfMembership> getAllConfClusterMembershipById(int clusterID) {
			return null;
	}

	@Override
	public List<IProxyClusterConfMembership> getVisibleConfClusterMembership(int userID, int appGardenID) {
			return null;
	}

	@Override
	public List<IProxyClusterConfMembership> getVisibleConfClusterMembershipPaginated(int userID, int appGardenID,
			int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public List<IProxyClusterConfMembership> getAllConfClusterMembership() {
		return null;
	}

	@Override
	public List<IProxyClusterConfMembership> getAllConfClusterMembershipPaginated(int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public List<IProxyClusterLogMembership> getAllLogClusterMembershipById(int clusterID) {
			return null;
	}

	@Override
	public List<IProxyClusterLogMembership> getVisibleLogClusterMembership(int userID, int appGardenID) {
			return null;
	}

	@Override
	public List<IProxyClusterLogMembership> getVisibleLogClusterMembershipPaginated(int userID, int appGardenID,
			int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public List<IProxyClusterLogMembership> getAllLogClusterMembership() {
			return null;
	}

	@Override
	public List<IProxyClusterLogMembership> getAllLogClusterMembershipPaginated(int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembershipById(int clusterID) {
			return null;
	}

	@Override
	public List<IProxyClusterPhysMembership> getVisiblePhysClusterMembership(int userID, int appGardenID) {
			return null;
	}

	@Override
	public List<IProxyClusterPhysMembership> getVisiblePhysClusterMembershipPaginated(int userID, int appGardenID,
			int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembership() {
			return null;
	}

	@Override
	public List<IProxyClusterPhysMembership> getAllPhysClusterMembershipPaginated(int startIndex, int maxNumReturned) {
			return null;
	}

	/**
	 * Configuration lookups by key, by node, by network and by filter all return null. The
	 * matching count methods return a null Integer.
	 */
	@Override
	public IProxyConfiguration GetConfigByPK(int id) {
			return null;
	}

	@Override
	public IProxyConfiguration GetConfigByLogicalNodeAndObjId(IProxyLogicalNode node, String attrObjAddr) {
			return null;
	}

	@Override
	public List<IProxyConfiguration> GetConfigByNetworkPaginated(int networkId, int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public List<IProxyConfiguration> GetConfigByLogicalNodeId(int nodeID) {
			return null;
	}

	@Override
	public List<IProxyConfiguration> GetConfigByPhysNode(IProxyPhysicalNode physicalNode) {
			return null;
	}

	@Override
	public List<IProxyConfiguration> GetAllConfig() {
			return null;
	}

	@Override
	public List<IProxyConfiguration> GetFilteredVisibleConfig(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public Integer GetFilteredVisibleConfigCount(int userID, int appGardenID, List<APIFilter> apiFilters,
			boolean isInIntersection) {
			return null;
	}

	@Override
	public List<IProxyConfiguration> GetVisibleConfigByNetworkPaginated(int userID, int appGardenID, int networkId, int startIndex,
			int maxNumReturned) {
			return null;
	}

	@Override
	public Integer GetVisibleConfigByNetworkCount(int userID, int appGardenID, int networkId) {
			return null;
	}

	/**
	 * Topology queries return null whether they are asked by parent, by child or by network, so
	 * link graphs built from them are empty only if the caller maps null to empty.
	 */
	@Override
	public List<IProxyLink> GetLinkByParent(int logNodeParentID) {
			return null;
	}

	@Override
	public List<IProxyLink> GetLinkByChild(int logNodeChildID) {
			return null;
	}

	@Override
	public List<IProxyLink> GetTopology() {
			return null;
	}

	@Override
	public List<IProxyLink> GetVisibleTopology(int userID, int appGardenID) {
			return null;
	}

	@Override
	public List<IProxyLink> GetVisibleTopologyByNet(int userID, int appGardenID, int networkId) {
			return null;
	}

	@Override
	public List<IProxyLink> GetVisibleTopologyByNetPaginated(int userID, int appGardenID, int networkId, int startIndex,
			int maxNumReturned) {
			return null;
	}

	@Override
	public Integer GetVisibleTopologyByNetCount(int userID, int appGardenID, int networkId) {
			return null;
	}

	@Override
	public IProxyLogicalNode GetLogicalNodeByPK(int id) {
			return null;
	}

	@Override
	public List<IProxyLogicalNode> GetLogicalNodesByIdentifierList(List<Integer> logicalNodeIDs) {
			return null;
	}

	/**
	 * The mac and TSAP strings are not parsed, so a malformed address does not throw.
	 */
	@Override
	public IProxyLogicalNode getLogicalNodeByPhysAndTSAP(int netId, String mac, String TSAP) {
			return null;
	}

	/**
	 * No frame time is known for any node, so the result is a null Date rather than a sentinel
	 * such as epoch zero.
	 */
	@Override
	public Date GetLastFrameTime(int nodeID) {
			return null;
	}

	@Override
	public List<IProxyLogicalNode> GetLogicalNodeNodeByNetwork(int userID, int appGardenID, int networkId) {
			return null;
	}

	@Override
	public List<IProxyLogicalNode> GetLogicalNodeByPhysNodeIDNoProps(int physicalNodeID) {
			return null;
	}
	
	@Override
	public List<IProxyLogicalNode> GetLogicalNodeByPhysNodeID(int physicalNodeID, boolean skipInternalProperties) {
			return null;
	}

	@Override
	public List<IProxyLogicalNode> GetVisibleLogicalNodes(int userID, int appGardenID) {
			return null;
	}

	@Override
	public List<IProxyLogicalNode> GetFilteredVisibleLogicalNodes(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public Integer GetFilteredVisibleLogicalNodesCount(int userID, int appGardenID, List<APIFilter> apiFilters,
			boolean isInIntersection) {
			return null;
	}

	@Override
	public List<IProxyLogicalNode> GetAllLogicalNode() {
			return null;
	}

	/**
	 * client_app_id is ignored along with the node and user, so no maintenance or battery-change
	 * history is ever returned.
	 */
	@Override
	public List<IProxyMaintenanceTask> getAllMaintenanceTasksForNodeAndUser(int nodeID, int userID, int client_app_id) {
			return null;
	}
	
	@Override
	public List<IProxyMaintenanceTask> getAllBatteryChangesForNodeAndUser(int nodeID, int userID, int client_app_id) {
			return null;
	}

	@Override
	public IProxyMaintenanceTask getLastMaintenanceTaskForNode(int nodeID) {
			return null;
	}
	
	@Override
	public IProxyMaintenanceTask getLastBatteryChangeForNode(int physicalNodeID) {
			return null;
	}
	
	@Override
	public IProxyMaintenanceTask getLastMaintenanceTaskOfUser(int userID, int client_app_id) {
			return null;
	}

	public IProxyMaintenanceTask getLastBatteryChangeTaskOfUser(int userID, int client_app_id) {
			return null;
	}
	
	@Override
	public IProxyNetwork GetNetworkByPK(int id) {
			return null;
	}

	@Override
	public List<IProxyNetwork> GetVisibleNetworks(int userID, int appGardenID) {
			return null;
	}

        /**
         * Returns a null Set rather than an empty one, so a contains check on the result throws
         * NullPointerException.
         */
        @Override
        public Set<Integer> getVisibleNetworkIds(){
                return null;
        }
        
	@Override
	public List<IProxyNetwork> GetAllNetwork() {
			return null;
	}
        
        /**
         * velocityID is not looked up, and null comes back for every value.
         */
        @Override
        public List<Integer> GetNetworkIDsManagedBy(int velocityID){
                return null;
        }

	@Override
	public List<IProxyNetwork> GetFilteredVisibleNetworks(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumNetwReturned) {
			return null;
	}

	@Override
	public Integer GetFilteredVisibleNetworksCount(int userID, int appGardenID, List<APIFilter> apiFilters,
			boolean isInIntersection) {
			return null;
	}

	/**
	 * No notification counts are computed, so no ordering by notifications takes place.
	 */
	@Override
	public List<NetworkNotifications> GetNetworksOrderedByNotifications(int userID, int appGardenID,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	/**
	 * The time window is not checked. A stopTime earlier than startTime, or a null date, gives the
	 * same null result.
	 */
	@Override
	public List<IProxyPacket> GetPacketByArrivalTimeAndConfigId(int appGardenID, int requestedConfiguration,
			Date startTime, Date stopTime, Integer numPacketsReturned) {
			return null;			
	}

	/**
	 * A boxed null count. The packet count methods that return Integer behave this way.
	 */
	@Override
	public Integer GetPacketByArrivalTimeAndConfigIdCount(int requestedConfiguration, Date startTime, Date stopTime) {
			return null;
	}

	@Override
	public List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdWithOffset(int appGardenID, int requestedConfiguration,
			Date startTime, Date stopTime, Integer numPacketsReturned, Integer offset) {
			return null;

	}

	/**
	 * The list of configurations and the offset are ignored. An empty configuration list still
	 * yields null, not an empty list.
	 */
	@Override
	public List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdsWithOffset(int appGardenID, List<Integer> requestedConfigurations,
						Date startTime, Date stopTime, Integer numPacketsReturned,
						Integer offset) {
		return null;
	}

	@Override
	public List<IProxyPacket> GetPacketByLogicalNodeId(int appGardenID, int networkId, NwkAddress nwkAddr, Tsap attrTSAP,
			Integer numPacketsReturned) {
			return null;
	}

	@Override
	public Integer GetPacketByLogicalNodeIdCount(int appGardenID, int networkId, NwkAddress nwkAddr, Tsap attrTSAP) {
			return null;
	}

	@Override
	public List<IProxyPacket> GetPacketByLogicalNodeIdWithOffset(int appGardenID, int networkId, NwkAddress nwkAddr,
			Tsap attrTSAP, Integer numPacketsReturned, Integer offset) {
			return null;
	}

	/**
	 * startClusterNr is a boxed Long and is never unboxed, so passing null does not throw.
	 */
	@Override
	public List<IProxyPacket> GetPacketByConfigId(int appGardenID, int requestedConfiguration, Long startClusterNr, Integer numPacketsReturned) {
			return null;
	}

	@Override
	public List<IProxyPacket> GetPacketByConfigIdWithOffset(int appGardenID, int requestedConfiguration, Long startClusterNr,
						Integer numPacketsReturned, Integer offset) {
			return null;
	}

	@Override
	public List<IProxyPacket> GetClustersByConfigId(int appGardenID, int requestedConfiguration, Integer numPacketsReturned) {
			return null;
	}

	/**
	 * The offset and limit are ignored, and the cluster numbers list is null.
	 */
	@Override
	public List<Long> GetClusterNumberByConfigId(int configId, int offset, int limit) {
			return null;
	}

	@Override
	public Integer GetClusterNumberByConfigIdCount(int configId) {
			return null;
	}

	@Override
	public List<IProxyPacket> GetLastPacketsPerConfigurations(int appGardenID, List<Integer> configIds, Long beginTimestamp, Long endTimestamp) {
			return null;
	}

	@Override
	public IProxyPhysicalNode GetPhysicalNodeByPK(int idPhysicalNode) {
			return null;
	}

	/**
	 * physicalNetworkType is not used to select anything, and no MAC is ever matched.
	 */
	@Override
	public IProxyPhysicalNode GetPhysicalNodeByMac(MacAddress macAddress, short physicalNetworkType) {
			return null;
	}
        
        @Override
        public IProxyPhysicalNode getPhysicalNodeByNetIdAndMac(int networkID, String macAddress){
                return null;
        }
	
	/**
	 * No network has a coordinator node in this store, so the result is null for every networkID.
	 */
	@Override
	public IProxyPhysicalNode GetCoordinatorOf(int networkID) {
			return null;
	}

	@Override
	public List<IProxyPhysicalNode> GetVisiblePhysicalNodeByNetwork(int userID, int appGardenID, int networkId) {
			return null;
	}

	@Override
	public List<IProxyPhysicalNode> GetOfflinePhysicalNode(int networkId) {
			return null;
	}

	@Override
	public List<IProxyPhysicalNode> GetAllPhysicalNode() {
			return null;
	}

	@Override
	public List<IProxyPhysicalNode> GetVisiblePhysicalNode(int userID, int appGardenID) {
			return null;
	}

	@Override
	public List<IProxyPhysicalNode> GetFilteredVisiblePhysicalNode(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}
	
	public List<IProxyPhysicalNode> GetFilteredVisiblePhysicalNodeNoProps(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned, boolean skipInternalProperties) {
			return null;
	}

	@Override
	public Integer GetFilteredVisiblePhysicalNodeCount(int userID, int appGardenID, List<APIFilter> apiFilters,
			boolean isInIntersection) {
			return null;
	}

	@Override
	public IProxyPlatUser GetPlatUserByPK(int idPlatUser) {
			return null;
	}

	/**
	 * No user exists for any name, so code that creates a user when this returns null will attempt
	 * creation on every call.
	 */
	@Override
	public IProxyPlatUser GetPlatUserByUsername(String username) {
			return null;
	}
	
	/**
	 * No authentication details are produced for any user name.
	 */
	@Override
	public AuthUserInfo getAuthUserInfo(String username) {
			return null;
	}
        
	/**
	 * A boxed null id. Unboxing it to int throws NullPointerException.
	 */
	@Override
	public Integer GetPlatUserIdByUsername(String username) {
			return null;
	}
        
	/**
	 * Null for every name and password pair, so login through this method never succeeds.
	 */
	@Override
	public IProxyPlatUser GetPlatUserByUsernameAndPsw(String username, String password) {
			return null;
	}

	@Override
	public List<IProxyPlatUser> GetUsersByAppGarden(int appGardenId) {
			return null;
	}
        
	@Override
	public List<IProxyPlatUser> GetUsersByAppGardenAndRoles(int appGardenId, PlatUserLevel minLevel, String roles){
                return null;
        }

	/**
	 * onlyActive makes no difference to the null result.
	 */
	@Override
	public List<IProxyPlatUser> GetAllPlatUser(boolean onlyActive) {
			return null;
	}

	@Override
	public List<IProxyPlatUser> GetFilteredAllPlatUser(boolean onlyActive, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public Integer GetFilteredAllPlatUserCount(boolean onlyActive, List<APIFilter> apiFilters, boolean isInIntersection) {
			return null;
	}

	@Override
	public String GetTenantUserNameByAppGardenId(int appGardenId) {
			return null;
	}

	/**
	 * Published endpoint queries by key, by service name, by velocity ID or by genetic code all
	 * return null.
	 */
	@Override
	public IProxyPubEndPoint GetPubEndPointByPK(int idPubEndPoint) {
			return null;
	}

	@Override
	public List<IProxyPubEndPoint> GetPubEndPointsByPK(List<Integer> idPubEndPoint) {
			return null;
	}

	@Override
	public IProxyPubEndPoint GetPubEndPointByServName(int velocityID, String servName) {
			return null;
	}

	@Override
	public List<IProxyPubEndPoint> GetPubEndPointByVelocity(int velocityID) {
			return null;
	}

	@Override
	public List<IProxyPubEndPoint> GetPubEndPointsByGeneticCode(long geneticCode) {
			return null;
	}
	
	@Override
	public List<IProxyPubEndPoint> getAllPubEndPoints() {
			return null;
	}
	
	@Override
	public List<IProxyPubEndPoint> GetFilteredPubEndPoints(APIOrderBy oderByColumn, List<APIFilter> apiFilters,
			boolean isInIntersection, int startIndex, int maxNumReturned){
			return null;
	}
	
	/**
	 * Unlike several other counts, this one returns a primitive int, so callers get 0 and can use
	 * the value directly.
	 */
	@Override
	public int GetFilteredPubEndPointsCount(List<APIFilter> apiFilters, boolean isInIntersection) {
			return 0;
	}

	@Override
	public IProxyRule GetRuleByPK(int ruleId) {
			return null;
	}
        
        /**
         * No script body is stored, so the result is null even for a rule that CreateRule was just
         * asked to make.
         */
        @Override
        public String GetRuleScriptBody(int ruleId){
                return null;
        }
	
	@Override
	public List<IProxyRule> GetVisibleRules(int userID, int appGardenID) {
			return null;
	}
        
        @Override
        public List<IProxyRule> GetVisibleRulesPaginated(int userID, int appGardenID, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public Integer GetVisibleRulesCount(int userID, int appGardenID) {
                return null;
        }
	
	@Override
	public List<IProxyRule> getAllRules() {
			return null;
	}

        @Override
        public List<IProxyRule> getAllRulesPaginated(int startIndex, int maxNumReturned) {
               return null;
        }

        /**
         * A boxed null count, in contrast to GetFilteredVisibleRulesCount further down, which
         * returns int 0.
         */
        @Override
        public Integer getAllRulesCount() {
                return null;
        }
	
	/**
	 * No rule is looked up or run, and no alarm or event is produced.
	 */
	@Override
	public void ExecuteRule(int ruleId){}
	
	@Override
	public List<IProxySticky> GetStickyByMaster(int masterId) {
			return null;
	}

	@Override
	public IProxySticky GetStickyBySlave(int slaveId) {
			return null;
	}

	@Override
	public List<IProxySticky> GetAllSticky() {
			return null;
	}

	@Override
	public List<IProxySticky> GetVisibleSticky(int userID, int appGardenID) {
			return null;
	}

	public void sendJMSFrame(String xmlString) throws Exception {}

	@Override
	public void DeleteLogicalAlarmMembershipsByNode(int logNodeId, List<Integer> alarmIds) {}

	@Override
	public void DeleteLogicalAlarmMembershipsByAlarm(int alarmId, List<Integer> logNodeIDs) {}

	@Override
	public List<IProxyEvent> GetFilteredVisibleEvents(int userID, int appGardenID, APIOrderBy orderBy, List<APIFilter> apiFilters,
			boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	/**
	 * Returns int 0. Paired with the null list from GetFilteredVisibleEvents, a caller sees zero
	 * events whichever method it uses.
	 */
	@Override
	public int GetFilteredVisibleEventsCount(int userID, int appGardenID, List<APIFilter> apiFilters, boolean isInIntersection) {
			return 0;
	}

	@Override
	public IProxyEvent GetEventByPK(int idEvent) {
			return null;
	}

	@Override
	public void DeleteAppService(long id) {}

	@Override
	public void ModifyAppService(IProxyAppService appService) {}

	@Override
	public IProxyAppService GetAppServiceByPK(long idAppService) {
			return null;
	}

	@Override
	public List<IProxyAppService> GetAllAppServices() {
			return null;
	}

	@Override
	public List<IProxyAppService> GetFilteredAppServices(int userID, APIOrderBy orderBy, List<APIFilter> apiFilters,
			boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	/**
	 * Zero app services for any user and filter set.
	 */
	@Override
	public int GetFilteredAppServicesCount(int userID, List<APIFilter> apiFilters, boolean isInIntersection) {
			return 0;
	}

	@Override
	public List<IProxyCmdHistory> GetCmdHistoryByNetIDAndTicket(int netID, int curTicket) {
			return null;
	}

	@Override
	public List<IProxyCmdHistory> GetVisibleCmdHistory(int userID, int appGardenID, APIOrderBy orderBy,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public int GetVisibleCmdHistoryCount(int userID, int appGardenID, List<APIFilter> apiFilters, boolean isInIntersection) {
			return 0;
	}

	/**
	 * clusterLevel would select the membership family, but it is not read, so every level is a
	 * no-op. RemoveMembersFromCluster and SetClusterHead follow the same pattern.
	 */
	@Override
	public void AddMembersToCluster(int clusterID, List<Integer> memberIDs, short clusterLevel) {}

	@Override
	public void RemoveMembersFromCluster(int clusterID, List<Integer> memberIDs, short clusterLevel) {}

	@Override
	public void SetClusterHead(int clusterID, int clusterHeadID, short clusterLevel) {}

	@Override
	public List<IProxyClusterMembership> GetAllClusterMembershipById(int clusterID, short clusterLevel) {
			return null;
	}

	@Override
	public List<IProxyClusterMembership> GetVisibleClusterMembership(int userID, int appGardenID, short clusterLevel) {
			return null;
	}

	@Override
	public List<IProxyClusterMembership> GetAllClusterMembership(short clusterLevel) {
			return null;
	}

	@Override
	public List<IProxyClusterMembership> GetAllClusterMembershipPaginated(int startIndex, int maxNumReturned, short clusterLevel) {
			return null;
	}

	@Override
	public List<IProxyClusterMembership> GetVisibleClusterMembershipPaginated(int userID, int appGardenID, int startIndex,
			int maxNumReturned, short clusterLevel) {
			return null;
	}
        
        @Override
        public List<IProxyClusterMembership> GetFilteredVisibleClusterMembership(int userID, int appGardenID, APIOrderBy orderBy,
                        List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned, short clusterLevel){
                return null;
        }
        
        /**
         * The new administrator is not recorded for the app garden.
         */
        @Override
        public void SetAdminForAppGarden(int appGardenId, int newAdminId) {
                
        }

        @Override
        public List<IProxyConfiguration> GetConfigByPhysNodeID(int physicalNodeID) {
                return null;
        }
	
        /**
         * The physNodeIDs list is not read, so the count is 0 even for a non-empty list.
         */
        @Override
        public int GetVisibleAlarmsCountByPhysNodes(int userID, int appGardenID, List<APIFilter> apiFilters, boolean isInIntersection, List<Integer> physNodeIDs){
                
                return 0;
        }
        
        @Override
        public List<IProxyAlarm> GetVisibleAlarmsByPhysNodes(int userID, int appGardenID, APIOrderBy orderBy,
                                    List<APIFilter> apiFilters, boolean isInIntersection, List<Integer> physNodeIDs, int startIndex, int maxNumReturned){
                return null;
        }
        
        /**
         * The roles list is discarded. GetAllowedAPIs4Role for the same endpoint and method
         * returns null afterwards.
         */
        @Override
        public IProxyAllowedAPI4Role AddAllowedAPIs4Role(int appGardenID, String endpoint, String method,
                List<String> roles){
                return null;
        }

        @Override
        public void DeleteAllowedAPIs4Role(int appGardenID, String endpoint, String method){
                
        }

        @Override
        public IProxyAllowedAPI4Role GetAllowedAPIs4Role(int appGardenID, String endpoint, String method){
                return null;
        }
        
        @Override
        public List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGardenAndEndpoint(int appGardenID, String endpoint){
                return null;
        }
        
        @Override
        public List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGarden(int appGardenID){
                return null;
        }
        
        @Override
        public List<IProxyAllowedAPI4Role> GetVisibleAllowedAPIs(int clientAppId){
                return null;
        }

	/**
	 * These three membership counts return int 0 for every clusterLevel.
	 */
	@Override
	public int GetAllClusterMembershipCount(short clusterLevel) {
		return 0;
	}

	@Override
	public int GetVisibleClusterMembershipCount(int userID, int appGardenID, short clusterLevel) {
		return 0;
	}

	@Override
	public int GetFilteredVisibleClusterMembershipCount(int userID, int appGardenID, List<APIFilter> apiFilters,
			boolean isInIntersection, short clusterLevel) {
		return 0;
	}

    @Override
    public List<IProxyAllowedAPI4Role> GetMethodsAndDefaultRoles(int appGardenID, String currentEndpoint) {
        return null;
    }
	
	/**
	 * No APIOrderBy is built from the column name. A caller that passes the result straight into a
	 * filtered query just hands null to a method that ignores it.
	 */
	@Override
	public APIOrderBy getAPIOrderByTemplate(String orderBy, boolean ascending) {
		return null;
	}

	/**
	 * listSize and filterValues are not read. For example, listSize 2 with values {"a","b"} still
	 * gives null, not a two-element list.
	 */
	@Override
	public List<APIFilter> getAPIFilterListByTemplate(int listSize, String filterName, String[] filterValues) {
		return null;
	}
	
	@Override
	public List<APIFilter> getTypedAPIFilterListByTemplate(int listSize, String filterName, String[] filterValues,
			Boolean booleanOrNumericField) {
		return null;
	}

	/**
	 * No property or value is created. The read and write permissions and the target are
	 * discarded, so GetPropertyByCreatorAndName returns null afterwards.
	 */
	@Override
	public IProxyCustomProperty AddCustomProperty(int appGardenID, String propertyName, boolean isIndirect,
			String propertyValue, ProxyObjType cpType, int creatorUser, long target,
			ProxyObjType targetType, CPAllowable readAllowed,
			CPAllowable writeAllowed) {
		return null;
	}

	@Override
	public void DeleteCustomProperty(int creatorUser, String propertyName) {}

	@Override
	public void DeleteCustomPropertyValue(int creatorUser, String propertyName, String propertyValue, long target,
			ProxyObjType targetType) {}

	@Override
	public void DeleteCustomPropertyValues(int creatorUser, String propertyName, long target,
			ProxyObjType targetType) {}

	@Override
	public IProxyCustomProperty GetPropertyByPK(long id) {
		return null;
	}

	@Override
	public IProxyCustomProperty GetPropertyByCreatorAndName(int creatorUser, String name) {
		return null;
	}

	@Override
	public List<IProxyCustomPropertyValue> GetPropertyValues(int creatorUser, String name, long target,
			ProxyObjType targetType) {
		return null;
	}

	/**
	 * Returns a null array rather than an empty one, so a for-each loop over the result throws
	 * NullPointerException.
	 */
	@Override
	public String[] GetPropertiesNames(int creatorUser) {
		return null;
	}

	/**
	 * The relation queries over custom property targets return null for every creator and relation
	 * name.
	 */
	@Override
	public List<CPTarget> GetPropertiesRelatedToTarget(int creatorUser, String relationName) {
		return null;
	}

	@Override
	public List<CPTarget> GetTargetsRelatedToProperty(int creatorUser, String relationName) {
		return null;
	}

	@Override
	public List<CPTarget> GetTargetsWithProperty(int creatorUser, String propName) {
		return null;
	}

	@Override
	public List<CPTarget> GetTargetsWithPropertyValues(int creatorUser, String propName, List<String> propValues,
			ProxyObjType valueType) {
		return null;
	}

	@Override
	public List<CPTarget> GetTargetsWithPropertyChain(int creatorUser, String propValue, ProxyObjType valueType,
			List<String> relations) {
		return null;
	}

	/**
	 * The arrival-time bounds are not compared, so a lower bound above the upper bound gives the
	 * same null as a valid range.
	 */
	@Override
	public List<SimpleDataSet> GetFilteredPackets(List<Integer> configIDs, List<APIFilter> apiFilters,
			boolean isInIntersection, long startArrivalTimeLower, long startArrivalTimeUpper) {
			return null;
	}

	/**
	 * The packets are returned as a single String that comes back null, so a caller that parses it
	 * must check for null first.
	 */
	@Override
	public String GetFastFilteredPackets(List<Integer> configIDs, List<APIFilter> apiFilters, boolean isInIntersection,
			long startArrivalTimeLower, long startArrivalTimeUpper) {
			return null;
	}

	@Override
	public int GetFilteredPacketsCount(List<Integer> configID, List<APIFilter> apiFilters, boolean isInIntersection,
			long startArrivalTimeLower, long startArrivalTimeUpper) {
			return 0;
	}

	@Override
	public List<ProxyEntityGrant> getEntityGrants(int providerID, int receiverID, ProxyObjType type, APIOrderBy order,
			List<APIFilter> apiFilters, boolean isInIntersection, int startIndex, int maxNumReturned) {
			return null;
	}

	@Override
	public Integer getEntityGrantsCount(int providerID, int receiverID, ProxyObjType type, List<APIFilter> apiFilters,
			boolean isInIntersection) {
			return null;
	}

	/**
	 * The grants are not stored and the result is false, so callers see the same outcome as a
	 * rejected grant request.
	 */
	@Override
	public boolean AddTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs,
			boolean canModify, boolean canDelete) throws DBValidationException {
			return false;
	}

	@Override
	public void DeleteTenantGrants(int providerID, int receiverID, ProxyObjType objType, List<Long> objIDs) {}

	/**
	 * False tells the caller nothing was deleted, whether or not any endpoint matched.
	 */
	@Override
	public boolean DeletePubEndPointsByServName(int userID, String servName, long geneticCode) {
			return false;
	}

	@Override
	public boolean DeletePubEndPointsByGeneticCode(long geneticCode) {
			return false;
	}

	@Override
	public List<IProxyPubEndPoint> GetPubEndPointsByServName(long geneticCode, String servName) {
			return null;
	}

	/**
	 * Neither CompressionType nor numSamplesRef has any effect, because no samples are fetched to
	 * compress.
	 */
	@Override
	public List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdAboPruned(int appGardenID, int requestedConfiguration,
			Date startTime, Date stopTime, int numSamplesRef, CompressionType algorithm) {
			return null;
	}

	/**
	 * minDataSize and deviation are not used. A zero or negative deviation raises no error.
	 */
	@Override
	public List<IProxyPacket> GetPacketByArrivalTimeAndConfigIdTubeCompressed(int appGardenID, int requestedConfiguration,
			Date startTime, Date stopTime, Integer numPacketsReturned, int minDataSize, double deviation) {
			return null;
	}

	@Override
	public List<SimpleDataSet> GetFilteredPacketsAboPruned(List<Integer> configIDs, List<APIFilter> apiFilters,
			boolean isInIntersection, long startArrivalTimeLower, long startArrivalTimeUpper, int numSamplesRef,
			CompressionType algorithm) {
			return null;
	}

	@Override
	public List<SimpleDataSet> GetFilteredPacketsTubeCompressed(List<Integer> configIDs, List<APIFilter> apiFilters,
			boolean isInIntersection, long startArrivalTimeLower, long startArrivalTimeUpper, int minDataSize,
			double deviation) {
			return null;
	}

        /**
         * The allowed roles string is not parsed or saved.
         */
        @Override
        public void ModifyPlatUserRoles(int appGardenID, int userID, String allowedRoles){
                
        }

        @Override
        public IProxyAppService AddAppService(String name, int ownerID, AppServiceType type) throws DBValidationException {
                return null;
        }

        /**
         * The address, port, security flags and versioning data are discarded,
         * DBValidationException is never raised, and the result is null.
         */
        @Override
        public IProxyPubEndPoint AddPubEndPoint(int userID, boolean successfullyPublished, String servName,
                        boolean security, boolean isSOAPEndPoint, boolean isLANEndPoint,
                        String ipAddress, int port, boolean isHttps, long geneticCode,
                        String description, String version, int velocityID, int appGardenID, String bundleName) throws DBValidationException {
                return null;
        }

        @Override
        public void ModifyPubEndPoint(int id, String servName, String description, String version,
                        String bundleName) {

        }

        /**
         * No last measures exist for any node, so callers get null rather than an empty result
         * list.
         */
        @Override
        public List<DataResult> GetLastMeasuresByPhysNode(int networkId, int physNodeId) {
                return null;
        }

        @Override
        public List<CustomAugmentedObj> GetFilteredCustomAugmentedObj(int userID, int appGardenID, List<Integer> clusterIDs, ProxyObjType type, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public int GetFilteredCustomAugmentedObjCount(int userID, int appGardenID, List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
                return 0;
        }

        /**
         * The event and its payload, times and error level are dropped. GetFilteredVisibleEvents
         * and GetEventByPK still return nothing afterwards.
         */
        @Override
        public void AddEvent(int appGardenID, long geneticCode, int eventCode, eventScope scope, String payloadStr, long startTime, long arrivalTime, ErrorLevels errorLevel) {

        }

        @Override
        public List<IProxyRule> GetFilteredVisibleRules(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public int GetFilteredVisibleRulesCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND) {
                return 0;
        }

        @Override
        public List<AppGardenNotifications> GetAppGardensOrderedByNotifications(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
                return null;
        }

        /**
         * 0 is returned for every network, so a caller that adds one to get the next response
         * number will always start from 1.
         */
        @Override
        public long GetLastResponseNumberSentByNetwork(int networkId) {
                return 0;
        }

        @Override
        public List<IProxyCustomProperty> GetVisibleProperties(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public int GetVisiblePropertiesCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND) {
                return 0;
        }

        @Override
        public List<IProxyCustomPropertyValue> GetVisiblePropertiesValues(int userID, int appGardenID, long target, ProxyObjType targetType, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public int GetVisiblePropertiesValuesCount(int userID, int appGardenID, long target, ProxyObjType targetType, List<APIFilter> filters, boolean filtersInAND) {
                return 0;
        }

        @Override
        public int GetFilteredCustomAugmentedObjCountTargets(int userID, int appGardenID, List<Integer> clusterIDs, ProxyObjType type, List<APIFilter> filters, boolean filtersInAND) {
                return 0;
        }

        @Override
        public IProxyExtendedObject getExtendedObject(int userID, int appGardenID, ProxyObjType targetType, long targetId) {
                return null;
        }

        /**
         * The SQL text is never parsed or run, so malformed statements raise no error and the
         * result is null.
         */
        @Override
        public List<APIFilter> getAPIFilterListBySQLStatement(int listSize, String sqlStatement) {
                return null;
        }

        /**
         * Like AddPacketMeasure, the measure is dropped, and no data set query returns it.
         */
        @Override
        public void AddMeasure(int serviceType, Measure m, int configId) {

        }

        @Override
        public int GetFastFilteredSimpleDataSetCount(int configID, List<APIFilter> apiFilters, boolean isInIntersection, long startArrivalTimeLower, long startArrivalTimeUpper) {
                return 0;
        }

        @Override
        public List<IProxyAlarm> GetVisibleAlarmsByMember(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public long GetVisibleAlarmsByMemberCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType) {
                return 0;
        }

        @Override
        public List<EntityAlarm> GetVisibleAlarmsByNetwork(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int networkID, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public long GetVisibleAlarmsByNetworkCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND, int networkID) {
                return 0;
        }

        @Override
        public IProxyCustomProperty AddTypedCustomProperty(int appGardenID, String propertyName, boolean isIndirect, String propertyValue, ProxyObjType cpType, int creatorUser, long target, ProxyObjType targetType, CPAllowable readAllowed, CPAllowable writeAllowed, WSNdataType propertyDataType, String propertyDescription) {
                return null;
        }

        @Override
        public void DeleteCustomPropertyByName(int appGardenID, String propertyName) {

        }

        @Override
        public void ModifyPlatUserLevel(int appGardenID, int platUserId, PlatUserLevel platUserLevel) {

        }

        @Override
        public List<EntityAlarm> GetVisibleAlarmsFull(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public long GetVisibleAlarmsFullCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND) {
                return 0;
        }

        @Override
        public void DeleteCustomPropertyValueByPropertyName(int appGardenID, String propertyName, long target, ProxyObjType targetType) {}

        /**
         * REBadArgumentsException is declared on this and the next method but never thrown, so no
         * argument is ever rejected.
         */
        @Override
        public void ModifyPropertyValue(int appGardenID, String propertyName, String propertyValue, long target, ProxyObjType targetType) throws REBadArgumentsException {}

        @Override
        public void ModifyPropertyDescription(int appGardenID, String propertyName, String description) throws REBadArgumentsException {}

        @Override
        public IProxyCustomProperty GetPropertyByName(int appGardenID, String name) {
                return null;
        }

        @Override
        public List<EntityAlarm> GetVisibleAlarmsFullByMember(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public long GetVisibleAlarmsFullByMemberCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels) {
                return 0;
        }

        @Override
        public int GetAllPropertyTargetsCount(int appGardenID, String propertyName) {
                return 0;
        }

        /**
         * No membership is created, and the null result carries no id to use for a later
         * DeleteAlarmMembership.
         */
        @Override
        public IProxyAlarmMembership AddAlarmMembership(long alarmID, ProxyObjType memberType, long memberId) {
                return null;
        }

        @Override
        public void DeleteAlarmMembership(IProxyAlarmMembership alarmMembership) {

        }

        @Override
        public void DeleteAlarmMembershipsByAlarm(long alarmID, ProxyObjType memberType, List<Long> memberIds) {

        }

        @Override
        public List<IProxyAlarmMembership> GetAlarmMembershipByAlarmId(int alarmId) {
                return null;
        }

        @Override
        public List<IProxyAlarmMembership> GetVisibleAlarmMembershipFiltered(int userID, int appGardenID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
                return null;
        }

        @Override
        public long GetVisibleAlarmMembershipFilteredCount(int userID, int appGardenID, List<APIFilter> filters, boolean filtersInAND) {
                return 0;
        }

        @Override
        public void DeleteAlarmMembershipsByMember(ProxyObjType memberType, long memberID, List<Integer> alarmIds) {

        }

        /**
         * startIndex is a long and maxNumReturned an int, and neither bounds anything here because
         * no rows are read.
         */
        @Override
        public List<SimpleDataSet> GetFastFilteredSimpleDataSet(int configID, List<APIFilter> filters, boolean filtersInAND, long lowerBound, long upperBound, long startIndex, int maxNumReturned) {
                return null;
        }

        /**
         * applyLimit and the list of orderings are ignored, so null comes back whether or not a
         * limit is requested.
         */
        @Override
        public List<SimpleDataSet> RetrieveSimpleDataSet(List<Integer> configIDs, List<APIFilter> filters, boolean filtersInAND, long lowerBound, long upperBound, List<APIOrderBy> orders, long startIndex, int maxNumReturned, boolean applyLimit) {
                return null;
        }

        @Override
        public List<SimpleDataSet> GetFilteredSimpleDataSet(int configID, APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, long lowerBound, long upperBound, int maxResult, long startIndex) {
                return null;
        }

        @Override
        public String GetCompressedMeasures(int configId, long lowerBound, long upperBound, int maxResult) {
                return null;
        }

        @Override
        public String GetFastFilteredPacketsForConfig(int configID, List<APIFilter> filters, boolean filtersInAND, long lowerBound, long upperBound, long startIndex, int maxNumReturned) {
                return null;
        }

        /**
         * No alarm is raised, no members are attached and no action in the array is run. The
         * notify level and role are not used to pick recipients.
         */
        @Override
        public IProxyAlarm NotifyAlarm(int appGardenID, Date arrivalTime, String description, String errMsg, ErrorLevels level, ProxyObjType notifierType, long notifierId, List<ProxyObjType> memberTypes, List<Long> memberIDs, AlarmProperties.Action[] actions, PlatUserLevel notifyUserLevel, String notifyUserRole) {
                return null;
        }

        /**
         * The alarm is not resolved and the actions are not run, so a following GetAlarmByPK still
         * returns null.
         */
        @Override
        public void ResolveAlarm(int alarmId, Date arrivalTime, AlarmProperties.Action[] actions, String description, String errMsg, ProxyObjType notifierType, long notifierId, PlatUserLevel notifyUserLevel, String notifyUserRole) {

        }

        @Override
        public List<Integer> GetAllowedUserIDsForObj(int appGardenID, long objID, ProxyObjType objType) {
                return null;
        }

        @Override
        public List<IProxyPlatUser> GetAllowedUsersForObj(int appGardenID, long objID, ProxyObjType objType) {
                return null;
        }

        /**
         * No recovery message is produced for the given email, and no error is raised for an
         * unknown or null address.
         */
        @Override
        public void accountRecovery(String email){}

        /**
         * The flag is not stored, so the next method keeps answering false even after
         * setProcessingSqlEnabled(true).
         */
        @Override
        public void setProcessingSqlEnabled(boolean onOff){
            
        }

        /**
         * Fixed at false, independent of any earlier call to the setter above.
         */
        @Override
        public boolean isProcessingSqlEnabled(){
                return false;
        }
        
        /**
         * No data model is ever saved, so this returns null even right after addUpdateDataModel.
         */
        @Override
        public String readDataModel(){
                return null;
        }
        
        /**
         * False marks the model as not stored. The protocol and vendor add and delete methods
         * below also return false for any input.
         */
        @Override
        public boolean addUpdateDataModel(String dataModel){
            return false;
        }
        
        @Override
        public boolean addProtocol(String protocol){
            return false;
        }
        
        @Override
        public boolean deleteProtocol(String protocol){
            return false;
        }
        
        /**
         * No mirrored service name is derived from the app garden, and a null argument is
         * accepted.
         */
        @Override
        public String getAppServiceNameForMirroredService(IProxyAppGarden mirroredAppGarden){
                return null;        
        }
        
        @Override
        public boolean addVendor(String vendor){
            return false;
        }
        
        @Override
        public boolean deleteVendor(String vendor){
            return false;
        }

        /**
         * The admin path does not change the password either, and the user name is not checked.
         */
        @Override
        public void changePasswordAsAdmin(String username, String newPassword){}
        
}
