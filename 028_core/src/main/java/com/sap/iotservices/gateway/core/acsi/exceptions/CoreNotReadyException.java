package com.sap.iotservices.gateway.core.acsi.exceptions;

/**
 * The core cannot be called yet (it has not been reached since the gateway started).
 */
public class CoreNotReadyException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Always the same message and no cause.
	 */
	public CoreNotReadyException() {
		super("Core is not ready");
	}
}
