/*
 * Starts an embedded Equinox framework for each test, with SCR, the Felix event admin and the
 * manager bundle from target/classes, then drives the IRemoteBundleManager service that bundle
 * publishes. Each test begins from a config.ini listing two system bundles and from no
 * customservices.installed file. The tests check how posting, stopping, starting, uninstalling and
 * downloading bundles change the framework, the plugins folder, that file and config.ini. All
 * paths are relative, so they resolve in the working directory named in the class comment.
 */
package com.sap.iotservices.gateway.bundle.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.exceptions.REBundleOperationException;
import com.sap.iotservices.gateway.file.download.DownloadResult;
import com.sap.iotservices.osgiutils.IOSGIUtils;
import com.sap.iotservices.osgiutils.impl.ActivatedOSGIUtils;
import com.sap.iotservices.osgiutils.impl.EmbeddedEquinox;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.endpoints.IRemoteBundleManager;
import com.sap.iotservices.ws.endpoints.wrappers.Plat1BundleInfo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventAdmin;

/**
 * Runs in target/gateway, the gateway's working directory (surefire's workingDirectory).
 */
public class BundleManagerServiceTest {

	private static final File CLASSES = new File(System.getProperty("basedir"), "target/classes");
	private static final Path CONFIG_INI = Paths.get("configuration", "config.ini");
	private static final Path INSTALLED = Paths.get("config", "customservices.installed");
	/**
	 * Joined with the platform line separator, the same one the expected config.ini texts below
	 * use. The trailing backslashes continue the osgi.bundles list across lines.
	 */
	private static final String SYSTEM_BUNDLES = String.join(System.lineSeparator(), "osgi.bundles.defaultStartLevel=4",
			"osgi.bundles=\\", "  plugins/003_iotservices.jar@start,\\", "  plugins/023_manager.jar@start");

	private Framework framework;
	private BundleContext context;
	private IRemoteBundleManager manager;

	@Before
	public void setUp() throws Exception {
		Files.createDirectories(CONFIG_INI.getParent());
		Files.createDirectories(Paths.get("plugins"));
		Files.write(CONFIG_INI, SYSTEM_BUNDLES.getBytes(StandardCharsets.UTF_8));
		// Deleting the list of installed custom bundles keeps one test's posts out of the next
		// test's checks.
		Files.deleteIfExists(INSTALLED);
		// the download events carry the test's DownloadResult
		List<String> shared = new ArrayList<>(Arrays.asList(EmbeddedEquinox.importsOf(CLASSES)));
		// The package is added at version 1.0.0 to the imports read from target/classes, so the
		// DownloadResult sent by the test is the same class that the manager bundle loads.
		shared.add(DownloadResult.class.getPackage().getName() + ";version=1.0.0");
		framework = EmbeddedEquinox.start(new File("equinox"), shared.toArray(new String[0]));
		context = framework.getBundleContext();
		EmbeddedEquinox.startScr(context);
		EmbeddedEquinox.startFromClassPath(context, "org.apache.felix.eventadmin");
		context.registerService(IOSGIUtils.class, ActivatedOSGIUtils.with(new UtilsImpl()), null);
		context.registerService(IResourceHandler.class, new ResourceHandlerImpl(), null);
		// The manager is installed by reference to the class folder and started after SCR and the
		// event admin, so its components can activate and its service can be looked up at once.
		context.installBundle("reference:" + CLASSES.toURI()).start();
		manager = context.getService(context.getServiceReference(IRemoteBundleManager.class));
	}

	@After
	public void tearDown() throws Exception {
		framework.stop();
		// Waits up to 10000 ms for the framework to stop before the next test starts another one
		// in the same equinox folder.
		framework.waitForStop(10000);
	}

	@Test
	public void postedBundleIsStartedListedStoppedAndUninstalled() throws Exception {
		// Posting custom.jar installs and starts it and records its name in
		// customservices.installed. It also inserts plugins/custom.jar@1:start before the last
		// system entry of config.ini.
		manager.postServiceFile(1, "custom.jar", EmbeddedEquinox.bundleJar("custom.sensor"));
		Plat1BundleInfo posted = listed("custom.sensor_1.0.0");
		assertEquals(Bundle.ACTIVE, posted.getState());
		assertEquals(Collections.singletonList("custom.jar"), Files.readAllLines(INSTALLED));
		assertEquals(String.join(System.lineSeparator(), "osgi.bundles.defaultStartLevel=4", "osgi.bundles=\\",
				"  plugins/003_iotservices.jar@start,\\", "  plugins/custom.jar@1:start,\\", "  plugins/023_manager.jar@start"),
				new String(Files.readAllBytes(CONFIG_INI), StandardCharsets.UTF_8));

		// The bundle id from the listing drives stop, start and uninstall. Stop leaves the bundle
		// RESOLVED and start makes it ACTIVE again.
		long id = posted.getBundleID();
		assertTrue(manager.stopBundle(1, id));
		assertEquals(Bundle.RESOLVED, listed("custom.sensor_1.0.0").getState());
		assertTrue(manager.startBundle(1, id));
		assertEquals(Bundle.ACTIVE, context.getBundle(id).getState());

		// Uninstalling removes the bundle, its jar in plugins and its line in
		// customservices.installed, and it restores config.ini to exactly the two system bundles.
		assertTrue(manager.uninstallBundle(1, id));
		assertNull(context.getBundle(id));
		assertFalse(Files.exists(Paths.get("plugins", "custom.jar")));
		assertTrue(Files.readAllLines(INSTALLED).isEmpty());
		assertEquals(SYSTEM_BUNDLES, new String(Files.readAllBytes(CONFIG_INI), StandardCharsets.UTF_8));
	}

