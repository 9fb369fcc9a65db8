/*
 * Lets a JAX-RS runtime write IProxyJSONSerializable objects, and collections whose element type
 * is one of them, as UTF-8 JSON. isWriteable picks the types that qualify, and writeTo turns a
 * single object into its own JSON string and a collection into a JSON array of each element's
 * toJSONObj.
 */
package com.sap.iotservices.gateway.vendor.hal.sigfox;

import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;

import org.json.JSONArray;

/**
 * Writes the proxy objects, and collections of them, as JSON through their own toJSONObj, the
 * counterpart of SigFoxMessageReader.
 */
@Produces("application/json")
public class SigFoxMessageBodyWriter implements MessageBodyWriter<Object> {

    @Override
    public boolean isWriteable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        if (IProxyJSONSerializable.class.isAssignableFrom(type)) {
            return true;
        }
        if (Collection.class.isAssignableFrom(type) && genericType instanceof ParameterizedType) {
            // Only the first type argument is checked, and only when it is a plain class, so a raw
            // Collection or a wildcard or generic element type is not writeable.
            Type element = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            return element instanceof Class && IProxyJSONSerializable.class.isAssignableFrom((Class<?>) element);
        }
        return false;
    }

    @Override
    public long getSize(Object t, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // -1 tells the runtime that the length of the body is not known before writing.
        return -1;
    }

    @Override
    public void writeTo(Object t, Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream) throws IOException {
        String json;
        if (t instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object element : (Collection<?>) t) {
                // Each element is cast, so an element that is not IProxyJSONSerializable throws
                // ClassCastException.
                array.put(((IProxyJSONSerializable) element).toJSONObj());
            }
            json = array.toString();
        } else {
            json = ((IProxyJSONSerializable) t).toJSONString();
        }
        // A null JSON string writes nothing at all, which leaves the response body empty.
        if (json != null) {
            entityStream.write(json.getBytes(StandardCharsets.UTF_8));
        }
    }
}
