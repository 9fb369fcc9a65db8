/*
 * Runs in the CXF marshal phase of REST responses and logs any fault found on the outgoing
 * message. Unless the class-level flag turns masking off, it swaps that fault for a generic
 * "INTERNAL SERVER ERROR" fault whose stack frames are blanked. Faults caused by
 * Plat1ValidationException pass through unchanged, as do faults whose message names it in
 * dispatcher mode, so clients still see validation errors.
 */
package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.exceptions.Plat1ValidationException;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RestFaultInterceptor extends AbstractPhaseInterceptor<Message> {
	
	private final static Logger logger = LoggerFactory
			.getLogger(RestFaultInterceptor.class);
	

	/**
	 * Read once at class load from a VM argument; when true, faults are logged but never replaced.
	 */
	private static boolean notMaskFaultExc = FilePathUtils.readSysProperty(VMArgName.com_brivavio_plat1_faultExcNotMasked);
	
	public RestFaultInterceptor() {
	 super(Phase.MARSHAL);
    
	}

	public void handleMessage(Message message) throws Fault {
		Fault fault = (Fault) message.getContent(Exception.class);
		
		Message inMessage = message.getExchange().getInMessage();
		// Nothing is logged or masked when the exchange has no inbound message.
		if (inMessage == null) {
			return;
		}
	
		// if there is any exception/fault, log it
		if (fault != null) {
			logger.warn("Fault in the rest ws invocation... " + fault.toString(), message.getContent(Exception.class));
			if (!notMaskFaultExc) {
			// platform validation exceptions are not masked
				if((fault.getCause() != null) && (fault.getCause() instanceof Plat1ValidationException))
					return;
			// in dispatcher mode the Plat1ValidationException is recognized by its message
				else if( FilePathUtils.isDispatcher &&
					( ( fault.getMessage() != null ) && 
							( fault.getMessage().contains("Plat1ValidationException") ) ) ) {
					return;
				}
				
			logger.info("...masking the exception");
	        
			if(message.getContent(Exception.class) != null) {
	        	message.setContent(Exception.class, null);
	        }
	        
			// The replacement wraps an empty Exception, so neither the original cause nor its
			// message is carried into the new fault.
			fault = new Fault(new Exception());
			fault.setMessage("INTERNAL SERVER ERROR");
	        
	        message.setContent(Exception.class, fault);
	        
	        if ((null != message.getContent(Exception.class)) && (null != message.getContent(Exception.class).getStackTrace())) {
				StackTraceElement[] stackTrace1 = message.getContent(Exception.class).getStackTrace();
				StackTraceElement[] stackTrace2 = new StackTraceElement[stackTrace1.length];
				for (int s=0; s<stackTrace1.length; s++) {
					stackTrace2[s] = new StackTraceElement("***", "***", "***", 0);
				}
				message.getContent(Exception.class).setStackTrace(stackTrace2);
			}
			}
		}
		return;
	}

}
