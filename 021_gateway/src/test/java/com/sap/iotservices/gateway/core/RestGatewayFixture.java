package com.sap.iotservices.gateway.core;

import static org.junit.Assert.fail;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.datamodel.impl.DMImpl;
import com.sap.iotservices.gateway.commandcache.impl.CommandCacheService;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.devicemanager.impl.DeviceManagerService;
import com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory;
import com.sap.iotservices.gateway.parser.manager.impl.ParserService;
import com.sap.iotservices.gateway.parser.utils.impl.ParserUtilsService;
import com.sap.iotservices.gateway.resources.monitoring.impl.GatewayResourcesMonitoringService;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyService;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyServiceInternal;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.jms.impl.JMSConnectionManagerImpl;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.keepaliveservice.impl.KeepAliveFactoryImpl;
import com.sap.iotservices.protoparse.impl.ProtobufDeviceMessageParser;
import com.sap.iotservices.system.IDataModelReader;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.certs.impl.KeyStoreUtilsImpl;
import com.sap.iotservices.ws.endpoints.IRepositoryConfigurationAdmin;
import com.sap.iotservices.wsutils.impl.WSUtils;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * The gateway wired as SCR wires it for a REST protocol part: the shipped config.xml (technology
 * rest, the vendor given, media API) and working files in the working directory of the tests
 * (config/, dataModel/), an ActiveMQ broker on 127.0.0.1, the real 002 services, parser stack
 * (001/033/037), data model (014), topology (050), device manager (031), response manager (047),
 * JMS pipe (054), command cache (025) and web service utilities (005); test doubles only for the
 * cloud core's control plane and data model API. The start ends at the licence check, so the
 * protocol's jobs start with the step that follows it: {@link #startBehindTheLicenceCheck()}.
 */
public final class RestGatewayFixture {

	public static final long WAIT_MS = 30000;

	/** Calls received by the control plane double: method name and arguments. */
	public static final List<Object[]> controlPlaneCalls = new CopyOnWriteArrayList<>();

	public static BrokerService broker;
	public static UtilsImpl utils;
	public static ConfigReader config;
	public static ByteConverter byteConverter;
	public static JMSFrameParser frameParser;
	public static CredentialUtilsImpl credentials;
	public static ResourceHandlerImpl resources;
	public static GenCmdFactory genCmd;
	public static StubIPCJFactory sipc;
	public static GatewayTopologyServiceInternal topology;
	public static ResponseManager responseManager;
	public static DeviceManagerService deviceManager;
	public static ProtobufDeviceMessageParser protobufParser;
	public static ParserService parserService;
	public static ParserUtilsService parserUtils;
	public static CommandCacheService commandCache;
	public static DoryStateManager dory;

	private static Connection core;
	private static MessageConsumer uplinkQueues;
	private static MessageConsumer uplinkTopics;

	private RestGatewayFixture() {
	}

