/*
 * Reads a request body that is a JSON array into a List for resource parameters declared as List
 * of Integer. isReadable accepts only that exact generic type, and readFrom hands the stream
 * straight to a shared Jackson mapper. A null stream is logged and yields an empty list instead of
 * null.
 */
package com.sap.iotservices.ws.common.handlers;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Provider
public class ListIntegerBodyReader implements MessageBodyReader<Object> {

	private static final Logger LOGGER = LoggerFactory.getLogger(ListIntegerBodyReader.class);
	private static ObjectMapper jsonMapper = new ObjectMapper();

	@Override
	public boolean isReadable(final Class<?> type, final                                                            Type genericType,
			                  final Annotation[] annotations, final MediaType mediaType) {
		// Matches the generic type by its exact string form, so an ArrayList of Integer or a List
		// of a wildcard type fails this test.
		return (List.class.isAssignableFrom(type) && genericType != null
				&& genericType.toString().equals("java.util.List<java.lang.Integer>"));


	}

	@Override
	public List<Integer> readFrom(final Class<Object> type, final Type genericType, final Annotation[] annotations,
	                              final MediaType mediaType, final MultivaluedMap<String, String> httpHeaders,
	                              final InputStream entityStream)
			throws IOException, WebApplicationException {
		// Starts as an empty list so that a null stream still returns a non-null result.
		List<Integer> splittedList = new ArrayList<Integer>();
		if (entityStream != null) {
			// The target is the raw ArrayList class, so Jackson picks each element's type from the
			// JSON value itself; for [1,2] the elements are read from JSON numbers.
			splittedList = jsonMapper.readValue(entityStream, splittedList.getClass());
		} else {
			LOGGER.error("Failure splitting the content into a List<Integer>");
		}
		return splittedList;

	}
}
