/*
 * Extends Jackson's JAX-RS JSON provider for application/json and text/json. readFrom and writeTo
 * first check for IProxyJSONSerializable and handle those types themselves as UTF-8 text; every
 * other type goes to the superclass. The frame parser given to the constructor is the only state
 * added, and every read that needs it receives the same parser.
 */
package com.sap.iotservices.ws.common.swagger.provider;

import com.sap.iotservices.ws.common.converters.GenericParamConverter;
import com.sap.iotservices.ws.common.handlers.utils.StreamUtils;
import com.sap.iotservices.ws.proxy.IProxyJMSFactorySettable;
import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.Consumes;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON body provider of the REST servers and clients. Objects that serialize themselves
 * (IProxyJSONSerializable) are read and written through their own JSON form, and get the frame
 * parser before reading when they hold one (IProxyJMSFactorySettable), as GenericParamConverter
 * does for parameters; every other type goes through Jackson.
 */
@Provider
@Consumes({MediaType.APPLICATION_JSON, "text/json"})
@Produces({MediaType.APPLICATION_JSON, "text/json"})
public class JacksonJsonProvider extends com.fasterxml.jackson.jaxrs.json.JacksonJsonProvider {

	private static final Logger LOGGER = LoggerFactory.getLogger(JacksonJsonProvider.class);

	private final IJMSFrameParser frameParser;

	public JacksonJsonProvider(IJMSFrameParser frameParser) {
		super();
		this.frameParser = frameParser;
	}

	@Override
	public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, String> httpHeaders, InputStream entityStream) throws IOException {
		if (IProxyJSONSerializable.class.isAssignableFrom(type)) {
			// The media type's charset is not consulted here; these bodies are always decoded as
			// UTF-8.
			String json = StreamUtils.streamToString(entityStream, StandardCharsets.UTF_8.name());
			// Only the frame parser and the target type go to the converter; its other arguments
			// are null.
			return new GenericParamConverter<>(frameParser, null, type, null, null).fromString(json);
		}
		Object read = super.readFrom(type, genericType, annotations, mediaType, httpHeaders, entityStream);
		// Jackson builds the object without the frame parser, so the parser is set after reading.
		// A null result fails instanceof and is returned unchanged.
		if (read instanceof IProxyJMSFactorySettable) {
			((IProxyJMSFactorySettable) read).setFrameFactory(frameParser);
		}
		return read;
	}

	@Override
	public void writeTo(Object value, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
		if (value instanceof IProxyJSONSerializable) {
			LOGGER.debug("Writing {} through its own JSON form", type);
			// The value's own JSON text is written as UTF-8 without Jackson, so the mapper's
			// settings and the media type's charset do not apply.
			entityStream.write(((IProxyJSONSerializable) value).toJSONString().getBytes(StandardCharsets.UTF_8));
			// Returning here keeps the superclass from writing the value a second time.
			return;
		}
		super.writeTo(value, type, genericType, annotations, mediaType, httpHeaders, entityStream);
	}
}
