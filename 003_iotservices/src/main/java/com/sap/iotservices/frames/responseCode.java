/*
 * Enumerates command response codes and maps a raw int back to its constant.
 */
package com.sap.iotservices.frames;

public enum responseCode {

	ping (0x0004),
	genericCommand (0x0005),
	setReportingTime (0x0008),
	deleteNode (0x000A),
	deleteLogicalNode (0x000B),
	unknown(65535);

	private int messageCode;

	private responseCode(int code) {
		this.messageCode = code;
	}

	public int getResponseCodeAsInt() {
		return messageCode;
	}

	/**
	 * Unmatched codes return null. Only an exact 65535 yields unknown, so callers must handle both
	 * results.
	 */
	public static responseCode getResponseCode(int code) {
		for(responseCode p : responseCode.values()) {
			if (p.getResponseCodeAsInt() == code) {
				return p;
			}										
		}
		return null;
	}
}
