package com.sap.iotservices.utils;

import com.sap.iotservices.exceptions.StartException;

/**
 * A DS component started through IUtils.checkStartService and stopped through
 * IUtils.checkStopService.
 */
public interface IPlat1Service {

	/**
	 * Only this method must be implemented; a StartException reports a failed start.
	 */
	void initService() throws StartException;

	/**
	 * Runs once the service is initialised; services with nothing to start keep this default.
	 */
	default void startService() {
	}

	/**
	 * Runs when the service is stopped; services with nothing to release keep this default.
	 */
	default void stopService() {
	}
}
