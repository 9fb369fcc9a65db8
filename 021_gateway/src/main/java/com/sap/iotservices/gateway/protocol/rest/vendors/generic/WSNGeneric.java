/*
 * Vendor adapter for the generic REST protocol that takes its WSNAspects from
 * ProtocolAbstractFactory once, at construction. The coordinator and network-start request and
 * response hooks and the vendor-specific PD hooks return null, and startNetwork and
 * configCoordinator return false. decodeData turns a content string into a list of field maps
 * through a parser keyed by getSchema's result for that content.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.generic;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSNGeneric extends WSNVendor
{
	private static final Logger LOGGER =  LoggerFactory
			.getLogger(WSNGeneric.class);
	
	/**
	 * Package-private; set from the factory in the constructor and not reassigned in this class.
	 */
	WSNAspects wsnAsp;
	
	public WSNGeneric()
	{
		wsnAsp = ProtocolAbstractFactory.get().getWSNaspects();
	}
	
	@Override
	public WSNRequest getConfigCoordWSNRqst() 
	{
		//Not implemented
		return null;
	}

	@Override
	public WSNResponse getConfigCoordWSNRsp() 
	{
		//Not implemented
		return null;
	}

	@Override
	public WSNRequest getStartNwkRqst() 
	{
		//Not implemented
		return null;
	}

	@Override
	public WSNResponse getStartNwkRsp() 
	{
		//Not implemented
		return null;
	}

	@Override
	public PDCall getVendorSpecificPDCall(WSNRequestType qType,
			PDCall defaultPdc) 
	{
		//Not implemented
		return null;
	}

	@Override
	public PDAnswer getVendorSpecificPDAnswer(PDAnswer defaultAnswer) 
	{
		//Not implemented
		return null;
	}

	@Override
	public boolean startNetwork() 
	{
		return false;
	}
	
	@Override
	public boolean configCoordinator() 
	{
		return false;
	}
	
    public static List<Map<PlatOneMap,List<Object>>> decodeData(
    		String content)  {
    	
    	// A new parser map is created on each call, and the parser is looked up by getSchema's
    	// result for the content.
    	Map<String,IPlatOneParser<?>> mySchemFactory = new HashMap<String,IPlatOneParser<?>>();
        List<Map<PlatOneMap,List<Object>>> toRet = null;		    			    	
		try {
			IPlatOneParser<?> schemaDecode = mySchemFactory.get(
					WSNGeneric.getSchema(content));
			// When no parser matches the key the method returns null; a decode exception is logged
			// together with the content and also leaves the result null.
			if (schemaDecode == null) {
				return null;
			}
			toRet = schemaDecode.decode(content, null);
		} catch (Exception e) {
			LOGGER.error("Exception while parsing input "+ content + ": " + e.getMessage(), e);
		}
    	return toRet;
    }
    
    private static Object getSchema(String content) {
       return null;
    }

}
