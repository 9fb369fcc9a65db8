package com.sap.iotservices.gateway.core;

import static org.junit.Assert.fail;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.devicemanager.impl.DeviceManagerService;
import com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory;
import com.sap.iotservices.gateway.parser.manager.impl.ParserService;
import com.sap.iotservices.gateway.parser.utils.impl.ParserUtilsService;
import com.sap.iotservices.gateway.resources.monitoring.impl.GatewayResourcesMonitoringService;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyService;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyServiceInternal;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.jms.impl.JMSConnectionManagerImpl;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.keepaliveservice.impl.KeepAliveFactoryImpl;
import com.sap.iotservices.network.node.data.ParsedMeasurePayload;
import com.sap.iotservices.protoparse.impl.ProtobufDeviceMessageParser;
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
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * A gateway running one protocol part, wired as SCR wires it: the core (DoryStateManager) and the
 * services it and the protocol reference (the real config reader, utils, topology, device manager,
 * response manager, parser service, parser factory and parser utilities, JMS pipe on an ActiveMQ
 * broker on 127.0.0.1), with test doubles of the control plane (it calls the cloud core) and of
 * the data model (DMImpl registers console commands and needs an OSGi framework). The shipped
 * config.xml is used with the protocol's technology, vendor and gatewayComm; the shipped schemas
 * named are copied to config/schemas of the working directory (target/). The start ends at the
 * licence check, so {@link #start()} begins with the step that follows it.
 */
public class ProtocolGateway {

	public static final long WAIT_MS = 30000;

	/** Tenant of the gateway's credentials and of the data model. */
	public static final int TENANT = 1;

	public final BrokerService broker = new BrokerService();
	public final int brokerPort;
	public final UtilsImpl utils = new UtilsImpl();
	public final ConfigReader config = new ConfigReader();
	public final ByteConverter byteConverter = new ByteConverter();
	public final JMSFrameParser frameParser = new JMSFrameParser();
	public final CredentialUtilsImpl credentials = new CredentialUtilsImpl();
	public final ResourceHandlerImpl resources = new ResourceHandlerImpl();
	public final StubIPCJFactory sipc = new StubIPCJFactory();
	public final GatewayTopologyServiceInternal topology = new GatewayTopologyServiceInternal();
	public final GatewayTopologyService topologyView = new GatewayTopologyService();
	public final ResponseManager responseManager = new ResponseManager();
	public final DeviceManagerService deviceManager = new DeviceManagerService();
	public final GenCmdFactory genCmd = new GenCmdFactory();
	public final ParserService parserService = new ParserService();
	public final ContentParserFactory parserFactory = new ContentParserFactory();
	public final ParserUtilsService parserUtils = new ParserUtilsService();
	public final IwsnDataModel dataModel;
	public final DoryStateManager dory = new DoryStateManager();

	/** Responses the ACSI response manager reports complete. */
	public final List<WSNResponse> completed = new CopyOnWriteArrayList<>();

	/** Devices and sensors the control plane double was asked to register. */
	public final List<Object> registered = new CopyOnWriteArrayList<>();

	private Connection core;
	private MessageConsumer uplinkQueues;
	private MessageConsumer uplinkTopics;

	/**
	 * @param technology, vendor the protocol, as in config.xml
	 * @param gatewayComm the gatewayComm element of config.xml
	 * @param capabilities the data model: capability alternate ids, each with one measure of
	 *        type Double_prec (any sensor type)
	 * @param schemas file names of launch/runtime/config/schemas to load
	 */
	public ProtocolGateway(String technology, String vendor, String gatewayComm, List<String> capabilities, String... schemas)
			throws Exception {
		brokerPort = freePort();
		broker.setBrokerName("gateway" + brokerPort);
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:" + brokerPort);

		Path runtime = Paths.get(System.getProperty("basedir"), "..", "launch", "runtime", "config");
		File dir = new File("config").getAbsoluteFile();
		File schemaDir = new File(dir, "schemas");
		schemaDir.mkdirs();
		for (String schema : schemas) {
			Files.copy(runtime.resolve("schemas").resolve(schema), schemaDir.toPath().resolve(schema), StandardCopyOption.REPLACE_EXISTING);
		}
		String xml = new String(Files.readAllBytes(runtime.resolve("config.xml")), StandardCharsets.UTF_8)
				.replace("127.0.0.1:61616", "127.0.0.1:" + brokerPort)
				.replace("<technology>rest</technology>", "<technology>" + technology + "</technology>")
				.replace("<vendor>generic</vendor>", "<vendor>" + vendor + "</vendor>")
				.replaceFirst("(?s)<gatewayComm>.*?</gatewayComm>", gatewayComm)
				.replace("<useLocal>true</useLocal>", "<useLocal>false</useLocal>")
				.replace("<soapPort>8700</soapPort>", "<soapPort>" + freePort() + "</soapPort>");
		File configFile = new File(dir, "config.xml");
		Files.write(configFile.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		Files.write(new File(dir, "pswd.properties").toPath(), "user=gateway\npassword=secret\n".getBytes(StandardCharsets.UTF_8));
		System.setProperty("com.brivavio.plat1.configfile", configFile.getAbsolutePath());
		System.setProperty("com.sap.iotservices.certificates.path", dir.getAbsolutePath());

		dataModel = dataModel(capabilities);
	}

	/**
	 * Binds the services as SCR does; then the protocol's components are bound by the test.
	 */
	public void wire() throws Exception {
		broker.start();
		broker.waitUntilStarted();
		activate(config);
		credentials.setCredentials("gateway", "secret", TENANT);
		IControlPlane controlPlane = controlPlane();
		KeepAliveFactoryImpl keepAlive = new KeepAliveFactoryImpl();
		invoke(keepAlive, "activate");
		ProtobufDeviceMessageParser protobuf = new ProtobufDeviceMessageParser();

		bind(sipc, "setUtils", utils);
		bind(sipc, "setConfig", config);
		bind(sipc, "setJMSConnectionManager", new JMSConnectionManagerImpl());
		bind(sipc, "setFrameParser", frameParser);
		bind(sipc, "setByteConverter", byteConverter);
		bind(sipc, "setCredentialUtils", credentials);
		activate(sipc);

		bind(topology, "setUtils", utils);
		bind(topology, "setResourceHandler", resources);
		bind(topology, "setCredentialUtils", credentials);
		bind(topology, "setControlPlaneService", controlPlane);
		invoke(topology, "createLocalResources");
		bind(topologyView, "setInternalTopology", topology);

		bind(responseManager, "setUtils", utils);
		bind(responseManager, "setConfig", config);
		bind(responseManager, "setTopologyService", topology);
		bind(responseManager, "setByteConverter", byteConverter);
		bind(responseManager, "setSIPC", sipc);
		activate(responseManager);

		bind(deviceManager, "setTopologyService", topology);
		bind(deviceManager, "setResponseManager", responseManager);
		bind(deviceManager, "setUtils", utils);
		bind(deviceManager, "setConfig", config);
		activate(deviceManager);

		bind(parserFactory, "setUtils", utils);
		bind(parserFactory, "setFrameParser", frameParser);
		bind(parserFactory, "setByteConverter", byteConverter);
		bind(parserFactory, "setGenCmdFactory", genCmd);
		bind(parserFactory, "setProtobufDeviceMessageParser", protobuf);
		activate(parserFactory);

		bind(parserService, "setUtils", utils);
		bind(parserService, "setFrameParser", frameParser);
		bind(parserService, "setByteConverter", byteConverter);
		bind(parserService, "setParserFactory", parserFactory);
		bind(parserService, "setConfig", config);
		bind(parserService, "setResourceHandler", resources);
		activate(parserService);

		bind(parserUtils, "setUtils", utils);
		bind(parserUtils, "setDataModel", dataModel);
		bind(parserUtils, "setConfig", config);
		bind(parserUtils, "setTopologyService", topologyView);
		bind(parserUtils, "setTopologyInternalService", topology);
		bind(parserUtils, "setByteConverter", byteConverter);
		bind(parserUtils, "setCredentialUtils", credentials);
		bind(parserUtils, "setProtobufDeviceMessageParser", protobuf);
		activate(parserUtils);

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

		// the core's side of the broker: every frame the gateway sends
		core = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + brokerPort).createConnection();
		core.start();
		Session session = core.createSession(false, Session.AUTO_ACKNOWLEDGE);
		uplinkQueues = session.createConsumer(session.createQueue(">"));
		uplinkTopics = session.createConsumer(session.createTopic(">"));
	}

	/**
	 * The step after the licence check of AcsiServer.main; returns once the network is
	 * initialized and the protocol's coordinator is ready.
	 */
	public void start() throws Exception {
		AcsiServer.start();
		waitFor(DoryStateManager::isInitialized);
		ACSIResponseManager.get().addObserver((o, arg) -> completed.add((WSNResponse) arg));
		waitFor(() -> DiscoveryManager.get() != null && DiscoveryManager.get().isCoordReady());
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
	 * The value of the next parsed measure the gateway sends to the core in a frame on the
	 * broker, null if none comes.
	 */
	public Object measureForTheCore() throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			Message message = uplinkQueues.receive(50);
			if (message == null) {
				message = uplinkTopics.receive(50);
			}
			if (!(message instanceof BytesMessage)) {
				continue;
			}
			byte[] bytes = new byte[(int) ((BytesMessage) message).getBodyLength()];
			((BytesMessage) message).readBytes(bytes);
			Frame frame;
			try {
				frame = frameParser.getFrameFrom(bytes);
			} catch (IllegalArgumentException e) {
				// not a frame: a device's own message on the MQTT connector
				continue;
			}
			if (frame.getBHeader().getDataType() == dataTypeCode.parsedDataReport && frame.getPayload() instanceof ParsedMeasurePayload) {
				return ((ParsedMeasurePayload) frame.getPayload()).getMeasure().getValues().get(0).getInnerMeasure();
			}
		}
		return null;
	}

	/** The data model: the given capabilities of any sensor type of the gateway's tenant. */
	private static IwsnDataModel dataModel(List<String> capabilities) {
		DMFile document = new DMFile();
		return (IwsnDataModel) Proxy.newProxyInstance(ProtocolGateway.class.getClassLoader(), new Class<?>[] { IwsnDataModel.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getDocument":
						return document;
					case "getCapability":
						DMKey key = (DMKey) args[0];
						if (key.getTenantId() != TENANT || !capabilities.contains(key.getIdentifier())) {
							return null;
						}
						DMMeasure measure = new DMMeasure();
						measure.setMeasureName(key.getIdentifier());
						measure.setValueType(com.sap.iotservices.data.WSNdataType.Double_prec);
						DMCapability capability = new DMCapability();
						capability.setConfigAddr(key.getIdentifier());
						capability.setMeasures(new DMMeasure[] { measure });
						return capability;
					case "toString":
						return "data model double";
					default:
						return null;
					}
				});
	}

	/** Test double of the control plane, which calls the cloud core: saves what it is sent and gives ids. */
	private IControlPlane controlPlane() {
		AtomicInteger ids = new AtomicInteger(100);
		return (IControlPlane) Proxy.newProxyInstance(ProtocolGateway.class.getClassLoader(), new Class<?>[] { IControlPlane.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "registerNetwork":
						GatewayInfo info = ((GatewayInfo) args[0]).clone();
						info.setId("7");
						info.setLocalDataModel("{}");
						return info;
					case "registerDevice":
						Device device = (Device) args[1];
						device.setId(String.valueOf(ids.incrementAndGet()));
						registered.add(device);
						return device;
					case "registerSensor":
						Sensor sensor = (Sensor) args[1];
						sensor.setId(String.valueOf(ids.incrementAndGet()));
						registered.add(sensor);
						return sensor;
					case "updateSensor":
						return args[1];
					case "updateDevice":
						return args[2];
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

	/** As SCR: calls the component's bind method of the reference (declared in its class or a superclass). */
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
		throw new NoSuchMethodException(bindMethod);
	}
}
