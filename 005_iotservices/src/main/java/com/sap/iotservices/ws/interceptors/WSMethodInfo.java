/*
 * Web-service form of GenericMethodInfo, built from only an operation name.
 */
package com.sap.iotservices.ws.interceptors;

import com.sap.iotservices.ws.GenericMethodInfo;

public class WSMethodInfo extends GenericMethodInfo {
	
	
	public WSMethodInfo(String operation) {
		super(operation);
		
	}

}
