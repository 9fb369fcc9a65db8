/*
 * JAX-RS mapper that turns any ClientErrorException into a JSON response with the exception's own
 * HTTP status, and logs the message at warn level.
 */
package com.sap.iotservices.ws.handlers.exceptions;

import javax.ws.rs.ClientErrorException;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientErrorExceptionHandler implements ExceptionMapper<ClientErrorException> {

	private static final Logger LOGGER = LoggerFactory.getLogger(ClientErrorExceptionHandler.class);

	@Override
	public Response toResponse(ClientErrorException exception) {

		LOGGER.warn("Client error: {}", exception.getMessage());
		// The status is copied from the exception's response, so a 404 stays 404; HandlerUtils
		// builds the body from the message.
		return javax.ws.rs.core.Response.status(exception.getResponse().getStatus())
				.header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON)
				.entity(HandlerUtils.toResponse(exception.getMessage())).build();
	}

}
