package com.sap.iotservices.sla.interfaces;

import com.sap.iotservices.exceptions.SLAValidationException;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;

/**
 * Same contract as IApiSlaMonitor: refusal is signalled by SLAValidationException, not by a return
 * value.
 */
public interface IDataSlaMonitor {
	
	/**
	 * validates whether a given proxy object is allowed to issue a new data frame (data frame size) assumes that counter is incremented for every frame validated
	 * @param proxyObjIdentifier
	 * @param dataFrameLength
	 * @throws SLAValidationException
	 */
	public void checkDataSlaExceedance(
			ProxyObjIdentifier proxyObjIdentifier, Integer dataFrameLength) throws SLAValidationException;
	
	/**
	 * Pairs with the connections counter in DataSlaStatistics, which never goes below zero. Call
	 * it once per closed data connection.
	 */
	public void decrementDataSlaConnectionsCounter(ProxyObjIdentifier proxyObjIdentifier);
	
	/**
	 * check if the proxy object has forcedly throttled connections, or if DATA connections should be throttled, and if it's time to reactivate the connection.
	 * @param proxyObjIdentifier
	 * @throws SLAValidationException
	 */
	public void validateEntityForDataSla(
			ProxyObjIdentifier proxyObjIdentifier) throws SLAValidationException;

}
