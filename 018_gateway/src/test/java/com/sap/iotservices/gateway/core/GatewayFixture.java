package com.sap.iotservices.gateway.core;

import static org.junit.Assert.fail;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.datamodel.impl.DMImpl;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.devicemanager.impl.DeviceManagerService;
import com.sap.iotservices.gateway.resources.monitoring.impl.GatewayResourcesMonitoringService;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyService;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyServiceInternal;
import com.sap.iotservices.gateway.utils.gencmd.GenCommandArg;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.jms.impl.JMSConnectionManagerImpl;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.keepaliveservice.impl.KeepAliveFactoryImpl;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * The gateway core wired as SCR wires it (DoryStateManager and the services it references: the
 * real config reader, utils, topology, device manager, response manager and JMS pipe on an
 * ActiveMQ broker on 127.0.0.1; a test double of the control plane, which calls the cloud core),
 * with the shipped config.xml set to one protocol. The test binds the protocol's component, then
 * starts the gateway at the step that follows the licence check. The core's side of the broker
 * receives what the gateway hands on.
 */
public class GatewayFixture {

	public static final long WAIT_MS = 30000;

	/** Responses the ACSI response manager reports complete or failed. */
	public final List<WSNResponse> responses = new CopyOnWriteArrayList<>();

	public final UtilsImpl utils = new UtilsImpl();
	public final ByteConverter byteConverter = new ByteConverter();
	public final JMSFrameParser frameParser = new JMSFrameParser();
	public final ResourceHandlerImpl resources = new ResourceHandlerImpl();
	public final GatewayTopologyServiceInternal topologyInternal = new GatewayTopologyServiceInternal();
	public final GatewayTopologyService topology = new GatewayTopologyService();
	public final DeviceManagerService deviceManager = new DeviceManagerService();

	private final List<Object[]> controlPlaneCalls = new CopyOnWriteArrayList<>();
	private final BrokerService broker = new BrokerService();
	private final StubIPCJFactory sipc = new StubIPCJFactory();
	private final ResponseManager responseManager = new ResponseManager();
	private final DoryStateManager dory = new DoryStateManager();
	private Connection core;
	private MessageConsumer uplinkQueues;
	private MessageConsumer uplinkTopics;

