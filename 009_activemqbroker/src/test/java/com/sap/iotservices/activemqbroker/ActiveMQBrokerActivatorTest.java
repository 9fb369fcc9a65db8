/*
 * Starts one broker for the whole class and shares it with every test through static fields.
 * startBroker picks free ports and writes a config.xml with the OPENWIRE_PORT and MQTT_PORT
 * placeholders replaced. It then sets system properties for that file and a storage folder under
 * broker-test, activates a ConfigReader, and hands it, utilities and a dummy data layer to the
 * activator before calling start. State carries between tests: the memory test raises the limit
 * and the console test adds a connector.
 */
package com.sap.iotservices.activemqbroker;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.osgiutils.impl.TestConsole;
import com.sap.iotservices.security.dummy.DummyDSDataLayer;
import com.sap.iotservices.utils.impl.UtilsImpl;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The embedded broker started by its DS component from the amq section of a config.xml, its admin
 * API and its console commands.
 */
public class ActiveMQBrokerActivatorTest {

	/**
	 * These ports are found at run time, written into the config and used by the test clients.
	 */
	private static int openwirePort;
	private static int mqttPort;
	private static ActiveMQBrokerActivator activator;

	@BeforeClass
	public static void startBroker() throws Exception {
		openwirePort = freePort();
		mqttPort = freePort();
		File dir = new File("broker-test");
		dir.mkdirs();
		String config;
		try (InputStream in = ActiveMQBrokerActivatorTest.class.getResourceAsStream("/config.xml")) {
			// The placeholder tokens in the config resource are replaced by the chosen ports
			// before the file is written.
			config = new String(in.readAllBytes(), StandardCharsets.UTF_8)
					.replace("OPENWIRE_PORT", String.valueOf(openwirePort)).replace("MQTT_PORT", String.valueOf(mqttPort));
		}
		File configFile = new File(dir, "config.xml");
		Files.write(configFile.toPath(), config.getBytes(StandardCharsets.UTF_8));
		// All these properties are set before activate and start, which run later in this method.
		System.setProperty("com.brivavio.plat1.configfile", configFile.getAbsolutePath());
		System.setProperty("com.sap.iotservices.jms.brokerStorageFolder", new File(dir, "activemq-data").getAbsolutePath());
		System.setProperty("com.brivavio.plat1.activeMQJmxConnectorPort", String.valueOf(freePort()));
		// ActiveMQ 5.16 makes the JMX connector, which the admin API talks to, only on request
		System.setProperty("org.apache.activemq.broker.jmx.createConnector", "true");

		ConfigReader config1 = activate(new ConfigReader());

		activator = new ActiveMQBrokerActivator();
		activator.setConfig(config1);
		activator.setUtils(new UtilsImpl());
		activator.setDSDataLayer(new DummyDSDataLayer());
		// The three dependencies are set before start, which gets an empty property map.
		activator.start(Collections.emptyMap());
	}

	@AfterClass
	public static void stopBroker() {
		activator.stop();
	}

	/**
	 * The broker listens on 127.0.0.1 with the OpenWire and MQTT connectors of the config, and
	 * publishes its OpenWire address as the JMS host.
	 */
	@Test
	public void brokerStartsWithOpenWireAndMqttConnectors() throws Exception {
		// The broker name is expected to be gatewayBroker.
		assertEquals("gatewayBroker", activator.getBrokerName());
		assertEquals("tcp://127.0.0.1:" + openwirePort, System.getProperty("com.brivavio.plat1.jms.host"));

		// Opening and starting a JMS connection shows that the OpenWire connector accepts clients;
		// nothing is sent.
		Connection connection = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + openwirePort).createConnection();
		connection.start();
		connection.close();

