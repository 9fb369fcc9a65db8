package com.sap.iotservices.gateway.core.interfaces;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;

/**
 * Maps each request type to the protocol's own request and response classes. Each protocol has
 * one, named ...protocol.&lt;tech&gt;.acsiimpl.ImplAcsiFactory, built by reflection with its no-arg
 * constructor. Unsupported types give null.
 */
public interface IAcsiRequestFactory {

	/**
	 * Null when the protocol has no request for the type, so callers must check before queuing it.
	 */
	WSNRequest getWSNRequest(WSNRequestType type, Device device);

	/**
	 * Null for unsupported types, as for requests.
	 */
	WSNResponse getWSNResponse(WSNRequestType type);
}
