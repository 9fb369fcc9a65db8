/*
 * Converts JAX-RS request parameters between strings and objects of type T. fromString first tries
 * JSON. A T that implements IProxyJSONSerializable, directly or through a superinterface, builds a
 * fresh instance and lets it read the string itself. Any other T goes through Jackson in
 * ParamConverterUtils. Only when that gives nothing does it fall back to the optional parseMethod.
 * toString follows the same split, and the interface flags it relies on are fixed once in the
 * constructor.
 */
package com.sap.iotservices.ws.common.converters;

import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.ws.proxy.IProxyJMSFactorySettable;
import com.sap.iotservices.ws.proxy.IProxyJSONSerializable;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.Optional;

import javax.ws.rs.ext.ParamConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GenericParamConverter<T> implements ParamConverter<T> {
	protected static final Logger LOGGER = LoggerFactory.getLogger(GenericParamConverter.class);
    
	/**
	 * The class type to deserialize 
	 */
	private final Class<T> type;
	
	protected ParamConverterUtils paramConverterUtils;
	
	/**
	 * Both flags are derived from type in the constructor, so reflection runs once per converter
	 * rather than on every parameter conversion.
	 */
	private boolean isProxyJSONSerializable     = false;
	private boolean isProxyJMSFactorySettable   = false;
	
	/**
	 * May be null, in which case parseString always returns empty and fromString yields null
	 * whenever JSON parsing fails.
	 */
	private StringParsable<T> parseMethod;
	private String parseStringField;
    /**
     * Constructor
     * @param frameParser A frame parser to give to the created objects
     * @param byteConverter A byte converter 
     * @param type The class for the deserialization target object
     * @param parseMethod Fallback parser for plain string input, may be null
     * @param parseStringField JSON field name holding the string to parse
     */
    public GenericParamConverter(IJMSFrameParser frameParser, IByteConverter byteConverter, Class<T> type, StringParsable<T> parseMethod, String parseStringField) {
    	this(new ParamConverterUtils(frameParser, byteConverter), type, parseMethod, parseStringField);
    }
    
    public GenericParamConverter(ParamConverterUtils paramConverterUtils, Class<T> type, StringParsable<T> parseMethod, String parseStringField) {
    	this.paramConverterUtils = paramConverterUtils;
        this.type = type;
        this.isProxyJSONSerializable    = isImplementingInterface(type, IProxyJSONSerializable.class);
        this.isProxyJMSFactorySettable  = isImplementingInterface(type, IProxyJMSFactorySettable.class);
        this.parseMethod = parseMethod;
        this.parseStringField = parseStringField;
    }
    
	//Check whether a class implements a given interface
	private static boolean isImplementingInterface(Class<?> clazz, Class<?> interfaceToImplement){
	    for(Class<?> superInterface: clazz.getInterfaces()){
	        if(interfaceToImplement.equals(superInterface) || isImplementingInterface(superInterface, interfaceToImplement)){
	            return true;
	        }
	    }
	    return false;
	}
	
    @Override
    public T fromString(final String s) {
        // orElseGet delays parseString until the JSON attempt came back empty; if both are empty
        // the parameter becomes null.
        return parseJson(s).orElseGet(() -> parseString(s).orElse(null));
    }

    @Override
    public String toString(final T obj) {
        // A null object maps to an empty string rather than to a literal null.
        if (obj == null) {
            return "";
        }
        if (isProxyJSONSerializable) {
        	return ((IProxyJSONSerializable)obj).toJSONString();
        }
        
        return paramConverterUtils.toJson(obj);
    }
    
    protected Optional<T> parseString(final String s) {
    	if (parseMethod == null) 
    		return Optional.empty();
    	// Looks for the first top-level key that contains parseStringField or "addrBytes",
    	// ignoring case, and returns its value. For an array value it takes the first element, so
    	// {"myAddrBytes":["0A"]} gives "0A". Non-JSON input or no matching key hands the whole
    	// input to parseMethod.
    	String parsed = paramConverterUtils.findAlternativeJsonField(s, new String[]{parseStringField, "addrBytes"});
    	try {
    		return Optional.of(parseMethod.parse(parsed));
    	} catch (Exception e) {
    		LOGGER.error("Exception building the {} from corresponding string at REST ws invocation. We return a NULL object. ", type.getSimpleName(), e);
    	}

    	return Optional.empty();
    }
    
    protected Optional<T> parseJson(final String s) {
    	T obj = null;
    	if (isProxyJSONSerializable) {
    		try {
				// Requires an accessible no-argument constructor; if creation fails the result is
				// empty, so fromString moves on to the string fallback.
				obj = type.newInstance();
			} catch (InstantiationException | IllegalAccessException e) {
				LOGGER.debug("Cannot create type {} due to {}", type, e.getMessage(), e);
				return Optional.empty();
			}
    		// The frame parser is set before fromJSONString so the instance already has it while
    		// it reads the JSON.
    		if (isProxyJMSFactorySettable) {
    			((IProxyJMSFactorySettable)obj).setFrameFactory(paramConverterUtils.getFrameParser());
    		}
    		// Only runtime exceptions from the object's own JSON reader are caught; they turn into
    		// an empty result instead of failing the request.
    		try {
    			((IProxyJSONSerializable)obj).fromJSONString(s);
    		} catch (RuntimeException e) {
    			LOGGER.debug("Cannot read type {} from JSON due to {}", type, e.getMessage(), e);
    			return Optional.empty();
    		}
    	} else {
    		// Returns null when the text is not valid JSON or cannot be mapped onto type, and the
    		// null check below turns that into empty.
    		obj = paramConverterUtils.parseJson(s, type);
    	}
    	if (obj != null) {
    		return Optional.of(obj);
    	}
    	return Optional.empty();
    }
    
    /**
     * Any method that takes a String and returns T, such as a static factory reference, can serve
     * as the fallback parser.
     */
    @FunctionalInterface
    public interface StringParsable<T> {
    	T parse(String s);
    }

}
