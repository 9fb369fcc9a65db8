package com.sap.iotservices.ws.endpoints.wrappers;

/**
 *
 * This class represents a pair (name,type) of a platform argument: the type is represented as java.sql.Types. argUoM represents the name of the associated
 * unit of measure and argDescr represents the description of the argument. The argValueArray represents the vector of values to select in case of enumerated
 * argument: this array will be null (undefined) for all the arguments which do not contain enumerations.
 *
 */
public class SerializableArgItem {
	private String argDescr;
	private String argName;
	/**
	 * A java.sql.Types code, for example 4 for INTEGER.
	 */
	private int argType;
	private String argUoM;
	/**
	 * Null for arguments that are not enumerations. The array is stored and returned by reference,
	 * not copied.
	 */
	private String[] argValueArray;
	private boolean editable;
	
	public String getArgDescr() {
		return argDescr;
	}
	public void setArgDescr(String argDescr) {
		this.argDescr = argDescr;
	}
	public String getArgName() {
		return argName;
	}
	public void setArgName(String argName) {
		this.argName = argName;
	}
	public int getArgType() {
		return argType;
	}
	public void setArgType(int argType) {
		this.argType = argType;
	}
	public String getArgUoM() {
		return argUoM;
	}
	public void setArgUoM(String argUoM) {
		this.argUoM = argUoM;
	}	
	public String[] getArgValueArray() {
		return argValueArray;
	}
	public void setArgValueArray(String[] argValueArray) {
		this.argValueArray = argValueArray;
	}
	public boolean isEditable() {
		return editable;
	}
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
}
