/*
 * Unchecked exception whose four constructors forward message and cause unchanged to
 * RuntimeException.
 */
package com.sap.iotservices.exceptions;

public class REDataTypeError extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public REDataTypeError() {
		super();
	}

	public REDataTypeError(String message) {
		super(message);
	}

	/**
	 * A null cause leaves the message null.
	 */
	public REDataTypeError(Throwable cause) {
		super(cause);
	}

	public REDataTypeError(String message, Throwable cause) {
		super(message, cause);
	}

}
