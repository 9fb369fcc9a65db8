/*
 * Power sources, each holding a short code from 0 to 3 in declaration order; get maps a code back
 * to its source.
 */
package com.sap.iotservices.nodeinfo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Power source of a node.
 */
@XmlRootElement(name = "pwrSrc", namespace = "http://com.sap.iotservices.nodeinfo/")
@XmlEnum
public enum pwrSrc {
	unknown((short) 0),
	mains((short) 1),
	rechargeableBattery((short) 2),
	disposableBattery((short) 3);

	private final short pwrCode;

	private pwrSrc(short pwrCode) {
		this.pwrCode = pwrCode;
	}

	public short getPwrCode() {
		return pwrCode;
	}

	/**
	 * Unknown codes give unknown.
	 */
	public static pwrSrc get(int code) {
		// Linear search over all sources; 2 gives rechargeableBattery, and -1 gives unknown.
		for (pwrSrc p : values()) {
			if (p.pwrCode == code) {
				return p;
			}
		}
		return unknown;
	}
}
