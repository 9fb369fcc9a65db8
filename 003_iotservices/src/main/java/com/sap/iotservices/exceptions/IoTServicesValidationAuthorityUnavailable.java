package com.sap.iotservices.exceptions;

/**
 * Thrown if validation against an external authority service is required but
 * could not be performed because the external service was not available or not found.
 *
 */
public class IoTServicesValidationAuthorityUnavailable extends SecurityException {
	/**
	 * Extends SecurityException, so handlers catching SecurityException also catch an unavailable
	 * authority.
	 */
	private static final long serialVersionUID = 1L;
	

	public IoTServicesValidationAuthorityUnavailable(){
		super();
	}
	
	public IoTServicesValidationAuthorityUnavailable(String addInfo){
		super(addInfo);
	}
	
	/**
	 * Accepts any Throwable as cause, not only Exception.
	 */
	public IoTServicesValidationAuthorityUnavailable(Throwable e){
		super(e);
	}
}
