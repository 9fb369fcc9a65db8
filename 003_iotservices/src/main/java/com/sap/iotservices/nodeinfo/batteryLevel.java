/*
 * Battery levels, each holding a short code from 0 to 4 in declaration order; convert turns an int
 * code back into a level.
 */
package com.sap.iotservices.nodeinfo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Charge level of a node's battery.
 */
@XmlRootElement(name = "batteryLevel", namespace = "http://com.sap.iotservices.nodeinfo/")
@XmlEnum
public enum batteryLevel {
	unknown((short) 0),
	critical((short) 1),
	low((short) 2),
	medium((short) 3),
	full((short) 4);

	private final short levelCode;

	private batteryLevel(short levelCode) {
		this.levelCode = levelCode;
	}

	public short getlevelCode() {
		return levelCode;
	}

	/**
	 * Unknown codes give unknown.
	 */
	public static batteryLevel convert(int code) {
		// Linear search, with the short code widened to int for the comparison. A code of 7 finds
		// no match and gives unknown.
		for (batteryLevel l : values()) {
			if (l.levelCode == code) {
				return l;
			}
		}
		return unknown;
	}
}
