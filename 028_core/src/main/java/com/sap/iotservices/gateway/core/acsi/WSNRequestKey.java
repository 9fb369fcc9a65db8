package com.sap.iotservices.gateway.core.acsi;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.network.addressing.NodeIdentifier;

import java.util.Objects;

/**
 * Identifies a transaction by device address and request type: at most one request and one
 * response of a type are pending for a device at a time.
 */
public class WSNRequestKey {

	private final String deviceAddress;

	private final WSNRequestType type;

	public WSNRequestKey(String deviceAddress, WSNRequestType type) {
		this.deviceAddress = deviceAddress;
		this.type = type;
	}

	/**
	 * The device address is the MAC address of the node, the alternate id the topology uses.
	 */
	public WSNRequestKey(NodeIdentifier nodeId, WSNRequestType type) {
		// A null node id or a node without MAC gives a null address; two such keys of the same
		// type are equal.
		this(nodeId != null && nodeId.getMACaddress() != null ? nodeId.getMACaddress().toString() : null, type);
	}

	public String getDeviceAddress() {
		return deviceAddress;
	}

	public WSNRequestType getType() {
		return type;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof WSNRequestKey)) {
			return false;
		}
		WSNRequestKey other = (WSNRequestKey) obj;
		// Both address and type must match, so a map keyed by this holds one entry per device and
		// request type.
		return Objects.equals(deviceAddress, other.deviceAddress) && type == other.type;
	}

	@Override
	public int hashCode() {
		return Objects.hash(deviceAddress, type);
	}

	@Override
	public String toString() {
		return "[" + deviceAddress + "," + type + "]";
	}
}
