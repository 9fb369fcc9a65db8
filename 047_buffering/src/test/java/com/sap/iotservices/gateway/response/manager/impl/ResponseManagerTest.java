/*
 * Tests the response manager wired by hand the way declarative services would wire it, using a
 * config whose queue limit is rewritten from 1000 to 2. setUp deletes the buffering folder left on
 * disk by an earlier run, builds the topology, Services and stub IPC factory, binds them, and
 * starts the manager last; tearDown stops it. The first test closes the channel and submits three
 * physical-node responses. While the channel is closed it checks for a file in the max-priority
 * folder and for no registrations at the control-plane double. It then reopens the channel and
 * checks that all three complete in order and the folder empties. The second test drives a
 * DefaultBuffer directly with two data reports and reads them back through peek and remove.
 */
package com.sap.iotservices.gateway.response.manager.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.ShippedConfig.configReader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;
import com.sap.iotservices.gateway.response.manager.beans.ResponseInfo;
import com.sap.iotservices.gateway.response.manager.buffering.def.DefaultBuffer;
import com.sap.iotservices.gateway.topology.beans.InternalStatus;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyServiceInternal;
import com.sap.iotservices.jms.impl.JMSConnectionManagerImpl;
import com.sap.iotservices.jms.impl.StubIPCJFactory;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The response manager wired as SCR wires it, with the shipped config.xml (its buffer queue cut to
 * 2 elements): device responses that arrive while the channel to the core is down go to disk and
 * reach the core, in order, once it is back.
 */
public class ResponseManagerTest {

	// the surefire working directory is target/
	private static final File STORAGE = new File("Buffering/" + ResponseManager.BUFFER_NAME).getAbsoluteFile();

	/**
	 * Filled by the proxy from whatever thread calls registerDevice while the test thread reads
	 * it, hence synchronized. Each entry is "gatewayId/alternateId", and its size also sets the
	 * ids handed out.
	 */
	private final List<String> registered = Collections.synchronizedList(new ArrayList<>());
	private GatewayTopologyServiceInternal topology;
	private ResponseManager manager;

