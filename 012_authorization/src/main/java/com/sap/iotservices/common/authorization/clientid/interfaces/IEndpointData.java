package com.sap.iotservices.common.authorization.clientid.interfaces;

/**
 * Data checked when a device uses an endpoint: its identity and the alternate id of the device
 * the endpoint (topic or REST path) targets.
 */
public interface IEndpointData extends IAuthorizationData {

	/**
	 * Compared with getDeviceAlternateId; the tests refuse a mismatch unless the device is a
	 * router.
	 */
	public String getDeviceAlternateIdFromEndpoint();
}
