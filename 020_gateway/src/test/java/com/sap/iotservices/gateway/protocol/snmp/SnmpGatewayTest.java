/*
 * Tests the SNMP gateway against a real snmpd agent. The agent starts as a child process on a free
 * UDP port with a generated configuration. Setup derives a v2c device file and a v3 copy from the
 * shipped one, clears config/snmpDevices, writes both files there, and wires and starts the
 * gateway. The tests run in name order. They cover measures polled over both versions, direct get,
 * getNext, walk and set through SnmpUtils, the discover and reload commands on the coordinator,
 * and ping. When the agent binary is missing, the whole class is skipped instead of failing.
 */
package com.sap.iotservices.gateway.protocol.snmp;

import static com.sap.iotservices.gateway.core.GatewayFixture.isData;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;
import com.sap.iotservices.gateway.protocol.snmp.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.vendor.hal.sap.SnmpUtils;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;

import java.io.File;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;

/**
 * The gateway with technology snmp (vendor sap, media API) polls the devices of snmpDevices/*.xml
 * on Debian's snmpd, started here on 127.0.0.1 and a free port with a v2c community and a v3 user
 * (SHA/AES): the shipped file with the agent's port (v2c) and a v3 copy of it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SnmpGatewayTest {

	private static final String UPTIME = "1.3.6.1.2.1.1.3.0";
	private static final String CONTACT = "1.3.6.1.2.1.1.4.0";
	private static final String LOCATION = "1.3.6.1.2.1.1.6.0";

	private static GatewayFixture gateway;
	private static Process snmpd;
	private static String v2cConfig;
	private static String v3Config;

	@BeforeClass
	public static void setUp() throws Exception {
		File agent = new File("/usr/sbin/snmpd");
		// A failed assumption skips the class; tearDown checks both fields for null because setUp
		// can stop here.
		Assume.assumeTrue("Debian's snmpd is not installed", agent.canExecute());
		int port;
		// Binding to port 0 makes the system pick a free UDP port, which is released before snmpd
		// binds it.
		try (DatagramSocket socket = new DatagramSocket(0)) {
			port = socket.getLocalPort();
		}
		Path dir = Paths.get("snmpd").toAbsolutePath();
		Files.createDirectories(dir);
		Path conf = dir.resolve("snmpd.conf");
		Files.write(conf, ("agentAddress udp:127.0.0.1:" + port + "\n"
				+ "rocommunity public 127.0.0.1\n"
				+ "exactEngineID gatewaytest\n"
				+ "createUser gwuser SHA \"authpass123\" AES \"privpass123\"\n"
				+ "rwuser gwuser priv\n"
				+ "sysContact gateway-test\n").getBytes(StandardCharsets.UTF_8));
		// -f keeps snmpd in the foreground so this Process is the agent itself, and -Lo logs to
		// stdout, which goes to snmpd.log. -C skips the default configuration files so that only
		// this file, given by -c, applies, and -p writes a pid file.
		ProcessBuilder builder = new ProcessBuilder(agent.getPath(), "-f", "-Lo", "-C", "-c", conf.toString(), "-p", dir.resolve("snmpd.pid").toString());
		// Persistent state, including the created user, stays in the test directory; the empty
		// MIBS setting loads no MIB modules.
		builder.environment().put("SNMP_PERSISTENT_DIR", dir.resolve("persist").toString());
		builder.environment().put("MIBS", "");
		builder.redirectErrorStream(true).redirectOutput(dir.resolve("snmpd.log").toFile());
		snmpd = builder.start();
		// The agent counts as up once its version banner is in the log. A read error, for example
		// before the log exists, just means not ready yet.
		waitFor(() -> {
			try {
				return new String(Files.readAllBytes(dir.resolve("snmpd.log")), StandardCharsets.UTF_8).contains("NET-SNMP version");
			} catch (Exception e) {
				return false;
			}
		});

		// the shipped device file with the agent's port and a fast polling, and its v3 copy
		v2cConfig = new String(Files.readAllBytes(GatewayFixture.shipped("snmpDevices/snmpConfig-127_0_0_1-161.xml")), StandardCharsets.UTF_8)
				.replace("<cnf:snmpPort>161</cnf:snmpPort>", "<cnf:snmpPort>" + port + "</cnf:snmpPort>")
				.replace("<cnf:pollingTime>5000</cnf:pollingTime>", "<cnf:pollingTime>500</cnf:pollingTime>");
		// The v3 copy changes version, user, auth and privacy settings, contextEngineID to the
		// agent's engine id, and the device id. It polls the contact instead of uptime, so its
		// measure has a known value. Each replace needs the shipped file's exact text; a pattern
		// that is not found leaves that part unchanged without error.
		v3Config = v2cConfig.replace("<cnf:snmpVersion>2c</cnf:snmpVersion>", "<cnf:snmpVersion>3</cnf:snmpVersion>")
				.replace("<cnf:securityName></cnf:securityName>", "<cnf:securityName>gwuser</cnf:securityName>")
				.replace("<cnf:authPassphrase></cnf:authPassphrase>", "<cnf:authPassphrase>authpass123</cnf:authPassphrase>")
				.replace("<cnf:authProtocol>NONE</cnf:authProtocol>", "<cnf:authProtocol>SHA</cnf:authProtocol>")
				.replace("<cnf:privPassphrase></cnf:privPassphrase>", "<cnf:privPassphrase>privpass123</cnf:privPassphrase>")
				.replace("<cnf:privProtocol>NONE</cnf:privProtocol>", "<cnf:privProtocol>AES</cnf:privProtocol>")
				.replace("<cnf:contextEngineID></cnf:contextEngineID>", "<cnf:contextEngineID>gatewaytest</cnf:contextEngineID>")
				.replace("<cnf:defined>snmp-device</cnf:defined>", "<cnf:defined>snmp-v3</cnf:defined>")
				.replace(UPTIME, CONTACT);
		// Old device files are removed so that only the two files written next are loaded at
		// start.
		File devices = new File("config/snmpDevices");
		for (File file : devices.exists() ? devices.listFiles() : new File[0]) {
			Files.delete(file.toPath());
		}
		GatewayFixture.writeConfig("snmpDevices/snmpConfig-127_0_0_1-161.xml", v2cConfig);
		GatewayFixture.writeConfig("snmpDevices/snmpConfig-v3.xml", v3Config);

		gateway = new GatewayFixture("snmp", "sap");
		gateway.wire();
		WSNVendorFactory factory = new WSNVendorFactory();
		bind(factory, "setTopologyService", gateway.topology);
		bind(factory, "setByteConverter", gateway.byteConverter);
		bind(factory, "setFrameParser", gateway.frameParser);
		bind(factory, "setDeviceManagerService", gateway.deviceManager);
		activate(factory);
		gateway.start();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		// Both null checks cover a setUp that stopped at the assumption or before the agent
		// started.
		if (gateway != null) {
			gateway.stop();
		}
		if (snmpd != null) {
			// waitFor after destroy makes sure the agent has exited before the method returns.
			snmpd.destroy();
			snmpd.waitFor();
		}
	}

	@Test
	public void test1_devicesArePolledOverV2cAndV3() throws Exception {
		// Uptime changes between reads, so no value is given for it; the contact has the fixed
		// sysContact value.
		assertNotNull("no v2c measure for the core", gateway.frameForTheCore(f -> isData(f, "snmp-device", UPTIME, null)));
		assertNotNull("no v3 measure for the core", gateway.frameForTheCore(f -> isData(f, "snmp-v3", CONTACT, "gateway-test")));
	}

	@Test
	public void test2_getNextWalkAndSet() throws Exception {
		// The same checks run once per device id, for v2c and v3. getNext on the contact's column
		// returns its single instance, the .0 OID, and the walk of the system subtree must return
		// more than five entries.
		for (SnmpUtils agent : new SnmpUtils[] { new SnmpUtils("snmp-device", null), new SnmpUtils("snmp-v3", null) }) {
			assertEquals(CONTACT, agent.getNext(new OID("1.3.6.1.2.1.1.4")).getOid().toString());
			assertTrue(agent.walk(null, new OID("1.3.6.1.2.1.1")).size() > 5);
			assertEquals("gateway-test", agent.get(new OID(CONTACT)).getVariable().toString());
		}
		// the v2c community is read-only, the v3 user may write
		assertFalse(new SnmpUtils("snmp-device", null).set(null, new OID(LOCATION), new OctetString("hall")));
		SnmpUtils v3 = new SnmpUtils("snmp-v3", null);
		assertTrue(v3.set(null, new OID(LOCATION), new OctetString("lab")));
		assertEquals("lab", v3.get(new OID(LOCATION)).getVariable().toString());
	}

	@Test
	public void test3_discoverNodeCommand() throws Exception {
		// A third copy with its own device id polls the contact, so the discovered device's
		// measure has a known value.
		String config = v2cConfig.replace("<cnf:defined>snmp-device</cnf:defined>", "<cnf:defined>snmp-discovered</cnf:defined>")
				.replace(UPTIME, CONTACT);
		// The whole XML is sent as the text value of the cfgFile argument to the coordinator.
		gateway.assertCommandOk(command("0:2", "cfgFile", config));
		assertNotNull("the discovered device is not polled", gateway.frameForTheCore(f -> isData(f, "snmp-discovered", CONTACT, "gateway-test")));
	}

	@Test
	public void test4_reloadDevicesCommand() throws Exception {
		// The new file is written to the devices folder first, so the reload command finds it.
		GatewayFixture.writeConfig("snmpDevices/snmpConfig-reloaded.xml",
				v2cConfig.replace("<cnf:defined>snmp-device</cnf:defined>", "<cnf:defined>snmp-reloaded</cnf:defined>"));
		gateway.assertCommandOk(command("0:3", "reload", "true"));
		assertNotNull("the reloaded device is not polled", gateway.frameForTheCore(f -> isData(f, "snmp-reloaded", UPTIME, null)));
	}

	@Test
	public void test5_pingCommand() throws Exception {
		// Both the request's return code and a later ping response for this device must succeed.
		assertEquals(ACSIreturnCodes.SUCCESS, gateway.dory.ping(gateway.node("snmp-device", null)).getRequestReturnCode());
		gateway.response(AcsiPingRsp.class, r -> r.isRespStatus() && "snmp-device".equals(r.getDevice().getAlternateId()));
	}

	private static long command(String command, String arg, String value) throws Exception {
		// Sends a command to the coordinator node with exactly one argument, given as text.
		return gateway.genericCommand(gateway.coordinator(), command, WSNdataType.UNICODEStr, arg, "UNICODEStr", value);
	}
}
