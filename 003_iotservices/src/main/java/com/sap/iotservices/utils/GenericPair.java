/*
 * A JAXB-annotated key and value holder of any two types; either part may be null.
 */
package com.sap.iotservices.utils;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "GenericPair", namespace = "http://com.sap.iotservices.utils/")
public class GenericPair<K, V> {

	private K key;
	private V value;

	public GenericPair() {}

	public GenericPair(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public K getKey() {
		return key;
	}

	public void setKey(K key) {
		this.key = key;
	}

	public V getValue() {
		return value;
	}

	public void setValue(V value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Both parts are converted with string concatenation, so a null key and a value of 5 give
		// "null=5".
		return key + "=" + value;
	}
}
