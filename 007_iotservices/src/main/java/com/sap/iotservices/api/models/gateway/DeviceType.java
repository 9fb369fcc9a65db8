/*
 * Enumerates the node roles a device can have, each with a numeric code and a display name, and
 * converts to a role from a code, from a display name or from a WSNNodeType. Every converter falls
 * back to NULL_TYPE for input it does not recognise, so callers always get a constant rather than
 * null.
 */
package com.sap.iotservices.api.models.gateway;

import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.utils.Plat1CommonUtils;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DeviceType", namespace = "http://com.sap.iotservices.api.models.gateway/")
public enum DeviceType {
	COORDINATOR(0, "Coordinator"),
	ROUTER(1, "Router"),
	ENDPOINT(2, "Endpoint"),
	VIRTUAL(3, "Virtual Node"),
	NULL_TYPE(255, "---");

	private final int type;
	private final String name;

	private DeviceType(int type, String name) {
		this.type = type;
		this.name = name;
	}
	
	public short getType() {
		return (short) type;
	}
	
	/**
	 * True only for COORDINATOR and ROUTER; comparing codes gives the same result as comparing
	 * constants because the codes are distinct.
	 */
	public boolean isFFD() {
		return (type == COORDINATOR.type) || (type == ROUTER.type);
	}
	
	/**
	 * Linear search by code, e.g. convert(1) returns ROUTER and convert(7) returns NULL_TYPE, as
	 * does convert(255).
	 */
	public static DeviceType convert(int value) {
		DeviceType values[] = DeviceType.values();

		for (int i = 0; i < values.length; i++) {
			if (values[i].getType() == value) {
				return values[i];
			}
		}
		
		/*
		 * unknown values map to NULL_TYPE
		 */
		return NULL_TYPE;
	}
	
	@Override
	public String toString() {
		return name;
	}
	
	/**
	 * Matches the display names that toString returns, case-sensitively, so
	 * fromString(ROUTER.toString()) gives ROUTER but "ROUTER" gives NULL_TYPE. The emptiness guard
	 * must keep null away from the string switch, which would throw NullPointerException on null.
	 */
	public static DeviceType fromString(String str) {
		if (Plat1CommonUtils.isNullOrEmpty(str))
			return NULL_TYPE;

		switch(str) {
			case "Coordinator":
				return COORDINATOR;
			case "Router":
				return ROUTER;
			case "Endpoint":
				return ENDPOINT;
			case "Virtual Node":
				return VIRTUAL;
			default:
				return NULL_TYPE;
		}
	}
	
	/**
	 * Matches constants of the same name; any other WSNNodeType value gives NULL_TYPE.
	 */
	public static DeviceType fromNodeType(WSNNodeType type) {
		if (type == null) {
			return NULL_TYPE;
		}

		switch (type) {
			case COORDINATOR:
				return COORDINATOR;
			case ROUTER:
				return ROUTER;
			case ENDPOINT:
				return ENDPOINT;
			case VIRTUAL:
				return VIRTUAL;
			default:
				return NULL_TYPE;
		}
	}

}
