/*
 * Builds the two refusal responses, 401 and 403, through one shared helper. That helper sets the
 * status, declares a JSON content type and uses as entity whatever HandlerUtils.toResponse makes
 * of the status's reason phrase, such as "Unauthorized" or "Forbidden".
 */
package com.sap.iotservices.wsutils;

import com.sap.iotservices.ws.handlers.exceptions.HandlerUtils;

import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Responses the REST request handlers answer with when they refuse a request.
 */
public final class ResponseUtils {

    private ResponseUtils() {

    }

    public static Response buildUnauthorizedResponse() {
        return build(Response.Status.UNAUTHORIZED);
    }

    public static Response buildForbiddenResponse() {
        return build(Response.Status.FORBIDDEN);
    }

    private static Response build(Response.Status status) {
        return Response.status(status).header(HttpHeaders.CONTENT_TYPE, MediaType.APPLICATION_JSON)
                .entity(HandlerUtils.toResponse(status.getReasonPhrase())).build();
    }
}
