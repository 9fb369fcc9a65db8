package com.sap.iotservices.utils;

/**
 * A message read from a device protocol, with its content and its properties.
 */
public interface IProtocolMessage<T> {

	T getMessage();

	/**
	 * Returns null when the property is not set.
	 */
	Object getProperty(MessageProperty property);

	/**
	 * Values are kept as Object, so readers of getProperty must cast.
	 */
	void addProperty(MessageProperty property, Object value);
}
