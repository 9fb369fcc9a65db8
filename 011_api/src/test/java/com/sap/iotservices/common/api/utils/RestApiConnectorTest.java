/*
 * Runs RestApiConnector against an HTTPS CoreServer in the same JVM, using client certificates and
 * Basic credentials. It checks device create and read, a refused password, and a 404 on a
 * capability update. Class setup builds two PKCS12 key pairs with the JDK keytool and imports each
 * certificate into the other side's trust store. It writes the Merlin properties files the
 * connector reads its stores from, and rewrites the shipped config.xml to use the server's port
 * with mutual set to true. Each test then builds a fresh connector, so startCore must finish
 * first.
 */
package com.sap.iotservices.common.api.utils;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sap.iotservices.api.models.Device;
import com.sap.iotservices.api.models.SensorTypeCapability;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.ws.certs.impl.KeyStoreUtilsImpl;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import iot.gateway.stubs.core.CoreServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Collections;

import javax.ws.rs.core.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The connector's proxies for the core REST API, over mutual TLS with Basic authentication, against the core
 * stand-in. The key and trust stores are made with keytool under the working directory (target/work), where the
 * connector looks for config/certificates/cxf/Client_Encrypt.properties and Client_Sign.properties; config.xml is the
 * shipped one pointing at the stand-in.
 */
public class RestApiConnectorTest {

	/**
	 * A single password for every store made here, used both on the keytool command lines and when
	 * loading the stores.
	 */
	private static final String PASSWORD = "changeit";
	private static final String USER = "gateway-user";
	/**
	 * The only account added to the server; the wrong-password test relies on any other password
	 * being refused.
	 */
	private static final String USER_PASSWORD = "gw-secret";

	private static CoreServer core;

	@BeforeClass
	public static void startCore() throws Exception {
		// Relative to the working directory, which is where the connector looks for the cxf
		// properties files.
		Path cxf = Files.createDirectories(Paths.get("config", "certificates", "cxf")).toAbsolutePath();
		// A fresh directory each run, so keytool never meets a store left over from an earlier run
		// that already holds the same alias.
		Path stores = Files.createTempDirectory(Paths.get("").toAbsolutePath(), "stores");
		Path coreKeys = stores.resolve("core.p12");
		Path coreTrust = stores.resolve("core-trust.p12");
		Path clientKeys = stores.resolve("client-keystore.p12");
		Path clientTrust = stores.resolve("client-truststore.p12");
		keyPair(coreKeys, "core");
		keyPair(clientKeys, "gateway");
		// Each side trusts the other: the client trust store gets the core certificate and the
		// core trust store gets the gateway certificate, as mutual TLS needs both ways.
		trust(coreKeys, "core", clientTrust);
		trust(clientKeys, "gateway", coreTrust);
		// Client_Encrypt.properties names the client trust store and Client_Sign.properties names
		// the client key store.
		Files.write(cxf.resolve("Client_Encrypt.properties"), merlin(clientTrust));
		Files.write(cxf.resolve("Client_Sign.properties"), merlin(clientKeys));

		// Taken once here because the same port also has to be written into config.xml below.
		int port = freePort();
		core = CoreServer.startHttps("https://127.0.0.1:" + port, load(coreKeys), PASSWORD.toCharArray(), load(coreTrust));
		core.store().addUser(USER, USER_PASSWORD, false);

		// The shipped config's path comes from the shipped.config.xml system property, so the
		// build must set it.
		String shipped = new String(Files.readAllBytes(Paths.get(System.getProperty("shipped.config.xml"))), StandardCharsets.UTF_8);
		Path config = Files.createDirectories(Paths.get("config")).resolve("config.xml");
		// Only the first address element is replaced, pointing it at the server's API base path,
		// and mutual is switched to true. If the shipped text lacks either pattern, that replace
		// changes nothing.
		Files.write(config, shipped.replaceFirst("<address>[^<]*</address>", "<address>https://127.0.0.1:" + port + "/iot/core/api/v1</address>")
				.replace("<mutual>false</mutual>", "<mutual>true</mutual>").getBytes(StandardCharsets.UTF_8));
	}

	@AfterClass
	public static void stopCore() {
		// Null when startCore failed before the server was created, so there is nothing to close.
		if (core != null) {
			core.close();
		}
	}

