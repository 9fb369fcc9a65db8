/*
 * Tests the OPC UA gateway end to end. Two OpcuaTestDevice servers start on free ports, and the
 * shipped configuration is rewritten to point at the first one. A GatewayFixture is then wired
 * with the vendor factory and started. Checks run through the fixture's topology and the frames it
 * sends to the core. The tests share the static gateway and devices and run in name order, so
 * later tests depend on earlier state: test8 relies on the polling that test4 starts.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import static com.sap.iotservices.gateway.core.GatewayFixture.isData;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.protocol.opcua.vendors.sap.WSNVendorFactory;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.Unsigned;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The gateway with technology opcua (vendor sap, media API) on OPC UA devices of Milo's sdk-server
 * on 127.0.0.1: the one of opcuaCfg/config.json (the shipped file with the device's port) lets
 * anonymous logins in; a second one, given later with UploadConfig, only a user with its password.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OpcuaGatewayTest {

	private static final String DEVICE = "opcua-server";
	private static final String TEMPERATURE = "ns=2;s=Plant/Temperature";
	private static final String COUNTER = "ns=2;s=Plant/Counter";

	private static GatewayFixture gateway;
	private static OpcuaTestDevice device;
	private static OpcuaTestDevice securedDevice;
	private static int securedPort;

	@BeforeClass
	public static void setUp() throws Exception {
		// Each server takes its own port from freePort rather than a fixed one.
		int port = freePort();
		device = new OpcuaTestDevice(port, null, null);
		securedPort = freePort();
		// The second server only lets in this user name with its password; the configuration
		// uploaded in test6 carries the same login.
		securedDevice = new OpcuaTestDevice(securedPort, "operator", "secret");

		// the shipped configuration with the device's port; a long period, so that each value
		// reported after the first read comes from a subscription or a polling command
		ObjectMapper json = new ObjectMapper();
		ObjectNode config = (ObjectNode) json.readTree(GatewayFixture.shipped("opcuaCfg/config.json").toFile());
		((ObjectNode) config.get("servers").get(0)).put("port", port).put("periodicInterval", 600000);
		// Only the first server entry is changed. The file is written before the fixture is
		// created, so start-up reads the rewritten port and interval.
		GatewayFixture.writeConfig("opcuaCfg/config.json", json.writeValueAsString(config));

		gateway = new GatewayFixture("opcua", "sap");
		gateway.wire();
		// The factory's services are bound by setter name and the factory is activated by hand,
		// the way declarative services would do it, before gateway.start.
		WSNVendorFactory factory = new WSNVendorFactory();
		bind(factory, "setTopologyInternalService", gateway.topology);
		bind(factory, "setTopologyService", gateway.topologyView);
		bind(factory, "setDeviceManagerService", gateway.deviceManager);
		bind(factory, "setByteConverter", gateway.byteConverter);
		bind(factory, "setResourceHandler", gateway.resources);
		activate(factory);
		gateway.start();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
		device.stop();
		securedDevice.stop();
	}

	@Test
	public void test1_objectsTreeBecomesDevicesAndSensors() throws Exception {
		// Waiting for the Commands sensor is the only wait; the assertions after it assume the
		// rest of the browsed tree is already in the topology by then.
		waitFor(() -> gateway.topology.exists(DEVICE, "Commands"));
		assertTrue(gateway.topology.exists(DEVICE, "ns=2;s=Plant"));
		assertTrue(gateway.topology.exists(DEVICE, COUNTER));
		Sensor temperature = gateway.topology.getSensor(DEVICE, TEMPERATURE);
		assertEquals("Temperature", temperature.getName());
		assertEquals("ns=2;s=Plant", temperature.getProperties().get(OpcuaUtils.CP_PARENT));
		assertTrue(temperature.getConfigurations().keySet().toString(),
				temperature.getConfigurations().keySet().containsAll(java.util.Arrays.asList("DoubleValue", "WriteDouble", "Subscribe", "Polling")));
		// a read-only node gets no write configuration
		assertTrue(gateway.topology.getSensor(DEVICE, COUNTER).getConfigurations().keySet().stream().noneMatch(c -> c.startsWith("Write")));
	}

	@Test
	public void test2_periodicReadsAreReportedAsMeasures() throws Exception {
		// 21.5 is the temperature's starting value on the device, so this measure comes from the
		// first read.
		assertNotNull("no measure of the temperature for the core", gateway.frameForTheCore(f -> isData(f, DEVICE, TEMPERATURE, "21.5")));
	}

	@Test
	public void test3_writeCommands() throws Exception {
		// Arguments are flat triples of name, type and value; here the single triple is "value",
		// "Double_prec", "23.25". Success is checked on the device's stored value before the
		// command's answer.
		long ticket = command(TEMPERATURE, "WriteDouble", "value", "Double_prec", "23.25");
		waitFor(() -> Double.valueOf(23.25).equals(device.value("Plant/Temperature")));
		gateway.assertCommandOk(ticket);

		// The generic WriteCommand on the Commands sensor takes both the node id and the value as
		// text.
		ticket = command("Commands", "WriteCommand", "nodeId", "UNICODEStr", TEMPERATURE, "value", "UNICODEStr", "24.0");
		waitFor(() -> Double.valueOf(24.0).equals(device.value("Plant/Temperature")));
		gateway.assertCommandOk(ticket);
	}

	@Test
	public void test4_subscribeAndPollingCommands() throws Exception {
		// With the periodic interval at 600000 ms, a 30.5 measure after setValue can only come
		// from the subscription.
		gateway.assertCommandOk(command(TEMPERATURE, "Subscribe", "publishingInterval", "Double_prec", "100", "samplingInterval", "Double_prec", "100"));
		device.setValue("Plant/Temperature", 30.5);
		assertNotNull("the subscription reports no value", gateway.frameForTheCore(f -> isData(f, DEVICE, TEMPERATURE, "30.5")));

		// The counter is read-only for clients, but setValue changes it inside the server, so the
		// 200 ms polling still sees 8.
		gateway.assertCommandOk(command(COUNTER, "Polling", "pollingInterval", "INT32", "200"));
		device.setValue("Plant/Counter", 8);
		assertNotNull("the polling reports no value", gateway.frameForTheCore(f -> isData(f, DEVICE, COUNTER, "8")));
	}

	@Test
	public void test5_addNodeCommand() throws Exception {
		// The device's AddNodes handler makes every accepted node a read-write Double starting at
		// 0.0, which the next assertion checks on the device itself.
		gateway.assertCommandOk(command("Commands", "AddNode", "parentNodeId", "UNICODEStr", "ns=2;s=Plant", "referenceTypeId", "UNICODEStr", "i=35",
				"newNodeId", "UNICODEStr", "ns=2;s=Plant/Pressure", "nodeCLass", "UNICODEStr", "Variable", "browseName", "UNICODEStr",
				"Pressure"));
		assertEquals(0.0, device.value("Plant/Pressure"));
	}

	@Test
	public void test6_uploadConfigWithUsernameLoginAndSubscriptions() throws Exception {
		// The JSON is sent base64-encoded as a ByteBlob. It points at the second server with its
		// user login, asks for subscriptions at 100 ms, and excludes namespace 0.
		String config = "{\"servers\":[{\"protocol\":\"opc.tcp\",\"ip\":\"127.0.0.1\",\"port\":" + securedPort
				+ ",\"securityPolicy\":\"None\",\"loginData\":{\"username\":\"operator\",\"password\":\"secret\"},"
				+ "\"deviceAlternateId\":\"opcua-secured\",\"measuresReport\":\"subscription\","
				+ "\"subscriptionInfo\":{\"publishingInterval\":100,\"samplingInterval\":100},\"excludedNSs\":[0]}]}";
		gateway.assertCommandOk(command("Commands", "UploadConfig", "configFilePath", "ByteBlob",
				Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8))));
		// Waiting for the temperature under the new device id shows the upload connected and
		// browsed the second server.
		waitFor(() -> gateway.topology.exists("opcua-secured", TEMPERATURE));
		securedDevice.setValue("Plant/Temperature", 12.5);
		assertNotNull("no measure of the device logged in with a user name",
				gateway.frameForTheCore(f -> isData(f, "opcua-secured", TEMPERATURE, "12.5")));
	}

	@Test
	public void test7_writableNodeWithHistoryGetsAWriteConfig() throws Exception {
		// Setpoint's access adds history read to read and write; such a node must still get a
		// WriteDouble configuration.
		waitFor(() -> gateway.topology.exists(DEVICE, "ns=2;s=Plant/Setpoint"));
		assertTrue(gateway.topology.getSensor(DEVICE, "ns=2;s=Plant/Setpoint").getConfigurations().containsKey("WriteDouble"));
	}

	@Test
	public void test8_unsignedValuesKeepTheirRange() throws Exception {
		// the counter is polled since test4
		device.setValue("Plant/Counter", Unsigned.ushort(40000));
		// 40000 is above a signed short's maximum of 32767; read as signed 16 bits it would show
		// as 40000 - 65536 = -25536, so the test expects the value unchanged.
		assertNotNull("the unsigned short is not reported whole", gateway.frameForTheCore(f -> isData(f, DEVICE, COUNTER, "40000")));
	}

	private static long command(String sensor, String command, String... args) throws Exception {
		// Sends the command to the sensor's node on the first device; args are the flat name,
		// type, value triples of the calls above.
		return gateway.genericCommand(gateway.node(DEVICE, sensor), command, WSNdataType.UNICODEStr, args);
	}
}
