package com.sap.iotservices.gateway.protocol.mqtt;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The gateway with the MQTT protocol (technology mqtt, vendor sap, JMS media) and the shipped
 * MQTT schemas, started behind the licence check; its broker has an MQTT connector on 127.0.0.1,
 * where a Paho client plays the device.
 */
public class MQTTGatewayTest {

	private static GatewayFixture gateway;
	private static int mqttPort;

	@BeforeClass
	public static void setUp() throws Exception {
		// The data model names temperature, the capability the published payload below uses.
		gateway = new GatewayFixture("mqtt", "sap").gatewayComm("<gatewayComm><media>JMS</media></gatewayComm>").schemas("MQTT_measures.json")
				.dataModel(Arrays.asList("temperature"));
		// A free port per run keeps the MQTT connector from clashing with another listener on the
		// host.
		mqttPort = freePort();
		gateway.broker.addConnector("mqtt://127.0.0.1:" + mqttPort);
		gateway.wire();
		// as SCR: the protocol's component
		MQTTFactory factory = new MQTTFactory();
		bind(factory, "setDeviceManagerService", gateway.deviceManager);
		bind(factory, "setDeviceManagerSyncService", gateway.deviceManager);
		bind(factory, "setTopologyService", gateway.topology);
		bind(factory, "setParserService", gateway.parserService);
		bind(factory, "setParserUtils", gateway.parserUtils);
		bind(factory, "setByteConverter", gateway.byteConverter);
		bind(factory, "setFrameParser", gateway.frameParser);
		bind(factory, "setCredentialUtils", gateway.credentials);
		bind(factory, "setConfig", gateway.config);
		// Started only after every service is bound to the factory, as SCR would do before
		// activation.
		gateway.start();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
	}

	@Test
	public void publishedMessageIsParsedByItsTopicsSchemaAndReported() throws Exception {
		MqttClient device = new MqttClient("tcp://127.0.0.1:" + mqttPort, "mqttDevice", new MemoryPersistence());
		device.connect();
		// the topic names the message type (measures) and the device
		device.publish("MQTT/measures/mqttDevice", ("{\"sensorAlternateId\":\"s1\",\"sensorTypeAlternateId\":1,"
				+ "\"capabilityAlternateId\":\"temperature\",\"measures\":[23.5]}").getBytes(StandardCharsets.UTF_8), 1, false);
		// With QoS 1 the synchronous publish returns only once the broker has acknowledged it, so
		// disconnecting here does not lose the message.
		device.disconnect();
		device.close();

		// Parsing and reporting run on the gateway's threads; wait until a report for this device
		// shows up.
		waitFor(() -> reported() != null);
		assertEquals("s1", reported().getSensorAlternateId());
		// 23.5 is the single value in the payload's measures array; the cast holds because the
		// report carries parsed measures.
		assertEquals(23.5, ((WSNParsedMeasure) reported()).getValues().get(0).getInnerMeasure());
		// The sensor s1 exists in the topology from the message alone.
		assertTrue(gateway.topology.exists("mqttDevice", "s1"));
		assertEquals(23.5, gateway.measureForTheCore());
	}

	/** The measure of the device in the data reports the gateway completed, null if none yet. */
	private static WSNMeasure reported() {
		// Reports without a device are skipped; the first measure of the first matching report is
		// taken.
		return gateway.responses.stream().filter(r -> r instanceof AcsiDataReport && r.getDevice() != null
				&& "mqttDevice".equals(r.getDevice().getAlternateId())).flatMap(r -> ((AcsiDataReport) r).getMeasures().stream())
				.findFirst().orElse(null);
	}
}