	@Test
	public void devicesProxyCreatesAndReadsDevicesOnTheCore() throws Exception {
		RestApiConnector connector = connector(USER_PASSWORD);

		Device device = new Device();
		device.setName("thermometer");
		device.setAlternateId("th-1");
		// The server assigns the id, which comes back in the created device and is used for the
		// read below.
		Device created = ApiUtils.readObjectFromResponse(Device.class, connector.getIDevices().createDevice(device));
		assertNotNull(created.getId());
		assertEquals("th-1", created.getAlternateId());

		Device read = ApiUtils.readObjectFromResponse(Device.class, connector.getIDevices().readDevice(created.getId()));
		assertEquals(created.getId(), read.getId());
		assertEquals("thermometer", read.getName());
		// An unknown id comes back as a Response with status 404, not as an exception.
		assertEquals(Response.Status.NOT_FOUND.getStatusCode(), connector.getIDevices().readDevice("no-such-device").getStatus());
	}

	@Test
	public void wrongPasswordIsRefusedByTheCore() throws Exception {
		// Same setup with a password the server does not know, so the server answers 401.
		Response response = connector("wrong").getIDevices().readDevice("1");
		assertEquals(Response.Status.UNAUTHORIZED.getStatusCode(), response.getStatus());
	}

	@Test
	public void capabilityUpdateIsSentToTheCapabilityInItsUrl() throws Exception {
		// Neither the sensor type nor the capability exists on the server, so the expected answer
		// is 404.
		Response response = connector(USER_PASSWORD).getISensorTypes().updateSensorTypeCapability("st-1", "cap-1", new SensorTypeCapability());
		assertEquals(Response.Status.NOT_FOUND.getStatusCode(), response.getStatus());
	}

	/**
	 * The connector as SCR makes it: its references bound, activated, then given the login by init as WSUtils does.
	 */
	private static RestApiConnector connector(String password) throws Exception {
		// Activated after startCore has written config/config.xml, so it reads the rewritten
		// address and mutual setting.
		ConfigReader config = activate(new ConfigReader());
		KeyStoreUtilsImpl keyStoreUtils = new KeyStoreUtilsImpl();
		CredentialUtilsImpl credentialUtils = new CredentialUtilsImpl();
		// bind calls the named setter the way SCR would, here giving the credential utils the
		// config.
		bind(credentialUtils, "setConfig", config);

		RestApiConnector connector = new RestApiConnector();
		connector.setByteConverter(new ByteConverter());
		connector.setFrameParser(new JMSFrameParser());
		connector.setResourceHandler(new ResourceHandlerImpl());
		connector.setKeyStoreUtils(keyStoreUtils);
		connector.setCredentialUtils(credentialUtils);
		connector.setConfig(config);
		// start with an empty property map comes before init, matching SCR activation before the
		// login call.
		connector.start(Collections.emptyMap());
		// The address passed in is the one read from the rewritten config, which is the server's
		// API base.
		connector.init(USER, password, 1, config.getCoreConnection().getAddress());
		return connector;
	}

	private static byte[] merlin(Path store) {
		// Backslashes become forward slashes because a properties file treats backslash as an
		// escape, which would break Windows paths.
		return ("org.apache.ws.security.crypto.merlin.file=" + store.toString().replace('\\', '/') + "\n"
				+ "org.apache.ws.security.crypto.merlin.keystore.password=" + PASSWORD + "\n").getBytes(StandardCharsets.UTF_8);
	}

	private static KeyStore load(Path store) throws Exception {
		// Opens a PKCS12 store with the shared password; used for the server's key and trust
		// stores.
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(store.toFile())) {
			keyStore.load(in, PASSWORD.toCharArray());
		}
		return keyStore;
	}

	private static void keyPair(Path store, String alias) throws Exception {
		keytool("-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-alias", alias,
				"-dname", "CN=" + alias, "-ext", "SAN=ip:127.0.0.1", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
	}

	private static void trust(Path keys, String alias, Path trustStore) throws Exception {
		// The exported certificate is written next to the key store and named after its alias.
		Path cert = keys.resolveSibling(alias + ".cer");
		keytool("-exportcert", "-alias", alias, "-keystore", keys.toString(), "-storepass", PASSWORD, "-file", cert.toString());
		keytool("-importcert", "-noprompt", "-alias", alias, "-file", cert.toString(), "-keystore", trustStore.toString(),
				"-storetype", "PKCS12", "-storepass", PASSWORD);
	}

	private static void keytool(String... args) throws Exception {
		String[] command = new String[args.length + 1];
		// Uses the keytool of the JVM running the tests, found under java.home/bin.
		command[0] = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
		System.arraycopy(args, 0, command, 1, args.length);
		// Output goes to keytool.log in the working directory and is replaced on each call, so
		// only the last call's output remains.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File("keytool.log")).start();
		// A nonzero exit code fails the test, with the keytool arguments in the message.
		assertEquals("keytool " + String.join(" ", args), 0, process.waitFor());
	}
}
