/*
 * Requests a signed client certificate for a gateway and fetches the tenant's trusted CA
 * certificates from the configured core service, authenticating with the gateway's registration
 * certificate as TLS client key material. getSignedCertificate and getCaCertificates each build a
 * URL from the core address, obtain a fresh client from getHttpClient (which relies on
 * getSSLContext and useTrustedCerts), send one request and return the body only on status 200,
 * otherwise logging and returning null. getJsonFromCsr shapes the signing request body, and
 * getJsonFromCertificate merges the signed result with an encrypted private key. One shared
 * instance holds the key-store helper, CA client service and config reader given on the first
 * getInstance call.
 */
package com.sap.iotservices.gateway.controlplane.utils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.json.JsonSanitizer;
import com.sap.iotservices.common.security.certificates.CaClientService;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.certs.GatewayCertificateInfo;
import com.sap.iotservices.ws.certs.KeyStoreUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;

import javax.net.ssl.SSLContext;
import javax.ws.rs.NotFoundException;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GatewayCertificateUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(GatewayCertificateUtils.class);
	/**
	 * Filled by generateGatewayCertificateCommonName; the third slot receives the platform tenant
	 * id derived from the core address.
	 */
	private static final String GATEWAY_COMMON_NAME_TEMPLATE = "gatewayId:%s|tenantId:%s|instanceId:%s";

	static final String GATEWAY_SYNC_PATH = "/gatewaySync";

	/**
	 * Appended to the core address before formatting, so the single %s takes the gateway id, e.g.
	 * gateway g1 gives core address + "/gateways/g1/authentications/clientCertificate/pem".
	 */
	static final String GATEWAY_CERTIFICATE_PATH = "/gateways/%s/authentications/clientCertificate/pem";

	/**
	 * Prefixed with a scheme-host-port string ending in "/" before formatting, so the first %s
	 * becomes the platform tenant id as the first path segment and the second the tenant id.
	 */
	static final String CA_CERTIFICATES_PATH = "%s/iot/core/api/v1/tenants/%s/trustedCACertificates";

	private static final String JSON_CONTENT_TYPE = "application/json";

	static final int DEFAULT_HTTPS_PORT = 443;

	private KeyStoreUtils keyStoreUtils;

	private CaClientService caClientService;

	private IConfigReader configReader;

	/**
	 * Created lazily by getInstance and then reused for the rest of the process.
	 */
	private static GatewayCertificateUtils instance;

	private GatewayCertificateUtils(KeyStoreUtils keyStoreUtils, CaClientService caClientService,
			IConfigReader configReader) {
		this.keyStoreUtils = keyStoreUtils;
		this.caClientService = caClientService;
		this.configReader = configReader;
	}

	/**
	 * Only the first call's arguments are used; later calls return the existing instance and
	 * ignore what they pass.
	 */
	public static GatewayCertificateUtils getInstance(KeyStoreUtils keyStoreUtils, CaClientService caClientService,
			IConfigReader configReader) {
		if (instance == null)
			instance = new GatewayCertificateUtils(keyStoreUtils, caClientService, configReader);
		return instance;
	}

	/**
	 * Posts the CSR to the gateway certificate endpoint and returns the raw response body on
	 * status 200; every other status and every caught exception is logged and turns into null. The
	 * registration certificate supplies the TLS client identity and the gateway id shown in logs.
	 */
	public String getSignedCertificate(String content, String gatewayId,
			GatewayCertificateInfo gatewayRegistrationCertificate) throws Exception {
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse response = null;
		String certPath = null;
		try {
			certPath = getGatewayCertificatePath(gatewayId);
			if (certPath == null) {
				LOGGER.error(
						"GetSignedCertificate error for gateway id {} and gateway id find in certs {}: Cert Path is null ",
						gatewayId, gatewayRegistrationCertificate.getGatewayId());
				return null;

			}
			// A new client is built per call and closed in the finally block, so no connection
			// state carries over between calls.
			httpclient = getHttpClient(gatewayRegistrationCertificate, certPath);
			if (httpclient == null) {
				LOGGER.error(
						"GetSignedCertificate error for parameter gateway id {} and gateway id found in certs {}, API Call -> {}: HttpClient is null",
						gatewayId, gatewayRegistrationCertificate.getGatewayId(), certPath);
				return null;
			}

			LOGGER.info("GetSignedCertificate - Calling -> {}", certPath);
			URL url = new URL(certPath);
			URI uri = new URIBuilder(url.toURI()).build();

			HttpPost httpPost = new HttpPost(uri);

			// Sends a JSON body of the form {"csr": content, "type": "clientCertificate"}.
			StringEntity entity = new StringEntity(getJsonFromCsr(content));

			httpPost.setEntity(entity);
			httpPost.setHeader("Accept", JSON_CONTENT_TYPE);
			httpPost.setHeader("Content-type", JSON_CONTENT_TYPE);

			response = httpclient.execute(httpPost);
			int status = response.getStatusLine().getStatusCode();
			String reasonPhrase = response.getStatusLine().getReasonPhrase();
			LOGGER.info("GetSignedCertificate - API Response status code -> {}", status);
			HttpEntity responseEntity = response.getEntity();

			// Only 200 counts as success; a 201 or 204, or a 200 with no entity, falls through to
			// the error log and null.
			if (status == 200 && responseEntity != null) {
				// the entity stream can be read only once
				String responseBody = EntityUtils.toString(responseEntity);
				if (LOGGER.isDebugEnabled())
					LOGGER.debug("GetSignedCertificate - API Response: {}", responseBody);

				return responseBody;
			}

			LOGGER.error("GetSignedCertificate - API Response Error -> {} {}", status, reasonPhrase);
		} catch (StartException e) {
			LOGGER.error(
					"GetSignedCertificate error for parameter gateway id {} and gateway id found in certs {}, API Call -> {}  - check httpclient and ssl context: {} ",
					gatewayId, gatewayRegistrationCertificate.getGatewayId(), certPath, e);
			return null;
		} catch (URISyntaxException | NotFoundException | IOException e) {
			LOGGER.error(
					"GetSignedCertificate error for parameter gateway id {} and gateway id found in certs {}, API Call -> {}  - check your configuration: {} ",
					gatewayId, gatewayRegistrationCertificate.getGatewayId(), certPath, e);
			return null;
		}

		catch (Exception e) {
			LOGGER.error(
					"GetSignedCertificate error for parameter gateway id {} and gateway id found in certs {}, API Call -> {} : {} ",
					gatewayId, gatewayRegistrationCertificate.getGatewayId(), certPath, e.getMessage());
		} finally {
			// Runs on every path, including the early null returns, releasing whichever of client
			// and response were created.
			if (httpclient != null)
				HttpClientUtils.closeQuietly(httpclient);
			if (response != null)
				HttpClientUtils.closeQuietly(response);
		}
		return null;
	}

	/**
	 * Fetches the trusted CA certificate list with a GET and returns the JSON body on status 200,
	 * or null after logging, following the same steps and cleanup as getSignedCertificate.
	 */
	public String getCaCertificates(String platformTenantId, String applicationTenantId,
			GatewayCertificateInfo gatewayRegistrationCertificate) throws Exception {
		CloseableHttpClient httpclient = null;
		CloseableHttpResponse response = null;
		String caPath = null;
		try {
			// Can throw MalformedURLException or URISyntaxException for a bad core address; both
			// are caught below.
			caPath = getCaCertificatesPath(platformTenantId, applicationTenantId);
			if (caPath == null) {
				LOGGER.error("GetCaCertificates error for Platform Tenant {} and Application Tenant {}: Ca Path is null ",
						platformTenantId, applicationTenantId);
				return null;

			}
			// The registration certificate's key material authenticates this request as it does
			// for certificate signing.
			httpclient = getHttpClient(gatewayRegistrationCertificate, caPath);
			if (httpclient == null) {
				LOGGER.error(
						"GetCaCertificates error for Platform Tenant {} and Application Tenant {}, API Call -> {}: HttpClient is null",
						platformTenantId, applicationTenantId, caPath);
				return null;
			}

			LOGGER.info("GetCAsCertificate - Calling -> {}", caPath);
			URL url = new URL(caPath);
			URI uri = new URIBuilder(url.toURI()).build();

			HttpGet httpGet = new HttpGet(uri);

			httpGet.setHeader("Accept", JSON_CONTENT_TYPE);
			httpGet.setHeader("Content-type", JSON_CONTENT_TYPE);

			response = httpclient.execute(httpGet);
			int status = response.getStatusLine().getStatusCode();
			String reasonPhrase = response.getStatusLine().getReasonPhrase();
			LOGGER.info("GetCaCertificates - API Response status code -> {}", status);
			HttpEntity responseEntity = response.getEntity();

			if (status == 200 && responseEntity != null) {
				// the entity stream can be read only once
				String responseBody = EntityUtils.toString(responseEntity);
				if (LOGGER.isDebugEnabled())
					LOGGER.debug("GetCaCertificates - Response: {}", responseBody);

				return responseBody;
			}

			LOGGER.error("GetCaCertificates - Response Error -> {} {}", status, reasonPhrase);
		} catch (StartException e) {
			LOGGER.error(
					"GetCaCertificates error for Platform Tenant {} and Application Tenant {}, API Call -> {} - check httpclient and ssl context: {} ",
					platformTenantId, applicationTenantId, caPath, e);
			return null;
		} catch (URISyntaxException | NotFoundException | IOException e) {
			LOGGER.error(
					"GetCaCertificates  error in configuration for Platform Tenant {} and Application Tenant {}, API Call -> {} - check your configuration: {}",
					platformTenantId, applicationTenantId, caPath, e);
			return null;
		}

		catch (Exception e) {
			LOGGER.error(
					"GetCaCertificates error for Platform Tenant {} and Application Tenant {}, API Call -> {}: {} ",
					platformTenantId, applicationTenantId, caPath, e.getMessage());
		} finally {
			if (httpclient != null)
				HttpClientUtils.closeQuietly(httpclient);
			if (response != null)
				HttpClientUtils.closeQuietly(response);
		}
		return null;
	}

	/**
	 * The SSL context is built outside the try, so its StartException reaches the caller
	 * unchanged, while failures while building the client are wrapped in a new StartException.
	 */
	public CloseableHttpClient getHttpClient(GatewayCertificateInfo gatewayRegistrationCertificate, String uri)
			throws StartException {
		SSLContext sslContext = getSSLContext(gatewayRegistrationCertificate, uri);
		try {
			// Custom Retry to overwrite parameters
			HttpRequestRetryHandler rh = new DefaultHttpRequestRetryHandler(3, true);

			HttpClientBuilder builder = HttpClientBuilder.create().setSSLContext(sslContext).setRetryHandler(rh);
			// local hosts: accept any host name, like any server certificate
			if (!useTrustedCerts(uri))
				builder.setSSLHostnameVerifier(new NoopHostnameVerifier());
			return builder.build();
		} catch (Exception e) {
			String message = "GetCaCertificates -> getHttpClient - Check how HttpClient is build for host  " + uri
					+ " , gateway id in certificate " + gatewayRegistrationCertificate.getGatewayId()
					+ " - error: " + e.getMessage();
			throw new StartException(message);
		}
	}

	/**
	 * Builds the SSL context with the gateway client certificate as key
	 * material.
	 */
	protected SSLContext getSSLContext(GatewayCertificateInfo gatewayRegistrationCertificate, String host)
			throws StartException {
		try {
			// The PEM certificate and its secret become the client key material presented to the
			// server.
			KeyStore keyStore = getKeyStoreUtils()
					.getKeyStoreFromPem(gatewayRegistrationCertificate.getCertificate(),
							gatewayRegistrationCertificate.getSecret());

			// configure always with the certs in trusted (configured in VM property)
			if (useTrustedCerts(host))
				return SSLContexts.custom()
						.loadKeyMaterial(keyStore, gatewayRegistrationCertificate.getSecret()).build();

			// local hosts: trust any server certificate
			return SSLContexts.custom().loadKeyMaterial(keyStore, gatewayRegistrationCertificate.getSecret())
					.loadTrustMaterial(null, (certificate, authType) -> true).build();
		} catch (GeneralSecurityException e) {
			String message = "GetCaCertificates -> getSSLContext - Check for Security errors in SSLContexts for host  "
					+ host + " , gateway id in certificate " + gatewayRegistrationCertificate.getGatewayId()
					+ " - error: " + e.getMessage();
			throw new StartException(message);
		} catch (IOException e) {
			String message = "GetCaCertificates -> getSSLContext - Check for Input/Output Objects errors in SSLContexts for host  "
					+ host + " , gateway id in certificate " + gatewayRegistrationCertificate.getGatewayId()
					+ " - error: " + e.getMessage();
			throw new StartException(message);
		}
	}

	public boolean useTrustedCerts(String host) {
		// verify if to configure with trusted certs
		boolean trusted = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_edge_useTrustedCerts);

		return trusted || host == null || !(host.startsWith("https://localhost") || host.startsWith("https://127.0.0.1"));
	}

	public String generateGatewayCertificateCommonName(String gatewayId, String tenantId)
			throws MalformedURLException, URISyntaxException {
		// The platform tenant id comes from the core address, so a gateway g1 in tenant t1 gets
		// "gatewayId:g1|tenantId:t1|instanceId:" followed by that id.
		String coreAddress = getConfigReader().getCoreConnection().getAddress();
		String platformTenantId = PlatformTenantUtils.getPlatformTenantId(coreAddress);
		return String.format(GATEWAY_COMMON_NAME_TEMPLATE, gatewayId, tenantId, platformTenantId);
	}

	public String getJsonFromCsr(String certificateSigningRequest) {
		ObjectMapper mapper = new ObjectMapper();

		ObjectNode node = mapper.createObjectNode();
		node.put("csr", certificateSigningRequest);
		node.put("type", "clientCertificate");

		return node.toString();
	}

	/**
	 * Needs a JSON response with a "pem" field; without it get returns null and the asText call
	 * fails. The PEM returned starts with the encrypted private key and ends with the signed
	 * certificate.
	 */
	public String getJsonFromCertificate(String certificate) throws IOException, GeneralSecurityException {
		ObjectMapper mapper = new ObjectMapper();

		// The sanitizer turns loosely formed JSON text into well-formed JSON before Jackson parses
		// it.
		JsonNode certificateResponse = mapper.readTree(JsonSanitizer.sanitize(certificate));

		// Uses the private key of the CA client service's key pair, which has to match the key
		// behind the CSR sent earlier.
		PrivateKey privateKey = getCaClientService().getKeyPair().getPrivate();
		// A fresh random password is made on each call and used only to encrypt this key.
		char[] secret = getKeyStoreUtils().generateRandomPassword().toCharArray();
		byte[] encodedKey = getKeyStoreUtils().encryptAndEncodePrivateKey(privateKey, "PBEWithSHA1AndDESede",
				secret);
		String serializedKey = getKeyStoreUtils().serializeEncryptedPrivateKey(encodedKey);

		String pem = serializedKey + certificateResponse.get("pem").asText();

		ObjectNode certNode = mapper.createObjectNode();
		certNode.put("type", "clientCertificate");
		certNode.put("pem", pem);
		// The password is returned beside the PEM so a reader of this JSON can decrypt the private
		// key.
		certNode.put("secret", new String(secret));

		return certNode.toString();
	}

	public String getGatewaySyncPath() {
		// Plain concatenation: core address + "/gatewaySync".
		String coreAddress = getConfigReader().getCoreConnection().getAddress();
		return coreAddress + GATEWAY_SYNC_PATH;
	}

	public String getGatewayCertificatePath(String gatewayId) {
		String coreAddress = getConfigReader().getCoreConnection().getAddress();
		return String.format(coreAddress + GATEWAY_CERTIFICATE_PATH, gatewayId);
	}

	public String getCaCertificatesPath(String platformTenantId, String tenantId)
			throws MalformedURLException, URISyntaxException {
		String serviceAddress = getConfigReader().getCoreConnection().getAddress();
		URL url = new URL(serviceAddress);

		URI uri = new URIBuilder(url.toURI()).build();
		int port = uri.getPort();
		if (port == -1)
			// the default when the port is not defined in the uri
			port = DEFAULT_HTTPS_PORT;
		// Any path or query in the configured address is dropped here.
		String caURI = uri.getScheme() + "://" + uri.getHost() + ":" + port + "/";
		return String.format(caURI + CA_CERTIFICATES_PATH, platformTenantId, tenantId);
	}

	/**
	 * Accessors for the dependencies passed to getInstance; the methods above read them through
	 * these getters rather than the fields.
	 */
	public KeyStoreUtils getKeyStoreUtils() {
		return keyStoreUtils;
	}

	public CaClientService getCaClientService() {
		return caClientService;
	}

	public IConfigReader getConfigReader() {
		return configReader;
	}

}
