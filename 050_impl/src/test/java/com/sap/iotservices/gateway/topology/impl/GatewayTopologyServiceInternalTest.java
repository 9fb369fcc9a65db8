/*
 * Boots an embedded Equinox with Felix SCR and registers the services the topology bundle
 * references, including a proxy control plane that pages lists held in this test. It then installs
 * the compiled classes as a bundle. One test syncs devices and sensors from the control plane,
 * then checks the graph, links, the copies handed out by the public service, the authorizer and
 * two console commands. One removes a device and adds it again; one passes a device through
 * Hazelcast serialization. Each test gets a new framework and empty core lists.
 */
package com.sap.iotservices.gateway.topology.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.hazelcast.internal.serialization.impl.DefaultSerializationServiceBuilder;
import com.hazelcast.spi.serialization.SerializationService;
import com.sap.iotservices.api.models.TransactionPolicy;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.common.authorization.topology.ITopologyAuthorizer;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.topology.IGatewayTopology;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.topology.beans.GatewayLink;
import com.sap.iotservices.osgiutils.impl.EmbeddedEquinox;
import com.sap.iotservices.osgiutils.impl.TestConsole;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

/**
 * The topology bundle run in Equinox with Felix SCR: its components are activated with the
 * services they reference, the graph is synchronized from the control plane and read through the
 * public service and the console commands.
 */
public class GatewayTopologyServiceInternalTest {

	// the surefire working directory is target/
	private static final File CLASSES = new File("classes").getAbsoluteFile();

	/**
	 * What the control plane proxy serves as the core's devices and sensors; a test fills them
	 * before syncing.
	 */
	private final List<Device> coreDevices = new ArrayList<>();
	private final List<Sensor> coreSensors = new ArrayList<>();
	/**
	 * The first argument of every getDevices or getSensors call, so a test can check which network
	 * was asked for and how many calls were made.
	 */
	private final List<Integer> requestedNetworks = new ArrayList<>();

	private Framework framework;
	private BundleContext context;

