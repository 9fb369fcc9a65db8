package com.sap.iotservices.gateway.protocol.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.gateway.core.ProtocolGateway;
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

	private static ProtocolGateway gateway;
	private static int mqttPort;

	@BeforeClass
	public static void setUp() throws Exception {
		gateway = new ProtocolGateway("mqtt", "sap", "<gatewayComm><media>JMS</media></gatewayComm>", Arrays.asList("temperature"),
				"MQTT_measures.json");
		mqttPort = ProtocolGateway.freePort();
		gateway.broker.addConnector("mqtt://127.0.0.1:" + mqttPort);
		gateway.wire();
		// as SCR: the protocol's component
		MQTTFactory factory = new MQTTFactory();
		ProtocolGateway.bind(factory, "setDeviceManagerService", gateway.deviceManager);
		ProtocolGateway.bind(factory, "setDeviceManagerSyncService", gateway.deviceManager);
		ProtocolGateway.bind(factory, "setTopologyService", gateway.topology);
		ProtocolGateway.bind(factory, "setParserService", gateway.parserService);
		ProtocolGateway.bind(factory, "setParserUtils", gateway.parserUtils);
		ProtocolGateway.bind(factory, "setByteConverter", gateway.byteConverter);
		ProtocolGateway.bind(factory, "setFrameParser", gateway.frameParser);
		ProtocolGateway.bind(factory, "setCredentialUtils", gateway.credentials);
		ProtocolGateway.bind(factory, "setConfig", gateway.config);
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
		device.disconnect();
		device.close();

		ProtocolGateway.waitFor(() -> reported() != null);
		assertEquals("s1", reported().getSensorAlternateId());
		assertEquals(23.5, ((WSNParsedMeasure) reported()).getValues().get(0).getInnerMeasure());
		assertTrue(gateway.topology.exists("mqttDevice", "s1"));
		assertEquals(23.5, gateway.measureForTheCore());
	}

	/** The measure of the device in the data reports the gateway completed, null if none yet. */
	private static WSNMeasure reported() {
		return gateway.completed.stream().filter(r -> r instanceof AcsiDataReport && r.getDevice() != null
				&& "mqttDevice".equals(r.getDevice().getAlternateId())).flatMap(r -> ((AcsiDataReport) r).getMeasures().stream())
				.findFirst().orElse(null);
	}
}
