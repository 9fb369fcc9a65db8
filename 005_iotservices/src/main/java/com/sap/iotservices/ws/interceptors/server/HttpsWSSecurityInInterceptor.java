/*
 * Configures CXF's WSS4J inbound interceptor to require a plain-text UsernameToken and a Timestamp
 * on each incoming request. The settings are built once in a static block and shared by every
 * instance.
 */
package com.sap.iotservices.ws.interceptors.server;

import com.sap.iotservices.wsutils.impl.WSUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpsWSSecurityInInterceptor extends WSS4JInInterceptor {

	private final static Map<String, Object> inProps;

	private static final Logger LOGGER = LoggerFactory.getLogger(HttpsWSSecurityInInterceptor.class);

	static {

		// init incoming message params - mandatory
		inProps = new HashMap<String, Object>();
		inProps.put("action", "UsernameToken Timestamp");
		inProps.put("passwordType", "PasswordText");
		inProps.put("passwordCallbackClass", "com.sap.iotservices.ws.handlers.UTPasswordCallback");

		// receive seconds
		inProps.put("precisionInMilliseconds", "false");

		// TTL values are read once at class load, so later configuration changes are not seen;
		// futureTimeToLive bounds timestamps dated ahead of server time.
		inProps.put("timeToLive", String.valueOf(WSUtils.getConfig().getAPITTL())); // seconds
		inProps.put("futureTimeToLive", String.valueOf(WSUtils.getConfig().getAPIfutureTTL())); // seconds

	}

	public HttpsWSSecurityInInterceptor() {

		super(inProps);
		LOGGER.info("Server-side WS-Security is ON - based on CXF IN interceptor with ENCRYPTION, SIGNATURE and AUTHORIZATION");
	}
}
