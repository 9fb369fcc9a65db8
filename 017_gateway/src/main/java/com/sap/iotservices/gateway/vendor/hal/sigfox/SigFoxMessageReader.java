/*
 * Deserializes REST responses into the Sigfox proxy objects by letting each proxy parse its own
 * JSON, and hands every other type to the Jackson provider it extends. readFrom first decides
 * whether the target is a single proxy (a class directly implementing IProxyJSONSerializable) or a
 * List whose element class is a known proxy, using getEquivalentEmptyClientProxy to map canonical
 * class names to fresh empty instances. On a match it reads the whole body into a string and fills
 * that instance, or one new instance per JSON array element. Otherwise, or after a parse error, it
 * defers to the inherited Jackson reading. isReadable keeps String and byte[] bodies away from
 * this provider.
 */
package com.sap.iotservices.gateway.vendor.hal.sigfox;

import com.fasterxml.jackson.jaxrs.json.JacksonJaxbJsonProvider;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CallbackList;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CheckSigfoxDeviceRegistrationResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.CheckSigfoxDeviceRegistrationStatus;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.Contract;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.ContractData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.RegisterSigfoxDevicesResponse;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDevice;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceType;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeData;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.SigfoxDeviceTypeId;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;

import org.apache.cxf.helpers.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is for customized JSON processing of the proxy objects defined by
 * CXF.
 */
public class SigFoxMessageReader extends JacksonJaxbJsonProvider {

    private final static Logger LOGGER = LoggerFactory.getLogger(SigFoxMessageReader.class);

    /**
     * Declares String and byte[] targets unreadable so those bodies are left to other providers;
     * every other type is readable exactly when Jackson would accept it.
     */
    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        boolean isReadable = false;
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

