/*
 * Static helpers for the MQTT authentication filter. They treat a connection's transport context
 * as its client certificate array and a non-empty password as a JWT token. They read the subject
 * DN of the first certificate and take a device alternate id from a two-part destination path.
 * They also build the credentials for JWT validation, with the validation URL read from a system
 * property.
 */
package com.sap.iotservices.jms.filters.client.auth;

import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;

import java.security.Principal;
import java.security.cert.X509Certificate;

import org.apache.activemq.command.ActiveMQDestination;
import org.apache.activemq.command.ConnectionInfo;

public class AuthenticationFilterUtils {

	private static final int DATA_TYPE_POSITION = 0;
	private static final int DEVICE_ALTERNATE_ID_POSITION = 1;
	private static final int TOPIC_FIELDS_NUMBER = 2;

	/**
	 * The first path element must equal expectedType, and the second is returned as the id. For
	 * example, paths ["measures", "dev1"] with expectedType "measures" give "dev1", while
	 * ["commands", "dev1"] give null. Elements after the second are ignored, and fewer than two
	 * elements give null.
	 */
	public static String getDeviceAlternateIdFromTopic(ActiveMQDestination destination, String expectedType) {
		if ((destination == null) || (expectedType == null)) {
			return null;
		}
		String[] fields = destination.getDestinationPaths();
		if (fields.length < TOPIC_FIELDS_NUMBER) {
			return null;
		} else {
			String type = fields[DATA_TYPE_POSITION];
			String deviceAlternateId = fields[DEVICE_ALTERNATE_ID_POSITION];
			if (expectedType.equals(type)) {
				return deviceAlternateId;
			}
		}

		return null;
	}

	/**
	 * Return true if connection request has to authorize with certificate
	 * 
	 * @param info
	 * @return
	 */
	public static boolean checkCertificate(ConnectionInfo info) {
		if ((info == null) || (info.getTransportContext() == null)) {
			return false;
		} else {
			// Any non-null transport context is cast to a certificate array. An empty array counts
			// as having no certificate, so the caller then falls back to the token check.
			X509Certificate[] certs = (X509Certificate[]) info.getTransportContext();
			boolean hasCert = (certs != null) && (certs.length > 0);
			return hasCert;
		}
	}

	/**
	 * Return true if connection request has to authorize with a token
	 * 
	 * @param info
	 * @return
	 */
	public static boolean checkToken(ConnectionInfo info) {
		// A token is present only when the connection's password passes
		// Plat1CommonUtils.isNullOrEmpty as non-empty; the password itself is not inspected here.
		boolean hasToken = (info != null) && !Plat1CommonUtils.isNullOrEmpty(info.getPassword());
		return hasToken;
	}

	/**
	 * Return Distinguished Name from the first certificate
	 */
	public static String getDNFromFirstCertificate(X509Certificate[] certs) {
		if ((certs != null) && (certs.length > 0)) {
			// Only the first certificate in the chain is used, and the other certificates are not
			// consulted.
			Principal p = certs[0].getSubjectX500Principal();
			if (p != null) {
				return p.getName();
			}
		}
		return null;
	}

	/**
	 * Return the AuthCredentials object to be used when validating the
	 * connection with JWT token
	 * 
	 * @param info
	 * @return
	 */
	public static AuthCredentials getAuthCredentialsWithJWT(ConnectionInfo info) {
		// info must be non-null. Its password is stored as the client JWT and sent together with
		// the configured validation URL.
		AuthCredentials authCredentials = new AuthCredentials();
		authCredentials.addAuthElement(AuthElement.CLIENT_JWT, info.getPassword());
		authCredentials.addAuthElement(AuthElement.CLIENT_JWT_VALIDATION_URL, AuthenticationFilterUtils.getJWTValidationURL());
		return authCredentials;
	}
	
	public static String getJWTValidationURL() {
		// The system property is read again on every call rather than cached.
		return FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_jwt_validation_url);
	}
}
