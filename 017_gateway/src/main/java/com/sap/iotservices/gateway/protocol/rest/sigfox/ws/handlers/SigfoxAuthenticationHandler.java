/*
 * Checks the HTTP Basic credentials of each incoming request against one username and password
 * fixed at construction. The handler reads the AuthorizationPolicy that CXF attaches to the
 * message and compares its credentials with the stored pair. Returning null lets the request
 * continue to the resource, and any other outcome returns the shared 401 response.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.ws.handlers;

import javax.ws.rs.core.Response;

import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.jaxrs.ext.RequestHandler;
import org.apache.cxf.jaxrs.model.ClassResourceInfo;
import org.apache.cxf.message.Message;

public class SigfoxAuthenticationHandler implements RequestHandler {
	
	/**
	 * Built once and reused for every rejection; the WWW-Authenticate: Basic header asks the
	 * client to send Basic credentials.
	 */
	private static final Response FAULT_AUTH_RESP = Response.status(Response.Status.UNAUTHORIZED).
			header("WWW-Authenticate", "Basic").build();
	
	private String username = null;
	private String password = null;
	
	public SigfoxAuthenticationHandler(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public Response handleRequest(Message message, ClassResourceInfo resourceClass) {
		AuthorizationPolicy policy = message.get(AuthorizationPolicy.class);
		if (policy != null) {
			String username = policy.getUserName();
			String password = policy.getPassword();
			if(isAuthenticated(username, password)){
				return null;
			}else{
				return FAULT_AUTH_RESP;
			}
		} else {
			// A request with no Authorization header has no policy, so it is rejected the same way
			// as one with wrong credentials.
			return FAULT_AUTH_RESP;
		}
	}
	
	private boolean isAuthenticated(String username, String password) {
		boolean result = false;
		// A request that carries a username but no password, or the reverse, is rejected before
		// any comparison.
		if(username == null || password == null){
			return result;
		}
		if(this.username.equals(username) && this.password.equals(password)){
			result = true;
		}
		return result;
	}

}
