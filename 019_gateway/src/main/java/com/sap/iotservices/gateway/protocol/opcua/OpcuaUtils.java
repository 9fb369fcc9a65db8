/*
 * Turns OPC UA server configurations into gateway devices and sensors, and gives helpers to read,
 * write, subscribe to and add nodes on those servers. For each configured server, a browsed node
 * tree becomes one device; each node with data becomes a sensor keyed by its parseable NodeId, and
 * a fixed "Commands" sensor is added. Reporting then starts as periodic polling or a subscription
 * thread, depending on the server's measuresReport. All state is static: a map of Milo clients
 * keyed by device alternate id, filled by createClient and read by createSensors and
 * doSingleSubscription, plus one counter that hands out monitored-item client handles.
 * createSensors expects a client to be in that map under the device id before it runs.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.google.common.collect.ImmutableSet;
import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.hal.GatewayMediaComm;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.protocol.opcua.json.ConfigModel;
import com.sap.iotservices.gateway.protocol.opcua.json.ConfigServer;
import com.sap.iotservices.gateway.protocol.opcua.json.KeyStoreData;
import com.sap.iotservices.gateway.protocol.opcua.json.SubscriptionInfo;
import com.sap.iotservices.gateway.protocol.opcua.json.UserLoginData;
import com.sap.iotservices.gateway.protocol.opcua.pdcalls.SubscribedDataPDCall;
import com.sap.iotservices.gateway.protocol.opcua.vendors.sap.WSNVendorFactory;

import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.eclipse.milo.opcua.sdk.client.api.AddressSpace;
import org.eclipse.milo.opcua.sdk.client.api.config.OpcUaClientConfig;
import org.eclipse.milo.opcua.sdk.client.api.config.OpcUaClientConfigBuilder;
import org.eclipse.milo.opcua.sdk.client.api.identity.AnonymousProvider;
import org.eclipse.milo.opcua.sdk.client.api.identity.IdentityProvider;
import org.eclipse.milo.opcua.sdk.client.api.identity.UsernameProvider;
import org.eclipse.milo.opcua.sdk.client.api.nodes.ObjectNode;
import org.eclipse.milo.opcua.sdk.client.api.nodes.VariableNode;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaMonitoredItem;
import org.eclipse.milo.opcua.sdk.client.api.subscriptions.UaSubscription;
import org.eclipse.milo.opcua.sdk.core.AccessLevel;
import org.eclipse.milo.opcua.stack.client.UaTcpStackClient;
import org.eclipse.milo.opcua.stack.core.AttributeId;
import org.eclipse.milo.opcua.stack.core.Identifiers;
import org.eclipse.milo.opcua.stack.core.security.SecurityPolicy;
import org.eclipse.milo.opcua.stack.core.types.builtin.ByteString;
import org.eclipse.milo.opcua.stack.core.types.builtin.DataValue;
import org.eclipse.milo.opcua.stack.core.types.builtin.DateTime;
import org.eclipse.milo.opcua.stack.core.types.builtin.ExpandedNodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.LocalizedText;
import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.builtin.QualifiedName;
import org.eclipse.milo.opcua.stack.core.types.builtin.StatusCode;
import org.eclipse.milo.opcua.stack.core.types.builtin.Variant;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.UByte;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.UInteger;
import org.eclipse.milo.opcua.stack.core.types.builtin.unsigned.Unsigned;
import org.eclipse.milo.opcua.stack.core.types.enumerated.MonitoringMode;
import org.eclipse.milo.opcua.stack.core.types.enumerated.NodeClass;
import org.eclipse.milo.opcua.stack.core.types.enumerated.TimestampsToReturn;
import org.eclipse.milo.opcua.stack.core.types.structured.AddNodesItem;
import org.eclipse.milo.opcua.stack.core.types.structured.AddNodesResponse;
import org.eclipse.milo.opcua.stack.core.types.structured.EndpointDescription;
import org.eclipse.milo.opcua.stack.core.types.structured.MonitoredItemCreateRequest;
import org.eclipse.milo.opcua.stack.core.types.structured.MonitoringParameters;
import org.eclipse.milo.opcua.stack.core.types.structured.ReadValueId;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members, so the client map and handle counter are shared by every caller in
 * the process.
 */
public class OpcuaUtils {

	/**
	 * Attribute names are matched with equals, so case-sensitively, against the server's
	 * importAttributes entries; each name selects one node attribute to read, and object nodes
	 * honour only Description, UserWriteMask and WriteMask.
	 */
	private static final String ATTR_ACCESS_LEVEL = "AccessLevel";

	private static final String ATTR_ARRAY_DIMENSIONS = "ArrayDimensions";

	private static final String ATTR_DATA_TYPE = "DataType";

	private static final String ATTR_DESCRIPTION = "Description";

	private static final String ATTR_HISTORIZING = "Historizing";

	private static final String ATTR_MIN_SAMP_INTERVAL = "MinimumSamplingInterval";

	private static final String ATTR_USER_ACCESSLEVEL = "UserAccessLevel";

	private static final String ATTR_USER_WRITEMASK = "UserWriteMask";

	private static final String ATTR_VALUERANK = "ValueRank";

	private static final String ATTR_WRITEMASK = "WriteMask";

	private static final Logger LOGGER = LoggerFactory.getLogger(OpcuaUtils.class);

	private static final String PORT_SEPARATOR = ":";

	private static final String PROTOCOL_SEPARATOR = "://";

	/**
	 * Write configurations are named this prefix plus a Java type's simple name, e.g.
	 * "WriteDouble"; getValueConfigurations drops every address that starts with it.
	 */
	public static final String CONFIG_WRITE_PREFIX = "Write";

	public static final String SENSOR_COMMANDS = "Commands";

	/**
	 * Read configurations are named a type's simple name plus this suffix, e.g. "Integer" gives
	 * "IntegerValue".
	 */
	public static final String VALUE_STRING = "Value";

