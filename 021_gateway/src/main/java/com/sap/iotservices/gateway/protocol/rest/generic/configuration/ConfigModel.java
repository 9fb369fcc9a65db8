package com.sap.iotservices.gateway.protocol.rest.generic.configuration;

/**
 * Read-only holder for the REST server settings of rest.json, with no setters; fields are filled
 * from the JSON file, so any getter may return null, zero or false when a value is absent.
 */
public class ConfigModel {

	private String serverIp;

	/**
	 * Port and flags are primitives: when absent they read as 0 and false, never null. Only
	 * serverIp can be null.
	 */
	private int serverPort;

	private boolean useHttps;

	private boolean useMutualAuth;

	private boolean useDeviceAuth;

	public String getServerIp() {
		return serverIp;
	}

	public int getServerPort() {
		return serverPort;
	}

	public boolean isUseHttps() {
		return useHttps;
	}

	public boolean isUseMutualAuth() {
		return useMutualAuth;
	}

	public boolean isUseDeviceAuth() {
		return useDeviceAuth;
	}

}
