/*
 * Unchecked base for several validation exceptions; most constructors prefix the message with
 * plat1ValExcPattern.
 */
package com.sap.iotservices.exceptions;

public class Plat1ValidationException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	public final static String plat1ValExcPattern = "Plat1ValidationException";

	public Plat1ValidationException() {
		super(plat1ValExcPattern);

	}

	public Plat1ValidationException(Exception ex) {
		super(plat1ValExcPattern, ex);

	}

	/**
	 * For addInfo "bad id" the message becomes "Plat1ValidationException - bad id".
	 */
	public Plat1ValidationException(String addInfo) {
		super(plat1ValExcPattern+" - "+addInfo);

	}

	/**
	 * Here the message is kept unprefixed.
	 */
	public Plat1ValidationException(String message, Throwable cause) {
		super(message, cause);
	}

}
