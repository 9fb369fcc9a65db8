/*
 * Unchecked exception built from a cause or a message; it offers no no-argument constructor.
 */
package com.sap.iotservices.exceptions;

public class REUnavailableException extends RuntimeException {
	private static final long serialVersionUID = 929345976252359715L;
	
	public REUnavailableException(Exception ex) {
		super(ex);
	}
	
	public REUnavailableException(String msg) { 
		super(msg);
	}

}
