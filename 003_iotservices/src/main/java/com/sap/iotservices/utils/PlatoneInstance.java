package com.sap.iotservices.utils;

/**
 * The kinds of platform instance, each with its own endpoint configuration.
 */
public enum PlatoneInstance {
	/**
	 * IWSUtils.refreshHttpsTruststore takes one of these kinds as its argument.
	 */
	CORE,
	MS,
	DISPATCHER
}
