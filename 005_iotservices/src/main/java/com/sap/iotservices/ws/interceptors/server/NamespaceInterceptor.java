package com.sap.iotservices.ws.interceptors.server;

import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.binding.soap.SoapMessage;
import org.apache.cxf.interceptor.AbstractOutDatabindingInterceptor;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
 * This interceptor is used to customize the name space prefixes with user defined names 
 * inside the SOAP header
 *
 */
public class NamespaceInterceptor extends AbstractPhaseInterceptor<SoapMessage> {

	/**
	 * Constructor
	 */
	public NamespaceInterceptor(){
		// Runs in PREPARE_SEND, so the prefix map is set before the SOAP envelope is written.
		super(Phase.PREPARE_SEND);
	}
	
	/* (non-Javadoc)
	 * @see org.apache.cxf.interceptor.Interceptor#handleMessage(org.apache.cxf.message.Message)
	 */
	@Override
	public void handleMessage(SoapMessage message) throws Fault {

		  Map<String, String> hmap = new HashMap<String, String>();
		    // "p1" would become the prefix being used
		    hmap.put("p1", "http://com.sap.iotservices.ws.velocity");
		    // Maps the prefix "p1" to the namespace when the envelope is written; the map is built
		    // fresh for each message.
		    message.setContextualProperty("soap.env.ns.map", hmap);
		    // Turns off output stream optimization so the namespace map is applied when the
		    // envelope is written.
		    message.setContextualProperty(AbstractOutDatabindingInterceptor.DISABLE_OUTPUTSTREAM_OPTIMIZATION, true);
	}
}
