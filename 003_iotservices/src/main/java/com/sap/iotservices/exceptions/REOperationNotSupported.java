/*
 * Unchecked exception passing message and cause straight to RuntimeException.
 */
package com.sap.iotservices.exceptions;

public class REOperationNotSupported extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public REOperationNotSupported() {
		super();
	}

	public REOperationNotSupported(String message) {
		super(message);
	}

	/**
	 * Message becomes cause.toString(), null if cause is null.
	 */
	public REOperationNotSupported(Throwable cause) {
		super(cause);
	}

	public REOperationNotSupported(String message, Throwable cause) {
		super(message, cause);
	}

}
