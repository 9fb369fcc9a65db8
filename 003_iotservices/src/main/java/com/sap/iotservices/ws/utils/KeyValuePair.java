/*
 * JAXB bean pairing a string key with a double value; the no-argument constructor is there for
 * unmarshalling.
 */
package com.sap.iotservices.ws.utils;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A named numeric value, e.g. one point of a time series.
 */
@XmlRootElement(name = "KeyValuePair", namespace = "http://com.sap.iotservices.ws.utils/")
public class KeyValuePair {

	private String key;
	/**
	 * A primitive, so an unset value reads as 0.0 rather than null.
	 */
	private double value;

	public KeyValuePair() {}

	public KeyValuePair(String key, double value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
