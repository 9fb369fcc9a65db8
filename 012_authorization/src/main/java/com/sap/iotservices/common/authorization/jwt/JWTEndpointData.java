package com.sap.iotservices.common.authorization.jwt;

import com.sap.iotservices.common.authorization.clientid.interfaces.IEndpointData;
import com.sap.iotservices.common.authorization.jwt.utils.JWTUtils;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;

/**
 * Endpoint data of a device authenticated by a JWT. The token is the one whose signature was
 * validated when the device connected; here it must still be unexpired, and it names the device
 * and the instance as at connect.
 */
public abstract class JWTEndpointData extends JWTAuthData implements IEndpointData {

	private static final String CANNOT_AUTHORIZE_REQUEST = "Cannot authorize request";

	protected String deviceAlternateIdFromEndpoint;

	/**
	 * @param endpointElement the credential holding the alternateId of the targeted device
	 */
	protected JWTEndpointData(AuthCredentials credentials, AuthElement endpointElement) {
		super();
		if (credentials == null) {
			throw new IllegalArgumentException("Null authentication credentials");
		}
		// The token comes first: without it neither its expiry nor the identity can be read.
		final String token = (String) credentials.getProperty(AuthElement.CLIENT_JWT);
		if (token == null) {
			throw new IllegalArgumentException("Invalid credentials: missing JWT");
		}
		// The endpoint element names the targeted device; a missing one is refused rather than
		// left null.
		deviceAlternateIdFromEndpoint = (String) credentials.getProperty(endpointElement);
		if (deviceAlternateIdFromEndpoint == null) {
			throw new IllegalArgumentException("Invalid credentials: missing " + endpointElement);
		}
		// Only expiry is checked here, not the signature; see the class comment.
		if (!JWTUtils.checkExpirationJWT(token)) {
			throw new IllegalArgumentException(CANNOT_AUTHORIZE_REQUEST + ": JWT is expired");
		}
		// Identity comes from the token's claims, so the endpoint value cannot choose it.
		instanceId = extractInstanceId(token);
		deviceAlternateId = extractDeviceAlternateId(token);
	}

	@Override
	public String getDeviceAlternateIdFromEndpoint() {
		return deviceAlternateIdFromEndpoint;
	}
}