	/** Test double of the control plane, which registers devices at the cloud core and gives them their ids. */
	private IControlPlane controlPlane() {
		// Only registerDevice and toString are answered. Any other control-plane call throws
		// UnsupportedOperationException, so reaching one shows up as a failure instead of a silent
		// null.
		return (IControlPlane) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IControlPlane.class },
				(proxy, method, args) -> {
					if (method.getName().equals("registerDevice")) {
						Device sent = (Device) args[1];
						// args[0] is the gateway id passed by the caller; with the gateway id "12"
						// set in setUp this records "12/dev-1".
						registered.add(args[0] + "/" + sent.getAlternateId());
						Device created = new Device();
						created.setAlternateId(sent.getAlternateId());
						created.setProtocolAddress(sent.getProtocolAddress());
						created.setDeviceType(sent.getDeviceType());
						// The id is 100 plus the list size after adding, so the first registration
						// gets "101" and the third "103", which is the id the first test expects
						// for dev-3.
						created.setId(String.valueOf(100 + registered.size()));
						return created;
					}
					if (method.getName().equals("toString")) {
						return "control plane double";
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@Before
	public void setUp() throws Exception {
		// no files left on disk by an earlier run
		if (STORAGE.getParentFile().exists()) {
			// Paths are deleted deepest first because File.delete fails on a folder that still has
			// children.
			try (Stream<Path> files = Files.walk(STORAGE.getParentFile().toPath())) {
				files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
		File dir = new File("buffering-test");
		// The shipped config is read with the queue limit text swapped from 1000 to 2, so a few
		// responses are enough to fill the live queue.
		ConfigReader configReader = configReader(dir, "<queueMaxElement>1000</queueMaxElement>", "<queueMaxElement>2</queueMaxElement>");
		// Set before any component is activated, so the certificates path points at the same test
		// folder as the config.
		System.setProperty("com.sap.iotservices.certificates.path", dir.getAbsolutePath());
		topology = new GatewayTopologyServiceInternal();
		bind(topology, "setCredentialUtils", new CredentialUtilsImpl());
		GatewayInfo info = new GatewayInfo();
		// This gateway id is the prefix that shows up in every registered entry.
		info.setId("12");
		info.setAlternateId("gateway");
		info.setProtocol("rest");
		info.setLocalDataModel("local");
		topology.setGatewayInfo(info);

		Services services = new Services();
		bind(services, "setTopologyService", topology);
		bind(services, "setControlPlaneService", controlPlane());
		bind(services, "setConfig", configReader);
		// Activated only after all its references are bound, as SCR would do.
		activate(services);

		StubIPCJFactory sipc = new StubIPCJFactory();
		bind(sipc, "setUtils", new UtilsImpl());
		bind(sipc, "setConfig", configReader);
		bind(sipc, "setJMSConnectionManager", new JMSConnectionManagerImpl());
		bind(sipc, "setFrameParser", new JMSFrameParser());
		bind(sipc, "setByteConverter", new ByteConverter());
		bind(sipc, "setCredentialUtils", new CredentialUtilsImpl());
		activate(sipc);

		manager = new ResponseManager();
		manager.setUtils(new UtilsImpl());
		manager.setConfig(configReader);
		manager.setTopologyService(topology);
		manager.setByteConverter(new ByteConverter());
		manager.setSIPC(sipc);
		// Started only after every setter has run, since start uses the bound config, topology and
		// IPC factory.
		manager.start(Collections.emptyMap());
	}

	@After
	public void tearDown() {
		// Stops the manager started in setUp, so each test begins with a fresh one.
		manager.stop();
	}

	@Test
	public void responsesAreKeptOnDiskWhileTheChannelIsDownAndSentWhenItIsBack() throws Exception {
		// The channel is closed before any response is submitted, so none of the three can reach
		// the core directly.
		manager.setChannelActive(false);
		List<CompletableFuture<ResponseInfo>> futures = new ArrayList<>();
		for (String address : Arrays.asList("dev-1", "dev-2", "dev-3")) {
			Device device = new Device();
			device.setAlternateId(address);
			device.setProtocolAddress(address);
			device.setDeviceType(DeviceType.ENDPOINT);
			AcsiPhysNodeRsp response = new AcsiPhysNodeRsp();
			response.setDevice(device);
			// processAsync returns at once; each future completes only when its response has been
			// handled by the core.
			futures.add(manager.processAsync(response));
		}

		// the queue was full at the second response: both went to disk, nothing to the core
		File[] files = waitForFiles(new File(STORAGE, "ipcMsgPrio_Max"), true);
		assertEquals(1, files.length);
		// Gives the manager half a second in which it could wrongly call the control plane, before
		// checking that nothing was registered.
		Thread.sleep(500);
		assertTrue(registered.isEmpty());
		// The device is already in the topology but has not been confirmed, because no reply came
		// from the core.
		assertEquals(InternalStatus.UNCONFIRMED, topology.getDevice("dev-1").getInternalStatus());

		// After reopening, each future is given up to 30 seconds to complete.
		manager.setChannelActive(true);
		for (CompletableFuture<ResponseInfo> future : futures) {
			assertFalse(future.get(30, TimeUnit.SECONDS).isError());
		}
		// The order of registrations must match the submission order, even though two of the
		// responses went through the disk.
		assertEquals(Arrays.asList("12/dev-1", "12/dev-2", "12/dev-3"), registered);
		assertEquals(InternalStatus.CONFIRMED, topology.getDevice("dev-1").getInternalStatus());
		assertEquals("103", topology.getDevice("dev-3").getId());
		// Waits with present set to false, so this passes only once the disk folder has been
		// emptied.
		assertEquals(0, waitForFiles(new File(STORAGE, "ipcMsgPrio_Max"), false).length);
	}

	/**
	 * Data reports have the lowest priority, Unknown: once on disk they are read back too, with
	 * their measures whole, and do not hold back the live queue.
	 */
	@Test
	public void itemsOfTheLowestPriorityComeBackFromDisk() throws Exception {
		// The buffer is named "lowest", and its files land in a "lowest" folder beside the
		// response manager's storage, as checked below.
		DefaultBuffer buffer = new DefaultBuffer("lowest");
		AcsiDataReport first = report("dev-1", new WSNMeasure("dev-1", "s-1", 7, "c-1", new byte[] { 1, 2 }, new Date(1000)),
				new WSNParsedMeasure("dev-1", "s-1", 7, "c-2", Arrays.asList(new Value<>(21, "C", WSNdataType.INT32)), new Date(2000)));
		AcsiDataReport second = report("dev-2", new WSNMeasure("dev-2", "s-2", 8, "c-3", new byte[] { 3 }));
		buffer.add(new QueueElement(first));
		buffer.add(new QueueElement(second));
		// Both reports went to disk, so none of them is held in the live queue.
		assertEquals(0, buffer.getLiveQueueSize());
		waitForFiles(new File(STORAGE.getParentFile(), "lowest/ipcMsgPrio_Unknown"), true);

		List<String> read = new ArrayList<>();
		// Items read back from disk may take a while to show up, so reading gets a 20 second
		// deadline.
		long end = System.currentTimeMillis() + 20000;
		// Three measure strings are expected in all: two from the first report and one from the
		// second.
		while (read.size() < 3 && System.currentTimeMillis() < end) {
			QueueElement element = buffer.peek();
			// A null peek means nothing has been loaded back yet; poll again after 100 ms.
			if (element == null) {
				Thread.sleep(100);
				continue;
			}
			read.addAll(measures((AcsiDataReport) element.getResponse()));
			// Removing the element read is what makes the next peek yield the following one.
			buffer.remove(element);
		}
		List<String> sent = measures(first);
		sent.addAll(measures(second));
		// Each string carries the class name, text, start time and arrival time, so this fails if
		// order, subtype or timestamps change on the way through the disk.
		assertEquals(sent, read);
	}

	private static AcsiDataReport report(String address, WSNMeasure... measures) {
		AcsiDataReport report = new AcsiDataReport();
		Device device = new Device();
		device.setAlternateId(address);
		report.setDevice(device);
		report.setMeasures(new ArrayList<>(Arrays.asList(measures)));
		return report;
	}

	private static List<String> measures(AcsiDataReport report) {
		List<String> res = new ArrayList<>();
		for (WSNMeasure m : report.getMeasures()) {
			// The simple class name tells a WSNParsedMeasure from a plain WSNMeasure. The arrival
			// time is given in milliseconds, e.g. 1000 for the first raw measure.
			res.add(m.getClass().getSimpleName() + " " + m + " " + m.getStartTime() + " " + m.getArrivalTime().getTime());
		}
		return res;
	}

	/**
	 * Polls every 100 ms, for up to 10 seconds, until the folder has files (present true) or has
	 * none (present false). A missing folder counts as empty.
	 */
	private static File[] waitForFiles(File dir, boolean present) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		File[] files = dir.listFiles();
		// Keep waiting while the folder's emptiness equals the flag, e.g. while it is still empty
		// when files are expected.
		while ((files == null || files.length == 0) == present && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			files = dir.listFiles();
		}
		// listFiles gives null for a missing folder; an empty array keeps callers' length checks
		// working.
		return files == null ? new File[0] : files;
	}
}
