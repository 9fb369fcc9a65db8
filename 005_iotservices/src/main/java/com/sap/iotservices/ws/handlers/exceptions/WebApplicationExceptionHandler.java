/*
 * Maps WebApplicationException to a response. When its cause is CXF's cache size limit exception,
 * the client gets a 413 with a fixed JSON message. Every other case goes to
 * UncaughtExceptionHandler and becomes a 500.
 */
package com.sap.iotservices.ws.handlers.exceptions;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;

import org.apache.cxf.io.CacheSizeExceededException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebApplicationExceptionHandler implements ExceptionMapper<WebApplicationException> {

	private static final Logger LOGGER = LoggerFactory.getLogger(ClientErrorExceptionHandler.class);
	public static final String REQUEST_TO_LARGE_ERROR = "Refused to process request. Request payload to large.";

	@Override
	public Response toResponse(WebApplicationException exception) {

		if (exception.getCause() != null && exception.getCause() instanceof CacheSizeExceededException) {

			LOGGER.error(REQUEST_TO_LARGE_ERROR, exception);
			return javax.ws.rs.core.Response.status(Response.Status.REQUEST_ENTITY_TOO_LARGE)
					.header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON)
					.entity(HandlerUtils.toResponse(REQUEST_TO_LARGE_ERROR)).build();

		} else {

			// Whatever status the exception carries, such as 404 or 401, is replaced here by 500.
			return new UncaughtExceptionHandler().toResponse(exception);
		}
	}
}
