/*
 * Unchecked exception with an optional message and no cause constructor.
 */
package com.sap.iotservices.exceptions;

public class REUnimplementedMethod extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public REUnimplementedMethod(){
		super();
	}
	
	public REUnimplementedMethod(String addInfo){
		super(addInfo);
	}
}
