/*
 * Gateway interceptor manager type; declares nothing beyond the inherited manager methods.
 */
package com.sap.iotservices.hooks.gateway;

import com.sap.iotservices.hooks.IInterceptorManager;

public interface IGatewayInterceptorService extends IInterceptorManager {
	
}
