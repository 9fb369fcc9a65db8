/*
 * Plat1ValidationException subtype whose messages always start with that class's fixed prefix.
 */
package com.sap.iotservices.exceptions;

public class REBadRuleException extends Plat1ValidationException {
	private static final long serialVersionUID = -2891244311855006349L;

	public REBadRuleException(String message) {
		super(message);
	}

	public REBadRuleException(Exception ex) {
		super(ex);
	}
}
