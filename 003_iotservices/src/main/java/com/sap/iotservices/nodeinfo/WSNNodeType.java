package com.sap.iotservices.nodeinfo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Role of a node in the network; the codes are those of api.models.gateway.DeviceType.
 */
@XmlRootElement(name = "WSNNodeType", namespace = "http://com.sap.iotservices.nodeinfo/")
@XmlEnum
public enum WSNNodeType {
	COORDINATOR((short) 0),
	ROUTER((short) 1),
	ENDPOINT((short) 2),
	VIRTUAL((short) 3);

	private final short type;

	private WSNNodeType(short type) {
		this.type = type;
	}

	public short getType() {
		return type;
	}

	/**
	 * Unknown codes give ENDPOINT, the type a node has by default.
	 */
	public static WSNNodeType convert(int type) {
		// The short code widens to int, so 65536 matches no code and gives ENDPOINT; it does not
		// wrap to COORDINATOR.
		for (WSNNodeType t : values()) {
			if (t.type == type) {
				return t;
			}
		}
		return ENDPOINT;
	}
}
