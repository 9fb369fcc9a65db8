/*
 * Builds the connect data for a JWT-authenticated client and rejects unusable credentials in its
 * constructor by throwing IllegalArgumentException. The checks run in order: presence of the token
 * and client id, signature validation against the validation URL carried in the credentials, then
 * expiry. Only after all of them pass are the instance id and device alternate id read from the
 * token, while the client id comes from the credentials. The no-argument constructor leaves every
 * field null.
 */
package com.sap.iotservices.common.authorization.jwt;

import com.sap.iotservices.common.authorization.clientid.interfaces.IAuthorizationData;
import com.sap.iotservices.common.authorization.clientid.interfaces.IConnectData;
import com.sap.iotservices.common.authorization.jwt.utils.JWTUtils;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;
import com.sap.iotservices.utils.Plat1CommonUtils;

/**
 * Authorization data implementation for JWT authentication mechanism
 */
public class JWTAuthData implements IConnectData, IAuthorizationData {
	
	private static final String CANNOT_AUTHORIZE_CONNECTION="Cannot authorize connection";
	
	protected String instanceId;
	protected String deviceAlternateId;
	protected String clientId;
	
	public JWTAuthData() {
		
	}
	
	public JWTAuthData(AuthCredentials credentials) {
		// Basic inputs validation
		if (credentials == null) {
			throw new IllegalArgumentException("Null authentication credentials");
		}
		if (credentials.getProperty(AuthElement.CLIENT_JWT) == null) {
			throw new IllegalArgumentException("Invalid credentials: missing JWT");
		}
		if (credentials.getProperty(AuthElement.CLIENT_ID) == null) {
			throw new IllegalArgumentException("Invalid credentials: missing client id");
		}
		
		// JWT validation is mandatory
        final String token = (String) credentials.getProperty(AuthElement.CLIENT_JWT);
		// With no validation URL, or an empty one, validate returns false, so such credentials are
		// always rejected here.
		boolean isValid = validate(credentials, token);
		if (!isValid) {
			String message = CANNOT_AUTHORIZE_CONNECTION + ": JWT validation failed";
			throw new IllegalArgumentException(message);
		}
		
		// If validation succeeds, check expiration
		boolean isAllowed = JWTUtils.checkExpirationJWT(token);
		if (!isAllowed) {
		    String message = CANNOT_AUTHORIZE_CONNECTION + ": JWT is expired";
		    throw new IllegalArgumentException(message);
        }
		
		// From the JWT extract all required info
		instanceId = extractInstanceId(token);
		deviceAlternateId = extractDeviceAlternateId(token);
		
		// The client id is kept apart from the alternate id read from the token, so
		// doAuthorizeConnect can compare the two for devices that are not routers.
		clientId = (String) credentials.getProperty(AuthElement.CLIENT_ID);
	}

	private boolean validate(AuthCredentials credentials, final String token) {
		String validationURL = (String) credentials.getProperty(AuthElement.CLIENT_JWT_VALIDATION_URL);
		if (!Plat1CommonUtils.isNullOrEmpty(validationURL)) {
			return JWTUtils.validateSignatureJWT(token, validationURL);
		} 
		
		return false;
	}
	
	protected String extractInstanceId(String token) {
		return JWTUtils.extractValueFromScope(token, "IoT.tenant_id");
	}
	
	protected String extractDeviceAlternateId(String token) {
		return JWTUtils.extractClaim(token, "oracle.oauth.client_origin_id");
	}

	@Override
	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * Null gateway and tenant ids make the gateway and tenant matches in doAuthorizeEndpointAccess
	 * pass, since those matches run only for non-null values.
	 */
	@Override
	public String getGatewayId() {
		return null;
	}

	@Override
	public String getTenantId() {
		return null;
	}

	@Override
	public String getDeviceAlternateId() {
		return deviceAlternateId;
	}

	@Override
	public String getClientId() {
		return clientId;
	}
	
}
