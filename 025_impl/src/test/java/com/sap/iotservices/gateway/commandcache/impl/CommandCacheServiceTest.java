/*
 * Wires a GatewayPropertiesService and a CommandCacheService by hand, binding references and
 * activating each as SCR would, with a one-second command TTL added to the shipped properties. It
 * then checks the cache through addRequest, getRequests and deleteRequest, and finally stops it.
 */
package com.sap.iotservices.gateway.commandcache.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.invoke;
import static com.sap.iotservices.osgiutils.impl.ShippedConfig.configReader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.gateway.core.commands.GatewayCommand;
import com.sap.iotservices.gateway.properties.impl.GatewayPropertiesService;
import com.sap.iotservices.utils.impl.UtilsImpl;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The command cache wired as SCR wires it, in local mode, with the gateway properties of the
 * shipped config.xml plus commandTTL=1 (s): it keeps commands per device, skips duplicates and
 * drops commands older than the TTL.
 */
public class CommandCacheServiceTest {

	private static GatewayCommand command(String device, String capability) {
		GatewayCommand command = new GatewayCommand();
		command.setDeviceAlternateId(device);
		command.setSensorAlternateId("valve");
		command.setCapabilityAlternateId(capability);
		return command;
	}

	@Test
	public void pendingCommandsAreKeptAndHandedOutPerDevice() throws Exception {
		// Reads the shipped config from the command-cache-test folder with the text <propertyMap>
		// swapped for the same tag followed by commandTTL=1.
		ConfigReader configReader = configReader(new File("command-cache-test").getAbsoluteFile(), "<propertyMap>", "<propertyMap>commandTTL=1\n");
		UtilsImpl utils = new UtilsImpl();
		GatewayPropertiesService properties = new GatewayPropertiesService();
		bind(properties, "setUtils", utils);
		bind(properties, "setConfig", configReader);
		activate(properties);

		CommandCacheService cache = new CommandCacheService();
		bind(cache, "setUtils", utils);
		bind(cache, "setPropertiesService", properties);
		activate(cache);
		try {
			GatewayCommand open = command("boiler", "open");
			GatewayCommand close = command("boiler", "close");
			cache.addRequest(open);
			// The second add of the same command is skipped as a duplicate. The command with no
			// device id shows up under neither boiler nor pump.
			cache.addRequest(open);
			cache.addRequest(close);
			cache.addRequest(command("pump", "open"));
			cache.addRequest(command(null, "open"));
			assertEquals(Arrays.asList(open, close), cache.getRequests("boiler"));
			assertEquals(1, cache.getRequests("pump").size());
			assertTrue(cache.getRequests("nowhere").isEmpty());

			cache.deleteRequest(open);
			assertEquals(Collections.singletonList(close), cache.getRequests("boiler"));

			// older than commandTTL: handed out no more
			Thread.sleep(1200);
			// Sleeping 1200 ms is more than the 1 s TTL, so close has expired by the time this
			// check runs.
			assertTrue(cache.getRequests("boiler").isEmpty());
		} finally {
			// stop runs in finally, so the cache is shut down even when an assertion fails.
			invoke(cache, "stop");
		}
	}
}
