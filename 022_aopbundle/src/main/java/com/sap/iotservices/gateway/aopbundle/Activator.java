/*
 * Publishes the single InterceptorHandler instance as the IInterceptorManager OSGi service while
 * the bundle is active, and keeps the registration so that stop can withdraw it.
 */
package com.sap.iotservices.gateway.aopbundle;

import com.sap.iotservices.hooks.IInterceptorManager;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers the InterceptorHandler singleton as the IInterceptorManager service, where the gateway
 * interceptor service (optional reference) adds itself.
 */
public class Activator implements BundleActivator {

	private final static Logger LOGGER = LoggerFactory.getLogger(Activator.class);

	private ServiceRegistration<IInterceptorManager> registration;

	@Override
	public void start(BundleContext context) {
		registration = context.registerService(IInterceptorManager.class, InterceptorHandler.get(), null);
		LOGGER.info("InterceptorHandler registered as {}", IInterceptorManager.class.getName());
	}

	@Override
	public void stop(BundleContext context) {
		// The registration is set only in start, so stop relies on start having completed;
		// otherwise it is null here.
		registration.unregister();
	}
}
