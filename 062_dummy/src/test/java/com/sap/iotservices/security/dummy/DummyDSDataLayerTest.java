/*
 * Runs the dummy security bundle, built from target/classes, inside an embedded Equinox with SCR,
 * and drives the console commands of its IDSDataLayer component. setUp writes a JKS key store and
 * a JKS trust store, and points the javax.net.ssl system properties at them. It then registers the
 * IUtils and KeyStoreUtils services, and only after that starts the bundle. The tests call the
 * commands reflectively, with a TestConsole as the interpreter. They check the printed lines, the
 * observer notification on reload, and that a reload stops at the first store it cannot read.
 */
package com.sap.iotservices.security.dummy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.osgiutils.impl.EmbeddedEquinox;
import com.sap.iotservices.osgiutils.impl.TestConsole;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.IDSDataLayer;
import com.sap.iotservices.ws.IDSDataLayer.NewPlatUserKeyLoadProcess;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.certs.impl.KeyStoreUtilsImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public class DummyDSDataLayerTest {

	private static final File CLASSES = new File("target/classes").getAbsoluteFile();
	private static final File STORES = new File("target/stores").getAbsoluteFile();
	/**
	 * One password protects both stores and the private key entry, and it is also written to the
	 * ...Password system properties.
	 */
	private static final String PASSWORD = "st0res";

	private Framework framework;
	private BundleContext context;

	@Before
	public void setUp() throws Exception {
		KeyStoreUtils keyStoreUtils = new KeyStoreUtilsImpl();
		writeStores(keyStoreUtils);
		// The bundle is installed with a reference: URL, so its classes are read in place from
		// target/classes instead of being copied.
		framework = EmbeddedEquinox.start(new File("target/equinox"), EmbeddedEquinox.importsOf(CLASSES));
		context = framework.getBundleContext();
		EmbeddedEquinox.startScr(context);
		context.registerService(IUtils.class, new UtilsImpl(), null);
		context.registerService(KeyStoreUtils.class, keyStoreUtils, null);
		// Started last, so the utilities and key store services registered above already exist
		// when SCR activates the bundle's component.
		context.installBundle("reference:" + CLASSES.toURI()).start();
	}

	@After
	public void tearDown() throws Exception {
		framework.stop();
		framework.waitForStop(10000);
	}

	@Test
	public void consoleCommandsReloadAndListTheStores() throws Exception {
		ServiceReference<IDSDataLayer> ref = context.getServiceReference(IDSDataLayer.class);
		IDSDataLayer dataLayer = context.getService(ref);
		AtomicInteger notified = new AtomicInteger();
		// Counts observer calls; one reload must notify exactly once.
		dataLayer.addObserverObject((o, arg) -> notified.incrementAndGet());

		CommandProvider commands = consoleCommands();
		// Because this console ends lines with \r\n, the expected text shows that every line is
		// printed through println and has no line break of its own.
		TestConsole console = new TestConsole().endLinesWith("\r\n");
		run(commands, "_reloadKeyStores", console);
		assertEquals("KeyStore reloaded\r\nTrustStore reloaded\r\n"
				+ "Forced reload of the Crypto Factory for CXF and of the TrustManager for ActiveMQ\r\n", console.out());
		assertEquals(1, notified.get());
		// After a reload, the signInLoaded step counts as available for a new platform user.
		assertTrue(dataLayer.IsNewPlatUserAvailable(NewPlatUserKeyLoadProcess.signInLoaded));

		console = new TestConsole();
		run(commands, "_listAllAliasesInStores", console);
		// Aliases from both stores must appear: gateway from the key store and platform-ca from
		// the trust store. The printed output serves as the failure message.
		assertTrue(console.out(), console.out().contains("gateway") && console.out().contains("platform-ca"));
	}

	@Test
	public void reloadStopsAtAStoreThatCannotBeRead() throws Exception {
		// The service is fetched before the trust store is deleted, so the component is active
		// while both stores still exist.
		context.getService(context.getServiceReference(IDSDataLayer.class));
		// The delete must succeed, so that the trust store is really gone.
		assertTrue(new File(STORES, "truststore.jks").delete());
		TestConsole console = new TestConsole().endLinesWith("\r\n");
		try {
			run(consoleCommands(), "_reloadKeyStores", console);
			fail("trust store reloaded");
		} catch (IOException e) {
			// The key store is reloaded and reported before the trust store fails. The IOException
			// reaches the test because run unwraps it.
			assertEquals("KeyStore reloaded\r\n", console.out());
		}
	}

	/**
	 * @return the console commands that the activated component registered
	 */
	private CommandProvider consoleCommands() throws Exception {
		// Of all registered CommandProviders, the one that is also an IDSDataLayer belongs to the
		// component, and it must give help text.
		for (ServiceReference<CommandProvider> ref : context.getServiceReferences(CommandProvider.class, null)) {
			CommandProvider provider = context.getService(ref);
			if (provider instanceof IDSDataLayer) {
				assertNotNull(provider.getHelp());
				return provider;
			}
		}
		throw new AssertionError("the component registered no CommandProvider");
	}

	/**
	 * Runs a console command as the Equinox console does: its _method with the interpreter.
	 */
	private static void run(CommandProvider commands, String method, TestConsole console) throws Exception {
		try {
			// Looks up the public method, named with its leading underscore, that takes a
			// CommandInterpreter on the provider's runtime class, and invokes it with the console.
			commands.getClass().getMethod(method, CommandInterpreter.class).invoke(commands, console);
		} catch (InvocationTargetException e) {
			// Rethrows the command's own exception instead of the reflection wrapper, so tests can
			// catch for example an IOException.
			throw (Exception) e.getCause();
		}
	}

	private static void writeStores(KeyStoreUtils keyStoreUtils) throws Exception {
		STORES.mkdirs();
		KeyPair pair = keyStoreUtils.genRSAKeyPair();
		// One RSA pair and one certificate made for gateway fill both stores: the private key
		// entry, and the trusted platform-ca entry.
		Certificate cert = keyStoreUtils.generateCertificate("gateway", pair, 1, null);
		KeyStore keyStore = KeyStore.getInstance("JKS");
		// load(null, null) initialises an empty store; adding entries before that would throw a
		// KeyStoreException.
		keyStore.load(null, null);
		keyStore.setKeyEntry("gateway", pair.getPrivate(), PASSWORD.toCharArray(), new Certificate[] { cert });
		KeyStore trustStore = KeyStore.getInstance("JKS");
		trustStore.load(null, null);
		trustStore.setCertificateEntry("platform-ca", cert);
		save(keyStore, "keystore.jks", "javax.net.ssl.keyStore");
		save(trustStore, "truststore.jks", "javax.net.ssl.trustStore");
	}

	private static void save(KeyStore store, String name, String property) throws Exception {
		File file = new File(STORES, name);
		try (OutputStream out = new FileOutputStream(file)) {
			store.store(out, PASSWORD.toCharArray());
		}
		// Sets the store path and its password, for example javax.net.ssl.trustStore and
		// javax.net.ssl.trustStorePassword. These are JVM-wide settings and are not cleared after
		// the test.
		System.setProperty(property, file.getPath());
		System.setProperty(property + "Password", PASSWORD);
	}
}
