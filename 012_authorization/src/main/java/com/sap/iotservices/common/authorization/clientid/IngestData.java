package com.sap.iotservices.common.authorization.clientid;

import com.sap.iotservices.common.authorization.clientid.interfaces.IEndpointData;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;

/**
 * Data ingestion by a device authenticated by its certificate, for the device named by the data
 * ingest topic or path.
 */
public class IngestData extends CertificateAuthData implements IEndpointData {

	public IngestData(AuthCredentials credentials) {
		// Same check as CommandData, but the target device is read from the data ingest topic
		// credential.
		super(credentials, AuthElement.DATA_INGEST_TOPIC);
	}
}
