/*
 * Turns a body into an int[] for JAX-RS. The text is decoded in the charset named by the media
 * type, made well-formed by JsonSanitizer, and then parsed by Jackson; for example, [1,2,3] gives
 * {1, 2, 3}.
 */
package com.sap.iotservices.ws.common.handlers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.json.JsonSanitizer;
import com.sap.iotservices.ws.common.handlers.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles request and response bodies whose target type is int[]: the body is a JSON array of
 * numbers, as StringArrayBodyReader reads a JSON array of strings.
 */
@Provider
public class IntArrayBodyReader implements MessageBodyReader<Object> {

	private static final Logger LOGGER = LoggerFactory.getLogger(IntArrayBodyReader.class);
	/**
	 * One shared mapper serves every instance and every call.
	 */
	private static ObjectMapper jsonMapper = new ObjectMapper();

	@Override
	public boolean isReadable(final Class<?> type, final Type genericType,
			                  final Annotation[] annotations, final MediaType mediaType) {
		// Only int[] itself passes; the media type and annotations play no part.
		return int[].class.isAssignableFrom(type);
	}

	@Override
	public int[] readFrom(final Class<Object> type, final Type genericType, final Annotation[] annotations,
	                      final MediaType mediaType, final MultivaluedMap<String, String> httpHeaders,
	                      final InputStream entityStream)
			throws IOException, WebApplicationException {
		String charset = null;
		// Without a charset parameter the charset stays null and is passed to StreamUtils as null.
		if (mediaType != null && mediaType.getParameters() != null && mediaType.getParameters().get("charset") != null) {
			charset = mediaType.getParameters().get("charset");
		}
		String toSplit = StreamUtils.streamToString(entityStream, charset);
		int[] splitted = null;
		if (toSplit != null) {
			// Jackson's parse errors are IOException subclasses, so they leave readFrom as
			// declared.
			splitted = jsonMapper.readValue(JsonSanitizer.sanitize(toSplit), int[].class);
		} else {
			// A null text only logs; the caller then gets null instead of an exception.
			LOGGER.error("Failure splitting the content into a int[]");
		}
		return splitted;
	}
}
