package com.sap.iotservices.common.authorization.jwt;

import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;

/**
 * Command delivery to a device authenticated by a JWT, for the device named by the command topic.
 */
public class JWTCommandData extends JWTEndpointData {

	public JWTCommandData(AuthCredentials credentials) {
		// The target device is the one named by the command topic credential.
		super(credentials, AuthElement.COMMAND_TOPIC);
	}
}
