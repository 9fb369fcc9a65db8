/*
 * Client-side WSS4J inbound interceptor that only checks message timestamps, with lifetimes taken
 * from the platform configuration.
 */
package com.sap.iotservices.ws.interceptors.client;

import com.sap.iotservices.wsutils.impl.WSUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpsWSSecurityInInterceptor extends WSS4JInInterceptor {
	
	private static Map<String, Object> inProps = new HashMap<String, Object>(); 
	private static final Logger LOGGER = LoggerFactory.getLogger(HttpsWSSecurityInInterceptor.class);

	
	/**
	 * Runs once at class load, so the TTL values are read from the WSUtils config at that moment;
	 * every instance receives this same map.
	 */
	static
	{
		inProps.put("action", "Timestamp");
		inProps.put("precisionInMilliseconds", "false");
		inProps.put("timeToLive", String.valueOf(WSUtils.getConfig().getAPITTL()));
		inProps.put("futureTimeToLive", String.valueOf(WSUtils.getConfig().getAPIfutureTTL()));

	}
	
	public HttpsWSSecurityInInterceptor() {
		super(inProps);
		LOGGER.info("Client-side WS-Security is ON - based on CXF IN interceptor");
	}

}
