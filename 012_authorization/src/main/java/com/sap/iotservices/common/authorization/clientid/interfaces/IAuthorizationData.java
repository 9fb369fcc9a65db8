package com.sap.iotservices.common.authorization.clientid.interfaces;

/**
 * Identity of an authenticated device, as taken from its certificate or token.
 */
public interface IAuthorizationData {

	/**
	 * Instance the credentials were issued for; the tests refuse a device of another instance.
	 */
	public String getInstanceId();

	public String getDeviceAlternateId();

	/**
	 * @return the gateway id the device is bound to, or null when its credentials name none
	 */
	public String getGatewayId();

	/**
	 * @return the tenant id the device is bound to, or null when its credentials name none
	 */
	public String getTenantId();
}
