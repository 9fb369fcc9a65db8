package com.sap.iotservices.api.models.gateway;

/**
 * A named, typed argument of a command, its value as text.
 */
public class CommandParameters {
	/**
	 * Immutable once built. The value stays text, and what it means depends on type.
	 */
	private final String name;
	private final String value;
	private final String type;

	public CommandParameters(String name, String value, String type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getType() {
		return type;
	}
}
