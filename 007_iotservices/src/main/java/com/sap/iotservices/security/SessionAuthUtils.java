/*
 * Resolves HTTP Basic credentials for a CXF message and keeps them in the servlet session between
 * requests. Credentials from the Authorization policy take precedence. When the request carries
 * none, the session is first checked against the 20-minute inactivity limit and then read for a
 * cached username and password. The cache methods write the username, user ID and password under
 * three session attributes, and disposeSession clears them. Every method reads the
 * HttpServletRequest from the message's HTTP.REQUEST property.
 */
package com.sap.iotservices.security;

import com.google.common.primitives.Chars;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.IPersistence;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.message.Message;

public class SessionAuthUtils {

	public static final long MAX_SESSION_INACTIVE_INTERVAL_MS = 1200000L; // 20 mins

	/**
	 * Session attribute names for the username, the user ID and the password; the password is
	 * stored as a List<Character>.
	 */
	private static final String SESSION_U_KEY = "SESSION_U_KEY";
	private static final String SESSION_I_KEY = "SESSION_I_KEY";
	private static final String SESSION_P_KEY = "SESSION_P_KEY";

	public static final String SESSION_TOKEN_COOKIE_NAME = "JSESSIONID";
	public static final String AUTHORIZATION_HEADER_NAME = "Authorization";

	private SessionAuthUtils() {
	}

	/**
	 * With cached false, reads the Authorization policy, maps a null password to an empty array,
	 * and disposes any existing session so the header credentials replace it. With cached true,
	 * reads the session without creating one. Returns null unless both a username and a password
	 * were found.
	 */
	public static UserBasicAuthCredentials getUserBasicAuthCredentials(Message msg, boolean cached) {

		HttpServletRequest httpRequest = getHttpServletRequest(msg);
		AuthorizationPolicy policy = msg.get(AuthorizationPolicy.class); // Authorization: Basic xyz

		UserBasicAuthCredentials credentials = null;
		String username = null;
		char[] password = null;
		if (cached == false) {
			// cache miss
			// get credentials from Authorize policy
			if (policy != null) {
				username = policy.getUserName();
				String passwordString = policy.getPassword();
				if (null == passwordString)
					passwordString = "";
				password = passwordString.toCharArray();
				disposeSession(msg);
			}

		} else { // cached == true

			// get credentials from session
			HttpSession httpSession = httpRequest.getSession(false);
			if (null != httpSession) {
				username = (String) httpSession.getAttribute(SESSION_U_KEY);
				password = getPasswordFromSession(httpSession);
			}
		}

		if (username != null && password != null) {
			credentials = new UserBasicAuthCredentials(username, password, cached);

		}

		return credentials;

	}

	public static void cacheUserBasicAuthCredentials(Message msg, UserBasicAuthCredentials credentials) {
		HttpServletRequest httpRequest = getHttpServletRequest(msg);
		HttpSession httpSession = httpRequest.getSession(true);
		httpSession.setAttribute(SESSION_U_KEY, credentials.getUsername());
		// The password array is cloned before wrapping, so the list kept in the session is backed
		// by a copy, not the caller's array.
		httpSession.setAttribute(SESSION_P_KEY, Chars.asList(credentials.getPassword().clone()));
	}

	public static void cacheSessionUserInfo(Message msg, SessionUserInfo info) {
		HttpServletRequest httpRequest = getHttpServletRequest(msg);
		HttpSession httpSession = httpRequest.getSession(true);
		// Stores only the user ID, which getSessionUserInfo reads back on its cached path.
		httpSession.setAttribute(SESSION_I_KEY, info.getUserId());
	}

	public static boolean hasBasicAuthHeader(Message message) {

		AuthorizationPolicy policy = message.get(AuthorizationPolicy.class);
		HttpServletRequest httpServletRequest = getHttpServletRequest(message);
		return httpServletRequest.getHeader(AUTHORIZATION_HEADER_NAME) != null
				&& policy.getAuthorizationType().equals("Basic");

	}

	public static boolean hasUserSession(Message message) {
		return getHttpServletRequest(message).getSession(false) != null;
	}

