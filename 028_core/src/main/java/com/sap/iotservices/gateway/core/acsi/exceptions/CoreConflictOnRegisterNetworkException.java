package com.sap.iotservices.gateway.core.acsi.exceptions;

/**
 * The core answered 409 to the registration of the gateway network: the registration is to be
 * tried again later.
 */
public class CoreConflictOnRegisterNetworkException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * The cause keeps the failed registration call, so the retry can be traced to it.
	 */
	public CoreConflictOnRegisterNetworkException(String message, Throwable cause) {
		super(message, cause);
	}
}
