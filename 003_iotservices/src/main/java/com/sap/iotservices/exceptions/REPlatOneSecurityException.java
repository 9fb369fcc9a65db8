/*
 * Plat1ValidationException subtype; both constructors yield messages starting with that base
 * class's fixed prefix.
 */
package com.sap.iotservices.exceptions;

public class REPlatOneSecurityException extends Plat1ValidationException {
	private static final long serialVersionUID = 1L;
	

	public REPlatOneSecurityException(String message) {
		super(message);
	}
	
	public REPlatOneSecurityException(Exception ex) {
		super(ex);
	}

}
