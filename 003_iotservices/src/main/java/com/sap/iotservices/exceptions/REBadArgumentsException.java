/*
 * Plat1ValidationException subtype; the String constructor gets the prefix, while the
 * message-and-cause constructor keeps the message unprefixed.
 */
package com.sap.iotservices.exceptions;

public class REBadArgumentsException extends Plat1ValidationException {
	private static final long serialVersionUID = -1680443530767150714L;

	public REBadArgumentsException(String message) {
		super(message);
	}

	public REBadArgumentsException(Exception ex) {
		super(ex);
	}

	public REBadArgumentsException(String message, Throwable cause) {
		super(message, cause);
	}

}
