/*
 * Boots one or two Equinox frameworks in the test JVM. Each has Felix SCR, a config reader on the
 * shipped config.xml, a resource handler rooted at target/work and the bundle from target/classes,
 * and the tests use the IL2HZCache service of each. They check that maps, queries, locks and ids
 * are shared between two members and that a data model object survives the trip between them. They
 * also cover replicated maps, interceptors and what the console commands print. setUp prepares the
 * member config before any framework starts, and tearDown stops them all.
 */
package com.sap.iotservices.l2cache.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.SerializableWsnDM;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.l2cache.IL2CacheInterceptor;
import com.sap.iotservices.l2cache.hz.IL2HZCache;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.osgiutils.impl.EmbeddedEquinox;
import com.sap.iotservices.osgiutils.impl.TestConsole;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.locks.Lock;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

/**
 * The L2 cache bundle run in Equinox with Felix SCR on a gateway (Dory): each framework is a gateway
 * whose HazelcastL2 starts an embedded member from the shipped hazelcast.xml, here on a free port.
 */
public class HazelcastL2Test {

	private static final File CLASSES = new File("target/classes").getAbsoluteFile();
	private static final File WORK = new File("target/work").getAbsoluteFile();
	private static final short REST = protocolType.REST.getProtocolCode();

	/**
	 * Used as a stack, so tearDown stops the frameworks in the reverse order of their start.
	 */
	private final Deque<Framework> frameworks = new ArrayDeque<>();

	@Before
	public void setUp() throws Exception {
		// The shipped member port is swapped for a free one so a member does not collide with
		// anything already listening; 5701 is Hazelcast's default member port.
		int port = freePort();
		String xml = new String(Files.readAllBytes(new File("../launch/runtime/config/hazelcast.xml").toPath()), StandardCharsets.UTF_8);
		// The copy lives under WORK, the root directory given to each gateway's resource handler
		// in startGateway.
		File config = new File(WORK, "config/hazelcast.xml");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), xml.replace(">5701<", ">" + port + "<").getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void tearDown() throws Exception {
		while (!frameworks.isEmpty()) {
			Framework framework = frameworks.pop();
			// waitForStop bounds the wait at 30 s per framework so a stuck member cannot hang the
			// run.
			framework.stop();
			framework.waitForStop(30000);
		}
	}

	@Test
	public void mapsLocksAndIdsWorkAcrossTwoMembers() throws Exception {
		// Two frameworks give two separate members in one JVM; values written through a must be
		// read back through b.
		IL2HZCache a = cache(startGateway("gateway-a"));
		IL2HZCache b = cache(startGateway("gateway-b"));

		Map<String, Integer> devices = a.getMap("devices");
		devices.put("thermo", 21);
		a.set("devices", "hygro", 40);
		assertEquals(Integer.valueOf(21), b.<String, Integer>getMap("devices").get("thermo"));
		// Only hygro (40) passes the predicate this > 30 and thermo (21) does not, so the result
		// is the single value 40.
		assertEquals(Collections.singleton(40), b.getValuesFromMap("devices", "this > 30"));
		a.setFullyCached("devices", true);
		assertTrue(b.isFullyCached("devices"));
		try {
			// The status map is reserved, and getMap must refuse it with REBadArgumentsException.
			b.getMap(IL2HZCache.MAPS_STATUS_MAP);
			fail("reserved map opened");
		} catch (REBadArgumentsException e) {
			// expected
		}

		// the data model travels through its own serializer
		DMKey capability = new DMKey(REST, 1, "temperature", 0);
		DMKey profileKey = new DMKey(REST, 1, "", 0);
		SerializableWsnDM dm = new SerializableWsnDM();
		dm.setProfileInfos(Collections.singletonMap(profileKey, SerializableWsnDM.prepareProfileInfos("temperature sensor", "1")));
		dm.setCapabilityMap(Collections.singletonMap(capability, "{\"configAddr\":\"temperature\"}"));
		DMProfile profile = new DMProfile();
		profile.setProfileId(1);
		DMFile doc = new DMFile();
		doc.setProfiles(new DMProfile[] { profile });
		dm.setDataModelDocument(doc);
		a.getMap("datamodel").put("gateway", dm);
		// Reading on b forces a serialise and deserialise round trip; the three checks cover the
		// profile infos, the capability map and the nested document.
		SerializableWsnDM copy = b.<String, SerializableWsnDM>getMap("datamodel").get("gateway");
		assertArrayEquals(new String[] { "temperature sensor", "1" }, copy.getProfileInfos().get(profileKey));
		assertEquals("{\"configAddr\":\"temperature\"}", copy.getCapabilityMap().get(capability));
		assertEquals(1, copy.getDataModelDocument().getProfiles()[0].getProfileId());

		// a lock held on one member is refused on the other until released
		assertTrue(a.acquireLock("datamodel"));
		Lock lock = b.getLock("datamodel");
		// a holds the lock, so b's non-blocking try fails; after a's release it succeeds, and it
		// is unlocked so no lock is left held at teardown.
		assertFalse(lock.tryLock());
		a.releaseLock("datamodel");
		assertTrue(lock.tryLock());
		lock.unlock();

		// Ids from two members must differ even for the same name.
		assertNotEquals(a.newId("frames"), b.newId("frames"));
	}

