package com.sap.iotservices.common.authorization;

import com.sap.iotservices.system.AuthCredentials;

/**
 * Authorizes what an authenticated device asks for: to connect, to ingest data for a device, to
 * receive the commands of a device.
 */
public interface IAuthorizationService {

	/**
	 * Each check answers with a boolean instead of throwing. The credentials must carry what the
	 * mechanism named by getProvidedAuth needs.
	 */
	public boolean authorizeConnect(AuthCredentials credentials);

	public boolean authorizeDataIngest(AuthCredentials credentials);

	public boolean authorizeCommandDelivery(AuthCredentials credentials);

	/**
	 * @return the authentication mechanism whose credentials this service checks
	 */
	public AuthType getProvidedAuth();
}
