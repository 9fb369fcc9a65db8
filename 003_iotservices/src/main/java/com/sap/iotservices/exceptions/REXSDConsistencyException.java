/*
 * Unchecked exception; one extra constructor builds its message from an enum class and reason.
 */
package com.sap.iotservices.exceptions;

public class REXSDConsistencyException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public REXSDConsistencyException() {
		super();
	}

	public REXSDConsistencyException(String message) {
		super(message);
	}

	public REXSDConsistencyException(Throwable cause) {
		super(cause);
	}

	public REXSDConsistencyException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * For WSNdataType.class and reason "bad code", the message is "Check failed for WSNdataType.
	 * bad code".
	 */
	public <E extends Enum<E>> REXSDConsistencyException(final Class<E> javaEnum,
			final String reason) {
		super("Check failed for " + javaEnum.getSimpleName() + ". " + reason);
	}

}
