/*
 * Advertises the coordinator capabilities for CoAP, the schema-upload and add-resource codes, in a
 * new list built on each call.
 */
package com.sap.iotservices.gateway.protocol.coap;

import com.sap.iotservices.gateway.core.interfaces.WSNAspects;

import java.util.ArrayList;
import java.util.List;

public class CoapWSNAspects extends WSNAspects {

	public final static String UPLOAD_SCHEMA = "25";
	
	public final static String ADD_RESOURCE = "26";


	@Override
	public List<String> getCoordinatorCapabilities() {
		final List<String> capabilities = new ArrayList<>();
		capabilities.add(UPLOAD_SCHEMA);
		capabilities.add(ADD_RESOURCE);
		return capabilities;
	}

}
