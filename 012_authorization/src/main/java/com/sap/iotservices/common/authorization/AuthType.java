package com.sap.iotservices.common.authorization;

/**
 * The device authentication mechanism an authorization service checks: the client id bound to a
 * certificate, or a JWT.
 */
public enum AuthType {
	/**
	 * IAuthorizationService.getProvidedAuth returns one of these values.
	 */
	CLIENT_ID_AUTH,
	JWT
}
