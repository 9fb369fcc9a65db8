package com.sap.iotservices.exceptions;

/**
 * Thrown when an ACSI call is rejected - by stack or devices operating on it
 * - either because the command is unknown, not supported, still in a previous phase, 
 * busy, etc...
 *
 */
public class AcsiException extends RuntimeException {
	/**
	 * Unchecked, so callers need not declare it.
	 */
	private static final long serialVersionUID = 1L;
	

	public AcsiException(){
		super();
	}
	
	public AcsiException(String addInfo){
		super(addInfo);
	}

}
