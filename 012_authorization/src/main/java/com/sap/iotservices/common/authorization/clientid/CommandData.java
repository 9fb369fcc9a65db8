package com.sap.iotservices.common.authorization.clientid;

import com.sap.iotservices.common.authorization.clientid.interfaces.IEndpointData;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;

/**
 * Command delivery to a device authenticated by its certificate, for the device named by the
 * command topic or path.
 */
public class CommandData extends CertificateAuthData implements IEndpointData {

	public CommandData(AuthCredentials credentials) {
		// The targeted device's alternate id comes from the command topic credential, not the
		// ingest topic.
		super(credentials, AuthElement.COMMAND_TOPIC);
	}
}
