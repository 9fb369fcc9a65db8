package com.sap.iotservices.gateway.core;

import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;
import com.sap.iotservices.gateway.core.hal.trigger.TriggerCommandLineComm;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.osgiutils.impl.TestConsole;
import com.sap.iotservices.ws.JettyServiceNames;
import com.sap.iotservices.ws.endpoints.wrappers.ACSIVitalityPolicy;
import com.sap.iotservices.ws.endpoints.wrappers.e_vitalityPolicy;
import com.sap.iotservices.ws.gateway.ACSIreturnCodes;
import com.sap.iotservices.ws.gateway.ACSIticket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The gateway core wired as SCR wires it (GatewayFixture: DoryStateManager and the services it
 * references, the JMS pipe on an ActiveMQ broker on 127.0.0.1, the control plane against the cloud
 * core stand-in), running the test protocol of src/test/java (technology coretest,
 * vendor test, API media). The start ends at the licence check; the jobs behind it start with the
 * step that follows it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GatewayCoreTest {

	private static final String DEVICE = "AA:BB:CC:DD:EE:01";

	/**
	 * One gateway serves all the tests, which run in name order and share its state. test2 starts
	 * it for test3 to test6, and test3 leaves the device deleted.
	 */
	private static GatewayFixture gateway;

	@BeforeClass
	public static void setUp() throws Exception {
		// the test protocol is known to the gateway, as the built-in technologies are
		IprotocolType.ProtocolTypeRepository.add(new IprotocolType.ProtocolTypeRepository("coretest"));
		// The fixture comes after the protocol type is added, because wire() looks up the
		// technology's protocol code by name.
		gateway = new GatewayFixture("coretest", "test");
		gateway.wire();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
	}

	@Test
	public void test1_startIsRefusedByTheLicence() throws Exception {
		try {
			// The start check on the gateway fails, since the test runtime holds no licence.
			gateway.utils.checkStartService(gateway.dory);
			fail("the gateway started without a licence");
		} catch (StartException e) {
			assertEquals("Component cannot be used with this licence.", e.getMessage());
		}
		// stopped cleanly: the shutdown ran to its end and reset the state for a later start
		assertFalse(DoryStateManager.isDoryAborting());
		assertFalse(DoryStateManager.isInitialized());
		assertFalse(GatewayStarter.isStarted());
	}

	@Test
	public void test2_startBehindTheLicenceCheck() throws Exception {
		// Starts with the step after the licence check, which test1 showed cannot pass here.
		gateway.start();

		// registered through the control plane with the core, which gave it its id and sees it ready
		List<String> requests = gateway.cloud.requests();
		assertTrue(requests.toString(), requests.contains("POST /iot/core/GatewaySync/networks"));
		assertTrue(requests.toString(), requests.contains("GET /iot/core/GatewaySync/networks/" + gateway.topology.getGatewayId() + "/isReady"));
		assertTrue(Services.getControlPlaneService().isConnected());
		assertEquals("gateway", gateway.topology.getCoordinator().getAlternateId());

		// The SOAP endpoint is the AcsiDory service name with a "0" suffix, on the gateway's TCP
		// port.
		String wsdl = GatewayFixture.http("GET", "http://127.0.0.1:" + AcsiServer.getGatewayTcpPort() + "/" + JettyServiceNames.AcsiDory + "0?wsdl",
				null, null).text();
		assertTrue(wsdl, wsdl.contains("AcsiWrapperService"));
	}

	@Test
	public void test3_acsiApi() throws Exception {
		DoryStateManager dory = gateway.dory;
		NodeIdentifier node = gateway.node(DEVICE, null);
		NodeIdentifier sensor = gateway.node(DEVICE, "temperature");

		// a device with a sensor is created (device manager, then response manager)
		Sensor temperature = new Sensor();
		temperature.setAlternateId("temperature");
		temperature.setSensorTypeAlternateId("1");
		temperature.setId("43");
		// The device id "42" is the one the core's DELETE request carries when the device is
		// deleted below.
		assertEquals(ACSIreturnCodes.SUCCESS, dory.createDevice(DEVICE, "thermo", new ArrayList<>(Collections.singletonList(temperature)),
				WSNNodeType.ENDPOINT, null, null, "42", "1").getRequestReturnCode());
		assertTrue(gateway.topology.exists(DEVICE, "temperature"));

		// data request: answered by the device, reported to the core
		assertTicket(dory.dataRequest(sensor, Arrays.asList("1")));
		// This waits for the data report the response manager records; it fails the test if none
		// comes in time.
		gateway.response(AcsiDataReport.class, r -> true);
		// With no texts given, any next message for the core matches, so this only checks that
		// something was sent.
		assertNotNull("no data frame for the core", gateway.frameForTheCoreWith());

		// generic command and ping: their results go to the core as command responses
		assertTicket(dory.genericCommand(sensor, "1", gateway.genericCommandArgs("value", "string", "on"), false, true, WSNdataType.ASCIIStr));
		assertNotNull("no command response for the core", gateway.frameForTheCoreWith());
		assertTicket(dory.ping(node));
		gateway.response(AcsiPingRsp.class, AcsiPingRsp::isRespStatus);
		assertNotNull("no ping response for the core", gateway.frameForTheCoreWith());

		// reporting cycle of the sensor
		LogNodeConfig cycle = new LogNodeConfig();
		cycle.setTsap(gateway.frameParser.getTsap("temperature"));
		cycle.setProfileId(1);
		cycle.setDataReportCycle(5000L);
		assertTicket(dory.setDataReportCycle(node, Collections.singletonList(cycle)));
		// The cycle is applied asynchronously; the topology is polled until the sensor holds 5000
		// ms.
		waitFor(() -> Long.valueOf(5000L).equals(gateway.topology.getSensor(DEVICE, "temperature").getDataReportCycle()));

		// the sensor, then the device, are deleted
		assertTicket(dory.deleteLogicalNode(sensor, true, false, false));
		waitFor(() -> !gateway.topology.exists(DEVICE, "temperature"));
		assertTicket(dory.deleteNode(node, true, false, false));
		waitFor(() -> !gateway.topology.exists(DEVICE));
		assertTrue(gateway.cloud.requests().contains("DELETE /iot/core/GatewaySync/devices/42"));

		// a request for an unknown device is answered with an error
		assertEquals(ACSIreturnCodes.BAD_ARGS, dory.dataRequest(sensor, Arrays.asList("1")).getRequestReturnCode());
		assertEquals(ACSIreturnCodes.BAD_ARGS, dory.ping(node).getRequestReturnCode());
	}

	@Test
	public void test4_consoleCommands() throws Exception {
		TestConsole console = new TestConsole();
		new AcsiCommandProvider(gateway.dory)._acsiInfo(console);
		assertTrue(console.out(), console.out().contains("Stub ID.: " + gateway.topology.getGatewayId()));
		assertTrue(console.out(), console.out().contains("Protocol: coretest"));

		TriggerCommandLineComm trigger = TriggerCommandLineComm.get();
		console = new TestConsole("gateway");
		// The console supplies "gateway", the coordinator's alternate id checked in test2, as the
		// device to ping.
		trigger._triggerPing(console);
		// The singleton is still inactive here, so the command is refused before it reaches the
		// gateway.
		assertEquals("Trigger media is not active\n", console.out());
		trigger.startThread();
		console = new TestConsole("gateway");
		trigger._triggerPing(console);
		assertTrue(console.out(), console.out().startsWith("SUCCESS ticket "));
		// The media is closed again, because the singleton's active flag outlives this test.
		trigger.closeThread();
	}

	@Test
	public void test5_userPropertiesAreKept() throws Exception {
		AcsiServer.updateGatewayProp("first", "1");
		AcsiServer.updateGatewayProp("second", "2");
		assertEquals("1", AcsiServer.getGatewayProperties().getProperty("first"));
		assertEquals("2", AcsiServer.getGatewayProperties().getProperty("second"));
	}

	@Test
	public void test6_vitalityPolicyIsReplacedAndDeleted() throws Exception {
		VitalityPolicyMap policies = VitalityPolicyMap.get();
		for (int reportingTime : new int[] { 10000, 20000 }) {
			ACSIVitalityPolicy policy = new ACSIVitalityPolicy();
			policy.setPolicyType(e_vitalityPolicy.DATA_REP_TIME);
			policy.setReportingTime(reportingTime);
			policy.setMac(gateway.frameParser.getMac(DEVICE));
			assertTrue(policies.setVitalityPolicy(policy));
		}
		// The second policy for the same MAC replaces the first instead of being added: one entry,
		// holding 20000.
		assertEquals(1, policies.getVitalityPolicyList().size());
		assertEquals(20000, policies.getVitalityPolicyList().get(0).getReportingTime());

		// The policy is set by the parsed MAC but deleted by the device's text form.
		policies.deleteVitalityPolicy(DEVICE);
		assertTrue(policies.getVitalityPolicyList().isEmpty());
	}

	private static void assertTicket(ACSIticket ticket) {
		assertEquals(ticket.getErrorMsg(), ACSIreturnCodes.SUCCESS, ticket.getRequestReturnCode());
		// A ticket number above zero shows that the request was queued.
		assertTrue(ticket.getTicket() > 0);
	}
}
