package com.sap.iotservices.common.security.certificates;

import java.security.KeyPair;

/**
 * Client side of the certificate authority: the gateway's key pair and the certificate signing
 * requests made with it.
 */
public interface CaClientService {

	/**
	 * @param name the subject of the certificate, e.g. "gatewayId:7|tenantId:1|instanceId:acme"
	 * @return the PKCS#10 request for the subject, signed with the private key of getKeyPair, in
	 *         PEM form
	 */
	String createCertificateSigningRequest(String name);

	/**
	 * @return the key pair the requests are made with
	 */
	KeyPair getKeyPair();
}
