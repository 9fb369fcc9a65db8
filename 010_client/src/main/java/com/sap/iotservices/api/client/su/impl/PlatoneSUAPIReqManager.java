/*
 * Exposes a JAX-WS endpoint and OSGi component that forwards persistence, template and
 * authorization requests to backend APIs obtained from the inherited PlatoneAPIReqManager. Most
 * public DB_, TEMPL_ and AUTH_ methods wrap a private worker with the same base name. The worker
 * calls getPersistenceAPI(), getTemplateAPI() or getAuthUtilsAPI(). On a WebServiceException the
 * wrapper asks the inherited checkReloadEndpoint whether to go on; if so, it sets the shared
 * forcedReloaded flag and runs the worker once more. Password operations go through the inherited
 * retryMethod instead. Tenant-only lookups first load the tenant's app garden and reuse its admin
 * ID as the user of the user-scoped overload.
 */
package com.sap.iotservices.api.client.su.impl;

import com.sap.iotservices.api.client.impl.PlatoneAPIReqManager;
import com.sap.iotservices.api.client.su.IPlatoneSUAPI;
import com.sap.iotservices.common.api.IApiConnector;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.Plat1ValidationException;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.networkinfo.ClusterInfo;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.APIFilter;
import com.sap.iotservices.utils.APIOrderBy;
import com.sap.iotservices.ws.endpoints.IAuthUtils;
import com.sap.iotservices.ws.endpoints.IEdge;
import com.sap.iotservices.ws.endpoints.IEntityAPI;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.endpoints.IPlatoneServerAPI;
import com.sap.iotservices.ws.endpoints.ITemplate;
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
import com.sap.iotservices.ws.proxy.LoginBean;
import com.sap.iotservices.ws.templates.ObjTemplate;
import com.sap.iotservices.wsutils.IWSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;

@WebService(serviceName = "ServerAPIService", portName = "ServerAPIPort")
@Component
public class PlatoneSUAPIReqManager extends PlatoneAPIReqManager implements IPlatoneSUAPI {

