package com.sap.iotservices.api.models;

import com.sap.iotservices.api.models.gateway.Configuration;

import java.util.Map;

/**
 * A configuration together with the values of further fields asked for by name.
 */
public class ConfigurationExtended extends Configuration {

	/**
	 * Maps field name to value.
	 */
	private Map<String, String> extendedFields;

	public Map<String, String> getExtendedFields() {
		return extendedFields;
	}

	public void setExtendedFields(Map<String, String> extendedFields) {
		this.extendedFields = extendedFields;
	}
}
