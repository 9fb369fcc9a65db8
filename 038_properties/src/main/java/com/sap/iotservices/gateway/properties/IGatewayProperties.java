/*
 * Declares a contract for reading, writing and exposing gateway configuration as string key-value
 * properties.
 */
package com.sap.iotservices.gateway.properties;

import java.util.Properties;

public interface IGatewayProperties {
	
	String getProperty(String key);

	void setProperty(String key, String value);

	Properties getGatewayProperties();
}
