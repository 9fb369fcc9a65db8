/*
 * Stand-in for the JWT validation URL of the OAuth server (-Dcom.sap.iotservices.jwt.validation.url) that
 * 012_authorization's JWTUtils.validateSignatureJWT calls with GET <url>?access_token=<token>. It serves that URL over
 * HTTP on 127.0.0.1 and checks the token it is sent: a signed JWT whose RS256 signature verifies with the issuer's
 * public key it was given answers 200, anything else 401.
 */
package iot.gateway.stubs.jwt;

import com.nimbusds.jose.JOSEException;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jwt.SignedJWT;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;

public class JwtValidationServer implements Closeable {

	private static final String PATH = "/oauth2/v1/tokens/validate";
	private static final String TOKEN_PARAMETER = "access_token=";

	private final HttpServer server;
	private final RSASSAVerifier verifier;

	private JwtValidationServer(RSAPublicKey issuerKey) throws IOException {
		verifier = new RSASSAVerifier(issuerKey);
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext(PATH, this::validate);
		server.start();
	}

	/**
	 * Starts the stand-in on a free port of 127.0.0.1.
	 *
	 * @param issuerKey the public key of the issuer whose tokens are valid
	 */
	public static JwtValidationServer start(RSAPublicKey issuerKey) throws IOException {
		return new JwtValidationServer(issuerKey);
	}

	/**
	 * @return the validation URL, http://127.0.0.1:port/oauth2/v1/tokens/validate
	 */
	public String url() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + PATH;
	}

	private void validate(HttpExchange exchange) throws IOException {
		boolean valid = "GET".equals(exchange.getRequestMethod()) && isValid(token(exchange.getRequestURI().getRawQuery()));
		byte[] body = ("{\"active\":" + valid + "}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(valid ? 200 : 401, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String token(String query) {
		if (query != null) {
			for (String parameter : query.split("&")) {
				if (parameter.startsWith(TOKEN_PARAMETER)) {
					return URLDecoder.decode(parameter.substring(TOKEN_PARAMETER.length()), StandardCharsets.UTF_8);
				}
			}
		}
		return null;
	}

	private boolean isValid(String token) {
		if (token == null) {
			return false;
		}
		try {
			SignedJWT jwt = SignedJWT.parse(token);
			return JWSAlgorithm.RS256.equals(jwt.getHeader().getAlgorithm()) && jwt.verify(verifier);
		} catch (ParseException | JOSEException e) {
			return false;
		}
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
