/*
 * Wraps message text in the API Response model that this package's exception mappers send as the
 * JSON error body.
 */
package com.sap.iotservices.ws.handlers.exceptions;

import com.sap.iotservices.api.models.Response;

public final class HandlerUtils {

	public static final String DEFAULT_CONTENT_TYPE_VALUE = "application/json";

	private HandlerUtils() {

	}

	public static Response toResponse(String messageText) {
		Response response = new Response();
		response.setMessage(messageText);
		return response;
	}

}
