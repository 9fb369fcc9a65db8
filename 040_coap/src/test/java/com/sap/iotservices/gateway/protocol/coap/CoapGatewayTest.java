/*
 * End-to-end tests of the CoAP protocol, in which a Californium client posts payloads as a device
 * would. A gateway fixture is wired with COAP media on a free local port, and the protocol
 * component and the server factory are bound before start. Tests run in name order because test2
 * posts to the measures resource that test1 adds by command. test1 checks the reported measure,
 * the topology and the value reaching the core. test2 uploads a CSV schema and checks that the
 * next payload is parsed by it. Both tests share one fixture, stopped once after them.
 */
package com.sap.iotservices.gateway.protocol.coap;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.ResourceType;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.eclipse.californium.core.CoapClient;
import org.eclipse.californium.core.CoapResponse;
import org.eclipse.californium.core.coap.CoAP.ResponseCode;
import org.eclipse.californium.core.coap.MediaTypeRegistry;
import org.eclipse.californium.elements.exception.ConnectorException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The gateway with the CoAP protocol (technology coap, vendor sap, COAP media on 127.0.0.1) and
 * the shipped CoAP schema, started behind the licence check; a Californium client plays the
 * device.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CoapGatewayTest {

	private static GatewayFixture gateway;
	private static int port;

	@BeforeClass
	public static void setUp() throws Exception {
		// The free port becomes socketPort in the gatewayComm XML below, and the client posts to
		// it.
		port = freePort();
		// The default CoAP schema and a data model holding the temperature capability let test1's
		// JSON payload be parsed.
		gateway = new GatewayFixture("coap", "sap").gatewayComm("<gatewayComm><media>COAP</media><socketHost>127.0.0.1</socketHost><socketPort>"
				+ port + "</socketPort></gatewayComm>").schemas("COAP_resource_default.json").dataModel(Arrays.asList("temperature"));
		// The binds below run between wire and start, so the protocol component and the server
		// factory are in place when the gateway starts.
		gateway.wire();
		// as SCR: the protocol's component and the CoAP server factory the core references
		CoapFactory factory = new CoapFactory();
		bind(factory, "setParserService", gateway.parserService);
		bind(factory, "setParserUtils", gateway.parserUtils);
		bind(factory, "setFrameParser", gateway.frameParser);
		bind(factory, "setTopologyService", gateway.topology);
		bind(factory, "setDeviceManagerService", gateway.deviceManager);
		bind(gateway.dory, "setCoapFactory", new CoapServerFactory());
		gateway.start();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
	}

	@Test
	public void test1_addResourceThenDeviceMeasuresAreReported() throws Exception {
		// a resource no command added is refused by the server
		assertEquals(ResponseCode.NOT_FOUND, post("measures", measure("coapDevice", 21.5)).getCode());

		// After this command the server serves the measures path, as the wait below checks.
		assertCommand("26", "resourceName", "ASCIIStr", "measures");
		// The resource appears asynchronously, so the post is retried until it gets 2.04 rather
		// than 4.04. Each retry posts the same measure again, so coapDevice may be reported more
		// than once.
		waitFor(() -> post("measures", measure("coapDevice", 21.5)).getCode() == ResponseCode.CHANGED);

		// Reporting happens after the CoAP reply, so the test waits for a completed data report of
		// coapDevice among the fixture's responses.
		waitFor(() -> reported("coapDevice") != null);
		WSNMeasure measure = reported("coapDevice");
		assertEquals("s1", measure.getSensorAlternateId());
		assertEquals("temperature", measure.getCapabilityAlternateId());
		// The only entry of measures, 21.5, is the first parsed value.
		assertEquals(21.5, ((WSNParsedMeasure) measure).getValues().get(0).getInnerMeasure());
		assertTrue(gateway.topology.exists("coapDevice", "s1"));
		assertEquals(21.5, gateway.measureForTheCore());

		// a resource still unknown is refused
		assertEquals(ResponseCode.NOT_FOUND, post("other", measure("coapDevice", 1)).getCode());
	}

	@Test
	public void test2_uploadedSchemaParsesTheNextPayloads() throws Exception {
		// The five semicolon-separated positions map to device, sensor, sensor type, capability
		// and value, for the default message type on COAP_resource.
		String schema = "{\"format\":\"CSV_POSITION\",\"delimiter\":\";\",\"parserData\":{\"format\":\"CSV_POSITION\","
				+ "\"messageType\":\"default\",\"resource\":\"COAP_resource\"},\"properties\":{\"0\":{\"mapTo\":\"device_alternate_id\"},"
				+ "\"1\":{\"mapTo\":\"sensor_alternate_id\"},\"2\":{\"mapTo\":\"sensor_type_alternate_id\"},"
				+ "\"3\":{\"mapTo\":\"capability_alternate_id\"},\"4\":{\"mapTo\":\"value\"}}}";
		// The schema is uploaded as the Base64 text of its UTF-8 bytes, in a schemaFile parameter
		// of type ByteBlob.
		assertCommand("25", "schemaFile", "ByteBlob", Base64.getEncoder().encodeToString(schema.getBytes(StandardCharsets.UTF_8)));
		SchemaKey key = new SchemaKey("default", ResourceType.COAP_resource.name());
		// The upload takes effect asynchronously, so posting waits until the parser under
		// default/COAP_resource has the CSV_POSITION format.
		waitFor(() -> gateway.parserService.getParser(key).getFormat() == ParserFormat.CSV_POSITION);

		// Under the new schema this line gives device csvDevice, sensor s2, sensor type 1,
		// capability temperature and value 19.5.
		assertEquals(ResponseCode.CHANGED, post("measures", "csvDevice;s2;1;temperature;19.5").getCode());
		waitFor(() -> reported("csvDevice") != null);
		assertEquals(19.5, ((WSNParsedMeasure) reported("csvDevice")).getValues().get(0).getInnerMeasure());
		// The device comes from the CSV line, so s2 must not be added under coapDevice.
		assertFalse(gateway.topology.exists("coapDevice", "s2"));
	}

	/** A command to the coordinator's sensor, as the core's ACSI API takes it; it must be accepted. */
	private static void assertCommand(String capability, String... nameTypeValue) {
		gateway.genericCommand(gateway.node("gateway", "0.0.0.0"), capability, WSNdataType.ASCIIStr, nameTypeValue);
	}

	private static String measure(String device, double value) {
		// Sensor s1, type 1 and capability temperature are fixed and the value is the only
		// measure. A double is concatenated as Java prints it, so 1 becomes 1.0.
		return "{\"deviceAlternateId\":\"" + device + "\",\"sensorAlternateId\":\"s1\",\"sensorTypeAlternateId\":1,"
				+ "\"capabilityAlternateId\":\"temperature\",\"measures\":[" + value + "]}";
	}

	private static CoapResponse post(String resource, String payload) {
		// A new client per post, shut down in finally, so no client stays open between the retries
		// of waitFor.
		CoapClient client = new CoapClient("coap://127.0.0.1:" + port + "/" + resource);
		try {
			return client.post(payload, MediaTypeRegistry.TEXT_PLAIN);
		} catch (ConnectorException | IOException e) {
			// Connector and I/O failures are rethrown unchecked so post can be called inside
			// waitFor's lambda.
			throw new IllegalStateException(e);
		} finally {
			client.shutdown();
		}
	}

	/** The measure of the device in the data reports the gateway completed, null if none yet. */
	private static WSNMeasure reported(String device) {
		// Only data reports whose device alternate id matches are kept, and the first measure of
		// the first such report is returned, so later reports of the device are not looked at.
		return gateway.responses.stream().filter(r -> r instanceof AcsiDataReport && r.getDevice() != null
				&& device.equals(r.getDevice().getAlternateId())).flatMap(r -> ((AcsiDataReport) r).getMeasures().stream())
				.findFirst().orElse(null);
	}
}
