package com.sap.iotservices.utils;

/**
 * Properties a protocol message may carry besides its content.
 */
public enum MessageProperty {
	/**
	 * ProtocolMessage keys its property map on these and prints them in this declaration order.
	 */
	DESTINATION,
	COAP_CODE,
	FILE_NAME
}