	@Test
	public void replicatedValuesAndInterceptedPutsKeepTheirOrder() throws Exception {
		IL2HZCache cache = cache(startGateway("gateway-a"));
		Map<String, Integer> levels = cache.getReplicatedMap("levels");
		levels.put("high", 9);
		levels.put("low", 1);
		// The comparator orders values ascending, so 9 and 1 come back as 1 then 9 whatever the
		// insertion order.
		assertEquals(Arrays.asList(1, 9), new ArrayList<>(cache.getValuesFromReplicatedMap("levels", (x, y) -> ((Integer) x).compareTo((Integer) y))));

		// an interceptor that stores what is put, as given to it
		cache.addInterceptor("devices", new IL2CacheInterceptor() {
			public Object interceptGet(Object value) { return value; }
			public void afterGet(Object entry) { }
			public Object interceptPut(Object oldValue, Object newValue) { return newValue; }
			public void afterPut(Object entry) { }
			public Object interceptRemove(Object removedValue) { return removedValue; }
			public void afterRemove(Object entry) { }
		});
		Map<String, Integer> devices = cache.getMap("devices");
		devices.put("thermo", 21);
		devices.put("thermo", 22);
		assertEquals(Integer.valueOf(22), devices.get("thermo"));
	}

	@Test
	public void consoleCommandsAnswer() throws Exception {
		BundleContext context = startGateway("gateway-a");
		CommandProvider commands = null;
		for (ServiceReference<CommandProvider> ref : context.getServiceReferences(CommandProvider.class, null)) {
			// the bundle's own class, not the test's copy of it
			if (context.getService(ref).getClass().getName().equals(HazelcastCommandProvider.class.getName())) {
				// Comparing names matters: the bundle loads its own copy of the class, so a Class
				// or instanceof test against the test's copy would not match.
				commands = context.getService(ref);
			}
		}
		assertTrue(commands.getHelp().contains("setLockAcquireTimeout <timeout>"));
		assertEquals("Unable to configure Hazelcast client without server addresses\r\n",
				run(commands, "_setAddressesForHazelcastClient", "gateway", "secret"));
		// a member has no client configuration
		assertTrue(run(commands, "_readAddressesForHazelcastClient").startsWith("Anomalous condition"));
		// the lock timeout is the core's to set
		assertEquals("setLockAcquireTimeout command can NOT be executed on this component\r\n",
				run(commands, "_setLockAcquireTimeout", "1000"));
		// The refused command left the timeout unchanged at 180000 ms.
		assertEquals(180000, cache(context).getLockAcquireTimeout());
	}

	private BundleContext startGateway(String name) throws Exception {
		// Storage under target/<name> is cleaned on first init. importsOf makes the system bundle
		// export the packages the bundle imports from the test's class path, so the test and the
		// bundle share those classes.
		Framework framework = EmbeddedEquinox.start(new File("target/" + name), EmbeddedEquinox.importsOf(CLASSES));
		frameworks.push(framework);
		BundleContext context = framework.getBundleContext();
		EmbeddedEquinox.startScr(context);
		ResourceHandlerImpl resources = new ResourceHandlerImpl();
		resources.setRootDir(WORK.getPath());
		// Both services are registered before the bundle starts, so its components' references can
		// be satisfied as SCR activates them.
		context.registerService(IConfigReader.class, configReader(), null);
		context.registerService(IResourceHandler.class, resources, null);
		// A reference: URL makes Equinox use target/classes in place instead of copying it.
		context.installBundle("reference:" + CLASSES.toURI()).start();
		return context;
	}

	private static IL2HZCache cache(BundleContext context) {
		return context.getService(context.getServiceReference(IL2HZCache.class));
	}

	// as SCR: the config reader of 002 activated on the shipped config.xml
	private static ConfigReader configReader() throws Exception {
		// The property must be set before activate so the reader is activated on the shipped
		// config.xml.
		System.setProperty("com.brivavio.plat1.configfile", new File("../launch/runtime/config/config.xml").getAbsolutePath());
		return activate(new ConfigReader());
	}

	/**
	 * Runs a console command as the Equinox console does: its _method with an interpreter holding
	 * the arguments; returns what it printed.
	 */
	private static String run(CommandProvider commands, String method, String... args) throws Exception {
		TestConsole console = new TestConsole(args).endLinesWith("\r\n");
		// getMethod finds only public methods, which matches the rule that console commands are
		// public methods with a leading underscore.
		commands.getClass().getMethod(method, CommandInterpreter.class).invoke(commands, console);
		return console.out();
	}
}
