/*
 * Plat1ValidationException subtype; the String and Exception constructors yield prefixed messages,
 * the message-and-cause one passes its message unchanged.
 */
package com.sap.iotservices.exceptions;

public class REBundleOperationException extends Plat1ValidationException {
	private static final long serialVersionUID = -1680443530767150714L;

	public REBundleOperationException(String message) {
		super(message);
	}

	public REBundleOperationException(Exception ex) {
		super(ex);
	}

	public REBundleOperationException(String message, Throwable cause) {
		super(message, cause);
	}

   
}
