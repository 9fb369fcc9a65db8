package com.sap.iotservices.gateway.protocol.wsnapi.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;

public class DeviceAnnounce extends PDAnswer {
	
	private String macAddr;
	private String nwkAddr;
	private boolean isFFD;

	/**
	 * CONSTRUCTOR
	 * @param device
	 * @param relatedCall
	 */
	public DeviceAnnounce(Device device, PDCall relatedCall) {
		super(device, relatedCall);
	}
	
	/**
	 * CONSTRUCTOR
	 * @param device
	 * @param isFFD
	 */
	public DeviceAnnounce(Device device, boolean isFFD) {
		// The device must be non-null, since its alternate id and protocol address are read right
		// away.
		super(device);
		// The MAC address comes from the device alternate id and the network address from its
		// protocol address, both captured once at construction.
		this.macAddr = device.getAlternateId();
		this.nwkAddr = device.getProtocolAddress();
		this.isFFD = isFFD;
	}

	/**
	 * Get the NwkAddress
	 */
	public String getNwkAddr() {
		return this.nwkAddr;
	}

	/**
	 * Get the MAC address
	 */
	public String getMacAddr() {
		return this.macAddr;
	}

	/**
	 * Whether the device is a Full Function Device
	 * @return
	 */
	public boolean isFFD() {
		return this.isFFD;
	}

	/**
	 * Whether the device is mains powered (taken to be the case for a Full Function Device)
	 * @return
	 */
	public boolean isMainPowered() {
		return isFFD;
	}

	/**
	 * Whether the device can receive signals when not in use (it can)
	 * @return
	 */
	public boolean rxOnWhenIdle() {
		return true;
	}
}
