/*
 * Asks the core service over HTTPS whether a gateway exists for a tenant. A lazily created single
 * instance keeps the credential utils, key store utils and config reader that exists needs. exists
 * joins the core connection address with the tenant/gateway path, builds an HTTP client whose
 * SSLContext carries client key material from broker.ks, adds Basic authentication and sends a
 * GET. It returns true only for a 200 response that has an entity. useTrustedCerts picks the SSL
 * setup for the given address.
 */
package com.sap.iotservices.jms.filters;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.ws.certs.KeyStoreUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.HttpClientUtils;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.ssl.TrustStrategy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GatewayChecker {

	private static final Logger LOGGER = LoggerFactory.getLogger(GatewayChecker.class);
	
	private static final String CERTIFICATES_FOLDER = FilePathUtils.AMQ_CERTIFICATES_FOLDER;
	
	/**
	 * The file name is appended to the folder constant without a separator, so that constant must
	 * end with one.
	 */
	private static final String BROKER_KS_FILE = CERTIFICATES_FOLDER + "broker.ks";
	
	/**
	 * Filled by getReadGatewayPath; for tenant 5 and gateway 12 it gives "/tenant/5/gateways/12".
	 */
	private static final String READ_GATEWAY_PATH = "/tenant/%s/gateways/%s";
    private static final String JSON_CONTENT_TYPE = "application/json";
	
	private ICredentialUtils credentialUtils;

	private KeyStoreUtils keyStoreUtils;
	
	private IConfigReader configReader;
	
	private static GatewayChecker instance = null;
	
	private GatewayChecker(ICredentialUtils credentialUtils, KeyStoreUtils keyStoreUtils, IConfigReader configReader) {
		this.credentialUtils = credentialUtils;
		this.keyStoreUtils = keyStoreUtils;
		this.configReader = configReader;
	}
	
	/**
	 * Only the first call's arguments are used; later calls return the existing instance and
	 * ignore their arguments.
	 */
	public static GatewayChecker getInstance(ICredentialUtils credentialUtils, KeyStoreUtils keyStoreUtils, IConfigReader configReader) {
		if(instance == null)
			instance = new GatewayChecker(credentialUtils, keyStoreUtils, configReader);
		return instance;
	}

	public boolean exists(Integer tenantId, Integer gatewayId) throws IOException {
		
		String serviceAddress = this.getConfigReader().getCoreConnection().getAddress();
		String getGatewayPath = getReadGatewayPath(tenantId, gatewayId);
        String serviceName = serviceAddress + getGatewayPath;
        // Retries up to three times, and the true flag also allows retrying requests that were
        // already sent.
        HttpRequestRetryHandler rh = new DefaultHttpRequestRetryHandler(3, true);
        CloseableHttpClient httpclient = null;
        CloseableHttpResponse response = null;
        
		try {

	        HttpClientBuilder clientBuilder = HttpClientBuilder.create()
	        		.setSSLContext(getSSLContext(serviceAddress))
	        		.setRetryHandler(rh);
	        if(!this.useTrustedCerts(serviceAddress)) {
	        	clientBuilder.setSSLHostnameVerifier(new NoopHostnameVerifier());
	        }
	        httpclient = clientBuilder.build();
	        
	        URL url = new URL(serviceName);

	        // Going through URL first rejects malformed addresses with MalformedURLException, an
	        // IOException caught below; toURI can still throw URISyntaxException.
	        URI uri = new URIBuilder(url.toURI()).build();
	        HttpGet httpGet = new HttpGet(uri);
	        httpGet.setHeader("Accept", JSON_CONTENT_TYPE);
	        httpGet.setHeader("Content-type", JSON_CONTENT_TYPE);

	        // Encode the credentials as UTF-8 bytes and then as Base64
	        String auth = getCredentialUtils().getUserName() + ":" + getCredentialUtils().getPsw();
	        // The Basic credential is "user:password" encoded as UTF-8 bytes and then as Base64.
	        byte[] encodedAuth = Base64.encodeBase64(auth.getBytes(StandardCharsets.UTF_8));
	        // Create an "Authorization" header value with the method and encoded data.
	        String authHeader = "Basic " + new String(encodedAuth, StandardCharsets.UTF_8);
	        
	        httpGet.setHeader("Authorization", authHeader);  
            // Only the path is logged, not the full address or the credentials.
            LOGGER.info("GatewayChecker - Calling -> {}", getGatewayPath);
	        response = httpclient.execute(httpGet);

            int status = response.getStatusLine().getStatusCode();
            LOGGER.info("GatewayChecker - Response status code -> {}", status);

            HttpEntity responseEntity = response.getEntity();

            // Any other status, or a response without an entity, falls through to the final return
            // false.
            if(status == HttpStatus.SC_OK && responseEntity != null) {
            	return true;
            }
		} catch (URISyntaxException | GeneralSecurityException | IOException e) {
            LOGGER.error("GatewayChecker - Error due to {}", e.getMessage(), e);
			return false;
		}finally {
			if (httpclient != null) {
                HttpClientUtils.closeQuietly(httpclient);
            }
            if (response != null) {
                HttpClientUtils.closeQuietly(response);
            }
		}
		return false;
		
	}

	/**
	 * The key store password both opens broker.ks and unlocks its keys; those keys serve as client
	 * key material in either branch.
	 */
	private SSLContext getSSLContext(String host) throws GeneralSecurityException {
		//Getting keyStore
		String kspwd = this.getCredentialUtils().getKeyStorePsw();
		KeyStore ks = getKeyStoreUtils().loadStore(null, BROKER_KS_FILE, kspwd);
		SSLContext sslcontext = null;
		if(this.useTrustedCerts(host)){
			sslcontext = SSLContexts.custom().loadKeyMaterial(ks, kspwd.toCharArray()).build();
		} else{
			sslcontext = SSLContexts.custom().loadKeyMaterial(ks, kspwd.toCharArray())
					.loadTrustMaterial(null, new TrustStrategy() {

						@Override
						public boolean isTrusted(final X509Certificate[] certificate, final String authType) {
							return true;
						}
					}).build();
			
		}
		return sslcontext;
	}
	
	public boolean useTrustedCerts(final String host) { 
		
		boolean trusted = FilePathUtils.parseBooleanSysProperty(VMArgName.com_sap_iotservices_edge_useTrustedCerts);
		if(trusted){
			return trusted;
		}
		
		if(host == null){
			return true;
		}
		
		//Certificates of a locally running core are not validated
		return !( host.startsWith("https://localhost") || host.startsWith("https://127.0.0.1") );

	}
	
	/**
	 * Formats with %s, so a null id appears as the text "null" in the path.
	 */
	public String getReadGatewayPath(Integer tenantId, Integer gatewayId) {
		return String.format(READ_GATEWAY_PATH, tenantId, gatewayId);
	}

	public ICredentialUtils getCredentialUtils() {
		return credentialUtils;
	}

	public KeyStoreUtils getKeyStoreUtils() {
		return keyStoreUtils;
	}

	public IConfigReader getConfigReader() {
		return configReader;
	}
}
