/*
 * Manages declarative-service references held in AtomicReference fields. The get overloads poll
 * once per second until a reference appears, and the token overloads also wait until the factory
 * returns an instance for that token. Polling stops early if the OSGi framework is shutting down
 * or the thread is interrupted. The set helpers log the binding at debug level and then publish
 * the new instance. One variant first lets the new instance refresh itself from the previous one,
 * and another initializes it with credentials before publishing.
 */
package com.sap.iotservices.utils;

import java.util.concurrent.atomic.AtomicReference;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;

public class DSUtils {
	
	private static final int SLEEP_TIME_MS = 1000;
	
	/**
	 * Passed as waitValid by callers that want get to block until the reference is available.
	 */
	public static final boolean WAIT_FOR_VALID_REFERENCE = true;
	
	/**
	 * With waitValid false this returns the current value at once, possibly null. An interrupt
	 * during the wait makes it return null.
	 */
	public static <E> E get(Logger log, AtomicReference<E> ref, boolean waitValid) {
		while(waitForReference(ref, waitValid)) {
			log.info("Waiting for {}", log.getName());
			try {
				Thread.sleep(SLEEP_TIME_MS);
			} catch (InterruptedException e) {
				return null;
			}
		}
		return ref.get();
	}
	
	public static <U, E extends IDSFactoryWithToken<U>> U get(Logger log, AtomicReference<E> ref, String token, boolean waitValid) {
		while(waitForReference(ref, waitValid)) {
			log.info("Waiting for {}", log.getName());
			try {
				Thread.sleep(SLEEP_TIME_MS);
			} catch (InterruptedException e) {
				return null;
			}
		}
		// The first loop only waits for a factory to be bound. This loop then waits until the
		// factory also yields an instance for the token, and it stops if shutdown begins.
		while(waitValid && !isShuttingDown() &&
				(ref.get()==null || ref.get().get(token)==null)) {
			log.info("Ref is not null, waiting for {}", log.getName());
			try {
				Thread.sleep(SLEEP_TIME_MS);
			} catch (InterruptedException e) {
				return null;
			}
		}
		E factory = ref.get();
		// The factory is read again and null-checked, because the loops end on shutdown or when
		// waitValid is false, not only when the factory is present.
		return factory == null ? null : factory.get(token);
	}
	
	public static <U, E extends IDSFactoryWithToken<U>> U get(Logger log, AtomicReference<E> ref, int token, boolean waitValid) {
		while(waitForReference(ref, waitValid)) {
			log.info("Waiting for {}", log.getName());
			try {
				Thread.sleep(SLEEP_TIME_MS);
			} catch (InterruptedException e) {
				return null;
			}
		}		
		// Unlike the String overload, this loop does not consult isShuttingDown, so it keeps
		// polling until the factory answers for the token or the thread is interrupted.
		while(waitValid &&
				(ref.get()==null ||
				ref.get().get(token)==null)) {
			log.info("Ref is not null, waiting for {}", log.getName());
			try {
				Thread.sleep(SLEEP_TIME_MS);
			} catch (InterruptedException e) {
				return null;
			}
		}		
		E factory = ref.get();
		return factory == null ? null : factory.get(token);
	}
		
	public static <E> void removeRef(Logger log, AtomicReference<E> ref, E arg, Class<E> argClazz, Class<?> callerClazz) {
		StringBuilder sb = new StringBuilder();
		sb.append("Removing ")
			.append(argClazz)
			.append(" declarative service from ")
			.append(callerClazz)
			.append("; arg is ")
			.append(arg==null?"null":arg);
		log.debug(sb.toString());
	}
	
	public static <E> void setRef(Logger log, AtomicReference<E> ref, E arg, Class<E> argClazz, Class<?> callerClazz) {
		StringBuilder sb = new StringBuilder();
		sb.append("Adding ")
			.append(argClazz)
			.append(" declarative service to ")
			.append(callerClazz)
			.append("; arg is ")
			.append(arg==null?"null":arg);
		if (log!=null) {
			log.debug(sb.toString());
		}
		ref.set(arg);
	}
	
	public static<E extends IRefreshable<E>> void setRefRefreshable(Logger log, AtomicReference<E> ref, E arg, Class<E> argClazz, Class<?> callerClazz) {
		// A null argument is ignored and the previous instance stays in place.
		if (arg==null) return;
		if (log!=null && log.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("Adding ")
				.append(argClazz)
				.append(" declarative service to ")
				.append(callerClazz)
				.append("; arg is ")
				.append(arg==null?"null":arg);
			log.debug(sb.toString());
		}
		if (ref.get()!=null) {
			boolean refreshed = false;
			// The refresh is retried every second until it succeeds without
			// InstantiationException. If the thread is interrupted, the interrupt flag is restored
			// and the method returns without publishing arg.
			while(!refreshed) {
				try {
					arg.refreshInstances(ref.get());
					refreshed = true;
				} catch (InstantiationException e) {					
					if (log!=null) {
						log.error("Cannot refresh {} instance due to {}",argClazz, e.getMessage(),e);
					}
					refreshed = false;
					try {
						Thread.sleep(SLEEP_TIME_MS);
					} catch (InterruptedException ie) {
						Thread.currentThread().interrupt();
						return;
					}
				}
			}
		}
		// The new instance is published only after any refresh, so readers never see it before it
		// has absorbed the previous instance's state.
		ref.set(arg);
	}
	
	public static <E extends IInitializable> void setRefInitializable(Logger log, AtomicReference<E> ref, E arg, Class<E> argClazz, Class<?> callerClazz, String username, String password, int appGardenID) {
		if (arg==null) return;

		// Unlike setRef, this dereferences log without a null check, so callers must supply a
		// logger.
		if (log.isDebugEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("Adding ")
				.append(argClazz)
				.append(" declarative service to ")
				.append(callerClazz)
				.append("; arg is ")
				.append(arg==null?"null":arg);
			log.debug(sb.toString());
		}
		// init runs before publication, so if it throws, the reference keeps its previous value.
		arg.init(username, password, appGardenID);
		ref.set(arg);
	}
	
	private static <E> boolean waitForReference(AtomicReference<E> ref, boolean waitValid) {
		return waitValid && !isShuttingDown() && ref.get()==null;
	}
	
	private static boolean isShuttingDown() {
		// Without a bundle or bundle context, for example when this class is not loaded as an
		// active OSGi bundle, the framework is treated as shutting down.
		Bundle keepAliveBundle = FrameworkUtil.getBundle(DSUtils.class);
		 if (keepAliveBundle==null || keepAliveBundle.getBundleContext()==null)
			 return true;
		// Bundle id 0 is the OSGi system bundle; its STOPPING or UNINSTALLED state means the whole
		// framework is going down.
		Bundle systemBundle = keepAliveBundle.getBundleContext().getBundle(0);
		if (systemBundle!=null) {
			return systemBundle.getState() == Bundle.STOPPING || systemBundle.getState() == Bundle.UNINSTALLED;
		}
		return true;
	}
}