	/**
	 * @param technology the gateway technology of config.xml (protocol part)
	 * @param vendor the gateway vendor of config.xml
	 */
	public GatewayFixture(String technology, String vendor) throws Exception {
		int brokerPort = freePort();
		broker.setBrokerName("gateway" + brokerPort);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:" + brokerPort);
		broker.start();
		broker.waitUntilStarted();

		Path dir = Paths.get("gateway-test").toAbsolutePath();
		Files.createDirectories(dir);
		String config = new String(Files.readAllBytes(shipped("config.xml")), StandardCharsets.UTF_8)
				.replace("127.0.0.1:61616", "127.0.0.1:" + brokerPort)
				.replace("<technology>rest</technology>", "<technology>" + technology + "</technology>")
				.replace("<vendor>generic</vendor>", "<vendor>" + vendor + "</vendor>")
				.replace("<useLocal>true</useLocal>", "<useLocal>false</useLocal>")
				.replace("<soapPort>8700</soapPort>", "<soapPort>" + freePort() + "</soapPort>");
		File configFile = dir.resolve("config.xml").toFile();
		Files.write(configFile.toPath(), config.getBytes(StandardCharsets.UTF_8));
		Files.write(dir.resolve("pswd.properties"), "user=gateway\npassword=secret\ntenantId=1\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty("com.brivavio.plat1.configfile", configFile.getAbsolutePath());
		System.setProperty("com.sap.iotservices.certificates.path", dir.toString());

		ConfigReader configReader = new ConfigReader();
		activate(configReader);
		CredentialUtilsImpl credentials = new CredentialUtilsImpl();
		IControlPlane controlPlane = controlPlane();
		KeepAliveFactoryImpl keepAlive = new KeepAliveFactoryImpl();
		invoke(keepAlive, "activate");

		bind(sipc, "setUtils", utils);
		bind(sipc, "setConfig", configReader);
		bind(sipc, "setJMSConnectionManager", new JMSConnectionManagerImpl());
		bind(sipc, "setFrameParser", frameParser);
		bind(sipc, "setByteConverter", byteConverter);
		bind(sipc, "setCredentialUtils", credentials);
		activate(sipc);

		bind(topologyInternal, "setUtils", utils);
		bind(topologyInternal, "setResourceHandler", resources);
		bind(topologyInternal, "setCredentialUtils", credentials);
		bind(topologyInternal, "setControlPlaneService", controlPlane);
		invoke(topologyInternal, "createLocalResources");
		bind(topology, "setInternalTopology", topologyInternal);

		bind(responseManager, "setUtils", utils);
		bind(responseManager, "setConfig", configReader);
		bind(responseManager, "setTopologyService", topologyInternal);
		bind(responseManager, "setByteConverter", byteConverter);
		bind(responseManager, "setSIPC", sipc);
		activate(responseManager);

		bind(deviceManager, "setTopologyService", topologyInternal);
		bind(deviceManager, "setResponseManager", responseManager);
		bind(deviceManager, "setUtils", utils);
		bind(deviceManager, "setConfig", configReader);
		activate(deviceManager);

		GatewayResourcesMonitoringService monitoring = new GatewayResourcesMonitoringService();
		GenCmdFactory genCmd = new GenCmdFactory();

		// the data model service: with useLocal false the gateway holds no local model, so raw
		// measures reach the core unparsed
		DMImpl dataModel = new DMImpl();
		bind(dataModel, "setConfig", configReader);
		bind(dataModel, "setDoryGenCmd", genCmd);
		bind(dataModel, "setUtils", utils);
		bind(dataModel, "setByteConverter", byteConverter);
		bind(dataModel, "setFrameParser", frameParser);
		bind(dataModel, "setCredentialUtils", credentials);
		bind(dataModel, "setResourceHandler", resources);
		utils.checkStartService(dataModel);

		Services services = new Services();
		bind(services, "setTopologyService", topologyInternal);
		bind(services, "setByteConverter", byteConverter);
		bind(services, "setConfig", configReader);
		bind(services, "setFrameParser", frameParser);
		bind(services, "setKeepAlive", keepAlive);
		bind(services, "setControlPlaneService", controlPlane);
		bind(services, "setCredentialUtils", credentials);
		bind(services, "setDoryGenCmd", genCmd);
		bind(services, "setResourcesMonitoring", monitoring);
		bind(services, "setDataModel", dataModel);

		bind(dory, "setSIPC", sipc);
		bind(dory, "setCredentialUtils", credentials);
		bind(dory, "setConfig", configReader);
		bind(dory, "setDoryGenCmd", genCmd);
		bind(dory, "setKeepAlive", keepAlive);
		bind(dory, "setUtils", utils);
		bind(dory, "setFrameParser", frameParser);
		bind(dory, "setByteConverter", byteConverter);
		bind(dory, "setTopologyService", topologyInternal);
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

	/**
	 * A file the launch ships in its working folder, e.g. "modbusCfg/config.json".
	 */
	public static Path shipped(String configFile) {
		return Paths.get(System.getProperty("basedir"), "..", "launch", "runtime", "config", configFile);
	}

	/**
	 * Writes a protocol's configuration file where the gateway reads it (config/ of the working
	 * folder).
	 */
	public static void writeConfig(String configFile, String content) throws Exception {
		Path file = Paths.get("config", configFile).toAbsolutePath();
		Files.createDirectories(file.getParent());
		Files.write(file, content.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Starts the gateway at the step that follows the licence check, as AcsiServer.main does with
	 * a valid licence, and waits until it is initialized.
	 */
	public void startGateway() throws Exception {
		AcsiServer.start();
		waitFor(DoryStateManager::isInitialized);
		ACSIResponseManager.get().addObserver((o, arg) -> responses.add((WSNResponse) arg));
	}

	public DoryStateManager dory() {
		return dory;
	}

	public String genericCommandArgs(String... nameTypeValue) {
		List<GenCommandArg> args = new ArrayList<>();
		for (int i = 0; i < nameTypeValue.length; i += 3) {
			args.add(new GenCommandArg(nameTypeValue[i], nameTypeValue[i + 1], nameTypeValue[i + 2]));
		}
		return DoryStateManager.getGenCmd().createGenCommand(args);
	}

	public void stop() throws Exception {
		DoryStateManager.stopGateway();
		responseManager.stopService();
		if (core != null) {
			core.close();
		}
		invoke(sipc, "stop");
		broker.stop();
	}

	/**
	 * The next frame the gateway sends to the core that matches, skipping others; null if none
	 * comes in time.
	 */
	public Frame frameForTheCore(Predicate<Frame> match) throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			Message message = uplinkQueues.receive(50);
			if (message == null) {
				message = uplinkTopics.receive(50);
			}
			if (message instanceof BytesMessage) {
				byte[] bytes = new byte[(int) ((BytesMessage) message).getBodyLength()];
				((BytesMessage) message).readBytes(bytes);
				Frame frame = frameParser.getFrameFrom(bytes);
				if (match.test(frame)) {
					return frame;
				}
			}
		}
		return null;
	}

	/** The first response of the given type for which the condition holds, waiting for it. */
	public <T extends WSNResponse> T response(Class<T> type, Predicate<T> match) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			for (WSNResponse response : responses) {
				if (type.isInstance(response) && match.test(type.cast(response))) {
					return type.cast(response);
				}
			}
			Thread.sleep(50);
		}
		fail("no " + type.getSimpleName() + " in time");
		return null;
	}

	/** Test double of the control plane, which calls the cloud core: gives ids to what it registers. */
	private IControlPlane controlPlane() {
		return (IControlPlane) Proxy.newProxyInstance(GatewayFixture.class.getClassLoader(), new Class<?>[] { IControlPlane.class },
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
						return args[args.length - 1];
					case "isConnected":
						return true;
					case "toString":
						return "control plane double";
					default:
						return null;
					}
				});
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(50);
		}
	}

	public static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** As SCR: calls the component's activate method with its properties. */
	public static void activate(Object component) throws Exception {
		Method start = component.getClass().getDeclaredMethod("start", Map.class);
		start.setAccessible(true);
		start.invoke(component, Collections.singletonMap("component.name", component.getClass().getName()));
	}

	public static void invoke(Object component, String name) throws Exception {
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

	/** As SCR: calls the component's bind method of the reference. */
	public static void bind(Object component, String bindMethod, Object service) throws Exception {
		for (Class<?> c = component.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(bindMethod) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(service)) {
					m.setAccessible(true);
					m.invoke(component, service);
					return;
				}
			}
		}
		throw new NoSuchMethodException(bindMethod + Arrays.toString(new Object[] { service }));
	}
}
