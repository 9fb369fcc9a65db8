/*
 * Names the credential entries AuthCredentials can hold, each tagged with a value class that
 * getType returns; all constants declare String.
 */
package com.sap.iotservices.system;

public enum AuthElement {
	CLIENT_DISTINGUISHED_NAME(String.class),
	CLIENT_COMMON_NAME(String.class),
	CLIENT_ID(String.class),
	CLIENT_JWT(String.class),
	CLIENT_JWT_VALIDATION_URL(String.class),
	COMMAND_TOPIC(String.class),
	DATA_INGEST_TOPIC(String.class);

	private final Class<?> cls;
	
	AuthElement(Class<?> cls){
		this.cls = cls;
	}
	
	public Class<?> getType(){
		return this.cls;
	}
}
