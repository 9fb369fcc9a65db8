/*
 * Checked exception that callers must catch or declare, holding a message or a wrapped cause.
 */
package com.sap.iotservices.exceptions;

public class IoTServicesException extends Exception {
	private static final long serialVersionUID = 1L;
	

	public IoTServicesException(){
		super();
	}
	
	public IoTServicesException(String addInfo){
		super(addInfo);
	}
	
	public IoTServicesException(Exception e){
		super(e);
	}

}
