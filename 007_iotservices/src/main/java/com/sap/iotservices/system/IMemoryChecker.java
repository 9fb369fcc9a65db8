package com.sap.iotservices.system;

import java.lang.management.MemoryUsage;

/**
 * An implementer of this interface provides operations for checking memory
 * thresholds within a gateway VM
 */
public interface IMemoryChecker {
		
	/**
	 * When VM is running out of memory, it calls this method.
	 * 
	 * @param usage VM memory usage
	 */
	void notifyOOM(MemoryUsage usage);
}
