/*
 * Supplies JAX-RS parameter converters that turn request parameter strings into the platform's
 * address and value types. Each call to getConverter fetches the byte converter and the JMS frame
 * parser and wraps them in a GenericParamConverter. MacAddress, Tsap and NwkAddress get a parser
 * method and a fixed name ("mac", "tsap", "nsap"). NodeIdentifier and every type outside
 * GenericAddress get neither. The subtype checks run in a fixed order, so a class that matched two
 * of them would get the first.
 */
package com.sap.iotservices.ws.converters;

import com.sap.iotservices.network.addressing.GenericAddress;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.ws.common.converters.GenericParamConverter;
import com.sap.iotservices.wsutils.impl.WSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.ext.ParamConverter;
import javax.ws.rs.ext.ParamConverterProvider;

/**
 * Generic param converter class for all supported params of the all WSs
 */
public class RestParamConverter implements ParamConverterProvider {

    @SuppressWarnings("unchecked")
    @Override
    public <T> ParamConverter<T> getConverter(Class<T> aClass, Type type, Annotation[] annotations) {
        // Fetched again on every call; the lambdas below capture jmsFrameParser, so each converter
        // uses the parser that was current when it was created.
        IByteConverter byteConverter = WSUtils.getByteConverter();
        IJMSFrameParser jmsFrameParser = WSUtils.getFrameParser();
        if(GenericAddress.class.isAssignableFrom(aClass)){
            if(MacAddress.class.isAssignableFrom(aClass)){
                return (ParamConverter<T>) new GenericParamConverter<MacAddress>(
                        jmsFrameParser,
                        byteConverter,
                        MacAddress.class,
                        (p) -> jmsFrameParser.getMac(p),
                        "mac");
            }
            else if(Tsap.class.isAssignableFrom(aClass)){
                return (ParamConverter<T>) new GenericParamConverter<Tsap>(
                        jmsFrameParser,
                        byteConverter,
                        Tsap.class,
                        (p) -> jmsFrameParser.getTsap(p),
                        "tsap");
            }
            else if(NwkAddress.class.isAssignableFrom(aClass)){
                return (ParamConverter<T>) new GenericParamConverter<NwkAddress>(
                        jmsFrameParser,
                        byteConverter,
                        NwkAddress.class,
                        (p) -> jmsFrameParser.getNsap(p),
                        "nsap");
            }
            else if (NodeIdentifier.class.isAssignableFrom(aClass)) {
                return (ParamConverter<T>) new GenericParamConverter<NodeIdentifier>(
                        jmsFrameParser,
                        byteConverter,
                        NodeIdentifier.class,
                        null,
                        null);
            }
        }
        else{
            // Any class that is not a GenericAddress gets a converter with no parse function and
            // no name, so GenericParamConverter is left to handle it with just the parser, byte
            // converter and class.
            return (ParamConverter<T>) new GenericParamConverter<T>(
                    jmsFrameParser,
                    byteConverter,
                    aClass,
                    null,
                    null);
        }

        // Reached only for a GenericAddress subtype that is none of the four checked above; under
        // JAX-RS, null means this provider offers no converter for that type.
        return null;
    }
}
