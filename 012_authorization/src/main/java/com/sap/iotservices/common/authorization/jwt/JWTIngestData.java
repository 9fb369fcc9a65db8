package com.sap.iotservices.common.authorization.jwt;

import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;

/**
 * Data ingestion by a device authenticated by a JWT, for the device named by the data ingest topic.
 */
public class JWTIngestData extends JWTEndpointData {

	public JWTIngestData(AuthCredentials credentials) {
		// The target device is the one named by the data ingest topic credential.
		super(credentials, AuthElement.DATA_INGEST_TOPIC);
	}
}