	public static final String COMMAND_STRING = "Command";

	public static final String COMMAND_UPLOAD_CONFIG = "UploadConfig";

	public static final String COMMAND_ADD_NODE = "AddNode";

	public static final String COMMAND_SUBSCRIBE = "Subscribe";

	public static final String COMMAND_POLLING = "Polling";

	/**
	 * doSubscriptionOrPolling compares these ignoring case, but createSensors sets a report cycle
	 * only on an exact match with "periodic".
	 */
	public static final String REPORTING_PERIODIC = "periodic";

	public static final String REPORTING_SUBSCRIPTION = "subscription";

	public static final String REPORTING_NONE = "none";

	/**
	 * Milo takes publishing and sampling intervals in milliseconds; these two apply only when the
	 * server has no subscriptionInfo.
	 */
	private static final double DEFAULT_PUBLISHING_INTERVAL = 100.0;

	private static final double DEFAULT_SAMPLING_INTERVAL = 1000.0;

	/**
	 * Its mask is ANDed with a node's AccessLevel byte to test the CurrentWrite bit.
	 */
	public static final ImmutableSet<AccessLevel> WRITE_ONLY = ImmutableSet.of(AccessLevel.CurrentWrite);

	public static final ImmutableSet<AccessLevel> READ_WRITE = ImmutableSet.of(AccessLevel.CurrentRead,
			AccessLevel.CurrentWrite);

	/**
	 * Configuration addresses left out of periodic data triggering: the Write* names createSensors
	 * can build for these types, plus Subscribe and Polling.
	 */
	public static final String[] commandConfigs = { "WriteBoolean", "WriteDouble", "WriteInteger", "WriteUInteger",
			"WriteDateTime", "WriteLocalizedText", "WriteString", COMMAND_SUBSCRIBE, COMMAND_POLLING };

	/**
	 * Keys of the property maps stored on sensors (ParentNode, NodeId, NodeClass, BrowseName) and
	 * on new devices (ServerURL).
	 */
	public static final String CP_PARENT = "ParentNode";
	public static final String CP_NODEID = "NodeId";
	public static final String CP_SERVER_URL = "ServerURL";
	public static final String CP_NODE_CLASS = "NodeClass";
	public static final String CP_BROWSE_NAME = "BrowseName";

	/**
	 * One client per device alternate id; createClient returns an existing entry instead of
	 * building a second client for the same id.
	 */
	private static Map<String, OpcUaClient> clientsMap = new TreeMap<>();

	/**
	 * Starts at 1 and is incremented for every monitored item created by either subscribe method,
	 * so handles differ across all clients and subscriptions.
	 */
	private static final AtomicLong clientHandles = new AtomicLong(1L);

	/**
	 * Report cycle in milliseconds, used when periodic reporting is set but periodicInterval is
	 * zero or negative.
	 */
	private static final long DEFAULT_REPORTING_CYCLE = 30000L;

	public static OpcUaClient getActiveClient(String deviceAlternateId) {
		return clientsMap.get(deviceAlternateId);
	}

	/**
	 * Overwrites any earlier entry for the id; the client it held is not touched here.
	 */
	public static void setActiveClient(String deviceAlternateId, OpcUaClient newClient) {
		clientsMap.put(deviceAlternateId, newClient);
	}

	/**
	 * Every server is processed with the shared keystore data; `success &=` still calls the method
	 * after a failure, so one bad server does not stop the rest, and the result is true only if
	 * each server succeeds.
	 */
	public static boolean creteOPCUaStructure(ConfigModel model) {
		boolean success = true;
		KeyStoreData data = model.getKeyStore();

		List<ConfigServer> servers = model.getServers();
		for (ConfigServer configServer : servers) {
			List<Integer> excludedNSs = configServer.getExcludedNSs();
			// Excluded namespaces are only logged here; the browser receives them from the
			// per-server call.
			for (Integer ns : excludedNSs) {
				LOGGER.debug("Excluded NS: {}", ns);
			}
			success &= creteOPCUaStructure(configServer, data);
		}
		return success;
	}

	/**
	 * Steps run in this order: build the URL, browse the tree, reuse or create the device,
	 * register it, then add sensors, the Commands sensor and reporting. It returns false only when
	 * browsing yields no tree or addDevice throws; sensor and command failures are logged and
	 * still return true.
	 */
	public static boolean creteOPCUaStructure(ConfigServer server, KeyStoreData keyStoreData) {
		String opcuaServerUrl = server.getProtocol() + PROTOCOL_SEPARATOR + server.getIp() + PORT_SEPARATOR
				+ server.getPort();
		LOGGER.info("Starting Opc-UA server configuration read on {}", opcuaServerUrl);
		// The same id keys the device, its sensors and the client map, so the browser and
		// createSensors look up the same client.
		String deviceAlternateId = getDeviceAlternateIdFromConfig(server);
		OpcUaServerBrowser serverBrowser = new OpcUaServerBrowser(opcuaServerUrl, deviceAlternateId, server,
				keyStoreData);
		OpcuaServerTree treeNode = serverBrowser.buildServerStructure(server.getExcludedNSs());
		// A null tree means browsing failed, so nothing is registered for this server.
		if (treeNode == null) {
			LOGGER.warn("Problems in communication with the sever. No device will be created!");
			return false;
		} else {
			LOGGER.info("Opc-UA server configuration read completed...");
		}

		Device device;
		// The tree cannot be null here because the null case returned above.
		if (treeNode != null) {
			serverBrowser.printTree(treeNode, "");
		}
		// An existing device is reused unchanged; only a new one gets protocol address, priority,
		// the ServerURL property and the online flag.
		if (WSNVendorFactory.getTopologyService().exists(deviceAlternateId)) {
			device = WSNVendorFactory.getTopologyService().getDevice(deviceAlternateId);
		} else {
			device = new Device();
			device.setAlternateId(deviceAlternateId);
			device.setProtocolAddress(server.getIp() + PORT_SEPARATOR + server.getPort());
			device.setDeviceType(DeviceType.ENDPOINT);
			device.setPriority(priorityCode.ipcMsgPrio_Normal);
			Map<String, String> deviceProperties = new HashMap<>();
			deviceProperties.put(CP_SERVER_URL, opcuaServerUrl);
			device.setProperties(deviceProperties);
			device.setOnline(true);
		}

		try {
			// addDevice is called for reused devices too, so a known device is submitted again
			// before its sensors are added.
			WSNVendorFactory.getDeviceManagerService().addDevice(device);
		} catch (Exception e) {
			LOGGER.error("Exception raised while creating/updating device:, due to {}. ", e.getMessage(), e);
			return false;
		}
		LOGGER.info("Device {} created. Adding sensors...", deviceAlternateId);
		// Sensors are registered before reporting starts, because the periodic trigger and the
		// subscription thread both work on this device once started.
		createSensors(treeNode, device, server);
		createCommands(device);
		doSubscriptionOrPolling(device, server);
		return true;
	}

