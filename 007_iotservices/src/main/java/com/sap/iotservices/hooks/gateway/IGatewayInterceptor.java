/*
 * Adds an error callback to interceptors, taking the processed object, branch point and exception.
 */
package com.sap.iotservices.hooks.gateway;

import com.sap.iotservices.hooks.IInterceptor;

public interface IGatewayInterceptor extends IInterceptor {
	
	public void onError(Object object, String branchPoint, Exception error);
}
