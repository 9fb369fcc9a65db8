package com.sap.iotservices.utils;

/**
 * A DS service that takes over the instances held by the service it replaces (see
 * DSUtils.setRefRefreshable).
 */
public interface IRefreshable<T> {

	/**
	 * old is the service being replaced; a failure to take over its instances is reported as
	 * InstantiationException.
	 */
	void refreshInstances(T old) throws InstantiationException;
}
