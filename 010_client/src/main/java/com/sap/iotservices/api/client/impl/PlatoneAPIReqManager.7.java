package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.networkinfo.ClusterInfo;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.EntityAlarm;
import com.sap.iotservices.ws.proxy.IProxyAlarm;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

/**
 * Database-facing wrappers for cluster, node, configuration, network, user and alarm operations.
 * Each wrapper retries once after a forced endpoint reload when the web service call fails.
 */
@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
@Component(service = IPlatoneAPI.class)
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {
	
	/**
	 * Set to true just before each retry, so anything that reads it during the second call can
	 * tell a forced reload happened. No method here ever sets it back to false.
	 */
	protected boolean forcedReloaded = false;
    /**
     * Enables the list size limits in DB_RemoveMembersFromCluster and DB_SetActiveConfigs. When
     * false, lists of any size are forwarded.
     */
    private boolean loadingRestEndPoints = true;

	/**
	 * Every public DB_ method follows this pattern. The first WebServiceException is passed to
	 * checkReloadEndpoint, and the call is retried once only when that returns true. Otherwise the
	 * original exception is rethrown. A failure on the retry is not caught and goes straight to
	 * the caller, so there is at most one retry per invocation.
	 */
	@Override
	public void DB_ModifyCluster(int clusterID, Double coordX, Double coordY, Double coordZ) throws IoTServicesException {
		try {
			ModifyCluster(clusterID, coordX, coordY, coordZ);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				// The flag must be set before the second call, not after it, so the retry already
				// runs with it set.
				forcedReloaded = true;
				ModifyCluster(clusterID, coordX, coordY, coordZ);
			}
			else throw webSerExc;
		}
	}

	/**
	 * The private helpers hold the single persistence call so the try branch and the retry branch
	 * send identical arguments.
	 */
	private void ModifyCluster(int clusterID, Double coordX, Double coordY, Double coordZ) {
		getPersistenceAPI().ModifyClusterPosition(clusterID, coordX, coordY, coordZ);
	}

	@Override
	public void DB_RemoveMembersFromCluster(int clusterID, List<Integer> members, ClusterInfo.Level level) throws IoTServicesException {
		// Lists over 100 entries are rejected before any remote call, but only while
		// loadingRestEndPoints is true. Exactly 100 passes and 101 throws. A null or empty list
		// skips the check. The exception is thrown outside the try, so an oversized list never
		// reaches the persistence layer and never triggers the reload-and-retry path.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(members) && members.size() > 100)
        	throw new REBadArgumentsException("The list of members exceeds maximum size to avoid an HTTP STATUS CODE 413");
		try {
			RemoveMembersFromCluster(clusterID, members, level);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				RemoveMembersFromCluster(clusterID, members, level);
			}
			else throw webSerExc;
		}
	}

	/**
	 * level.getValue() is called without a null check, so a null level fails here before any
	 * request is sent. That failure is not a WebServiceException, so no retry happens.
	 */
	private void RemoveMembersFromCluster(int clusterID, List<Integer> members, ClusterInfo.Level level) {
		getPersistenceAPI().RemoveMembersFromCluster(clusterID, members, level.getValue());
	}

	@Override
	public void DB_SetClusterHead(int clusterID, int newHead, ClusterInfo.Level level) throws IoTServicesException {
		try {
			SetClusterHead(clusterID, newHead, level);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				SetClusterHead(clusterID, newHead, level);
			}
			else throw webSerExc;
		}
	}

	/**
	 * As with RemoveMembersFromCluster, a null level fails before the remote call and is not
	 * retried.
	 */
	private void SetClusterHead(int clusterID, int newHead, ClusterInfo.Level level) {
		getPersistenceAPI().SetClusterHead(clusterID, newHead, level.getValue());
	}

	@Override
	public void DB_setPhysicalNodeAccepted(int physicalNodeID, boolean accepted) throws IoTServicesException {
		try {
			setPhysicalNodeAccepted(physicalNodeID, accepted);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				setPhysicalNodeAccepted(physicalNodeID, accepted);
			}
			else throw webSerExc;
		}
	}

	private void setPhysicalNodeAccepted(int physicalNodeID, boolean accepted) {
		getPersistenceAPI().setPhysicalNodeAccepted(physicalNodeID, accepted);
	}

	@Override
	public void DB_ModifyConfiguration(Integer idConfig, String label, String descr) throws IoTServicesException {
		try {
			ModifyConfiguration(idConfig, label, descr);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyConfiguration(idConfig, label, descr);
			}
			else throw webSerExc;
		}
	}

	private void ModifyConfiguration(Integer idConfig, String label, String descr) {
		getPersistenceAPI().ModifyConfig(idConfig, label, descr);
	}

	@Override
	public void DB_ModifyLogicalNode(Integer logNodeId, String label) throws IoTServicesException {
		try {
			ModifyLogicalNode(logNodeId, label);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyLogicalNode(logNodeId, label);
			}
			else throw webSerExc;
		}
	}

	private void ModifyLogicalNode(Integer logNodeId, String label) {
		getPersistenceAPI().ModifyLogicalNode(logNodeId, label);
	}

	@Override
	public void DB_SetActiveConfigs(int logNodeId, List<Integer> configIds) throws IoTServicesException {
		// Same 100-entry limit as for cluster members, checked before the try so no retry is
		// attempted. A null or empty configIds list is passed through unchanged.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(configIds) && configIds.size() > 100)
        	throw new REBadArgumentsException("The list of config IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		try {
			SetActiveConfigs(logNodeId, configIds);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				SetActiveConfigs(logNodeId, configIds);
			}
			else throw webSerExc;
		}
	}

	private void SetActiveConfigs(int logNodeId, List<Integer> configIds) {
		getPersistenceAPI().SetActiveConfigs(logNodeId, configIds);
	}

	@Override
	public void DB_ModifyNetwork(Integer netId, String label, String descr) throws IoTServicesException {
		try {
			ModifyNetwork(netId , label, descr);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyNetwork(netId , label, descr);
			}
			else throw webSerExc;
		}
	}

	private void ModifyNetwork(Integer netId, String label, String descr) {
		getPersistenceAPI().ModifyNetwork(netId, label, descr);
	}

	@Override
	public void DB_ModifyPhysicalNode(Integer physNodeId, String label) throws IoTServicesException {
		try {
			ModifyPhysicalNode(physNodeId, label);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPhysicalNode(physNodeId, label);
			}
			else throw webSerExc;
		}
	}

	/**
	 * This label-only overload forwards null for all three coordinates.
	 */
	private void ModifyPhysicalNode(Integer physNodeId, String label) {
		getPersistenceAPI().ModifyPhysicalNode(physNodeId, label, null, null, null);
	}

	@Override
	public void DB_ModifyPhysicalNode(Integer physicalNodeId, String label, Double coordX, Double coordY, Double coordZ) throws IoTServicesException {
		try {
			ModifyPhysicalNode(physicalNodeId, label, coordX, coordY, coordZ);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPhysicalNode(physicalNodeId, label, coordX, coordY, coordZ);
			}
			else throw webSerExc;
		}
	}

	private void ModifyPhysicalNode(Integer physicalNodeId, String label, Double coordX, Double coordY, Double coordZ) {
		getPersistenceAPI().ModifyPhysicalNode(physicalNodeId, label, coordX, coordY, coordZ);
	}

	@Override
	public void DB_ModifyPhysicalNodeAbsoluteCoordinates(Integer physicalNodeId, Double absCoordX, Double absCoordY, Double absCoordZ) throws IoTServicesException {
		try {
			ModifyPhysicalNodeAbsoluteCoordinates(physicalNodeId, absCoordX, absCoordY, absCoordZ);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPhysicalNodeAbsoluteCoordinates(physicalNodeId, absCoordX, absCoordY, absCoordZ);
			}
			else throw webSerExc;
		}
	}

	private void ModifyPhysicalNodeAbsoluteCoordinates(Integer physicalNodeId, Double absCoordX, Double absCoordY, Double absCoordZ) {
		getPersistenceAPI().ModifyPhysicalNodeAbsoluteCoordinates(physicalNodeId, absCoordX, absCoordY, absCoordZ);
	}

	@Override
	public void DB_ResetPhysicalNodeCoordinates(Integer physicalNodeId) throws IoTServicesException {
		try {
			ResetPhysicalNodeCoordinates(physicalNodeId);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ResetPhysicalNodeCoordinates(physicalNodeId);
			}
			else throw webSerExc;
		}
	}

	private void ResetPhysicalNodeCoordinates(Integer physicalNodeId) {
		getPersistenceAPI().ResetPhysicalNodeCoordinates(physicalNodeId);
	}

	@Override
	public void DB_ResetPhysicalNodeAbsoluteCoordinates(Integer physicalNodeId) throws IoTServicesException {
		try {
			ResetPhysicalNodeAbsoluteCoordinates(physicalNodeId);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ResetPhysicalNodeAbsoluteCoordinates(physicalNodeId);
			}
			else throw webSerExc;
		}
	}

	private void ResetPhysicalNodeAbsoluteCoordinates(Integer physicalNodeId) {
		getPersistenceAPI().ResetPhysicalNodeAbsoluteCoordinates(physicalNodeId);
	}

	/**
	 * This method and DB_ModifyPlatUserRoles declare no checked exception. WebServiceException is
	 * unchecked, so it still reaches the caller when the retry is skipped or fails.
	 */
	@Override
	public void DB_ModifyPlatUserLevel(int appGardenID, int userID, PlatUserLevel level) {
		try {
			ModifyPlatUserLevel(appGardenID, userID, level);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPlatUserLevel(appGardenID, userID, level);
			}
			else throw webSerExc;
		}
	}

	private void ModifyPlatUserLevel(int appGardenID, int userID, PlatUserLevel level) {
		getPersistenceAPI().ModifyPlatUserLevel(appGardenID, userID, level);
	}

	@Override
	public void DB_ModifyPlatUserRoles(int appGardenID, int userID, String roles) {
		try {
			ModifyPlatUserRoles(appGardenID, userID, roles);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPlatUserRoles(appGardenID, userID, roles);
			}
			else throw webSerExc;
		}
	}

	private void ModifyPlatUserRoles(int appGardenID, int userID, String roles) {
		getPersistenceAPI().ModifyPlatUserRoles(appGardenID, userID, roles);
	}

	/**
	 * All ten arguments are forwarded unchanged on both attempts. The retry re-sends the full
	 * rule, including scriptBody.
	 */
	@Override
	public void DB_ModifyRule(int id, String name, short alarmLevel, short alarmAction, String errMsgHeader, String errMsgTemplate, boolean isActive, String scriptBody, String userRole, int userLevel) throws IoTServicesException {
		try {
			ModifyRule(id, name, alarmLevel, alarmAction,  errMsgHeader,  errMsgTemplate,  isActive,  scriptBody,  userRole,  userLevel);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyRule(id, name, alarmLevel, alarmAction,  errMsgHeader,  errMsgTemplate,  isActive,  scriptBody,  userRole,  userLevel);
			}
			else throw webSerExc;
		}
	}

	private void ModifyRule(int id, String name, short alarmLevel, short alarmAction, String errMsgHeader, String errMsgTemplate, boolean isActive, String scriptBody, String userRole, int userLevel){
		getPersistenceAPI().ModifyRule(id, name, alarmLevel, alarmAction,  errMsgHeader,  errMsgTemplate,  isActive,  scriptBody,  userRole,  userLevel);
	}

	@Override
	public IProxyAlarm DB_GetAlarmByPK(int id) throws IoTServicesException {
		try {
			return GetAlarmByPK(id);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAlarmByPK(id);
			}
			else throw webSerExc;
		}
	}

	private IProxyAlarm GetAlarmByPK(int id) {
		return getPersistenceAPI().GetAlarmByPK(id);
	}

	/**
	 * The count is scoped to the current user and tenant inside the helper. Callers cannot query
	 * on behalf of another user.
	 */
	@Override
	public Integer DB_GetVisibleAlarmsCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisibleAlarmsCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsCount(filters, filtersInAND);
			}
			else throw webSerExc;
		}
	}

	/**
	 * The user ID and tenant ID are read again on each attempt, so the retry uses the credentials
	 * current at that moment.
	 */
	private Integer GetVisibleAlarmsCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetVisibleAlarmsCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	/**
	 * startIndex and maxNumReturned are forwarded unchanged. Paging bounds are not checked here.
	 */
	@Override
	public List<EntityAlarm> DB_GetVisibleAlarmsFull(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleAlarmsFull(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsFull(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			else throw webSerExc;
		}
	}

	/**
	 * Unlike the by-member and by-network queries, a null result from this call is returned as is.
	 */
	private List<EntityAlarm> GetVisibleAlarmsFull(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		return getPersistenceAPI().GetVisibleAlarmsFull(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned);
	}

	/**
	 * The same visibility scoping as DB_GetVisibleAlarmsFull applies, so this count matches that
	 * list for the same filters.
	 */
	@Override
	public long DB_GetVisibleAlarmsFullCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
		try {
			return GetVisibleFullAlarmsCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleFullAlarmsCount(filters, filtersInAND);
			}
			else throw webSerExc;
		}
	}

	private long GetVisibleFullAlarmsCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetVisibleAlarmsFullCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	@Override
	public List<EntityAlarm> DB_GetVisibleAlarmsFullByMember(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleAlarmsFullByMember(order, filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsFullByMember(order, filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels, startIndex, maxNumReturned);
			}
			else throw webSerExc;
		}
	}

	/**
	 * A null result from the persistence call becomes a new empty list. Callers of this path never
	 * receive null.
	 */
	private List<EntityAlarm> GetVisibleAlarmsFullByMember(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels, int startIndex, int maxNumReturned) {
		List<EntityAlarm> ret = getPersistenceAPI().GetVisibleAlarmsFullByMember(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels, startIndex, maxNumReturned);
		// The empty list is a fresh ArrayList, so a caller that adds to it changes nothing shared.
		if (ret != null) return ret;
		else return new ArrayList<EntityAlarm>();
	}

	/**
	 * The count takes the same member, type, descendHierarchy and numLevels arguments as the full
	 * query, so both can be paged consistently.
	 */
	@Override
	public long DB_GetVisibleAlarmsFullByMemberCount(List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels) throws IoTServicesException {
		try {
			return GetVisibleAlarmsFullByMemberCount(filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsFullByMemberCount(filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels);
			}
			else throw webSerExc;
		}
	}

	/**
	 * A long is returned, so a missing value from the persistence call cannot be turned into zero
	 * here. Only the list variants normalize null.
	 */
	private long GetVisibleAlarmsFullByMemberCount(List<APIFilter> filters, boolean filtersInAND, long memberID, ProxyObjType memberType, boolean descendHierarchy, int numLevels) {
		return getPersistenceAPI().GetVisibleAlarmsFullByMemberCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, memberID, memberType, descendHierarchy, numLevels);
	}

	/**
	 * Kept for callers of the network-based API. The same reload-and-retry contract applies as for
	 * the member-based variants.
	 */
	@Override
	@Deprecated
	public List<EntityAlarm> DB_GetVisibleAlarmsByNetwork(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int networkID, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleAlarmsByNetwork( order, filters,  filtersInAND, networkID, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsByNetwork( order, filters,  filtersInAND, networkID, startIndex, maxNumReturned);
			}
			else throw webSerExc;
		}
	}

	/**
	 * Null is normalized to an empty list here as well, matching GetVisibleAlarmsFullByMember.
	 */
	@Deprecated
	private List<EntityAlarm> GetVisibleAlarmsByNetwork(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int networkID, int startIndex, int maxNumReturned) {
		List<EntityAlarm> ret = getPersistenceAPI().GetVisibleAlarmsByNetwork(getUserID(), getCredentialUtils().getTenantId(), order, filters,  filtersInAND, networkID, startIndex, maxNumReturned);
		if (ret != null) return ret;
		else return new ArrayList<EntityAlarm>();
	}

	@Deprecated
	@Override
	public long DB_GetVisibleAlarmsByNetworkCount(List<APIFilter> filters, boolean filtersInAND, int networkID) throws IoTServicesException {
		try {
			return GetVisibleAlarmsByNetworkCount(filters, filtersInAND, networkID);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarmsByNetworkCount(filters, filtersInAND, networkID);
			}
			else throw webSerExc;
		}
	}

	/**
	 * This count is scoped to the current user and tenant, like the other visible-alarm counts.
	 */
	@Deprecated
	private long GetVisibleAlarmsByNetworkCount(List<APIFilter> filters, boolean filtersInAND, int networkID) {
		return getPersistenceAPI().GetVisibleAlarmsByNetworkCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, networkID);
	}

	/**
	 * No user or tenant is added to this lookup. It is keyed only by appGardenID, endpoint and
	 * method.
	 */
	@Override
	public IProxyAllowedAPI4Role DB_GetAllowedAPIs4Role(int appGardenID, String endpoint, String method) throws IoTServicesException {
		try {
			return GetAllowedAPIs4Role(appGardenID, endpoint, method);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllowedAPIs4Role(appGardenID, endpoint, method);
			}
			else throw webSerExc;
		}
	}

	private IProxyAllowedAPI4Role GetAllowedAPIs4Role(int appGardenID, String endpoint, String method) {
		return getPersistenceAPI().GetAllowedAPIs4Role(appGardenID, endpoint, method);
	}

	@Override
	public List<IProxyAllowedAPI4Role> DB_GetAllowedAPIsByAppGardenAndEndpoint(int appGardenID, String endpoint) throws IoTServicesException {
		try {
			return GetAllowedAPIsByAppGardenAndEndpoint(appGardenID, endpoint);
		} catch (WebServiceException webSerExc) {
			// check if the endpoint has to be reloaded
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllowedAPIsByAppGardenAndEndpoint(appGardenID, endpoint);
			}
			else throw webSerExc;
		}
	}

	/**
	 * The persistence result is passed through notNullList before being returned, on both the
	 * first attempt and the retry.
	 */
	private List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGardenAndEndpoint(int appGardenID, String endpoint) {
		return notNullList(getPersistenceAPI().GetAllowedAPIsByAppGardenAndEndpoint(appGardenID, endpoint));
	}
}
