/*
 * Holds read-only gateway settings: the callback bind and advertised addresses, port, security and
 * mutual-auth flags, trust store file and password, a batching flag, a discovery polling interval
 * and a list of per-type TypeData entries. There are no setters and no explicit constructor, so
 * the private fields keep Java defaults (null, 0, false) unless something writes them
 * reflectively.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.configuration;

import java.util.List;

public class ConfigModel {

	private String callbackIp;

	private String callbackAdvertisedIp;

	private int callbackPort;

	private boolean callbackSecurity;

	private boolean callbackMutualAuth;

	private boolean enableBatchCallbacks;

	private String trustStoreFile;

	private String trustStorePassword;

	/**
	 * Boxed Long, so the getter returns null when the value was never set, unlike callbackPort,
	 * which reads 0.
	 */
	private Long discoveryDevicesPollingInterval;

	private List<TypeData> deviceTypes;

	public String getCallbackIp() {
		return callbackIp;
	}

	public String getCallbackAdvertisedIp() {
		return callbackAdvertisedIp;
	}

	public int getCallbackPort() {
		return callbackPort;
	}

	public boolean isCallbackSecurity() {
		return callbackSecurity;
	}

	public boolean isCallbackMutualAuth() {
		return callbackMutualAuth;
	}

	public boolean isEnableBatchCallbacks() {
		return enableBatchCallbacks;
	}

	/**
	 * Returns the stored list itself, not a copy, so callers share and can change it.
	 */
	public List<TypeData> getDeviceTypes() {
		return deviceTypes;
	}

	public String getTrustStoreFile() {
		return trustStoreFile;
	}

	public String getTrustStorePassword() {
		return trustStorePassword;
	}

	public Long getDiscoveryDevicesPollingInterval() {
		return discoveryDevicesPollingInterval;
	}

}
