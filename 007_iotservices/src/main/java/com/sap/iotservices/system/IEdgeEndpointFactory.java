package com.sap.iotservices.system;

import com.sap.iotservices.ws.endpoints.ISUAcsi;

/**
 * The endpoint factory offers methods to create WS endpoints to communicate with GW
 */
public interface IEdgeEndpointFactory {
	
	/**
	 * 
	 * Get a ws endpoint to GW
	 * 
	 * @param endPointType The type of the endpoint
	 * @param isSecure the conn is secured or not (SSL)
	 * @param timeout maximum time to wait for answer from GW
	 * 
	 */
	public ISUAcsi getEdgeEndpoint(int endPointType, boolean isSecure, long timeout);
}
