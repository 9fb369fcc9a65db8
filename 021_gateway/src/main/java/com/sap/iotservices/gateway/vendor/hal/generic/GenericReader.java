/*
 * Jackson JSON reader for REST responses that declines raw String and byte[] bodies so other
 * readers handle them, and delegates everything else to Jackson unchanged.
 */
package com.sap.iotservices.gateway.vendor.hal.generic;

import com.fasterxml.jackson.jaxrs.json.JacksonJaxbJsonProvider;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericReader extends JacksonJaxbJsonProvider {
    private static final Logger LOGGER = LoggerFactory.getLogger(GenericReader.class);

    /** String and byte[] bodies are not read by this provider **/
    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        boolean isReadable = false;

        // The check uses genericType, so a request for String or byte[] returns false here even
        // when Jackson could read it; a null genericType would throw NullPointerException.
        if (genericType.equals(String.class) || genericType.equals(byte[].class)) {
            isReadable = false;
        } else {
            isReadable = super.isReadable(type, genericType, annotations, mediaType);
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("isReadable: " + isReadable);
        }

        return isReadable;
    }

    @Override
    public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations, MediaType mediaType, MultivaluedMap<String, String> httpHeaders,
            InputStream entityStream) throws IOException {
        // Reading is unchanged from the parent; only the readability check differs.
        return super.readFrom(type, genericType, annotations, mediaType, httpHeaders, entityStream);
    }
}