	@Test
	public void postedBundleNamedLikeTheEndOfAListedOneIsAddedToConfigIni() throws Exception {
		// manager.jar ends like the listed 023_manager.jar, yet it must still get its own entry
		// rather than be taken for that one.
		manager.postServiceFile(1, "manager.jar", EmbeddedEquinox.bundleJar("custom.manager"));
		assertTrue(Files.readAllLines(CONFIG_INI).contains("  plugins/manager.jar@1:start,\\"));
	}

	@Test
	public void downloadedBundleIsInstalledAndStarted() throws Exception {
		Path downloaded = Files.write(Paths.get("plugins", "downloaded.jar"), EmbeddedEquinox.bundleJar("downloaded.sensor"));
		EventAdmin events = context.getService(context.getServiceReference(EventAdmin.class));
		String topic = "com/sap/iotservices/gateway/events/filedownload";

		// sendEvent delivers synchronously, so the assertions can follow at once. A FIRMWARE
		// result installs nothing, while the OSGI_BUNDLE result below is installed and started.
		events.sendEvent(new Event(topic, Collections.singletonMap("data", new DownloadResult(downloaded.toString(), "FIRMWARE"))));
		assertEquals(0, manager.listBundles(1).stream().filter(b -> b.getBundleName().startsWith("downloaded.")).count());

		events.sendEvent(new Event(topic, Collections.singletonMap("data", new DownloadResult(downloaded.toString(), "OSGI_BUNDLE"))));
		assertEquals(Bundle.ACTIVE, listed("downloaded.sensor_1.0.0").getState());
		assertEquals(Collections.singletonList("downloaded.jar"), Files.readAllLines(INSTALLED));
	}

	@Test
	public void onlyNewCustomBundlesAreManaged() throws Exception {
		byte[] jar = EmbeddedEquinox.bundleJar("custom.sensor");
		manager.postServiceFile(1, "custom.jar", jar);
		// A second post under the same name is refused with REBundleOperationException, and so is
		// a name that reaches outside plugins; nothing is written outside.
		assertRefused("custom.jar", jar);
		assertRefused("../outside.jar", jar);
		assertFalse(Files.exists(Paths.get("outside.jar")));

		// a bundle of the gateway itself, not posted
		Files.write(Paths.get("plugins", "core.jar"), EmbeddedEquinox.bundleJar("core.part"));
		// Having its jar in plugins is not enough: for a bundle the manager did not post, stop and
		// uninstall both return false and leave it running.
		Bundle core = context.installBundle("file:plugins/core.jar");
		core.start();
		assertFalse(manager.stopBundle(1, core.getBundleId()));
		assertFalse(manager.uninstallBundle(1, core.getBundleId()));
		assertEquals(Bundle.ACTIVE, core.getState());
		// custom.jar still holds the bytes that were first posted.
		assertArrayEquals(jar, Files.readAllBytes(Paths.get("plugins", "custom.jar")));
	}

	/**
	 * Passes only if postServiceFile throws REBundleOperationException; any other runtime
	 * exception propagates and the test errors.
	 */
	private void assertRefused(String name, byte[] jar) {
		try {
			manager.postServiceFile(1, name, jar);
			fail(name + " posted");
		} catch (REBundleOperationException e) {
			// refused
		}
	}

	/**
	 * Finds a bundle by its listed name, for example custom.sensor_1.0.0 for the jar built from
	 * custom.sensor. When the name is absent it fails and shows the whole listing.
	 */
	private Plat1BundleInfo listed(String label) {
		List<Plat1BundleInfo> bundles = manager.listBundles(1);
		return bundles.stream().filter(b -> b.getBundleName().equals(label)).findFirst()
				.orElseThrow(() -> new AssertionError(label + " not in " + bundles));
	}
}
