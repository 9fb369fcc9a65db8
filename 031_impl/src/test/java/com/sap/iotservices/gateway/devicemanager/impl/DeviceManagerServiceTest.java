/*
 * Wires the real topology, response manager, ACSI services and device manager through reflection
 * helpers that call their bind methods and activate, with a dmtest protocol and a proxy standing
 * in for the control plane. The components are created once for the whole class and share the
 * static maps of the double, so stored devices and sensors accumulate across tests. The first test
 * checks synchronous and future-based additions against the topology; the second checks that
 * changes to unknown devices or sensors, and an empty sensor list, raise DeviceOperationException.
 */
package com.sap.iotservices.gateway.devicemanager.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.invoke;
import static com.sap.iotservices.osgiutils.impl.ShippedConfig.configReader;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.configuration.impl.ConfigReader;
import com.sap.iotservices.gateway.controplane.IControlPlane;
import com.sap.iotservices.gateway.core.acsi.Services;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.response.manager.beans.ResponseInfo;
import com.sap.iotservices.gateway.response.manager.impl.ResponseManager;
import com.sap.iotservices.gateway.topology.impl.GatewayTopologyServiceInternal;
import com.sap.iotservices.networkinfo.IprotocolType;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The device manager wired as SCR wires it, with the real topology and response manager and a
 * test double of the control plane (which stores devices and sensors in the cloud core): devices,
 * sensors and properties are added synchronously and asynchronously.
 */
public class DeviceManagerServiceTest {

	/** What the control plane double has stored, by id. */
	private static final Map<String, Device> coreDevices = new HashMap<>();
	/**
	 * Sensors the double has stored, by id; both maps are static and never cleared.
	 */
	private static final Map<String, Sensor> coreSensors = new HashMap<>();

	private static GatewayTopologyServiceInternal topology;
	private static ResponseManager responseManager;
	private static DeviceManagerService deviceManager;

	@BeforeClass
	public static void setUp() throws Exception {
		// Registers the dmtest protocol type that the gateway info below names.
		IprotocolType.ProtocolTypeRepository.add(new IprotocolType.ProtocolTypeRepository("dmtest"));
		ConfigReader configReader = configReader(new File("device-manager-test").getAbsoluteFile(), "<technology>rest</technology>",
				"<technology>dmtest</technology>");
		UtilsImpl utils = new UtilsImpl();
		IControlPlane controlPlane = controlPlane();
		CredentialUtilsImpl credentials = new CredentialUtilsImpl();

		topology = new GatewayTopologyServiceInternal();
		bind(topology, "setUtils", utils);
		bind(topology, "setResourceHandler", new ResourceHandlerImpl());
		bind(topology, "setCredentialUtils", credentials);
		bind(topology, "setControlPlaneService", controlPlane);
		invoke(topology, "createLocalResources");
		GatewayInfo info = new GatewayInfo();
		info.setId("7");
		info.setAlternateId("gateway");
		info.setProtocol("dmtest");
		info.setLocalDataModel("{}");
		topology.setGatewayInfo(info);

		responseManager = new ResponseManager();
		bind(responseManager, "setUtils", utils);
		bind(responseManager, "setConfig", configReader);
		bind(responseManager, "setTopologyService", topology);
		bind(responseManager, "setByteConverter", new ByteConverter());
		// Activated only after its four dependencies are bound; the device manager below uses this
		// instance.
		activate(responseManager);

		Services services = new Services();
		bind(services, "setTopologyService", topology);
		bind(services, "setConfig", configReader);
		bind(services, "setControlPlaneService", controlPlane);

		deviceManager = new DeviceManagerService();
		bind(deviceManager, "setTopologyService", topology);
		bind(deviceManager, "setResponseManager", responseManager);
		bind(deviceManager, "setUtils", utils);
		bind(deviceManager, "setConfig", configReader);
		activate(deviceManager);
	}

	@AfterClass
	public static void tearDown() {
		// Stops the response manager started in setUp, once after all tests.
		responseManager.stopService();
	}

