/*
 * Starts a throwaway ActiveMQ broker on a free local port, wires the JMS pipe by binding each of
 * its references and only then activating it, and listens on the gateway-to-core queue before the
 * monitoring service sends anything. The frame received is parsed back as protobuf and checked for
 * the network ID passed in and for non-zero host info times. The finally block closes the
 * listening connection, stops the pipe and then the broker, so a failed assertion still releases
 * the port.
 */
package com.sap.iotservices.gateway.resources.monitoring.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.invoke;
import static com.sap.iotservices.osgiutils.impl.ShippedConfig.configReader;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.jms.impl.JMSConnectionManagerImpl;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.protoparse.impl.ProtobufFrameParser;
import com.sap.iotservices.queues.consts.BrokerDestinations;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.Test;

/**
 * The monitoring service wired as SCR wires it, sending its HOSTINFO frame through the gateway's
 * JMS pipe (054 StubIPCJFactory) to an ActiveMQ broker on 127.0.0.1.
 */
public class GatewayResourcesMonitoringServiceTest {

	/**
	 * Network ID handed to sendHostInfo and expected back in the parsed frame; any value works as
	 * long as both ends use this constant.
	 */
	private static final int NETWORK = 12;

	@Test
	public void hostInfoFrameReachesTheBroker() throws Exception {
		int port = freePort();
		BrokerService broker = new BrokerService();
		// Naming the broker after its port gives each run a name of its own, since the port is
		// picked fresh each time.
		broker.setBrokerName("monitoring" + port);
		// In-memory only and without JMX, so the broker leaves no message store on disk and
		// registers no MBeans.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.addConnector("tcp://127.0.0.1:" + port);
		broker.start();
		// Blocks until the TCP connector accepts, so the pipe activated below can connect at once.
		broker.waitUntilStarted();

		Connection core = null;
		StubIPCJFactory sipc = new StubIPCJFactory();
		try {
			// the shipped config.xml with the broker's port; pswd.properties holds the pipe's credentials
			File dir = new File("target/monitoring-test");
			ConfigReader configReader = configReader(dir, "127.0.0.1:61616", "127.0.0.1:" + port);
			Files.write(new File(dir, "pswd.properties").toPath(), "user=gateway\npassword=secret\n".getBytes(StandardCharsets.UTF_8));
			System.setProperty("com.sap.iotservices.certificates.path", dir.getAbsolutePath());
			// Every reference is bound before activate, the same order declarative services use,
			// since activation needs these services in place.
			bind(sipc, "setUtils", new UtilsImpl());
			bind(sipc, "setConfig", configReader);
			bind(sipc, "setJMSConnectionManager", new JMSConnectionManagerImpl());
			bind(sipc, "setFrameParser", new JMSFrameParser());
			bind(sipc, "setByteConverter", new ByteConverter());
			bind(sipc, "setCredentialUtils", new CredentialUtilsImpl());
			activate(sipc);

			// the core side listens on the gateway uplink queue
			core = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + port).createConnection();
			// A JMS connection delivers nothing to its consumers until it is started.
			core.start();
			Session session = core.createSession(false, Session.AUTO_ACKNOWLEDGE);
			MessageConsumer uplink = session.createConsumer(session.createQueue(BrokerDestinations.GATEWAY_TO_CORE.fullName(null)));

			GatewayResourcesMonitoringService monitoring = new GatewayResourcesMonitoringService();
			monitoring.setUtils(new UtilsImpl());
			monitoring.setSIPC(sipc);
			monitoring.setProtobufFrameParser(new ProtobufFrameParser());
			// An empty property map is enough to start the service; the two asserts below check
			// the memory and disk figures it exposes after start.
			monitoring.start(Collections.emptyMap());
			assertEquals(Runtime.getRuntime().maxMemory(), monitoring.getMaxMemory());
			assertTrue(monitoring.getTotalSpace() > 0);

			monitoring.sendHostInfo(NETWORK);

			// Waits at most ten seconds; receive returns null on timeout, which the assertNotNull
			// below reports together with the queue name.
			BytesMessage message = (BytesMessage) uplink.receive(10000);
			assertNotNull("no HOSTINFO frame on " + BrokerDestinations.GATEWAY_TO_CORE.fullName(null), message);
			// The body length comes back as a long; a HOSTINFO frame fits easily in an int-sized
			// array.
			byte[] bytes = new byte[(int) message.getBodyLength()];
			message.readBytes(bytes);
			GatewayFrameProto.GatewayFrame frame = GatewayFrameProto.GatewayFrame.parseFrom(bytes);
			assertEquals(NETWORK, frame.getNetworkID());
			assertTrue(frame.hasHostInfo());
			assertTrue(frame.getHostInfo().getHbTime() > 0);
			assertTrue(frame.getHostInfo().getConfigTime() > 0);
			monitoring.stop();
		} finally {
			// The connection is null when setup failed before it was created.
			if (core != null) {
				core.close();
			}
			// The pipe is stopped before the broker so it can disconnect while the broker is still
			// up.
			invoke(sipc, "stop");
			broker.stop();
		}
	}
}
