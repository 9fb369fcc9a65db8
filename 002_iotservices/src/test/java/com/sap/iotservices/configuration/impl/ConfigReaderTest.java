/*
 * Checks that ConfigReader, once started with an empty property map, reads the config.xml copied
 * into the working config folder and reports the same values that XPath finds in the shipped file.
 * The class setup parses the shipped file once, prepares one XPath and creates the target folder.
 * Before each test the shipped file is copied over the target again, so a test that rewrites it
 * cannot change what the next test reads. The second test checks that reloadFrom refuses an
 * invalid document and leaves both memory and disk as they were. It also checks that a valid
 * document is written out, so a freshly started reader sees it.
 */
package com.sap.iotservices.configuration.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.utils.FilePathUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Reads the shipped launch/runtime/config/config.xml, copied to the config folder of the working
 * directory, as the gateway named by the GatewayVer system property; the expected values are read
 * from the same file with XPath.
 */
public class ConfigReaderTest {

	/**
	 * Target that ConfigReader reads, under FilePathUtils.TOTAL_CONFIG_PATH; shared by all tests
	 * and restored from the shipped file before each one.
	 */
	private static Path config;
	private static Document shipped;
	private static XPath xpath;

	@BeforeClass
	public static void readShippedConfig() throws Exception {
		// not namespace aware, so the paths name the elements without namespace
		shipped = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source().toFile());
		xpath = XPathFactory.newInstance().newXPath();
		// The reader's config file is expected at exactly this path, as the first assertion on
		// getConfigFileName checks.
		config = Paths.get(FilePathUtils.TOTAL_CONFIG_PATH, "config.xml");
		// Files.copy does not create parent folders, so the folder must exist before the first
		// copy.
		Files.createDirectories(config.getParent());
	}

	private static Path source() {
		// System.getProperty returns null for an unset property and Paths.get rejects null, so the
		// setup fails unless the build sets shipped.config.xml.
		return Paths.get(System.getProperty("shipped.config.xml"));
	}

	@Before
	public void copyShippedConfig() throws Exception {
		// REPLACE_EXISTING is needed from the second test on, because the previous test left the
		// file in place, possibly rewritten.
		Files.copy(source(), config, StandardCopyOption.REPLACE_EXISTING);
	}

	private static String shipped(String path) throws Exception {
		// Trimming drops the whitespace around element text in the shipped XML, so the values
		// compare equal to what the reader returns.
		return xpath.evaluate(path, shipped).trim();
	}

	private static String gatewayBundle(String path) throws Exception {
		// Selects the bundle whose gatewayver attribute equals DORY_VER, then applies the relative
		// path; "/gateway/technology" becomes
		// /configuration/gatewayBundle[@gatewayver='…']/gateway/technology.
		return shipped("/configuration/gatewayBundle[@gatewayver='" + FilePathUtils.DORY_VER + "']" + path);
	}

	/**
	 * Each call builds and starts a new reader, so it reads whatever the config file holds at that
	 * moment.
	 */
	private static ConfigReader activate() throws Exception {
		ConfigReader reader = new ConfigReader();
		reader.start(Collections.emptyMap());
		return reader;
	}

	@Test
	public void returnsTheValuesOfTheShippedConfiguration() throws Exception {
		IConfigReader reader = activate();
		assertEquals(config.toFile().getAbsolutePath(), reader.getConfigFileName());
		assertEquals(shipped("/configuration/amq/connectors/client/connectionString"), reader.getBrokerConnectionString());
		assertEquals(Boolean.parseBoolean(shipped("/configuration/security/active")), reader.isSecurityActive());
		assertEquals(shipped("/configuration/coreConnection/authentication"),
				reader.getCoreConnection().getAuthentication().toString());
		// The REST URI for "http" is expected to equal the address element exactly as written.
		assertEquals(shipped("/configuration/coreConnection/address"), reader.getCoreURI(IConfigReader.wsprotocol.REST, "http"));

		assertNotNull("no gatewayBundle for GatewayVer " + FilePathUtils.DORY_VER, reader.getGatewayBundle(FilePathUtils.DORY_VER));
		// Looking the bundle up by the lower-cased version must give the same bundle, so the
		// version key is matched regardless of case.
		assertEquals(reader.getGatewayBundle(FilePathUtils.DORY_VER), reader.getGatewayBundle(FilePathUtils.DORY_VER.toLowerCase()));
		assertEquals(gatewayBundle("/gateway/technology"), reader.getGatewayBundle(FilePathUtils.DORY_VER).getGateway().getTechnology());
		assertEquals(gatewayBundle("/gateway/gatewayComm/media"), reader.getGatewayMedia(FilePathUtils.DORY_VER));
		assertEquals(gatewayBundle("/endpoints/cxf/address"), reader.getGatewayAddress(FilePathUtils.DORY_VER));
		assertEquals(Integer.parseInt(gatewayBundle("/buffering/queueMaxElement")), reader.getGatewayBuffering().getQueueMaxElement());
		assertEquals(Boolean.parseBoolean(gatewayBundle("/dataModel/useLocal")), reader.isGatewayDataModelLocal());
		assertEquals(gatewayBundle("/amq/connectors/client/connectionString"),
				reader.getGatewayInnerActiveMQ(FilePathUtils.DORY_VER).getConnectors().getClient().getConnectionString());
	}

	@Test
	public void anInvalidConfigurationIsRefusedAndTheFileKept() throws Exception {
		IConfigReader reader = activate();
		// Snapshot of the file, used to prove that a refused reload writes nothing.
		String before = new String(Files.readAllBytes(config));
		try {
			// A document in the config namespace with only an empty amq element; the test requires
			// an exception whose message contains "not valid".
			reader.reloadFrom("<configuration xmlns=\"http://sap.com/iotservices/xsd/config\"><amq/></configuration>");
			fail("a configuration without keepAlive and security must be refused");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("not valid"));
		}
		assertEquals(before, new String(Files.readAllBytes(config)));
		// The reader still holds the values loaded before the refused reload.
		assertEquals(shipped("/configuration/amq/connectors/client/connectionString"), reader.getBrokerConnectionString());

		// a valid configuration replaces the one in memory and in the file
		reader.reloadFrom(reader.getConfigFile().replace(
				"<active>" + reader.isSecurityActive() + "</active>", "<active>" + !reader.isSecurityActive() + "</active>"));
		// A new reader reads from disk, so this proves the valid reload was saved; the replace
		// turns, for example, "<active>true</active>" into "<active>false</active>", and only
		// works if the file holds that exact text.
		assertEquals(!Boolean.parseBoolean(shipped("/configuration/security/active")), activate().isSecurityActive());
	}
}
