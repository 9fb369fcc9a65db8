package com.sap.iotservices.api.models.gateway;

/**
 * The identity of a device: its id, its alternate id (physical address) and its gateway's network.
 */
public class SimpleDeviceInfo {
	/**
	 * The int fields default to 0 until set, so an unset id reads the same as an id of 0.
	 */
	private int id;
	private String alternateId;
	private int networkId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAlternateId() {
		return alternateId;
	}

	public void setAlternateId(String alternateId) {
		this.alternateId = alternateId;
	}

	public int getNetworkId() {
		return networkId;
	}

	public void setNetworkId(int networkId) {
		this.networkId = networkId;
	}
}
