package com.sap.iotservices.gateway.core;

import static com.sap.iotservices.gateway.core.GatewayFixture.http;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.GatewayFixture.HttpResult;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.protocol.rest.sigfox.utilities.UtilsServices;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.SigFoxWSNAspects;
import com.sap.iotservices.gateway.protocol.rest.vendors.sigfox.SigfoxDataPollingTask;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.passwordutils.impl.PasswordUtils;

import iot.gateway.stubs.sigfox.SigfoxCloud;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The SigFox protocol (technology rest, vendor sigfox) as the gateway runs it, from the step after
 * the licence check, against the SigFox cloud stand-in on 127.0.0.1: generic commands, discovery,
 * callbacks and polling; the measures are read where the gateway hands them on, on the broker
 * towards the core.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SigfoxTest {

	/**
	 * The same credentials serve the cloud's API login and the Basic authentication that the
	 * callback server checks, so test6 only has to change the password.
	 */
	private static final String USER = "sigfox-user";
	private static final String PASSWORD = "sigfox-secret";
	private static final String DEVICE = "1A2B3C";
	private static final String FILE_DEVICE = "4D5E6F";
	/** a frame of type 1 (first byte) with the temperature 21.5 (215, little-endian) */
	private static final String FRAME = "01d700";

	private static GatewayFixture gateway;
	private static SigfoxCloud cloud;
	private static String callbackServer;
	private static int callbackPort;
	/**
	 * Set by test1 from the core frame and read by every later test, which is why the name
	 * ordering matters.
	 */
	private static String typeId;

	@BeforeClass
	public static void setUp() throws Exception {
		int cloudPort = freePort();
		// The cloud accepts only USER and PASSWORD, and the gateway gets the same pair in its
		// gatewayComm below.
		cloud = new SigfoxCloud("127.0.0.1", USER, PASSWORD);
		cloud.start(cloudPort);
		// Contract c1 is the contractId that test1 passes when it creates the device type.
		cloud.addContract("c1", "test contract");

		// the data model: the shipped temperature sensor type, and the device status for status callbacks
		GatewayFixture.write(Paths.get("dataModel", "DataModel.json"), "{\"profiles\":[{\"id\":\"1\",\"profileId\":1,\"protocolName\":\"rest\","
				+ "\"profileName\":\"temperature sensor\",\"tenantId\":0,\"capabilities\":[{\"configAddr\":\"temperature\",\"label\":\"temperature\","
				+ "\"measures\":[{\"measureName\":\"temperature\",\"inputType\":\"INT16\",\"valueType\":\"Double_prec\",\"scale\":-1,\"uom\":\"Celsius\"}]}]},"
				+ "{\"id\":\"2\",\"profileId\":2,\"protocolName\":\"rest\",\"profileName\":\"status\",\"tenantId\":0,\"capabilities\":["
				+ "{\"configAddr\":\"battery\",\"label\":\"battery\",\"measures\":[{\"measureName\":\"battery\",\"inputType\":\"Single_prec\","
				+ "\"valueType\":\"Single_prec\",\"uom\":\"V\"}]},{\"configAddr\":\"error\",\"label\":\"error\",\"measures\":[{\"measureName\":\"error\","
				+ "\"inputType\":\"ASCIIStr\",\"valueType\":\"ASCIIStr\",\"uom\":\"text\"}]}]}]}");
		// socketHost points the gateway's API client at the cloud's port; cloudPort later reads
		// this value back to restart the cloud on the same port.
		gateway = new GatewayFixture("rest", "sigfox").gatewayComm("<gatewayComm><media>API</media><socketHost>http://127.0.0.1:" + cloudPort
				+ "</socketHost><apiUsername>" + USER + "</apiUsername><apiPassword>" + PASSWORD + "</apiPassword></gatewayComm>")
				.schemas("default.json", "PROTOBUF.json").localDataModel();
		gateway.wire();
		callbackPort = freePort();
		// Every callback URL is this prefix plus a callback name such as postData, and test2
		// expects it in the callbacks registered at the cloud.
		callbackServer = "http://127.0.0.1:" + callbackPort + "/sigfox/callback/";
		// the shipped sigfox.json (the callback server, no device type yet) on a free port
		GatewayFixture.writeConfig("sigfoxConfig/sigfox.json", new String(Files.readAllBytes(GatewayFixture.shipped("sigfoxConfig/sigfox.json")),
				StandardCharsets.UTF_8).replace("8703", String.valueOf(callbackPort)));

		// the protocol part's DS component, its references bound as SCR binds them
		UtilsServices services = new UtilsServices();
		// Each setter is bound before activate, so the component starts with every reference it
		// needs in place.
		bind(services, "setTopologyService", gateway.topology);
		bind(services, "setByteConverter", gateway.byteConverter);
		bind(services, "setConfig", gateway.config);
		bind(services, "setDoryGenCmd", gateway.genCmd);
		bind(services, "setUtils", gateway.utils);
		bind(services, "setDeviceManagerService", gateway.deviceManager);
		bind(services, "setPasswordUtils", new PasswordUtils());
		activate(services);

		// The gateway is started only after the protocol component is activated.
		gateway.start();
		// the discovery has run to its end: API client loaded, callback server published
		waitFor(SigFoxWSNAspects::isInitialized);
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
		cloud.close();
	}

	/** Sends the generic command; its arguments are name, value pairs of type string unless the name is setpoint. */
	private static void command(NodeIdentifier node, String capability, String... nameValues) {
		// Each name, value pair becomes a name, type, value triple: command(node, "40",
		// "setpoint", "22") sends ["setpoint", "UINT8", "22"]. An odd number of arguments throws
		// ArrayIndexOutOfBoundsException.
		List<String> args = new ArrayList<>();
		for (int i = 0; i < nameValues.length; i += 2) {
			args.addAll(Arrays.asList(nameValues[i], "setpoint".equals(nameValues[i]) ? "UINT8" : "string", nameValues[i + 1]));
		}
		gateway.genericCommand(node, capability, WSNdataType.ASCIIStr, args.toArray(new String[0]));
	}

	private static String find(String regex, String text) {
		Matcher matcher = Pattern.compile(regex).matcher(text);
		// The whole text is the failure message, so a frame without a match shows up in the
		// report.
		assertTrue(text, matcher.find());
		return matcher.group(1);
	}

	private static HttpResult callback(String name, String content, String user, String password) throws Exception {
		// Basic authentication: the Base64 of user:password in UTF-8.
		String authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
		return http("POST", callbackServer + name, "application/x-www-form-urlencoded", content.getBytes(StandardCharsets.UTF_8),
				Collections.singletonMap("Authorization", authorization));
	}

	private static HttpResult callback(String name, String fields) throws Exception {
		// Sigfox callback times are in seconds, so the milliseconds are divided by 1000.
		long time = System.currentTimeMillis() / 1000;
		// Builds a body such as postDataTHERMO=<time>&device=1A2B3C&data=01d700&time=<time>, the
		// fields between the device and the time coming from the caller.
		return callback(name, name + "THERMO=" + time + "&device=" + DEVICE + "&" + fields + "&time=" + time, USER, PASSWORD);
	}

	@Test
	public void test1_commandsCreateATypeAndRegisterDevices() throws Exception {
		// Command 40 on the coordinator creates a device type; the core then gets a frame holding
		// {"id":"<type id>"}, the form SigfoxDeviceTypeId writes.
		command(gateway.coordinator(), "40", "name", "thermometers", "description", "room thermometers", "keepAlive", "0", "alertEmail", "",
				"payloadType", "None", "group", "g1", "downlinkMode", "0", "downlinkDataString", "", "contractId", "c1");
		typeId = find("\\{\"id\":\"(\\w+)\"\\}", gateway.frameForTheCoreWith("{\"id\":"));

		// Command 50 registers DEVICE under the new type, and the core frame for it carries the
		// jobId that command 60 checks below.
		command(gateway.coordinator(), "50", "deviceTypeId", typeId, "prefix", "thermo-", "id", DEVICE, "pac", "0123456789ABCDEF",
				"productCertificate", "");
		String jobId = find("\"jobId\":\"(\\w+)\"", gateway.frameForTheCoreWith("\"jobId\":"));
		// Command 52 registers devices from a Base64 file of id;pac lines, here one line for
		// FILE_DEVICE; its own jobId is only asserted and not kept.
		command(gateway.coordinator(), "52", "deviceTypeId", typeId, "prefix", "file-", "productCertificate", "", "deviceFile",
				Base64.getEncoder().encodeToString((FILE_DEVICE + ";FEDCBA9876543210\n").getBytes(StandardCharsets.UTF_8)));
		assertNotNull(gateway.frameForTheCoreWith("\"jobId\":"));
		// Command 60 asks for the status of DEVICE's registration job and expects success 1.
		command(gateway.coordinator(), "60", "deviceTypeId", typeId, "jobId", jobId);
		assertNotNull("registration not checked", gateway.frameForTheCoreWith("\"success\":1"));
	}

	@Test
	public void test2_discoveryCreatesTheListedDevices() throws Exception {
		// the device type now configured: frames of type 1 carry the temperature, downlink command 70 a set point
		GatewayFixture.writeConfig("sigfoxConfig/sigfox.json", "{\"callbackIp\":\"127.0.0.1\",\"callbackPort\":" + callbackPort
				+ ",\"deviceTypes\":[{\"id\":\"" + typeId + "\",\"sensorTypeAlternateId\":\"1\",\"iotServiceDeviceType\":\"thermometer\","
				+ "\"pollingApiInterval\":3600000,\"callbackPrefix\":\"THERMO\",\"dataCallbackFormat\":\"device={device}&data={data}&time={time}\","
				+ "\"commandAckCallbackFormat\":\"device={device}&infoCode={infoCode}&downlinkAck={downlinkAck}&time={time}\","
				+ "\"statusCallbackFormat\":\"device={device}&batt={batt}&time={time}\","
				+ "\"errorCallbackFormat\":\"device={device}&info={info}&severity={severity}&time={time}\","
				+ "\"frameSelectionByteStart\":0,\"frameSelectionBitStart\":7,\"frameSelectionBitSize\":8,\"frameSelectionParsing\":\"Integer\","
				+ "\"frameParsingData\":[{\"frameSelectionValue\":\"1\",\"sensorAlternateId\":[\"thermo\"],\"arrayChunkByteStart\":[1],"
				+ "\"arrayChunkBitStart\":[7],\"arrayChunkBitSize\":[16],\"measureByteSize\":[2],\"measureCapabilityAlternateId\":[\"temperature\"]}],"
				+ "\"commandCapabilityAlternateId\":[\"70\"],\"commandSensorAlternateId\":[\"downlink\"],\"commandSensorTypeAlternateId\":[\"1\"],"
				+ "\"commandParsingData\":[{\"arraySize\":8,\"arrayChunkByteStart\":[0],\"arrayChunkBitStart\":[7],\"arrayChunkBitSize\":[8],"
				+ "\"valueTypes\":[\"genCmdParam\"],\"values\":[\"setpoint\"]}],"
				+ "\"batteryData\":{\"sensorAlternateId\":\"status\",\"sensorTypeAlternateId\":\"2\",\"capabilityAlternateId\":\"battery\"},"
				+ "\"errorInfoData\":{\"sensorAlternateId\":\"status\",\"sensorTypeAlternateId\":\"2\",\"capabilityAlternateId\":\"error\"}}]}");
		// Command 30 reloads the configuration written just above, which starts discovery of the
		// type's devices.
		command(gateway.coordinator(), "30", "reloadCallbackServer", "false");

		waitFor(() -> gateway.topology.exists(DEVICE) && gateway.topology.exists(FILE_DEVICE));
		Map<String, String> properties = gateway.topology.getDevice(DEVICE).getProperties();
		assertEquals(typeId, properties.get("SigfoxDeviceType"));
		// The name is the registration prefix from test1 followed by the device id.
		assertEquals("thermo-" + DEVICE, properties.get("SigfoxName"));
		assertTrue(gateway.topology.exists(DEVICE, "downlink"));
		// the callbacks of the type, registered at the cloud
		waitFor(() -> cloudCallbacks().contains(callbackServer + "postData?THERMO={time}"));
	}

	@Test
	public void test3_editCommandRenamesTheDevice() throws Exception {
		command(gateway.node(DEVICE, null), "20", "deviceName", "kitchen", "deviceTypeId", typeId, "latitude", "45.1", "longitude", "7.6");
		waitFor(() -> "kitchen".equals(gateway.topology.getDevice(DEVICE).getProperties().get("SigfoxName")));
	}

	@Test
	public void test4_dataCallbackIsParsedAndAnsweredWithTheDownlink() throws Exception {
		// Command 70 sends set point 22 to DEVICE; test4 expects it as the downlink of the next
		// data callback.
		command(gateway.node(DEVICE, null), "70", "setpoint", "22");
		// the command reaches the pending downlinks asynchronously: the device calls back until it is there
		HttpResult[] result = new HttpResult[1];
		waitFor(() -> {
			try {
				result[0] = callback("postData", "data=" + FRAME);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			// Set point 22 is 0x16 in the first byte of the 8-byte downlink array, and the 7 zero
			// bytes follow as 14 zeros.
			return result[0].text().contains("1600000000000000");
		});
		assertEquals(200, result[0].status);
		assertEquals("{\"" + DEVICE + "\":{\"downlinkData\":\"1600000000000000\"}}", result[0].text());
		// FRAME carries 215, and the scale of -1 in the data model turns it into 21.5.
		assertNotNull("no measure for the core", gateway.frameForTheCoreWith(DEVICE, "21.5"));

		// the device acknowledges the downlink: the command is answered
		assertEquals(204, callback("postCommandAck", "infoCode=0&downlinkAck=true").status);
		assertNotNull("no command answer for the core", gateway.frameForTheCoreWith("downlinkAck"));
	}

	@Test
	public void test5_statusAndErrorCallbacksAreTaken() throws Exception {
		HttpResult status = callback("postStatus", "batt=3");
		// Status and error callbacks answer with the text true.
		assertEquals("true", status.text());
		assertNotNull("no battery measure for the core", gateway.frameForTheCoreWith(DEVICE, "battery"));
		HttpResult error = callback("postError", "info=lost&severity=high");
		assertEquals("true", error.text());
		assertNotNull("no error measure for the core", gateway.frameForTheCoreWith(DEVICE, "lost"));
	}

	@Test
	public void test6_callbackWithWrongCredentialsIsRefused() throws Exception {
		// The body is built by hand here because the credentials differ; only the password is
		// wrong, and the gateway answers 401.
		assertEquals(401, callback("postData", "postDataTHERMO=1&device=" + DEVICE + "&data=" + FRAME + "&time=1", USER, "wrong").status);
	}

	@Test
	public void test7_pollingTaskPullsMessages() throws Exception {
		// 0xe1 is 225, which the scale of -1 makes 22.5, the value awaited below.
		cloud.uplink(FILE_DEVICE, "01e100");
		String pollingSensor = ProtocolAbstractFactory.get().getWSNaspects().getDefaultDataSensorAddress();
		// the task the periodic task manager runs for the device's polling sensor
		new SigfoxDataPollingTask(FILE_DEVICE, pollingSensor).run();
		assertNotNull("no polled measure for the core", gateway.frameForTheCoreWith(FILE_DEVICE, "22.5"));
	}

	@Test
	public void test8_pollingAfterAFailedRequestFetchesTheMissedMessages() throws Exception {
		SigfoxDataPollingTask task = new SigfoxDataPollingTask(FILE_DEVICE, ProtocolAbstractFactory.get().getWSNaspects().getDefaultDataSensorAddress());
		// 0xeb is 235, which comes out as 23.5.
		cloud.uplink(FILE_DEVICE, "01eb00");
		// the cloud can't be reached at the first poll, and can at the next
		cloud.close();
		// This poll fails because the cloud is closed; the assertion needs the second run to still
		// fetch the message queued before the failure.
		task.run();
		cloud.start(cloudPort());
		task.run();
		assertNotNull("the message of the failed poll is lost", gateway.frameForTheCoreWith(FILE_DEVICE, "23.5"));
	}

	private static String cloudCallbacks() {
		try {
			// Wraps any exception in IllegalStateException so the method can be called from a
			// waitFor condition.
			return http("POST", "http://127.0.0.1:" + cloudPort() + "/api/devicetypes/" + typeId + "/callbacks", "application/json", new byte[0],
					Collections.singletonMap("Authorization",
							"Basic " + Base64.getEncoder().encodeToString((USER + ":" + PASSWORD).getBytes(StandardCharsets.UTF_8)))).text();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static int cloudPort() {
		String host = UtilsServices.getGatewayConfig().getGatewayComm().getSocketHost();
		return Integer.parseInt(host.substring(host.lastIndexOf(':') + 1));
	}
}
