package com.sap.iotservices.ws.common.converters;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.json.JsonSanitizer;
import com.sap.iotservices.security.XmlDeserializationUtils;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ParamConverterUtils {
	private static final Logger LOGGER = LoggerFactory.getLogger(ParamConverterUtils.class);
	private ObjectMapper jsonMapper;
    private IJMSFrameParser frameParser;
    private IByteConverter byteConverter;
	
	public ParamConverterUtils(IJMSFrameParser frameParser, IByteConverter byteConverter) {
		jsonMapper = new ObjectMapper();
        this.frameParser = frameParser;
        this.byteConverter = byteConverter;
	}
	
	/**
	 * Constructor with injectable jsonMapper
	 * @param jsonMapper injectable jsonMapper
	 */
	public ParamConverterUtils(final ObjectMapper jsonMapper, final  IJMSFrameParser frameParser) {
		this(jsonMapper, frameParser, new ByteConverter());
	}
	
	/**
	 * Constructor with injectabale jsonMapper and byte converter
	 * @param jsonMapper injectabale jsonMapper 
	 * @param byteConverter injectable byte converter
	 */
	public ParamConverterUtils(final ObjectMapper jsonMapper, final IJMSFrameParser frameParser, final IByteConverter byteConverter) {
        this.jsonMapper = jsonMapper;
        this.frameParser = frameParser;
        this.byteConverter = byteConverter;
	}
	
    /**
     * This method wraps a native node list
     * and enables using enhanced for-loops
     * @param n the native XML node list 
     * @return a {@code List} view of the XML node list for easy iteration.
     */
    public List<Node> asList(NodeList n) {
        // An empty NodeList maps to the shared immutable empty list; otherwise the wrapper is a
        // live view, not a copy.
        return n.getLength()==0? Collections.emptyList(): new NodeListWrapper(n);
    }
    /**
     * RandomAccess is declared because get delegates to NodeList.item by index.
     */
    private final class NodeListWrapper extends AbstractList<Node> implements RandomAccess {
        private final NodeList list;
        NodeListWrapper(NodeList l) {
            list=l;
        }
        public Node get(int index) {
            return list.item(index);
        }
        public int size() {
            return list.getLength();
        }
    }
    
    /**
     * cleans the XML string from surrounding quotes, escaped quotes and escaped tabs
     * @param fromString input string
     * @return cleaned XML
     */
    public String cleanXMLString(String fromString) {
        String toString = fromString; 
        
        // Only one pair of surrounding quotes is removed, and only when both ends have one.
        if (toString.startsWith("\"") && toString.endsWith("\"")) {
            toString = toString.substring(1, toString.length()-1);
        }
        // The regex matches a backslash followed by a quote; it becomes a bare quote.
        toString = toString.replaceAll("\\\\\"", "\"");
        // Escaped tabs (backslash, t) are removed, not replaced with a tab.
        toString = toString.replaceAll("\\\\t", "");
        return toString;
    }
    
	/**
     * This method extract  xml string by specifying  xs element
     * @param xml xml string
     * @param xsElemName the xs element name
     * @return extracted xml string
     */
    public String extractXmlString(final String xml, final String xsElemName) {
    	// Null or empty input returns null, not the empty string.
    	if (Plat1CommonUtils.isNullOrEmpty(xml)) {
    		return null;
    	}
        String cleaned = xml;        
        String nodeName = "";
        try {
        Document d = XmlDeserializationUtils.xeeSecureDocumentBuilder(true).parse(
                new InputSource(new StringReader(xml)));           
        XPath xp = XmlDeserializationUtils.xeeSecureXpath();
        // local-name() matches the element whatever its namespace prefix; the first match in
        // document order is used.
        XPathExpression expression = xp.compile("//*[local-name()='"+xsElemName+"']");
        Node node = (Node)expression.evaluate(d.getDocumentElement(), XPathConstants.NODE);
        // nodeName keeps the prefix, so the start and end tags below match the text as written.
        nodeName = node != null ? node.getNodeName() : "" ;
        } catch (Exception e) {
            LOGGER.warn("Exception parsing xml string", e);    
        }
        // If parsing failed or no element matched, the input is returned unchanged.
        if(Plat1CommonUtils.isNullOrEmpty(nodeName)) {
        	return cleaned;
        }
        final String startString = "<"+nodeName;
        final String endString = "</"+nodeName+">";  
        final int sizeOfEndString = endString.length();       
        // The substring cut and unescaping only happen when the raw text contains "xmlStr";
        // otherwise the whole input is returned.
        if(xml.contains("xmlStr")) {
            cleaned = xml.substring(xml.indexOf(startString),xml.indexOf(endString)+sizeOfEndString);
            cleaned = cleaned.replaceAll("\\\\\"", "\""); 
        }        
        return cleaned;
    }
    /**
     * @param input  the serialized string (JSON format) 
     * @param alternativeNames element json field name -
     * @return perhaps a value associated with an alternative attribute name
     */
    public String findAlternativeJsonField(String input, String[] alternativeNames) {
    	//important - a null string may break the parsing
        JSONObject  objFrom = null;
        try {
        	// Input that is not a JSON object, including null, leaves objFrom null and the input
        	// is returned unchanged.
        	objFrom = new JSONObject(input);
        } catch (Exception e) {
        	LOGGER.debug("Cannot deserialize input " + input, e);
        }
        if (objFrom != null && objFrom.length() > 0) {
            Iterator<String> iter = objFrom.keys();
            // Key order follows the JSONObject iterator, so with several matching keys the first
            // one it yields wins.
            while (iter.hasNext()) {
                String key = iter.next();               
                for (String name : alternativeNames) {
                    //if we find a json element matching an alternative name, just return its value immediately
                    if (key.toLowerCase().contains(name.toLowerCase())) {
                        return parseKey(objFrom, key);
                    }
                }                
            }
            //if no alternative param is matched we just return the original parameter
            return input;
        }
        return input;
    }
    
	public IByteConverter getByteConverter() {
		return byteConverter;
	}

	public IJMSFrameParser getFrameParser() {
		return frameParser;
	}
	
	/**
	 * simple validator method for the input  json
	 * @param input - string containing the json document to be tested
	 * @return <code>true</code> if json is valid, <code>false</code> otherwise
	 */
	public boolean isJsonValid(final String input) {
		if(input == null){
			return false;
		}
		try{
			// Only syntax is checked; any well-formed JSON value counts as valid.
			jsonMapper.readTree(input);
		} catch(IOException e){
			return false;
		}
		return true;		
	}
    
	/**
	 * Generic JSON parsing function
	 * 
	 * @param s string that should represent some localized JSON formatted string
	 * @param clazz type to convert to 
	 * @return sanitized and parsed object or null 
	 */
	public <T> T parseJson(final String s, final Class<T> clazz)
	{
		if (!isJsonValid(s)){
			return null;
		}
		
		try{
			// Sanitizing happens after validation, so only input Jackson already accepts is
			// rewritten before binding.
			String  sanitized = JsonSanitizer.sanitize(s);
			return jsonMapper.readValue(sanitized, clazz);
		}catch(Exception e){
			LOGGER.debug("Exception building the json string at REST ws invocation." , e );
		}
		return null;
	}
	
	public <T> String toJson(T obj) {
		try{
			return jsonMapper.writeValueAsString(obj);
		} catch(Exception e){
			LOGGER.debug("Exception building the json string for REST ws invocation." , e );
		}
		// Serialization failures are logged at debug level and give the empty string, the same as
		// for a null object.
		return "";
	}
	
	private String parseKey(final JSONObject objFrom,final String key) {
		String value = "";
		try {
			//we try to get a sring associated to the root level json key element
		    value = objFrom.getString(key);
			return value;
		} catch (JSONException e) {
			LOGGER.debug("Not a string for key " + key, e);
			//maybe it is an array of string(s)
            try {
                final JSONArray array = objFrom.getJSONArray(key);
                if (array != null && array.length() > 0) {
                    // Only the first array element is used; an empty array falls through to the
                    // raw value.
                    final Object obj = array.get(0);
                    value = obj == null ? "" : obj.toString();
                    return value;
                }
            } catch (JSONException e1) {
            	LOGGER.debug("Not an array for key " + key, e1);
            }
		}
		//fall back to the raw value
		final Object o = objFrom.get(key);
		return o != null ? o.toString() : "";
	}
}
