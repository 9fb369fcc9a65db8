package com.sap.iotservices.common.api.utils.pojo;

import com.sap.iotservices.ws.certs.GatewayCertificateInfo;

/**
 * Holds the client keystore and truststore file names and passwords plus the directory they live
 * in, used to configure TLS for the CXF clients.
 */
public class CxfCertificates {
	
	/**
	 * KeyStore and TrustStore informations
	 */
	private String cxfclientTruststoreName;
	/**
	 * The password is kept as a plain String in memory for the object's lifetime.
	 */
	private String cxfclientTruststorePswd;
	private String cxfclientKeystoreName;
	private String cxfclientKeystorePswd;
	private String certificatesPath;
	private GatewayCertificateInfo gatewayCertificate;
	
	/**
	 * The gateway certificate is left null here and must be set separately through
	 * setGatewayCertificate.
	 */
	public CxfCertificates(final String cxfclientTruststoreName, final String cxfclientTruststorePswd, final String cxfclientKeystoreName,
			final String cxfclientKeystorePswd, final String certificatesPath) {
		this.cxfclientTruststoreName = cxfclientTruststoreName;
		this.cxfclientTruststorePswd = cxfclientTruststorePswd;
		this.cxfclientKeystoreName = cxfclientKeystoreName;
		this.cxfclientKeystorePswd = cxfclientKeystorePswd;
		this.certificatesPath = certificatesPath;
	}
	
	/**
	 * This leaves every field null, for setter-based population.
	 */
	public CxfCertificates() { 
		
	}

	/**
	 * @return the cxfclientTruststoreName
	 */
	public String getCxfclientTruststoreName() {
		return cxfclientTruststoreName;
	}

	/**
	 * @param cxfclientTruststoreName the cxfclientTruststoreName to set
	 */
	public void setCxfclientTruststoreName(String cxfclientTruststoreName) {
		this.cxfclientTruststoreName = cxfclientTruststoreName;
	}

	/**
	 * @return the cxfclientTruststorePswd
	 */
	public String getCxfclientTruststorePswd() {
		return cxfclientTruststorePswd;
	}

	/**
	 * @param cxfclientTruststorePswd the cxfclientTruststorePswd to set
	 */
	public void setCxfclientTruststorePswd(String cxfclientTruststorePswd) {
		this.cxfclientTruststorePswd = cxfclientTruststorePswd;
	}

	/**
	 * @return the cxfclientKeystoreName
	 */
	public String getCxfclientKeystoreName() {
		return cxfclientKeystoreName;
	}

	/**
	 * @param cxfclientKeystoreName the cxfclientKeystoreName to set
	 */
	public void setCxfclientKeystoreName(String cxfclientKeystoreName) {
		this.cxfclientKeystoreName = cxfclientKeystoreName;
	}

	/**
	 * @return the cxfclientKeystorePswd
	 */
	public String getCxfclientKeystorePswd() {
		return cxfclientKeystorePswd;
	}

	/**
	 * @param cxfclientKeystorePswd the cxfclientKeystorePswd to set
	 */
	public void setCxfclientKeystorePswd(String cxfclientKeystorePswd) {
		this.cxfclientKeystorePswd = cxfclientKeystorePswd;
	}

	/**
	 * @return the certificatesPath
	 */
	public String getCertificatesPath() {
		return certificatesPath;
	}

	/**
	 * @param certificatesPath the certificatesPath to set
	 */
	public void setCertificatesPath(String certificatesPath) {
		this.certificatesPath = certificatesPath;
	}
	
	/**
	 * @return the gateway certificate
	 */
	public GatewayCertificateInfo getGatewayCertificate() {
		return gatewayCertificate;
	}

	/**
	 * @param gatewayCertificate the gateway certificate
	 */
	public void setGatewayCertificate(GatewayCertificateInfo gatewayCertificate) {
		this.gatewayCertificate = gatewayCertificate;
	}
}
