/*
 * Enumerates command status codes and resolves a raw int into one of them.
 */
package com.sap.iotservices.frames;

public enum statusCode {

	statusOk(0),
	notSupported(1),
	statusNotOk(2),
	timeout(3),
	unknown(65535);
	
	private int messageCode;

	private statusCode(int code) {
		this.messageCode = code;
	}

	public int getStatusAsInt() {
		return messageCode;
	}

	/**
	 * Returns null for unmatched codes. Only an exact 65535 yields unknown.
	 */
	public static statusCode getStatusCode(int code) {
		for(statusCode p : statusCode.values()) {
			if (p.getStatusAsInt() == code) {
				return p;
			}										
		}
		return null;
	}
}