	/** Test double of the control plane, which asks the cloud core: pages of its device and sensor lists. */
	private IControlPlane controlPlane() {
		// A dynamic proxy that answers only getDevices, getSensors and toString; any other method
		// throws UnsupportedOperationException with its name.
		return (IControlPlane) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IControlPlane.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getDevices") || method.getName().equals("getSensors")) {
						requestedNetworks.add((Integer) args[0]);
						List<?> all = method.getName().equals("getDevices") ? coreDevices : coreSensors;
						int offset = (Integer) args[1];
						// The arguments are network id, offset and page size, and the page is a
						// copy of that slice clamped to the list end. Example: with 4 devices,
						// offset 0 and size 100 give all 4, and offset 100 gives an empty page.
						return new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + (Integer) args[2], all.size())));
					}
					if (method.getName().equals("toString")) {
						// Answered so that printing the service object does not throw.
						return "control plane double";
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@Before
	public void setUp() throws Exception {
		// The framework keeps its storage in the equinox directory under the working directory.
		framework = EmbeddedEquinox.start(new File("equinox"), EmbeddedEquinox.importsOf(CLASSES));
		context = framework.getBundleContext();
		EmbeddedEquinox.startScr(context);
		context.registerService(IUtils.class, new UtilsImpl(), null);
		context.registerService(IResourceHandler.class, new ResourceHandlerImpl(), null);
		context.registerService(ICredentialUtils.class, new CredentialUtilsImpl(), null);
		context.registerService(IControlPlane.class, controlPlane(), null);
		// The referenced services are registered before this start, so SCR can satisfy the
		// components' references when the bundle comes up. The bundle is installed by reference,
		// so the classes directory is used in place.
		context.installBundle("reference:" + CLASSES.toURI()).start();
	}

	@After
	public void tearDown() throws Exception {
		framework.stop();
		// Waits up to 10 s so the next test's framework starts only after this one has stopped.
		framework.waitForStop(10000);
	}

	private static Device device(String alternateId, String id, DeviceType type) {
		Device device = new Device();
		device.setAlternateId(alternateId);
		// The protocol address is set equal to the alternate id.
		device.setProtocolAddress(alternateId);
		device.setId(id);
		device.setDeviceType(type);
		return device;
	}

	private static Sensor sensor(String deviceAlternateId, String alternateId, String id) {
		Sensor sensor = new Sensor();
		sensor.setDeviceAlternateId(deviceAlternateId);
		sensor.setAlternateId(alternateId);
		sensor.setId(id);
		return sensor;
	}

	@Test
	public void topologyIsSyncedFromTheControlPlaneAndAnswersTheConsole() throws Exception {
		// Four devices, where clone shares id 2 with router.
		coreDevices.addAll(Arrays.asList(device("coordinator", "1", DeviceType.COORDINATOR), device("router", "2", DeviceType.ROUTER),
				device("thermo", "3", DeviceType.ENDPOINT),
				// same id as the router: skipped, the others are added
				device("clone", "2", DeviceType.ENDPOINT)));
		// The orphan sensor names no device, and the sync leaves it out, as getSensorById("33")
		// returning null below shows.
		coreSensors.addAll(Arrays.asList(sensor("thermo", "temperature", "31"), sensor("thermo", "humidity", "32"), sensor(null, "orphan", "33")));

		IGatewayTopologyInternal topology = context.getService(context.getServiceReference(IGatewayTopologyInternal.class));
		GatewayInfo info = new GatewayInfo();
		info.setId("12");
		info.setAlternateId("gateway");
		info.setProtocol("rest");
		info.setLocalDataModel("local");
		// The gateway info's id 12 is the network id the sync passes to the control plane, as
		// requestedNetworks shows.
		topology.setGatewayInfo(info);
		assertFalse(topology.isTopologySynced());

		topology.syncTopology();
		assertTrue(topology.isTopologySynced());
		// Exactly one getDevices and one getSensors call, both for network 12.
		assertEquals(Arrays.asList(12, 12), requestedNetworks);
		// Coordinator, router and thermo; clone was skipped because its id was taken.
		assertEquals(3, topology.getDevices().size());
		assertFalse(topology.exists("clone"));
		assertEquals(2, topology.getSensors("thermo").size());
		// Sensor id 32, humidity, leads back to its device thermo.
		assertEquals("thermo", topology.getDeviceBySensorId("32").getAlternateId());
		assertNull(topology.getSensorById("33"));

		// a synced topology is not asked again
		topology.syncTopology();
		// Still two calls, because syncTopology does not ask the control plane again once the
		// topology is synced.
		assertEquals(2, requestedNetworks.size());

		GatewayLink link = new GatewayLink();
		link.setParentDeviceAlternateId("router");
		link.setChildDeviceAlternateId("thermo");
		// Linking router as the parent of thermo is visible from both sides, through getParent and
		// through getChildren.
		topology.addLink(link);
		assertEquals("router", topology.getParent("thermo").getAlternateId());
		assertEquals("thermo", topology.getChildren("router").get(0).getAlternateId());

		// the public service hands out copies
		IGatewayTopology publicTopology = context.getService(context.getServiceReference(IGatewayTopology.class));
		Device copy = publicTopology.getDevice("thermo");
		copy.setName("changed");
		// The public service returned a different object, so renaming it leaves the internal
		// device's name null.
		assertNotSame(topology.getDevice("thermo"), copy);
		assertNull(topology.getDevice("thermo").getName());
		ITopologyAuthorizer authorizer = context.getService(context.getServiceReference(ITopologyAuthorizer.class));
		// router was created as DeviceType.ROUTER and thermo as ENDPOINT; the gateway id is the
		// one set in the gateway info.
		assertTrue(authorizer.isRouterDevice("router"));
		assertFalse(authorizer.isRouterDevice("thermo"));
		assertEquals("12", authorizer.getGatewayId());

		// console: getDevices lists the graph (and writes getDevices.txt), testTopology times lookups
		String out = run(consoleCommands(TopologyCommandProvider.class), "_getDevices", "JSON");
		assertTrue(out, out.startsWith("getDevices()"));
		assertTrue(out, out.contains("3 items"));
		assertTrue(out, out.contains("\"alternateId\":\"thermo\""));
		String written = new String(Files.readAllBytes(new File("getDevices.txt").toPath()), StandardCharsets.UTF_8);
		assertTrue(written, written.contains("\"alternateId\":\"router\""));

		// The testTopology command is registered by GatewayTopologyServiceInternal itself, so its
		// help text is checked on that provider.
		CommandProvider testTopology = consoleCommands(GatewayTopologyServiceInternal.class);
		assertTrue(testTopology.getHelp().contains("testTopology"));
		// Arguments thermo and 5; the test only checks that it does not throw.
		run(testTopology, "_testTopology", "thermo", "5");
		try {
			// A count that is not a number makes the command throw NumberFormatException, which
			// run unwraps from the reflection wrapper.
			run(testTopology, "_testTopology", "thermo", "many");
			throw new AssertionError("a count that is not a number was accepted");
		} catch (NumberFormatException e) {
			// as the console reports it
		}
	}

	/** A removed device frees its id and its sensors' ids, so it can come back at another address. */
	@Test
	public void removedDeviceCanBeAddedAgainAtAnotherAddress() throws Exception {
		IGatewayTopologyInternal topology = context.getService(context.getServiceReference(IGatewayTopologyInternal.class));
		Device thermo = device("thermo", "3", DeviceType.ENDPOINT);
		thermo.setSensors(new HashMap<>(Collections.singletonMap("temperature", sensor("thermo", "temperature", "31"))));
		// Added with one sensor, id 31, then removed, after which that sensor id no longer
		// resolves.
		topology.addDevice(new GatewayDevice(thermo));
		topology.removeDevice("thermo");
		assertNull(topology.getSensorById("31"));

		// The same id 3 under a new alternate id is accepted and found by that id.
		topology.addDevice(new GatewayDevice(device("thermo-2", "3", DeviceType.ENDPOINT)));
		assertEquals("thermo-2", topology.getDeviceById("3").getAlternateId());
	}

	/** A device in the shared cluster map comes back with its transaction policy. */
	@Test
	public void deviceKeepsItsPolicyThroughTheClusterMap() {
		GatewayDevice device = new GatewayDevice(device("thermo", "3", DeviceType.ENDPOINT));
		device.setPolicy(new TransactionPolicy());
		device.getPolicy().setRetries(2);
		// Hazelcast's default serialization service, used without starting a cluster member.
		SerializationService serialization = new DefaultSerializationServiceBuilder().build();
		GatewayDevice copy = serialization.toObject(serialization.toData(device));
		// Compared with equals, since the copy is a new object holding the retries value of 2.
		assertEquals(device.getPolicy(), copy.getPolicy());
	}

	/**
	 * @return the console commands of the given class that the activated components registered
	 */
	private CommandProvider consoleCommands(Class<?> type) throws Exception {
		// Compares class names rather than Class objects, because the installed bundle's own class
		// loader defines the classes it registers.
		for (ServiceReference<CommandProvider> ref : context.getServiceReferences(CommandProvider.class, null)) {
			CommandProvider provider = context.getService(ref);
			if (provider.getClass().getName().equals(type.getName())) {
				return provider;
			}
		}
		throw new AssertionError("no CommandProvider " + type.getName() + " registered");
	}

	/**
	 * Runs a console command as the Equinox console does: its _method with the interpreter; returns what it printed.
	 */
	private static String run(CommandProvider commands, String method, String... args) throws Exception {
		TestConsole console = new TestConsole(args);
		try {
			// Calls the provider's _method that takes a CommandInterpreter by reflection; the
			// TestConsole supplies the arguments and records the output.
			commands.getClass().getMethod(method, CommandInterpreter.class).invoke(commands, console);
		} catch (InvocationTargetException e) {
			// Rethrows the command's own exception, such as NumberFormatException, rather than the
			// reflection wrapper.
			throw (Exception) e.getCause();
		}
		return console.out();
	}
}
