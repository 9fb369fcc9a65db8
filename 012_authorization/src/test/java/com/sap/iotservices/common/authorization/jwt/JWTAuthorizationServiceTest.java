/*
 * Starts one JwtValidationServer for the class that trusts only the public key of the issuer pair,
 * then signs RS256 tokens whose claims carry the scope naming instance i-1 and the device id. Each
 * credentials set holds the token, the server's URL and a client id or topic device. The service
 * validates the token through that URL, then compares the token's device with the client id or
 * topic. A token signed by an unknown key or one already expired makes authorizeConnect throw
 * IllegalArgumentException instead of returning false.
 */
package com.sap.iotservices.common.authorization.jwt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.crypto.RSASSASigner;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import com.sap.iotservices.common.authorization.topology.GatewayTopology;
import com.sap.iotservices.system.AuthCredentials;
import com.sap.iotservices.system.AuthElement;
import com.sap.iotservices.utils.impl.UtilsImpl;

import iot.gateway.stubs.jwt.JwtValidationServer;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Devices authenticated by a JWT: the token's signature is checked by the validation URL (the stand-in, trusting the
 * issuer key made here), its claims name the instance (scope IoT.tenant_id.i-1) and the device.
 */
public class JWTAuthorizationServiceTest {

	/**
	 * Only tokens signed by this pair's private key pass validation; a pair from rsa() that is not
	 * this one fails.
	 */
	private static KeyPair issuer;
	private static JwtValidationServer validation;

	/**
	 * Runs once for the class, so all tests share one server and one key pair; stopValidation
	 * closes the server.
	 */
	@BeforeClass
	public static void startValidation() throws Exception {
		issuer = rsa();
		validation = JwtValidationServer.start((RSAPublicKey) issuer.getPublic());
	}

	@AfterClass
	public static void stopValidation() {
		validation.close();
	}

	private static KeyPair rsa() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// 2048-bit RSA, signed with RS256 in token().
		generator.initialize(2048);
		return generator.generateKeyPair();
	}

	/**
	 * expiresIn is in milliseconds from now; a negative value gives a token that has already
	 * expired, for example -60_000 expired one minute ago.
	 */
	private static String token(KeyPair signer, String device, long expiresIn) throws Exception {
		// The scope claim is space-separated and its second entry names instance i-1. The
		// client_origin_id claim is the device compared with the client id or topic.
		JWTClaimsSet claims = new JWTClaimsSet.Builder().claim("oracle.oauth.scope", "IoT.read IoT.tenant_id.i-1")
				.claim("oracle.oauth.client_origin_id", device).expirationTime(new Date(System.currentTimeMillis() + expiresIn)).build();
		SignedJWT jwt = new SignedJWT(new JWSHeader(JWSAlgorithm.RS256), claims);
		jwt.sign(new RSASSASigner(signer.getPrivate()));
		return jwt.serialize();
	}

	/** Credentials as 005's MQTT filter makes them: the token, the validation URL, the client id or topic device. */
	private static AuthCredentials credentials(String token, AuthElement element, String value) {
		AuthCredentials credentials = new AuthCredentials();
		credentials.addAuthElement(AuthElement.CLIENT_JWT, token);
		// The URL of the running server, so validation goes to the server started in
		// startValidation.
		credentials.addAuthElement(AuthElement.CLIENT_JWT_VALIDATION_URL, validation.url());
		credentials.addAuthElement(element, value);
		return credentials;
	}

	/** The component as SCR makes it: references bound, then activated. */
	private static JWTAuthorizationService service() {
		// Same order as SCR uses: references first, then start(null).
		JWTAuthorizationService service = new JWTAuthorizationService();
		service.setUtils(new UtilsImpl());
		service.setTopologyAuthorizer(new GatewayTopology());
		service.start(null);
		return service;
	}

	@Test
	public void tokenIsValidatedThenTheDeviceIsAuthorizedAgainstTheTopology() throws Exception {
		JWTAuthorizationService service = service();
		// Valid for one minute.
		String dev1 = token(issuer, "dev-1", 60_000);

		assertTrue(service.authorizeConnect(credentials(dev1, AuthElement.CLIENT_ID, "dev-1")));
		// The token's device is dev-1, so client id dev-2 is refused.
		assertFalse("client id of another device", service.authorizeConnect(credentials(dev1, AuthElement.CLIENT_ID, "dev-2")));
		assertTrue(service.authorizeDataIngest(credentials(dev1, AuthElement.DATA_INGEST_TOPIC, "dev-1")));
		assertFalse(service.authorizeCommandDelivery(credentials(dev1, AuthElement.COMMAND_TOPIC, "dev-2")));

		// Signed with a fresh key the server does not trust, then expired a minute ago: both must
		// fail validation.
		refused(service, credentials(token(rsa(), "dev-1", 60_000), AuthElement.CLIENT_ID, "dev-1"));
		refused(service, credentials(token(issuer, "dev-1", -60_000), AuthElement.CLIENT_ID, "dev-1"));
	}

	/**
	 * Passes only when authorizeConnect throws IllegalArgumentException; a return of true or false
	 * fails the test.
	 */
	private static void refused(JWTAuthorizationService service, AuthCredentials credentials) {
		try {
			service.authorizeConnect(credentials);
			fail("token accepted");
		} catch (IllegalArgumentException e) {
			// the service gives the reason to its caller, which refuses the connection
		}
	}
}