		assertMqttConnects(mqttPort);
	}

	/**
	 * Memory is raised only for this broker's id, and a destination is deleted through JMX.
	 */
	@Test
	public void adminApiSetsMemoryAndDeletesDestinations() throws Exception {
		long limit = activator.getCurrentMemoryLimit();
		// The test expects a starting limit of 64 × 1024 × 1024 = 67,108,864 bytes, and only this
		// test raises it.
		assertEquals(64L * 1024 * 1024, limit);
		// An id that is not this broker's must leave the limit unchanged.
		activator.increaseBrokerMemory("another broker", 1024 * 1024);
		assertEquals(limit, activator.getCurrentMemoryLimit());
		activator.increaseBrokerMemory(activator.getBrokerId(), 1024 * 1024);
		// With the right id the limit grows by exactly the amount: 67,108,864 + 1,048,576 =
		// 68,157,440.
		assertEquals(limit + 1024 * 1024, activator.getCurrentMemoryLimit());

		ActiveMQQueue queue = new ActiveMQQueue("iot.adminTest");
		Connection connection = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + openwirePort).createConnection();
		try {
			Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageProducer producer = session.createProducer(queue);
			// Sending one message makes the queue exist on the broker, so the lookup below finds
			// exactly one destination.
			producer.send(session.createTextMessage("to be deleted"));
		} finally {
			connection.close();
		}
		assertEquals(1, activator.getDestinations(queue).size());
		// The queue is deleted by its physical name, after which a lookup with the same queue
		// finds nothing.
		activator.deleteDestination(queue.getPhysicalName(), false);
		assertTrue(activator.getDestinations(queue).isEmpty());
	}

	/**
	 * The console commands print the broker and its connections, and add a connector that
	 * accepts clients at once.
	 */
	@Test
	public void consoleCommandsAnswer() throws Exception {
		AMQBrokerCommandProvider commands = new AMQBrokerCommandProvider(activator);
		assertTrue(commands.getHelp().contains("addAMQConnector"));

		TestConsole ci = new TestConsole();
		// TestConsole collects what is printed; ci.out() also serves as the assertion message, so
		// a failure shows the output.
		commands._amqBrokerInfo(ci);
		assertTrue(ci.out(), ci.out().contains("Broker name: gatewayBroker"));

		// A started connection must be open so the listing has an entry; finally closes it even if
		// the assertion fails.
		Connection connection = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + openwirePort).createConnection();
		try {
			connection.start();
			ci = new TestConsole();
			commands._listAMQConnections(ci);
			assertTrue(ci.out(), ci.out().contains("127.0.0.1"));
		} finally {
			connection.close();
		}

		int port = freePort();
		// The bind URI is given to the TestConsole as its argument, which _addAMQConnector reads
		// with nextArgument.
		ci = new TestConsole("mqtt://127.0.0.1:" + port);
		commands._addAMQConnector(ci);
		assertTrue(ci.out(), ci.out().contains("added"));
		// The new MQTT connector must accept a client at once, without restarting the broker.
		assertMqttConnects(port);
	}

	/**
	 * Sends an MQTT 3.1.1 CONNECT and expects an accepting CONNACK.
	 */
	private static void assertMqttConnects(int port) throws Exception {
		try (Socket socket = new Socket("127.0.0.1", port)) {
			// The 10 s read timeout makes readFully fail instead of hanging if no reply arrives.
			socket.setSoTimeout(10000);
			OutputStream out = socket.getOutputStream();
			out.write(new byte[] { 0x10, 16, 0, 4, 'M', 'Q', 'T', 'T', 4, 2, 0, 60, 0, 4, 't', 'e', 's', 't' });
			out.flush();
			byte[] connack = new byte[4];
			// readFully blocks until exactly four bytes arrive, or fails if the stream ends or
			// times out first.
			new DataInputStream(socket.getInputStream()).readFully(connack);
			// The whole reply is compared byte for byte, so any difference fails the test.
			assertArrayEquals(new byte[] { 0x20, 2, 0, 0 }, connack);
		}
	}
}
