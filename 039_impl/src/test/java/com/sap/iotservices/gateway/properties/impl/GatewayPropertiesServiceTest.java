/*
 * Tests that gateway properties set through the properties service are written into a copy of the
 * launch config.xml and read back by a fresh config reader and service. Each test copies the
 * shipped config and activates a config reader on it through a system property. It then starts the
 * service on that reader, sets properties and unsets the config before a second reader is
 * activated on the same file. The checks after the restart rely on the file holding the changes
 * once the first service has released its reader.
 */
package com.sap.iotservices.gateway.properties.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.osgiutils.impl.DeclarativeServices;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.impl.UtilsImpl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

import org.junit.Test;

public class GatewayPropertiesServiceTest {

	// as SCR: the config reader of 002 activated on a copy of the shipped config.xml
	private static ConfigReader configReader(File configFile) throws Exception {
		// The system property is set before activation, so the reader activated next reads this
		// copy. Being JVM-wide, it also stays set for any later test in the same JVM.
		System.setProperty("com.brivavio.plat1.configfile", configFile.getAbsolutePath());
		return DeclarativeServices.activate(new ConfigReader());
	}

	private static GatewayPropertiesService activate(ConfigReader reader) {
		GatewayPropertiesService service = new GatewayPropertiesService();
		// Utils and config are bound before start, as SCR binds references before activating, and
		// start gets an empty property map.
		service.setUtils(new UtilsImpl());
		service.setConfig(reader);
		service.start(Collections.emptyMap());
		return service;
	}

	/** A copy of the launch's config.xml in the given folder, for a test to change. */
	private static File launchConfigCopy(String folder) throws IOException {
		File configFile = new File(folder, "config.xml");
		// mkdirs creates the folder on a first run; its result is ignored because an existing
		// folder is fine too.
		configFile.getParentFile().mkdirs();
		// The source path is relative to the working directory, so the test expects to run from
		// its module folder with the launch module beside it. REPLACE_EXISTING gives each run a
		// fresh copy and drops what an earlier run saved.
		Files.copy(Paths.get("../launch/runtime/config/config.xml"), configFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return configFile;
	}

	@Test
	public void propertyMapIsReadAndSavedToConfigXml() throws Exception {
		File configFile = launchConfigCopy("target/properties-test");

		ConfigReader reader = configReader(configFile);
		GatewayPropertiesService service = activate(reader);
		try {
			// This value comes from the shipped config and is read before anything is set.
			assertEquals("true", service.getProperty("@nodeAcceptedByDef"));

			service.setProperty("commandTTL", "60");
			// The size of 2 checked next counts @nodeAcceptedByDef and commandTTL, so a key set to
			// null is not kept.
			service.setProperty("ignored", null);
			assertEquals(2, service.getGatewayProperties().size());
		} finally {
			// Unset in finally so the service releases the reader even when an assertion fails.
			service.unsetConfig(reader);
		}

		// the saved config.xml holds both entries; a service started on it reads them back
		ConfigReader reread = configReader(configFile);
		String propertyMap = reread.getGatewayBundle(FilePathUtils.DORY_VER).getPropertyMap();
		// One key=value per line is expected, so the entry is matched with its trailing newline,
		// and the whole map is the failure message.
		assertTrue(propertyMap, propertyMap.contains("commandTTL=60\n"));
		GatewayPropertiesService restarted = activate(reread);
		try {
			assertEquals("60", restarted.getProperty("commandTTL"));
			assertEquals("true", restarted.getProperty("@nodeAcceptedByDef"));
		} finally {
			restarted.unsetConfig(reread);
		}
	}

	@Test
	public void windowsPathIsReadBackAsSaved() throws Exception {
		File configFile = launchConfigCopy("target/properties-path-test");

		ConfigReader reader = configReader(configFile);
		GatewayPropertiesService service = activate(reader);
		try {
			// The backslashes must come back unchanged after the save and reload, not read as
			// escape characters.
			service.setProperty("exportDir", "C:\\gateway\\export");
		} finally {
			service.unsetConfig(reader);
		}

		ConfigReader reread = configReader(configFile);
		GatewayPropertiesService restarted = activate(reread);
		try {
			assertEquals("C:\\gateway\\export", restarted.getProperty("exportDir"));
		} finally {
			restarted.unsetConfig(reread);
		}
	}
}
