/*
 * Manages the gateway's default key store and trust store, and converts certificates and keys
 * between PEM, DER and Java key stores, as an OSGi component. The stores are read lazily and
 * cached in volatile fields that reloads replace. Their paths and passwords come from system
 * properties or, failing those, from files under the certificates directory. Every method that
 * edits the default stores ends by writing both back to disk. It also makes self-signed RSA
 * certificates, password-encrypted keys, device identity names and zipped certificate bundles, and
 * builds key and trust managers from PEM text. It reads gateway certificate JSON files with their
 * CA certificates; PEM and JSON files go through a swappable resource handler, while the store
 * files are read and written directly.
 */
package com.sap.iotservices.ws.certs.impl;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.certs.GatewayCertPatternUtils;
import com.sap.iotservices.ws.certs.GatewayCertificateInfo;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.certs.X509CertWithPrivateKey;
import com.sap.iotservices.ws.certs.X509ServerCerts;
import com.sap.iotservices.ws.info.UserIdentProperties;
import com.sap.iotservices.ws.proxy.IProxyPlatUser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * KeyStoreUtils on the files of config/certificates: the default key and trust stores are those
 * named by javax.net.ssl.keyStore and javax.net.ssl.trustStore, else the CXF client stores of the
 * certificates zip (cxf/keystore/client-keystore.jks and client-truststore.jks) with the
 * keyStorePassword of pswd.properties. The server certificates are amqpub.pem and cxfpub.pem.
 */
