package com.sap.iotservices.gateway.protocol.rest;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.hal.GatewayAPIComm;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.info.RestSecSchema;
import com.sap.iotservices.wsutils.EPPublishResult;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.Properties;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import org.apache.cxf.common.util.Base64Utility;
import org.apache.cxf.configuration.jsse.TLSClientParameters;
import org.apache.cxf.configuration.security.FiltersType;
import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxrs.client.Client;
import org.apache.cxf.jaxrs.client.ClientConfiguration;
import org.apache.cxf.jaxrs.client.JAXRSClientFactoryBean;
import org.apache.cxf.jaxrs.client.WebClient;
import org.apache.cxf.transport.http.HTTPConduit;

public class RestGatewayComm extends GatewayAPIComm {
		
	protected RestGatewayComm() throws IOException {

	}
	
	/**
	 * Utility method to load a REST client proxy for the provided URL, and optional security credentials
	 * @param username
	 * @param password
	 * @param address
	 * @param clazz
	 * @param security (indicate if the username/password are to be used)  
	 * @param rxTimeOut
	 * @param connTimeOut
	 * @param jsonMediaType
	 * @param providers  List of providers to set custom marshalling features
	 * @param truststorePath
	 * @param truststorePwd 
	 * @return client proxy instance, or null if it cannot be created
	 */
	@SuppressWarnings("unchecked")
	public <E> E loadRestEndPoint(String username, String password, String address, Class<E> clazz, boolean security, 
			long rxTimeOut, long connTimeOut, boolean jsonMediaType, List<Object> providers, 
			String truststorePath, String truststorePwd) {
		
		// Defaults are 60000 ms (60 s) for both the receive and connection timeouts.
		long receiveTimeout=60000;
		long connectionTimeout=60000;
		
		// Custom timeouts apply only if both are positive. For example, rx=5000 with conn=0 keeps
		// both at 60000.
		if ((rxTimeOut>0) && (connTimeOut>0))  {
			receiveTimeout=rxTimeOut;
			connectionTimeout=connTimeOut;
		}		
		
		LOGGER.info("Loading endpoint on address: " + address);
		
		JAXRSClientFactoryBean proxyFactory = new JAXRSClientFactoryBean();
		proxyFactory.setServiceClass(clazz); 		
		proxyFactory.setAddress(address);
		proxyFactory.setProviders(providers);		
		
		E proxy = null;
		
		try {
			// A failure to create the proxy is logged and turned into a null return.
			proxy = (E) proxyFactory.create();	
		} catch (Exception e) {
			LOGGER.error("Cannot create the proxy due to " + e.toString(), e);			
		}
		
		if (proxy==null) {
			return null;
		}
		
		// Both objects are views of the same proxy, so the header set below applies to every call
		// made through it.
		Client jaxrsClient = WebClient.client(proxy);		
		ClientConfiguration config = WebClient.getConfig(proxy);
		
		if (security && (username!=null) && (password!=null)) {
			// The Basic credential is "username:password" encoded as Base64. getBytes() uses the
			// platform default charset.
			String authorizationHeader = "Basic " + Base64Utility.encode((username + ":" + password).getBytes());	
			jaxrsClient.header("Authorization", authorizationHeader);
		}	
		
		// These timeouts are in milliseconds and are set on the proxy's HTTP conduit.
		HTTPConduit http = (HTTPConduit) config.getConduit();		
		http.getClient().setConnectionTimeout(connectionTimeout);
		http.getClient().setReceiveTimeout(receiveTimeout); 	
		
		// This is a substring match anywhere in the address, not only a check on the scheme.
		if (address.contains("https")) {
			try {
				// If TLS setup fails, the error is logged and the proxy is still returned.
				configureTSLclient(http, truststorePath, truststorePwd);				
			} catch (GeneralSecurityException | IOException e) {
				LOGGER.error("Cannot configure TLS client due to " + e, e);				
			}	
		}	
		
		// This sets only the Accept header; response parsing still depends on the supplied
		// providers.
		if (jsonMediaType) {
			http.getClient().setAccept("application/json");
		}		
		
		return proxy;
	}
	
	/**
	 * Configure the TLS client CXF configuration for a client
	 * 
	 * @param http 
	 * @param truststorePath 
	 * @param truststorePwd
	 * @throws GeneralSecurityException
	 * @throws IOException
	 */
	private void configureTSLclient(HTTPConduit http, String truststorePath, String truststorePwd) throws GeneralSecurityException, IOException {
		// Builds the trust managers and cipher filter, then attaches them to the conduit as its
		// TLS parameters.
		TLSClientParameters tlsParams = new TLSClientParameters();
		
		//obtain the trust managers...
	    
	    KeyStore keyStore = null;
	    
	    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());	    
	    