    /**
     * Returns a filled proxy, a list of filled proxies, null for an empty single-object body, an
     * empty list for an empty or "[]" list body, or whatever the Jackson reading returns when no
     * proxy matches.
     */
    @Override
    public Object readFrom(Class<Object> type,
                           Type genericType,
                           Annotation[] annotations,
                           MediaType mediaType,
                           MultivaluedMap<String, String> httpHeaders,
                           InputStream entityStream) throws IOException {
        byte contentBytes[] = null;
        // Cleared only on the list path, where it selects array parsing.
        boolean singleJSONReturned = true;

        IProxyJSONSerializable proxyJsonToReturn = null;
        String contentProxyType = null;

        // now try to find out the proxy class type from the type info in
        // the proxy

        Class<?> interfacesImplemented[] = type.getInterfaces();
        if (interfacesImplemented != null && interfacesImplemented.length > 0) {
            // there are implemented interfaces..find out if one of them
            // is
            // IProxyJSONSerializable
            for (Class<?> interfaceImpl : interfacesImplemented) {
                // Only the interfaces declared directly on type are checked, so a proxy that gets
                // the interface through a superclass or a sub-interface does not match; a matching
                // class that is not one of the known proxies still yields null here.
                if (interfaceImpl.getName().equals(IProxyJSONSerializable.class.getCanonicalName())) {
                    contentProxyType = type.getCanonicalName();
                    proxyJsonToReturn = getEquivalentEmptyClientProxy(contentProxyType);
                    break;
                }
            }
        }

        // For lists, the element type of the generic type must be a known proxy's canonical name
        // for a match. Otherwise the Jackson fallback is used.
        if (proxyJsonToReturn == null && List.class.isAssignableFrom(type)) {
            // expected to provide the containing proxy class name
            String elementTypeName = genericType.toString();
            // With a raw List the type-argument check fails, the toString form matches no
            // canonical name, and the list goes to Jackson. Example: List<SigfoxDevice> yields
            // SigfoxDevice's canonical name, so a new SigfoxDevice is found and list mode is
            // chosen.
            if (genericType instanceof ParameterizedType) {
                Type[] typeArgs = ((ParameterizedType) genericType).getActualTypeArguments();
                if (typeArgs.length == 1 && typeArgs[0] instanceof Class
                        && ((Class<?>) typeArgs[0]).getCanonicalName() != null) {
                    elementTypeName = ((Class<?>) typeArgs[0]).getCanonicalName();
                }
            }
            proxyJsonToReturn = getEquivalentEmptyClientProxy(elementTypeName);
            if (proxyJsonToReturn != null) {
                // so, this is a list of proxy response objects not
                // just one
                singleJSONReturned = false;
                // Kept so that each array element below gets its own fresh proxy instead of
                // reusing the one found here.
                contentProxyType = elementTypeName;
            }
        }
         // TODO implement other collection from list

        if (proxyJsonToReturn != null) {
            // so, there is some mapping that happened here
            contentBytes = streamToByteArray(entityStream);
            // Decoded with the platform default charset.
            String contentString = new String(contentBytes);
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("JSON formatted response received: " + contentString);
            }
            try {
                if (singleJSONReturned) {
                    if (Plat1CommonUtils.isNullOrEmpty(contentString)) {
                        return null;
                    } else {
                        proxyJsonToReturn.fromJSONString(contentString);
                        return proxyJsonToReturn;
                    }
                } else {
                    // return a list of proxies
                    // see if the array is empty
                    if (Plat1CommonUtils.isNullOrEmpty(contentString) || "[]".equals(contentString)) {
                        return new ArrayList<>(); // return an empty list
                    } else {
                        List<IProxyJSONSerializable> returnedList = null;
                        // Example: a body of [{...},{...}] gives two elements, each turned back
                        // into a JSON string and parsed by its own new proxy, in array order.
                        JSONArray objList = new JSONArray(contentString);
                        if (objList.length() > 0) {
                            returnedList = new ArrayList<IProxyJSONSerializable>();
                            for (int i = 0; i < objList.length(); i++) {
                                // process each JSON object one by one
                                JSONObject element = objList.getJSONObject(i);
                                IProxyJSONSerializable tempCopy = getEquivalentEmptyClientProxy(contentProxyType);
                                tempCopy.fromJSONString(element.toString());
                                returnedList.add(tempCopy);
                            }
                            return returnedList;
                        }
                    }
                }
            } catch (Exception e) {
                // After a parse failure the error is logged and control drops to the Jackson
                // reading below.
                LOGGER.error("Unable to de-serialize the object due to: " + e.toString(), e);
            }
        }
        // Reached when no known proxy matched, after an exception, or when the parsed array has no
        // elements.
        return super.readFrom(type, genericType, annotations, mediaType, httpHeaders, entityStream);
    }

    /**
     * Maps a canonical class name to a new, empty instance of one of eleven proxy classes, or null
     * for any other name; a new object on each call lets list elements be filled independently.
     */
    private IProxyJSONSerializable getEquivalentEmptyClientProxy(String canonicalName) {
        if (canonicalName.equals(SigfoxDeviceType.class.getCanonicalName())) {
            return new SigfoxDeviceType();
        } else if (canonicalName.equals(SigfoxDeviceTypeData.class.getCanonicalName())) {
            return new SigfoxDeviceTypeData();
        } else if (canonicalName.equals(SigfoxDevice.class.getCanonicalName())) {
            return new SigfoxDevice();
        } else if (canonicalName.equals(SigfoxDeviceData.class.getCanonicalName())) {
            return new SigfoxDeviceData();
        } else if (canonicalName.equals(CallbackList.class.getCanonicalName())) {
            return new CallbackList();
        } else if (canonicalName.equals(SigfoxDeviceTypeId.class.getCanonicalName())) {
            return new SigfoxDeviceTypeId();
        } else if (canonicalName.equals(RegisterSigfoxDevicesResponse.class.getCanonicalName())) {
            return new RegisterSigfoxDevicesResponse();
        } else if (canonicalName.equals(CheckSigfoxDeviceRegistrationResponse.class.getCanonicalName())) {
            return new CheckSigfoxDeviceRegistrationResponse();
        } else if (canonicalName.equals(CheckSigfoxDeviceRegistrationStatus.class.getCanonicalName())) {
            return new CheckSigfoxDeviceRegistrationStatus();
        } else if (canonicalName.equals(Contract.class.getCanonicalName())) {
            return new Contract();
        } else if (canonicalName.equals(ContractData.class.getCanonicalName())) {
            return new ContractData();
        }

        return null;
    }

    /**
     * Reads the stream to its end and returns all of its bytes through the CXF helper.
     */
    private byte[] streamToByteArray(InputStream input) throws IOException {
        return IOUtils.readBytesFromStream(input);
    }
}
