/*
 * Builds a whole gateway around the control plane bundle and checks what its start and later calls
 * do against a local broker and a local https core. setUp clears the config and data directories,
 * starts the broker and the core, writes the gateway's files, wires the referenced services by
 * hand, registers them in an embedded Equinox with SCR and starts the bundle. The tests share this
 * static state and depend on running in name order: test1 reads the certificate the start stored,
 * test2 registers the network, test3 and test4 change the data model that the earlier tests left.
 * tearDown stops everything that setUp started, framework first.
 */
package com.sap.iotservices.gateway.controlplane.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.invoke;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.unused;
import static com.sap.iotservices.osgiutils.impl.TestSupport.WAIT_MS;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.api.client.impl.PlatoneAPIReqManager;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.common.api.IApiConnector;
import com.sap.iotservices.common.api.utils.RestApiConnector;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodel.impl.DMImpl;
import com.sap.iotservices.datamodels.DMProfile;
import com.sap.iotservices.frames.protobuf.GatewayFrameType;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.resources.monitoring.IGatewayResourcesMonitoring;
import com.sap.iotservices.gateway.resources.monitoring.impl.GatewayResourcesMonitoringService;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.jms.IAMQStubFactory;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.jms.impl.JMSConnectionManagerImpl;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.osgiutils.impl.EmbeddedEquinox;
import com.sap.iotservices.osgiutils.impl.TestConsole;
import com.sap.iotservices.proto.DataModelProto.DataModelMessage.Operation;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.protoparse.IProtobufFrameParser;
import com.sap.iotservices.protoparse.impl.ProtobufFrameParser;
import com.sap.iotservices.system.ICredentialUtils;
import com.sap.iotservices.system.IDataModelReader;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.ws.certs.GatewayCertificateInfo;
import com.sap.iotservices.ws.certs.KeyStoreUtils;
import com.sap.iotservices.ws.certs.impl.KeyStoreUtilsImpl;
import com.sap.iotservices.ws.endpoints.IRepositoryConfigurationAdmin;
import com.sap.iotservices.xmlparse.IJMSFrameParser;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import iot.gateway.stubs.core.CoreServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.activemq.broker.BrokerService;
import org.eclipse.osgi.framework.console.CommandInterpreter;
import org.eclipse.osgi.framework.console.CommandProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

