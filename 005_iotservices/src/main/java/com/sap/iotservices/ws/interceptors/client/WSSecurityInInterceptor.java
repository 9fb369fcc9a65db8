/*
 * Client-side WSS4J inbound interceptor that verifies signed and encrypted responses, optionally
 * checks timestamps, and logs how long that processing took. Callers pass the property map built
 * by getWSS4Jprops to the constructor.
 */
package com.sap.iotservices.ws.interceptors.client;

import com.sap.iotservices.wsutils.impl.WSUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSSecurityInInterceptor extends WSS4JInInterceptor {
    /** SLF4J Logger */
	private static final Logger LOGGER = LoggerFactory.getLogger(WSSecurityInInterceptor.class);

	/**
	 * Builds the WSS4J properties of the client-side IN interceptor.
	 * 
	 * @param useLANendpoint
	 * @param checkTimestamp
	 * @return the WSS4J properties
	 */
	public static Map<String, Object> getWSS4Jprops(boolean useLANendpoint, boolean checkTimestamp) {
		Map<String, Object> inProps = new HashMap<String, Object>();

		// Remote endpoints get signature and encryption checks that use the server key property
		// files; a LAN endpoint gets an empty action list.
		if (!useLANendpoint) {
			// checkTimestamp only adds Timestamp and its TTL settings; the other security
			// properties are the same either way.
			if (checkTimestamp) {
				inProps.put("action", "Timestamp Signature Encrypt");
				inProps.put("precisionInMilliseconds", "false");
				inProps.put("timeToLive", String.valueOf(WSUtils.getConfig().getAPITTL())); //Token valid time as in Date Created
				inProps.put("futureTimeToLive", String.valueOf(WSUtils.getConfig().getAPIfutureTTL())); //Flexibility of Token creation date as seen by the server				
			} else {
				inProps.put("action", "Signature Encrypt");
			}
			inProps.put("passwordType", "PasswordText");
			inProps.put("passwordCallbackClass","com.sap.iotservices.ws.handlers.UTPasswordCallback");
			inProps.put("decryptionPropFile", "Server_Decrypt.properties");
			inProps.put("signaturePropFile", "Server_SignVerf.properties");
			inProps.put("encryptionKeyIdentifier","IssuerSerial");
			inProps.put("signatureKeyIdentifier","DirectReference");
		}
		else
			inProps.put("action", "");

		return inProps;
	}


	public WSSecurityInInterceptor(Map<String, Object> inProps) {
		super(inProps);
	}

	@Override
	public void handleMessage(SoapMessage msg) throws Fault {
	    // Taken before the superclass call so the measured time covers all WSS4J processing; if
	    // that call throws, nothing is logged.
	    long startTime = System.nanoTime();
		super.handleMessage(msg);
		if(LOGGER.isDebugEnabled()){
		  long decryptionTime =  System.nanoTime() - startTime;
		  // Dividing nanoseconds by 1000 gives whole microseconds, truncated; e.g. 2,345,999 ns
		  // logs 2345 us.
		  LOGGER.debug("CLIENT WSSecurityInInterceptor handleMessage in " + decryptionTime/1000 + " us");
		}
	}

}
