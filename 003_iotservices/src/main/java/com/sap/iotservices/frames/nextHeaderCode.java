/*
 * Enumerates next-header codes 0 to 3 and looks one up from a raw int. The lookup returns null
 * when no constant matches.
 */
package com.sap.iotservices.frames;

public enum nextHeaderCode {

	noHeader(0x0000),
	wsnDataHeader(0x0001),
	wsnNodeHeader(0x0002),
	commRespHeader(0x0003),
	;

	private int messageCode;

	private nextHeaderCode(int code) {
		this.messageCode = code;
	}

	public Short getNextHeaderAsShort() {
		return (short) messageCode;
	}

	public static nextHeaderCode getNextHeaderCode(int code) {
		for(nextHeaderCode p : nextHeaderCode.values()) {
			// Comparing the boxed Short with an int unboxes and widens it, so this is a numeric
			// test, not a reference comparison.
			if (p.getNextHeaderAsShort() == code) {
				return p;
			}										
		}
		return null;
	}
}
