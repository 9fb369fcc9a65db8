/*
 * Turns Jackson parse and mapping failures into a 400 Bad Request whose JSON body holds only a
 * fixed message, while the full exception and stack trace go to the error log.
 */
package com.sap.iotservices.ws.handlers.exceptions;

import com.fasterxml.jackson.core.JsonProcessingException;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonProcessingExceptionHandler implements ExceptionMapper<JsonProcessingException> {

	/**
	 * This one text is both logged and returned, so parser details never reach the client.
	 */
	private static final String GENERIC_ERROR_RESPONSE = "Malformed request body";

	private static final Logger LOGGER = LoggerFactory.getLogger(JsonProcessingExceptionHandler.class);

	@Override
	public javax.ws.rs.core.Response toResponse(JsonProcessingException e) {

		LOGGER.error(GENERIC_ERROR_RESPONSE, e);
		return javax.ws.rs.core.Response.status(javax.ws.rs.core.Response.Status.BAD_REQUEST)
				.header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.entity(HandlerUtils.toResponse(GENERIC_ERROR_RESPONSE)).build();
	}

}
