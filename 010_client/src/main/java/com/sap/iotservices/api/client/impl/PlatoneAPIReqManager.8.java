package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.networkinfo.ClusterInfo;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.ws.proxy.AppGardenNotifications;
import com.sap.iotservices.ws.proxy.IProxyAllowedAPI4Role;
import com.sap.iotservices.ws.proxy.IProxyAppGarden;
import com.sap.iotservices.ws.proxy.IProxyAppService;
import com.sap.iotservices.ws.proxy.IProxyCluster;
import com.sap.iotservices.ws.proxy.IProxyClusterMembership;
import com.sap.iotservices.ws.proxy.IProxyCmdHistory;
import com.sap.iotservices.ws.proxy.IProxyConfiguration;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
@Component(service = IPlatoneAPI.class)
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

    //Set once a forced endpoint reload has been done
    protected boolean forcedReloaded = false;

    @Override
    public List<IProxyAllowedAPI4Role> DB_GetAllowedAPIsByAppGarden(int appGardenID) throws IoTServicesException {
        try {
            return GetAllowedAPIsByAppGarden(appGardenID);
        }
        catch (WebServiceException webSerExc) {
            // Only a WebServiceException that checkReloadEndpoint accepts is retried, and only
            // once. If the retry throws, that exception leaves uncaught by this block. Any other
            // failure is rethrown unchanged.
            if (checkReloadEndpoint(webSerExc)) {
                // The flag is set before the retry, so it stays true even if the retry itself
                // fails. Every public DB_ method below repeats this try, reload-check, single
                // retry, rethrow sequence around its private helper.
                forcedReloaded = true;
                return GetAllowedAPIsByAppGarden(appGardenID);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAllowedAPI4Role> GetAllowedAPIsByAppGarden(int appGardenID) {
        // Goes through notNullList, unlike the by-id lookups, which return the persistence result
        // as it comes.
        return notNullList(getPersistenceAPI().GetAllowedAPIsByAppGarden(appGardenID));
    }

    @Override
    public List<IProxyAllowedAPI4Role> DB_GetVisibleAllowedAPIs(int appGardenID) throws IoTServicesException {
        try {
            return GetVisibleAllowedAPIs(appGardenID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleAllowedAPIs(appGardenID);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAllowedAPI4Role> GetVisibleAllowedAPIs(int appGardenID) {
        return notNullList(getPersistenceAPI().GetVisibleAllowedAPIs(appGardenID));
    }

    public List<IProxyAllowedAPI4Role> DB_GetMethodsAndDefaultRoles(int appGardenID, String endpoint) throws IoTServicesException {
        try {
            return GetMethodsAndDefaultRoles(appGardenID, endpoint);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetMethodsAndDefaultRoles(appGardenID, endpoint);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAllowedAPI4Role> GetMethodsAndDefaultRoles(int appGardenID, String endpoint) {
        return notNullList(getPersistenceAPI().GetMethodsAndDefaultRoles(appGardenID, endpoint));
    }


    @Override
    public IProxyAppGarden DB_GetAppGardenById(int appGardenID) throws IoTServicesException {
        try {
            return GetAppGardenById(appGardenID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAppGardenById(appGardenID);
            }
            throw webSerExc;
        }
    }

    private IProxyAppGarden GetAppGardenById(int appGardenID) {
        // The persistence result is returned as is; no empty fallback is applied to single-object
        // lookups.
        return getPersistenceAPI().GetAppGardenByPK(appGardenID);
    }

    @Override
    public IProxyPlatUser DB_GetAppGardenTenantById(int appGardenID) throws IoTServicesException {
        try {
            return GetAppGardenTenantById(appGardenID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAppGardenTenantById(appGardenID);
            }
            throw webSerExc;
        }
    }

    private IProxyPlatUser GetAppGardenTenantById(int appGardenID) {
        return getPersistenceAPI().GetAppGardenTenantByPK(appGardenID);
    }

    @Override
    public List<IProxyAppGarden> DB_GetAppGardens(List<APIFilter> filters, boolean filtersInAND, APIOrderBy order, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetAppGardens(filters, filtersInAND, order, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAppGardens(filters, filtersInAND, order, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAppGarden> GetAppGardens(List<APIFilter> filters, boolean filtersInAND, APIOrderBy order, int startIndex, int maxNumReturned) {
        // Scoped to the calling user and their tenant; note that the persistence call takes order
        // before filters, unlike this method's parameter order.
        return notNullList(getPersistenceAPI().GetAppGardens(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
    }

    @Override
    public List<AppGardenNotifications> DB_GetAppGardensOrderedByNotifications(List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetAppGardensOrderedByNotifications(filters, filtersInAND, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAppGardensOrderedByNotifications(filters, filtersInAND, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<AppGardenNotifications> GetAppGardensOrderedByNotifications(List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
        List<AppGardenNotifications> res = getPersistenceAPI().GetAppGardensOrderedByNotifications(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, startIndex, maxNumReturned);

        // An explicit empty-list fallback, so callers can iterate without a null check.
        if (res == null) { res = new LinkedList<AppGardenNotifications>(); }

        return res;
    }

    @Override
    public List<IProxyAppService> DB_GetFilteredAppServices(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetFilteredAppServices(order, filters, filtersInAND, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredAppServices(order, filters, filtersInAND, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyAppService> GetFilteredAppServices(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
        // Scoped by user only; no tenant id is passed here, unlike the visible-cluster queries.
        List<IProxyAppService> res = getPersistenceAPI().GetFilteredAppServices(getUserID(), order, filters, filtersInAND, startIndex, maxNumReturned);

        // An explicit empty-list fallback, so callers never receive null.
        if (res == null) { res = new LinkedList<IProxyAppService>(); }

        return res;
    }

    @Override
    public int DB_GetFilteredAppServicesCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
        try {
            return GetFilteredAppServicesCount(filters, filtersInAND);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetFilteredAppServicesCount(filters, filtersInAND);
            }
            throw webSerExc;
        }
    }

    private int GetFilteredAppServicesCount(List<APIFilter> filters, boolean filtersInAND) {
        // The count uses the same user and filter scope as GetFilteredAppServices, so it matches
        // that listing.
        return getPersistenceAPI().GetFilteredAppServicesCount(getUserID(), filters, filtersInAND);
    }

    @Override
    public IProxyCluster DB_GetClusterById(int clusterID) throws IoTServicesException {
        try {
            return GetClusterById(clusterID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetClusterById(clusterID);
            }
            throw webSerExc;
        }
    }

    private IProxyCluster GetClusterById(int clusterID) {
        return getPersistenceAPI().GetClusterById(clusterID);
    }

    @Override
    public List<IProxyCluster> DB_GetVisibleClusters() throws IoTServicesException {
        try {
            return GetVisibleClusters();
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusters();
            }
            throw webSerExc;
        }
    }

    private List<IProxyCluster> GetVisibleClusters() {
        // The unpaged overload scoped by user and tenant; the filtered overload below uses a
        // separate persistence call.
        return notNullList(getPersistenceAPI().GetVisibleClusters(getUserID(), getCredentialUtils().getTenantId()));
    }

    @Override
    public List<IProxyCluster> DB_GetVisibleClusters(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetVisibleClusters(order, filters, filtersInAND, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusters(order, filters, filtersInAND, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyCluster> GetVisibleClusters(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
        return notNullList(getPersistenceAPI().GetFilteredVisibleClusters(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
    }

    @Override
    public Integer DB_GetVisibleClustersCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
        try {
            return GetVisibleClustersCount(filters, filtersInAND);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClustersCount(filters, filtersInAND);
            }
            throw webSerExc;
        }
    }

    private Integer GetVisibleClustersCount(List<APIFilter> filters, boolean filtersInAND) {
        return getPersistenceAPI().GetFilteredVisibleClustersCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
    }

    @Override
    public List<IProxyClusterMembership> DB_GetAllClusterMembershipById(int clusterID, ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetAllClusterMembershipById(clusterID, level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetAllClusterMembershipById(clusterID, level);
            }
            throw webSerExc;
        }
    }

    private List<IProxyClusterMembership> GetAllClusterMembershipById(int clusterID, ClusterInfo.Level level) {
        // The level enum is passed to persistence as its numeric value.
        return notNullList(getPersistenceAPI().GetAllClusterMembershipById(clusterID, level.getValue()));
    }

    /**
     * Collects all visible cluster memberships of the given level, fetched in pages of 100.
     *
     * @param level
     * @return List of visible clusterMemberships
     * @throws IoTServicesException
     */
    @Override
    public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(ClusterInfo.Level level) throws IoTServicesException {
        // The total is read once, before any page is fetched, and fixes how many pages are
        // requested.
        int total = DB_GetVisibleClusterMembershipCount(level);
        List<IProxyClusterMembership> res = new ArrayList<>();
        // Pages start at 0, 100, 200 and so on while below the total, so a count of 250 makes
        // three calls covering 0-99, 100-199 and 200-249. A count of 0 makes no call and returns
        // an empty list.
        for (int i=0; i<total; i+=100) {
            res.addAll(DB_GetVisibleClusterMembership(i, 100, level));
        }
        return res;
    }

    @Override
    @Deprecated
    public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetVisibleClusterMembership(startIndex, maxNumReturned, level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusterMembership(startIndex, maxNumReturned, level);
            }
            throw webSerExc;
        }
    }

    @Deprecated
    private List<IProxyClusterMembership> GetVisibleClusterMembership(int startIndex, int maxNumReturned, ClusterInfo.Level level) {
        // Pagination is delegated to persistence with the caller's offset and page size.
        return notNullList(getPersistenceAPI().GetVisibleClusterMembershipPaginated(getUserID(), getCredentialUtils().getTenantId(), startIndex, maxNumReturned, level.getValue()));
    }

    @Override
    @Deprecated
    public int DB_GetVisibleClusterMembershipCount(ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetVisibleClusterMembershipCount(level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusterMembershipCount(level);
            }
            throw webSerExc;
        }
    }

    @Deprecated
    private int GetVisibleClusterMembershipCount(ClusterInfo.Level level) {
        // Count for the same user, tenant and level scope that the paginated query uses, which the
        // collecting loop relies on.
        return getPersistenceAPI().GetVisibleClusterMembershipCount(getUserID(), getCredentialUtils().getTenantId(), level.getValue());
    }

    @Override
    public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetVisibleClusterMembership(order, filters, filtersInAND, startIndex, maxNumReturned, level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusterMembership(order, filters, filtersInAND, startIndex, maxNumReturned, level);
            }
            throw webSerExc;
        }
    }

    private List<IProxyClusterMembership> GetVisibleClusterMembership(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level) {
        return notNullList(getPersistenceAPI().GetFilteredVisibleClusterMembership(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned, level.getValue()));
    }

    @Override
    public int DB_GetVisibleClusterMembershipCount(List<APIFilter> filters, boolean filtersInAND, ClusterInfo.Level level) throws IoTServicesException {
        try {
            return GetVisibleClusterMembershipCount(filters, filtersInAND, level);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleClusterMembershipCount(filters, filtersInAND, level);
            }
            throw webSerExc;
        }
    }

    private int GetVisibleClusterMembershipCount(List<APIFilter> filters, boolean filtersInAND, ClusterInfo.Level level) {
        return getPersistenceAPI().GetFilteredVisibleClusterMembershipCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND, level.getValue());
    }

    @Override
    public List<IProxyCmdHistory> DB_GetCmdHistoryByNetIDAndTicket(int netID, int acsiTicket) throws IoTServicesException {
        try {
            return GetCmdHistoryByNetIDAndTicket(netID, acsiTicket);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetCmdHistoryByNetIDAndTicket(netID, acsiTicket);
            }
            throw webSerExc;
        }
    }

    private List<IProxyCmdHistory> GetCmdHistoryByNetIDAndTicket(int netID, int acsiTicket) {
        // Returned without notNullList, so this may pass through whatever persistence returns,
        // including null.
        return getPersistenceAPI().GetCmdHistoryByNetIDAndTicket(netID, acsiTicket);
    }

    @Override
    public long DB_GetLastResponseNumberSentByNetwork(int netID) throws IoTServicesException {
        try {
            return GetLastResponseNumberSentByNetwork(netID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetLastResponseNumberSentByNetwork(netID);
            }
            throw webSerExc;
        }
    }

    private long GetLastResponseNumberSentByNetwork(int netID) {
        // Returns the persistence value directly as a long.
        return getPersistenceAPI().GetLastResponseNumberSentByNetwork(netID);
    }

    @Override
    public List<IProxyCmdHistory> DB_GetVisibleCmdHistory(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetVisibleCmdHistory(order, filters, filtersInAND, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleCmdHistory(order, filters, filtersInAND, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyCmdHistory> GetVisibleCmdHistory(APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
        return notNullList(getPersistenceAPI().GetVisibleCmdHistory(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
    }

    @Override
    public int DB_GetVisibleCmdHistoryCount(List<APIFilter> filters, boolean filtersInAND) throws IoTServicesException {
        try {
            return GetVisibleCmdHistoryCount(filters, filtersInAND);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetVisibleCmdHistoryCount(filters, filtersInAND);
            }
            throw webSerExc;
        }
    }

    private int GetVisibleCmdHistoryCount(List<APIFilter> filters, boolean filtersInAND) {
        return getPersistenceAPI().GetVisibleCmdHistoryCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
    }


    @Override
    public IProxyConfiguration DB_GetConfig (int id) throws IoTServicesException {
        try {
            return GetConfig(id);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfig(id);
            }
            throw webSerExc;
        }
    }

    private IProxyConfiguration GetConfig (int id) {
        // The loaded configuration is passed through setFactory before being returned.
        return setFactory(getPersistenceAPI().GetConfigByPK(id));
    }

    @Override
    public IProxyConfiguration DB_GetConfig (IProxyLogicalNode node, String configAddr) {
        try {
            return GetConfig(node, configAddr);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfig(node, configAddr);
            }
            throw webSerExc;
        }
    }

    private IProxyConfiguration GetConfig (IProxyLogicalNode node, String configAddr) {
        // The lookup is by logical node and config address, and the result goes through setFactory
        // like the by-id lookup.
        return setFactory(getPersistenceAPI().GetConfigByLogicalNodeAndObjId(node, configAddr));
    }

    @Override
    /**
     * Collects all visible configs of the network, fetched in pages of 100.
     * @param networkID
     * @return List of visible configs
     * @throws IoTServicesException
     */
    public List<IProxyConfiguration> DB_GetConfigs(int networkID) throws IoTServicesException {
        // The count comes back as an Integer and is unboxed here to bound the loop.
        int total = DB_GetConfigsCount(networkID);
        List<IProxyConfiguration> res = new ArrayList<IProxyConfiguration>();
        // Same paging as for cluster memberships: a count of 250 gives calls at offsets 0, 100 and
        // 200. A count of 0 returns an empty list without querying pages.
        for(int i=0; i<total; i+=100) {
            res.addAll(DB_GetConfigs(networkID, i, 100));
        }
        return res;
    }

    public List<IProxyConfiguration> DB_GetConfigs(int networkID, int startIndex, int maxNumReturned) throws IoTServicesException {
        try {
            return GetConfigs(networkID, startIndex, maxNumReturned);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfigs(networkID, startIndex, maxNumReturned);
            }
            throw webSerExc;
        }
    }

    private List<IProxyConfiguration> GetConfigs(int networkID, int startIndex, int maxNumReturned) {
        // notNullListSetFactory is applied to each page, so configs from the collecting loop are
        // handled the same way as single lookups.
        return notNullListSetFactory(getPersistenceAPI().GetVisibleConfigByNetworkPaginated(getUserID(), getCredentialUtils().getTenantId(), networkID, startIndex, maxNumReturned));
    }

    @Override
    public Integer DB_GetConfigsCount(int networkID) throws IoTServicesException {
        try {
            return GetConfigsCount(networkID);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfigsCount(networkID);
            }
            throw webSerExc;
        }
    }

    private Integer GetConfigsCount(int networkID) {
        // Count for the same user, tenant and network scope as the paginated query, which the
        // collecting loop depends on.
        return getPersistenceAPI().GetVisibleConfigByNetworkCount(getUserID(), getCredentialUtils().getTenantId(), networkID);
    }

    @Override
    public List<IProxyConfiguration> DB_GetConfigs(IProxyLogicalNode logNode) {
        try {
            return GetConfigs(logNode);
        }
        catch (WebServiceException webSerExc) {
            if (checkReloadEndpoint(webSerExc)) {
                forcedReloaded = true;
                return GetConfigs(logNode);
            }
            throw webSerExc;
        }
    }

    private List<IProxyConfiguration> GetConfigs(IProxyLogicalNode logNode) {
        // Only the node's id is passed to persistence; logNode must be non-null or getId throws
        // before any remote call.
        return notNullListSetFactory(getPersistenceAPI().GetConfigByLogicalNodeId(logNode.getId()));
    }
}
