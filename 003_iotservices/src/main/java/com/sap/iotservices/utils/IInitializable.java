package com.sap.iotservices.utils;

/**
 * A DS service that needs the caller's credentials before use (see DSUtils.setRefInitializable).
 */
public interface IInitializable {

	/**
	 * The credentials are passed as plain strings, before the service is used.
	 */
	void init(String user, String pswd, int appGardenId);
}
