/*
 * Checks the certificates zip that CertFileUtils.getZippedCertificates builds, once for a user and
 * once for a device. Before any test runs, keytool fills a PKCS12 store with five RSA key pairs
 * under the working directory's keys folder. Setup also writes the templates the zip code reads
 * under config/certificates and sets the zip keystore password system property, which is cleared
 * after the last test. Each test builds a zip, unpacks it into a map from entry name to bytes, and
 * loads the JKS stores and properties files it needs from that map. All tests share the static
 * store `keys`, so they depend on makeKeysAndTemplates having run first.
 */
package com.sap.iotservices.ws.certs.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.ws.proxy.client.ClientProxyPlatUser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Builds the certificates zip from keys and certificates made with keytool; the template files of
 * config/certificates are made under the working directory (target/work).
 */
public class CertFileUtilsTest {

	/**
	 * Password expected on the stores of a user zip. Device zips are instead opened with the
	 * password passed to the call.
	 */
	private static final String ZIP_PASSWORD = "zipPass1";
	/**
	 * Template folder the zip code reads from; it holds the PEM files, pswd.properties and the cxf
	 * subfolder.
	 */
	private static final Path CERTS = Paths.get(FilePathUtils.TOTAL_CONFIG_PATH, "certificates");
	private static final Path KEYS = Paths.get(FilePathUtils.USER_DIR, "keys");

	/**
	 * Loaded once, after all five aliases exist, and passed to every zip call as the only element
	 * of the KeyStore array.
	 */
	private static KeyStore keys;
	private static final ResourceHandlerImpl resHandler = new ResourceHandlerImpl();
	private static final KeyStoreUtilsImpl ksUtils = new KeyStoreUtilsImpl();

	@BeforeClass
	public static void makeKeysAndTemplates() throws Exception {
		// The cxf subfolder must exist before the four cxf templates are written into it.
		Files.createDirectories(CERTS.resolve("cxf"));
		Files.createDirectories(KEYS);
		// Starts from an empty store, because keytool refuses to generate a key pair under an
		// alias that already exists and would then exit non-zero.
		Files.deleteIfExists(KEYS.resolve("keys.p12"));
		// alice is the user's key. amq and cxf become the "root" of the two truststores, and
		// tenant1 and client_auth_ca_1 are expected in the truststores.
		for (String alias : new String[] { "alice", "amq", "cxf", "tenant1", "client_auth_ca_1" }) {
			keytool(alias);
		}
		keys = ksUtils.loadStore(null, KEYS.resolve("keys.p12").toString(), "storePass");
		Files.write(CERTS.resolve("amqpub.pem"), pem("amq").getBytes(StandardCharsets.US_ASCII));
		Files.write(CERTS.resolve("cxfpub.pem"), pem("cxf").getBytes(StandardCharsets.US_ASCII));
		// Empty user and password; zipForAUser expects the zip to fill these and to add tenantId
		// and keyStorePassword.
		Files.write(CERTS.resolve("pswd.properties"), "user=\npassword=\n".getBytes(StandardCharsets.US_ASCII));
		// Each cxf template holds only the crypto provider line; the zip is expected to add the
		// keystore alias to Client_Sign.
		for (String template : new String[] { "Client_Sign", "Client_Encrypt", "Server_Decrypt", "Server_SignVerf" }) {
			Files.write(CERTS.resolve("cxf").resolve(template + ".properties"),
					"org.apache.ws.security.crypto.provider=org.apache.ws.security.components.crypto.Merlin\n".getBytes(StandardCharsets.US_ASCII));
		}
		// Set last, once every template the zip code reads is in place.
		System.setProperty(IUtils.KnownProperties.ZIP_KEYSTORE_PASSWORD.name(), ZIP_PASSWORD);
	}

	@AfterClass
	public static void clearProperty() {
		// Cleared so that later test classes in the same JVM do not inherit the password.
		System.clearProperty(IUtils.KnownProperties.ZIP_KEYSTORE_PASSWORD.name());
	}

