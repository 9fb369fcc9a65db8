package com.sap.iotservices.gateway.protocol.modbus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.protocol.modbus.json.ConfigManager;
import com.sap.iotservices.gateway.protocol.modbus.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.vendor.hal.sap.GatewayComm;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.queues.frames.CommRespHeader;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.queues.frames.WSNDataHeader;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.wimpi.modbus.ModbusCoupler;
import net.wimpi.modbus.net.ModbusTCPListener;
import net.wimpi.modbus.procimg.SimpleProcessImage;
import net.wimpi.modbus.procimg.SimpleRegister;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The gateway with technology modbus (vendor sap, media API) polls the devices of
 * modbusCfg/config.json on jamod's Modbus TCP slave on 127.0.0.1: the shipped configuration with
 * the slave's port, registers for the four write types and a device whose port nobody serves.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ModbusGatewayTest {

	private static final String DEVICE = "modbus-device";
	private static final String OFFLINE = "modbus-offline";

	private static GatewayFixture gateway;
	private static ModbusTCPListener slave;
	private static SimpleProcessImage registers;
	private static int slavePort;

	@BeforeClass
	public static void setUp() throws Exception {
		registers = new SimpleProcessImage();
		for (int i = 0; i < 10; i++) {
			registers.addRegister(new SimpleRegister(0));
		}
		registers.getRegister(0).setValue(215);
		ModbusCoupler.getReference().setProcessImage(registers);
		ModbusCoupler.getReference().setMaster(false);
		slavePort = GatewayFixture.freePort();
		slave = new ModbusTCPListener(2, InetAddress.getByName("127.0.0.1"));
		slave.setPort(slavePort);
		slave.start();

		// the shipped configuration with the slave's port and a fast polling; registers 2, 4 and
		// 6 for the int, float and double writes; a second device on a port nobody serves
		ObjectMapper json = new ObjectMapper();
		ObjectNode config = (ObjectNode) json.readTree(GatewayFixture.shipped("modbusCfg/config.json").toFile());
		ObjectNode device = (ObjectNode) config.get("devices").get(0);
		device.put("port", slavePort);
		ObjectNode measure = (ObjectNode) device.get("measures").get(0);
		measure.put("polling", 500);
		ArrayNode measures = (ArrayNode) device.get("measures");
		measures.add(measure.deepCopy().put("regaddr", 2).put("regcount", 2).put("writeFunctionCode", 16).put("capabilityAlternateId", "int"));
		measures.add(measure.deepCopy().put("regaddr", 4).put("regcount", 2).put("writeFunctionCode", 16).put("capabilityAlternateId", "float"));
		measures.add(measure.deepCopy().put("regaddr", 6).put("regcount", 4).put("writeFunctionCode", 16).put("capabilityAlternateId", "double"));
		ObjectNode offline = device.deepCopy().put("deviceAlternateId", OFFLINE).put("port", GatewayFixture.freePort());
		((ArrayNode) offline.get("measures")).removeAll().add(measure.deepCopy());
		((ArrayNode) config.get("devices")).add(offline);
		GatewayFixture.writeConfig("modbusCfg/config.json", json.writeValueAsString(config));

		gateway = new GatewayFixture("modbus", "sap");
		WSNVendorFactory factory = new WSNVendorFactory();
		GatewayFixture.bind(factory, "setTopologyInternalService", gateway.topologyInternal);
		GatewayFixture.bind(factory, "setTopologyService", gateway.topology);
		GatewayFixture.bind(factory, "setByteConverter", gateway.byteConverter);
		GatewayFixture.bind(factory, "setFrameParser", gateway.frameParser);
		GatewayFixture.bind(factory, "setDeviceManagerService", gateway.deviceManager);
		GatewayFixture.activate(factory);
		gateway.startGateway();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
		slave.stop();
	}

	@Test
	public void test1_registersAreReportedAsMeasures() throws Exception {
		Frame data = gateway.frameForTheCore(f -> isData(f, DEVICE, "1:0:0"));
		assertNotNull("no measure of register 0 for the core", data);
		assertArrayEquals(new byte[] { 0, (byte) 215 }, data.getPayload().getPayload());

		registers.getRegister(0).setValue(300);
		data = gateway.frameForTheCore(f -> isData(f, DEVICE, "1:0:0") && f.getPayload().getPayload()[0] == 1);
		assertNotNull("the new value of register 0 is not reported", data);
		assertArrayEquals(new byte[] { 1, 44 }, data.getPayload().getPayload());
	}

	@Test
	public void test2_writeCommandsChangeTheRegisters() throws Exception {
		write(DEVICE, "1:0:0", "21", "INT16", "-3");
		GatewayFixture.waitFor(() -> registers.getRegister(0).toShort() == -3);

		write(DEVICE, "1:2:0", "30", "INT32", "70000");
		GatewayFixture.waitFor(() -> registers.getRegister(2).getValue() == 0x1170 && registers.getRegister(3).getValue() == 1);

		write(DEVICE, "1:4:0", "40", "Single_prec", "1.5");
		GatewayFixture.waitFor(() -> registers.getRegister(4).getValue() == 0 && registers.getRegister(5).getValue() == 0x3FC0);

		long ticket = write(DEVICE, "1:6:0", "50", "Double_prec", "2.25");
		GatewayFixture.waitFor(() -> registers.getRegister(9).getValue() == 0x4002);
		Frame response = gateway.frameForTheCore(f -> isCommandResponse(f, ticket));
		assertNotNull("no command response for the core", response);
		assertEquals(statusCode.statusOk, ((CommRespHeader) response.getNextHeader()).getStatus());
	}

	@Test
	public void test3_discoverNodeAddsAPolledDevice() throws Exception {
		registers.getRegister(1).setValue(42);
		NodeIdentifier coordinator = gateway.frameParser.getNodeID(
				gateway.frameParser.getMac(gateway.topologyInternal.getCoordinator().getAlternateId()), null, 7);
		assertTicket(gateway.dory().genericCommand(coordinator, "10", gateway.genericCommandArgs(
				"IPAddress", "UNICODEStr", "127.0.0.1", "port", "UINT16", String.valueOf(slavePort), "unitID", "UINT8", "1",
				"regOffset", "UINT8", "0", "polling", "UINT32", "500", "register", "UINT16", "1", "range", "UINT8", "1",
				"functionCode", "UINT8", "3", "writeFunctionCode", "UINT8", "6", "profileID", "UINT16", "1",
				"capabilityAlternateId", "UNICODEStr", "humidity"), false, true, WSNdataType.UNICODEStr));

		Frame data = gateway.frameForTheCore(f -> isData(f, "127.0.0.1", "1:1:0"));
		assertNotNull("the discovered device is not polled", data);
		assertArrayEquals(new byte[] { 0, 42 }, data.getPayload().getPayload());
		String saved = new String(Files.readAllBytes(Paths.get(ConfigManager.CONFIG_FILE)), StandardCharsets.UTF_8);
		assertTrue(saved, saved.contains("\"capabilityAlternateId\":\"humidity\""));
	}

	@Test
	public void test4_aDeviceThatDoesNotAnswerIsReported() throws Exception {
		long ticket = write(OFFLINE, "1:0:0", "21", "INT16", "5");
		// the failed write ends its transaction: the device takes the next command
		GatewayFixture.waitFor(() -> !gateway.topologyInternal.getDevice(OFFLINE).isBusy());
		// and the gateway goes on with the device that answers
		long next = write(DEVICE, "1:0:0", "21", "INT16", "6");
		GatewayFixture.waitFor(() -> registers.getRegister(0).getValue() == 6);
		Frame response = gateway.frameForTheCore(f -> isCommandResponse(f, next) || isCommandResponse(f, ticket));
		assertEquals("the failed write is reported as done", next, ((CommRespHeader) response.getNextHeader()).getReqTicketId());
	}

	@Test
	public void test5_writesRejectedByTheSlaveReleaseTheirConnection() throws Exception {
		GatewayComm comm = GatewayComm.get();
		InetAddress localhost = InetAddress.getByName("127.0.0.1");
		// register 20 is beyond the slave's registers: each write is refused, more often than
		// the connections allowed to one address
		for (int i = 0; i < 12; i++) {
			assertFalse(comm.writeSingleRegister(localhost, slavePort, 1, 20, 0, 1, Short.valueOf((short) 1)));
			assertFalse(comm.writeMultipleRegisters(localhost, slavePort, 1, 20, 0, 2, Integer.valueOf(1)));
		}
		assertNotNull(comm.readMultipleRegisters(localhost, slavePort, 1, 1, 0, 1, false, false, false, false));
		// no connection to a port nobody serves: the write is not done
		assertFalse(comm.writeSingleRegister(localhost, GatewayFixture.freePort(), 1, 0, 0, 1, Short.valueOf((short) 1)));
	}

	private static long write(String device, String sensor, String command, String type, String value) throws Exception {
		NodeIdentifier node = gateway.frameParser.getNodeID(gateway.frameParser.getMac(device), null,
				gateway.frameParser.getTsap(sensor), 7);
		ACSIticket ticket = gateway.dory().genericCommand(node, command, gateway.genericCommandArgs("value", type, value), false, true,
				WSNdataType.getWSNdataType(type));
		assertTicket(ticket);
		return ticket.getTicket();
	}

	private static boolean isData(Frame frame, String device, String sensor) {
		return frame.getNextHeader() instanceof WSNDataHeader
				&& device.equals(frame.getNextHeader().getNodeId().getMACaddress().toString())
				&& sensor.equals(String.valueOf(frame.getNextHeader().getNodeId().getTSAP()));
	}

	private static boolean isCommandResponse(Frame frame, long ticket) {
		return frame.getNextHeader() instanceof CommRespHeader && ((CommRespHeader) frame.getNextHeader()).getReqTicketId() == ticket;
	}

	private static void assertTicket(ACSIticket ticket) {
		assertEquals(ticket.getErrorMsg(), ACSIreturnCodes.SUCCESS, ticket.getRequestReturnCode());
	}
}
