/*
 * Client-side WSS4J outbound interceptor that adds a plaintext UsernameToken and a Timestamp to
 * requests. The token user is derived from a user name and a tenant id, and its password comes
 * from the UTPasswordCallback class named in the properties.
 */
package com.sap.iotservices.ws.interceptors.client;

import com.sap.iotservices.ws.pub.SecurityChecker;
import com.sap.iotservices.wsutils.impl.WSUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;

public class HttpsWSSecurityOutInterceptor extends WSS4JOutInterceptor {
	protected static final String WSU_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
	protected static final String SOAP_NS = "http://www.w3.org/2003/05/soap-envelope";
	protected static final String WSA_NS = "http://www.w3.org/2005/08/addressing";
	
	private static Map<String, Object> outProps = new HashMap<String, Object>(); 	
	
	static
	{

		outProps.put("action", "UsernameToken Timestamp");
		outProps.put("passwordType", "PasswordText");
		outProps.put("user", "dummy");
		outProps.put("passwordCallbackClass","com.sap.iotservices.ws.handlers.UTPasswordCallback");
		
		outProps.put("precisionInMilliseconds", "false");
		outProps.put("timeToLive", String.valueOf(WSUtils.getConfig().getAPITTL())); //Token valid time as in Date Created
		outProps.put("futureTimeToLive", String.valueOf(WSUtils.getConfig().getAPIfutureTTL())); //Flexibility of Token creation date as seen by the server
		
						
	}
	
	public HttpsWSSecurityOutInterceptor() {
		// Without arguments, the user name and tenant id come from the current WSUtils credential
		// utilities.
		this(WSUtils.getCredentialUtils().getUserName(), WSUtils.getCredentialUtils().getTenantId());
	}
	
	public HttpsWSSecurityOutInterceptor(Map<String, Object> props) {
		super(props);
	}
	
	/**
	 * When called from the no-arg constructor, appGardenID holds the tenant id.
	 */
	public HttpsWSSecurityOutInterceptor(String username, int appGardenID) {
		Map<String, Object> props = getWSS4Jprops(username, appGardenID);
		super.setProperties(props);
	}
	
	private Map<String, Object> getWSS4Jprops(String username, int appGardenID) {

		SecurityChecker.UNameAppGardPair pair = new SecurityChecker.UNameAppGardPair(username, appGardenID);
		// The UsernameToken user is the lower-cased string form of the user-name and tenant-id
		// pair.
		String userForPswCallback = pair.toString().toLowerCase();

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("action", "UsernameToken Timestamp");
		props.put("passwordType", "PasswordText");
		props.put("user", userForPswCallback);
		props.put("passwordCallbackClass","com.sap.iotservices.ws.handlers.UTPasswordCallback");

		return props;
	}
	
}
