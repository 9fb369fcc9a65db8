/*
 * Configures CXF's WSS4J outbound interceptor to add only a WS-Security Timestamp to outgoing
 * messages, with no username token. The property map is filled once when the class loads and
 * passed to each new instance, so all instances share it.
 */
package com.sap.iotservices.ws.interceptors.server;

import com.sap.iotservices.wsutils.impl.WSUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpsWSSecurityOutInterceptor extends WSS4JOutInterceptor {

	private final static Map<String, Object> outProps ;
	private static final Logger LOGGER = LoggerFactory.getLogger(HttpsWSSecurityOutInterceptor.class);

	// WS-Security UtilityNamespace
	protected static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
	protected static final String SOAP_NS = "http://www.w3.org/2003/05/soap-envelope";
	protected static final String WSA_NS = "http://www.w3.org/2005/08/addressing";

	static {

		// init outgoing message params
		outProps = new HashMap<String , Object>();
		outProps.put("action", "Timestamp");

		// time-stamp in seconds
		outProps.put("precisionInMilliseconds", "false");

		// The timestamp validity, in seconds, comes from the same configuration as the inbound
		// side and is read once at class load.
		outProps.put("timeToLive", String.valueOf(WSUtils.getConfig().getAPITTL())); // seconds
		outProps.put("futureTimeToLive", String.valueOf(WSUtils.getConfig().getAPIfutureTTL())); // seconds

	}

	public HttpsWSSecurityOutInterceptor() {
		super(outProps);
		LOGGER.info("Server-side WS-Security is ON - based on CXF OUT interceptor with ENCRYPTION, SIGNATURE and AUTHORIZATION");
	}

}
