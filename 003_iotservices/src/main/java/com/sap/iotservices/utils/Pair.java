/*
 * Immutable holder of a key, a value and a WSNdataType. Equality and hashing are based on all
 * three, so pairs can be compared or used as hash keys.
 */
package com.sap.iotservices.utils;

import com.sap.iotservices.data.WSNdataType;

/**
 * A named value with its data type, e.g. an event argument.
 */
public class Pair<T> {

	private final String key;
	private final T value;
	private final WSNdataType type;

	public Pair(String key, T value, WSNdataType type) {
		this.key = key;
		this.value = value;
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public T getValue() {
		return value;
	}

	public WSNdataType getType() {
		return type;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Pair)) {
			return false;
		}
		Pair<?> p = (Pair<?>) o;
		// Key and value use Objects.equals, so a null matches a null. The type is compared by
		// reference. The raw instanceof check accepts a Pair of any value type.
		return java.util.Objects.equals(key, p.key) && java.util.Objects.equals(value, p.value) && type == p.type;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(key, value, type);
	}

	@Override
	public String toString() {
		// Only the key and the value are printed, e.g. temp=21; the type is left out.
		return key + "=" + value;
	}
}
