/*
 * Unchecked exception forwarding message and cause unchanged to RuntimeException, unlike the
 * prefixed Plat1ValidationException family.
 */
package com.sap.iotservices.exceptions;

public class REJMSFrameException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public REJMSFrameException(){
		super();
	}
	
	public REJMSFrameException(String addInfo){
		super(addInfo);
	}
	
	/**
	 * Message becomes the cause's toString().
	 */
	public REJMSFrameException(Exception e){
		super(e);
	}

	public REJMSFrameException(String message, Throwable cause) {
		super(message,cause);
	}

}
