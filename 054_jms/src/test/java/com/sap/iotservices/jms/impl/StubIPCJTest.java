/*
 * Runs the gateway's JMS pipe against real in-process ActiveMQ brokers on local ports. setUp
 * starts a broker, writes a config copy with that port, points system properties at it, wires the
 * factory with its collaborators and only then starts it; all tests share this broker and factory,
 * and tearDown stops the factory before the broker. Each test takes a pipe from factory.get under
 * its own key, opens it, and checks frame delivery in both formats, redelivery on a transacted
 * session, producer cleanup after a tenant is deleted, and failure reporting when the broker is
 * down.
 */
package com.sap.iotservices.jms.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.TestSupport.freePort;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.Uninterruptibles;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.frames.serviceTypeCode;
import com.sap.iotservices.jms.IDirectAMQConsumer;
import com.sap.iotservices.jms.MsgFormat;
import com.sap.iotservices.jms.SIPCInterface;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.queues.frames.Frame;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;
import com.sap.iotservices.xsd.config.Client;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.jms.Session;

import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The JMS pipe of the gateway (StubIPCJ from StubIPCJFactory, wired as SCR wires the factory)
 * against an ActiveMQ broker on 127.0.0.1.
 */
public class StubIPCJTest {

	/**
	 * Tenant and network IDs placed in the sent frames and used to build the expected destination
	 * name.
	 */
	private static final int TENANT = 7;
	private static final int NETWORK = 12;

	private static BrokerService broker;
	private static StubIPCJFactory factory;

