/*
 * Unchecked exception passing its message and cause unchanged to RuntimeException.
 */
package com.sap.iotservices.exceptions;

public class REConfigurationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public REConfigurationException() {
		super();

	}

	public REConfigurationException(String addInfo) {
		super(addInfo);

	}

	/**
	 * With only a cause, the message becomes the cause's toString().
	 */
	public REConfigurationException(Exception e) {
		super(e);

	}

	public REConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

}
