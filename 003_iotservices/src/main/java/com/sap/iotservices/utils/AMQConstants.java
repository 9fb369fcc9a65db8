/*
 * Holds a fixed port number used for the broker's REST endpoint.
 */
package com.sap.iotservices.utils;

public class AMQConstants {

	public static final int VELOCITY_BROKER_REST_PORT = 61615;
	

}