	@BeforeClass
	public static void setUp() throws Exception {
		int port = freePort();
		broker = startBroker(port);

		File dir = new File("target/jms-test");
		dir.mkdirs();
		String config;
		try (InputStream in = StubIPCJTest.class.getResourceAsStream("/config.xml")) {
			// The BROKER_PORT placeholder in the bundled config is replaced with the chosen port,
			// so the pipe connects to this broker.
			config = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("BROKER_PORT", String.valueOf(port));
		}
		File configFile = new File(dir, "config.xml");
		Files.write(configFile.toPath(), config.getBytes(StandardCharsets.UTF_8));
		// The password file is copied into the same directory that the certificates path property
		// names below.
		try (InputStream in = StubIPCJTest.class.getResourceAsStream("/pswd.properties")) {
			Files.copy(in, new File(dir, "pswd.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// Both properties point at the files just written, and they are set before ConfigReader is
		// created and activated.
		System.setProperty("com.brivavio.plat1.configfile", configFile.getAbsolutePath());
		System.setProperty("com.sap.iotservices.certificates.path", dir.getAbsolutePath());

		ConfigReader config1 = new ConfigReader();
		activate(config1);
		factory = new StubIPCJFactory();
		factory.setUtils(new UtilsImpl());
		factory.setConfig(config1);
		factory.setJMSConnectionManager(new JMSConnectionManagerImpl());
		factory.setFrameParser(new JMSFrameParser());
		factory.setByteConverter(new ByteConverter());
		factory.setCredentialUtils(new CredentialUtilsImpl());
		// start comes last, after every setter has supplied a collaborator.
		factory.start(Collections.singletonMap("component.name", StubIPCJFactory.class.getName()));
	}

	@AfterClass
	public static void tearDown() throws Exception {
		factory.stop();
		broker.stop();
	}

	/**
	 * A frame sent on the pipe reaches a consumer of its service type, as XML text or, for the
	 * gateway's own service, as bytes, and is decoded back into the same frame.
	 */
	@Test
	public void frameSentOnThePipeIsReceivedAndDecoded() throws Exception {
		SIPCInterface stub = factory.get(TENANT);
		stub.ipcTryOpenPipe();
		assertTrue(stub.isConfigured());

		// The persistence service is registered for XML text and the dory service for bytes, so
		// both encodings are round-tripped through the broker.
		for (IserviceTypeCode service : new IserviceTypeCode[] { serviceTypeCode.persistenceService, serviceTypeCode.doryService }) {
			FrameCollector collector = new FrameCollector();
			MsgFormat format = service == serviceTypeCode.doryService ? MsgFormat.BYTES : MsgFormat.XML;
			stub.ipcAddInterests(TENANT, service, dataTypeCode.dataReport, format, collector);

			Frame sent = new JMSFrameParser().getStringPayloadFrame("temperature 21.5", NETWORK, protocolType.REST, service,
					dataTypeCode.dataReport);
			// The send result is a future; the 10 second bound makes a lost send fail the test
			// instead of hanging it.
			assertTrue(stub.ipcSendFrame(sent, TENANT).get(10, TimeUnit.SECONDS));

			// poll returns null on timeout, which the assertNotNull below reports along with the
			// service.
			Frame received = collector.frames.poll(10, TimeUnit.SECONDS);
			assertNotNull("no frame received for " + service, received);
			assertEquals(Integer.valueOf(NETWORK), received.getBHeader().getNetworkID());
			assertEquals(service.getCode(), received.getBHeader().getServiceType().getCode());
			assertEquals("temperature 21.5", new String(received.getPayload().getPayload(), StandardCharsets.UTF_8));
		}
	}

	/**
	 * On a transacted session, a topic message whose handling fails is rolled back and delivered
	 * again, although a later message was handled meanwhile.
	 */
	@Test
	public void failedMessageOfATransactedTopicIsDeliveredAgain() throws Exception {
		BlockingQueue<String> handled = new LinkedBlockingQueue<>();
		AtomicBoolean failed = new AtomicBoolean();
		IDirectAMQConsumer failingOnce = new IDirectAMQConsumer() {
			@Override
			public boolean isAbleToConsumeTextMessages() {
				return true;
			}

			@Override
			public void consume(String text) {
				// compareAndSet lets only the first delivery of "first" fail, so its redelivery is
				// handled normally; the 500 ms sleep leaves time for "second" to be handled in the
				// meantime.
				if ("first".equals(text) && failed.compareAndSet(false, true)) {
					Uninterruptibles.sleepUninterruptibly(500, TimeUnit.MILLISECONDS);
					throw new IllegalStateException("handling failed");
				}
				handled.add(text);
			}
		};
		Client client = StubIPCJFactory.getConfig().getActiveMQ().getConnectors().getClient();
		// The ack mode is changed on the shared config only while the Consumer is constructed and
		// is reset in finally, so the other tests see the config unchanged.
		client.setAckMode(Session.SESSION_TRANSACTED);
		Consumer consumer;
		try {
			consumer = new Consumer(broker.getTransportConnectors().get(0).getPublishableConnectString(), "transacted.test",
					MsgFormat.BYTES, failingOnce, new CredentialUtilsImpl(), null, 2);
		} finally {
			client.unsetAckMode();
		}
		consumer.start(null, true);
		try {
			SIPCInterface stub = factory.get("transacted");
			stub.ipcTryOpenPipe();
			assertTrue(stub.ipcSendTextMessage("transacted.test", "first", null).get(10, TimeUnit.SECONDS));
			assertTrue(stub.ipcSendTextMessage("transacted.test", "second", null).get(10, TimeUnit.SECONDS));

			// Compared as sets because after the rollback "first" may arrive after "second".
			assertEquals(new HashSet<>(Arrays.asList("first", "second")),
					new HashSet<>(Arrays.asList(handled.poll(10, TimeUnit.SECONDS), handled.poll(10, TimeUnit.SECONDS))));
		} finally {
			consumer.shutdown();
		}
	}

	/**
	 * When its tenant is deleted, the producers of the tenant's destinations are shut down.
	 */
	@Test
	public void producersOfADeletedTenantAreRemoved() throws Exception {
		// Unwrapped from the box to reach findProducer, which the interface does not offer.
		StubIPCJ stub = (StubIPCJ) ((StubIPCJBox) factory.get("tenantCleanup")).getDelegate();
		stub.ipcTryOpenPipe();
		Frame frame = new JMSFrameParser().getStringPayloadFrame("x", NETWORK, protocolType.REST,
				serviceTypeCode.gatewayService, dataTypeCode.event);
		assertTrue(stub.ipcSendFrame(frame, TENANT).get(10, TimeUnit.SECONDS));
		// The same destination the frame above was sent to, built from its network, service, XML
		// format and tenant.
		String destination = StubIPCJFactory.getDestinationName(NETWORK, serviceTypeCode.gatewayService, MsgFormat.XML, TENANT);
		assertNotNull(stub.findProducer(destination));

		// The deletion notice names TENANT as objId.
		stub.ipcSendTextMessage("iot.deletedObjects", "{\"proxyObjType\":2,\"objId\":" + TENANT + "}", null)
				.get(10, TimeUnit.SECONDS);
		// The producer is removed asynchronously after the notice arrives, so this polls every 100
		// ms for up to 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (stub.findProducer(destination) != null && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertNull(stub.findProducer(destination));
	}

	/**
	 * Sending while the broker is down fails the returned future instead of blocking, both on a
	 * destination already used and on a new one.
	 */
	@Test
	public void sendingToABrokerThatIsDownIsReported() throws Exception {
		int port = freePort();
		// A separate broker, so stopping it leaves the shared one running for the other tests.
		BrokerService other = startBroker(port);
		SIPCInterface stub = factory.get("brokerDown");
		stub.ipcTryOpenPipe("tcp://127.0.0.1:" + port);
		// This first send succeeds and leaves a producer for stream.12 in place before the broker
		// goes down.
		assertTrue(stub.ipcSendFrame(new byte[] { 1, 2, 3 }, "stream.12.gatewayService", true, null, null, null)
				.get(10, TimeUnit.SECONDS));
		other.stop();
		other.waitUntilStopped();

		// Both a destination that already has a producer and one never used before must fail.
		assertFails(stub.ipcSendFrame(new byte[] { 4 }, "stream.12.gatewayService", true, null, null, null));
		assertFails(stub.ipcSendFrame(new byte[] { 5 }, "stream.13.gatewayService", true, null, null, null));
	}

	/**
	 * Only ExecutionException counts as a pass; a send still blocked after 20 seconds throws
	 * TimeoutException, which fails the test.
	 */
	private static void assertFails(CompletableFuture<Boolean> future) throws Exception {
		try {
			future.get(20, TimeUnit.SECONDS);
			fail("sending to a stopped broker succeeded");
		} catch (ExecutionException e) {
			// reported
		}
	}

	/**
	 * Named by port so that two brokers can run in one JVM; it is non-persistent and without JMX,
	 * and waitUntilStarted ensures the connector is accepting connections before the broker is
	 * returned.
	 */
	private static BrokerService startBroker(int port) throws Exception {
		BrokerService service = new BrokerService();
		service.setBrokerName("test" + port);
		service.setPersistent(false);
		service.setUseJmx(false);
		service.addConnector("tcp://127.0.0.1:" + port);
		service.start();
		service.waitUntilStarted();
		return service;
	}

	/**
	 * Hands frames from the consumer's delivery thread to the test thread through a blocking
	 * queue, which the test polls with a timeout.
	 */
	private static class FrameCollector implements IDirectAMQConsumer {
		private final BlockingQueue<Frame> frames = new LinkedBlockingQueue<>();

		@Override
		public boolean isAbleToConsumeFrames() {
			return true;
		}

		@Override
		public void consume(Frame f) {
			frames.add(f);
		}
	}
}
