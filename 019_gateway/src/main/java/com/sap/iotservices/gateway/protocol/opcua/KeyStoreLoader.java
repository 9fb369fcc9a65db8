/*
 * Loads a JKS key store from a file opened through the vendor factory's resource handler, then
 * returns a private key, its X.509 certificate, or both as a key pair for an alias. load() must be
 * called before any getter: until it succeeds the keyStore field stays null and every getter
 * returns null. The one password opens the store and also recovers keys.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.gateway.protocol.opcua.vendors.sap.WSNVendorFactory;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyStoreLoader {

	private static final String keyStoreType = "jks";
    protected final static Logger LOGGER = LoggerFactory.getLogger(KeyStoreLoader.class);
	
    private KeyStore keyStore;
    private String file;
    private String password;

    public KeyStoreLoader(String file, String password) {
		this.file = file;
		this.password = password;
	}

	/**
	 * Returns this so that construction and loading can be chained in one expression.
	 */
	public KeyStoreLoader load() throws IoTServicesException {
        
		// A null file or password is rejected before any I/O is attempted.
		if(file == null || password == null) {
			throw new IoTServicesException("Cannot load keyStore: "
					+ "keyStore configuration data not valid");
		}
		
        try (InputStream is = WSNVendorFactory.getResourceHandler().loadFileAsStream(file)) {
            // If the resource handler gives no stream, no exception is raised and keyStore keeps
            // its old value (null on the first call), so later getters return null instead of
            // failing.
            if (is != null) {
                keyStore = KeyStore.getInstance(keyStoreType);
                keyStore.load(is, password.toCharArray());
            }
        } catch(Exception e) {
			LOGGER.error("Error loading Key Store: {}. ", e.getMessage(), e);
        	throw new IoTServicesException(e);
        }

        return this;
    }

    public Key getPrivateKey(String alias) throws UnrecoverableKeyException,
            KeyStoreException, NoSuchAlgorithmException {
    	if(alias == null || keyStore == null) {
    		return null;
    	}

    	// The store password is reused as the key password. getKey gives null for an alias that
    	// holds only a certificate, and the instanceof check filters out secret keys.
    	Key clientPrivateKey = keyStore.getKey(alias, password.toCharArray());
        if(clientPrivateKey != null && clientPrivateKey instanceof PrivateKey) {
        	return clientPrivateKey;
        }
        return null;
    }

    public X509Certificate getCertificate(String alias) throws KeyStoreException {
    	if(alias == null || keyStore == null) {
    		return null;
    	}
    	
		Certificate certificate = keyStore.getCertificate(alias);
        if(certificate != null && certificate instanceof X509Certificate) {
        	return (X509Certificate)certificate;
        }
        return null;
    }

    /**
     * The public key is taken from the certificate under the same alias, so both entries must
     * exist; if either one is missing the result is null.
     */
    public KeyPair getKeyPair(String alias) throws UnrecoverableKeyException,
            KeyStoreException, NoSuchAlgorithmException {
    	Key clientPrivateKey = getPrivateKey(alias);
    	if(clientPrivateKey != null) {
        	X509Certificate clientCertificate = getCertificate(alias);
        	if(clientCertificate != null) {
        		PublicKey clientPublicKey = clientCertificate.getPublicKey();
        		return new KeyPair(clientPublicKey, (PrivateKey)clientPrivateKey);
        	}
    	}
    	return null;
    }
}
