package com.sap.iotservices.common.authorization.clientid.interfaces;

/**
 * Data checked when a device connects: its identity and the client id it connects with.
 */
public interface IConnectData extends IAuthorizationData {

	/**
	 * The tests accept only the device's own alternate id, routers excepted.
	 */
	public String getClientId();
}
