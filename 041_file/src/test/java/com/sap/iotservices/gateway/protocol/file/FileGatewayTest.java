package com.sap.iotservices.gateway.protocol.file;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.GatewayFixture;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataReport;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPositionReport;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.protocol.file.requests.DataReportPDAnswer;
import com.sap.iotservices.gateway.response.manager.IResponseManager;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The gateway with the file protocol (technology file, vendor sap, File media), the shipped
 * readFile.json and CSV schema, started behind the licence check: a file read periodically and a
 * file dropped in the watched folder.
 */
public class FileGatewayTest {

	private static final String HEADER = "sensorAlternateId,sensorTypeAlternateId,capabilityAlternateId,value\n";

	private static GatewayFixture gateway;

	@BeforeClass
	public static void setUp() throws Exception {
		gateway = new GatewayFixture("file", "sap").gatewayComm("<gatewayComm><media>File</media></gatewayComm>").schemas("FILE_content_csv.json")
				.dataModel(Arrays.asList("temperature"));
		Path readFileConfig = Paths.get("config", "readFileConfig");
		Files.createDirectories(readFileConfig);
		Files.copy(GatewayFixture.shipped("readFileConfig/readFile.json"), readFileConfig.resolve("readFile.json"), StandardCopyOption.REPLACE_EXISTING);
		Files.createDirectories(Paths.get("data", "in"));
		Files.createDirectories(Paths.get("data", "periodic"));
		Files.write(Paths.get("data", "periodic", "measures.csv"), (HEADER + "s1,1,temperature,20.5\n").getBytes(StandardCharsets.UTF_8));
		gateway.wire();
		// as SCR: the protocol's component
		FileFactory factory = new FileFactory();
		bind(factory, "setDeviceManagerService", gateway.deviceManager);
		bind(factory, "setTopologyService", gateway.topology);
		bind(factory, "setParserService", gateway.parserService);
		bind(factory, "setParserUtils", gateway.parserUtils);
		bind(factory, "setFrameParser", gateway.frameParser);
		bind(factory, "setByteConverter", gateway.byteConverter);
		bind(factory, "setResponseManager", gateway.responseManager);
		gateway.start();
	}

	@AfterClass
	public static void tearDown() throws Exception {
		gateway.stop();
	}

	@Test
	public void periodicAndDroppedFilesAreReportedThenDeletedOrBackedUp() throws Exception {
		// the periodic file: read at start, reported, deleted (no backup folder)
		waitFor(() -> reported("s1") != null);
		assertEquals(20.5, ((WSNParsedMeasure) reported("s1")).getValues().get(0).getInnerMeasure());
		assertTrue(gateway.topology.exists("fileDevice", "s1"));
		assertEquals(20.5, gateway.measureForTheCore());
		waitFor(() -> !Files.exists(Paths.get("data", "periodic", "measures.csv")));

		// a file dropped in the watched folder: reported, moved to the backup folder (the folder is
		// watched at the latest after the discovery's 4 s pause that follows a periodic file)
		Thread.sleep(5000);
		Path written = Files.write(Paths.get("data", "dropped.csv"), (HEADER + "s2,1,temperature,22.5\n").getBytes(StandardCharsets.UTF_8));
		Files.move(written, Paths.get("data", "in", "dropped.csv"), StandardCopyOption.ATOMIC_MOVE);
		waitFor(() -> reported("s2") != null);
		assertEquals(22.5, ((WSNParsedMeasure) reported("s2")).getValues().get(0).getInnerMeasure());
		waitFor(() -> !Files.exists(Paths.get("data", "in", "dropped.csv")));
		try (Stream<Path> backups = Files.walk(Paths.get("data", "backup"))) {
			assertTrue(backups.anyMatch(p -> p.endsWith("dropped.csv") && new File(p.toString()).isFile()));
		}
	}

	/** Latitude and longitude with X and Y but no altitude or Z: the relative position is reported, with Z 0. */
	@Test
	public void positionWithoutThirdCoordinateIsReported() throws Exception {
		List<AcsiPositionReport> reports = new CopyOnWriteArrayList<>();
		bind(new FileFactory(), "setResponseManager", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IResponseManager.class },
				(proxy, method, args) -> {
					if (args != null && args[0] instanceof AcsiPositionReport) {
						reports.add((AcsiPositionReport) args[0]);
					}
					return method.invoke(gateway.responseManager, args);
				}));
		Device device = new Device();
		device.setAlternateId("positionDevice");
		device.setSensors(new HashMap<>());
		Map<PlatOneMap, List<Object>> payload = new HashMap<>();
		payload.put(PlatOneMap.sensor_type_alternate_id, Arrays.asList(1));
		payload.put(PlatOneMap.position_latitude, Arrays.asList(45.5));
		payload.put(PlatOneMap.position_longitude, Arrays.asList(9.5));
		payload.put(PlatOneMap.position_X, Arrays.asList(3.0));
		payload.put(PlatOneMap.position_Y, Arrays.asList(4.0));
		try {
			new DataReportPDAnswer(device, payload);
		} finally {
			bind(new FileFactory(), "setResponseManager", gateway.responseManager);
		}
		assertEquals(1, reports.size());
		assertFalse(reports.get(0).isAbsoluteCoords());
		assertArrayEquals(new double[] { 3, 4, 0 }, reports.get(0).getCoordinates(), 0);
	}

	/** The measure of the sensor in the data reports the gateway completed, null if none yet. */
	private static WSNMeasure reported(String sensor) {
		return gateway.responses.stream().filter(r -> r instanceof AcsiDataReport)
				.flatMap(r -> ((AcsiDataReport) r).getMeasures().stream())
				.filter(m -> sensor.equals(m.getSensorAlternateId()) && "fileDevice".equals(m.getDeviceAlternateId()))
				.findFirst().orElse(null);
	}
}