	public static String getDeviceAlternateIdFromConfig(ConfigServer server) {
		String opcuaServerUrl = server.getProtocol() + PROTOCOL_SEPARATOR + server.getIp() + PORT_SEPARATOR
				+ server.getPort();
		String deviceAlternateId = server.getDeviceAlternateId() != null ? server.getDeviceAlternateId()
				: opcuaServerUrl;
		return deviceAlternateId;
	}

	/**
	 * Walks the tree depth-first; a node whose data is null gets no sensor, but its children are
	 * still visited. If addSensor throws, the return skips that node's children, while the
	 * caller's loop goes on with the node's siblings.
	 */
	private static void createSensors(OpcuaServerTree root, Device device, ConfigServer server) {
		if (root.getData() != null) {
			// Throws NullPointerException unless a client is already in clientsMap under the
			// device id.
			AddressSpace addressSpace = clientsMap.get(device.getAlternateId()).getAddressSpace();
			ExpandedNodeId nodeId = root.getData().getNodeId();
			String sensorAddress = buildNodeIdString(nodeId);
			Sensor sensor;
			// A known sensor keeps its name and sensor type; only report cycle, configurations and
			// properties are set again below.
			if (WSNVendorFactory.getTopologyService().exists(device.getAlternateId(), sensorAddress)) {
				sensor = WSNVendorFactory.getTopologyService().getSensor(device.getAlternateId(), sensorAddress);
			} else {
				sensor = new Sensor();
				sensor.setDeviceAlternateId(device.getAlternateId());
				sensor.setAlternateId(sensorAddress);
				sensor.setName(root.getData().getNodeName());
				sensor.setSensorTypeAlternateId(
						ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId());
			}

			// Worked cases: with "periodic" and interval 5000 the cycle is 5000 ms; with 0 or -1
			// it is 30000 ms; with other modes or a null interval the cycle is left as it was.
			Integer interval = null;
			if (REPORTING_PERIODIC.equals(server.getMeasuresReport())) {
				interval = server.getPeriodicInterval();
			}
			if (interval != null) {
				sensor.setDataReportCycle(interval > 0 ? (long) interval : DEFAULT_REPORTING_CYCLE);
			}

			Map<String, String> sensorProperties = new HashMap<>();
			sensorProperties.put(CP_NODEID, buildNodeIdString(nodeId));
			// Nodes whose parent is absent or has no data are given the standard Objects folder as
			// parent, whose parseable form is "i=85".
			if (!(root.getParent() == null || root.getParent().getData() == null)) {

				ExpandedNodeId parentNodeId = root.getParent().getData().getNodeId();
				sensorProperties.put(CP_PARENT, buildNodeIdString(parentNodeId));
			} else {
				NodeId objectsRoot = Identifiers.ObjectsFolder;
				sensorProperties.put(CP_PARENT, objectsRoot.toParseableString());
			}

			// Stores the OPC UA NodeClass number, e.g. 1 for Object and 2 for Variable.
			sensorProperties.put(CP_NODE_CLASS, Integer.toString(root.getData().getNodeClass().getValue()));
			sensorProperties.put(CP_BROWSE_NAME, root.getData().getBrowseName());

			// Only variable nodes get configurations; object nodes get attribute properties alone.
			if (root.getData().isVariable()) {
				// variableNode for read/writing configuration
				Map<String, Configuration> configs = new HashMap<>();
				try {
					VariableNode variableNode = addressSpace
							.getVariableNode(expNodeId2NodeId(nodeId)).get();
					// The read and write bits of this byte decide below whether a write
					// configuration is added.
					int accessLevel = variableNode.getAccessLevel().get().intValue();
					// Unrecognised data types map to String, so e.g. a Float node gives
					// "StringValue" and "WriteString", while a Double node gives "DoubleValue" and
					// "WriteDouble".
					Class<?> variableType = getClassFromNodeId(variableNode.getDataType().get());
					String typeName = variableType.getSimpleName();
					String configAddress = typeName + VALUE_STRING;
					Configuration config = new Configuration();
					config.setAlternateId(configAddress);
					config.setSensorAlternateId(sensor.getAlternateId());
					// The read configuration is the only one enabled by default; write, Subscribe
					// and Polling start disabled.
					config.setConfigStatus(ConfigStatus.ENABLED);
					configs.put(configAddress, config);
					// A write config is added whenever the CurrentWrite bit is set, whatever other
					// bits, such as history read, the access level carries.
					if ((accessLevel & AccessLevel.getMask(WRITE_ONLY)) != 0) {
						Configuration writeConfig = new Configuration();
						configAddress = CONFIG_WRITE_PREFIX + typeName;
						writeConfig.setAlternateId(configAddress);
						writeConfig.setSensorAlternateId(sensor.getAlternateId());
						writeConfig.setConfigStatus(ConfigStatus.DISABLED);
						configs.put(configAddress, writeConfig);
					}
					// Subscribe and Polling configurations are added to every variable, whatever
					// its access level.
					configAddress = COMMAND_SUBSCRIBE;
					config = new Configuration();
					config.setAlternateId(configAddress);
					config.setSensorAlternateId(sensor.getAlternateId());
					config.setConfigStatus(ConfigStatus.DISABLED);
					configs.put(configAddress, config);
					configAddress = COMMAND_POLLING;
					config = new Configuration();
					config.setAlternateId(configAddress);
					config.setSensorAlternateId(sensor.getAlternateId());
					config.setConfigStatus(ConfigStatus.DISABLED);
					configs.put(configAddress, config);
					// Reading attributes
					List<String> importAttributes = server.getImportAttributes();
					if ((importAttributes != null) && (!importAttributes.isEmpty())) {
						sensorProperties.putAll(getAttributesProperties(importAttributes, variableNode));
					}
				} catch (InterruptedException | ExecutionException e) {
					LOGGER.error("Unable to read variableNode, due to {}. ", e.getMessage(), e);
				}
				sensor.setConfigurations(configs);
			} else {
				try {
					ObjectNode objectNode = addressSpace
							.getObjectNode(expNodeId2NodeId(nodeId)).get();
					List<String> importAttributes = server.getImportAttributes();
					if ((importAttributes != null) && (!importAttributes.isEmpty())) {
						sensorProperties.putAll(getNodeAttrubutesProperties(importAttributes, objectNode));
					}
				} catch (InterruptedException | ExecutionException e) {
					LOGGER.error("Unable to read objectNode, due to {}. ", e.getMessage(), e);
				}
			}
			sensor.setProperties(sensorProperties);
			// The device's sensor map is updated in memory in addition to registering the sensor
			// with addSensor.
			Map<String, Sensor> deviceSensors = device.getSensors();
			if (deviceSensors == null) {
				deviceSensors = new HashMap<>();
			}
			deviceSensors.put(sensorAddress, sensor);
			device.setSensors(deviceSensors);
			try {
				WSNVendorFactory.getDeviceManagerService().addSensor(sensor);
			} catch (Exception e) {
				LOGGER.error("Error while adding sensors, due to {}. ", e.getMessage(), e);
				return;
			}
		}
		// Children are iterated without a null check, so the tree must return a list for every
		// node.
		List<OpcuaServerTree> children = root.getChildren();
		for (OpcuaServerTree child : children) {
			createSensors(child, device, server);
		}
	}

