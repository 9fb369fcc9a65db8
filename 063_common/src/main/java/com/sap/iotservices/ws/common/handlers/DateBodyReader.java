/*
 * Reads a request body into a Date by trying three formats in turn and returning the first that
 * succeeds. The body is first read as a string, using the charset parameter of the media type when
 * one is given. It is then tried as sanitized JSON through the shared Jackson mapper, then as a
 * plain number of epoch milliseconds, and finally in the format Date.toString produces, read with
 * a US locale. If all three fail, the error is logged and null is returned.
 */
package com.sap.iotservices.ws.common.handlers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.json.JsonSanitizer;
import com.sap.iotservices.ws.common.handlers.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Provider
public class DateBodyReader implements MessageBodyReader<Object> {
	private static final Logger LOGGER = LoggerFactory.getLogger(DateBodyReader.class);
	private static ObjectMapper jsonMapper = new ObjectMapper();
	@Override
	public boolean isReadable(final Class<?> type, final                                                            Type genericType,
							  final Annotation[] annotations, final MediaType mediaType) {
		// Claims Date and its subclasses, whatever the media type.
		return Date.class.isAssignableFrom(type);
	}

	@Override
	public Date readFrom(final Class<Object> type, final Type genericType, final Annotation[] annotations,
	                     final MediaType mediaType, final MultivaluedMap<String, String> httpHeaders,
	                     final InputStream entityStream)
			throws IOException, WebApplicationException {
		String charset = null;
		if (mediaType != null && mediaType.getParameters() != null && mediaType.getParameters().get("charset") != null) {
			charset = mediaType.getParameters().get("charset");
		}
		String dateStr = StreamUtils.streamToString(entityStream, charset);
		try{
			return jsonMapper.readValue(JsonSanitizer.sanitize(dateStr), Date.class);
		}catch(Exception e1) {
			try{
				// Reached when Jackson rejects the text; a body such as 1500 becomes the instant
				// 1500 ms after the epoch.
				long timeStamp = Long.parseLong(dateStr);
				return new Date(timeStamp);
			} catch(Exception e2){
				// A new formatter is made on each call, so no formatter state is shared between
				// concurrent requests.
				SimpleDateFormat dateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US);
				try {
					return new Date(dateFormat.parse(dateStr).getTime());
				} catch (ParseException e) {
					LOGGER.error("Exception building the Date from corresponding string at REST ws invocation. We return a NULL object. ", e);
				}
			}
		}

		return null;
	}
}