	/**
	 * Runs the JDK's own keytool, found under java.home, to make a 2048-bit RSA pair with a
	 * self-signed certificate named CN=alias, valid for two days. Output is shown in the test log,
	 * and a non-zero exit fails setup.
	 */
	private static void keytool(String alias) throws Exception {
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
				"-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-alias", alias, "-dname", "CN=" + alias,
				"-validity", "2", "-storetype", "PKCS12", "-keystore", KEYS.resolve("keys.p12").toString(),
				"-storepass", "storePass").inheritIO().start();
		assertEquals(0, process.waitFor());
	}

	private static String pem(String alias) throws Exception {
		// The MIME encoder breaks lines at 76 characters with CRLF. Templates and expected values
		// are both made here, so the exact string comparisons in the tests match.
		return "-----BEGIN CERTIFICATE-----\n" + Base64.getMimeEncoder().encodeToString(keys.getCertificate(alias).getEncoded())
				+ "\n-----END CERTIFICATE-----\n";
	}

	/** the private key as the platform stores it: Base64 PKCS#8 */
	private static String key(String alias) throws Exception {
		// keytool gives a PKCS12 key the store password, so "storePass" also unlocks the key.
		return Base64.getEncoder().encodeToString(keys.getKey(alias, "storePass".toCharArray()).getEncoded());
	}

	/**
	 * Later entries with the same name overwrite earlier ones; directory entries map to empty
	 * arrays.
	 */
	private static Map<String, byte[]> unzip(File zip) throws Exception {
		Map<String, byte[]> entries = new HashMap<>();
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null;) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// Copies only the current entry, because the zip stream reports end of data at
				// each entry boundary.
				in.transferTo(out);
				entries.put(entry.getName(), out.toByteArray());
			}
		}
		return entries;
	}

	/**
	 * A missing zip entry passes null here, which throws before any assertion. A wrong password or
	 * a store that is not JKS makes load throw.
	 */
	private static KeyStore store(byte[] content, String password) throws Exception {
		KeyStore store = KeyStore.getInstance("JKS");
		store.load(new ByteArrayInputStream(content), password.toCharArray());
		return store;
	}

	private static Properties properties(byte[] content) throws Exception {
		Properties properties = new Properties();
		try (InputStream in = new ByteArrayInputStream(content)) {
			properties.load(in);
		}
		return properties;
	}

	/**
	 * The user is named "Alice", yet the test expects "alice" as the key alias, the
	 * pswd.properties user and the PEM file name. Tenant id 7 must appear as the text "7".
	 */
	@Test
	public void zipForAUser() throws Exception {
		ClientProxyPlatUser user = new ClientProxyPlatUser();
		user.setUsername("Alice");
		user.setPrivateKey(key("alice"));
		user.setPublicKey(pem("alice"));
		File zip = CertFileUtils.getZippedCertificates(FilePathUtils.USER_DIR, user, 7, "tenant1",
				new KeyStore[] { keys }, "alicePass", resHandler);

		assertNotNull(zip);
		assertEquals("certificates.zip", zip.getName());
		Map<String, byte[]> entries = unzip(zip);
		KeyStore clientKs = store(entries.get("amq/client.ks"), ZIP_PASSWORD);
		assertTrue(clientKs.isKeyEntry("alice"));
		assertEquals(keys.getCertificate("alice"), clientKs.getCertificate("alice"));
		// Only the presence of the cxf keystore is checked, not its content.
		assertTrue(entries.containsKey("cxf/keystore/client-keystore.jks"));

		// The cxf truststore must hold the user's certificate, the tenant's certificate and the
		// client auth CA, each under its own alias.
		KeyStore cxfTs = store(entries.get("cxf/keystore/client-truststore.jks"), ZIP_PASSWORD);
		assertEquals(keys.getCertificate("alice"), cxfTs.getCertificate("alice"));
		assertEquals(keys.getCertificate("tenant1"), cxfTs.getCertificate("tenant1"));
		assertEquals(keys.getCertificate("client_auth_ca_1"), cxfTs.getCertificate("client_auth_ca_1"));
		KeyStore amqTs = store(entries.get("amq/client.ts"), ZIP_PASSWORD);
		assertEquals(keys.getCertificate("tenant1"), amqTs.getCertificate("tenant1"));

		Properties pswd = properties(entries.get("pswd.properties"));
		assertEquals("alice", pswd.getProperty("user"));
		assertEquals("alicePass", pswd.getProperty("password"));
		assertEquals("7", pswd.getProperty("tenantId"));
		assertEquals(ZIP_PASSWORD, pswd.getProperty("keyStorePassword"));
		// Client_Sign.properties must gain the user's alias as the keystore alias.
		Properties sign = properties(entries.get("cxf/Client_Sign.properties"));
		assertEquals("alice", sign.getProperty("org.apache.ws.security.crypto.merlin.keystore.alias"));
		// amqpub.pem is expected to be copied unchanged from its template.
		assertEquals(pem("amq"), new String(entries.get("amqpub.pem"), StandardCharsets.US_ASCII));
		assertEquals(pem("alice"), new String(entries.get("alice_cert.pem"), StandardCharsets.US_ASCII));
	}

	@Test
	public void trustStoresKeepTheirOwnRootCertificate() throws Exception {
		File zip = CertFileUtils.getZippedCertificates(FilePathUtils.USER_DIR, "bob", key("alice"), pem("alice"), 7,
				"bob", new KeyStore[] { keys }, "bobPass", CertFileUtils.ZipCertContent.User, resHandler);

		Map<String, byte[]> entries = unzip(zip);
		assertEquals(keys.getCertificate("amq"), store(entries.get("amq/client.ts"), ZIP_PASSWORD).getCertificate("root"));
		assertEquals(keys.getCertificate("cxf"),
				store(entries.get("cxf/keystore/client-truststore.jks"), ZIP_PASSWORD).getCertificate("root"));
	}

	@Test
	public void zipForADevice() throws Exception {
		File zip = CertFileUtils.getZippedCertificates(FilePathUtils.USER_DIR, "device1", key("alice"), pem("alice"), 7,
				"device1", new KeyStore[] { keys }, "devicePass", CertFileUtils.ZipCertContent.Device, resHandler);

		Map<String, byte[]> entries = unzip(zip);
		assertEquals(3, entries.size());
		KeyStore clientKs = store(entries.get("client.ks"), "devicePass");
		assertTrue(clientKs.isKeyEntry("device1"));
		// The cast fails the test if the root entry is not an X.509 certificate.
		X509Certificate serverCert = (X509Certificate) store(entries.get("client.ts"), "devicePass").getCertificate("root");
		assertNotNull(serverCert);
		assertEquals("devicePass", properties(entries.get("pswd.properties")).getProperty("password"));
	}
}
