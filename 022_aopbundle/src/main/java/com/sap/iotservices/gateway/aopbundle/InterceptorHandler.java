/*
 * Keeps one process-wide registry of interceptors keyed by pointcut name and calls them when code
 * reports reaching a pointcut. An interceptor is registered under every name its getBranchPoints
 * returns. invoke then runs that name's interceptors in the order they were added. The map and
 * each list have their own locks, so several threads can register, remove and invoke at once.
 */
package com.sap.iotservices.gateway.aopbundle;

import com.sap.iotservices.hooks.IInterceptor;
import com.sap.iotservices.hooks.IInterceptorManager;
import com.sap.iotservices.hooks.gateway.IoTServicesPointcut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InterceptorHandler implements IInterceptorManager {

    private final static Logger LOGGER = LoggerFactory.getLogger(InterceptorHandler.class);
	
	
	/**
	 * A list is created the first time its pointcut is used and is never dropped, so a pointcut
	 * whose interceptors are all removed keeps an empty list.
	 */
	private Map<String, List<IInterceptor>> interceptors = Collections.synchronizedMap(new HashMap<String, List<IInterceptor>> ());
	
	private static InterceptorHandler singleton;
	protected static Object synchSingleton = new Object();
	
	public static InterceptorHandler get() {
		// The null check and the creation both run under the lock, so concurrent first calls get
		// one shared instance.
		synchronized (synchSingleton) {
			if (singleton == null) {
				singleton = new InterceptorHandler();
			}
		}
		return singleton;
	}
	
	private InterceptorHandler() {
	}
	
	@Override
	public boolean addInterceptor(IInterceptor interceptor) {
		if (interceptor == null) {
			LOGGER.warn("Cannot load a null interceptor");
			return false;
		}
		if (interceptor.getBranchPoints()==null || interceptor.getBranchPoints().isEmpty()) {
			LOGGER.warn("Cannot load an interceptor with empty branch points list");
			return false;
		}
		// Create the list for each pointcut when missing, then register the interceptor in it
		for (String pointcut : interceptor.getBranchPoints()) {
			// The map lock makes check-then-put atomic, so two interceptors that add the same new
			// pointcut share one list.
			synchronized (interceptors) {
				if (!interceptors.containsKey(pointcut)) {
					interceptors.put(pointcut, new ArrayList<IInterceptor>());				
				}
			}
			List<IInterceptor> interceptorList = interceptors.get(pointcut);
			if (interceptorList != null) {
				synchronized (interceptorList) {
					// Duplicates are not checked: an interceptor added twice runs twice per
					// invoke, and one remove drops only one copy.
					interceptorList.add(interceptor);
				}
			}
		}
		return true;
	}

	@Override
	public void removeInterceptor(IInterceptor interceptor) {
		if (interceptor == null) {
			LOGGER.warn("Cannot remove a null interceptor");
			return;
		}
		if (interceptor.getBranchPoints()==null || interceptor.getBranchPoints().isEmpty()) {
			LOGGER.warn("Cannot remove an interceptor with empty branch point list");
			return;
		}
		for (String pointcut : interceptor.getBranchPoints()) {
			if (interceptors.containsKey(pointcut)) {
				List<IInterceptor> interceptorList = interceptors.get(pointcut); 
				if (interceptorList != null) {
					synchronized (interceptorList) {
						interceptorList.remove(interceptor);
					}
				}
			}
		}
	}
	
	public List<String> getManagedPointcuts() {
		List<String> list = new ArrayList<String>();
		IoTServicesPointcut[] arr = IoTServicesPointcut.values();
		for (IoTServicesPointcut pcut : arr) {
			list.add(pcut.name());
		}
		return list;
	}
	
	public void invoke(String pointcut, Object ... args) {
		if (interceptors.containsKey(pointcut)) {
			List<IInterceptor> interceptorList = interceptors.get(pointcut);
			if (interceptorList != null) {
				// While the loop runs, the list lock blocks add and remove on this pointcut.
				synchronized (interceptorList) {
					for (IInterceptor interceptor : interceptorList) {
						try {
							interceptor.processObject(pointcut, args);
						} catch (Exception e) {
							LOGGER.warn("Exception raised while processing interceptor for pointcut " + pointcut + ": ", e);
						}
					}
				}
			}
		}
	}

}
