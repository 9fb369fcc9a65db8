package com.sap.iotservices.osgiutils.impl;

import com.sap.iotservices.configuration.impl.ConfigReader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Test support (also used by other parts' tests through this part's test jar): the config reader
 * of 002 as SCR activates it, on the config.xml the launch ships.
 */
public final class ShippedConfig {

	private ShippedConfig() {
	}

	/**
	 * Writes the shipped config.xml, each text given replaced by the one that follows it, to the
	 * folder, and activates a config reader on it.
	 */
	public static ConfigReader configReader(File dir, String... textReplacement) throws Exception {
		// This needs the basedir system property of the module being tested. The shipped file lies
		// in the launch folder beside the module.
		String config = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir"), "..", "launch", "runtime", "config", "config.xml")),
				StandardCharsets.UTF_8);
		// Arguments come in text/replacement pairs, applied in order, so a later pair sees the
		// result of earlier ones. An odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < textReplacement.length; i += 2) {
			config = config.replace(textReplacement[i], textReplacement[i + 1]);
		}
		File configFile = new File(dir, "config.xml");
		dir.mkdirs();
		Files.write(configFile.toPath(), config.getBytes(StandardCharsets.UTF_8));
		// This system property is JVM-wide, so it stays set for later tests in the same JVM.
		System.setProperty("com.brivavio.plat1.configfile", configFile.getAbsolutePath());
		return DeclarativeServices.activate(new ConfigReader());
	}
}
