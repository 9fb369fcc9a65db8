package com.sap.iotservices.ws.endpoints.wrappers;

/**
 * This class is used to store custom parameters in WSDevices: in this way the JS client can store particular data in the browser
 * and retrieve this information when needed (e.g. get default app for displaying it).
 * The custom property will have a standard name (ex: "my_emp_login"), and its value: in order to signal the type of the data
 * composing the value, wsnDataType contains the code for classifying it among the possible built-in data types supported by the gateway.
 * In this way, for example, if the client wants to store a simple integer it might use type of integer and fill the value field with "100"
 * (a string!). The server will use this information for parsing directly the string in the Plat1 value which is an object.
 * The server might support also arrays or list (array of int: 2,3,4.. or list of strings: "abc","xyz",...), e.g. in this case
 * we have :
 * wsnDataType = 120;
 * value = "abc,xyz"; (the only supported separator is ,)
 * the getCustomProperty WS will return the proper sequence of character: "abc,xyz" or "1,2,3", etc
 *
 */
public class CustomProperty {
	
	
	/**
	 * The value's meaning depends on this code; for example, 120 marks a comma-separated list such
	 * as "abc,xyz".
	 */
	int wsnDataType; // Citation: GenericDataType
	/**
	 * The value is always kept as text, even for numeric types; list elements are separated only
	 * by commas.
	 */
	String value;
	public int getWsnDataType() {
		return wsnDataType;
	}
	public void setWsnDataType(int wsnDataType) {
		this.wsnDataType = wsnDataType;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	

}