	/**
	 * For each requested name, reads one attribute of the variable node, blocking on its future,
	 * and stores its text form; unknown names and null values add nothing. A failed read is logged
	 * and only that attribute is skipped. Example: ArrayDimensions {3, 4} is stored as "[3, 4]".
	 */
	public static Map<String, String> getAttributesProperties(List<String> importAttributes, VariableNode variableNode) {
		Map<String, String> properties = new HashMap<>();
		String attributeValue = null;
		for (String attribute : importAttributes) {
			try {
				// single-pass loop so that break skips the remaining checks
				boolean dnl = true;
				while (dnl) {
					dnl = false;
					if (attribute.equals(ATTR_ACCESS_LEVEL)) {
						UByte value = variableNode.getAccessLevel().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_ARRAY_DIMENSIONS)) {
						UInteger[] uints = variableNode.getArrayDimensions().get();
						if (uints != null) {
							// Each UInteger is narrowed with intValue so Arrays.toString prints
							// plain numbers.
							int[] intArray = new int[uints.length];
							for (int i = 0; i < uints.length; i++) {
								intArray[i] = uints[i].intValue();
							}
							attributeValue = Arrays.toString(intArray);
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_DATA_TYPE)) {
						NodeId value = variableNode.getDataType().get();
						if (value != null) {
							attributeValue = value.toParseableString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_DESCRIPTION)) {
						LocalizedText locText = variableNode.getDescription().get();
						if (locText != null) {
							attributeValue = locText.getText();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_HISTORIZING)) {
						Boolean value = variableNode.getHistorizing().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_MIN_SAMP_INTERVAL)) {
						Double value = variableNode.getMinimumSamplingInterval().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_USER_ACCESSLEVEL)) {
						UByte value = variableNode.getUserAccessLevel().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_USER_WRITEMASK)) {
						UInteger value = variableNode.getUserWriteMask().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_VALUERANK)) {
						Integer value = variableNode.getValueRank().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_WRITEMASK)) {
						UInteger value = variableNode.getWriteMask().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}

				}
			} catch (InterruptedException | ExecutionException e) {
				LOGGER.error("Error reading attribute {}", attribute);
				continue;
			}
		}
		return properties;
	}

	/**
	 * Same single-pass lookup as getAttributesProperties, limited to the three attributes object
	 * nodes carry here; any other requested name adds nothing.
	 */
	public static Map<String, String> getNodeAttrubutesProperties(List<String> importAttributes, ObjectNode node) {
		Map<String, String> properties = new HashMap<>();
		String attributeValue = null;
		for (String attribute : importAttributes) {
			try {
				// single-pass loop so that break skips the remaining checks
				boolean dnl = true;
				while (dnl) {
					dnl = false;
					if (attribute.equals(ATTR_DESCRIPTION)) {
						LocalizedText locText = node.getDescription().get();
						if (locText != null) {
							attributeValue = locText.getText();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_USER_WRITEMASK)) {
						UInteger value = node.getUserWriteMask().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
					if (attribute.equals(ATTR_WRITEMASK)) {
						UInteger value = node.getWriteMask().get();
						if (value != null) {
							attributeValue = value.toString();
							properties.put(attribute, attributeValue);
						}
						break;
					}
				}
			} catch (InterruptedException | ExecutionException e) {
				LOGGER.error("Error reading attribute {}", attribute);
				continue;
			}
		}
		return properties;
	}

	/**
	 * Builds the fixed "Commands" sensor with three disabled configurations, "WriteCommand",
	 * "UploadConfig" and "AddNode"; unlike createSensors it always builds a new Sensor without
	 * consulting the topology, and a failed addSensor is only logged.
	 */
	public static void createCommands(Device device) {
		Sensor sensor = new Sensor();
		sensor.setDeviceAlternateId(device.getAlternateId());
		sensor.setAlternateId(SENSOR_COMMANDS);
		sensor.setName(SENSOR_COMMANDS);
		sensor.setSensorTypeAlternateId(ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId());

		Map<String, Configuration> configs = new HashMap<>();

		Configuration config = new Configuration();
		String configAddress = CONFIG_WRITE_PREFIX + COMMAND_STRING;
		config.setAlternateId(configAddress);
		config.setSensorAlternateId(sensor.getAlternateId());
		config.setConfigStatus(ConfigStatus.DISABLED);
		configs.put(configAddress, config);

		config = new Configuration();
		configAddress = COMMAND_UPLOAD_CONFIG;
		config.setAlternateId(configAddress);
		config.setSensorAlternateId(sensor.getAlternateId());
		config.setConfigStatus(ConfigStatus.DISABLED);
		configs.put(configAddress, config);

		config = new Configuration();
		configAddress = COMMAND_ADD_NODE;
		config.setAlternateId(configAddress);
		config.setSensorAlternateId(sensor.getAlternateId());
		config.setConfigStatus(ConfigStatus.DISABLED);
		configs.put(configAddress, config);

		sensor.setConfigurations(configs);

		try {
			WSNVendorFactory.getDeviceManagerService().addSensor(sensor);
		} catch (Exception e) {
			LOGGER.error("Error while adding commands, due to {}. ", e.getMessage(), e);
		}
	}

	/**
	 * Drops the namespace URI and server index, e.g. namespace 2 with string id "Temp" gives
	 * "ns=2;s=Temp", which then serves as a sensor alternate id.
	 */
	private static String buildNodeIdString(ExpandedNodeId expNodeId) {
		NodeId nodeId = expNodeId2NodeId(expNodeId);
		return nodeId.toParseableString();
	}

	/**
	 * Returns the cached client for the device if there is one. Otherwise it resolves policy and
	 * identity, loads key material only for secured policies, asks the server for its endpoints,
	 * picks the first whose policy URI matches, and builds a client with a 5000 ms request
	 * timeout, which it caches. It does not connect. It returns null when a certificate or key
	 * pair is missing, and wraps any other failure in IoTServicesException.
	 */
	public static OpcUaClient createClient(String endpointUrl, String deviceAlternateId, ConfigServer server,
			KeyStoreData keyStoreData) throws IoTServicesException {
		OpcUaClient client = getActiveClient(deviceAlternateId);
		if (client != null) {
			return client;
		}
		SecurityPolicy securityPolicy;
		try {
			// valueOf needs the exact enum constant name, e.g. "Basic256Sha256"; anything else
			// throws and is wrapped.
			securityPolicy = getSecurityPolicy(server.getSecurityPolicy());
		} catch (Exception e) {
			LOGGER.error("Wrong securityPolicy specified for server endpoint {}: {}", endpointUrl, e.getMessage(), e);
			throw new IoTServicesException(e);
		}
		IdentityProvider identityProvider = getIdentityProvider(server);
		try {

			String applicationName = "Example IoT Gateway OPC UA client";
			X509Certificate certificate = null;
			KeyPair keyPair = null;

			if (securityPolicy != SecurityPolicy.None) {
				// The keystore is opened only for secured policies, so keyStoreData may be absent
				// when the policy is None.
				KeyStoreLoader loader = new KeyStoreLoader(keyStoreData.getFile(), keyStoreData.getPassword());
				loader.load();
				certificate = loader.getCertificate(server.getClientCertificateAlias());
				keyPair = loader.getKeyPair(server.getClientCertificateAlias());
				
				if (certificate == null || keyPair == null) {
					LOGGER.error("Cannot properly prepare client: null Certificate or KeyPair for alias {}", server.getClientCertificateAlias());
					return null;
				} else {
					// With a certificate, both application name and URI become the certificate
					// subject's CN.
					String distinguishedName = certificate.getSubjectX500Principal().getName();
					applicationName = getCN(distinguishedName);
				}
			}

			LOGGER.info("endpointUrl: " + endpointUrl);
			CompletableFuture<EndpointDescription[]> endPointsFuture = UaTcpStackClient.getEndpoints(endpointUrl);

			EndpointDescription[] endpoints = endPointsFuture.get();

			// When no endpoint matches the policy, the SecurityException is caught below and
			// rethrown as IoTServicesException.
			EndpointDescription endpoint = Arrays.stream(endpoints)
					.filter(e -> e.getSecurityPolicyUri().equals(securityPolicy.getSecurityPolicyUri())).findFirst()
					.orElseThrow(() -> new SecurityException("no desired endpoints returned"));

			// Copies the chosen endpoint but puts the configured URL in place of the one the
			// server reported, so the client connects to the address it was configured with.
			EndpointDescription ep = new EndpointDescription(endpointUrl, endpoint.getServer(),
					endpoint.getServerCertificate(), endpoint.getSecurityMode(), endpoint.getSecurityPolicyUri(),
					endpoint.getUserIdentityTokens(), endpoint.getTransportProfileUri(), endpoint.getSecurityLevel());

			LOGGER.info("Using endpoint: {} {}", ep.getEndpointUrl(), securityPolicy);

			OpcUaClientConfigBuilder builder = OpcUaClientConfig.builder()
					.setApplicationName(LocalizedText.english(applicationName)).setApplicationUri(applicationName)
					.setEndpoint(ep).setIdentityProvider(identityProvider).setRequestTimeout(Unsigned.uint(5000));

			if (securityPolicy != SecurityPolicy.None) {
				builder.setCertificate(certificate).setKeyPair(keyPair);
			}

			OpcUaClientConfig config = builder.build();
			client = new OpcUaClient(config);
			setActiveClient(deviceAlternateId, client);

			return client;
		} catch (Exception e) {
			throw new IoTServicesException(e);
		}
	}

	/**
	 * A missing policy means no security, which also skips key loading in createClient.
	 */
	private static SecurityPolicy getSecurityPolicy(String securityPolicy) {
		if (securityPolicy == null) {
			return SecurityPolicy.None;
		}
		return SecurityPolicy.valueOf(securityPolicy);
	}

	/**
	 * Anonymous login unless both username and password are set.
	 */
	private static IdentityProvider getIdentityProvider(ConfigServer server) {
		UserLoginData loginData = server.getLoginData();
		if ((loginData == null) || (loginData.getUsername() == null) || (loginData.getPassword() == null)) {
			return new AnonymousProvider();
		} else {
			return new UsernameProvider(loginData.getUsername(), loginData.getPassword());
		}
	}

	/**
	 * Returns null instead of throwing when the text does not parse as a NodeId.
	 */
	public static NodeId getNodeIdFromString(String sensorAddress) {
		Optional<NodeId> opt = NodeId.parseSafe(sensorAddress);
		if (opt.isPresent()) {
			return opt.get();
		} else {
			return null;
		}
	}

	/**
	 * Maps the standard built-in data type ids to Java classes; every other type, including Float
	 * or Int16, maps to String.class, whose simple name then appears in configuration addresses.
	 */
	public static Class<?> getClassFromNodeId(NodeId nodeId) {
		if (nodeId.equals(Identifiers.Boolean)) {
			return Boolean.class;
		} else if (nodeId.equals(Identifiers.Integer)) {
			return Integer.class;
		} else if (nodeId.equals(Identifiers.Double)) {
			return Double.class;
		} else if (nodeId.equals(Identifiers.UInteger)) {
			return UInteger.class;
		} else if (nodeId.equals(Identifiers.LocalizedText)) {
			return LocalizedText.class;
		} else if (nodeId.equals(Identifiers.DateTime)) {
			return DateTime.class;
		} else if (nodeId.equals(Identifiers.NodeId)) {
			return NodeId.class;
		} else {
			return String.class;
		}
	}

	/**
	 * A maxAge of 0 asks the server for fresh values rather than cached ones, with both source and
	 * server timestamps returned.
	 */
	public static CompletableFuture<List<DataValue>> readValues(OpcUaClient client, List<NodeId> nodeIds) {
		return client.readValues(0.0d, TimestampsToReturn.Both, nodeIds);
	}

	/**
	 * Returns the raw Java value inside the Variant, or null when the DataValue, its Variant or
	 * the Variant's value is null.
	 */
	public static Object getObjectValue(DataValue dataValue) {
		if (dataValue == null) {
			LOGGER.warn("dataValue is null. Empty PDAnser returned");
			return null;
		}
		Object readValue = null;
		Variant variant = dataValue.getValue();
		if ((variant != null) && (variant.getValue() != null)) {
			LOGGER.debug("Value read: {}", variant.getValue().toString());
			readValue = variant.getValue();
		}
		return readValue;
	}

	/**
	 * Keeps the namespace index and identifier and drops namespace URI and server index; it
	 * returns null only when the identifier type matches none of the four cases.
	 */
	public static NodeId expNodeId2NodeId(ExpandedNodeId expNodeId) {
		NodeId newNodeId = null;
		Object identifier = expNodeId.getIdentifier();
		switch (expNodeId.getType()) {
		case Numeric:
			// Numeric identifiers arrive as UInteger and are narrowed to int for the NodeId
			// constructor.
			newNodeId = new NodeId(expNodeId.getNamespaceIndex().intValue(),
					((UInteger) expNodeId.getIdentifier()).intValue());
			break;
		case String:
			newNodeId = new NodeId(expNodeId.getNamespaceIndex().intValue(), expNodeId.getIdentifier().toString());
			break;
		case Guid:
			newNodeId = new NodeId(expNodeId.getNamespaceIndex().intValue(), (UUID) identifier);
			break;
		case Opaque:
			newNodeId = new NodeId(expNodeId.getNamespaceIndex().intValue(), (ByteString) identifier);
			break;
		default:
			break;
		}
		return newNodeId;
	}

	/**
	 * Blocks until the read finishes and returns the plain value, or null on a null client, a
	 * failed read or an empty value, so callers cannot tell a failure from an empty value.
	 * isCompletedExceptionally only catches futures that failed before this check; later failures
	 * surface through get.
	 */
	public static Object readSingleValueSync(OpcUaClient client, NodeId nodeId) {
		try {
			if (client == null) {
				LOGGER.error("Client is null in this point!");
				return null;
			}
			CompletableFuture<DataValue> dataValue = client.readValue(0.0d, TimestampsToReturn.Both, nodeId);
			if (dataValue.isCompletedExceptionally()) {
				LOGGER.warn("readValue completed Exceptionally!");
				return null;
			}
			DataValue val = dataValue.get();
			return getObjectValue(val);
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.warn("Error while trying to read {}", nodeId);
			return null;
		}
	}

	/**
	 * Reads the node first to learn its current Java type, then parses the text into that type.
	 * Example: current Double 21.5 and text "22" write Double 22.0. A null current value returns
	 * BAD without writing; text that does not parse, such as "abc" for an Integer, throws
	 * NumberFormatException to the caller.
	 */
	public static StatusCode writeSingleValueSync(OpcUaClient client, NodeId nodeId, String stringValue) {
		Object content = readSingleValueSync(client, nodeId);
		if (content == null) {
			LOGGER.warn("Null content read");
			return StatusCode.BAD;
		}
		LOGGER.info("Object content read: {} - Class: {}", content, content.getClass());
		Object valueToWrite;
		if (content instanceof Integer) {
			valueToWrite = new Integer(stringValue);
		} else if (content instanceof Double) {
			valueToWrite = new Double(stringValue);
		} else if (content instanceof UInteger) {
			valueToWrite = UInteger.valueOf(stringValue);
		} else if (content instanceof LocalizedText) {
			// The new text keeps the locale of the value it replaces.
			String locale = ((LocalizedText) content).getLocale();
			valueToWrite = new LocalizedText(locale, stringValue);
		} else if (content instanceof DateTime) {
			// The text is parsed as a long and given as is to DateTime's constructor.
			valueToWrite = new DateTime(Long.parseLong(stringValue));
		} else if (content instanceof Boolean) {
			// new Boolean(String) gives true only for "true" in any case, so any other text writes
			// false.
			valueToWrite = new Boolean(stringValue);
		} else if (content instanceof NodeId) {
			valueToWrite = NodeId.parse(stringValue);
		} else {
			valueToWrite = new String(stringValue);
		}
		return writeSingleValueSync(client, nodeId, valueToWrite);
	}

	/**
	 * Writes only the value, with no status or timestamps; a failed future returns BAD, and a bad
	 * server status is logged and returned.
	 */
	public static StatusCode writeSingleValueSync(OpcUaClient client, NodeId nodeId, Object value) {
		Variant variant = new Variant(value);
		StatusCode status = StatusCode.BAD;
		DataValue dv = new DataValue(variant, null, null);

		CompletableFuture<StatusCode> futureSC = client.writeValue(nodeId, dv);
		try {
			status = futureSC.get();
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.warn("Error in writeValue");
			return status;
		}
		if (status.isBad()) {
			LOGGER.warn("Error writing {} to nodeId={}", value, nodeId);
		}
		return status;
	}

	/**
	 * Creates a new subscription for each call and one monitored item in Reporting mode with queue
	 * size 10, discarding the oldest, and blocks on both futures. Failures reach the caller as
	 * exceptions.
	 */
	public static List<UaMonitoredItem> subscribeForValue(OpcUaClient client, NodeId nodeId, double publishingInterval,
			double samplingInterval) throws InterruptedException, ExecutionException {

		UaSubscription subscription = client.getSubscriptionManager().createSubscription(publishingInterval).get();
		ReadValueId readValueId = new ReadValueId(nodeId, AttributeId.Value.uid(), null, QualifiedName.NULL_VALUE);
		UInteger clientHandle = Unsigned.uint(clientHandles.getAndIncrement());
		MonitoringParameters parameters = new MonitoringParameters(clientHandle, samplingInterval,
				null, // filter, null means use
						// default
				Unsigned.uint(10), // queue size
				true // discard oldest
		);
		MonitoredItemCreateRequest request = new MonitoredItemCreateRequest(readValueId, MonitoringMode.Reporting,
				parameters);
		List<MonitoredItemCreateRequest> listRequest = new ArrayList<MonitoredItemCreateRequest>();
		listRequest.add(request);
		List<UaMonitoredItem> items = subscription.createMonitoredItems(TimestampsToReturn.Both, listRequest).get();
		LOGGER.debug("items length: {}", items.size());
		return items;
	}

	/**
	 * Creates one subscription for the whole list and sends one create request with one item per
	 * node, each with its own handle from the shared counter.
	 */
	public static List<UaMonitoredItem> subscribeForValues(OpcUaClient client, List<NodeId> nodeIdList,
			double publishingInterval, double samplingInterval) throws InterruptedException, ExecutionException {

		UaSubscription subscription = client.getSubscriptionManager().createSubscription(publishingInterval).get();
		List<MonitoredItemCreateRequest> listRequest = new ArrayList<MonitoredItemCreateRequest>();
		for (NodeId nodeId : nodeIdList) {
			ReadValueId readValueId = new ReadValueId(nodeId, AttributeId.Value.uid(), null, QualifiedName.NULL_VALUE);
			UInteger clientHandle = Unsigned.uint(clientHandles.getAndIncrement());
			MonitoringParameters parameters = new MonitoringParameters(clientHandle, samplingInterval,
					null, // filter, null means use
							// default
					Unsigned.uint(10), // queue size
					true // discard oldest
			);
			MonitoredItemCreateRequest request = new MonitoredItemCreateRequest(readValueId, MonitoringMode.Reporting,
					parameters);
			listRequest.add(request);
		}
		List<UaMonitoredItem> items = subscription.createMonitoredItems(TimestampsToReturn.Both, listRequest).get();
		LOGGER.debug("items length: {}", items.size());
		return items;
	}

	/**
	 * Cancels the periodic task for this sensor and configuration first, so the value is not both
	 * polled and pushed. Then it subscribes and forwards each update as a SubscribedDataPDCall
	 * through GatewayMediaComm. A client must be registered for the device; if sensorAddress does
	 * not parse, a null NodeId is passed to the subscription request. Subscription errors are
	 * logged and nothing is attached.
	 */
	public static void doSingleSubscription(Device device, String sensorAddress, String configAddress,
			double publishingInterval, double samplingInterval) {
		NodeId nodeId = getNodeIdFromString(sensorAddress);

		PeriodicTaskManager.get().cancelTask(device.getAlternateId(), sensorAddress, configAddress);

		OpcUaClient client = getActiveClient(device.getAlternateId());
		List<UaMonitoredItem> items;
		try {
			items = subscribeForValue(client, nodeId, publishingInterval, samplingInterval);
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.error("Error calling subscribeForValue, due to {}. ", e.getMessage(), e);
			return;
		}
		// One request was sent, so the single item returned is the one for this node.
		UaMonitoredItem item = items.get(0);
		item.setValueConsumer((v) -> {
			LOGGER.info("Value received: {}", v.getValue().getValue());
			PDCall pdCall = new SubscribedDataPDCall(device, sensorAddress, configAddress, v);
			GatewayMediaComm.get().write(pdCall);
		});
	}

	/**
	 * The configurations that report a sensor's value: the enabled ones other than the Write*,
	 * Subscribe and Polling commands. Empty for an unknown sensor.
	 */
	public static List<String> getValueConfigurations(String deviceAlternateId, String sensorAddress) {
		List<String> configAddresses = new ArrayList<>();
		Sensor sensor = WSNVendorFactory.getTopologyInternalService().getSensor(deviceAlternateId, sensorAddress);
		if (sensor == null || sensor.getConfigurations() == null) {
			return configAddresses;
		}
		for (Configuration config : sensor.getConfigurations().values()) {
			String configAddress = config.getAlternateId();
			// Example: "DoubleValue" enabled is kept; "WriteDouble", "Subscribe" and "Polling" are
			// dropped even when enabled.
			if (ConfigStatus.ENABLED.equals(config.getConfigStatus()) && !configAddress.startsWith(CONFIG_WRITE_PREFIX)
					&& !configAddress.equals(COMMAND_SUBSCRIBE) && !configAddress.equals(COMMAND_POLLING)) {
				configAddresses.add(configAddress);
			}
		}
		return configAddresses;
	}

	/**
	 * Adds one node under the parent with the given reference type. The browse name always uses
	 * namespace index 2, the type definition is always BaseVariableType whatever the node class,
	 * and no node attributes are sent. Returns null when the request fails.
	 */
	public static AddNodesResponse createNode(OpcUaClient client, NodeId parentNodeId, NodeId referenceTypeId,
			NodeId newNodeId, NodeClass nodeCLass, String browseName) {
		ExpandedNodeId parentExpNodeId = new ExpandedNodeId(parentNodeId);
		ExpandedNodeId requestedNewNodeId = new ExpandedNodeId(newNodeId);
		QualifiedName qBrowseName = new QualifiedName(2, browseName);
		ExpandedNodeId typeDef = new ExpandedNodeId(Identifiers.BaseVariableType, null, 0L);
		AddNodesItem newItem = new AddNodesItem(parentExpNodeId, referenceTypeId, requestedNewNodeId, qBrowseName,
				nodeCLass, null, typeDef);
		List<AddNodesItem> items = new ArrayList<>();
		items.add(newItem);
		CompletableFuture<AddNodesResponse> future = client.addNodes(items);
		try {
			return future.get();
		} catch (InterruptedException | ExecutionException e) {
			LOGGER.error("Error completing node creation, due to {} ", e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Compares measuresReport ignoring case. Null, empty or "none" starts nothing; "periodic"
	 * starts the device's data trigger, skipping commandConfigs; "subscription" starts a
	 * subscription thread; any other value is only logged.
	 */
	private static void doSubscriptionOrPolling(Device device, ConfigServer configServer) {
		String measuresReport = configServer.getMeasuresReport();
		String deviceAlternateId = device.getAlternateId();
		LOGGER.info("Managing subrciption/polling for device {}", deviceAlternateId);
		if ((measuresReport != null) && (!measuresReport.isEmpty()) && (!measuresReport.equalsIgnoreCase(REPORTING_NONE))) {
			if (measuresReport.equalsIgnoreCase(REPORTING_PERIODIC)) {
				List<String> excludedConfigurations = Arrays.asList(commandConfigs);
				PeriodicTaskManager.get().startDataTriggerForDevice(device, excludedConfigurations);
			} else if (measuresReport.equalsIgnoreCase(REPORTING_SUBSCRIPTION)) {
				double publishingInterval;
				double samplingInterval;
				SubscriptionInfo subscriptionInfo = configServer.getSubscriptionInfo();
				// Without subscriptionInfo the intervals fall back to 100 ms publishing and 1000
				// ms sampling.
				if (subscriptionInfo == null) {
					publishingInterval = DEFAULT_PUBLISHING_INTERVAL;
					samplingInterval = DEFAULT_SAMPLING_INTERVAL;
				} else {
					publishingInterval = configServer.getSubscriptionInfo().getPublishingInterval();
					samplingInterval = configServer.getSubscriptionInfo().getSamplingInterval();
				}
				OpcuaDataSubscriptionThread dataSubscriptionThread = new OpcuaDataSubscriptionThread(
						deviceAlternateId, publishingInterval, samplingInterval);
				// The subscription work runs on a new thread, so this method and
				// creteOPCUaStructure return without waiting for it.
				Thread thread = new Thread(dataSubscriptionThread);
				thread.start();
				LOGGER.debug("Started Thread for {}", deviceAlternateId);
			} else {
				LOGGER.error("Unknown reporting method {}:", measuresReport);
			}
		} else {
			LOGGER.debug("No periodic reporting measures scheduled.");
		}
	}
	
	/**
	 * Returns the text after the first "CN" plus the following "=" up to the next comma or the
	 * end. Example: "CN=Gateway Client,O=Example" gives "Gateway Client". With no "CN", indexOf
	 * returns -1 and the start becomes 2.
	 */
	private static String getCN(String distinguishedName) {
		int start = distinguishedName.indexOf("CN") + 3;
		int stop = distinguishedName.indexOf(",", start);
		if (stop < 0) {
			stop = distinguishedName.length();
		}
		return distinguishedName.substring(start, stop);
	}

}
