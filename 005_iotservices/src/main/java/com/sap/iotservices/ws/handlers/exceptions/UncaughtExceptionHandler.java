/*
 * Acts as the catch-all JAX-RS mapper: any exception without a more specific mapper is logged with
 * its stack trace and answered with a 500 and a fixed JSON message.
 */
package com.sap.iotservices.ws.handlers.exceptions;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UncaughtExceptionHandler implements ExceptionMapper<Exception> {

	private static final Logger LOGGER = LoggerFactory.getLogger(UncaughtExceptionHandler.class);

	/**
	 * The same text is logged and returned, so the exception's own message is never sent to the
	 * client.
	 */
	public static final String GENERIC_ERROR = "Internal server error.";

	@Override
	public javax.ws.rs.core.Response toResponse(Exception exception) {

		LOGGER.error(GENERIC_ERROR, exception);
		return javax.ws.rs.core.Response.status(javax.ws.rs.core.Response.Status.INTERNAL_SERVER_ERROR)
				.header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.entity(HandlerUtils.toResponse(GENERIC_ERROR)).build();
	}

}
