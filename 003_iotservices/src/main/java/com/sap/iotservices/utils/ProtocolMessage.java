/*
 * Wraps a payload of any type with optional MessageProperty entries, which callers add and read
 * back by key.
 */
package com.sap.iotservices.utils;

import java.util.EnumMap;
import java.util.Map;

public class ProtocolMessage<T> implements IProtocolMessage<T> {

	private final T message;
	/**
	 * An EnumMap holds one entry per property, so adding a property again replaces its earlier
	 * value.
	 */
	private final Map<MessageProperty, Object> properties = new EnumMap<>(MessageProperty.class);

	public ProtocolMessage(T message) {
		this.message = message;
	}

	@Override
	public T getMessage() {
		return message;
	}

	@Override
	public Object getProperty(MessageProperty property) {
		return property == null ? null : properties.get(property);
	}

	@Override
	public void addProperty(MessageProperty property, Object value) {
		// EnumMap.put throws NullPointerException for a null property, while getProperty returns
		// null for one.
		properties.put(property, value);
	}

	@Override
	public String toString() {
		return "ProtocolMessage [" + message + ", " + properties + "]";
	}
}