	/**
	 * The session is consulted only when the request has no header credentials. An expired session
	 * is disposed and yields null rather than its cached values.
	 */
	public static UserBasicAuthCredentials getUserBasicAuthCredentials(Message msg) {
		UserBasicAuthCredentials requestCredentials = getUserBasicAuthCredentials(msg, false);

		if (null == requestCredentials) {
			// try to get credentials from session

			if (isSessionExpired(msg)) {
				disposeSession(msg);
				return null; // expired session
			}

			requestCredentials = getUserBasicAuthCredentials(msg, true);
		}

		return requestCredentials;
	}

	/**
	 * On the cached path, the user ID comes from the session attribute set by
	 * cacheSessionUserInfo. Otherwise a session is created and the ID is looked up by username
	 * through dbProxy.
	 */
	public static SessionUserInfo getSessionUserInfo(IPersistence dbProxy, Message msg, UserBasicAuthCredentials requestCredentials, boolean cached) {

		if (requestCredentials == null)
			return null;
		SessionUserInfo info = new SessionUserInfo();

		HttpServletRequest httpRequest = getHttpServletRequest(msg);

		if (cached) {
			HttpSession httpSession = httpRequest.getSession(false);
			if (null != httpSession) {
				info.setLastAccessedTime(httpSession.getLastAccessedTime());
				String userId = (String) httpSession.getAttribute(SESSION_I_KEY);
				info.setUserId(userId);
			}

		} else { // cached == false
			HttpSession httpSession = httpRequest.getSession(true);
			if (null != httpSession) {
				info.setLastAccessedTime(httpSession.getLastAccessedTime());
			}
			if (!Plat1CommonUtils.isNullOrEmpty(requestCredentials.getUsername())) {
				IProxyPlatUser platUser = dbProxy.GetPlatUserByUsername(requestCredentials.getUsername());
				info.setUserId(String.valueOf(platUser.getId()));
			}
		}

		return info;
	}

	/**
	 * Clears the three attributes and invalidates the session; does nothing when the request has
	 * no session.
	 */
	public static void disposeSession(Message msg) {
		HttpServletRequest httpRequest = getHttpServletRequest(msg);
		HttpSession httpSession = httpRequest.getSession(false);

		if (null != httpSession) {
			httpSession.setAttribute(SESSION_U_KEY, null);
			httpSession.setAttribute(SESSION_I_KEY, null);
			char[] password = getPasswordFromSession(httpSession);
			if (null != password) {
				for (int i = 0; i < password.length; i++) {
					password[i] = 0x20;
				}
				httpSession.setAttribute(SESSION_P_KEY, null);
			}

			httpSession.invalidate(); // close session for everybody

		}
	}

	public static boolean isSessionExpired(Message msg) {

		HttpServletRequest httpRequest = getHttpServletRequest(msg);
		HttpSession httpSession = httpRequest.getSession(false);
		if (null != httpSession) {

			// A last-accessed time of zero or less counts as not expired. Example: a last access
			// 25 minutes ago gives 1,500,000 ms, which is above the 1,200,000 ms limit, so the
			// result is true.
			if (httpSession.getLastAccessedTime() > 0) {
				long sessionInactiveMs = System.currentTimeMillis() - httpSession.getLastAccessedTime();
				return sessionInactiveMs > MAX_SESSION_INACTIVE_INTERVAL_MS;
			}
		}

		return false;

	}

	private static HttpServletRequest getHttpServletRequest(Message msg) {
		return (HttpServletRequest) msg.get("HTTP.REQUEST");
	}

	/**
	 * Returns null when no password is cached; otherwise returns a new char array built from the
	 * stored list.
	 */
	@SuppressWarnings("unchecked")
	private static char[] getPasswordFromSession(HttpSession httpSession) {

		List<Character> passwordChars = (List<Character>) httpSession.getAttribute(SESSION_P_KEY);
		// no password cached in this session
		if (passwordChars == null) {
			return null;
		}
		return Chars.toArray(passwordChars);

	}

}