	/**
	 * Shows the reload-and-retry pattern that the other wrappers repeat. Only WebServiceException
	 * is caught, so a checked IoTServicesException from the worker reaches the caller without a
	 * retry. When checkReloadEndpoint accepts the exception, the worker runs a second time. That
	 * second attempt is outside the try, so a failure there propagates to the caller. Otherwise
	 * the original exception is rethrown unchanged. The retry sends the same appGarden object
	 * again in full.
	 */
	public IProxyAppGarden DB_AddAppGarden(IProxyAppGarden appGarden) throws IoTServicesException {
		try {
			return AddAppGarden(appGarden);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				// forcedReloaded is an inherited field shared by every wrapper on this instance.
				// Every assignment in this class sets it to true, and none clears it.
				forcedReloaded = true;
				return AddAppGarden(appGarden);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns the persistence API's result directly, with no null replacement.
	 */
	private IProxyAppGarden AddAppGarden(IProxyAppGarden appGarden) throws IoTServicesException {
		return getPersistenceAPI().AddAppGarden(appGarden);
	}

	/**
	 * Same wrapper, passing adminId, name and type unchanged to both attempts.
	 */
	public IProxyAppService DB_AddAppService(int adminId, String name, AppServiceType type) throws IoTServicesException {
		try {
			return AddAppService(adminId, name, type);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAppService(adminId, name, type);
			} else
				throw webSerExc;
		}
	}

	/**
	 * The boolean comes from the persistence call itself. After a retry, the caller sees only the
	 * second attempt's result.
	 */
	public boolean DB_AddAppGardenPort(int tenantId, int port, AppGardenPortDirection direction) throws IoTServicesException {
		try {
			return AddAppGardenPort(tenantId, port, direction);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddAppGardenPort(tenantId, port, direction);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards tenantId, port and direction in that order. Nothing here checks that the port is in
	 * range.
	 */
	private boolean AddAppGardenPort(int tenantId, int port, AppGardenPortDirection direction) throws IoTServicesException {
		return getPersistenceAPI().AddAppGardenPort(tenantId, port, direction);
	}

	/**
	 * Wrapper for user creation. A retry hands the same newUser object to persistence a second
	 * time.
	 */
	public IProxyPlatUser DB_AddPlatUser(IProxyPlatUser newUser) throws IoTServicesException {
		try {
			return AddPlatUser(newUser);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return AddPlatUser(newUser);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Delegates to the persistence AddPlatUserComplete call with the whole user object and returns
	 * whatever it gives back.
	 */
	private IProxyPlatUser AddPlatUser(IProxyPlatUser newUser) throws IoTServicesException {
		return getPersistenceAPI().AddPlatUserComplete(newUser);
	}

	/**
	 * Takes all eleven rule fields as flat arguments and passes the same eleven values to both
	 * attempts. Several neighbouring parameters share a type: the header, template, script name
	 * and body are Strings, and userLevel and tenantId are ints. A call that swaps two of them
	 * still compiles, so keep the order identical to the worker's signature.
	 */
	public IProxyRule DB_CreateRule(String name, short alarmLevel, short alarmAction, String errMsgHeader,
			String errMsgTemplate, boolean isActive, String scriptFileName, String scriptBody, String userRole,
			int userLevel, int tenantId) throws IoTServicesException {
		try {
			return CreateRule(name, alarmLevel, alarmAction, errMsgHeader, errMsgTemplate, isActive, scriptFileName,
					scriptBody, userRole, userLevel, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return CreateRule(name, alarmLevel, alarmAction, errMsgHeader, errMsgTemplate, isActive, scriptFileName,
						scriptBody, userRole, userLevel, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * alarmLevel and alarmAction are shorts forwarded as they are. Range checks, if any, happen on
	 * the persistence side.
	 */
	private IProxyRule CreateRule(String name, short alarmLevel, short alarmAction, String errMsgHeader,
			String errMsgTemplate, boolean isActive, String scriptFileName, String scriptBody, String userRole,
			int userLevel, int tenantId) throws IoTServicesException {
		return getPersistenceAPI().CreateRule(name, alarmLevel, alarmAction, errMsgHeader, errMsgTemplate, isActive,
				scriptFileName, scriptBody, userRole, userLevel, tenantId);
	}

	/**
	 * In the void wrappers, a retried delete or modify issues the same persistence call a second
	 * time. There is no result to compare between the attempts.
	 */
	public void DB_DeleteAppGarden(int tenantId) throws IoTServicesException {
		try {
			DeleteAppGarden(tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAppGarden(tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Deletes by tenant ID alone. The tenant-scoped readers below return empty results once the
	 * garden lookup no longer finds a garden.
	 */
	private void DeleteAppGarden(int tenantId) throws IoTServicesException {
		getPersistenceAPI().DeleteAppGarden(tenantId);
	}

	/**
	 * A tenant-and-port pair identifies the port entry to remove.
	 */
	public void DB_DeleteAppGardenPort(int tenantId, int port) throws IoTServicesException {
		try {
			DeleteAppGardenPort(tenantId, port);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAppGardenPort(tenantId, port);
			} else
				throw webSerExc;
		}
	}

	private void DeleteAppGardenPort(int tenantId, int port) throws IoTServicesException {
		getPersistenceAPI().DeleteAppGardenPort(tenantId, port);
	}

	/**
	 * App services are keyed by a long ID, unlike app gardens, which use int tenant IDs.
	 */
	public void DB_DeleteAppService(long id) throws IoTServicesException {
		try {
			DeleteAppService(id);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeleteAppService(id);
			} else
				throw webSerExc;
		}
	}

	private void DeleteAppService(long id) throws IoTServicesException {
		getPersistenceAPI().DeleteAppService(id);
	}

	/**
	 * Deletes the user by numeric ID.
	 */
	public void DB_DeletePlatUser(int userID) throws IoTServicesException {
		try {
			DeletePlatUser(userID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				DeletePlatUser(userID);
			} else
				throw webSerExc;
		}
	}

	private void DeletePlatUser(int userID) throws IoTServicesException {
		getPersistenceAPI().DeletePlatUser(userID);
	}

	/**
	 * Changes which user is the admin of a tenant's app garden. The tenant-scoped read methods
	 * below use whatever admin ID the stored garden reports at call time as the acting user for
	 * visibility.
	 */
	public void DB_SetAdminForAppGarden(int tenantId, int newAdminID) throws IoTServicesException {
		try {
			SetAdminForAppGarden(tenantId, newAdminID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				SetAdminForAppGarden(tenantId, newAdminID);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards both IDs unchanged. Whether newAdminID names an existing user is left to
	 * persistence.
	 */
	private void SetAdminForAppGarden(int tenantId, int newAdminID) throws IoTServicesException {
		getPersistenceAPI().SetAdminForAppGarden(tenantId, newAdminID);
	}

	/**
	 * Sends the whole modified appGarden object in both attempts.
	 */
	public void DB_ModifyAppGarden(IProxyAppGarden appGarden) throws IoTServicesException {
		try {
			ModifyAppGarden(appGarden);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyAppGarden(appGarden);
			} else
				throw webSerExc;
		}
	}

	private void ModifyAppGarden(IProxyAppGarden appGarden) throws IoTServicesException {
		getPersistenceAPI().ModifyAppGarden(appGarden);
	}

	/**
	 * Same wrapper for app service updates.
	 */
	public void DB_ModifyAppService(IProxyAppService appService) throws IoTServicesException {
		try {
			ModifyAppService(appService);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyAppService(appService);
			} else
				throw webSerExc;
		}
	}

	private void ModifyAppService(IProxyAppService appService) throws IoTServicesException {
		getPersistenceAPI().ModifyAppService(appService);
	}

	/**
	 * Wrapper for user updates. Its worker maps to the persistence method ModifyUser.
	 */
	public void DB_ModifyPlatUser(IProxyPlatUser user) throws IoTServicesException {
		try {
			ModifyPlatUser(user);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPlatUser(user);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards to ModifyUser, not to a method named after PlatUser.
	 */
	private void ModifyPlatUser(IProxyPlatUser user) throws IoTServicesException {
		getPersistenceAPI().ModifyUser(user);
	}

	/**
	 * Password operations use the inherited retryMethod rather than the try/catch pattern. The
	 * anonymous MethodCall is typed Void and returns null because the persistence call returns
	 * nothing. The parameters are captured by the anonymous class, which compiles only because
	 * they are effectively final. Any exception that retryMethod lets out reaches the caller.
	 */
	public void DB_ChangePassword(String username, String oldPassword, String newPassword) {

		retryMethod(new MethodCall<Void>() {

			@Override
			public Void execute() {
				getPersistenceAPI().changePassword(username, oldPassword, newPassword);
				return null;
			}

		});

	}

	/**
	 * Changes the password when given a token instead of the old password. The token is passed to
	 * persistence unchanged.
	 */
	public void DB_ChangePasswordUsingToken(String username, String token, String password) {
		retryMethod(new MethodCall<Void>() {

			@Override
			public Void execute() {
				getPersistenceAPI().changePasswordUsingToken(username, token, password);
				return null;
			}

		});

	}

	/**
	 * Takes only the username. Any further steps of the reset happen in the persistence call.
	 */
	public void DB_ResetPassword(String username) {
		retryMethod(new MethodCall<Void>() {

			@Override
			public Void execute() {
				getPersistenceAPI().resetPassword(username);
				return null;
			}

		});

	}

	/**
	 * Reports success as a boolean instead of throwing. passwordChanged starts true and becomes
	 * false if retryMethod throws any Exception, runtime exceptions such as WebServiceException
	 * included. Throwables that are not Exceptions still propagate. For example, if every attempt
	 * of changePasswordAsAdmin fails, the caller gets false and the exception is neither logged
	 * nor returned.
	 */
	public boolean DB_ResetPasswordForUser(String username, String newPassword) {
		boolean passwordChanged = true;
		try {
			retryMethod(new MethodCall<Void>() {

				@Override
				public Void execute() {
					getPersistenceAPI().changePasswordAsAdmin(username, newPassword);
					return null;
				}

			});
		} catch (Exception ex) {
			passwordChanged = false;
		}
		return passwordChanged;
	}

	/**
	 * Looks the account up by email address rather than username.
	 */
	public void DB_AccountRecovery(String email) {
		retryMethod(new MethodCall<Void>() {

			@Override
			public Void execute() {
				getPersistenceAPI().accountRecovery(email);
				return null;
			}
		});

	}

	/**
	 * Returns nothing, so the outcome of the token check can reach the caller only as an exception
	 * from the persistence call or from retryMethod.
	 */
	public void DB_CheckChangePasswordToken(String username, String token) {
		retryMethod(new MethodCall<Void>() {

			@Override
			public Void execute() {
				getPersistenceAPI().checkChangePasswordToken(username, token);
				return null;
			}
		});

	}

	/**
	 * Updates a published endpoint by its int ID. The service name, description, version and
	 * bundle name are all Strings, so keep their order.
	 */
	public void DB_ModifyPubEndPoint(int id, String servName, String description, String version, String bundleName)
			throws IoTServicesException {
		try {
			ModifyPubEndPoint(id, servName, description, version, bundleName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				ModifyPubEndPoint(id, servName, description, version, bundleName);
			} else
				throw webSerExc;
		}
	}

	private void ModifyPubEndPoint(int id, String servName, String description, String version, String bundleName)
			throws IoTServicesException {
		getPersistenceAPI().ModifyPubEndPoint(id, servName, description, version, bundleName);
	}

	/**
	 * Paged, filtered alarm query. The order, filters, filtersInAND, startIndex and maxNumReturned
	 * arguments are forwarded untouched, and paging is done by persistence, not here.
	 */
	public List<IProxyAlarm> DB_GetVisibleAlarms(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleAlarms(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleAlarms(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * The persistence result passes through the inherited notNullList before it is returned.
	 */
	private List<IProxyAlarm> GetVisibleAlarms(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetVisibleAlarms(userID, tenantId, order, filters, filtersInAND,
				startIndex, maxNumReturned));
	}

	/**
	 * Tenant-scoped garden list with the standard retry.
	 */
	public List<IProxyAppGarden> DB_GetAppGardensByTenant(int tenantID) throws IoTServicesException {
		try {
			return GetAppGardensByTenant(tenantID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAppGardensByTenant(tenantID);
			} else
				throw webSerExc;
		}
	}

	/**
	 * A null from persistence becomes a new empty LinkedList, so callers can iterate without a
	 * null check. A fresh list is built on every call, so changing it affects nothing shared.
	 */
	private List<IProxyAppGarden> GetAppGardensByTenant(int tenantID) throws IoTServicesException {
		List<IProxyAppGarden> retVal = getPersistenceAPI().GetAppGardensByTenant(tenantID);
		if (retVal == null) {
			retVal = new LinkedList<IProxyAppGarden>();
		}
		return retVal;
	}

	/**
	 * Lists every app garden, without any user or tenant scoping.
	 */
	public List<IProxyAppGarden> DB_GetAllAppGarden() throws IoTServicesException {
		try {
			return GetAllAppGarden();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllAppGarden();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Uses the inherited notNullList helper instead of the inline null check that
	 * GetAppGardensByTenant uses.
	 */
	private List<IProxyAppGarden> GetAllAppGarden() throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetAllAppGarden());
	}

	/**
	 * Single-object lookup by a long primary key.
	 */
	public IProxyAppService DB_GetAppServiceByPK(long appServiceID) throws IoTServicesException {
		try {
			return GetAppServiceByPK(appServiceID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAppServiceByPK(appServiceID);
			} else
				throw webSerExc;
		}
	}

	/**
	 * No null handling, so whatever persistence returns reaches the caller, null included.
	 */
	private IProxyAppService GetAppServiceByPK(long appServiceID) throws IoTServicesException {
		return getPersistenceAPI().GetAppServiceByPK(appServiceID);
	}

	/**
	 * Unscoped list of all app services.
	 */
	public List<IProxyAppService> DB_GetAllAppServices() throws IoTServicesException {
		try {
			return GetAllAppServices();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllAppServices();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Replaces a null result with an empty LinkedList inline.
	 */
	private List<IProxyAppService> GetAllAppServices() throws IoTServicesException {
		List<IProxyAppService> retVal = getPersistenceAPI().GetAllAppServices();
		if (retVal == null) {
			retVal = new LinkedList<IProxyAppService>();
		}
		return retVal;
	}

	/**
	 * User-scoped, filtered and paged app service list. It pairs with
	 * DB_GetFilteredAppServicesCount, which takes the same userID, filters and filtersInAND to
	 * report the total.
	 */
	public List<IProxyAppService> DB_GetFilteredAppServices(int userID, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetFilteredAppServices(userID, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetFilteredAppServices(userID, order, filters, filtersInAND, startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * A null page becomes an empty LinkedList, so an empty page and a missing result look the same
	 * to callers.
	 */
	private List<IProxyAppService> GetFilteredAppServices(int userID, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		List<IProxyAppService> res = getPersistenceAPI().GetFilteredAppServices(userID, order, filters, filtersInAND,
				startIndex, maxNumReturned);
		if (res == null) {
			res = new LinkedList<IProxyAppService>();
		}
		return res;
	}

	/**
	 * Returns a primitive int. The count has no paging arguments because it covers the whole
	 * filtered set.
	 */
	public int DB_GetFilteredAppServicesCount(int userID, List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		try {
			return GetFilteredAppServicesCount(userID, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetFilteredAppServicesCount(userID, filters, filtersInAND);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards the three arguments unchanged to the count query.
	 */
	private int GetFilteredAppServicesCount(int userID, List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		return getPersistenceAPI().GetFilteredAppServicesCount(userID, filters, filtersInAND);
	}

	/**
	 * Unscoped list of all clusters.
	 */
	public List<IProxyCluster> DB_GetAllCluster() throws IoTServicesException {
		try {
			return GetAllCluster();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllCluster();
			} else
				throw webSerExc;
		}
	}

	private List<IProxyCluster> GetAllCluster() throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetAllCluster());
	}

	/**
	 * Tenant-only form that resolves the acting user through the tenant's app garden.
	 */
	public List<IProxyCluster> DB_GetVisibleClusters(int tenantId) throws IoTServicesException {
		try {
			return GetVisibleClusters(tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleClusters(tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Loads the tenant's app garden by primary key. If there is none, it returns an empty list
	 * without querying clusters. Otherwise it calls the public two-argument DB_GetVisibleClusters
	 * with the garden's admin ID as userID. That call has its own wrapper, so a
	 * WebServiceException can be retried there and then again by this method's wrapper, which
	 * repeats the garden lookup as well.
	 */
	private List<IProxyCluster> GetVisibleClusters(int tenantId) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyCluster>();
		}
		return DB_GetVisibleClusters(appGard.getAdminID(), tenantId);
	}

	/**
	 * The first int is the user and the second the tenant. This is the reverse of the single-int
	 * overload above, whose only argument is the tenant.
	 */
	public List<IProxyCluster> DB_GetVisibleClusters(int userID, int tenantId) throws IoTServicesException {
		try {
			return GetVisibleClusters(userID, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleClusters(userID, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Visible clusters for the user within the tenant, passed through notNullList.
	 */
	private List<IProxyCluster> GetVisibleClusters(int userID, int tenantId) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetVisibleClusters(userID, tenantId));
	}

	/**
	 * Unpaged membership for all clusters at one level.
	 */
	public List<IProxyClusterMembership> DB_GetAllClusterMembership(ClusterInfo.Level level) throws IoTServicesException {
		try {
			return GetAllClusterMembership(level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllClusterMembership(level);
			} else
				throw webSerExc;
		}
	}

	/**
	 * The level enum is turned into its value with getValue() before the call. A null level throws
	 * NullPointerException here, before persistence is reached, and the wrapper does not catch it.
	 */
	private List<IProxyClusterMembership> GetAllClusterMembership(ClusterInfo.Level level) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetAllClusterMembership(level.getValue()));
	}

	/**
	 * Paged variant. The paging bounds come before the level.
	 */
	public List<IProxyClusterMembership> DB_GetAllClusterMembership(int startIndex, int maxNumReturned, ClusterInfo.Level level)
			throws IoTServicesException {
		try {
			return GetAllClusterMembership(startIndex, maxNumReturned, level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllClusterMembership(startIndex, maxNumReturned, level);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls the Paginated persistence method with the level's value last.
	 */
	private List<IProxyClusterMembership> GetAllClusterMembership(int startIndex, int maxNumReturned, ClusterInfo.Level level)
			throws IoTServicesException {
		return notNullList(
				getPersistenceAPI().GetAllClusterMembershipPaginated(startIndex, maxNumReturned, level.getValue()));
	}

	/**
	 * Tenant-only membership query, resolved through the garden's admin.
	 */
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int tenantId, ClusterInfo.Level level)
			throws IoTServicesException {
		try {
			return GetVisibleClusterMembership(tenantId, level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleClusterMembership(tenantId, level);
			} else
				throw webSerExc;
		}
	}

	/**
	 * An empty list when no garden exists; otherwise it delegates to the three-argument public
	 * overload with the admin ID as userID.
	 */
	private List<IProxyClusterMembership> GetVisibleClusterMembership(int tenantId, ClusterInfo.Level level)
			throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyClusterMembership>();
		}
		return DB_GetVisibleClusterMembership(appGard.getAdminID(), tenantId, level);
	}

	/**
	 * In this overload the first int is a tenant ID and the next two are paging bounds. The
	 * five-argument form below instead starts with a user ID. For example, (5, 0, 20, level) looks
	 * up tenant 5's garden and asks for up to 20 entries from index 0. (5, 7, 0, 20, level)
	 * queries user 5 in tenant 7.
	 */
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int tenantId, int startIndex,
			int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException {
		try {
			return GetVisibleClusterMembership(tenantId, startIndex, maxNumReturned, level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleClusterMembership(tenantId, startIndex, maxNumReturned, level);
			} else
				throw webSerExc;
		}
	}

	/**
	 * The same garden lookup, then delegation to the five-argument public overload with the admin
	 * ID put in front.
	 */
	private List<IProxyClusterMembership> GetVisibleClusterMembership(int tenantId, int startIndex, int maxNumReturned,
			ClusterInfo.Level level) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyClusterMembership>();
		}
		return DB_GetVisibleClusterMembership(appGard.getAdminID(), tenantId, startIndex, maxNumReturned, level);
	}

	/**
	 * This overload has no wrapper of its own. The app garden lookup runs unguarded, so a
	 * WebServiceException from it reaches the caller directly. Only the delegated user-scoped call
	 * gets the reload-and-retry.
	 */
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level)
			throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyClusterMembership>();
		}
		return DB_GetVisibleClusterMembership(appGard.getAdminID(), tenantId, order, filters, filtersInAND, startIndex,
				maxNumReturned, level);
	}

	/**
	 * User-scoped, unpaged membership query with the standard wrapper.
	 */
	@Override
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int userID, int tenantId, ClusterInfo.Level level)
			throws IoTServicesException {
		try {
			return GetVisibleClusterMembership(userID, tenantId, level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleClusterMembership(userID, tenantId, level);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards the level's value after the user and tenant IDs.
	 */
	private List<IProxyClusterMembership> GetVisibleClusterMembership(int userID, int tenantId, ClusterInfo.Level level)
			throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetVisibleClusterMembership(userID, tenantId, level.getValue()));
	}

	/**
	 * User-scoped paged membership, with a signature that has five arguments.
	 */
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int userID, int tenantId, int startIndex,
			int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException {
		try {
			return GetVisibleClusterMembership(userID, tenantId, startIndex, maxNumReturned, level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleClusterMembership(userID, tenantId, startIndex, maxNumReturned, level);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls the Paginated persistence variant.
	 */
	private List<IProxyClusterMembership> GetVisibleClusterMembership(int userID, int tenantId, int startIndex,
			int maxNumReturned, ClusterInfo.Level level) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetVisibleClusterMembershipPaginated(userID, tenantId, startIndex,
				maxNumReturned, level.getValue()));
	}

	/**
	 * The fully filtered and ordered membership query. The tenant-only overload above delegates
	 * here after resolving the admin.
	 */
	public List<IProxyClusterMembership> DB_GetVisibleClusterMembership(int userID, int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level)
			throws IoTServicesException {
		try {
			return GetVisibleClusterMembership(userID, tenantId, order, filters, filtersInAND, startIndex,
					maxNumReturned, level);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleClusterMembership(userID, tenantId, order, filters, filtersInAND, startIndex,
						maxNumReturned, level);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Maps to GetFilteredVisibleClusterMembership, with the level's value as the last argument.
	 */
	private List<IProxyClusterMembership> GetVisibleClusterMembership(int userID, int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned, ClusterInfo.Level level)
			throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetFilteredVisibleClusterMembership(userID, tenantId, order, filters,
				filtersInAND, startIndex, maxNumReturned, level.getValue()));
	}

	/**
	 * Unscoped list of every configuration.
	 */
	public List<IProxyConfiguration> DB_GetAllConfigurations() throws IoTServicesException {
		try {
			return GetAllConfigurations();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllConfigurations();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Uses the inherited notNullListSetFactory rather than notNullList. The configuration, logical
	 * node and physical node queries in this class all use that helper, and the other list queries
	 * use notNullList or an inline check.
	 */
	private List<IProxyConfiguration> GetAllConfigurations() throws IoTServicesException {
		return notNullListSetFactory(getPersistenceAPI().GetAllConfig());
	}

	/**
	 * Tenant-only filtered configuration query, whose first argument is a tenant ID.
	 */
	public List<IProxyConfiguration> DB_GetVisibleConfig(int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleConfig(tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleConfig(tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns an empty list if the tenant has no garden. Otherwise it delegates to the user-scoped
	 * overload with the garden's admin as the user.
	 */
	private List<IProxyConfiguration> GetVisibleConfig(int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyConfiguration>();
		}
		return DB_GetVisibleConfig(appGard.getAdminID(), tenantId, order, filters, filtersInAND, startIndex,
				maxNumReturned);
	}

	/**
	 * The user-scoped overload, whose first int is a user ID, followed by the tenant.
	 */
	public List<IProxyConfiguration> DB_GetVisibleConfig(int userID, int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned)
					throws IoTServicesException {
		try {
			return GetVisibleConfig(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleConfig(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls GetFilteredVisibleConfig and passes the page through notNullListSetFactory.
	 */
	private List<IProxyConfiguration> GetVisibleConfig(int userID, int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned)
					throws IoTServicesException {
		return notNullListSetFactory(getPersistenceAPI().GetFilteredVisibleConfig(userID, tenantId, order, filters,
				filtersInAND, startIndex, maxNumReturned));
	}

	/**
	 * Unscoped list of every link in the topology.
	 */
	public List<IProxyLink> DB_GetTopology() throws IoTServicesException {
		try {
			return GetTopology();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetTopology();
			} else
				throw webSerExc;
		}
	}

	/**
	 * A null topology is passed through notNullList.
	 */
	private List<IProxyLink> GetTopology() throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetTopology());
	}

	/**
	 * Tenant-only topology query with the standard retry.
	 */
	@Override
	public List<IProxyLink> DB_GetVisibleTopology(int tenantId) throws IoTServicesException {
		try {
			return GetVisibleTopology(tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleTopology(tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Resolves the tenant's admin, or returns an empty list when the garden is missing.
	 */
	private List<IProxyLink> GetVisibleTopology(int tenantId) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyLink>();
		}
		return DB_GetVisibleTopology(appGard.getAdminID(), tenantId);
	}

	/**
	 * User-scoped topology, with the user first and the tenant second.
	 */
	public List<IProxyLink> DB_GetVisibleTopology(int userID, int tenantId) throws IoTServicesException {
		try {
			return GetVisibleTopology(userID, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleTopology(userID, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards to GetVisibleTopology with both IDs unchanged.
	 */
	private List<IProxyLink> GetVisibleTopology(int userID, int tenantId) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetVisibleTopology(userID, tenantId));
	}

	/**
	 * Unscoped list of every logical node.
	 */
	public List<IProxyLogicalNode> DB_GetAllLogicalNodes() throws IoTServicesException {
		try {
			return GetAllLogicalNodes();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllLogicalNodes();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Passes the result through notNullListSetFactory, as with the configuration queries.
	 */
	private List<IProxyLogicalNode> GetAllLogicalNodes() throws IoTServicesException {
		return notNullListSetFactory(getPersistenceAPI().GetAllLogicalNode());
	}

	/**
	 * Tenant-only logical node query.
	 */
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(int tenantId) throws IoTServicesException {
		try {
			return GetVisibleLogNodes(tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleLogNodes(tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Delegates to the two-int public overload, whose first int is a user ID, with the garden's
	 * admin.
	 */
	private List<IProxyLogicalNode> GetVisibleLogNodes(int tenantId) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyLogicalNode>();
		}
		return DB_GetVisibleLogNodes(appGard.getAdminID(), tenantId);
	}

	/**
	 * Tenant-only filtered and paged variant. Its first int is a tenant ID.
	 */
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		try {
			return GetVisibleLogNodes(tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleLogNodes(tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns an empty list for a missing garden. Otherwise it calls the user-scoped filtered
	 * overload with the admin ID.
	 */
	private List<IProxyLogicalNode> GetVisibleLogNodes(int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyLogicalNode>();
		}
		return DB_GetVisibleLogNodes(appGard.getAdminID(), tenantId, order, filters, filtersInAND, startIndex,
				maxNumReturned);
	}

	/**
	 * Two-int overload read as user then tenant. Calling it with a tenant ID first would run the
	 * query for the wrong user.
	 */
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(int userID, int tenantId) throws IoTServicesException {
		try {
			return GetVisibleLogNodes(userID, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleLogNodes(userID, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls the persistence GetVisibleLogicalNodes, not a method named LogNodes.
	 */
	private List<IProxyLogicalNode> GetVisibleLogNodes(int userID, int tenantId) throws IoTServicesException {
		return notNullListSetFactory(getPersistenceAPI().GetVisibleLogicalNodes(userID, tenantId));
	}

	/**
	 * User-scoped, filtered and paged logical node query.
	 */
	public List<IProxyLogicalNode> DB_GetVisibleLogNodes(int userID, int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned)
					throws IoTServicesException {
		try {
			return GetVisibleLogNodes(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleLogNodes(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards all seven arguments to GetFilteredVisibleLogicalNodes.
	 */
	private List<IProxyLogicalNode> GetVisibleLogNodes(int userID, int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned)
					throws IoTServicesException {
		return notNullListSetFactory(getPersistenceAPI().GetFilteredVisibleLogicalNodes(userID, tenantId, order,
				filters, filtersInAND, startIndex, maxNumReturned));
	}

	/**
	 * Total count matching the same user, tenant and filters, for paging the query above.
	 */
	public int DB_GetVisibleLogNodesCount(int userID, int tenantId, List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		try {
			return GetVisibleLogNodesCount(userID, tenantId, filters, filtersInAND);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleLogNodesCount(userID, tenantId, filters, filtersInAND);
			} else
				throw webSerExc;
		}
	}

	/**
	 * No ordering or paging arguments, because the count covers the whole filtered set.
	 */
	private int GetVisibleLogNodesCount(int userID, int tenantId, List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		return getPersistenceAPI().GetFilteredVisibleLogicalNodesCount(userID, tenantId, filters, filtersInAND);
	}

	/**
	 * Unscoped list of every network.
	 */
	public List<IProxyNetwork> DB_GetAllNetworks() throws IoTServicesException {
		try {
			return GetAllNetworks();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllNetworks();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls GetAllNetwork and passes the result through notNullList.
	 */
	private List<IProxyNetwork> GetAllNetworks() throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetAllNetwork());
	}

	/**
	 * Tenant-only network query.
	 */
	public List<IProxyNetwork> DB_GetVisibleNetworks(int tenantId) throws IoTServicesException {
		try {
			return GetVisibleNetworks(tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleNetworks(tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Resolves the tenant's admin, or returns an empty list.
	 */
	private List<IProxyNetwork> GetVisibleNetworks(int tenantId) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyNetwork>();
		}
		return DB_GetVisibleNetworks(appGard.getAdminID(), tenantId);
	}

	/**
	 * Tenant-only filtered form. Here the page size is named maxNumNetwReturned.
	 */
	public List<IProxyNetwork> DB_GetVisibleNetworks(int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumNetwReturned) throws IoTServicesException {
		try {
			return GetVisibleNetworks(tenantId, order, filters, filtersInAND, startIndex, maxNumNetwReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleNetworks(tenantId, order, filters, filtersInAND, startIndex, maxNumNetwReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Delegates to the user-scoped filtered overload with the garden's admin ID.
	 */
	private List<IProxyNetwork> GetVisibleNetworks(int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumNetwReturned) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyNetwork>();
		}
		return DB_GetVisibleNetworks(appGard.getAdminID(), tenantId, order, filters, filtersInAND, startIndex,
				maxNumNetwReturned);
	}

	/**
	 * User-scoped network list, with the user first and the tenant second.
	 */
	public List<IProxyNetwork> DB_GetVisibleNetworks(int userID, int tenantId) throws IoTServicesException {
		try {
			return GetVisibleNetworks(userID, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleNetworks(userID, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls GetVisibleNetworks with both IDs unchanged.
	 */
	private List<IProxyNetwork> GetVisibleNetworks(int userID, int tenantId) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetVisibleNetworks(userID, tenantId));
	}

	/**
	 * User-scoped, filtered and paged network query.
	 */
	public List<IProxyNetwork> DB_GetVisibleNetworks(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumNetwReturned) throws IoTServicesException {
		try {
			return GetVisibleNetworks(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumNetwReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleNetworks(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumNetwReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards to GetFilteredVisibleNetworks and passes the result through notNullList.
	 */
	private List<IProxyNetwork> GetVisibleNetworks(int userID, int tenantId, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumNetwReturned) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetFilteredVisibleNetworks(userID, tenantId, order, filters, filtersInAND,
				startIndex, maxNumNetwReturned));
	}

	/**
	 * Declares no checked exception. Only the WebServiceException path is handled.
	 */
	public List<Integer> DB_GetNetworkIDsManagedBy(int velocityID) {
		try {
			return GetNetworkIDsManagedBy(velocityID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetNetworkIDsManagedBy(velocityID);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Replaces a null result with an empty LinkedList before handing it to the inherited
	 * printDebugIntegerList, so that method never receives null.
	 */
	private List<Integer> GetNetworkIDsManagedBy(int velocityID) {
		List<Integer> result = getPersistenceAPI().GetNetworkIDsManagedBy(velocityID);
		if (result == null) {
			result = new LinkedList<Integer>();
		}
		printDebugIntegerList(result);
		return result;
	}

	/**
	 * User-scoped physical node list.
	 */
	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode(int userID, int tenantId) throws IoTServicesException {
		try {
			return GetVisiblePhysicalNode(userID, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePhysicalNode(userID, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Passes the result through notNullListSetFactory.
	 */
	private List<IProxyPhysicalNode> GetVisiblePhysicalNode(int userID, int tenantId) throws IoTServicesException {
		return notNullListSetFactory(getPersistenceAPI().GetVisiblePhysicalNode(userID, tenantId));
	}

	/**
	 * User-scoped, filtered and paged physical node query.
	 */
	public List<IProxyPhysicalNode> DB_GetVisiblePhysicalNode(int userID, int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned)
					throws IoTServicesException {
		try {
			return GetVisiblePhysicalNode(userID, tenantId, order, filters, filtersInAND, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisiblePhysicalNode(userID, tenantId, order, filters, filtersInAND, startIndex,
						maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls GetFilteredVisiblePhysicalNode with the seven arguments in the same order.
	 */
	private List<IProxyPhysicalNode> GetVisiblePhysicalNode(int userID, int tenantId, APIOrderBy order,
			List<APIFilter> filters, boolean filtersInAND, int startIndex, int maxNumReturned)
					throws IoTServicesException {
		return notNullListSetFactory(getPersistenceAPI().GetFilteredVisiblePhysicalNode(userID, tenantId, order,
				filters, filtersInAND, startIndex, maxNumReturned));
	}

	/**
	 * Unscoped list of every physical node.
	 */
	public List<IProxyPhysicalNode> DB_GetAllPhysicalNodes() throws IoTServicesException {
		try {
			return GetAllPhysicalNodes();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllPhysicalNodes();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls GetAllPhysicalNode and passes the result through notNullListSetFactory.
	 */
	private List<IProxyPhysicalNode> GetAllPhysicalNodes() throws IoTServicesException {
		return notNullListSetFactory(getPersistenceAPI().GetAllPhysicalNode());
	}

	/**
	 * Looks a user up by username.
	 */
	public IProxyPlatUser DB_GetPlatUser(String username) throws IoTServicesException {
		try {
			return GetPlatUser(username);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPlatUser(username);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns the persistence result as it is, so an unknown username yields whatever
	 * GetPlatUserByUsername returns.
	 */
	private IProxyPlatUser GetPlatUser(String username) throws IoTServicesException {
		return getPersistenceAPI().GetPlatUserByUsername(username);
	}

	/**
	 * onlyActive is forwarded as a flag. Filtering by it is done in persistence.
	 */
	public List<IProxyPlatUser> DB_GetAllPlatUser(boolean onlyActive) throws IoTServicesException {
		try {
			return GetAllPlatUser(onlyActive);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllPlatUser(onlyActive);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Passes the result through notNullList.
	 */
	private List<IProxyPlatUser> GetAllPlatUser(boolean onlyActive) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetAllPlatUser(onlyActive));
	}

	/**
	 * Deprecated paged and filtered form. It forwards directly to DB_GetVisiblePlatUsers with the
	 * same arguments and adds no wrapper of its own.
	 */
	@Deprecated
	public List<IProxyPlatUser> DB_GetAllPlatUser(boolean onlyActive, APIOrderBy order, List<APIFilter> filters,
			boolean filtersInAND, int startIndex, int maxNumReturned) throws IoTServicesException {
		return DB_GetVisiblePlatUsers(onlyActive, order, filters, filtersInAND, startIndex, maxNumReturned);
	}

	/**
	 * Deprecated count that forwards to DB_GetVisiblePlatUsersCount. It returns an Integer rather
	 * than an int.
	 */
	@Deprecated
	public Integer DB_GetAllPlatUserCount(boolean onlyActive, List<APIFilter> filters, boolean filtersInAND)
			throws IoTServicesException {
		return DB_GetVisiblePlatUsersCount(onlyActive, filters, filtersInAND);
	}

	/**
	 * The publication endpoint lookups declare no checked exception.
	 */
	public IProxyPubEndPoint DB_GetPubEndPointByPK(int id) {
		try {
			return GetPubEndPointByPK(id);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPubEndPointByPK(id);
			} else
				throw webSerExc;
		}
	}

	/**
	 * No null handling on the single endpoint result.
	 */
	private IProxyPubEndPoint GetPubEndPointByPK(int id) {
		return getPersistenceAPI().GetPubEndPointByPK(id);
	}

	/**
	 * Batch lookup by a list of IDs. The same list object is reused for the retry.
	 */
	public List<IProxyPubEndPoint> DB_GetPubEndPointsByPK(List<Integer> ids) {
		try {
			return GetPubEndPointsByPK(ids);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPubEndPointsByPK(ids);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns the persistence list directly, without notNullList, so a null result reaches the
	 * caller.
	 */
	private List<IProxyPubEndPoint> GetPubEndPointsByPK(List<Integer> ids) {
		return getPersistenceAPI().GetPubEndPointsByPK(ids);
	}

	/**
	 * Looks an endpoint up by service name within one velocityID.
	 */
	public IProxyPubEndPoint DB_GetPubEndPointByServName(int velocityID, String servName) {
		try {
			return GetPubEndPointByServName(velocityID, servName);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPubEndPointByServName(velocityID, servName);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards velocityID and servName unchanged.
	 */
	private IProxyPubEndPoint GetPubEndPointByServName(int velocityID, String servName) {
		return getPersistenceAPI().GetPubEndPointByServName(velocityID, servName);
	}

	/**
	 * Lists endpoints for one velocityID.
	 */
	public List<IProxyPubEndPoint> DB_GetPubEndPointByVelocity(int velocityID) {
		try {
			return GetPubEndPointByVelocity(velocityID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPubEndPointByVelocity(velocityID);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns the persistence list without null replacement.
	 */
	private List<IProxyPubEndPoint> GetPubEndPointByVelocity(int velocityID) {
		return getPersistenceAPI().GetPubEndPointByVelocity(velocityID);
	}

	/**
	 * Looks endpoints up by a long genetic code.
	 */
	public List<IProxyPubEndPoint> DB_GetPubEndPointsByGeneticCode(long geneticCode) throws IoTServicesException {
		try {
			return GetPubEndPointsByGeneticCode(geneticCode);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetPubEndPointsByGeneticCode(geneticCode);
			} else
				throw webSerExc;
		}
	}

	/**
	 * The local variable only holds the persistence result. Nothing replaces a null.
	 */
	private List<IProxyPubEndPoint> GetPubEndPointsByGeneticCode(long geneticCode) throws IoTServicesException {
		List<IProxyPubEndPoint> res = getPersistenceAPI().GetPubEndPointsByGeneticCode(geneticCode);
		return res;
	}

	/**
	 * Unscoped list of all published endpoints.
	 */
	public List<IProxyPubEndPoint> DB_GetAllPubEndPoints() {
		try {
			return GetAllPubEndPoints();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllPubEndPoints();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls the lower-case getAllPubEndPoints on the persistence API and returns its result
	 * without null replacement.
	 */
	private List<IProxyPubEndPoint> GetAllPubEndPoints() {
		List<IProxyPubEndPoint> res = getPersistenceAPI().getAllPubEndPoints();
		return res;
	}

	/**
	 * Returns the persistence call's boolean for the bulk delete by genetic code.
	 */
	public boolean DB_DeletePubEndPointsByGeneticCode(long geneticCode) throws IoTServicesException {
		try {
			return DeletePubEndPointsByGeneticCode(geneticCode);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return DeletePubEndPointsByGeneticCode(geneticCode);
			} else
				throw webSerExc;
		}
	}

	/**
	 * A retried call repeats the delete with the same genetic code.
	 */
	private boolean DeletePubEndPointsByGeneticCode(long geneticCode) throws IoTServicesException {
		return getPersistenceAPI().DeletePubEndPointsByGeneticCode(geneticCode);
	}

	/**
	 * Generic over the template class. The caller passes clazz so that each JSON string can be
	 * parsed into that type.
	 */
	public <E extends ObjTemplate> List<E> TEMPL_GetResourceTemplateByType(ProxyObjType type, Class<E> clazz)
			throws IoTServicesException {
		try {
			return GetResourceTemplateByType(type, clazz);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetResourceTemplateByType(type, clazz);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Fetches the templates for a type as JSON strings from the template API and parses each with
	 * the frame parser into clazz. A string that parses to null is logged with a warning and
	 * skipped, and a null array yields an empty ArrayList. For example, three strings of which one
	 * fails to parse give a list of two, in their original order.
	 */
	private <E extends ObjTemplate> List<E> GetResourceTemplateByType(ProxyObjType type, Class<E> clazz)
			throws IoTServicesException {
		String[] templates = getTemplateAPI().GetResourceTemplateByType(type);
		List<E> retVal = new ArrayList<E>();
		if (templates != null) {
			for (String template : templates) {
				E tmp = getFrameParser().parseJSON(template, clazz);
				if (tmp != null) {
					retVal.add(tmp);
				} else {
					LOGGER.warn("Cannot parse template from json, skipping the template");
				}
			}
		}
		return retVal;
	}

	/**
	 * Unscoped list of every rule.
	 */
	public List<IProxyRule> DB_GetAllRules() {
		try {
			return GetAllRules();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllRules();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls the lower-case getAllRules and passes the result through notNullList.
	 */
	private List<IProxyRule> GetAllRules() {
		return notNullList(getPersistenceAPI().getAllRules());
	}

	/**
	 * Paged overload of the unscoped rule list.
	 */
	public List<IProxyRule> DB_GetAllRules(int startIndex, int maxNumReturned) {
		try {
			return GetAllRules(startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllRules(startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Uses getAllRulesPaginated with the paging bounds unchanged.
	 */
	private List<IProxyRule> GetAllRules(int startIndex, int maxNumReturned) {
		return notNullList(getPersistenceAPI().getAllRulesPaginated(startIndex, maxNumReturned));
	}

	/**
	 * Total rule count as an Integer, to pair with the paged list.
	 */
	public Integer DB_GetAllRulesCount() throws IoTServicesException {
		try {
			return GetAllRulesCount();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllRulesCount();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns the persistence Integer directly, so a null would not be replaced.
	 */
	private Integer GetAllRulesCount() {
		return getPersistenceAPI().getAllRulesCount();
	}

	/**
	 * Tenant-only rule list.
	 */
	public List<IProxyRule> DB_GetVisibleRules(int tenantId) throws IoTServicesException {
		try {
			return GetVisibleRules(tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRules(tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Resolves the tenant's admin, or returns an empty list when the garden is missing.
	 */
	private List<IProxyRule> GetVisibleRules(int tenantId) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyRule>();
		}
		return DB_GetVisibleRules(appGard.getAdminID(), tenantId);
	}

	/**
	 * Tenant-only paged rules. Its first int is a tenant ID.
	 */
	public List<IProxyRule> DB_GetVisibleRulesPaginated(int tenantId, int startIndex, int maxNumReturned)
			throws IoTServicesException {
		try {
			return GetVisibleRulesPaginated(tenantId, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesPaginated(tenantId, startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Delegates to the four-argument public overload, whose first int is a user ID, with the admin
	 * ID.
	 */
	private List<IProxyRule> GetVisibleRulesPaginated(int tenantId, int startIndex, int maxNumReturned)
			throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxyRule>();
		}
		return DB_GetVisibleRulesPaginated(appGard.getAdminID(), tenantId, startIndex, maxNumReturned);
	}

	/**
	 * Tenant-only rule count.
	 */
	public Integer DB_GetVisibleRulesCount(int tenantId) throws IoTServicesException {
		try {
			return GetVisibleRulesCount(tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesCount(tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns 0 when the tenant has no garden. Otherwise it queries persistence directly with the
	 * admin ID instead of going through DB_GetVisibleRulesCount. This count therefore has one
	 * wrapper level, where the tenant-only lists have two.
	 */
	private Integer GetVisibleRulesCount(int tenantId) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return 0;
		}
		return getPersistenceAPI().GetVisibleRulesCount(appGard.getAdminID(), tenantId);
	}

	/**
	 * User-scoped rule list, with the user first and the tenant second.
	 */
	public List<IProxyRule> DB_GetVisibleRules(int userID, int tenantId) throws IoTServicesException {
		try {
			return GetVisibleRules(userID, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRules(userID, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Passes the result through notNullList.
	 */
	private List<IProxyRule> GetVisibleRules(int userID, int tenantId) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetVisibleRules(userID, tenantId));
	}

	/**
	 * User-scoped paged rules, with four int arguments in the order user, tenant, start, max.
	 */
	public List<IProxyRule> DB_GetVisibleRulesPaginated(int userID, int tenantId, int startIndex, int maxNumReturned)
			throws IoTServicesException {
		try {
			return GetVisibleRulesPaginated(userID, tenantId, startIndex, maxNumReturned);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesPaginated(userID, tenantId, startIndex, maxNumReturned);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Calls GetVisibleRulesPaginated with the four values in the same order.
	 */
	private List<IProxyRule> GetVisibleRulesPaginated(int userID, int tenantId, int startIndex, int maxNumReturned)
			throws IoTServicesException {
		return notNullList(
				getPersistenceAPI().GetVisibleRulesPaginated(userID, tenantId, startIndex, maxNumReturned));
	}

	/**
	 * User-scoped rule count.
	 */
	public Integer DB_GetVisibleRulesCount(int userID, int tenantId) throws IoTServicesException {
		try {
			return GetVisibleRulesCount(userID, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleRulesCount(userID, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Returns the persistence Integer without null replacement.
	 */
	private Integer GetVisibleRulesCount(int userID, int tenantId) throws IoTServicesException {
		return getPersistenceAPI().GetVisibleRulesCount(userID, tenantId);
	}

	/**
	 * Unscoped list of every sticky.
	 */
	public List<IProxySticky> DB_GetAllSticky() throws IoTServicesException {
		try {
			return GetAllSticky();
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetAllSticky();
			} else
				throw webSerExc;
		}
	}

	/**
	 * Passes the result through notNullList.
	 */
	private List<IProxySticky> GetAllSticky() throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetAllSticky());
	}

	/**
	 * Tenant-only sticky list.
	 */
	public List<IProxySticky> DB_GetVisibleSticky(int tenantId) throws IoTServicesException {
		try {
			return GetVisibleSticky(tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleSticky(tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Resolves the tenant's admin, or returns an empty list.
	 */
	private List<IProxySticky> GetVisibleSticky(int tenantId) throws IoTServicesException {
		IProxyAppGarden appGard = getPersistenceAPI().GetAppGardenByPK(tenantId);
		if (appGard == null) {
			return new LinkedList<IProxySticky>();
		}
		return DB_GetVisibleSticky(appGard.getAdminID(), tenantId);
	}

	/**
	 * User-scoped sticky list.
	 */
	public List<IProxySticky> DB_GetVisibleSticky(int userID, int tenantId) throws IoTServicesException {
		try {
			return GetVisibleSticky(userID, tenantId);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return GetVisibleSticky(userID, tenantId);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards both IDs and passes the result through notNullList.
	 */
	private List<IProxySticky> GetVisibleSticky(int userID, int tenantId) throws IoTServicesException {
		return notNullList(getPersistenceAPI().GetVisibleSticky(userID, tenantId));
	}

	/**
	 * Authentication check. It can also throw the checked Plat1ValidationException, which, like
	 * IoTServicesException, is not retried.
	 */
	public boolean AUTH_isValidPlatUser(String username, String password)
			throws IoTServicesException, Plat1ValidationException {
		try {
			return isValidUser(username, password);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return isValidUser(username, password);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Builds a LoginBean with the username and the password as a char array, then asks the auth
	 * utilities to validate it. A null password throws NullPointerException at toCharArray, before
	 * any remote call and outside the WebServiceException handling.
	 */
	private boolean isValidUser(String username, String password)
			throws IoTServicesException, Plat1ValidationException {
		LoginBean user = new LoginBean();
		user.setUsername(username);
		user.setPassword(password.toCharArray());
		return getAuthUtilsAPI().isValidUser(user);
	}

	/**
	 * Checks whether the user may see the object of the given type and long ID within the tenant.
	 */
	public boolean AUTH_checkVisibility(String username, int tenantId, ProxyObjType type, long id)
			throws IoTServicesException {
		try {
			return checkVisibility(username, tenantId, type, id);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return checkVisibility(username, tenantId, type, id);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards all four arguments to the auth utilities unchanged.
	 */
	private boolean checkVisibility(String username, int tenantId, ProxyObjType type, long id)
			throws IoTServicesException {
		return getAuthUtilsAPI().checkVisibility(username, tenantId, type, id);
	}

	/**
	 * Node-level visibility check, taking a service type, a network ID and a NodeIdentifier.
	 */
	public boolean AUTH_checkNodeVisibility(String username, int tenantId, long servType, int networkId,
			NodeIdentifier nodeID) throws IoTServicesException {
		try {
			return checkNodeVisibility(username, tenantId, servType, networkId, nodeID);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return checkNodeVisibility(username, tenantId, servType, networkId, nodeID);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards the arguments unchanged, so the check depends entirely on the auth utilities.
	 */
	private boolean checkNodeVisibility(String username, int tenantId, long servType, int networkId,
			NodeIdentifier nodeID) throws IoTServicesException {
		return getAuthUtilsAPI().checkNodeVisibility(username, tenantId, servType, networkId, nodeID);
	}

	/**
	 * Checks the user's level for a destination string. isConsuming tells consuming access apart
	 * from producing access.
	 */
	public boolean AUTH_checkUserLevel(String username, int tenantId, String destination, boolean isConsuming)
			throws IoTServicesException {
		try {
			return checkUserLevel(username, tenantId, destination, isConsuming);
		} catch (WebServiceException webSerExc) {
			if (checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return checkUserLevel(username, tenantId, destination, isConsuming);
			} else
				throw webSerExc;
		}
	}

	/**
	 * Forwards the arguments unchanged to checkUserLevel.
	 */
	private boolean checkUserLevel(String username, int tenantId, String destination, boolean isConsuming)
			throws IoTServicesException {
		return getAuthUtilsAPI().checkUserLevel(username, tenantId, destination, isConsuming);
	}

	/**
	 * Declarative Services calls this on activation with the component properties. It delegates to
	 * the inherited start.
	 */
	@Override
	@Activate
	public void start(Map<?, ?> properties) {
		super.start(properties);
	}

	/**
	 * Called on deactivation. It delegates to the inherited stop.
	 */
	@Override
	@Deactivate
	protected void stop() {
		super.stop();
	}

	/**
	 * With AT_LEAST_ONE cardinality the component activates only once a config reader is bound.
	 * The DYNAMIC policy lets bind and unbind calls arrive while it is active. The explicit unbind
	 * name is needed because the name derived by default from setConfig would be unsetConfig,
	 * which does not exist.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeConfig")
	public void setConfig(IConfigReader arg) {
		super.setConfig(arg);
	}

	/**
	 * Unbind counterpart named in the reference above. It forwards to the superclass.
	 */
	@Override
	public void removeConfig(IConfigReader arg) {
		super.removeConfig(arg);
	}

	/**
	 * Binds a persistence proxy. The DB_ methods reach it through the inherited getPersistenceAPI.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeDBProxy")
	public void setDBProxy(IPersistence arg) {
		super.setDBProxy(arg);
	}

	/**
	 * Unbind for the persistence proxy. With the dynamic policy, this can run while requests are
	 * in progress.
	 */
	@Override
	public void removeDBProxy(IPersistence arg) {
		super.removeDBProxy(arg);
	}

	/**
	 * Binds the template API that GetResourceTemplateByType reads through getTemplateAPI.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeTemplateProxy")
	public void setTemplateProxy(ITemplate arg) {
		super.setTemplateProxy(arg);
	}

	/**
	 * Unbind counterpart for the template proxy.
	 */
	@Override
	public void removeTemplateProxy(ITemplate arg) {
		super.removeTemplateProxy(arg);
	}

	/**
	 * Binds the server API reference, using the same cardinality and dynamic policy as the others.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removePlatoneServerAPI")
	public void setPlatoneServerAPI(IPlatoneServerAPI arg) {
		super.setPlatoneServerAPI(arg);
	}

	/**
	 * Unbind counterpart for the server API.
	 */
	@Override
	public void removePlatoneServerAPI(IPlatoneServerAPI arg) {
		super.removePlatoneServerAPI(arg);
	}

	/**
	 * Binds the entity API reference.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeEntityAPI")
	public void setEntityAPI(IEntityAPI arg) {
		super.setEntityAPI(arg);
	}

	/**
	 * Unbind counterpart for the entity API.
	 */
	@Override
	public void removeEntityAPI(IEntityAPI arg) {
		super.removeEntityAPI(arg);
	}

	/**
	 * Binds the auth utilities used by the AUTH_ methods. No unbind is named, so Declarative
	 * Services derives unsetAuthUtils from the set prefix, which matches the method below.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	public void setAuthUtils(IAuthUtils arg) {
		super.setAuthUtils(arg);
	}

	/**
	 * Default-named unbind for the auth utilities.
	 */
	@Override
	public void unsetAuthUtils(IAuthUtils arg) {
		super.unsetAuthUtils(arg);
	}

	/**
	 * Binds the web service utilities.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeWSUtils")
	public void setWSUtils(IWSUtils arg) {
		super.setWSUtils(arg);
	}

	/**
	 * Unbind counterpart for the web service utilities.
	 */
	@Override
	public void removeWSUtils(IWSUtils arg) {
		super.removeWSUtils(arg);
	}

	/**
	 * Binds the general utilities.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeUtils")
	public void setUtils(IUtils arg) {
		super.setUtils(arg);
	}

	/**
	 * Unbind counterpart for the general utilities.
	 */
	@Override
	public void removeUtils(IUtils arg) {
		super.removeUtils(arg);
	}

	/**
	 * Binds the credential utilities.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeCredentialUtils")
	public void setCredentialUtils(ICredentialUtils arg) {
		super.setCredentialUtils(arg);
	}

	/**
	 * Unbind counterpart for the credential utilities.
	 */
	@Override
	public void removeCredentialUtils(ICredentialUtils arg) {
		super.removeCredentialUtils(arg);
	}

	/**
	 * Binds the frame parser whose parseJSON the template lookup uses.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeFrameParser")
	public void setFrameParser(IJMSFrameParser arg) {
		super.setFrameParser(arg);
	}

	/**
	 * Unbind counterpart for the frame parser.
	 */
	@Override
	public void removeFrameParser(IJMSFrameParser arg) {
		super.removeFrameParser(arg);
	}

	/**
	 * Binds the byte converter.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeByteConverter")
	public void setByteConverter(IByteConverter arg) {
		super.setByteConverter(arg);
	}

	/**
	 * Unbind counterpart for the byte converter.
	 */
	@Override
	public void removeByteConverter(IByteConverter arg) {
		super.removeByteConverter(arg);
	}
	
	/**
	 * Binds the edge reference.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind = "removeEdge")
	public void setEdge(IEdge arg) {
		super.setEdge(arg);
	}

	/**
	 * Unbind counterpart for the edge reference.
	 */
	@Override
	public void removeEdge(IEdge arg) {
		super.removeEdge(arg);
	}
	
	/**
	 * Binds the REST API connector. Like setAuthUtils, it names no unbind, so
	 * unsetRestApiConnector is found by the default naming rule.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	public void setRestApiConnector(IApiConnector apiConnector) {
		super.setRestApiConnector(apiConnector);
	}
	
	/**
	 * Default-named unbind for the REST API connector. It forwards to the superclass.
	 */
	@Override
	public void unsetRestApiConnector(IApiConnector apiConnector) {
		super.unsetRestApiConnector(apiConnector);
	}
}
