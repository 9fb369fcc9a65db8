/*
 * Picks one holder from the orchestrator's list, called while that list is locked.
 */
package com.sap.iotservices.utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public interface ServiceSelector<E> {

	AtomicReference<E> getServiceRef(List<AtomicReference<E>> serviceRefs);
}