@Component(service = KeyStoreUtils.class)
public class KeyStoreUtilsImpl implements KeyStoreUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(KeyStoreUtilsImpl.class);

	/**
	 * Declared before the path constants because static fields initialize in textual order, and
	 * the three paths below call it while the class loads.
	 */
	static final UtilsImpl utils = new UtilsImpl();

	/**
	 * The constants used here without a prefix come from the implemented interface, since the
	 * class has no static imports.
	 */
	private static final String CERTIFICATES_PATH = utils.pathBuilder(FilePathUtils.TOTAL_CONFIG_PATH, GATEWAY_CERTIFICATE_PATH);
	private static final String CXF_KEYSTORE_PATH = utils.pathBuilder(CERTIFICATES_PATH, "cxf", "keystore");
	private static final String PSWD_FILE = utils.pathBuilder(CERTIFICATES_PATH, "pswd.properties");
	/**
	 * Group 1 is the block type (capital letters and spaces) and group 2 the Base64 body. The
	 * backreference makes the END type match the BEGIN type, and since Base64 has no '-', a body
	 * cannot run past its own END line; each find() yields one whole block.
	 */
	private static final Pattern PEM_BLOCK = Pattern
			.compile("-----BEGIN ([A-Z ]+)-----([^-]+)-----END \\1-----");
	/**
	 * Sixty-two symbols over sixteen positions give 62^16 possible passwords, about 95 bits,
	 * because generateRandomPassword draws each position independently.
	 */
	private static final String PASSWORD_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final int PASSWORD_LENGTH = 16;
	/**
	 * Written into the PBE parameters, so decryption reads the count back from the
	 * EncryptedPrivateKeyInfo rather than from this constant.
	 */
	private static final int PBE_ITERATIONS = 2048;
	private static final String DEFAULT_SIG_ALG = "SHA256withRSA";

	/**
	 * One generator serves salts, certificate serial numbers, RSA key generation and passwords.
	 */
	private final SecureRandom random = new SecureRandom();
	/**
	 * Starts with a default handler so file access works before any service is bound; volatile
	 * because the OSGi runtime may rebind it from another thread.
	 */
	private volatile IResourceHandler resHandler = new ResourceHandlerImpl();
	/**
	 * Null until first use or after a failed load; getKeyStore and getTrustStore then call
	 * loadDefaultStores, which replaces both cached stores.
	 */
	private volatile KeyStore keyStore;
	private volatile KeyStore trustStore;

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	/**
	 * Optional dynamic reference: a bound handler replaces the default, and unsetResourceHandler
	 * puts a new default back, so resHandler is not left null after an unbind.
	 */
	@Override
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC, unbind = "unsetResourceHandler")
	public void setResourceHandler(IResourceHandler resHandler) {
		this.resHandler = resHandler;
	}

	void unsetResourceHandler(IResourceHandler resHandler) {
		this.resHandler = new ResourceHandlerImpl();
	}

	// ---------------------------------------------------------------- default stores

	private String keyStorePath() {
		// The system property wins; otherwise the path is client-keystore.jks inside
		// CXF_KEYSTORE_PATH.
		return System.getProperty(DEFAULT_JAVA_KEYSTORE, utils.pathBuilder(CXF_KEYSTORE_PATH, "client-keystore.jks"));
	}

	private String keyStorePassword() {
		// Java evaluates the fallback argument before the call, so getCxfTrustStorePassword runs
		// on every call even when the property is set; the key and trust store passwords share
		// this fallback.
		return System.getProperty(DEFAULT_JAVA_KEYSTORE_PWD, getCxfTrustStorePassword());
	}

	private String trustStorePath() {
		return System.getProperty(DEFAULT_JAVA_TRUSTSTORE, getCxfTrustStoreClientPath());
	}

	private String trustStorePassword() {
		return System.getProperty(DEFAULT_JAVA_TRUSTSTORE_PWD, getCxfTrustStorePassword());
	}

	private KeyStore getKeyStore() {
		// Loading here goes through loadDefaultStores, so the other cached store is reread from
		// disk as well.
		if (keyStore == null) {
			loadDefaultStores();
		}
		return keyStore;
	}

	private KeyStore getTrustStore() {
		if (trustStore == null) {
			loadDefaultStores();
		}
		return trustStore;
	}

	@Override
	public String getCxfTrustStorePassword() {
		return resHandler.loadPropertyValue(PSWD_FILE, "keyStorePassword", null);
	}

	@Override
	public String getCxfTrustStoreClientPath() {
		return utils.pathBuilder(CXF_KEYSTORE_PATH, "client-truststore.jks");
	}

	// ---------------------------------------------------------------- serialization

	@Override
	public void serializeCertificate(OutputStream out, boolean toPem, Certificate cert) throws IOException {
		try {
			// PEM output is ASCII text; without PEM the raw DER bytes are written. The stream is
			// not closed here.
			out.write(toPem ? toPem("CERTIFICATE", cert.getEncoded()).getBytes(StandardCharsets.US_ASCII) : cert.getEncoded());
		} catch (CertificateException e) {
			throw new IOException(e);
		}
	}

	@Override
	public String serializeEncryptedPrivateKey(byte[] key) throws IOException {
		return toPem("ENCRYPTED PRIVATE KEY", key);
	}

	@Override
	public String serializeCertificate(Certificate cert) throws IOException {
		try {
			return toPem("CERTIFICATE", cert.getEncoded());
		} catch (CertificateException e) {
			throw new IOException(e);
		}
	}

	/**
	 * The MIME encoder breaks the Base64 at 64 characters with bare newlines. For example, 100 DER
	 * bytes give 136 characters, laid out as lines of 64, 64 and 8 between the BEGIN and END
	 * lines.
	 */
	private static String toPem(String type, byte[] der) {
		return "-----BEGIN " + type + "-----\n"
				+ Base64.getMimeEncoder(64, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(der)
				+ "\n-----END " + type + "-----\n";
	}

	/**
	 * @return the key encrypted with a password based cipher, as DER EncryptedPrivateKeyInfo
	 */
	@Override
	public byte[] encryptAndEncodePrivateKey(PrivateKey pk, String algorithm, char[] keySecret)
			throws IOException, GeneralSecurityException {
		// A new 8-byte salt on each call means that encrypting the same key twice gives different
		// bytes.
		byte[] salt = new byte[8];
		random.nextBytes(salt);
		Key pbeKey = SecretKeyFactory.getInstance(algorithm).generateSecret(new PBEKeySpec(keySecret));
		Cipher cipher = Cipher.getInstance(algorithm);
		cipher.init(Cipher.ENCRYPT_MODE, pbeKey, new PBEParameterSpec(salt, PBE_ITERATIONS));
		byte[] encrypted = cipher.doFinal(pk.getEncoded());
		// Read from the initialized cipher so that the stored parameters carry the salt and
		// iteration count that decryptPrivateKey needs.
		AlgorithmParameters params = cipher.getParameters();
		return new EncryptedPrivateKeyInfo(params, encrypted).getEncoded();
	}

	private static PrivateKey decryptPrivateKey(byte[] der, char[] secret) throws GeneralSecurityException, IOException {
		EncryptedPrivateKeyInfo info = new EncryptedPrivateKeyInfo(der);
		// Algorithm name and parameters come from the DER itself, so output of
		// encryptAndEncodePrivateKey can be read back with the same secret; the decrypted PKCS#8
		// bytes are always parsed as an RSA key.
		Key pbeKey = SecretKeyFactory.getInstance(info.getAlgName()).generateSecret(new PBEKeySpec(secret));
		Cipher cipher = Cipher.getInstance(info.getAlgName());
		cipher.init(Cipher.DECRYPT_MODE, pbeKey, info.getAlgParameters());
		return KeyFactory.getInstance("RSA").generatePrivate(info.getKeySpec(cipher));
	}

	// ---------------------------------------------------------------- load and write

	/**
	 * Loads the store file; with a store given, its entries are added to that store.
	 *
	 * @return the store, null when the file cannot be read with the password
	 */
	@Override
	public KeyStore loadStore(KeyStore store, String keyStoreLocation, String keyStorePassword) {
		// A null path, a missing file or a directory returns null without an attempt to load.
		if (keyStoreLocation == null || !new File(keyStoreLocation).isFile()) {
			LOGGER.error("Cannot find store {}", keyStoreLocation);
			return null;
		}
		char[] password = keyStorePassword == null ? null : keyStorePassword.toCharArray();
		// Files.readAllBytes reads and closes the file before parsing starts.
		try (InputStream in = new ByteArrayInputStream(java.nio.file.Files.readAllBytes(new File(keyStoreLocation).toPath()))) {
			// the JKS type reads PKCS12 files too
			KeyStore loaded = KeyStore.getInstance("JKS");
			loaded.load(in, password);
			if (store == null) {
				return loaded;
			}
			// When merging, key entries are read and rewritten with the source store's password,
			// and certificate entries use no protection; setEntry overwrites any alias the target
			// already holds.
			KeyStore.ProtectionParameter protection = new KeyStore.PasswordProtection(password);
			for (Enumeration<String> aliases = loaded.aliases(); aliases.hasMoreElements();) {
				String alias = aliases.nextElement();
				store.setEntry(alias, loaded.getEntry(alias, loaded.isKeyEntry(alias) ? protection : null),
						loaded.isKeyEntry(alias) ? protection : null);
			}
			return store;
		} catch (IOException | GeneralSecurityException e) {
			LOGGER.error("Cannot load store {} due to {}", keyStoreLocation, e.getMessage(), e);
			return null;
		}
	}

	@Override
	public KeyStore loadStore(String keyStoreLocation, KeyStore fallbackKeyStore, String keyStorePass, String keyStoreDefault) {
		// Tried in order: the location, then keyStoreDefault if given, then the fallback store
		// object. For example, a missing location with a readable default returns the store loaded
		// from the default.
		KeyStore store = loadStore(null, keyStoreLocation, keyStorePass);
		if (store == null && keyStoreDefault != null) {
			store = loadStore(null, keyStoreDefault, keyStorePass);
		}
		return store == null ? fallbackKeyStore : store;
	}

	@Override
	public KeyStore[] loadStores(String keyStoreLocation, String trustStoreLocation) {
		// Both cached fields are replaced even when a load fails, leaving that field null so the
		// next getKeyStore or getTrustStore call tries again.
		keyStore = loadStore(null, keyStoreLocation, keyStorePassword());
		trustStore = loadStore(null, trustStoreLocation, trustStorePassword());
		return new KeyStore[] { keyStore, trustStore };
	}

	@Override
	public KeyStore[] loadDefaultStores() {
		return loadStores(keyStorePath(), trustStorePath());
	}

	@Override
	public void reloadTrustStore() throws IOException {
		// Unlike loadStores, a failed reload throws and keeps the cached trust store as it was.
		KeyStore store = loadStore(null, trustStorePath(), trustStorePassword());
		if (store == null) {
			throw new IOException("Cannot reload trust store " + trustStorePath());
		}
		trustStore = store;
	}

	@Override
	public void reloadKeyStore() throws IOException {
		// A failed reload throws and leaves the cached key store unchanged.
		KeyStore store = loadStore(null, keyStorePath(), keyStorePassword());
		if (store == null) {
			throw new IOException("Cannot reload key store " + keyStorePath());
		}
		keyStore = store;
	}

	@Override
	public void writeStore(KeyStore ks, String location, String password) {
		// FileOutputStream truncates an existing file before ks.store writes it; failures are
		// logged, not thrown.
		try (OutputStream out = new FileOutputStream(location)) {
			ks.store(out, password.toCharArray());
		} catch (IOException | GeneralSecurityException e) {
			LOGGER.error("Cannot write store {} due to {}", location, e.getMessage(), e);
		}
	}

	@Override
	public void writeStore() throws KeyStoreException {
		// These getters load lazily, so on a first call both stores are read from disk before the
		// null check.
		if (getKeyStore() == null || getTrustStore() == null) {
			throw new KeyStoreException("Default stores are not loaded");
		}
		// Both stores are written each time, using the same resolved paths and passwords they were
		// loaded with.
		writeStore(keyStore, keyStorePath(), keyStorePassword());
		writeStore(trustStore, trustStorePath(), trustStorePassword());
	}

	// ---------------------------------------------------------------- fetch

	private X509Certificate readPemCertificate(String fileName) throws KeyStoreException {
		// A missing file, or one with no certificate, raises KeyStoreException; only the first
		// certificate is returned.
		byte[] pem = resHandler.readBinaryFile(utils.pathBuilder(CERTIFICATES_PATH, fileName));
		try {
			X509Certificate[] certs = pem == null ? null : pemReader(new String(pem, StandardCharsets.US_ASCII));
			if (Plat1CommonUtils.isNullOrEmpty(certs)) {
				throw new KeyStoreException("No certificate in " + fileName);
			}
			return certs[0];
		} catch (CertificateException e) {
			throw new KeyStoreException(e);
		}
	}

	@Override
	public X509Certificate getJMSServerCert() throws KeyStoreException {
		return readPemCertificate("amqpub.pem");
	}

	@Override
	public X509Certificate getWSServerCert() throws KeyStoreException {
		return readPemCertificate("cxfpub.pem");
	}

	/**
	 * @return the first key entry of the key store, with its key
	 */
	@Override
	public X509CertWithPrivateKey getServerCredentials() throws KeyStoreException {
		KeyStore ks = getKeyStore();
		if (ks == null) {
			throw new KeyStoreException("Key store is not loaded");
		}
		// Aliases are tried in the order the store enumerates them, and the first key entry wins.
		// Its key is read with the key store password, matching how saveKeyInStores protects keys.
		for (String alias : Collections.list(ks.aliases())) {
			if (ks.isKeyEntry(alias)) {
				return getX509CertsWithPrivKeyOrFail((X509Certificate) ks.getCertificate(alias),
						getPrivateKey(alias, keyStorePassword().toCharArray()));
			}
		}
		throw new KeyStoreException("No key in key store");
	}

	private X509CertWithPrivateKey getX509CertsWithPrivKeyOrFail(X509Certificate cert, PrivateKey key) throws KeyStoreException {
		try {
			return getX509CertsWithPrivKey(cert, key);
		} catch (IOException e) {
			throw new KeyStoreException(e);
		}
	}

	@Override
	public PrivateKey getPrivateKey(String alias, char[] keyPass) throws KeyStoreException {
		try {
			// KeyStore.getKey returns null for an unknown alias or a certificate-only entry; a key
			// that is not a private key fails the cast.
			return (PrivateKey) getKeyStore().getKey(alias, keyPass);
		} catch (GeneralSecurityException e) {
			throw new KeyStoreException(e);
		}
	}

	@Override
	public boolean existsPrivateKey(String alias) throws KeyStoreException {
		return getKeyStore().isKeyEntry(alias);
	}

	@Override
	public X509Certificate getClientCert(String alias) throws KeyStoreException {
		// The trust store is searched first, then the key store; the result is null when the alias
		// is in neither.
		Certificate cert = getTrustStore().getCertificate(alias);
		if (cert == null) {
			cert = getKeyStore().getCertificate(alias);
		}
		return (X509Certificate) cert;
	}

	@Override
	public String listAllAliasesInStores() throws KeyStoreException {
		return "Key store " + keyStorePath() + ":\r\n" + CertFileUtils.listAllAliasesInStores(getKeyStore())
				+ "Trust store " + trustStorePath() + ":\r\n" + CertFileUtils.listAllAliasesInStores(getTrustStore());
	}

	@Override
	public Map<String, Date> getAllAmqAliasesInStores() throws KeyStoreException {
		// Every X.509 entry of the trust store is included, whatever its alias, mapped to its
		// expiry date; the key store is not read.
		Map<String, Date> aliases = new HashMap<>();
		KeyStore ts = getTrustStore();
		for (String alias : Collections.list(ts.aliases())) {
			Certificate cert = ts.getCertificate(alias);
			if (cert instanceof X509Certificate) {
				aliases.put(alias, ((X509Certificate) cert).getNotAfter());
			}
		}
		return aliases;
	}

	@Override
	public List<X509Certificate> getCaCerts() throws KeyStoreException {
		// The values are copied into a new list, so the caller can change it without touching the
		// returned map.
		return new ArrayList<>(CertFileUtils.getCaCertsFromStore(getTrustStore()).values());
	}

	// ---------------------------------------------------------------- edit

	@Override
	public KeyPair genRSAKeyPair() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			// 2048-bit modulus. RSA key pair generation is required on every Java platform, so the
			// checked exception is rethrown unchecked.
			generator.initialize(2048, random);
			return generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void removeAliasFromStores(String alias) throws KeyStoreException {
		// The alias is removed from both stores before both are written back.
		getKeyStore().deleteEntry(alias);
		getTrustStore().deleteEntry(alias);
		writeStore();
	}

	@Override
	public void saveAliasInStores(String alias, X509Certificate cert) throws KeyStoreException {
		// Only the trust store receives the certificate, replacing any entry under that alias.
		getTrustStore().setCertificateEntry(alias, cert);
		writeStore();
	}

	@Override
	public void addCertificateEntries(Map<String, X509Certificate> certsMap) throws KeyStoreException {
		// All entries are added first and the stores are written once at the end, so a map of any
		// size costs a single write.
		for (Map.Entry<String, X509Certificate> entry : certsMap.entrySet()) {
			getTrustStore().setCertificateEntry(entry.getKey(), entry.getValue());
		}
		writeStore();
	}

	@Override
	public void saveKeyInStores(String keyName, PrivateKey jmsPrivKey, X509Certificate cert) throws KeyStoreException {
		// The key is protected with the key store password so getServerCredentials can read it
		// back with that password; the certificate is also trusted under the same alias.
		getKeyStore().setKeyEntry(keyName, jmsPrivKey, keyStorePassword().toCharArray(), new Certificate[] { cert });
		getTrustStore().setCertificateEntry(keyName, cert);
		writeStore();
	}

	/**
	 * Writes the certificate of the server key to amqpub.pem and cxfpub.pem.
	 */
	@Override
	public void exportServerCerts() throws KeyStoreException, IOException {
		// Both files get the same PEM, the certificate of the first key entry in the key store.
		String pem = getServerCredentials().getPem_cert();
		// The || short-circuits, so cxfpub.pem is not written when amqpub.pem fails.
		if (writePemFile("amqpub", pem, ".pem") == null || writePemFile("cxfpub", pem, ".pem") == null) {
			throw new IOException("Cannot export server certificates");
		}
	}

	@Override
	public File writePemFile(String name, String content, String fileExt) {
		// exportServerCerts treats a null result from the handler as a failed write.
		return resHandler.writeTextFile(content, utils.pathBuilder(CERTIFICATES_PATH, name + fileExt));
	}

	/**
	 * @return a certificate for the user, signed with the key of the pair itself
	 */
	@Override
	public X509Certificate generateCertificate(String forUser, KeyPair pair, int days, String algorithm) throws IOException {
		// Subject and issuer are the same name, which makes the certificate self-signed.
		X500Principal subject = new X500Principal("CN=" + forUser);
		long now = System.currentTimeMillis();
		try {
			// The serial is a random non-negative number below 2^64. Validity starts now and runs
			// for the given days; for example, 365 days adds 31,536,000,000 ms.
			JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(subject, new BigInteger(64, random),
					new Date(now), new Date(now + TimeUnit.DAYS.toMillis(days)), subject, pair.getPublic());
			// A null algorithm falls back to SHA256withRSA, which needs the pair's private key to
			// be RSA.
			return new JcaX509CertificateConverter().getCertificate(builder
					.build(new JcaContentSignerBuilder(algorithm == null ? DEFAULT_SIG_ALG : algorithm).build(pair.getPrivate())));
		} catch (OperatorCreationException | CertificateException e) {
			throw new IOException(e);
		}
	}

	@Override
	public X509ServerCerts getX509Certs(X509Certificate iamcert, X509Certificate iamcert1) throws IOException {
		return new X509ServerCerts(serializeCertificate(iamcert), serializeCertificate(iamcert1));
	}

	@Override
	public X509CertWithPrivateKey getX509CertsWithPrivKey(X509Certificate cert, PrivateKey rsapk) throws IOException {
		// The private key goes out unencrypted as a PKCS#8 PRIVATE KEY block, the form that
		// getKeyStoreFromPem parses when no password is involved.
		return new X509CertWithPrivateKey(serializeCertificate(cert), toPem("PRIVATE KEY", rsapk.getEncoded()));
	}

	@Override
	public File getZippedCertificates(String requestor, IProxyPlatUser forUser, int validDays, String keyPass) {
		// Reloads the default stores from disk and passes them, with the resource handler, to the
		// zip builder.
		return CertFileUtils.getZippedCertificates(null, forUser, 0, requestor, loadDefaultStores(), keyPass, resHandler);
	}

	/**
	 * Makes a key and a certificate for the user and zips them as the certificates of a device of
	 * the tenant userGroup, with stores protected by keyPass.
	 */
	@Override
	public File getZippedCertificates(String requestor, String userId, String userPass, String userGroup, int validDays,
			String keyPass, String trustPass) {
		try {
			// A new RSA pair and a self-signed certificate valid for validDays are made on each
			// call.
			KeyPair pair = genRSAKeyPair();
			String cert = serializeCertificate(generateCertificate(userId, pair, validDays, null));
			// the key goes bare Base64, as CertFileUtils.jksCreator reads it
			String key = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
			// userGroup must be a decimal integer; otherwise the NumberFormatException is caught
			// below and null is returned. The default stores are reloaded from disk before
			// zipping.
			return CertFileUtils.getZippedCertificates(null, userId, key, cert, Integer.parseInt(userGroup), requestor,
					loadDefaultStores(), keyPass, CertFileUtils.ZipCertContent.Device, resHandler);
		} catch (IOException | NumberFormatException e) {
			LOGGER.error("Cannot zip certificates for {} due to {}", userId, e.getMessage(), e);
			return null;
		}
	}

	@Override
	public X509Certificate[] pemReader(String rawCertificates) throws CertificateException {
		return CertFileUtils.pemReader(rawCertificates);
	}

	@Override
	public String generateRandomPassword() {
		// Each of the 16 characters is drawn uniformly from the 62 symbols by
		// SecureRandom.nextInt.
		StringBuilder sb = new StringBuilder(PASSWORD_LENGTH);
		for (int i = 0; i < PASSWORD_LENGTH; i++) {
			sb.append(PASSWORD_CHARS.charAt(random.nextInt(PASSWORD_CHARS.length())));
		}
		return sb.toString();
	}

	/**
	 * The common name is commonNamePart1:deviceid|commonNamePart2:instanceId; the other names of
	 * the subject come from the com.sap.iotservices.deviceCert system properties.
	 */
	@Override
	public UserIdentProperties generateDeviceIdentityProperties(String deviceid) {
		// For example, part1 a, device d1, part2 b and instance i give CN=a:d1|b:i, followed by
		// whichever optional names below have values.
		StringBuilder dn = new StringBuilder("CN=")
				.append(FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_deviceCert_commonNamePart1))
				.append(':').append(deviceid).append('|')
				.append(FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_deviceCert_commonNamePart2))
				.append(':').append(FilePathUtils.parseStringSysProperty(VMArgName.com_sap_iotservices_instanceId));
		// Optional names follow in this fixed order, each added only when its property has a
		// value.
		appendName(dn, "OU", VMArgName.com_sap_iotservices_deviceCert_orgUnit);
		appendName(dn, "O", VMArgName.com_sap_iotservices_deviceCert_org);
		appendName(dn, "STREET", VMArgName.com_sap_iotservices_deviceCert_address);
		appendName(dn, "L", VMArgName.com_sap_iotservices_deviceCert_locality);
		appendName(dn, "ST", VMArgName.com_sap_iotservices_deviceCert_state);
		appendName(dn, "C", VMArgName.com_sap_iotservices_deviceCert_country);
		appendName(dn, "DC", VMArgName.com_sap_iotservices_deviceCert_domain);
		// A new random password is generated for the identity on each call.
		return new UserIdentProperties(deviceid, dn.toString(), generateRandomPassword());
	}

	private static void appendName(StringBuilder dn, String name, VMArgName arg) {
		String value = FilePathUtils.parseStringSysProperty(arg);
		// Values are appended as they are, with no escaping of commas or equals signs.
		if (!Plat1CommonUtils.isNullOrEmpty(value)) {
			dn.append(',').append(name).append('=').append(value);
		}
	}

	// ---------------------------------------------------------------- PEM stores

	/**
	 * @return the store holding the key of the PEM (encrypted with the password, or plain) with
	 *         the certificates of the PEM as its chain
	 */
	@Override
	public KeyStore getKeyStoreFromPem(String pem, char[] password) throws GeneralSecurityException, IOException {
		PrivateKey key = null;
		Matcher matcher = PEM_BLOCK.matcher(pem);
		// All blocks are scanned, and if several hold keys, the last one wins; other block types
		// are ignored in this loop.
		while (matcher.find()) {
			// MIME decoding skips the line breaks inside the block body.
			byte[] der = Base64.getMimeDecoder().decode(matcher.group(2));
			if ("ENCRYPTED PRIVATE KEY".equals(matcher.group(1))) {
				key = decryptPrivateKey(der, password);
			} else if ("PRIVATE KEY".equals(matcher.group(1))) {
				key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
			}
		}
		if (key == null) {
			throw new KeyStoreException("No private key in PEM");
		}
		KeyStore ks = KeyStore.getInstance("JKS");
		// Loading from a null stream creates an empty in-memory store.
		ks.load(null, password);
		// The key is stored under alias key with the same password, which getKeyManagersFromPem
		// passes to the key manager factory; the chain is the PEM's certificates in text order.
		ks.setKeyEntry("key", key, password, certificatesOf(pem));
		return ks;
	}

	/**
	 * @return the certificates of the PEM blocks of type CERTIFICATE, other blocks left out
	 */
	private static X509Certificate[] certificatesOf(String pem) throws CertificateException {
		StringBuilder certs = new StringBuilder();
		Matcher matcher = PEM_BLOCK.matcher(pem);
		while (matcher.find()) {
			if ("CERTIFICATE".equals(matcher.group(1))) {
				// Whole certificate blocks are joined so that pemReader sees only certificates;
				// key blocks never reach it.
				certs.append(matcher.group()).append('\n');
			}
		}
		return CertFileUtils.pemReader(certs.toString());
	}

	@Override
	public KeyManager[] getKeyManagersFromPem(String pem, char[] password) throws GeneralSecurityException, IOException {
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		// The same password unlocks the key entry that getKeyStoreFromPem created.
		factory.init(getKeyStoreFromPem(pem, password), password);
		return factory.getKeyManagers();
	}

	@Override
	public KeyStore getTrustStoreFromPem(List<String> caCerts) throws GeneralSecurityException, IOException {
		KeyStore ts = KeyStore.getInstance("JKS");
		ts.load(null, null);
		// Alias numbers run on across all strings: two PEM strings holding two and one
		// certificates give ca0, ca1 and ca2.
		int index = 0;
		for (String pem : caCerts) {
			for (X509Certificate cert : certificatesOf(pem)) {
				ts.setCertificateEntry("ca" + index++, cert);
			}
		}
		return ts;
	}

	@Override
	public TrustManager[] getTrustManagersFromPem(List<String> caCerts) throws GeneralSecurityException, IOException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(getTrustStoreFromPem(caCerts));
		return factory.getTrustManagers();
	}

	@Override
	public TrustManager[] getTrustManagers() throws GeneralSecurityException, IOException {
		// Triggers a lazy load of both default stores when no trust store is cached.
		KeyStore ts = getTrustStore();
		if (ts == null) {
			throw new IOException("Cannot load trust store " + trustStorePath());
		}
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(ts);
		return factory.getTrustManagers();
	}

	// ---------------------------------------------------------------- gateway certificate

	@Override
	public GatewayCertificateInfo getGatewayCertificate() {
		// Passing a null tenant skips the tenant check.
		return getGatewayCertificateInfo(GATEWAY_CERTIFICATE_PEM, null);
	}

	@Override
	public GatewayCertificateInfo getGatewayRegistrationCertificate() {
		return getGatewayCertificateInfo(GATEWAY_REGISTRATION_CERTIFICATE_PEM, null);
	}

	/**
	 * Reads the certificate file (JSON with pem and secret) in config/certificates, with the CA
	 * certificates of ca-certificates.json. A certificate whose common name names another tenant
	 * than tenantId (when given) is not taken.
	 */
	@Override
	public GatewayCertificateInfo getGatewayCertificateInfo(String idNApp, String tenantId) {
		GatewayCertificateInfo info = new GatewayCertificateInfo();
		// A missing file gives an empty info rather than an exception.
		byte[] json = resHandler.readBinaryFile(utils.pathBuilder(CERTIFICATES_PATH, idNApp));
		if (json == null) {
			return info;
		}
		try {
			ObjectMapper mapper = new ObjectMapper();
			JsonNode node = mapper.readTree(json);
			// A missing pem field yields null, and the matcher in certificatesOf then throws
			// NullPointerException, which is caught below as a RuntimeException.
			String pem = node.path("pem").asText(null);
			// The common name comes from the first certificate in the pem text.
			String[] commonName = GatewayCertPatternUtils.getPrincipleNameAttribute(
					certificatesOf(pem)[0].getSubjectX500Principal().getName(), "CN");
			// The tenant check runs only when tenantId is given; on a mismatch the still-empty
			// info is returned.
			if (tenantId != null && !tenantId.equals(GatewayCertPatternUtils.extractMatchingValue(commonName,
					GatewayCertPatternUtils.TENANT_PATTERN_SINGLE))) {
				LOGGER.error("Certificate {} is not for tenant {}", idNApp, tenantId);
				return info;
			}
			info.setCertificate(pem);
			// A missing secret becomes an empty character array.
			info.setSecret(node.path("secret").asText("").toCharArray());
			info.setGatewayId(GatewayCertPatternUtils.extractMatchingValue(commonName,
					GatewayCertPatternUtils.GATEWAY_PATTERN_SINGLE));
			info.setCaCertificates(readCaCertificates(mapper));
		} catch (IOException | CertificateException | RuntimeException e) {
			LOGGER.error("Cannot read certificate {} due to {}", idNApp, e.getMessage(), e);
			// A new empty info is returned rather than the partly filled one, so a failure in
			// readCaCertificates leaves no half-set fields.
			return new GatewayCertificateInfo();
		}
		return info;
	}

	/**
	 * @return the PEM certificates found in the texts of ca-certificates.json
	 */
	private List<String> readCaCertificates(ObjectMapper mapper) throws IOException {
		List<String> caCerts = new ArrayList<>();
		// A missing CA file gives an empty list.
		byte[] json = resHandler.readBinaryFile(utils.pathBuilder(CERTIFICATES_PATH, CA_CERTIFICATES_PEM));
		if (json == null) {
			return caCerts;
		}
		// Breadth-first walk of the JSON tree: for {"a":[p1,p2],"b":p3} the root queues the array
		// and p3, then the array queues p1 and p2, so the blocks come out as p3, p1, p2.
		List<JsonNode> nodes = new ArrayList<>();
		nodes.add(mapper.readTree(json));
		while (!nodes.isEmpty()) {
			JsonNode node = nodes.remove(0);
			if (node.isTextual()) {
				// Every PEM block in the text is kept whole, whatever its type, not only
				// certificates.
				Matcher matcher = PEM_BLOCK.matcher(node.asText());
				while (matcher.find()) {
					caCerts.add(matcher.group());
				}
			}
			// elements() yields array items and object field values, and nothing for text or other
			// scalar nodes.
			for (Iterator<JsonNode> it = node.elements(); it.hasNext();) {
				nodes.add(it.next());
			}
		}
		return caCerts;
	}
}
