/*
 * Unchecked exception with a fixed serialVersionUID; its constructors forward message and cause to
 * RuntimeException unchanged.
 */
package com.sap.iotservices.exceptions;

public class REGatewayException extends RuntimeException {
	private static final long serialVersionUID = -7328892482907011844L;
	
	
	public REGatewayException() {
		super();
	}

	public REGatewayException(String message) {
		super(message);
	}

	/**
	 * Message defaults to the cause's toString().
	 */
	public REGatewayException(Throwable cause) {
		super(cause);
	}

	public REGatewayException(String message, Throwable cause) {
		super(message, cause);
	}

}
