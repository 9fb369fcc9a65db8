/*
 * Wake-up policies, each holding a short code from 0 to 3; get maps a short code back to its
 * policy.
 */
package com.sap.iotservices.nodeinfo;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * When a node is awake to take commands.
 */
@XmlRootElement(name = "wakeupPolicy", namespace = "http://com.sap.iotservices.nodeinfo/")
@XmlEnum
public enum wakeupPolicy {
	unknown((short) 0),
	alwaysOn((short) 1),
	periodic((short) 2),
	onEvent((short) 3);

	private final short code;

	private wakeupPolicy(short code) {
		this.code = code;
	}

	public short getCode() {
		return code;
	}

	/**
	 * Unknown codes give unknown.
	 */
	public static wakeupPolicy get(short code) {
		// Linear search; 3 gives onEvent, and any unmatched code gives unknown.
		for (wakeupPolicy p : values()) {
			if (p.code == code) {
				return p;
			}
		}
		return unknown;
	}
}
