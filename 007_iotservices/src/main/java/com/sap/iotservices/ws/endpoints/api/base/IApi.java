/*
 * Declares the start, stop and service-name calls that every API implements, plus shared string
 * defaults for count limits and the "top" and "skip" parameter names.
 */
package com.sap.iotservices.ws.endpoints.api.base;

/**
 * Common interface that all APIs must implement
 */
public interface IApi {

	public static final String DEF_MAX_COUNT = "100";
	public static final String DEF_MAX_COUNT_DATA = "3000";
	public static final String DEF_PARAMETER_NAME_TOP = "top";
	public static final String DEF_PARAMETER_NAME_SKIP = "skip";

	public void onStart();

	public void onStop();

	public String getServiceName();

}
