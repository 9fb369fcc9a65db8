package com.sap.iotservices.common.authorization.clientid;

import com.sap.iotservices.common.authorization.clientid.interfaces.IConnectData;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;

/**
 * Connect data of a device authenticated by its certificate: its identity and the client id it
 * connects with.
 */
public class ConnectData extends CertificateAuthData implements IConnectData {

	protected String clientId;

	public ConnectData(AuthCredentials credentials) {
		// A connect targets no endpoint, so no endpoint element is passed; the client id is read
		// instead.
		super(credentials, null);
		clientId = (String) credentials.getProperty(AuthElement.CLIENT_ID);
		// Without a client id the connect cannot be checked, so construction fails instead of
		// yielding a null id.
		if (clientId == null) {
			throw new IllegalArgumentException("Invalid credentials: missing client id");
		}
	}

	@Override
	public String getClientId() {
		return clientId;
	}
}