	/**
	 * Writes the working files (the shipped config.xml for the vendor, with the gatewayComm settings
	 * given after its media, the broker's port and free SOAP and REST ports, the shipped schemas and
	 * data model, credentials) and binds the services.
	 */
	public static void wire(String vendor, String gatewayComm) throws Exception {
		int brokerPort = freePort();
		broker = new BrokerService();
		broker.setBrokerName("rest" + brokerPort);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:" + brokerPort);
		broker.start();
		broker.waitUntilStarted();

		Path runtime = Paths.get(System.getProperty("basedir"), "..", "launch", "runtime");
		Path configDir = Paths.get("config");
		// no schema or buffered frame of an earlier run
		deleteTree(configDir.resolve("schemas"));
		deleteTree(Paths.get("Buffering"));
		Files.createDirectories(configDir.resolve("certificates"));
		String xml = new String(Files.readAllBytes(runtime.resolve("config").resolve("config.xml")), StandardCharsets.UTF_8)
				.replace("127.0.0.1:61616", "127.0.0.1:" + brokerPort)
				.replace("<vendor>generic</vendor>", "<vendor>" + vendor + "</vendor>")
				.replace("<media>API</media>", "<media>API</media>" + gatewayComm)
				.replace("<soapPort>8700</soapPort>", "<soapPort>" + freePort() + "</soapPort>")
				.replace("<restPort security=\"none\">8701</restPort>", "<restPort security=\"none\">" + freePort() + "</restPort>");
		write(configDir.resolve("config.xml"), xml);
		write(configDir.resolve("certificates").resolve("pswd.properties"), "user=gateway\npassword=secret\ntenantId=1\n");
		copyTree(runtime.resolve("config").resolve("schemas"), configDir.resolve("schemas"));
		if (!Files.exists(Paths.get("dataModel", "DataModel.json"))) {
			copyTree(runtime.resolve("dataModel"), Paths.get("dataModel"));
		}

		utils = new UtilsImpl();
		config = activate(new ConfigReader());
		byteConverter = new ByteConverter();
		frameParser = new JMSFrameParser();
		resources = new ResourceHandlerImpl();
		credentials = new CredentialUtilsImpl();
		bind(credentials, "setConfig", config);
		genCmd = new GenCmdFactory();
		protobufParser = new ProtobufDeviceMessageParser();
		IControlPlane controlPlane = controlPlane();
		KeepAliveFactoryImpl keepAlive = new KeepAliveFactoryImpl();
		invoke(keepAlive, "activate");

		sipc = new StubIPCJFactory();
		bind(sipc, "setUtils", utils);
		bind(sipc, "setConfig", config);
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
		GatewayTopologyService topologyApi = new GatewayTopologyService();
		bind(topologyApi, "setInternalTopology", topology);

		responseManager = new ResponseManager();
		bind(responseManager, "setUtils", utils);
		bind(responseManager, "setConfig", config);
		bind(responseManager, "setTopologyService", topology);
		bind(responseManager, "setByteConverter", byteConverter);
		bind(responseManager, "setSIPC", sipc);
		activate(responseManager);

		deviceManager = new DeviceManagerService();
		bind(deviceManager, "setTopologyService", topology);
		bind(deviceManager, "setResponseManager", responseManager);
		bind(deviceManager, "setUtils", utils);
		bind(deviceManager, "setConfig", config);
		activate(deviceManager);

		// the data model of dataModel/DataModel.json; the core's repository services are not used by a gateway
		DMImpl dataModel = new DMImpl();
		bind(dataModel, "setConfig", config);
		bind(dataModel, "setDoryGenCmd", genCmd);
		bind(dataModel, "setUtils", utils);
		bind(dataModel, "setByteConverter", byteConverter);
		bind(dataModel, "setFrameParser", frameParser);
		bind(dataModel, "setCredentialUtils", credentials);
		bind(dataModel, "setConfigurationAdmin", unused(IRepositoryConfigurationAdmin.class));
		bind(dataModel, "setResourceHandler", resources);
		bind(dataModel, "setDataModelReader", unused(IDataModelReader.class));
		bind(dataModel, "setProtobufDeviceMessageParser", protobufParser);
		// the first step of DMImpl's @Activate; the rest of it registers its console commands in the framework
		utils.checkStartService(dataModel);

		ContentParserFactory parserFactory = new ContentParserFactory();
		bind(parserFactory, "setUtils", utils);
		bind(parserFactory, "setFrameParser", frameParser);
		bind(parserFactory, "setByteConverter", byteConverter);
		bind(parserFactory, "setGenCmdFactory", genCmd);
		bind(parserFactory, "setProtobufDeviceMessageParser", protobufParser);
		activate(parserFactory);

		parserService = new ParserService();
		bind(parserService, "setUtils", utils);
		bind(parserService, "setFrameParser", frameParser);
		bind(parserService, "setByteConverter", byteConverter);
		bind(parserService, "setParserFactory", parserFactory);
		bind(parserService, "setAPI", unused(IPlatoneAPI.class));
		bind(parserService, "setDataModel", dataModel);
		bind(parserService, "setConfig", config);
		bind(parserService, "setResourceHandler", resources);
		activate(parserService);

		parserUtils = new ParserUtilsService();
		bind(parserUtils, "setUtils", utils);
		bind(parserUtils, "setDataModel", dataModel);
		bind(parserUtils, "setConfig", config);
		bind(parserUtils, "setTopologyService", topologyApi);
		bind(parserUtils, "setTopologyInternalService", topology);
		bind(parserUtils, "setCredentialUtils", credentials);
		bind(parserUtils, "setByteConverter", byteConverter);
		bind(parserUtils, "setProtobufDeviceMessageParser", protobufParser);
		activate(parserUtils);

		commandCache = new CommandCacheService();
		bind(commandCache, "setUtils", utils);
		bind(commandCache, "setTopologyService", topology);
		activate(commandCache);

		// RestGatewayComm publishes the protocol's REST servers through the core's web service utilities
		WSUtils wsUtils = new WSUtils();
		wsUtils.setConfig(config);
		wsUtils.setUtils(utils);
		wsUtils.setCredentialUtils(credentials);
		wsUtils.setResourceHandler(resources);
		wsUtils.setFrameParser(frameParser);
		KeyStoreUtilsImpl keyStores = activate(new KeyStoreUtilsImpl());
		keyStores.setResourceHandler(resources);
		wsUtils.setKeyStoreUtils(keyStores);

		GatewayResourcesMonitoringService monitoring = new GatewayResourcesMonitoringService();

		Services services = new Services();
		bind(services, "setTopologyService", topology);
		bind(services, "setByteConverter", byteConverter);
		bind(services, "setConfig", config);
		bind(services, "setFrameParser", frameParser);
		bind(services, "setKeepAlive", keepAlive);
		bind(services, "setControlPlaneService", controlPlane);
		bind(services, "setCredentialUtils", credentials);
		bind(services, "setDoryGenCmd", genCmd);
		bind(services, "setResourcesMonitoring", monitoring);
		bind(services, "setDataModel", dataModel);

		dory = new DoryStateManager();
		bind(dory, "setSIPC", sipc);
		bind(dory, "setCredentialUtils", credentials);
		bind(dory, "setConfig", config);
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
		bind(dory, "setWSUtils", wsUtils);
		bind(dory, "setCommandCache", commandCache);

		// the core's side of the broker: every frame the gateway sends
		core = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + brokerPort).createConnection();
		core.start();
		Session session = core.createSession(false, Session.AUTO_ACKNOWLEDGE);
		uplinkQueues = session.createConsumer(session.createQueue(">"));
		uplinkTopics = session.createConsumer(session.createTopic(">"));
	}

	/** The step that follows the licence check in AcsiServer.main; returns once the gateway is initialized. */
	public static void startBehindTheLicenceCheck() throws Exception {
		AcsiServer.start();
		waitFor(DoryStateManager::isInitialized);
	}

	public static void stop() throws Exception {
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
		return (IControlPlane) Proxy.newProxyInstance(RestGatewayFixture.class.getClassLoader(), new Class<?>[] { IControlPlane.class },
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
						return args[1];
					case "updateDevice":
						// the device as the core keeps it (the gateway's copy) with the properties of the update
						Device update = (Device) args[2];
						GatewayDevice updated = new GatewayDevice(topology.getDevice(update.getAlternateId()));
						Map<String, String> properties = new HashMap<>();
						if (updated.getProperties() != null) {
							properties.putAll(updated.getProperties());
						}
						if (update.getProperties() != null) {
							properties.putAll(update.getProperties());
						}
						updated.setProperties(properties);
						return updated;
					case "isConnected":
						return true;
					case "toString":
						return "control plane double";
					default:
						return null;
					}
				});
	}

	/** A service that the jobs under test never call. */
	private static <T> T unused(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if ("toString".equals(method.getName())) {
				return type.getSimpleName() + " (unused)";
			}
			throw new UnsupportedOperationException(method.getName());
		}));
	}

	/** The next frame the gateway sends to the core, on any queue or topic of the broker, as text; null if none comes. */
	public static String frameForTheCore() throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			Message message = uplinkQueues.receive(50);
			if (message == null) {
				message = uplinkTopics.receive(50);
			}
			if (message instanceof TextMessage) {
				return ((TextMessage) message).getText();
			}
			if (message instanceof BytesMessage) {
				byte[] body = new byte[(int) ((BytesMessage) message).getBodyLength()];
				((BytesMessage) message).readBytes(body);
				return new String(body, StandardCharsets.ISO_8859_1);
			}
			if (message != null) {
				return message.toString();
			}
		}
		return null;
	}

	/** Waits for the frames the gateway sends to the core until one contains all the texts given. */
	public static String frameForTheCoreWith(String... texts) throws Exception {
		String frame;
		while ((frame = frameForTheCore()) != null) {
			String f = frame;
			if (Stream.of(texts).allMatch(f::contains)) {
				return frame;
			}
		}
		return null;
	}

	/** An HTTP exchange: status code, content type and body. */
	public static final class HttpResult {
		public final int status;
		public final String contentType;
		public final byte[] body;

		HttpResult(int status, String contentType, byte[] body) {
			this.status = status;
			this.contentType = contentType;
			this.body = body;
		}

		public String text() {
			return new String(body, StandardCharsets.UTF_8);
		}
	}

	public static HttpResult http(String method, String url, String contentType, byte[] body, Map<String, String> headers) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		for (Map.Entry<String, String> header : headers.entrySet()) {
			connection.setRequestProperty(header.getKey(), header.getValue());
		}
		if (body != null) {
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
		}
		int status = connection.getResponseCode();
		InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			try (InputStream stream = in) {
				stream.transferTo(out);
			}
		}
		return new HttpResult(status, connection.getContentType(), out.toByteArray());
	}

	public static HttpResult http(String method, String url, String contentType, byte[] body) throws Exception {
		return http(method, url, contentType, body, Collections.emptyMap());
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

	public static void write(Path file, String content) throws Exception {
		Files.createDirectories(file.toAbsolutePath().getParent());
		Files.write(file, content.getBytes(StandardCharsets.UTF_8));
	}

	private static void deleteTree(Path dir) throws Exception {
		if (Files.exists(dir)) {
			try (Stream<Path> files = Files.walk(dir)) {
				for (Path file : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(file);
				}
			}
		}
	}

	private static void copyTree(Path from, Path to) throws Exception {
		Files.createDirectories(to);
		try (Stream<Path> files = Files.list(from)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.copy(file, to.resolve(file.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** As SCR: calls the component's @Activate method. */
	public static <T> T activate(T component) throws Exception {
		Method start = component.getClass().getDeclaredMethod("start", Map.class);
		start.setAccessible(true);
		start.invoke(component, Collections.singletonMap("component.name", component.getClass().getName()));
		return component;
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
