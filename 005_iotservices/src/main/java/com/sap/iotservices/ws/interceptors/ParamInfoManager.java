package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.exceptions.REPlatOneSecurityException;
import com.sap.iotservices.security.XmlDeserializationUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.GenericParamInfo;
import com.sap.iotservices.ws.proxy.DeviceStatus;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.cxf.interceptor.Fault;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ParamInfoManager {
	private static final Logger LOGGER = LoggerFactory.getLogger(ParamInfoManager.class);

	// used to avoid logging the password in the warn string
	private static final String PSW_PARAM_NAME = "password"; 
	
	/**
	 * Each raw value is first parsed as a plain integer; only values that fail are resolved by the
	 * authorization grain. Returns an empty list for null or empty content.
	 */
	public static List<Integer> getIDs(GenericParamInfo param, Pattern expr) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        
        List<String> rawContent = param.getRawContent();
        if (Plat1CommonUtils.isNullOrEmpty(rawContent)) {
        	return ids;
        }
        for (String xml : param.getRawContent()) {
        	try {
        		ids.add(Integer.parseInt(xml));
        	} catch (Exception e) {
        		LOGGER.warn("An error occured while parsing a string ('" 
        				+ sanitizePswFromString(xml) + "') to get an integer value");
        		switch(param.getAuthorizationGrain()) {
	    	    	case device: 
	    	    		// Device identifiers resolved to a non-positive value are dropped rather
	    	    		// than added.
	    	    		int id = DeviceStatus.parseDeviceUID(xml);
	    	    		if (id > 0)
	    	    			ids.add(id);
	    	    		break;
	    	    	default:
	    	    		Matcher matcher = expr.matcher(xml);
	    	    		// Every match is added, and the expression's group 1 must hold digits,
	    	    		// since a non-numeric group makes parseInt throw out of this catch block.
	    	    		while (matcher.find()) {
	    	    			ids.add(Integer.parseInt(matcher.group(1)));
	    	    		}
	    	    		break;
        		}
        	}
        }
        return ids;
	}
	
	/**
	 * The declared type wins; otherwise the string form is tried as Integer, then Long, then falls
	 * back to String. For example "5000000000" gives Long.
	 */
	public static Class<?> getTypeFromParamInfo(GenericParamInfo pinfo) {
		if (pinfo.getType() != null) return pinfo.getType();
		boolean ok = false;
		String content = pinfo.toString();
		try {
			Integer.parseInt(content);
			ok = true;
		} catch (NumberFormatException e) {
			LOGGER.warn("An error occured while parsing a string ('" 
					+ sanitizePswFromString(content) + "') to get an integer value");
		}
		if (ok) return Integer.class;
		try {
			Long.parseLong(content);
			ok = true;
		} catch (NumberFormatException e) {
			LOGGER.warn("An error occured while parsing a string ('" 
					+ sanitizePswFromString(content) + "') to get a long value");
		}
		if (ok) return Long.class;
		return String.class;
	}
	
	/**
	 * Created on first use and shared by all callers; access is synchronized on the class.
	 */
	private static Transformer transformer = null;

	/**
	 * <p>This method sanitize the password element 
	 * from parameter input strings eventually represented as JSON or XML.</p>
	 * 
	 * <p>It can be used mainly to sanitize strings before printing them in a console or on a log file.</p>
	 * 
	 * <p>This implementation of the method use secure methods from the XmlDeserializationUtils to create 
	 * a Document object thus avoiding any XML External Entity resolution and other kind of XML specific attacks 
	 * that can compose leaks of LAN accessible resources (files, hosts, ports and services).</p>
	 * 
	 * @param input The original string.
	 * @return String with the password value replaced by "XXX" if a password element exists, otherwise the input string 'as-is'.
	 */
	private static String sanitizePswFromString(String input) {
		//JSON parsing attempt 
		try{
			//In case that input is represented in JSON format. 
	    	JSONObject objFrom = new JSONObject(input);
	    	// Only a top-level "password" key is masked; nested objects are kept as they are.
	    	if(objFrom.has(PSW_PARAM_NAME)) {
	    		objFrom.put(PSW_PARAM_NAME, "XXX");
	    	}
	    	return objFrom.toString();
	    }catch(Exception e){
	    	//It does not interfere with the execution of the method ... just printing the exception
	    	LOGGER.debug("Cannot parse input string as JSON due to " + e, e);
	    }
	    //XML parsing attempt 
	    try{
	    	//In case of inputString represents an XMLString. 
	    	DocumentBuilder db = XmlDeserializationUtils.xeeSecureDocumentBuilder();
	    	// Without a secure builder the input is returned unmasked.
	    	if (db == null) {
	    		return input;
	    	}
	    	Document dom = XmlDeserializationUtils.xeeSecureSource(input);
	    	NodeList pswNodes = dom.getElementsByTagName(PSW_PARAM_NAME);
	    	if(pswNodes == null || pswNodes.getLength() <= 0) {
	    		return input;
	    	}
	    	for(int i = 0; i < pswNodes.getLength(); ++i) {
	    		Node pswNode = pswNodes.item(i);
		    	// Every element named "password" is masked, at any depth.
		    	pswNode.setTextContent("XXX");
	    	}
	    	synchronized (ParamInfoManager.class) {
	    	if (transformer == null) {
	    		transformer = XmlDeserializationUtils.xeeSecureTransformer();
	    		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	    	}
			// A failure while serializing returns a fully masked value instead of the input.
			try (StringWriter writer = new StringWriter()) {
				transformer.transform(new DOMSource(dom), new StreamResult(writer));
    			//Replacing line-feed or carriage-return character with an empty string
    	        return writer.getBuffer().toString().replaceAll("\n|\r", "");
			} catch (Exception e) {
				LOGGER.debug("Cannot serialize masked XML due to " + e, e);
				input = "XXX";
			};
	    	}
	    }catch(Exception e){
	    	LOGGER.debug("Cannot parse input string as XML due to " + e, e);
	    	return input;
	    }
	    return input;
	}
	
	/**
	 * Only the first element is decoded; any further elements are ignored. An invalid Base64
	 * string throws IllegalArgumentException.
	 */
	public static byte[] getBytesFromBase64(List<String> rawContent) {
    	//there should be always one element in this case
        if (Plat1CommonUtils.isNullOrEmpty(rawContent)) {
        	throw new Fault(new REPlatOneSecurityException("Unexpected number of parameters"));
        }
        return Base64.getDecoder().decode(rawContent.get(0));
	}
}