	    // A custom truststore is used only when both the path and the password are non-empty;
	    // otherwise the JVM default is used.
	    if (!Plat1CommonUtils.isNullOrEmpty(truststorePath) && !Plat1CommonUtils.isNullOrEmpty(truststorePwd)) {
	    	LOGGER.info("load custom trustStore");
	    	keyStore = DoryStateManager.getKeyStoreUtils().loadStore(null, truststorePath, truststorePwd);
		    // When the store cannot be loaded, the method returns before any TLS parameters are
		    // set on the conduit.
		    if (keyStore==null) {
		    	LOGGER.error("NULL trustStore");
		    	return;
		    }
		    tmf.init(keyStore);
	    }
	    else {	    
		    LOGGER.info("load default JVM trustStore");
		    Properties properties = System.getProperties();
		    String trustStoreFile = (String)properties.get("javax.net.ssl.trustStore");
		    String trustStorePwd = (String)properties.get("javax.net.ssl.trustStorePassword");	  
		    //save the value to restore later...
		    if (!Plat1CommonUtils.isNullOrEmpty(trustStoreFile)) {
			    // The password property is removed only when a truststore file property was also
			    // set.
			    properties.remove("javax.net.ssl.trustStore");
			    if (!Plat1CommonUtils.isNullOrEmpty(trustStorePwd)) {
			    	properties.remove("javax.net.ssl.trustStorePassword");
			    }
		    }
		    
		    // TrustManagerFactory.init(null) falls back to the JVM default store. With the
		    // trustStore properties removed, that resolves to the JDK's own cacerts instead of the
		    // configured file.
		    tmf.init(keyStore);
		    
		    //restore...
		    if (!Plat1CommonUtils.isNullOrEmpty(trustStoreFile)) {
			    // The original properties are put back, so other users of the system properties
			    // see the earlier values.
			    properties.put("javax.net.ssl.trustStore", trustStoreFile);
			    if (!Plat1CommonUtils.isNullOrEmpty(trustStorePwd)) {
			    	properties.put("javax.net.ssl.trustStorePassword", trustStorePwd);
			    }
		    }
	    }
	    
	    TrustManager[] tm = tmf.getTrustManagers();
	    tlsParams.setTrustManagers(tm);	
	    
	  	//cipher suites to be included
	  	
	  	FiltersType filter = new FiltersType();
	    // Only suites whose names contain _128_ are included. The excludes then drop export, DES,
	    // NULL and anonymous DH/ECDH suites.
	    filter.getInclude().add(".*_128_.*");
	    filter.getExclude().add(".*_EXPORT_.*");
	    filter.getExclude().add(".*_EXPORT1024_.*");
	    filter.getExclude().add(".*_WITH_DES_.*");
	    filter.getExclude().add(".*_WITH_NULL_.*");
	    filter.getExclude().add(".*_DH_anon_.*");
	    filter.getExclude().add(".*_ECDH_anon_.*");
		
	    tlsParams.setCipherSuitesFilter(filter);

	    http.setTlsClientParameters(tlsParams);
	}

	public Server publishRestServer(Object implementor, String ipAddr, int restPort, String serviceNameRest,
			boolean security, boolean isMutual) {
		return publishRestServer(implementor, ipAddr, restPort, serviceNameRest, security, isMutual, null);
	}

	/**
	 * Utility method to publish the WS REST servers
	 * 
	 * @param implementor
	 * @param ipAddr
	 * @param restPort
	 * @param serviceNameRest Could be NULL
	 * @param security
	 * @param isMutual
	 * @param providers  List of providers to set custom marshalling features
	 * @return Rest Service instance
	 */
	public Server publishRestServer(Object implementor, String ipAddr, int restPort, String serviceNameRest,
			boolean security, boolean isMutual, List<Object> providers) {
		
		// With security, the endpoint is published with the https schema and not as a LAN
		// endpoint. Without it, it is a LAN endpoint with no schema.
		if (security) {
			return publishRestServer(implementor, ipAddr, restPort, serviceNameRest, isMutual, false, providers, RestSecSchema.https);
		}
		
		return publishRestServer(implementor, ipAddr, restPort, serviceNameRest, isMutual, true, providers, null);	
	}	
	
	/**
	 * Utility method to publish the WS REST servers
	 * 
	 * @param implementor
	 * @param ipAddr
	 * @param restPort
	 * @param serviceNameRest Could be NULL
	 * @param isMutual
	 * @param isLanEndpoint
	 * @param providers  List of providers to set custom marshalling features
	 * @param restSchema
	 * @return Rest Service instance
	 */
	public Server publishRestServer(Object implementor, String ipAddr, int restPort, String serviceNameRest,
			boolean isMutual, boolean isLanEndpoint, List<Object> providers,
			RestSecSchema restSchema) {
		
		return publishRestServer(implementor, ipAddr, restPort, serviceNameRest,
				isMutual, isLanEndpoint, providers, restSchema, null);
	}
	
	/**
	 * Utility method to publish the WS REST servers
	 * 
	 * @param implementor
	 * @param ipAddr
	 * @param restPort
	 * @param serviceNameRest Could be NULL
	 * @param isMutual
	 * @param isLanEndpoint
	 * @param providers  List of providers to set custom marshalling features
	 * @param restSchema
	 * @param useHttps
	 * @return Rest Service instance
	 */
	public Server publishRestServer(Object implementor, String ipAddr, int restPort, String serviceNameRest,
			boolean isMutual, boolean isLanEndpoint, List<Object> providers,
			RestSecSchema restSchema, Boolean useHttps) {
		
		EPPublishResult result = null;
		
		try{	
			
			// Exceptions from publishing are logged, and the result stays null.
			result = DoryStateManager.getWSUtils().publishRestServer(serviceNameRest, implementor, ipAddr, isLanEndpoint, 
					restSchema, restPort, isMutual, 0, null, null, null, useHttps, providers);			
		} catch (Exception e) {
			LOGGER.error("Exception " + e.toString(), e);
		}
		
		Server server = (result!=null) ? result.getEndPointRest() : null;
		// The server is returned even if it is not started, so callers must check isStarted
		// themselves.
		if ((server==null) || !server.isStarted()) {
			LOGGER.error("Failed to publish REST endpoint for implementor " + serviceNameRest);
		}	
		
		return server;
	}

	/**
	 * Utility method to close WS server
	 * 
	 * @param eimpl
	 */
	public void closeRestServer(Server eimpl) {
		// A null server is ignored. The server is stopped before it is destroyed.
		if (eimpl != null) {
			eimpl.stop();
			eimpl.destroy();
		}
	}
}
