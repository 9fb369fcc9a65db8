package com.sap.iotservices.gateway.core;

import static com.sap.iotservices.gateway.core.RestGatewayFixture.frameForTheCoreWith;
import static com.sap.iotservices.gateway.core.RestGatewayFixture.http;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.UnknownFieldSet;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.RestGatewayFixture.HttpResult;
import com.sap.iotservices.gateway.protocol.rest.vendors.generic.GenericWSNAspects;
import com.sap.iotservices.gateway.protocol.rest.vendors.generic.WSNVendorFactory;
import com.sap.iotservices.gateway.utils.gencmd.GenCommandArg;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;

import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Collections;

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

	private static String server;

	@BeforeClass
	public static void setUp() throws Exception {
		RestGatewayFixture.wire("generic", "");
		int port = RestGatewayFixture.freePort();
		String restJson = new String(Files.readAllBytes(Paths.get(System.getProperty("basedir"), "..", "launch", "runtime", "config",
				"restConfig", "rest.json")), StandardCharsets.UTF_8).replace("8702", String.valueOf(port));
		RestGatewayFixture.write(Paths.get("config", "restConfig", "rest.json"), restJson);
		server = "http://127.0.0.1:" + port;

		// the protocol part's DS component, its references bound as SCR binds them
		WSNVendorFactory factory = new WSNVendorFactory();
		RestGatewayFixture.bind(factory, "setParserService", RestGatewayFixture.parserService);
		RestGatewayFixture.bind(factory, "setParserUtils", RestGatewayFixture.parserUtils);
		RestGatewayFixture.bind(factory, "setTopologyService", RestGatewayFixture.topology);
		RestGatewayFixture.bind(factory, "setDeviceManagerService", RestGatewayFixture.deviceManager);
		RestGatewayFixture.bind(factory, "setDeviceManagerSyncService", RestGatewayFixture.deviceManager);
		RestGatewayFixture.bind(factory, "setFrameParser", RestGatewayFixture.frameParser);
		RestGatewayFixture.bind(factory, "setByteConverter", RestGatewayFixture.byteConverter);
		RestGatewayFixture.bind(factory, "setCommandCache", RestGatewayFixture.commandCache);
		RestGatewayFixture.bind(factory, "setProtobufDeviceMessageParser", RestGatewayFixture.protobufParser);
		RestGatewayFixture.bind(factory, "setCredentialUtils", RestGatewayFixture.credentials);
		RestGatewayFixture.activate(factory);

		RestGatewayFixture.startBehindTheLicenceCheck();
		RestGatewayFixture.waitFor(GenericRestTest::serverIsUp);
	}

	@AfterClass
	public static void tearDown() throws Exception {
		RestGatewayFixture.stop();
	}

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

	private static String jsonMeasure(String messageId, Object value) {
		return "{\"messageId\":\"" + messageId + "\",\"sensorAlternateId\":\"thermo\",\"sensorTypeAlternateId\":\"1\","
				+ "\"capabilityAlternateId\":\"temperature\",\"measures\":[" + value + "]}";
	}

	@Test
	public void test1_jsonMeasuresAreReported() throws Exception {
		HttpResult result = http("POST", server + "/measures/dev-json", JSON, jsonMeasure("m1", "21.5").getBytes(StandardCharsets.UTF_8));
		assertEquals(result.text(), 202, result.status);
		assertTrue(result.text(), result.text().contains("\"id\":\"m1\""));
		assertTrue(RestGatewayFixture.topology.exists("dev-json", "thermo"));
		assertNotNull("no measure for the core", frameForTheCoreWith("dev-json", "21.5"));
	}

	@Test
	public void test2_protobufMeasuresAreReported() throws Exception {
		// field 5: the measure message, its properties as google.protobuf.Any
		ByteString measures = UnknownFieldSet.newBuilder().addField(1, UnknownFieldSet.Field.newBuilder().addLengthDelimited(
				Any.newBuilder().setTypeUrl("temperature").setValue(DoubleValue.of(19.25).toByteString()).build().toByteString()).build())
				.build().toByteString();
		byte[] body = UnknownFieldSet.newBuilder()
				.addField(1, UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8("thermo")).build())
				.addField(2, UnknownFieldSet.Field.newBuilder().addVarint(1).build())
				.addField(3, UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8("temperature")).build())
				.addField(5, UnknownFieldSet.Field.newBuilder().addLengthDelimited(measures).build())
				.build().toByteArray();
		HttpResult result = http("POST", server + "/measures/dev-proto", PROTOBUF, body);
		assertEquals(202, result.status);
		assertTrue(RestGatewayFixture.topology.exists("dev-proto", "thermo"));
		assertNotNull("no measure for the core", frameForTheCoreWith("dev-proto", "19.25"));
	}

	@Test
	public void test3_pendingCommandsAreReturnedOnce() throws Exception {
		NodeIdentifier sensor = RestGatewayFixture.frameParser.getNodeID(RestGatewayFixture.frameParser.getMac("dev-json"), null,
				RestGatewayFixture.frameParser.getTsap("thermo"), DoryStateManager.getStubID());
		String args = DoryStateManager.getGenCmd().createGenCommand(Collections.singletonList(new GenCommandArg("setpoint", "string", "22")));
		assertEquals(ACSIreturnCodes.SUCCESS,
				RestGatewayFixture.dory.genericCommand(sensor, "temperature", args, false, true, WSNdataType.ASCIIStr).getRequestReturnCode());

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
		NodeIdentifier coordinator = RestGatewayFixture.frameParser.getNodeID(
				RestGatewayFixture.frameParser.getMac(RestGatewayFixture.topology.getCoordinator().getAlternateId()), null, DoryStateManager.getStubID());
		String args = DoryStateManager.getGenCmd().createGenCommand(Collections.singletonList(new GenCommandArg("schemaFile", "ByteBlob",
				Base64.getEncoder().encodeToString(schema.getBytes(StandardCharsets.UTF_8)))));
		assertEquals(ACSIreturnCodes.SUCCESS,
				RestGatewayFixture.dory.genericCommand(coordinator, GenericWSNAspects.UPLOAD_SCHEMA, args, false, true, WSNdataType.ByteBlob)
						.getRequestReturnCode());
		RestGatewayFixture.waitFor(() -> Files.exists(Paths.get("config", "schemas", "REST_url_climate.json")));

		String message = "{\"type\":\"climate\",\"sensor\":\"thermo\",\"sensorType\":1,"
				+ "\"capability\":\"temperature\",\"value\":[18.5]}";
		HttpResult result = http("POST", server + "/measures/dev-climate", JSON, message.getBytes(StandardCharsets.UTF_8));
		assertEquals(result.text(), 202, result.status);
		assertNotNull("no measure for the core", frameForTheCoreWith("dev-climate", "18.5"));
	}

	@Test
	public void test5_messageBreakingItsSchemaIsRefused() throws Exception {
		HttpResult result = http("POST", server + "/measures/dev-json", JSON, jsonMeasure("m2", "\"warm\"").getBytes(StandardCharsets.UTF_8));
		assertEquals(result.text(), 400, result.status);
		assertTrue(result.text(), result.text().contains("\"id\":\"m2\"") && result.text().contains("\"code\":400"));
	}
}
