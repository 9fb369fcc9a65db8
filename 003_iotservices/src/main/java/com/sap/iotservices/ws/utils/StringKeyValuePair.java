/*
 * JAXB bean pairing two strings, a key and a value, with a no-argument constructor for
 * unmarshalling and setters for both fields.
 */
package com.sap.iotservices.ws.utils;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "StringKeyValuePair", namespace = "http://com.sap.iotservices.ws.utils/")
public class StringKeyValuePair {

	private String key;
	/**
	 * Unlike KeyValuePair, the value here is text and may be null.
	 */
	private String value;

	public StringKeyValuePair() {}

	public StringKeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
