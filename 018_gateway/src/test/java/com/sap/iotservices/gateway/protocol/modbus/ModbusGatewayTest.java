package com.sap.iotservices.gateway.protocol.modbus;

import static com.sap.iotservices.gateway.core.GatewayFixture.isCommandResponse;
import static com.sap.iotservices.gateway.core.GatewayFixture.isData;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.protocol.modbus.json.ConfigManager;
import com.sap.iotservices.gateway.protocol.modbus.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.vendor.hal.sap.GatewayComm;
import com.sap.iotservices.queues.frames.CommRespHeader;
import com.sap.iotservices.queues.frames.Frame;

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
			// Registers 0 to 9: register 0 is the polled measure, 2 to 9 take the int, float and
			// double writes, and register 20 in test5 lies beyond them.
			registers.addRegister(new SimpleRegister(0));
		}
		registers.getRegister(0).setValue(215);
		// The slave serves the process image held by the ModbusCoupler singleton, so the image has
		// to be set before the listener starts.
		ModbusCoupler.getReference().setProcessImage(registers);
		ModbusCoupler.getReference().setMaster(false);
		slavePort = freePort();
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
		// 500 ms polling so that a changed register reaches the core within waitFor's time; the
		// copies below inherit it.
		measure.put("polling", 500);
		ArrayNode measures = (ArrayNode) device.get("measures");
		// Each copy keeps the first measure's other fields and changes the address, register count
		// and write function code; 16 writes several registers at once.
		measures.add(measure.deepCopy().put("regaddr", 2).put("regcount", 2).put("writeFunctionCode", 16).put("capabilityAlternateId", "int"));
		measures.add(measure.deepCopy().put("regaddr", 4).put("regcount", 2).put("writeFunctionCode", 16).put("capabilityAlternateId", "float"));
		measures.add(measure.deepCopy().put("regaddr", 6).put("regcount", 4).put("writeFunctionCode", 16).put("capabilityAlternateId", "double"));
		// A free port that nothing listens on, so every poll and write to this device fails to
		// connect.
		ObjectNode offline = device.deepCopy().put("deviceAlternateId", OFFLINE).put("port", freePort());
		((ArrayNode) offline.get("measures")).removeAll().add(measure.deepCopy());
		((ArrayNode) config.get("devices")).add(offline);
		GatewayFixture.writeConfig("modbusCfg/config.json", json.writeValueAsString(config));

		gateway = new GatewayFixture("modbus", "sap");
		gateway.wire();
		WSNVendorFactory factory = new WSNVendorFactory();
		// Both the internal topology and its view are bound, and activate comes after every bind.
		bind(factory, "setTopologyInternalService", gateway.topology);
		bind(factory, "setTopologyService", gateway.topologyView);
		bind(factory, "setByteConverter", gateway.byteConverter);
		bind(factory, "setFrameParser", gateway.frameParser);
		bind(factory, "setDeviceManagerService", gateway.deviceManager);
		activate(factory);
		gateway.start();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
		slave.stop();
	}

	@Test
	public void test1_registersAreReportedAsMeasures() throws Exception {
		Frame data = gateway.frameForTheCore(f -> isData(f, DEVICE, "1:0:0", null));
		assertNotNull("no measure of register 0 for the core", data);
		// 215 fits in the low byte, so the payload is the big-endian pair 0, 215.
		assertArrayEquals(new byte[] { 0, (byte) 215 }, data.getPayload().getPayload());

		registers.getRegister(0).setValue(300);
		// The first byte 1 tells the new value apart from frames still holding 215.
		data = gateway.frameForTheCore(f -> isData(f, DEVICE, "1:0:0", null) && f.getPayload().getPayload()[0] == 1);
		assertNotNull("the new value of register 0 is not reported", data);
		// 300 is 0x012C, which gives the bytes 1 and 44.
		assertArrayEquals(new byte[] { 1, 44 }, data.getPayload().getPayload());
	}

	@Test
	public void test2_writeCommandsChangeTheRegisters() throws Exception {
		write(DEVICE, "1:0:0", "21", "INT16", "-3");
		// toShort reads the register as signed, so -3 is matched and not 65533.
		waitFor(() -> registers.getRegister(0).toShort() == -3);

		write(DEVICE, "1:2:0", "30", "INT32", "70000");
		// 70000 is 0x00011170: the low word 0x1170 goes to register 2 and the high word 1 to
		// register 3.
		waitFor(() -> registers.getRegister(2).getValue() == 0x1170 && registers.getRegister(3).getValue() == 1);

		write(DEVICE, "1:4:0", "40", "Single_prec", "1.5");
		// 1.5 as a float is 0x3FC00000, with the low word 0 in register 4 and the high word 0x3FC0
		// in register 5.
		waitFor(() -> registers.getRegister(4).getValue() == 0 && registers.getRegister(5).getValue() == 0x3FC0);

		long ticket = write(DEVICE, "1:6:0", "50", "Double_prec", "2.25");
		// 2.25 as a double is 0x4002000000000000, so its highest word lands in register 9, the
		// last of four.
		waitFor(() -> registers.getRegister(9).getValue() == 0x4002);
		// The ticket returned by genericCommand identifies the response this assertion looks for.
		gateway.assertCommandOk(ticket);
	}

	@Test
	public void test3_discoverNodeAddsAPolledDevice() throws Exception {
		registers.getRegister(1).setValue(42);
		// Command 10 on the coordinator adds a device for the slave's address; its argument
		// triples are name, type and value.
		gateway.genericCommand(gateway.coordinator(), "10", WSNdataType.UNICODEStr,
				"IPAddress", "UNICODEStr", "127.0.0.1", "port", "UINT16", String.valueOf(slavePort), "unitID", "UINT8", "1",
				"regOffset", "UINT8", "0", "polling", "UINT32", "500", "register", "UINT16", "1", "range", "UINT8", "1",
				"functionCode", "UINT8", "3", "writeFunctionCode", "UINT8", "6", "profileID", "UINT16", "1",
				"capabilityAlternateId", "UNICODEStr", "humidity");

		// The new device is known by its IP address, with the sensor address made from unit 1,
		// register 1 and offset 0.
		Frame data = gateway.frameForTheCore(f -> isData(f, "127.0.0.1", "1:1:0", null));
		assertNotNull("the discovered device is not polled", data);
		assertArrayEquals(new byte[] { 0, 42 }, data.getPayload().getPayload());
		// The discovered device is saved into the configuration file as well as being polled.
		String saved = new String(Files.readAllBytes(Paths.get(ConfigManager.CONFIG_FILE)), StandardCharsets.UTF_8);
		assertTrue(saved, saved.contains("\"capabilityAlternateId\":\"humidity\""));
	}

	@Test
	public void test4_aDeviceThatDoesNotAnswerIsReported() throws Exception {
		long ticket = write(OFFLINE, "1:0:0", "21", "INT16", "5");
		// the failed write ends its transaction: the device takes the next command
		waitFor(() -> !gateway.topology.getDevice(OFFLINE).isBusy());
		// and the gateway goes on with the device that answers
		long next = write(DEVICE, "1:0:0", "21", "INT16", "6");
		waitFor(() -> registers.getRegister(0).getValue() == 6);
		// Takes the first response for either ticket; if the offline write's response comes first,
		// the assertion below fails.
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
			// Writes beyond the slave's registers return false, and none of them may keep a
			// connection open.
			assertFalse(comm.writeSingleRegister(localhost, slavePort, 1, 20, 0, 1, Short.valueOf((short) 1)));
			assertFalse(comm.writeMultipleRegisters(localhost, slavePort, 1, 20, 0, 2, Integer.valueOf(1)));
		}
		// A read after the refusals still gets an answer, which shows the connections were given
		// back.
		assertNotNull(comm.readMultipleRegisters(localhost, slavePort, 1, 1, 0, 1, false, false, false, false));
		// no connection to a port nobody serves: the write is not done
		assertFalse(comm.writeSingleRegister(localhost, freePort(), 1, 0, 0, 1, Short.valueOf((short) 1)));
	}

	private static long write(String device, String sensor, String command, String type, String value) throws Exception {
		// Sends the value as the single argument of the command, named value, on the given device
		// and sensor, and returns the ticket of the request.
		return gateway.genericCommand(gateway.node(device, sensor), command, WSNdataType.getWSNdataType(type), "value", type, value);
	}
}
