/*
 * Unchecked exception offering the four usual RuntimeException constructors, so failures can
 * propagate without the throws clauses that InstantiationException needs.
 */
package com.sap.iotservices.dataModel;

public class REInstantiationException extends RuntimeException {

	private static final long serialVersionUID = 5843043409785735479L;

	public REInstantiationException() {}

	public REInstantiationException(String message, Throwable cause) {
		super(message, cause);
	}

	public REInstantiationException(String message) {
		super(message);
	}

	public REInstantiationException(Throwable cause) {
		super(cause);
	}
}
