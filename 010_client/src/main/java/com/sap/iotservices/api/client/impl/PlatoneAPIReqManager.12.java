package com.sap.iotservices.api.client.impl;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.info.ProxyObjType;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;
import com.sap.iotservices.ws.proxy.IProxyRule;
import com.sap.iotservices.ws.proxy.ProxyEntityGrant;
import com.sap.iotservices.ws.templates.ObjTemplate;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;

@Component(service=IPlatoneAPI.class)
@WebService(serviceName="ServerAPIService", portName="ServerAPIPort")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

	/**
	 * Becomes true the first time any call is retried after checkReloadEndpoint accepts a
	 * WebServiceException; nothing in this class sets it back to false.
	 */
	protected boolean forcedReloaded = false;
	/**
	 * Turns on the 100-ID limit in the bulk template methods; no code here changes it.
	 */
	private boolean loadingRestEndPoints = true;

	// ------------------------------------------------------------------------
	// PhysicalNode
	// ------------------------------------------------------------------------
	

	public List<IProxyPhysicalNode> DB_GetOfflinePhysicalNode(int networkId) throws IoTServicesException {
		// Every public DB_ and TEMPL_ method follows this pattern. On a WebServiceException,
		// checkReloadEndpoint decides whether the endpoint was reloaded. If so, the call is made
		// once more; a second failure is not caught here. Otherwise the original exception is
		// rethrown.
		try {
			return GetOfflinePhysicalNode(networkId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				// forcedReloaded is set before the retry and is never reset in this class, so once
				// any call has retried it stays true.
				forcedReloaded = true;
				return GetOfflinePhysicalNode(networkId);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPhysicalNode> GetOfflinePhysicalNode(int networkId) {
		// Passes the persistence result through notNullListSetFactory before returning it to
		// callers.
		return notNullListSetFactory(getPersistenceAPI().GetOfflinePhysicalNode(networkId));
	}

	
	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode() throws IoTServicesException {
		// Null filters and false mean the count covers every visible node, matching the unfiltered
		// page calls below.
		int total = DB_GetVisiblePhysicalNodeCount(null, false);
		List<IProxyPhysicalNode> res = new ArrayList<IProxyPhysicalNode>();
		// Pages in steps of 100 up to the count taken first, so a total of 250 makes three calls,
		// at offsets 0, 100 and 200. If nodes are added or removed between the count and the page
		// calls, the result can miss or repeat entries. A total of zero or less makes no page
		// calls and returns an empty list.
		for (int i = 0; i < total; i+=100) {
			res.addAll(DB_GetVisiblePhysicalNode(null, null, false, i, 100));
		}
		return res;
	}

	
	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode(APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisiblePhysicalNode(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePhysicalNode(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPhysicalNode> GetVisiblePhysicalNode(APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) {
		return notNullListSetFactory(
				getPersistenceAPI().GetFilteredVisiblePhysicalNode(getUserID(), getCredentialUtils().getTenantId(), order, filters, filtersInAND, startIndex, maxNumReturned));
	}

	
	public Integer DB_GetVisiblePhysicalNodeCount(List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		try {
			return GetVisiblePhysicalNodeCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePhysicalNodeCount(filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private Integer GetVisiblePhysicalNodeCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI()
				.GetFilteredVisiblePhysicalNodeCount(getUserID(), getCredentialUtils().getTenantId(), filters, filtersInAND);
	}

	public List<DataResult> DB_GetLastMeasuresByPhysNode(int netID, int physNodeID) throws IoTServicesException {
		try {
			return GetLastMeasuresByPhysNode(netID, physNodeID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetLastMeasuresByPhysNode(netID, physNodeID);
			}
			throw webSerExc;
		}
	}

	private List<DataResult> GetLastMeasuresByPhysNode(int netID, int physNodeID) {
		// The persistence layer may return null; callers get an empty list instead, so they never
		// need a null check.
		List<DataResult> res = getPersistenceAPI().GetLastMeasuresByPhysNode(netID, physNodeID);
		if (res == null)
			return new ArrayList<DataResult>();
		return res;
	}

	// ------------------------------------------------------------------------
	// PUB End points
	// ------------------------------------------------------------------------

	

	public IProxyPubEndPoint DB_AddPubEndPoint(boolean successfullyPublished, String servName, boolean security,
			boolean isSOAPEndPoint, boolean isLANEndPoint, String ipAddress, int port, boolean isHttps,
			long geneticCode, String description, String version, int velocityID, int appGardenID, String bundleName)
			throws IoTServicesException {
		try {
			return AddPubEndPoint(successfullyPublished, servName, security, isSOAPEndPoint, isLANEndPoint, ipAddress,
					port, isHttps, geneticCode, description, version, velocityID, appGardenID, bundleName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddPubEndPoint(successfullyPublished, servName, security, isSOAPEndPoint, isLANEndPoint,
						ipAddress, port, isHttps, geneticCode, description, version, velocityID, appGardenID,
						bundleName);
			}
			throw webSerExc;
		}
	}

	private IProxyPubEndPoint AddPubEndPoint(boolean successfullyPublished, String servName, boolean security,
			boolean isSOAPEndPoint, boolean isLANEndPoint, String ipAddress, int port, boolean isHttps,
			long geneticCode, String description, String version, int velocityID, int appGardenID, String bundleName) {
		// appGardenID is passed twice, as the first argument and again after velocityID; the
		// persistence call takes both positions, so keep them in step when changing the signature.
		return getPersistenceAPI().AddPubEndPoint(appGardenID, successfullyPublished, servName, security,
				isSOAPEndPoint, isLANEndPoint, ipAddress, port, isHttps, geneticCode, description, version, velocityID,
				appGardenID, bundleName);
	}

	
	public List<IProxyPubEndPoint> DB_GetPubEndPointsByServName(long geneticCode, String servName)
			throws IoTServicesException {
		try {
			return GetPubEndPointsByServName(geneticCode, servName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPubEndPointsByServName(geneticCode, servName);
			}
			throw webSerExc;
		}

	}

	private List<IProxyPubEndPoint> GetPubEndPointsByServName(long geneticCode, String servName) {
		// Unlike the node and user lookups, this result is returned as is, with no substitution
		// for null.
		return getPersistenceAPI().GetPubEndPointsByServName(geneticCode, servName);
	}

	
	public List<IProxyPubEndPoint> DB_GetFilteredPubEndPoints(APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetFilteredPubEndPoints(order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetFilteredPubEndPoints(order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPubEndPoint> GetFilteredPubEndPoints(APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) {
		// The persistence result is returned as is, so callers should handle a null list.
		return getPersistenceAPI().GetFilteredPubEndPoints(order, filters, filtersInAND, startIndex, maxNumReturned);
	}

	
	public int DB_GetFilteredPubEndPointsCount(List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		try {
			return GetFilteredPubEndPointsCount(filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetFilteredPubEndPointsCount(filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private int GetFilteredPubEndPointsCount(List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetFilteredPubEndPointsCount(filters, filtersInAND);
	}

	// ------------------------------------------------------------------------
	// Users
	// ------------------------------------------------------------------------

	
	public IProxyPlatUser DB_GetPlatUser(int userID) throws IoTServicesException {
		try {
			return GetPlatUser(userID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPlatUser(userID);
			}
			throw webSerExc;
		}
	}

	private IProxyPlatUser GetPlatUser(int userID) {
		// Returns whatever the persistence layer gives for the key, including null when it gives
		// null.
		return getPersistenceAPI().GetPlatUserByPK(userID);
	}

	
	public IProxyPlatUser DB_GetPlatUser(String username, String password) throws IoTServicesException {
		try {
			return GetPlatUser(username, password);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPlatUser(username, password);
			}
			throw webSerExc;
		}
	}

	private IProxyPlatUser GetPlatUser(String username, String password) {
		// Username and password are forwarded unchanged to the persistence lookup.
		return getPersistenceAPI().GetPlatUserByUsernameAndPsw(username, password);
	}

	
	public List<IProxyPlatUser> DB_GetVisibleUsers(PlatUserLevel minLevel, String roles) throws IoTServicesException {
		try {
			return GetVisibleUsers(minLevel, roles);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleUsers(minLevel, roles);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPlatUser> GetVisibleUsers(PlatUserLevel minLevel, String roles) {

		// Scoped to the caller's tenant from the credential utilities, not to an explicit app
		// garden ID.
		return getPersistenceAPI().GetUsersByAppGardenAndRoles(getCredentialUtils().getTenantId(), minLevel, roles);
	}

	
	public List<IProxyPlatUser> DB_GetVisiblePlatUsers(boolean onlyActive, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisiblePlatUsers(onlyActive, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePlatUsers(onlyActive, order, filters, filtersInAND, startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyPlatUser> GetVisiblePlatUsers(boolean onlyActive, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) {
		return getPersistenceAPI().GetFilteredAllPlatUser(onlyActive, order, filters, filtersInAND, startIndex,
				maxNumReturned);
	}

	
	public int DB_GetVisiblePlatUsersCount(boolean onlyActive, List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		try {
			return GetVisiblePlatUsersCount(onlyActive, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePlatUsersCount(onlyActive, filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private int GetVisiblePlatUsersCount(boolean onlyActive, List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().GetFilteredAllPlatUserCount(onlyActive, filters, filtersInAND);

	}

	
	public List<IProxyPlatUser> DB_GetUsersByAppGarden(int appGardenID) throws IoTServicesException {
		// Null before the call so that one null check after the try/catch covers both the first
		// call and the retry.
		List<IProxyPlatUser> users = null;
		try {
			users = GetUsersByAppGarden(appGardenID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				users = GetUsersByAppGarden(appGardenID);
			} else
				throw webSerExc;
		}
		// An empty list replaces null, whether the result came from the first call or from the
		// retry.
		if (users == null)
			users = new ArrayList<IProxyPlatUser>();
		return users;
	}

	private List<IProxyPlatUser> GetUsersByAppGarden(int appGardenID) {
		return getPersistenceAPI().GetUsersByAppGarden(appGardenID);
	}

	// ------------------------------------------------------------------------
	// Tenant grants, Templates
	// ------------------------------------------------------------------------

	
	public List<ProxyEntityGrant> DB_GetTenantGrants(int providerID, int receiverID, ProxyObjType type,
			APIOrderBy order, List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned) {
		try {
			// The persistence API is called directly here, with no private helper. Although this
			// method is not declared to throw IoTServicesException, it still retries once after a
			// reload.
			return getPersistenceAPI().getEntityGrants(providerID, receiverID, type, order, filters, filtersInAND,
					startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getPersistenceAPI().getEntityGrants(providerID, receiverID, type, order, filters, filtersInAND,
						startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	
	public int DB_GetTenantGrantsCount(int providerID, int receiverID, ProxyObjType type, List<APIFilter> filters,
			boolean filtersInAND) throws IoTServicesException {
		try {
			return getTenantGrantsCountInternal(providerID, receiverID, type, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getTenantGrantsCountInternal(providerID, receiverID, type, filters, filtersInAND);
			}
			throw webSerExc;
		}
	}

	private int getTenantGrantsCountInternal(int providerID, int receiverID, ProxyObjType type,
			List<APIFilter> filters, boolean filtersInAND) {
		return getPersistenceAPI().getEntityGrantsCount(providerID, receiverID, type, filters, filtersInAND);
	}

	
	public String DB_GetTenantUserNameByAppGardenId(int appGardenID) throws IoTServicesException {
		try {
			return GetTenantUserNameByAppGardenId(appGardenID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetTenantUserNameByAppGardenId(appGardenID);
			}
			throw webSerExc;
		}
	}

	private String GetTenantUserNameByAppGardenId(int appGardenID) {
		return getPersistenceAPI().GetTenantUserNameByAppGardenId(appGardenID);
	}

	
	public List<IProxyPlatUser> DB_GetAllowedUsersForObj(int appGardenID, long objID, ProxyObjType objType)
			throws IoTServicesException {
		// Same null-to-empty handling as DB_GetUsersByAppGarden.
		List<IProxyPlatUser> users = null;
		try {
			users = GetAllowedUsersForObj(appGardenID, objID, objType);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				users = GetAllowedUsersForObj(appGardenID, objID, objType);
			} else
				throw webSerExc;
		}
		if (users == null)
			users = new ArrayList<IProxyPlatUser>();
		return users;
	}

	private List<IProxyPlatUser> GetAllowedUsersForObj(int appGardenID, long objID, ProxyObjType objType) {
		return getPersistenceAPI().GetAllowedUsersForObj(appGardenID, objID, objType);
	}

	
	public List<Integer> DB_GetAllowedUserIDsForObj(int appGardenID, long objID, ProxyObjType objType)
			throws IoTServicesException {
		// Same null-to-empty handling, for user IDs instead of user objects.
		List<Integer> users = null;
		try {
			users = GetAllowedUserIDsForObj(appGardenID, objID, objType);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				users = GetAllowedUserIDsForObj(appGardenID, objID, objType);
			} else
				throw webSerExc;
		}
		if (users == null)
			users = new ArrayList<Integer>();
		return users;
	}

	private List<Integer> GetAllowedUserIDsForObj(int appGardenID, long objID, ProxyObjType objType) {
		return getPersistenceAPI().GetAllowedUserIDsForObj(appGardenID, objID, objType);
	}

	
	public <E extends ObjTemplate> E TEMPL_GetResourceTemplateByPK(long id, Class<E> clazz) {
		try {
			return GetResourceTemplateByPK(id, clazz);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplateByPK(id, clazz);
			}
			throw webSerExc;
		}
	}

	private <E extends ObjTemplate> E GetResourceTemplateByPK(long id, Class<E> clazz) {
		// The template service returns JSON text, which the frame parser turns into the requested
		// class. The cast to E is unchecked.
		return (E) getFrameParser().parseJSON(getTemplateAPI().GetResourceTemplateByPK(id), clazz);
	}

	
	public <E extends ObjTemplate> List<E> TEMPL_GetResourceTemplatesByPK(List<Long> ids, Class<E> clazz) {
		// The limit applies only while loadingRestEndPoints is true, which the shown code never
		// changes from its initial value; a null or empty list passes through. Lists of more than
		// 100 IDs are refused before any remote call so the request body stays small enough to
		// avoid an HTTP 413 response.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(ids) && ids.size() > 100) throw new REBadArgumentsException("The list of IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		try {
			return GetResourceTemplatesByPK(ids, clazz);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplatesByPK(ids, clazz);
			}
			throw webSerExc;
		}
	}

	private <E extends ObjTemplate> List<E> GetResourceTemplatesByPK(List<Long> ids, Class<E> clazz) {
		String[] templates = getTemplateAPI().GetResourceTemplatesByPK(ids);
		// A null array from the template service becomes an empty list. Each element is parsed on
		// its own, and the output keeps the array order.
		if (templates == null)
			return new ArrayList<E>();
		List<E> retVal = new ArrayList<E>();
		for (String template : templates) {
			E tmp = (E) getFrameParser().parseJSON(template, clazz);
			retVal.add(tmp);
		}
		return retVal;
	}

	
	public <E extends ObjTemplate> E TEMPL_GetResourceTemplateByName(String name, Class<E> clazz) {
		try {
			return GetResourceTemplateByName(name, clazz);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplateByName(name, clazz);
			}
			throw webSerExc;
		}
	}

	private <E extends ObjTemplate> E GetResourceTemplateByName(String name, Class<E> clazz) {
		// The name is looked up only among templates whose creator is the current tenant.
		return (E) getFrameParser().parseJSON(
				getTemplateAPI().GetResourceTemplateByNameAndCreator(name, getCredentialUtils().getTenantId()), clazz);
	}

	
	public String TEMPL_GetResourceTemplateBody(int templateId) throws IoTServicesException {
		try {
			return GetResourceTemplateBody(templateId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplateBody(templateId);
			}
			throw webSerExc;
		}
	}

	private String GetResourceTemplateBody(int templateId) {
		return getTemplateAPI().GetResourceTemplateBody(templateId);
	}

	
	public void TEMPL_ApplyResourceTemplate(int templateId, ProxyObjType type, List<Integer> ids)
			throws IoTServicesException {
		// Same 100-ID limit as the bulk template lookup, checked before the call so an oversized
		// list never reaches the template service.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(ids) && ids.size() > 100) throw new REBadArgumentsException("The list of IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		try {
			ApplyResourceTemplate(templateId, type, ids);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				// This method returns nothing, so the retry's result is simply the absence of a
				// second exception.
				ApplyResourceTemplate(templateId, type, ids);
			} else
				throw webSerExc;
		}
	}

	private void ApplyResourceTemplate(int templateId, ProxyObjType type, List<Integer> ids) {
		// Runs as the current user within the current tenant. The ID list is sent as given, after
		// the size check above.
		getTemplateAPI().ApplyResourceTemplate(getUserID(), getCredentialUtils().getTenantId(), templateId, type, ids);
	}

	// ------------------------------------------------------------------------
	// Rules
	// ------------------------------------------------------------------------

	
	public List<IProxyRule> DB_GetVisibleRules() throws IoTServicesException {
		int total = DB_GetVisibleRulesCount();
		List<IProxyRule> res = new ArrayList<IProxyRule>();
		// Same 100-per-page walk as for physical nodes: a count of 101 makes two calls, at offsets
		// 0 and 100, and a count of zero returns an empty list.
		for (int i = 0; i < total; i+=100) {
			res.addAll(DB_GetVisibleRulesPaginated(i, 100));
		}
		return res;
	}

	
	public List<IProxyRule> DB_GetVisibleRulesPaginated(int startIndex, int maxNumReturned)
			throws IoTServicesException {
		try {
			return GetVisibleRulesPaginated(startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesPaginated(startIndex, maxNumReturned);
			}
			throw webSerExc;
		}
	}

	private List<IProxyRule> GetVisibleRulesPaginated(int startIndex, int maxNumReturned) {
		// The page goes through notNullList before it is returned, so DB_GetVisibleRules can call
		// addAll on it directly.
		return notNullList(getPersistenceAPI().GetVisibleRulesPaginated(getUserID(), getCredentialUtils().getTenantId(), startIndex,
				maxNumReturned));
	}

}
