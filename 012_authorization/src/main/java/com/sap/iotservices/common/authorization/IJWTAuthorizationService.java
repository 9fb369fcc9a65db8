package com.sap.iotservices.common.authorization;

/**
 * Authorization of devices authenticated by a JWT, with access to the token's claims.
 */
public interface IJWTAuthorizationService extends IAuthorizationService {

	/**
	 * @return the string value of the claim, or null when the token has none
	 */
	public String extractClaim(String token, String claimName);

	/**
	 * @return true if the token is not expired
	 */
	public boolean checkExpiration(String token);
}
