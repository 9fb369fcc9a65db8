/*
 * Unchecked exception that needs a message, a cause or both; there is no no-argument constructor.
 */
package com.sap.iotservices.exceptions;

public class REInitializationException extends RuntimeException {
	private static final long serialVersionUID = 929345976252359715L;
	
	public REInitializationException(Exception ex) {
		super(ex);
	}
	
	public REInitializationException(String msg) { 
		super(msg);
	}

	public REInitializationException(String message, Throwable cause) {
		super(message, cause);
	}

}
