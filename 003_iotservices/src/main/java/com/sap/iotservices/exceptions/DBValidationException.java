/*
 * Unchecked validation error; through Plat1ValidationException every message starts with its fixed
 * prefix.
 */
package com.sap.iotservices.exceptions;

public class DBValidationException extends Plat1ValidationException {
	private static final long serialVersionUID = 1L;
	

	public DBValidationException(){
		super();
	}
	
	public DBValidationException(String addInfo){
		super(addInfo);
	}

}
