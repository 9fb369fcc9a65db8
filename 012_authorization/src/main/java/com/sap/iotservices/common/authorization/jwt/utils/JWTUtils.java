package com.sap.iotservices.common.authorization.jwt.utils;

import com.nimbusds.jwt.SignedJWT;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common functions help to work with JWT
 */
public class JWTUtils {

  private static final Logger LOGGER = LoggerFactory.getLogger(JWTUtils.class);

  /**
   * Parse a JWT
   *
   * @param token jwt access_token
   * @return Signed JWT object
   */

  public static SignedJWT parseJWT(String token) {

    try {
      return SignedJWT.parse(token);
    } catch (ParseException e) {
      LOGGER.error("Exception while parsing the JWT due to: {}", e.getMessage(), e);
      // The parse cause is logged but not attached to the thrown exception.
      throw new IllegalArgumentException("Invalid token: cannot parse JWT");
    }
  }

  /**
   * Validate signature of JWT with the help of OAuth server
   *
   * @param token access_token
   * @param jwtValidationURL jwt validation url
   * @return true if the signature is valid, false otherwise
   */
  public static boolean validateSignatureJWT(String token, String jwtValidationURL) {
    boolean result = false;
    // Up to three retries, and requestSentRetryEnabled true also retries requests that were
    // already sent.
    HttpRequestRetryHandler rh = new DefaultHttpRequestRetryHandler(3, true);
    try (CloseableHttpClient httpclient = HttpClientBuilder.create().setRetryHandler(rh).build();) {

      URL url = new URL(jwtValidationURL);
      LOGGER.info("JWT validation API - Calling -> {}", url.toURI().toString());
      // The token travels as the access_token query parameter, so it appears in the request URI.
      URI uri = new URIBuilder(url.toURI()).setParameter("access_token", token).build();
      HttpGet httpget = new HttpGet(uri);
      ResponseHandler<Boolean> responseHandler = response -> {
        int status = response.getStatusLine().getStatusCode();
        String reasonPhrase = response.getStatusLine().getReasonPhrase();
        LOGGER.info("JWT validation API - Response status code -> {} reason phrase -> {}", Integer.toString(status),
          reasonPhrase);
        if (status == HttpStatus.SC_OK) {
          if (LOGGER.isDebugEnabled()) {
            HttpEntity entity = response.getEntity();
            // Reads the whole body only at debug level; otherwise the client consumes and releases
            // the entity after the handler returns.
            LOGGER.debug("JWT validation API - Response: " + ((entity != null) ? EntityUtils.toString(entity) : ""));
          }
          return true;
        } else {
          return false;
        }
      };
      // The handler turns HTTP 200 into true and any other status into false; only I/O and URI
      // errors reach the catch block.
      return httpclient.execute(httpget, responseHandler);
    } catch (URISyntaxException | IOException e) {
      LOGGER.error("JWT validation API - Error due to {}", e.getMessage(), e);
    }

    // Reached only when an exception was logged, so errors report an invalid signature.
    return result;
  }

  /**
   * Check the expiration of JWT
   *
   * @param token access_token
   * @return true if the JWT is not expired
   */
  public static boolean checkExpirationJWT(String token) {
    try {
      SignedJWT signedJWT = parseJWT(token);
      Date now = new Date();
      // getExpirationTime() is null when the token has no "exp" claim, and Date.before(null) then
      // throws NullPointerException.
      return now.before(signedJWT.getJWTClaimsSet().getExpirationTime());
    } catch (ParseException e) {
      LOGGER.error("Exception while parsing the JWT due to: {}", e.getMessage(), e);
      throw new IllegalArgumentException("Invalid token: cannot parse JWT");
    }
  }

  /**
   * Extract the string values from JWT
   *
   * @param token     access_token
   * @param claimName name of the jwt claim
   * @return string value
   */
  public static String extractClaim(String token, String claimName) {

    try {
      SignedJWT signedJWT = JWTUtils.parseJWT(token);
      // Returns null when the claim is absent; throws ParseException when it exists but is not a
      // string.
      return signedJWT.getJWTClaimsSet().getStringClaim(claimName);
    } catch (ParseException e) {
      LOGGER.error("Exception while parsing the JWT due to: {}", e.getMessage(), e);
      throw new IllegalArgumentException("Invalid token: cannot parse JWT");
    }
  }

  /**
   * Extract the value of a scope entry from JWT
   *
   * @param token    access_token
   * @param scopeKey key of the scope entry
   * @return string value, or empty if no entry matches
   */
  public static String extractValueFromScope(String token, String scopeKey) {

    try {
      SignedJWT signedJWT = JWTUtils.parseJWT(token);
      // The cast throws ClassCastException when the claim holds a non-string value such as a JSON
      // array; only ParseException is caught below.
      String scopeValue = (String) signedJWT.getJWTClaimsSet().getClaims().get("oracle.oauth.scope");
      if (scopeValue != null) {
        String[] scopeValues = scopeValue.split(" ");
        for (String value : scopeValues) {
          // A value only needs to start with scopeKey, so a longer key sharing that prefix also
          // matches. When the value lacks scopeKey followed by a dot, indexOf returns -1 and the
          // substring starts key.length() - 1 characters in; e.g. key "abc" and value "abcd" yield
          // "d".
          if (value.startsWith(scopeKey)) {
            String key = scopeKey + ".";
            int markerStart = value.indexOf(key);
            return value.substring(markerStart + key.length());
          }
        }
        return "";
      } else {
        return "";
      }
    } catch (ParseException e) {
      LOGGER.error("Exception while parsing the JWT due to: {}", e.getMessage(), e);
      throw new IllegalArgumentException("Invalid token: cannot parse JWT");
    }
  }

}
