/*
 * Unchecked exception whose message and cause pass straight to RuntimeException, with no prefix
 * added as Plat1ValidationException does.
 */
package com.sap.iotservices.exceptions;

public class JMSFrameValidationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public JMSFrameValidationException(){
		super();
	}
	
	public JMSFrameValidationException(String addInfo){
		super(addInfo);
	}

	public JMSFrameValidationException(String message, Throwable cause) {
		super(message,cause);
	}

	public JMSFrameValidationException(Throwable cause) {
		super(cause);
	}
}
