/*
 * Declares access to a component's credential values: user, keystore and CA keystore names and
 * passwords, the tenant id, the JMS user name, gateway certificates, and flags for certificate
 * authentication and the Spring core connection.
 */
package com.sap.iotservices.system;

import com.sap.iotservices.ws.certs.GatewayCertificateInfo;

/**
 * Provides access to the credentials utility.
 */
public interface ICredentialUtils {

	String getUserName();

	String getKeyStoreServerName();
	
	String getPsw();
	
	String getKeyStorePsw();

	String getKeyStoreUserName();
	
	String getCaKeyStorePsw();
	
	String getCaKeyStoreUserName();
	

	int getTenantId();
	
	void setCredentials(String userName, String psw, int tenantId);
	
	String getJMSUserName();
		
	GatewayCertificateInfo getGatewayCertificate();
	
	GatewayCertificateInfo getGatewayRegistrationCertificate();
	
	boolean isCertificateAuthenticationEnabledForGateway();
	
	boolean isConnectedToSpringCore();
	
}
