package com.sap.iotservices.sla.interfaces;

import com.sap.iotservices.exceptions.SLAValidationException;
import com.sap.iotservices.ws.info.ProxyObjIdentifier;

/**
 * Both methods report refusal by throwing SLAValidationException; a normal return means the
 * request may proceed.
 */
public interface IApiSlaMonitor {

	/**
	 * validates whether a given proxy object is allowed to issue an API (api request size) assumes that counter is incremented for every api validated
	 *
	 * @param proxyObjIdentifier
	 * @param requestLength
	 * @param isWebSocket
	 * @throws SLAValidationException
	 */
	public void checkApiSlaExceedance(ProxyObjIdentifier proxyObjIdentifier, int requestLength, boolean isWebSocket) throws SLAValidationException;

	/**
	 * check if the proxy object has forcedly throttled connections, or if an API (plain rest, web socket, ..) is throttled, and if it's time to reactivate the connection.
	 *
	 * @param proxyObjIdentifier
	 * @throws SLAValidationException
	 */
	public void validateEntityForApiSla(ProxyObjIdentifier proxyObjIdentifier) throws SLAValidationException;
}
