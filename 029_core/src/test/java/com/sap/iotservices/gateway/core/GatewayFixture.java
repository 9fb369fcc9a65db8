package com.sap.iotservices.gateway.core;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.invoke;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.unused;
import static com.sap.iotservices.osgiutils.impl.TestSupport.WAIT_MS;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.api.client.impl.PlatoneAPIReqManager;
import com.sap.iotservices.common.api.utils.RestApiConnector;
import com.sap.iotservices.common.security.certificates.CaClientServiceImpl;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodel.impl.DMImpl;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.commandcache.impl.CommandCacheService;
import com.sap.iotservices.gateway.controlplane.impl.GatewayControlPlaneService;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interceptors.GatewayInterceptorService;
import com.sap.iotservices.gateway.devicemanager.impl.DeviceManagerService;
import com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory;
import com.sap.iotservices.gateway.parser.manager.impl.ParserService;
import com.sap.iotservices.gateway.parser.utils.impl.ParserUtilsService;
import com.sap.iotservices.gateway.properties.impl.GatewayPropertiesService;
import com.sap.iotservices.gateway.resources.monitoring.impl.GatewayResourcesMonitoringService;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyService;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyServiceInternal;
import com.sap.iotservices.gateway.utils.gencmd.GenCommandArg;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.jms.impl.JMSConnectionManagerImpl;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.keepaliveservice.impl.KeepAliveFactoryImpl;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.node.data.ParsedMeasurePayload;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.protoparse.impl.ProtobufDeviceMessageParser;
import com.sap.iotservices.protoparse.impl.ProtobufFrameParser;
import com.sap.iotservices.queues.frames.CommRespHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.WSNDataHeader;
import com.sap.iotservices.system.IDataModelReader;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.certs.impl.KeyStoreUtilsImpl;
import com.sap.iotservices.ws.endpoints.IRepositoryConfigurationAdmin;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.wsutils.impl.WSUtils;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import iot.gateway.stubs.core.CoreServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.regex.Matcher;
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
 * The gateway wired as SCR wires it, for the core's tests and those of the protocol parts (through
 * this part's test jar): the shipped config.xml set to one protocol, with the broker's port and
 * free SOAP and REST ports, in config/ of the working directory; an ActiveMQ broker on 127.0.0.1;
 * DoryStateManager and the real services it and the protocols reference (config reader, utils,
 * topology, device manager, response manager, JMS pipe, data model, parser stack, command cache,
 * web service utilities, properties, interceptor feed, control plane); the control plane calls the
 * cloud core stand-in on 127.0.0.1, where the gateway's user is in tenant {@link #TENANT}; test
 * doubles only for the core's repository services. Where protocols differ, a hook set before
 * {@link #wire()}: the gatewayComm element, the shipped schemas, a local data model, a data model
 * double. The test binds its protocol's components, then {@link #start()} begins with the step
 * that follows the licence check. The core's side of the broker receives what the gateway hands on.
 */
public class GatewayFixture {

	/** Tenant of the gateway's credentials and of the data model double. */
	public static final int TENANT = 1;

	/**
	 * Needs the system property basedir, the module folder. The launch runtime sits beside it, in
	 * ../launch/runtime.
	 */
	private static final Path RUNTIME = Paths.get(System.getProperty("basedir"), "..", "launch", "runtime");

	/** Responses the ACSI response manager reports complete or failed. */
	public final List<WSNResponse> responses = new CopyOnWriteArrayList<>();

	/** The cloud core stand-in the control plane calls. */
	public CoreServer cloud;

	public final BrokerService broker = new BrokerService();
	public final UtilsImpl utils = new UtilsImpl();
	public final ConfigReader config = new ConfigReader();
	public final ByteConverter byteConverter = new ByteConverter();
	public final JMSFrameParser frameParser = new JMSFrameParser();
	public final CredentialUtilsImpl credentials = new CredentialUtilsImpl();
	public final ResourceHandlerImpl resources = new ResourceHandlerImpl();
	public final GenCmdFactory genCmd = new GenCmdFactory();
	public final ProtobufDeviceMessageParser protobufParser = new ProtobufDeviceMessageParser();
	public final GatewayTopologyServiceInternal topology = new GatewayTopologyServiceInternal();
	public final GatewayTopologyService topologyView = new GatewayTopologyService();
	public final ResponseManager responseManager = new ResponseManager();
	public final DeviceManagerService deviceManager = new DeviceManagerService();
	private final ContentParserFactory parserFactory = new ContentParserFactory();
	public final ParserService parserService = new ParserService();
	public final ParserUtilsService parserUtils = new ParserUtilsService();
	public final CommandCacheService commandCache = new CommandCacheService();
	public final DoryStateManager dory = new DoryStateManager();
	private final GatewayControlPlaneService controlPlane = new GatewayControlPlaneService();

	private final String technology;
	private final String vendor;
	private final int brokerPort;
	private final StubIPCJFactory sipc = new StubIPCJFactory();
	/**
	 * The default media is API. Protocols that need another media replace this element through the
	 * gatewayComm hook.
	 */
	private String gatewayComm = "<gatewayComm><media>API</media></gatewayComm>";
	private String[] schemas = {};
	private boolean useLocalDataModel;
	private IwsnDataModel dataModel;
	private Connection core;
	private MessageConsumer uplinkQueues;
	private MessageConsumer uplinkTopics;

	/**
	 * @param technology the gateway technology of config.xml (protocol part)
	 * @param vendor the gateway vendor of config.xml
	 */
	public GatewayFixture(String technology, String vendor) throws Exception {
		this.technology = technology;
		this.vendor = vendor;
		brokerPort = freePort();
		// A broker name per port keeps the brokers of several fixtures in one JVM apart.
		broker.setBrokerName("gateway" + brokerPort);
		// No persistence and no JMX: nothing reaches disk and no MBeans are registered, so runs do
		// not see each other's messages.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		// The broker listens on loopback only, on the port that replaces 61616 in config.xml.
		broker.addConnector("tcp://127.0.0.1:" + brokerPort);
	}

	/** Hook: the gatewayComm element of config.xml, in place of the shipped one (media API). */
	public GatewayFixture gatewayComm(String element) {
		gatewayComm = element;
		return this;
	}

	/** Hook: file names of launch/runtime/config/schemas for the gateway to load. */
	public GatewayFixture schemas(String... names) {
		schemas = names;
		return this;
	}

	/**
	 * Hook: the gateway uses its local data model, dataModel/DataModel.json of the working
	 * directory (the shipped one unless the test wrote one); else it holds none and raw measures
	 * reach the core unparsed.
	 */
	public GatewayFixture localDataModel() {
		useLocalDataModel = true;
		return this;
	}

	/**
	 * Hook: a data model double in place of DMImpl (which registers console commands and needs an
	 * OSGi framework to activate): the given capability alternate ids of any sensor type of the
	 * gateway's tenant, each with one measure of type Double_prec.
	 */
	public GatewayFixture dataModel(List<String> capabilities) {
		DMFile document = new DMFile();
		// Any method not named below returns null. For a primitive return type, such as hashCode
		// or equals, the proxy throws NullPointerException when unboxing, so the double cannot be
		// hashed or compared.
		dataModel = (IwsnDataModel) Proxy.newProxyInstance(GatewayFixture.class.getClassLoader(), new Class<?>[] { IwsnDataModel.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getDocument":
						return document;
					case "getCapability":
						DMKey key = (DMKey) args[0];
						// A key of another tenant or an unlisted capability reads as unknown:
						// null.
						if (key.getTenantId() != TENANT || !capabilities.contains(key.getIdentifier())) {
							return null;
						}
						DMMeasure measure = new DMMeasure();
						measure.setMeasureName(key.getIdentifier());
						measure.setValueType(WSNdataType.Double_prec);
						DMCapability capability = new DMCapability();
						// The capability's config address is its alternate id, with one
						// Double_prec measure of the same name.
						capability.setConfigAddr(key.getIdentifier());
						capability.setMeasures(new DMMeasure[] { measure });
						return capability;
					case "toString":
						return "data model double";
					default:
						return null;
					}
				});
		return this;
	}

	/**
	 * Writes the working files (config.xml, credentials, the schemas and data model of the hooks;
	 * no schema or buffered frame of an earlier run), starts the broker and binds the services;
	 * then the test binds its protocol's components.
	 */
	public void wire() throws Exception {
		broker.start();
		// The broker must accept connections before the JMS pipe and the core's consumers connect.
		broker.waitUntilStarted();
		int corePort = freePort();
		cloud = CoreServer.start("http://127.0.0.1:" + corePort);
		// The returned user id is put into TENANT further down, matching the credentials written
		// to pswd.properties.
		int user = cloud.store().addUser("gateway", "secret", false);

		// Schemas and buffered frames of an earlier run in the working directory would otherwise
		// be loaded by this one.
		deleteTree(Paths.get("config", "schemas"));
		deleteTree(Paths.get("Buffering"));
		Files.createDirectories(Paths.get("config", "schemas"));
		for (String schema : schemas) {
			Files.copy(shipped("schemas/" + schema), Paths.get("config", "schemas", schema), StandardCopyOption.REPLACE_EXISTING);
		}
		// Each replace needs its literal exactly as in the shipped config.xml. A literal that no
		// longer matches leaves the shipped value silently in place.
		writeConfig("config.xml", new String(Files.readAllBytes(shipped("config.xml")), StandardCharsets.UTF_8)
				.replace("127.0.0.1:61616", "127.0.0.1:" + brokerPort)
				.replace("127.0.0.1:8090", "127.0.0.1:" + corePort)
				.replace("<technology>rest</technology>", "<technology>" + technology + "</technology>")
				.replace("<vendor>generic</vendor>", "<vendor>" + vendor + "</vendor>")
				.replaceFirst("(?s)<gatewayComm>.*?</gatewayComm>", Matcher.quoteReplacement(gatewayComm))
				.replace("<useLocal>true</useLocal>", "<useLocal>" + useLocalDataModel + "</useLocal>")
				.replace("<soapPort>8700</soapPort>", "<soapPort>" + freePort() + "</soapPort>")
				.replace("<restPort security=\"none\">8701</restPort>", "<restPort security=\"none\">" + freePort() + "</restPort>"));
		// The user, password and tenant match those given to the core above, so the control plane
		// can log in.
		writeConfig("certificates/pswd.properties", "user=gateway\npassword=secret\ntenantId=" + TENANT + "\n");
		Path localDataModel = Paths.get("dataModel", "DataModel.json");
		// A DataModel.json written by the test before wire() is kept; otherwise the shipped one is
		// copied.
		if (useLocalDataModel && !Files.exists(localDataModel)) {
			Files.createDirectories(localDataModel.getParent());
			Files.copy(RUNTIME.resolve(localDataModel), localDataModel);
		}
		// the core's administration gives the gateway's tenant the gateway's data model for its protocol
		cloud.store().putDataModel(TENANT, IprotocolType.ProtocolTypeRepository.getByName(technology).getProtocolCode(),
				useLocalDataModel ? new String(Files.readAllBytes(localDataModel), StandardCharsets.UTF_8) : "{\"profiles\":[]}");

		// The config reader is activated first, since every service below binds it.
		activate(config);
		bind(credentials, "setConfig", config);
		GatewayPropertiesService properties = new GatewayPropertiesService();
		bind(properties, "setUtils", utils);
		bind(properties, "setConfig", config);
		activate(properties);
		GatewayInterceptorService interceptors = new GatewayInterceptorService();
		invoke(interceptors, "start");
		// activate returns the component, which is needed here to set its resource handler.
		KeyStoreUtilsImpl keyStores = activate(new KeyStoreUtilsImpl());
		keyStores.setResourceHandler(resources);
		GatewayResourcesMonitoringService monitoring = new GatewayResourcesMonitoringService();
		KeepAliveFactoryImpl keepAlive = new KeepAliveFactoryImpl();
		invoke(keepAlive, "activate");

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
		bind(deviceManager, "setPropertiesService", properties);
		activate(deviceManager);

		// DMImpl is built only when no data model double was set through the hook.
		if (dataModel == null) {
			// the core's repository services are not used by a gateway
			DMImpl dataModelService = new DMImpl();
			bind(dataModelService, "setConfig", config);
			bind(dataModelService, "setDoryGenCmd", genCmd);
			bind(dataModelService, "setUtils", utils);
			bind(dataModelService, "setByteConverter", byteConverter);
			bind(dataModelService, "setFrameParser", frameParser);
			bind(dataModelService, "setCredentialUtils", credentials);
			// Doubles that unused() creates stand in for the repository services DMImpl
			// references.
			bind(dataModelService, "setConfigurationAdmin", unused(IRepositoryConfigurationAdmin.class));
			bind(dataModelService, "setResourceHandler", resources);
			bind(dataModelService, "setDataModelReader", unused(IDataModelReader.class));
			bind(dataModelService, "setProtobufDeviceMessageParser", protobufParser);
			// the first step of DMImpl's @Activate; the rest of it registers its console commands in the framework
			utils.checkStartService(dataModelService);
			dataModel = dataModelService;
		}

		// the core's administration puts the gateway's user in its tenant; the control plane reaches the core
		// through the API manager and the REST connector
		RestApiConnector connector = new RestApiConnector();
		connector.setByteConverter(byteConverter);
		connector.setFrameParser(frameParser);
		connector.setResourceHandler(resources);
		connector.setKeyStoreUtils(keyStores);
		connector.setCredentialUtils(credentials);
		connector.setConfig(config);
		activate(connector);
		PlatoneAPIReqManager api = new PlatoneAPIReqManager();
		api.setRestApiConnector(connector);
		api.DB_AddAppGardenUser(TENANT, user);
		CaClientServiceImpl ca = new CaClientServiceImpl();
		ca.setKeyStoreUtils(keyStores);
		bind(controlPlane, "setAPI", api);
		bind(controlPlane, "setUtils", utils);
		// The control plane and the parser stack below bind the same data model, whether a double
		// or DMImpl.
		bind(controlPlane, "setDataModel", dataModel);
		bind(controlPlane, "setSIPC", sipc);
		bind(controlPlane, "setCredentialUtils", credentials);
		bind(controlPlane, "setProtobufFrameParser", new ProtobufFrameParser());
		bind(controlPlane, "setResourceHandler", resources);
		bind(controlPlane, "setConfig", config);
		bind(controlPlane, "setResourcesMonitoring", monitoring);
		bind(controlPlane, "addCaClientService", ca);
		bind(controlPlane, "setKeyStoreUtils", keyStores);
		bind(controlPlane, "setRestApiConnector", connector);
		bind(controlPlane, "setFrameParser", frameParser);
		// the first step of its @Activate; the rest registers its console commands in the framework
		utils.checkStartService(controlPlane);

		bind(parserFactory, "setUtils", utils);
		bind(parserFactory, "setFrameParser", frameParser);
		bind(parserFactory, "setByteConverter", byteConverter);
		bind(parserFactory, "setGenCmdFactory", genCmd);
		bind(parserFactory, "setProtobufDeviceMessageParser", protobufParser);
		activate(parserFactory);

		bind(parserService, "setUtils", utils);
		bind(parserService, "setFrameParser", frameParser);
		bind(parserService, "setByteConverter", byteConverter);
		bind(parserService, "setParserFactory", parserFactory);
		bind(parserService, "setAPI", unused(IPlatoneAPI.class));
		bind(parserService, "setDataModel", dataModel);
		bind(parserService, "setConfig", config);
		bind(parserService, "setResourceHandler", resources);
		activate(parserService);

		bind(parserUtils, "setUtils", utils);
		bind(parserUtils, "setDataModel", dataModel);
		bind(parserUtils, "setConfig", config);
		bind(parserUtils, "setTopologyService", topologyView);
		bind(parserUtils, "setTopologyInternalService", topology);
		bind(parserUtils, "setCredentialUtils", credentials);
		bind(parserUtils, "setByteConverter", byteConverter);
		bind(parserUtils, "setProtobufDeviceMessageParser", protobufParser);
		activate(parserUtils);

		bind(commandCache, "setUtils", utils);
		bind(commandCache, "setTopologyService", topology);
		bind(commandCache, "setPropertiesService", properties);
		activate(commandCache);

		// the core's web service utilities, through which a REST protocol publishes its servers
		WSUtils wsUtils = new WSUtils();
		wsUtils.setConfig(config);
		wsUtils.setUtils(utils);
		wsUtils.setCredentialUtils(credentials);
		wsUtils.setResourceHandler(resources);
		wsUtils.setFrameParser(frameParser);
		wsUtils.setKeyStoreUtils(keyStores);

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
		bind(services, "setInterceptorsFeed", interceptors);
		bind(services, "setPropertiesService", properties);

		// The gateway's state manager is bound last, once everything it references is bound. It is
		// not activated: test1 runs its start check, and start() runs the step after it.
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
		bind(dory, "setInterceptorsFeed", interceptors);
		bind(dory, "setPropertiesService", properties);

		// the core's side of the broker: every frame the gateway sends
		core = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + brokerPort).createConnection();
		core.start();
		// With AUTO_ACKNOWLEDGE every received message is consumed. A message skipped by one
		// lookup is gone for the next.
		Session session = core.createSession(false, Session.AUTO_ACKNOWLEDGE);
		// The ActiveMQ wildcard ">" matches every queue; topics need their own consumer.
		uplinkQueues = session.createConsumer(session.createQueue(">"));
		uplinkTopics = session.createConsumer(session.createTopic(">"));
	}

	/**
	 * The step that follows the licence check in AcsiServer.main, as with a valid licence; returns
	 * once the gateway is initialized and its protocol's coordinator is ready.
	 */
	public void start() throws Exception {
		AcsiServer.start();
		waitFor(DoryStateManager::isInitialized);
		// The observer is added once the gateway is initialized, so only later responses are
		// recorded. Every notified argument is cast as a WSNResponse.
		ACSIResponseManager.get().addObserver((o, arg) -> responses.add((WSNResponse) arg));
		// DiscoveryManager.get() is null until the gateway creates it, hence the null check before
		// isCoordReady.
		waitFor(() -> DiscoveryManager.get() != null && DiscoveryManager.get().isCoordReady());
	}

	public void stop() throws Exception {
		// The gateway stops first, so it is no longer sending through the broker, the control
		// plane or the pipe when they stop.
		DoryStateManager.stopGateway();
		responseManager.stopService();
		// core is null when wire() failed before it connected.
		if (core != null) {
			core.close();
		}
		invoke(controlPlane, "stopService");
		invoke(sipc, "stop");
		broker.stop();
		cloud.close();
	}

	/** The arguments of a generic command, given as name, type, value triples. */
	public String genericCommandArgs(String... nameTypeValue) {
		List<GenCommandArg> args = new ArrayList<>();
		// Arguments come in triples: ("value", "string", "on") gives one argument. A length that
		// is not a multiple of 3 throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < nameTypeValue.length; i += 3) {
			args.add(new GenCommandArg(nameTypeValue[i], nameTypeValue[i + 1], nameTypeValue[i + 2]));
		}
		return DoryStateManager.getGenCmd().createGenCommand(args);
	}

	/** The ACSI address of the device, or of its sensor if one is given, in the gateway's network. */
	public NodeIdentifier node(String device, String sensor) {
		// The device form of getNodeID takes no TSAP; the sensor form adds the sensor's TSAP.
		return sensor == null ? frameParser.getNodeID(frameParser.getMac(device), null, DoryStateManager.getStubID())
				: frameParser.getNodeID(frameParser.getMac(device), null, frameParser.getTsap(sensor), DoryStateManager.getStubID());
	}

	/** The ACSI address of the gateway's coordinator. */
	public NodeIdentifier coordinator() {
		return node(topology.getCoordinator().getAlternateId(), null);
	}

	/**
	 * Sends the generic command to the node as the core's ACSI API does, its arguments given as
	 * name, type, value triples; it must be accepted. Returns its ticket.
	 */
	public long genericCommand(NodeIdentifier node, String command, WSNdataType type, String... nameTypeValue) {
		ACSIticket ticket = dory.genericCommand(node, command, genericCommandArgs(nameTypeValue), false, true, type);
		assertEquals(ticket.getErrorMsg(), ACSIreturnCodes.SUCCESS, ticket.getRequestReturnCode());
		return ticket.getTicket();
	}

	/** The gateway sends the core the response to the command of the ticket, and it reports success. */
	public void assertCommandOk(long ticket) throws Exception {
		Frame response = frameForTheCore(f -> isCommandResponse(f, ticket));
		assertNotNull("no command response for the core", response);
		// The cast holds, because the predicate only accepts frames with a CommRespHeader.
		assertEquals(statusCode.statusOk, ((CommRespHeader) response.getNextHeader()).getStatus());
	}

	public static boolean isCommandResponse(Frame frame, long ticket) {
		return frame.getNextHeader() instanceof CommRespHeader && ((CommRespHeader) frame.getNextHeader()).getReqTicketId() == ticket;
	}

	/** Whether the frame is a data report of the device's sensor whose payload holds the value (any value if null). */
	public static boolean isData(Frame frame, String device, String sensor, String value) {
		return frame.getNextHeader() instanceof WSNDataHeader
				&& device.equals(frame.getNextHeader().getNodeId().getMACaddress().toString())
				&& sensor.equals(String.valueOf(frame.getNextHeader().getNodeId().getTSAP()))
				&& (value == null || new String(frame.getPayload().getPayload(), StandardCharsets.UTF_8).contains(value));
	}

	/** The first response of the given type for which the condition holds, waiting for it. */
	public <T extends WSNResponse> T response(Class<T> type, Predicate<T> match) throws InterruptedException {
		long end = System.currentTimeMillis() + WAIT_MS;
		// The list is never cleared, so a response already matched by an earlier call matches
		// again. Polling every 50 ms lasts up to WAIT_MS.
		while (System.currentTimeMillis() < end) {
			for (WSNResponse response : responses) {
				if (type.isInstance(response) && match.test(type.cast(response))) {
					return type.cast(response);
				}
			}
			Thread.sleep(50);
		}
		fail("no " + type.getSimpleName() + " in time");
		// fail throws; this return is never reached.
		return null;
	}

	/** The next frame the gateway sends to the core that matches, skipping others; null if none comes in time. */
	public Frame frameForTheCore(Predicate<Frame> match) throws Exception {
		return forTheCore(message -> {
			if (!(message instanceof BytesMessage)) {
				return null;
			}
			Frame frame;
			try {
				frame = frameParser.getFrameFrom(body((BytesMessage) message));
			} catch (IllegalArgumentException e) {
				// not a frame: a device's own message on the MQTT connector
				return null;
			}
			// A frame that does not match is consumed and skipped, not put back.
			return match.test(frame) ? frame : null;
		});
	}

	/** The value of the next parsed measure the gateway sends to the core, null if none comes. */
	public Object measureForTheCore() throws Exception {
		Frame frame = frameForTheCore(f -> f.getBHeader().getDataType() == dataTypeCode.parsedDataReport
				&& f.getPayload() instanceof ParsedMeasurePayload);
		// Only the first value of the measure is returned.
		return frame == null ? null : ((ParsedMeasurePayload) frame.getPayload()).getMeasure().getValues().get(0).getInnerMeasure();
	}

	/** The next frame the gateway sends to the core, as text, that contains all the texts given; null if none comes in time. */
	public String frameForTheCoreWith(String... texts) throws Exception {
		return forTheCore(message -> {
			String frame = message instanceof TextMessage ? ((TextMessage) message).getText()
					: message instanceof BytesMessage ? new String(body((BytesMessage) message), StandardCharsets.ISO_8859_1) : message.toString();
			// With no texts, allMatch is true and the first message of any kind is returned.
			return Stream.of(texts).allMatch(frame::contains) ? frame : null;
		});
	}

	/** What the gateway reads from a message to the core: the value looked for, or null to skip the message. */
	private interface Reading<T> {
		T of(Message message) throws Exception;
	}

	/** The first value read from the messages the gateway sends to the core, on any queue or topic of the broker; null if none comes in time. */
	private <T> T forTheCore(Reading<T> reading) throws Exception {
		long end = System.currentTimeMillis() + WAIT_MS;
		while (System.currentTimeMillis() < end) {
			// The queues get 50 ms, then the topics 50 ms. A round can end up to about 100 ms past
			// WAIT_MS, since the deadline is checked between rounds.
			Message message = uplinkQueues.receive(50);
			if (message == null) {
				message = uplinkTopics.receive(50);
			}
			T value = message == null ? null : reading.of(message);
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	private static byte[] body(BytesMessage message) throws Exception {
		byte[] body = new byte[(int) message.getBodyLength()];
		message.readBytes(body);
		return body;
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
			// Content-Type is set only when a body is sent.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", contentType);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body);
			}
		}
		int status = connection.getResponseCode();
		// getInputStream throws for status 400 and above, so error bodies come from the error
		// stream. That stream is null when there is no body.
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

	/** A file the launch ships in its working folder's config/, e.g. "modbusCfg/config.json". */
	public static Path shipped(String configFile) {
		return RUNTIME.resolve("config").resolve(configFile);
	}

	/** Writes a configuration file where the gateway reads it (config/ of the working directory). */
	public static void writeConfig(String configFile, String content) throws Exception {
		write(Paths.get("config", configFile), content);
	}

	public static void write(Path file, String content) throws Exception {
		// toAbsolutePath gives a bare file name a parent folder; its relative path would have a
		// null parent.
		Files.createDirectories(file.toAbsolutePath().getParent());
		// Files.write truncates an existing file, so each call replaces the whole content.
		Files.write(file, content.getBytes(StandardCharsets.UTF_8));
	}

	private static void deleteTree(Path dir) throws Exception {
		if (Files.exists(dir)) {
			try (Stream<Path> files = Files.walk(dir)) {
				// Reverse order deletes children before their folders, since Files.delete refuses
				// a folder that is not empty.
				for (Path file : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(file);
				}
			}
		}
	}
}
