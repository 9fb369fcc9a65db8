/*
 * Declares one method, readDM, that returns a data model as a String.
 */
package com.sap.iotservices.system;

public interface IDataModelReader {
 
	public String readDM();
	

}
