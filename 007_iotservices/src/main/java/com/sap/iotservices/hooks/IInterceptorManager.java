package com.sap.iotservices.hooks;

import java.util.List;

/**
 * This is the interceptor manager for the IoT Services. It is able to manage a given set of pointcuts.
 * A pointcut can have multiple interceptors.
 * @see com.sap.iotservices.hooks.gateway.IGatewayInterceptorService
 *  
 */
public interface IInterceptorManager {
	
	/**
	 * This method adds an interceptor to a pointcut. This interceptor will be called for all pointcuts he is listening for.
	 * The interceptors interface defines a pointcut that returns null the interceptor will be useless within the interceptor manager.
	 * @param interceptor an interceptor instance.
	 * @return {@code}true{@code} if the method was successful and {@code}false{@code} if not.
	 */
	public boolean addInterceptor(IInterceptor interceptor);
	
	/**
	 * This method removes an interceptor from a pointcut. The interceptor will be removed from all pointcuts he is listening for.
	 * @param interceptor an interceptor instance.
	 */
	public void removeInterceptor(IInterceptor interceptor);
	
	/**
	 * Show all cutpoints this interceptor manager manages
	 * @return list of points
	 */
	public List<String> getManagedPointcuts();

}
