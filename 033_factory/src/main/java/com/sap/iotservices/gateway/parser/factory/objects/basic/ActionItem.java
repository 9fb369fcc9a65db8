package com.sap.iotservices.gateway.parser.factory.objects.basic;

/**
 * Plain holder for a target name and a value; both may be null.
 */
public class ActionItem {

	private String mapTo;
	private String value;
	/**
	 * @return the mapTo
	 */
	public String getMapTo() {
		return mapTo;
	}
	/**
	 * @param mapTo the mapTo to set
	 */
	public void setMapTo(String mapTo) {
		this.mapTo = mapTo;
	}
	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
	/**
	 * @param value the value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}
}
