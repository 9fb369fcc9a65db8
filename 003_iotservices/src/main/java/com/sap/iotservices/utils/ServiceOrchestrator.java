/*
 * Holds one AtomicReference per registered service, filled through DSUtils.setRef, and hands one
 * back on request: the first holder, or the one the ServiceSelector picks. Every list access locks
 * the list itself. With waitValid, getServiceRef polls once a second until the chosen holder
 * contains a value.
 */
package com.sap.iotservices.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;

public class ServiceOrchestrator<E> {

	private List<AtomicReference<E>> serviceRefs = new ArrayList<>();

	private ServiceSelector<E> serviceSelector;

	public ServiceOrchestrator(ServiceSelector<E> serviceSelector) {
		this.serviceSelector = serviceSelector;
	}

	public void addServiceRef(Logger log, E arg, Class<E> argClazz, Class<?> callerClazz) {
		AtomicReference<E> serviceRef = new AtomicReference<>();
		DSUtils.setRef(log, serviceRef, arg, argClazz, callerClazz);

		synchronized (serviceRefs) {
			serviceRefs.add(serviceRef);
		}
	}

	public void removeServiceRef(Logger log, E arg, Class<E> argClazz, Class<?> callerClazz) {

		synchronized (serviceRefs) {
			AtomicReference<E> toRemove = null;

			for (AtomicReference<E> current : serviceRefs) {
				// Matches by identity, so an equal but distinct instance is not removed; only the
				// first matching holder is taken out.
				if (current.get() == arg) {
					toRemove = current;
					break;
				}
			}

			if (toRemove != null) {
				DSUtils.removeRef(log, toRemove, arg, argClazz, callerClazz);
				serviceRefs.remove(toRemove);
			}
		}
	}

	public E getServiceRef(Logger log, boolean waitValid) {

		AtomicReference<E> serviceRef = null;

		do {
			synchronized (serviceRefs) {
				if (serviceSelector == null) {
					// With no selector and no waitValid the list must not be empty, or get(0) throws
					// IndexOutOfBoundsException. With waitValid an empty list is waited on.
					serviceRef = (waitValid && serviceRefs.isEmpty()) ? null : serviceRefs.get(0);
				} else {
					// The selector runs under the list lock, so adds and removes wait until it
					// returns.
					serviceRef = serviceSelector.getServiceRef(serviceRefs);
				}
			}

			// The lock is already released here, so services can be added during the one-second
			// sleep; an interrupt ends the wait with null.
			if (waitValid) {
				if (serviceRef == null || serviceRef.get() == null) {
					log.info("Waiting for {}", log.getName());
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return null;
					}
				}
			}
		} while (waitValid && (serviceRef == null || serviceRef.get() == null));

		return serviceRef.get();
	}
}