	/** Test double of the control plane: stores what it is sent, with ids, and merges updates. */
	private static IControlPlane controlPlane() {
		// Answers by method name only, with fixed argument positions: the device at index 1 for
		// registerDevice, the id and update at 1 and 2 for updateDevice, the id at 0 for
		// updateSensor. Any other method throws UnsupportedOperationException, so an unexpected
		// control plane call fails the test.
		return (IControlPlane) Proxy.newProxyInstance(DeviceManagerServiceTest.class.getClassLoader(), new Class<?>[] { IControlPlane.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "registerDevice":
						Device device = (Device) args[1];
						// Ids count up from the number already stored: the first device gets 100,
						// the second 101.
						device.setId(String.valueOf(100 + coreDevices.size()));
						coreDevices.put(device.getId(), device);
						return device;
					case "updateDevice":
						Device stored = coreDevices.get(args[1]);
						Device update = (Device) args[2];
						if (update.getProperties() != null) {
							// Merges into a copy: stored {floor=1} and update {floor=2, room=a}
							// give {floor=2, room=a}; a null stored map starts empty.
							Map<String, String> properties = stored.getProperties() == null ? new HashMap<>() : new HashMap<>(stored.getProperties());
							properties.putAll(update.getProperties());
							stored.setProperties(properties);
						}
						return stored;
					case "registerSensor":
						Sensor sensor = (Sensor) args[1];
						// Sensor ids count up from 200 in the same way.
						sensor.setId(String.valueOf(200 + coreSensors.size()));
						coreSensors.put(sensor.getId(), sensor);
						return sensor;
					case "updateSensor":
						Sensor storedSensor = coreSensors.get(args[0]);
						Sensor sensorUpdate = (Sensor) args[1];
						// Unlike device properties, sensor properties are replaced as a whole, not
						// merged.
						if (sensorUpdate.getProperties() != null) {
							storedSensor.setProperties(sensorUpdate.getProperties());
						}
						return storedSensor;
					// toString is answered so that printing the proxy does not throw.
					case "toString":
						return "control plane double";
					default:
						throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	private static Device device(String alternateId) {
		Device device = new Device();
		device.setAlternateId(alternateId);
		device.setName(alternateId);
		return device;
	}

	private static Sensor sensor(String deviceAlternateId, String alternateId) {
		Sensor sensor = new Sensor();
		sensor.setDeviceAlternateId(deviceAlternateId);
		sensor.setAlternateId(alternateId);
		sensor.setSensorTypeAlternateId("1");
		return sensor;
	}

	@Test
	public void devicesSensorsAndPropertiesAreAddedSyncAndAsync() throws Exception {
		// synchronous: registered with the core, then confirmed in the topology
		deviceManager.addDevice(device("boiler"));
		// The helper sets no device type, so ENDPOINT comes from the device manager; ids 100 and
		// 200 show that these were the first device and sensor the double stored.
		assertEquals(DeviceType.ENDPOINT, topology.getDevice("boiler").getDeviceType());
		assertEquals("100", topology.getDevice("boiler").getId());
		deviceManager.addSensor(sensor("boiler", "temperature"));
		assertEquals("200", topology.getSensor("boiler", "temperature").getId());
		deviceManager.addDeviceProperty("boiler", "floor", "2");
		assertEquals("2", topology.getDevice("boiler").getProperties().get("floor"));

		// asynchronous: the futures complete once the response manager has processed the change
		ResponseInfo added = deviceManager.addDeviceAsync(device("pump")).get(10, TimeUnit.SECONDS);
		assertFalse(added.isError());
		assertTrue(topology.exists("pump"));
		deviceManager.addSensorAsync(sensor("pump", "pressure")).get(10, TimeUnit.SECONDS);
		assertTrue(topology.exists("pump", "pressure"));
		// Property changes are awaited the same way before the topology is read.
		deviceManager.addSensorPropertyAsync("pump", "pressure", "unit", "bar").get(10, TimeUnit.SECONDS);
		assertEquals("bar", topology.getSensor("pump", "pressure").getProperties().get("unit"));
	}

	@Test
	public void changesOfUnknownDevicesAndSensorsAreRefused() throws Exception {
		try {
			// The message must name the unknown device or sensor; assertTrue prints it if the
			// check fails.
			deviceManager.addDeviceProperty("nowhere", "floor", "1");
			fail("property added to an unknown device");
		} catch (DeviceOperationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("nowhere"));
		}
		try {
			deviceManager.addSensorProperty("nowhere", "temperature", "unit", "C");
			fail("property added to an unknown sensor");
		} catch (DeviceOperationException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("temperature"));
		}
		try {
			// An empty list must be refused with exactly the message checked below.
			deviceManager.addSensors(Collections.emptyList());
			fail("empty sensor list accepted");
		} catch (DeviceOperationException e) {
			assertEquals("Empty sensor list.", e.getMessage());
		}
		// a sensor of a device the topology does not hold cannot be processed
		try {
			deviceManager.addSensor(sensor("nowhere", "temperature"));
			fail("sensor added to an unknown device");
		} catch (DeviceOperationException e) {
			// Only the refusal is required here, and the message is not checked, but the topology
			// must still be without the sensor.
			assertFalse(topology.exists("nowhere", "temperature"));
		}
	}
}
