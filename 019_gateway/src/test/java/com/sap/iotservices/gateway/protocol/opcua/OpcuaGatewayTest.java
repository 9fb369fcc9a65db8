package com.sap.iotservices.gateway.protocol.opcua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.protocol.opcua.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.queues.frames.CommRespHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.WSNDataHeader;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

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
		int port = GatewayFixture.freePort();
		device = new OpcuaTestDevice(port, null, null);
		securedPort = GatewayFixture.freePort();
		securedDevice = new OpcuaTestDevice(securedPort, "operator", "secret");

		// the shipped configuration with the device's port; a long period, so that each value
		// reported after the first read comes from a subscription or a polling command
		ObjectMapper json = new ObjectMapper();
		ObjectNode config = (ObjectNode) json.readTree(GatewayFixture.shipped("opcuaCfg/config.json").toFile());
		((ObjectNode) config.get("servers").get(0)).put("port", port).put("periodicInterval", 600000);
		GatewayFixture.writeConfig("opcuaCfg/config.json", json.writeValueAsString(config));

		gateway = new GatewayFixture("opcua", "sap");
		WSNVendorFactory factory = new WSNVendorFactory();
		GatewayFixture.bind(factory, "setTopologyInternalService", gateway.topologyInternal);
		GatewayFixture.bind(factory, "setTopologyService", gateway.topology);
		GatewayFixture.bind(factory, "setDeviceManagerService", gateway.deviceManager);
		GatewayFixture.bind(factory, "setByteConverter", gateway.byteConverter);
		GatewayFixture.bind(factory, "setResourceHandler", gateway.resources);
		GatewayFixture.activate(factory);
		gateway.startGateway();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
		device.stop();
		securedDevice.stop();
	}

	@Test
	public void test1_objectsTreeBecomesDevicesAndSensors() throws Exception {
		GatewayFixture.waitFor(() -> gateway.topologyInternal.exists(DEVICE, "Commands"));
		assertTrue(gateway.topologyInternal.exists(DEVICE, "ns=2;s=Plant"));
		assertTrue(gateway.topologyInternal.exists(DEVICE, COUNTER));
		Sensor temperature = gateway.topologyInternal.getSensor(DEVICE, TEMPERATURE);
		assertEquals("Temperature", temperature.getName());
		assertEquals("ns=2;s=Plant", temperature.getProperties().get(OpcuaUtils.CP_PARENT));
		assertTrue(temperature.getConfigurations().keySet().toString(),
				temperature.getConfigurations().keySet().containsAll(java.util.Arrays.asList("DoubleValue", "WriteDouble", "Subscribe", "Polling")));
		// a read-only node gets no write configuration
		assertTrue(gateway.topologyInternal.getSensor(DEVICE, COUNTER).getConfigurations().keySet().stream().noneMatch(c -> c.startsWith("Write")));
	}

	@Test
	public void test2_periodicReadsAreReportedAsMeasures() throws Exception {
		assertNotNull("no measure of the temperature for the core", gateway.frameForTheCore(f -> isData(f, DEVICE, TEMPERATURE, "21.5")));
	}

	@Test
	public void test3_writeCommands() throws Exception {
		long ticket = command(TEMPERATURE, "WriteDouble", "value", "Double_prec", "23.25");
		GatewayFixture.waitFor(() -> Double.valueOf(23.25).equals(device.value("Plant/Temperature")));
		assertOk(ticket);

		ticket = command("Commands", "WriteCommand", "nodeId", "UNICODEStr", TEMPERATURE, "value", "UNICODEStr", "24.0");
		GatewayFixture.waitFor(() -> Double.valueOf(24.0).equals(device.value("Plant/Temperature")));
		assertOk(ticket);
	}

	@Test
	public void test4_subscribeAndPollingCommands() throws Exception {
		assertOk(command(TEMPERATURE, "Subscribe", "publishingInterval", "Double_prec", "100", "samplingInterval", "Double_prec", "100"));
		device.setValue("Plant/Temperature", 30.5);
		assertNotNull("the subscription reports no value", gateway.frameForTheCore(f -> isData(f, DEVICE, TEMPERATURE, "30.5")));

		assertOk(command(COUNTER, "Polling", "pollingInterval", "INT32", "200"));
		device.setValue("Plant/Counter", 8);
		assertNotNull("the polling reports no value", gateway.frameForTheCore(f -> isData(f, DEVICE, COUNTER, "8")));
	}

	@Test
	public void test5_addNodeCommand() throws Exception {
		assertOk(command("Commands", "AddNode", "parentNodeId", "UNICODEStr", "ns=2;s=Plant", "referenceTypeId", "UNICODEStr", "i=35",
				"newNodeId", "UNICODEStr", "ns=2;s=Plant/Pressure", "nodeCLass", "UNICODEStr", "Variable", "browseName", "UNICODEStr",
				"Pressure"));
		assertEquals(0.0, device.value("Plant/Pressure"));
	}

	@Test
	public void test6_uploadConfigWithUsernameLoginAndSubscriptions() throws Exception {
		String config = "{\"servers\":[{\"protocol\":\"opc.tcp\",\"ip\":\"127.0.0.1\",\"port\":" + securedPort
				+ ",\"securityPolicy\":\"None\",\"loginData\":{\"username\":\"operator\",\"password\":\"secret\"},"
				+ "\"deviceAlternateId\":\"opcua-secured\",\"measuresReport\":\"subscription\","
				+ "\"subscriptionInfo\":{\"publishingInterval\":100,\"samplingInterval\":100},\"excludedNSs\":[0]}]}";
		assertOk(command("Commands", "UploadConfig", "configFilePath", "ByteBlob",
				Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8))));
		GatewayFixture.waitFor(() -> gateway.topologyInternal.exists("opcua-secured", TEMPERATURE));
		securedDevice.setValue("Plant/Temperature", 12.5);
		assertNotNull("no measure of the device logged in with a user name",
				gateway.frameForTheCore(f -> isData(f, "opcua-secured", TEMPERATURE, "12.5")));
	}

	private static long command(String sensor, String command, String... args) throws Exception {
		NodeIdentifier node = gateway.frameParser.getNodeID(gateway.frameParser.getMac(DEVICE), null, gateway.frameParser.getTsap(sensor), 7);
		ACSIticket ticket = gateway.dory().genericCommand(node, command, gateway.genericCommandArgs(args), false, true, WSNdataType.UNICODEStr);
		assertEquals(ticket.getErrorMsg(), ACSIreturnCodes.SUCCESS, ticket.getRequestReturnCode());
		return ticket.getTicket();
	}

	private static void assertOk(long ticket) throws Exception {
		Frame response = gateway.frameForTheCore(
				f -> f.getNextHeader() instanceof CommRespHeader && ((CommRespHeader) f.getNextHeader()).getReqTicketId() == ticket);
		assertNotNull("no command response for the core", response);
		assertEquals(statusCode.statusOk, ((CommRespHeader) response.getNextHeader()).getStatus());
	}

	private static boolean isData(Frame frame, String device, String sensor, String value) {
		return frame.getNextHeader() instanceof WSNDataHeader
				&& device.equals(frame.getNextHeader().getNodeId().getMACaddress().toString())
				&& sensor.equals(String.valueOf(frame.getNextHeader().getNodeId().getTSAP()))
				&& new String(frame.getPayload().getPayload(), StandardCharsets.UTF_8).contains(value);
	}
}