/**
 * The control plane bundle run in Equinox with Felix SCR on a gateway (REST, tenant 1) whose core connection
 * authenticates with a client certificate: SCR activates it with the real services it references (002 utils,
 * config reader, credentials and key stores, 054's JMS pipe on an ActiveMQ broker on 127.0.0.1, 014's data model,
 * 011's REST connector through 010's API manager) and the cloud core stand-in on 127.0.0.1 over https. At
 * activation the gateway holds only its registration certificate, so the start registers the network, sends a
 * certificate signing request and stores the client certificate the core issues.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GatewayControlPlaneServiceTest {

	/**
	 * Used as the tenant of the stored core data model, pswd.properties, the registration
	 * certificate subject, the frames' topic and the tenantId inside every generated data model.
	 */
	private static final int TENANT = 1;
	/**
	 * The protocol code under which the core stores the data model and which test3 checks frames
	 * against.
	 */
	private static final short REST = protocolType.REST.getProtocolCode();
	/**
	 * Resolved against the basedir system property, so the classes directory is the one the build
	 * compiled.
	 */
	private static final File TARGET = new File(System.getProperty("basedir"), "target");
	private static final File CLASSES = new File(TARGET, "classes");
	/**
	 * Relative to the working directory, like the config and data directories that setUp clears.
	 */
	private static final Path CERTIFICATES = Paths.get("config", "certificates").toAbsolutePath();

	private static BrokerService broker;
	private static CoreServer core;
	private static Framework framework;
	private static BundleContext context;
	/**
	 * This field and the ones around it are static because setUp runs once and every test reads
	 * the same instances.
	 */
	private static IControlPlane controlPlane;
	private static DMImpl dataModel;
	private static KeyStoreUtilsImpl keyStoreUtils;
	private static StubIPCJFactory sipc;

	@BeforeClass
	public static void setUp() throws Exception {
		// Both directories are wiped so that at activation the gateway holds only the registration
		// certificate written below and no client certificate from an earlier run.
		clean(Paths.get("config"));
		clean(Paths.get("data"));
		Files.createDirectories(CERTIFICATES);

		// The port is free when asked for; putting it in the broker name keeps the names of
		// brokers on different ports distinct.
		int brokerPort = freePort();
		broker = new BrokerService();
		broker.setBrokerName("controlplane" + brokerPort);
		// No persistence and no JMX, so the broker keeps its messages in memory and leaves nothing
		// behind.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:" + brokerPort);
		broker.start();
		// Blocks until the broker accepts connections, so the JMS pipes made later do not race its
		// start.
		broker.waitUntilStarted();

		String coreAddress = "https://127.0.0.1:" + freePort();
		core = CoreServer.startHttps(coreAddress);
		// The core starts with profile "1" for tenant 1 over REST, which test2 expects after
		// registration and which test4 later replaces.
		core.store().putDataModel(TENANT, REST, dataModel("1", 1, "temperature sensor"));

		// the gateway as provisioned: its config, its credentials and the registration certificate of its tenant
		String shipped = new String(Files.readAllBytes(Paths.get(System.getProperty("shipped.config.xml"))), StandardCharsets.UTF_8);
		// Each edit is a literal match on the shipped file: it points the core address at the
		// local https core plus the API path, switches to client certificate authentication with
		// mutual TLS, moves the broker to its random port and turns local use off.
		Files.write(Paths.get("config", "config.xml"), shipped
				.replaceFirst("<address>[^<]*</address>", "<address>" + coreAddress + "/iot/core/api/v1</address>")
				.replace("<authentication>BASIC_AUTH</authentication>", "<authentication>CLIENT_CERTIFICATE</authentication>")
				.replace("<mutual>false</mutual>", "<mutual>true</mutual>")
				.replace("127.0.0.1:61616", "127.0.0.1:" + brokerPort)
				.replace("<useLocal>true</useLocal>", "<useLocal>false</useLocal>").getBytes(StandardCharsets.UTF_8));
		// The tenantId written here has to equal TENANT, the tenant the certificates and frames
		// use.
		Files.write(CERTIFICATES.resolve("pswd.properties"), ("user=gateway\npassword=secret\ntenantId=" + TENANT + "\n")
				.getBytes(StandardCharsets.UTF_8));
		// The registration certificate carries gatewayId 0; newlines in the PEM are escaped as \n
		// so it fits inside the JSON string next to its secret.
		String registration = core.issueCertificate("gatewayId:0|tenantId:" + TENANT + "|instanceId:127.0.0.1");
		Files.write(CERTIFICATES.resolve(KeyStoreUtils.GATEWAY_REGISTRATION_CERTIFICATE_PEM),
				("{\"pem\":\"" + registration.replace("\n", "\\n") + "\",\"secret\":\"changeit\"}").getBytes(StandardCharsets.UTF_8));

		// the services the control plane references, each made and activated as SCR does
		UtilsImpl utils = new UtilsImpl();
		// activate returns the object it activated, so it can be used inline.
		ConfigReader config = activate(new ConfigReader());
		ResourceHandlerImpl resources = new ResourceHandlerImpl();
		// Kept in a static field because test1 and test2 read the certificate the control plane
		// stored through this same instance.
		keyStoreUtils = new KeyStoreUtilsImpl();
		CredentialUtilsImpl credentials = new CredentialUtilsImpl();
		// bind calls the named method with the service, as SCR calls a bind method.
		bind(credentials, "setConfig", config);
		bind(credentials, "setKeyStoreUtils", keyStoreUtils);
		ByteConverter byteConverter = new ByteConverter();
		JMSFrameParser frameParser = new JMSFrameParser();
		ProtobufFrameParser protobufFrameParser = new ProtobufFrameParser();

		// Static because test3 opens its core pipe and tearDown stops it.
		sipc = new StubIPCJFactory();
		bind(sipc, "setUtils", utils);
		bind(sipc, "setConfig", config);
		bind(sipc, "setJMSConnectionManager", new JMSConnectionManagerImpl());
		bind(sipc, "setFrameParser", frameParser);
		bind(sipc, "setByteConverter", byteConverter);
		bind(sipc, "setCredentialUtils", credentials);
		bind(sipc, "setGatewayFrameParser", protobufFrameParser);
		// Activated only after every bind above, as SCR activates a component once its references
		// are set.
		activate(sipc);

		// The connector is given the same key store, credential and config instances as the other
		// services, so all of them work on one set of objects.
		RestApiConnector connector = new RestApiConnector();
		connector.setByteConverter(byteConverter);
		connector.setFrameParser(frameParser);
		connector.setResourceHandler(resources);
		connector.setKeyStoreUtils(keyStoreUtils);
		connector.setCredentialUtils(credentials);
		connector.setConfig(config);
		activate(connector);
		PlatoneAPIReqManager api = new PlatoneAPIReqManager();
		api.setRestApiConnector(connector);

		// Static so that profileIds can read the document the control plane updates.
		dataModel = new DMImpl();
		dataModel.setConfig(config);
		dataModel.setDoryGenCmd(new GenCmdFactory());
		dataModel.setUtils(utils);
		dataModel.setByteConverter(byteConverter);
		dataModel.setFrameParser(frameParser);
		dataModel.setResourceHandler(resources);
		bind(dataModel, "setCredentialUtils", credentials);
		// References these tests do not drive get objects from unused.
		bind(dataModel, "setConfigurationAdmin", unused(IRepositoryConfigurationAdmin.class));
		dataModel.setDataModelReader(unused(IDataModelReader.class));
		bind(dataModel, "setProtobufDeviceMessageParser", unused(IProtobufDeviceMessageParser.class));
		utils.checkStartService(dataModel);

		framework = EmbeddedEquinox.start(new File(TARGET, "equinox"), EmbeddedEquinox.importsOf(CLASSES));
		context = framework.getBundleContext();
		// SCR runs before any service is registered and before the bundle is installed, so it sees
		// the component when the bundle starts.
		EmbeddedEquinox.startScr(context);
		// Every service the control plane refers to is registered before the bundle is installed,
		// so its references are present when SCR looks for them.
		context.registerService(IPlatoneAPI.class, api, null);
		context.registerService(IUtils.class, utils, null);
		context.registerService(IwsnDataModel.class, dataModel, null);
		context.registerService(IAMQStubFactory.class, sipc, null);
		context.registerService(ICredentialUtils.class, credentials, null);
		context.registerService(IProtobufFrameParser.class, protobufFrameParser, null);
		context.registerService(IResourceHandler.class, resources, null);
		context.registerService(IConfigReader.class, config, null);
		context.registerService(IGatewayResourcesMonitoring.class, new GatewayResourcesMonitoringService(), null);
		context.registerService(KeyStoreUtils.class, keyStoreUtils, null);
		context.registerService(IApiConnector.class, connector, null);
		context.registerService(IJMSFrameParser.class, frameParser, null);

		// SCR activates the control plane (and its CA client) when the bundle starts; the start calls the core
		Bundle bundle = context.installBundle("reference:" + CLASSES.toURI());
		// The start runs on its own thread because activation calls the core; if it has not ended
		// after WAIT_MS the assertion below fails instead of the test hanging.
		Thread start = new Thread(() -> {
			try {
				bundle.start();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		start.start();
		start.join(WAIT_MS);
		assertFalse("the control plane's start does not end", start.isAlive());
		// Taken from the registry as the bundle published it.
		controlPlane = context.getService(context.getServiceReference(IControlPlane.class));
	}

	@AfterClass
	public static void tearDown() throws Exception {
		// Each step is guarded because setUp may have failed part way; the framework stops first
		// so the control plane is gone before the pipes, core and broker it uses.
		if (framework != null) {
			framework.stop();
			framework.waitForStop(10000);
		}
		if (sipc != null) {
			// stop is invoked by name, as SCR deactivates a component.
			invoke(sipc, "stop");
		}
		if (core != null) {
			core.close();
		}
		if (broker != null) {
			broker.stop();
		}
	}

	@Test
	public void test1_startRegistersTheGatewayCertificate() throws Exception {
		// The gateway id comes from the certificate the start stored, and the core must have
		// received the signing request on that gateway's clientCertificate/pem path.
		GatewayCertificateInfo certificate = keyStoreUtils.getGatewayCertificate();
		assertFalse("no gateway certificate stored", certificate.isEmpty());
		String gatewayId = certificate.getGatewayId();
		assertTrue(core.requests().toString(),
				core.requests().contains("POST /iot/core/api/v1/gateways/" + gatewayId + "/authentications/clientCertificate/pem"));
		// its key is the CA client's, its CA is the core's: a key store and a trust store are made of them
		assertNotNull(keyStoreUtils.getKeyManagersFromPem(certificate.getCertificate(), certificate.getSecret()));
		assertEquals(1, keyStoreUtils.getTrustStoreFromPem(certificate.getCaCertificates()).size());
		// After a client certificate is issued, the registration certificate file must no longer
		// exist.
		assertFalse("the registration certificate is kept",
				Files.exists(CERTIFICATES.resolve(KeyStoreUtils.GATEWAY_REGISTRATION_CERTIFICATE_PEM)));
	}

	@Test
	public void test2_registerNetworkSyncsTheGatewayWithTheCore() throws Exception {
		// as the core's bootup asks it (AcsiWSNbootupRsp)
		GatewayInfo info = new GatewayInfo();
		info.setAlternateId("gateway");
		info.setProtocol(protocolType.REST.getProtocolName());
		GatewayInfo registered = controlPlane.registerNetwork(info);

		// the network the certificate was issued for, now reached with the gateway's own certificate
		assertEquals(keyStoreUtils.getGatewayCertificate().getGatewayId(), registered.getId());
		// After registration the control plane must report the core as reached, and the local data
		// model must hold only profile "1" from setUp.
		assertTrue("the core is not seen as ready", controlPlane.isConnected());
		assertEquals(Arrays.asList("1"), profileIds());
	}

	@Test
	public void test3_dataModelUpdateFromTheCoreIsApplied() throws Exception {
		// as the core sends it (014 DataModelFactory): a DATAMODEL frame on the tenant's CORE_TO_GATEWAY topic
		SIPCInterface corePipe = sipc.get("core");
		corePipe.ipcTryOpenPipe();
		IProtobufFrameParser parser = new ProtobufFrameParser();
		// frames for another tenant and for another protocol are left out
		corePipe.ipcSendGatewayFrame(parser.getDataModelFrame(7, REST, 3, "", Operation.ADD_UPDATE_SENSORTYPES,
				dataModel("3", 3, "tenant 7")), GatewayFrameType.DATAMODEL, TENANT);
		corePipe.ipcSendGatewayFrame(parser.getDataModelFrame(TENANT, protocolType.MQTT.getProtocolCode(), 4, "",
				Operation.ADD_UPDATE_SENSORTYPES, dataModel("4", 4, "mqtt")), GatewayFrameType.DATAMODEL, TENANT);
		corePipe.ipcSendGatewayFrame(parser.getDataModelFrame(TENANT, REST, 2, "", Operation.ADD_UPDATE_SENSORTYPES,
				dataModel("2", 2, "humidity sensor")), GatewayFrameType.DATAMODEL, TENANT);

		// waitFor polls until profile "2" arrives; the exact list check then fails if profile "3"
		// or "4" was applied.
		waitFor(() -> profileIds().contains("2"));
		assertEquals(Arrays.asList("1", "2"), profileIds());
	}

	@Test
	public void test4_forceDataModelUpdateTakesTheCoresModel() throws Exception {
		// The core's model now holds only profile "5", so a forced update must replace the local
		// "1" and "2" with it, giving ["5"].
		core.store().putDataModel(TENANT, REST, dataModel("5", 5, "pressure sensor"));
		TestConsole console = new TestConsole();
		forceDataModelUpdate(console);
		assertEquals("Going to force an update of the DataModel from the central one...\nDataModel update successful\n",
				console.out());
		assertEquals(Arrays.asList("5"), profileIds());

		// An empty model in the core makes the update fail, and the local model must stay ["5"].
		core.store().putDataModel(TENANT, REST, "");
		console = new TestConsole();
		forceDataModelUpdate(console);
		assertTrue(console.out(), console.out().endsWith("DataModel on Gateway can not be updated\n"));
		assertEquals(Arrays.asList("5"), profileIds());
	}

	/** As the Equinox console runs the command: the _ method of the registered CommandProvider. */
	private static void forceDataModelUpdate(CommandInterpreter console) throws Exception {
		// The command is found by its help text and called reflectively, since the console finds
		// methods of a CommandProvider by their underscore prefix; the test fails if no provider
		// lists the command.
		for (ServiceReference<CommandProvider> reference : context.getServiceReferences(CommandProvider.class, null)) {
			CommandProvider provider = context.getService(reference);
			if (provider.getHelp().contains("forceDataModelUpdate")) {
				provider.getClass().getMethod("_forceDataModelUpdate", CommandInterpreter.class).invoke(provider, console);
				return;
			}
		}
		fail("forceDataModelUpdate is not registered");
	}

	private static java.util.List<String> profileIds() {
		// An empty list when there is no document; sorted so the result does not depend on the
		// document's order, e.g. ["1","2"] after test3.
		DMProfile[] profiles = dataModel.getDocument() == null ? new DMProfile[0] : dataModel.getDocument().getProfiles();
		return Arrays.stream(profiles).map(DMProfile::getId).sorted().collect(Collectors.toList());
	}

	/** A data model document of one sensor type with one capability. */
	private static String dataModel(String id, int profileId, String name) {
		// tenantId is always TENANT and protocolName always rest, whatever the frame says; e.g.
		// dataModel("2", 2, "humidity sensor") gives profile id "2" with one INT16 value measure.
		return "{\"profiles\":[{\"id\":\"" + id + "\",\"profileId\":" + profileId + ",\"protocolName\":\"rest\",\"profileName\":\""
				+ name + "\",\"tenantId\":" + TENANT + ",\"capabilities\":[{\"configAddr\":\"value\",\"label\":\"value\",\"measures\":"
				+ "[{\"measureName\":\"value\",\"inputType\":\"INT16\",\"valueType\":\"Double_prec\",\"scale\":0,\"uom\":\"\"}]}]}]}";
	}

	private static void clean(Path dir) throws Exception {
		// Paths are deleted deepest first, because Files.delete fails on a directory that is not
		// empty; a directory that does not exist is left alone.
		if (Files.exists(dir)) {
			try (Stream<Path> paths = Files.walk(dir)) {
				for (Path path : paths.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) {
					Files.delete(path);
				}
			}
		}
	}
}
