package com.sap.iotservices.gateway.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;
import com.sap.iotservices.gateway.core.hal.trigger.TriggerCommandLineComm;
import com.sap.iotservices.gateway.devicemanager.impl.DeviceManagerService;
import com.sap.iotservices.gateway.resources.monitoring.impl.GatewayResourcesMonitoringService;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyServiceInternal;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.jms.impl.JMSConnectionManagerImpl;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.keepaliveservice.impl.KeepAliveFactoryImpl;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.Dictionary;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.osgi.framework.Bundle;

/**
 * The gateway core wired as SCR wires it (DoryStateManager and the services it references: the
 * real config reader, utils, topology, device manager, response manager and JMS pipe on an
 * ActiveMQ broker on 127.0.0.1; a test double of the control plane, which calls the cloud core),
 * running the test protocol of src/test/java (technology coretest, vendor test, API media).
 * The start ends at the licence check; the jobs behind it start with the step that follows it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GatewayCoreTest {

	private static final long WAIT_MS = 30000;

	private static final String DEVICE = "AA:BB:CC:DD:EE:01";

	/** Calls received by the control plane double: method name and arguments. */
	private static final List<Object[]> controlPlaneCalls = new CopyOnWriteArrayList<>();

	/** Responses the ACSI response manager reports complete. */
	private static final List<WSNResponse> completed = new CopyOnWriteArrayList<>();

	private static BrokerService broker;
	private static Connection core;
	private static MessageConsumer uplinkQueues;
	private static MessageConsumer uplinkTopics;
	private static StubIPCJFactory sipc;
	private static ResponseManager responseManager;
	private static GatewayTopologyServiceInternal topology;
	private static DoryStateManager dory;
	private static UtilsImpl utils;

	@BeforeClass
	public static void setUp() throws Exception {
		int brokerPort = freePort();
		broker = new BrokerService();
		broker.setBrokerName("core" + brokerPort);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:" + brokerPort);
		broker.start();
		broker.waitUntilStarted();

		// the shipped config.xml with the test protocol, the broker's port and a free SOAP port
		File dir = new File("core-test").getAbsoluteFile();
		dir.mkdirs();
		String config = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir"), "..", "launch", "runtime", "config", "config.xml")),
				StandardCharsets.UTF_8)
				.replace("127.0.0.1:61616", "127.0.0.1:" + brokerPort)
				.replace("<technology>rest</technology>", "<technology>coretest</technology>")
				.replace("<vendor>generic</vendor>", "<vendor>test</vendor>")
				.replace("<useLocal>true</useLocal>", "<useLocal>false</useLocal>")
				.replace("<soapPort>8700</soapPort>", "<soapPort>" + freePort() + "</soapPort>");
		File configFile = new File(dir, "config.xml");
		Files.write(configFile.toPath(), config.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(dir, "pswd.properties").toPath(), "user=gateway\npassword=secret\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty("com.brivavio.plat1.configfile", configFile.getAbsolutePath());
		System.setProperty("com.sap.iotservices.certificates.path", dir.getAbsolutePath());

		// the test protocol is known to the gateway, as the built-in technologies are
		IprotocolType.ProtocolTypeRepository.add(new IprotocolType.ProtocolTypeRepository("coretest"));

		utils = new UtilsImpl();
		ConfigReader config1 = new ConfigReader();
		activate(config1);
		ByteConverter byteConverter = new ByteConverter();
		JMSFrameParser frameParser = new JMSFrameParser();
		CredentialUtilsImpl credentials = new CredentialUtilsImpl();
		ResourceHandlerImpl resources = new ResourceHandlerImpl();
		IControlPlane controlPlane = controlPlane();
		KeepAliveFactoryImpl keepAlive = new KeepAliveFactoryImpl();
		invoke(keepAlive, "activate");

		sipc = new StubIPCJFactory();
		bind(sipc, "setUtils", utils);
		bind(sipc, "setConfig", config1);
		bind(sipc, "setJMSConnectionManager", new JMSConnectionManagerImpl());
		bind(sipc, "setFrameParser", frameParser);
		bind(sipc, "setByteConverter", byteConverter);
		bind(sipc, "setCredentialUtils", credentials);
		activate(sipc);

		topology = new GatewayTopologyServiceInternal();
		bind(topology, "setUtils", utils);
		bind(topology, "setResourceHandler", resources);
		bind(topology, "setCredentialUtils", credentials);
		bind(topology, "setControlPlaneService", controlPlane);
		invoke(topology, "createLocalResources");

		responseManager = new ResponseManager();
		bind(responseManager, "setUtils", utils);
		bind(responseManager, "setConfig", config1);
		bind(responseManager, "setTopologyService", topology);
		bind(responseManager, "setByteConverter", byteConverter);
		bind(responseManager, "setSIPC", sipc);
		activate(responseManager);

		DeviceManagerService deviceManager = new DeviceManagerService();
		bind(deviceManager, "setTopologyService", topology);
		bind(deviceManager, "setResponseManager", responseManager);
		bind(deviceManager, "setUtils", utils);
		bind(deviceManager, "setConfig", config1);
		activate(deviceManager);

		GatewayResourcesMonitoringService monitoring = new GatewayResourcesMonitoringService();
		GenCmdFactory genCmd = new GenCmdFactory();

		Services services = new Services();
		bind(services, "setTopologyService", topology);
		bind(services, "setByteConverter", byteConverter);
		bind(services, "setConfig", config1);
		bind(services, "setFrameParser", frameParser);
		bind(services, "setKeepAlive", keepAlive);
		bind(services, "setControlPlaneService", controlPlane);
		bind(services, "setCredentialUtils", credentials);
		bind(services, "setDoryGenCmd", genCmd);
		bind(services, "setResourcesMonitoring", monitoring);

		dory = new DoryStateManager();
		bind(dory, "setSIPC", sipc);
		bind(dory, "setCredentialUtils", credentials);
		bind(dory, "setConfig", config1);
		bind(dory, "setDoryGenCmd", genCmd);
		bind(dory, "setKeepAlive", keepAlive);
		bind(dory, "setUtils", utils);
		bind(dory, "setFrameParser", frameParser);
		bind(dory, "setByteConverter", byteConverter);
		bind(dory, "setTopologyService", topology);
		bind(dory, "setResponseManager", responseManager);
		bind(dory, "setControlPlaneService", controlPlane);
		bind(dory, "setDeviceManagerService", deviceManager);
		bind(dory, "setDeviceManagerAsyncService", deviceManager);
		bind(dory, "setResourceHandler", resources);
		bind(dory, "setResourcesMonitoring", monitoring);

		// the core's side of the broker: every frame the gateway sends
		core = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + brokerPort).createConnection();
		core.start();
		Session session = core.createSession(false, Session.AUTO_ACKNOWLEDGE);
		uplinkQueues = session.createConsumer(session.createQueue(">"));
		uplinkTopics = session.createConsumer(session.createTopic(">"));
	}

	@AfterClass
	public static void tearDown() throws Exception {
		DoryStateManager.stopGateway();
		responseManager.stopService();
		if (core != null) {
			core.close();
		}
		invoke(sipc, "stop");
		broker.stop();
	}

	/** Test double of the control plane, which calls the cloud core: saves what it is sent and gives ids. */
	private static IControlPlane controlPlane() {
		return (IControlPlane) Proxy.newProxyInstance(GatewayCoreTest.class.getClassLoader(), new Class<?>[] { IControlPlane.class },
				(proxy, method, args) -> {
					controlPlaneCalls.add(new Object[] { method.getName(), args });
					switch (method.getName()) {
					case "registerNetwork":
						GatewayInfo info = ((GatewayInfo) args[0]).clone();
						info.setId("7");
						info.setLocalDataModel("{}");
						return info;
					case "registerDevice":
						Device device = (Device) args[1];
						device.setId(String.valueOf(100 + controlPlaneCalls.size()));
						return device;
					case "registerSensor":
						Sensor sensor = (Sensor) args[1];
						sensor.setId(String.valueOf(200 + controlPlaneCalls.size()));
						return sensor;
					case "updateSensor":
					case "updateDevice":
						return args[1];
					case "isConnected":
						return true;
					case "toString":
						return "control plane double";
					default:
						return null;
					}
				});
	}

	private static Object[] controlPlaneCall(String name) {
		for (Object[] call : controlPlaneCalls) {
			if (call[0].equals(name)) {
				return (Object[]) call[1];
			}
		}
		return null;
	}

	@Test
	public void test1_startIsRefusedByTheLicence() throws Exception {
		try {
			utils.checkStartService(dory);
			fail("the gateway started without a licence");
		} catch (StartException e) {
			assertEquals("Component cannot be used with this licence.", e.getMessage());
		}
		// stopped cleanly: the shutdown ran to its end and reset the state for a later start
		assertFalse(DoryStateManager.isDoryAborting());
		assertFalse(DoryStateManager.isInitialized());
		assertFalse(GatewayStarter.isStarted());
	}

	@Test
	public void test2_startBehindTheLicenceCheck() throws Exception {
		AcsiServer.start();
		waitFor(DoryStateManager::isInitialized);

		Object[] register = controlPlaneCall("registerNetwork");
		assertNotNull("network not registered", register);
		assertEquals("gateway", ((GatewayInfo) register[0]).getAlternateId());
		assertEquals("coretest", ((GatewayInfo) register[0]).getProtocol());
		assertEquals("7", topology.getGatewayId());
		assertEquals("gateway", topology.getCoordinator().getAlternateId());

		String wsdl = httpGet("http://127.0.0.1:" + AcsiServer.getGatewayTcpPort() + "/" + JettyServiceNames.AcsiDory + "0?wsdl");
		assertTrue(wsdl, wsdl.contains("AcsiWrapperService"));
	}

	@Test
	public void test3_acsiApi() throws Exception {
		ACSIResponseManager.get().addObserver((o, arg) -> completed.add((WSNResponse) arg));
		JMSFrameParser parser = new JMSFrameParser();
		NodeIdentifier node = parser.getNodeID(parser.getMac(DEVICE), null, 7);
		NodeIdentifier sensor = parser.getNodeID(parser.getMac(DEVICE), null, parser.getTsap("temperature"), 7);

		// a device with a sensor is created (device manager, then response manager)
		Sensor temperature = new Sensor();
		temperature.setAlternateId("temperature");
		temperature.setSensorTypeAlternateId("1");
		temperature.setId("43");
		assertEquals(ACSIreturnCodes.SUCCESS, dory.createDevice(DEVICE, "thermo", new ArrayList<>(Collections.singletonList(temperature)),
				WSNNodeType.ENDPOINT, null, null, "42", "1").getRequestReturnCode());
		assertTrue(topology.exists(DEVICE, "temperature"));

		// data request: answered by the device, reported to the core
		assertTicket(dory.dataRequest(sensor, Arrays.asList("1")));
		waitFor(() -> completed.stream().anyMatch(r -> r instanceof AcsiDataReport));
		assertNotNull("no data frame for the core", frameForTheCore());

		// generic command and ping: their results go to the core as command responses
		assertTicket(dory.genericCommand(sensor, "1", DoryStateManager.getGenCmd().createGenCommand(Collections.singletonList(
				new com.sap.iotservices.gateway.utils.gencmd.GenCommandArg("value", "string", "on"))), false, true, WSNdataType.ASCIIStr));
		assertNotNull("no command response for the core", frameForTheCore());
		assertTicket(dory.ping(node));
		waitFor(() -> completed.stream().anyMatch(r -> r instanceof AcsiPingRsp && ((AcsiPingRsp) r).isRespStatus()));
		assertNotNull("no ping response for the core", frameForTheCore());

		// reporting cycle of the sensor
		LogNodeConfig cycle = new LogNodeConfig();
		cycle.setTsap(parser.getTsap("temperature"));
		cycle.setProfileId(1);
		cycle.setDataReportCycle(5000L);
		assertTicket(dory.setDataReportCycle(node, Collections.singletonList(cycle)));
		waitFor(() -> Long.valueOf(5000L).equals(topology.getSensor(DEVICE, "temperature").getDataReportCycle()));

		// the sensor, then the device, are deleted
		assertTicket(dory.deleteLogicalNode(sensor, true, false, false));
		waitFor(() -> !topology.exists(DEVICE, "temperature"));
		assertTicket(dory.deleteNode(node, true, false, false));
		waitFor(() -> !topology.exists(DEVICE));
		assertNotNull(controlPlaneCall("deleteDevice"));

		// a request for an unknown device is answered with an error
		assertEquals(ACSIreturnCodes.BAD_ARGS, dory.dataRequest(sensor, Arrays.asList("1")).getRequestReturnCode());
		assertEquals(ACSIreturnCodes.BAD_ARGS, dory.ping(node).getRequestReturnCode());
	}

	@Test
	public void test4_consoleCommands() throws Exception {
		Console console = new Console();
		new AcsiCommandProvider(dory)._acsiInfo(console);
		assertTrue(console.out(), console.out().contains("Stub ID.: 7"));
		assertTrue(console.out(), console.out().contains("Protocol: coretest"));

		TriggerCommandLineComm trigger = TriggerCommandLineComm.get();
		console = new Console("gateway");
		trigger._triggerPing(console);
		assertEquals("Trigger media is not active\n", console.out());
		trigger.startThread();
		console = new Console("gateway");
		trigger._triggerPing(console);
		assertTrue(console.out(), console.out().startsWith("SUCCESS ticket "));
		trigger.closeThread();
	}

	/** The next message the gateway sends to the core, on any queue or topic of the broker. */
	private static Message frameForTheCore() throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			Message message = uplinkQueues.receive(50);
			if (message == null) {
				message = uplinkTopics.receive(50);
			}
			if (message != null) {
				return message;
			}
		}
		return null;
	}

	private static void assertTicket(ACSIticket ticket) {
		assertEquals(ticket.getErrorMsg(), ACSIreturnCodes.SUCCESS, ticket.getRequestReturnCode());
		assertTrue(ticket.getTicket() > 0);
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(50);
		}
	}

	private static String httpGet(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8.name());
		}
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	private static void activate(Object component) throws Exception {
		Method start = component.getClass().getDeclaredMethod("start", Map.class);
		start.setAccessible(true);
		start.invoke(component, Collections.singletonMap("component.name", component.getClass().getName()));
	}

	private static void invoke(Object component, String name) throws Exception {
		for (Class<?> c = component.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == 0) {
					m.setAccessible(true);
					m.invoke(component);
					return;
				}
			}
		}
		throw new NoSuchMethodException(name);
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

	/** The Equinox console: the arguments typed after the command and what the command prints. */
	private static class Console implements CommandInterpreter {
		private final Deque<String> args;
		private final StringBuilder out = new StringBuilder();

		Console(String... args) {
			this.args = new ArrayDeque<>(Arrays.asList(args));
		}

		String out() {
			return out.toString();
		}

		@Override public String nextArgument() { return args.poll(); }
		@Override public Object execute(String cmd) { throw new UnsupportedOperationException(); }
		@Override public void print(Object o) { out.append(o); }
		@Override public void println() { out.append('\n'); }
		@Override public void println(Object o) { out.append(o).append('\n'); }
		@Override public void printStackTrace(Throwable t) { out.append(t).append('\n'); }
		@SuppressWarnings("rawtypes")
		@Override public void printDictionary(Dictionary dic, String title) { out.append(title).append(dic).append('\n'); }
		@Override public void printBundleResource(Bundle bundle, String resource) { out.append(resource).append('\n'); }
	}
}
