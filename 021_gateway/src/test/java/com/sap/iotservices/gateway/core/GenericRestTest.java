/*
 * Drives the generic REST protocol end to end in one gateway, started once for the whole class.
 * setUp loads the shipped schemas and rewrites the shipped rest.json so the server listens on a
 * free port. It then binds the vendor factory's references by hand, activates the factory, starts
 * the gateway and polls until the server accepts connections. The tests share that gateway and run
 * in name order, and the order matters: test3 looks up the node that test1's measure created, and
 * test5 posts to the same device as test1. Each measure test checks the HTTP answer and then looks
 * for the value in a frame bound for the core.
 */
package com.sap.iotservices.gateway.core;

import static com.sap.iotservices.gateway.core.GatewayFixture.http;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.UnknownFieldSet;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.GatewayFixture.HttpResult;
import com.sap.iotservices.gateway.protocol.rest.vendors.generic.GenericWSNAspects;
import com.sap.iotservices.gateway.protocol.rest.vendors.generic.WSNVendorFactory;

import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The generic REST protocol (technology rest, vendor generic) as the gateway runs it, from the step
 * after the licence check: devices POST measures and GET commands on the REST server of rest.json,
 * parsed with the shipped schemas; the measures are read where the gateway hands them on, on the
 * broker towards the core.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GenericRestTest {

	private static final String JSON = "application/json";
	private static final String PROTOBUF = "application/x-protobuf";

	private static GatewayFixture gateway;
	private static String server;

	@BeforeClass
	public static void setUp() throws Exception {
		// The fixture built here supplies every service bound into the factory below, and it loads
		// the two shipped schemas that the posted bodies are parsed with.
		gateway = new GatewayFixture("rest", "generic").schemas("default.json", "PROTOBUF.json").localDataModel();
		gateway.wire();
		int port = freePort();
		// The shipped port 8702 is replaced everywhere in the text by a free one, so if freePort
		// returns 51234 the server listens on 51234 and never clashes with a port already taken.
		String restJson = new String(Files.readAllBytes(GatewayFixture.shipped("restConfig/rest.json")), StandardCharsets.UTF_8)
				.replace("8702", String.valueOf(port));
		GatewayFixture.writeConfig("restConfig/rest.json", restJson);
		// Loopback base URL that every request in the tests is sent to; it uses the same port that
		// was written into rest.json.
		server = "http://127.0.0.1:" + port;

		// the protocol part's DS component, its references bound as SCR binds them
		WSNVendorFactory factory = new WSNVendorFactory();
		bind(factory, "setParserService", gateway.parserService);
		bind(factory, "setParserUtils", gateway.parserUtils);
		bind(factory, "setTopologyService", gateway.topology);
		bind(factory, "setDeviceManagerService", gateway.deviceManager);
		// The same deviceManager object fills both the device manager reference and the sync
		// reference.
		bind(factory, "setDeviceManagerSyncService", gateway.deviceManager);
		bind(factory, "setFrameParser", gateway.frameParser);
		bind(factory, "setByteConverter", gateway.byteConverter);
		bind(factory, "setCommandCache", gateway.commandCache);
		bind(factory, "setProtobufDeviceMessageParser", gateway.protobufParser);
		bind(factory, "setCredentialUtils", gateway.credentials);
		// Activation comes only after every reference is bound, as SCR does it, so the component
		// never activates with a reference still unset.
		activate(factory);

		// The gateway starts after the factory is active, and waitFor then repeats serverIsUp
		// until the REST server answers.
		gateway.start();
		waitFor(GenericRestTest::serverIsUp);
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
	}

	/**
	 * A refused connection means the server is not up yet, so polling goes on. Any HTTP answer
	 * counts as up, even an error status. Any other failure ends the wait with an
	 * IllegalStateException.
	 */
	private static boolean serverIsUp() {
		try {
			http("GET", server + "/commands/nobody", null, null);
			return true;
		} catch (ConnectException e) {
			return false;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The value is inserted unquoted into the measures array, so jsonMeasure("m1", "21.5") gives
	 * measures [21.5], while passing "\"warm\"" gives a string element.
	 */
	private static String jsonMeasure(String messageId, Object value) {
		return "{\"messageId\":\"" + messageId + "\",\"sensorAlternateId\":\"thermo\",\"sensorTypeAlternateId\":\"1\","
				+ "\"capabilityAlternateId\":\"temperature\",\"measures\":[" + value + "]}";
	}

	@Test
	public void test1_jsonMeasuresAreReported() throws Exception {
		// A 202 is expected, and the answer echoes the messageId back as its id.
		HttpResult result = http("POST", server + "/measures/dev-json", JSON, jsonMeasure("m1", "21.5").getBytes(StandardCharsets.UTF_8));
		assertEquals(result.text(), 202, result.status);
		assertTrue(result.text(), result.text().contains("\"id\":\"m1\""));
		// The frame is looked for only after the topology shows the device and sensor, because the
		// measure is handed on after the HTTP answer returns.
		waitFor(() -> gateway.topology.exists("dev-json", "thermo"));
		assertNotNull("no measure for the core", gateway.frameForTheCoreWith("dev-json", "21.5"));
	}

	@Test
	public void test2_protobufMeasuresAreReported() throws Exception {
		// field 5: the measure message, its properties as google.protobuf.Any
		ByteString measures = UnknownFieldSet.newBuilder().addField(1, UnknownFieldSet.Field.newBuilder().addLengthDelimited(
				Any.newBuilder().setTypeUrl("temperature").setValue(DoubleValue.of(19.25).toByteString()).build().toByteString()).build())
				.build().toByteString();
		// The body is raw protobuf wire format. Field 1 is the sensor alternate id, field 2 is
		// sensor type 1 as a varint, field 3 is the capability and field 5 holds the measures
		// built above. No field 4 is set.
		byte[] body = UnknownFieldSet.newBuilder()
				.addField(1, UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8("thermo")).build())
				.addField(2, UnknownFieldSet.Field.newBuilder().addVarint(1).build())
				.addField(3, UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8("temperature")).build())
				.addField(5, UnknownFieldSet.Field.newBuilder().addLengthDelimited(measures).build())
				.build().toByteArray();
		HttpResult result = http("POST", server + "/measures/dev-proto", PROTOBUF, body);
		assertEquals(202, result.status);
		waitFor(() -> gateway.topology.exists("dev-proto", "thermo"));
		assertNotNull("no measure for the core", gateway.frameForTheCoreWith("dev-proto", "19.25"));
	}

	@Test
	public void test3_pendingCommandsAreReturnedOnce() throws Exception {
		// Queues a string command with value 22 for sensor thermo of dev-json, the node created in
		// test1.
		gateway.genericCommand(gateway.node("dev-json", "thermo"), "temperature", WSNdataType.ASCIIStr, "setpoint", "string", "22");

		// The first GET answers 200 with the pending command, so both the sensor and the value
		// appear in its text.
		HttpResult commands = http("GET", server + "/commands/dev-json", null, null);
		assertEquals(200, commands.status);
		assertTrue(commands.text(), commands.text().contains("thermo") && commands.text().contains("22"));
		// handed to the device once: the cache is emptied
		assertEquals("[]", http("GET", server + "/commands/dev-json", null, null).text());
	}

	@Test
	public void test4_uploadSchemaAddsASchema() throws Exception {
		// schemas for messages typed "climate": their body, and the device in their URL
		String schema = "[{\"format\":\"JSON\",\"parserData\":{\"format\":\"JSON\",\"messageType\":\"climate\",\"resource\":\"REST_body\","
				+ "\"messageTypeFinder\":{\"format\":\"JSON_POINTER\",\"jsonPointer\":\"/type\"}},\"properties\":{"
				+ "\"sensor\":{\"mapTo\":\"sensor_alternate_id\"},\"sensorType\":{\"mapTo\":\"sensor_type_alternate_id\"},"
				+ "\"capability\":{\"mapTo\":\"capability_alternate_id\"},\"value\":{\"mapTo\":\"value\"}}},"
				+ "{\"format\":\"SPLIT_STRING\",\"parserData\":{\"format\":\"SPLIT_STRING\",\"messageType\":\"climate\",\"resource\":\"REST_url\"},"
				+ "\"properties\":{\"0\":{\"mapTo\":\"device_alternate_id\"}}}]";
		// The schema array is sent to the coordinator as a Base64 ByteBlob command. The test then
		// waits for REST_url_climate.json under config/schemas, named after the second schema's
		// resource and message type, before it posts anything.
		gateway.genericCommand(gateway.coordinator(), GenericWSNAspects.UPLOAD_SCHEMA, WSNdataType.ByteBlob, "schemaFile", "ByteBlob",
				Base64.getEncoder().encodeToString(schema.getBytes(StandardCharsets.UTF_8)));
		waitFor(() -> Files.exists(Paths.get("config", "schemas", "REST_url_climate.json")));

		String message = "{\"type\":\"climate\",\"sensor\":\"thermo\",\"sensorType\":1,"
				+ "\"capability\":\"temperature\",\"value\":[18.5]}";
		// The body's type field is read by the /type pointer, which selects the climate schemas.
		// The SPLIT_STRING schema maps element 0 of the URL to the device alternate id, here
		// dev-climate.
		HttpResult result = http("POST", server + "/measures/dev-climate", JSON, message.getBytes(StandardCharsets.UTF_8));
		assertEquals(result.text(), 202, result.status);
		assertNotNull("no measure for the core", gateway.frameForTheCoreWith("dev-climate", "18.5"));
	}

	@Test
	public void test5_messageBreakingItsSchemaIsRefused() throws Exception {
		// The string "warm" breaks the schema for this measure, so the answer is 400. The error
		// body still carries the message id m2 and the code.
		HttpResult result = http("POST", server + "/measures/dev-json", JSON, jsonMeasure("m2", "\"warm\"").getBytes(StandardCharsets.UTF_8));
		assertEquals(result.text(), 400, result.status);
		assertTrue(result.text(), result.text().contains("\"id\":\"m2\"") && result.text().contains("\"code\":400"));
	}
}
