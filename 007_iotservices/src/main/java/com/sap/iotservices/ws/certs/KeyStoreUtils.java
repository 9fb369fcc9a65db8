package com.sap.iotservices.ws.certs;

import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.ws.info.UserIdentProperties;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManager;
import javax.net.ssl.TrustManager;

/**
 * Library to handle the keystores
 *
 */
public interface KeyStoreUtils {

    /**
     * Standard Java security algorithm name for password-based encryption with SHA-1 and triple
     * DES.
     */
    static final String PBE_WITH_SHA1_AND_DE_SEDE = "PBEWithSHA1AndDESede";

    public static final String DEFAULT_USERPASS="insert_your_password_here";
    /**
     * Despite the _PEM suffix, these three constants name JSON files; the gateway certificate
     * readers below document the same file names.
     */
    public static final String CA_CERTIFICATES_PEM = "ca-certificates.json";
    public static final String GATEWAY_CERTIFICATE_PEM = "gateway-certificate.json";
    public static final String GATEWAY_REGISTRATION_CERTIFICATE_PEM = "gateway-registration-certificate.json";
    public static final String GATEWAY_CONFIG_PATH = "config";
    public static final String GATEWAY_CERTIFICATE_PATH = "certificates";

    // wss client
    public static final String DEFAULT_JAVA_TRUSTSTORE = "javax.net.ssl.trustStore";
    /**
     * Like DEFAULT_JAVA_TRUSTSTORE above, these hold the names of the standard JSSE system
     * properties, not paths or passwords themselves.
     */
    public static final String DEFAULT_JAVA_TRUSTSTORE_PWD = "javax.net.ssl.trustStorePassword";
    public static final String DEFAULT_JAVA_KEYSTORE = "javax.net.ssl.keyStore";
    public static final String DEFAULT_JAVA_KEYSTORE_PWD = "javax.net.ssl.keyStorePassword";

    // Serialization and Deserialization of Certificate and private key
    
    /**
     * Writes the certificate to the output stream
     * @param out the destination stream
     * @param toPem write to PEM or DER
     * @param cert the certificate to encode and serialize
     */
    void serializeCertificate(OutputStream out, boolean toPem , Certificate cert) throws IOException;

    /**
     * Encode the key as PEM or creates a string representation of key.
     * @param key the encrypted key
     */
    String serializeEncryptedPrivateKey( final byte[] key ) throws IOException;
    
    /**
     * Encode the certificate as PEM and creates a string representation of the certificate.
     * @param cert the serialized certificate
     */
    String serializeCertificate(Certificate cert) throws IOException;
    
    public byte[] encryptAndEncodePrivateKey( PrivateKey pk, String algorithm, char[] keySecret) throws IOException, GeneralSecurityException;

    // load
    KeyStore loadStore(final KeyStore store, final String keyStoreLocation, final String keyStorePassword);

    KeyStore loadStore(String keyStoreLocation, KeyStore fallbackKeyStore, String keyStorePass, String keyStoreDefault);

    KeyStore[] loadStores(String keyStoreLocation, String trustStoreLocation);

    KeyStore[] loadDefaultStores();

    // fetch
    X509Certificate getJMSServerCert()
             throws KeyStoreException;
    
    X509Certificate getWSServerCert()
      throws KeyStoreException;

    X509CertWithPrivateKey getServerCredentials()
      throws KeyStoreException;
    
    
    PrivateKey getPrivateKey(String alias, char[] keyPass)
          throws KeyStoreException;
    
    boolean existsPrivateKey(String alias)
             throws KeyStoreException;

    X509Certificate getClientCert(String alias) throws KeyStoreException;

    String listAllAliasesInStores() throws KeyStoreException;

    Map<String, Date> getAllAmqAliasesInStores() throws KeyStoreException;

    void writeStore(final KeyStore ks, final String location, final String password);

    void writeStore() throws KeyStoreException;

    KeyPair genRSAKeyPair();

    void removeAliasFromStores(String alias) throws KeyStoreException;

    void saveAliasInStores(String alias, X509Certificate alcinoos) throws KeyStoreException;

    void addCertificateEntries( final Map<String, X509Certificate> certsMap ) throws KeyStoreException;

    void saveKeyInStores(String keyName, PrivateKey jmsPrivKey, X509Certificate cert) throws KeyStoreException;

    void reloadTrustStore() throws IOException;

    void reloadKeyStore() throws IOException;

    void exportServerCerts() throws KeyStoreException, IOException;

    File writePemFile(String name, String content, String fileExt);

    X509Certificate generateCertificate(final String forUser, final KeyPair pair,
                                        final int days, String algorithm) throws IOException;

    X509ServerCerts getX509Certs(X509Certificate iamcert, X509Certificate iamcert1) throws IOException;

    X509CertWithPrivateKey getX509CertsWithPrivKey( X509Certificate cert, PrivateKey rsapk )
      throws IOException;

    File getZippedCertificates(String requestor, final IProxyPlatUser forUser, int validDays, String keyPass);

    File getZippedCertificates(String requestor, String userId, String userPass, String userGroup, int validDays,
                               String keyPass, String trustPass);

    X509Certificate[] pemReader(String rawCertificates)
                       throws CertificateException;

    String generateRandomPassword();

    UserIdentProperties generateDeviceIdentityProperties(String deviceid);

    //cxf
    public void setResourceHandler( IResourceHandler resHandler ); 

    List<X509Certificate> getCaCerts() throws KeyStoreException;

    String getCxfTrustStorePassword();

    String getCxfTrustStoreClientPath();

    /**
     * The PEM variants build key and trust material from PEM text passed in as strings rather than
     * from store locations.
     */
    KeyManager[] getKeyManagersFromPem(String pem, char[] password) throws GeneralSecurityException, IOException;

    TrustManager[] getTrustManagersFromPem(List<String> caCerts) throws GeneralSecurityException, IOException;

    KeyStore getTrustStoreFromPem(List<String> caCerts) throws GeneralSecurityException, IOException;

    KeyStore getKeyStoreFromPem(String pem, char[] password) throws GeneralSecurityException, IOException;

    TrustManager[] getTrustManagers() throws GeneralSecurityException, IOException;

    /**
     * Reads the gateway certificate from <i>gateway-certificate.json</i>. If this file doesn't exists or an exception occurred, an empty GatewayCertificateInfo is returned.
     *
     */
    GatewayCertificateInfo getGatewayCertificate();

    /**
     * Reads the gateway certificate from <i>gateway-registration-certificate.json</i>.
     * If this file doesn't exists or an exception occurred, an empty GatewayCertificateInfo is returned.
     *
     */
    GatewayCertificateInfo getGatewayRegistrationCertificate();

    /**
     * @param idNApp is the resource path to store the certificate in.
     * @param tenantId is the tenant id, to store the certificate for.
     * @return the complete certificate information.
     */
    GatewayCertificateInfo getGatewayCertificateInfo(final String idNApp, final String tenantId);
}
