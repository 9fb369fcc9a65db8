package com.sap.iotservices.gateway.devicemanager.exceptions;

/**
 * A device manager operation could not be carried out.
 */
public class DeviceOperationException extends Exception {

	private static final long serialVersionUID = 1L;

	public DeviceOperationException(String message) {
		super(message);
	}

	/**
	 * The message becomes the cause's toString, or null for a null cause.
	 */
	public DeviceOperationException(Throwable cause) {
		super(cause);
	}
}
