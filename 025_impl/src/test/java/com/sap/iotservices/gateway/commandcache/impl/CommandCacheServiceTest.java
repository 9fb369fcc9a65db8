package com.sap.iotservices.gateway.commandcache.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.gateway.core.commands.GatewayCommand;
import com.sap.iotservices.gateway.properties.impl.GatewayPropertiesService;
import com.sap.iotservices.utils.impl.UtilsImpl;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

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
		File dir = new File("command-cache-test").getAbsoluteFile();
		dir.mkdirs();
		String config = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir"), "..", "launch", "runtime", "config", "config.xml")),
				StandardCharsets.UTF_8).replace("<propertyMap>", "<propertyMap>commandTTL=1\n");
		File configFile = new File(dir, "config.xml");
		Files.write(configFile.toPath(), config.getBytes(StandardCharsets.UTF_8));
		System.setProperty("com.brivavio.plat1.configfile", configFile.getAbsolutePath());

		UtilsImpl utils = new UtilsImpl();
		ConfigReader configReader = new ConfigReader();
		activate(configReader);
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
			assertTrue(cache.getRequests("boiler").isEmpty());
		} finally {
			Method stop = CommandCacheService.class.getDeclaredMethod("stop");
			stop.setAccessible(true);
			stop.invoke(cache);
		}
	}

	private static void activate(Object component) throws Exception {
		Method start = component.getClass().getDeclaredMethod("start", Map.class);
		start.setAccessible(true);
		start.invoke(component, Collections.singletonMap("component.name", component.getClass().getName()));
	}

	// as SCR: calls the component's bind method of the reference
	private static void bind(Object component, String bindMethod, Object service) throws Exception {
		for (Method m : component.getClass().getDeclaredMethods()) {
			if (m.getName().equals(bindMethod) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(service)) {
				m.setAccessible(true);
				m.invoke(component, service);
				return;
			}
		}
		throw new NoSuchMethodException(bindMethod);
	}
}
