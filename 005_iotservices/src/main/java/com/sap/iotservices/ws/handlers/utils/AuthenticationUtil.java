package com.sap.iotservices.ws.handlers.utils;

import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.proxy.AuthUserInfo;
import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.security.GeneralSecurityException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.HttpHeaders;

import org.apache.cxf.interceptor.security.AuthenticationException;
import org.apache.cxf.jaxrs.impl.HttpHeadersImpl;
import org.apache.cxf.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthenticationUtil {
	private AuthenticationUtil() {}

	private static final Logger LOGGER = LoggerFactory.getLogger(AuthenticationUtil.class);

	/**
	 * Find the authenticated user using the username and user tenants. The user
	 * is looked up in persistence; its single tenant id (ignoring the default
	 * tenant id 0) becomes the tenant of the returned user data. The user "root"
	 * always gets tenant id 0.
	 * Returns null if no tenant ids can be found for the user or
	 * if the user does not belong to exactly one tenant.
	 *
	 * @param message the incoming message
	 * @param username the authenticated username
	 * @return the user data or null
	 * @throws AuthenticationException if the user does not exist
	 * @throws IllegalArgumentException if the message is null or the genetic code is not a number
	 * @throws GeneralSecurityException if the user data fails validation
	 */
	public static SecurityChecker.UNameAppGardPair getUserDataFromMessage(Message message, String username) throws AuthenticationException, IllegalArgumentException, GeneralSecurityException {
		if (null == message) {
			throw new IllegalArgumentException("Message must not be null.");
		}
		HttpServletRequest httpRequest = (HttpServletRequest) message.get("HTTP.REQUEST");

		String endpoint = "/iot/core/api/v1/";

		// outside the core API, usernames containing '#' are resolved directly
		if(!httpRequest.getRequestURI().startsWith(endpoint) && username !=null && username.contains("#")){

			// This path skips the persistence lookup, the tenant checks and the genetic code
			// header entirely.
			SecurityChecker.UNameAppGardPair validUser = SecurityChecker.UNameAppGardPair.get(username);
			return validUser;
		}

		int tenantId = -1;
		long geneticCode = 0;
		Integer userId = null;
		boolean isInstanceOwner = false;

		// get user info from persistence
		IPersistence pers = WSUtils.getPersistence();
		// An unknown user throws rather than returning null, so authentication fails; tenant
		// problems below return null instead.
		AuthUserInfo user = pers.getAuthUserInfo(username);

		if (null == user) {
			throw new AuthenticationException("User " + username + " does not exist.");
		}

		userId = user.getId();
		isInstanceOwner = user.isInstanceOwner();

		List<Integer> tenantIds = user.getTenantIds();
		if (null == tenantIds) {
			LOGGER.error("Failed to retrieve tenant ids for user - tenant id list was null.");
			return null;
		}

		// check if user has more than one tenant id, except if it is the default
		// tenant id (i.e. 0)
		int tenant0 = 0;
		// Example: ids [0, 7] give tenant 7, while [0] alone or [3, 7] give null. Root keeps its
		// list untouched and always gets tenant 0.
		if (!"root".equals(username)) {
			// legacy: drop the "default" tenant id
			if (tenantIds.contains(tenant0)) {
				// Integer.valueOf is needed because remove(int) would drop the element at index 0
				// instead of the value 0.
				tenantIds.remove(Integer.valueOf(tenant0));
			}

			if (tenantIds.size() != 1) {
				// user does not belong to only one tenant so something is wrong
				if (tenantIds.size() > 1) {
					LOGGER.error("User <{}> is assigned to more than one tenant. This is not supported.", username);
					return null;
				} else {
					LOGGER.error("User does not belong to any tenant.");
					return null;
				}

			}
			tenantId = tenantIds.get(0);

			LOGGER.trace("Tenant for '{}' found: '{}'", username, tenantId);

		} else {
			// user is root and therefore belongs to no one else
			tenantId = tenant0;
		}

		HttpHeaders httpHeaders = new HttpHeadersImpl(message);
		List<String> geneticCodeHeaderList = httpHeaders.getRequestHeader("IoT-Genetic-Code");

		String geneticCodeString = null;
		// Only the first IoT-Genetic-Code header is used; an absent or empty value leaves
		// geneticCode at 0.
		if (!geneticCodeHeaderList.isEmpty()) {
			geneticCodeString = geneticCodeHeaderList.get(0);
		}

		if (!com.sap.iotservices.utils.Plat1CommonUtils.isNullOrEmpty(geneticCodeString)) {

			try {

				// Parsed as int although the field is long, so values beyond int range, such as
				// 3000000000, are rejected as non-numeric.
				geneticCode = Integer.parseInt(geneticCodeString);

			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("Genetic Code must be a number but was '" + geneticCodeString + ".'", e);
			}

		}

		SecurityChecker.UNameAppGardPair userData = new SecurityChecker.UNameAppGardPair(username, tenantId, geneticCode,
				userId, isInstanceOwner);

		// Validation runs after construction; if it throws, no user data is returned.
		SecurityChecker.UNameAppGardPair.validate(userData.getLegacyUsername());
		return userData;
	}
}
