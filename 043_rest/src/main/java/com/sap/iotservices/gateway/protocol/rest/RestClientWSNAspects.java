/*
 * Extends the core WSN aspects with an accessor for the REST client service interface.
 */
package com.sap.iotservices.gateway.protocol.rest;

import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.protocol.rest.interfaces.RestClientService;

public class RestClientWSNAspects extends WSNAspects {

	public RestClientService getServiceInterface() {
		return null;
	}

}
