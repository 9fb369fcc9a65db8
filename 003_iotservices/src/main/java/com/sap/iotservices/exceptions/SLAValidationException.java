/*
 * Plat1ValidationException subtype; both constructors produce messages beginning with that base's
 * fixed prefix.
 */
package com.sap.iotservices.exceptions;

public class SLAValidationException extends Plat1ValidationException {
	private static final long serialVersionUID = 1L;
	

	public SLAValidationException(){
		super();
	}
	
	public SLAValidationException(String addInfo){
		super(addInfo);
	}

}
