/*
 * Reads a request body holding a JSON array of strings into a String[]. The body is first read as
 * text, using the charset parameter of the media type when one is given. It is then passed through
 * JsonSanitizer, and the shared Jackson mapper maps the result to an array. If no text comes back
 * from the stream, the failure is logged and null is returned.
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

@Provider
public class StringArrayBodyReader implements MessageBodyReader<Object> {

	private static final Logger LOGGER = LoggerFactory.getLogger(StringArrayBodyReader.class);
	private static ObjectMapper jsonMapper = new ObjectMapper();

	@Override
	public boolean isReadable(final Class<?> type, final                                                            Type genericType,
			                  final Annotation[] annotations, final MediaType mediaType) {
		// Because String is final, only String[] itself passes this test.
		return String[].class.isAssignableFrom(type);

	}

	@Override
	public String[] readFrom(final Class<Object> type, final Type genericType, final Annotation[] annotations,
	                         final MediaType mediaType, final MultivaluedMap<String, String> httpHeaders,
	                         final InputStream entityStream)
			throws IOException, WebApplicationException {
		String charset = null;
		if (mediaType != null && mediaType.getParameters() != null && mediaType.getParameters().get("charset") != null) {
			charset = mediaType.getParameters().get("charset");
		}
		// The charset stays null when the media type has none, and StreamUtils then chooses the
		// decoding.
		String toSplit = StreamUtils.streamToString(entityStream, charset);
		String[] splitted = null;
		if (toSplit != null) {
			// The body is sanitized before mapping, so JSON-like input is normalised first. For
			// example, ["a","b"] gives a two-element array, and an unmappable body makes readValue
			// throw an IOException back to the caller.
			splitted = jsonMapper.readValue(JsonSanitizer.sanitize(toSplit), String[].class);
		} else {
			LOGGER.error("Failure splitting the content into a String[]");
		}
		return splitted;

	}
}
