package com.sap.iotservices.ws;

import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

/**
 * Per-request routing data: the resolved service, the operation, the URI forms, the caller and the
 * servlet request. All fields start null or false until the setters fill them.
 */
public class UriInfo {
	private boolean isLegacy;
	private boolean isApiDocs;
	
	private String effectiveUri;
	private String fullUri;
		
	private JettyServiceNames service;
	private String operationName;
	
	private String callerAddr;
	private HttpServletRequest request;
	private HttpMethodInfo methodInfo;
	
	private String[] tokens;
	
	public UriInfo() {
		
	}

	/**
	 * @return the isLegacy
	 */
	public boolean isLegacy() {
		return isLegacy;
	}

	/**
	 * @param isLegacy the isLegacy to set
	 */
	public void setLegacy(boolean isLegacy) {
		this.isLegacy = isLegacy;
	}

	/**
	 * @return the isApiDocs
	 */
	public boolean isApiDocs() {
		return isApiDocs;
	}

	/**
	 * @param isApiDocs the isApiDocs to set
	 */
	public void setApiDocs(boolean isApiDocs) {
		this.isApiDocs = isApiDocs;
	}

	/**
	 * @return the effectiveUri
	 */
	public String getEffectiveUri() {
		return effectiveUri;
	}

	/**
	 * @param effectiveUri the effectiveUri to set
	 */
	public void setEffectiveUri(String effectiveUri) {
		this.effectiveUri = effectiveUri;
	}

	/**
	 * @return the service
	 */
	public JettyServiceNames getService() {
		return service;
	}

	/**
	 * @param service the service to set
	 */
	public void setService(JettyServiceNames service) {
		this.service = service;
	}

	/**
	 * @return the operationName
	 */
	public String getOperationName() {
		return operationName;
	}

	/**
	 * @param operationName the operationName to set
	 */
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * @return the fullUri
	 */
	public String getFullUri() {
		return fullUri;
	}

	/**
	 * @param fullUri the fullUri to set
	 */
	public void setFullUri(String fullUri) {
		this.fullUri = fullUri;
	}

	/**
	 * @return the callerAddr
	 */
	public String getCallerAddr() {
		return callerAddr;
	}

	/**
	 * @param callerAddr the callerAddr to set
	 */
	public void setCallerAddr(String callerAddr) {
		this.callerAddr = callerAddr;
	}

	public HttpServletRequest getRequest() {
		return request;
	}
	
	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpMethodInfo getMethodInfo() {
		return methodInfo;
	}

	public void setMethodInfo(HttpMethodInfo methodInfo) {
		this.methodInfo = methodInfo;
	}

	/**
	 * Returns a copy so callers cannot change the stored tokens; it throws NullPointerException
	 * when setTokens has not been called or was given null.
	 */
	public String[] getTokens() {
		return Arrays.copyOf(tokens, tokens.length);
	}

	/**
	 * Keeps the caller's array itself, so later changes to that array show through.
	 */
	public void setTokens(String[] tokens) {
		this.tokens = tokens;
	}
}
