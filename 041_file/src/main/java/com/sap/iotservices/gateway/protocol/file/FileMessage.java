/*
 * Turns the bytes of a monitored file, delivered as a protocol message, into device, sensor and
 * measure updates for the gateway. visit looks up the file's FileData in ConfigManager, picks a
 * parser by the configured schema, decodes the content into payload maps, resolves a device
 * alternate id from the payloads or from the configuration, and registers that device.
 * managePayload then registers any missing sensors for each payload and wraps its measures in a
 * ParsedDataReportPDAnswer; the first answer goes back to the caller and the others to
 * ACSIResponseManager. After that the file is moved to a timestamped backup folder, or deleted
 * when none is configured.
 */
package com.sap.iotservices.gateway.protocol.file;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.ACSIResponseManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.ResourceType;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;
import com.sap.iotservices.gateway.protocol.file.configuration.ConfigManager;
import com.sap.iotservices.gateway.protocol.file.configuration.FileData;
import com.sap.iotservices.gateway.protocol.file.requests.ParsedDataReportPDAnswer;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.IProtocolMessage;
import com.sap.iotservices.utils.MessageProperty;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileMessage extends VendorMessage {

	private static final Logger LOGGER = LoggerFactory.getLogger(FileMessage.class);

	/**
	 * This framer overload, the two below it and send all return null: file content arrives whole
	 * through visit, so this vendor produces no frames and no outgoing bytes.
	 */
	public byte[] framer(byte buffer) {
		return null;
	}

	public List<byte[]> framer(byte[] input) {
		return null;
	}

	public List<byte[]> framer(String jsonObject) {
		return null;
	}

	public byte[] send(PDCall pdc) {
		return null;
	}

	public PDAnswer visit(IProtocolMessage<?> mex) {
		// Messages that arrive before the coordinator is ready are dropped, not queued; the file
		// itself is left in place because backupFile is never reached.
		if(!FileDiscoveryManager.getDiscoveryManager().isCoordReady()){
			LOGGER.warn("Cannot handle message until the coordinator is ready");
			return null;
		}

		byte[] content = null;
		if(mex == null) {
			LOGGER.error("Received null message from broker");
			return null;
		}

		Object tmp = mex.getMessage();
		if(tmp == null) {
			LOGGER.warn("Null content");
			return null;
		}
		if (tmp instanceof byte[]) {
			content = (byte[]) tmp;
		}

		// The file path property is the key for the configuration lookup and later for the backup,
		// so it must match the path string that ConfigManager stores, which FileDiscoveryManager
		// builds with Path.toString().
		String filePath = (String) mex.getProperty(MessageProperty.FILE_NAME);

		// Getting Configuration Data from Configuration Manager
		ConfigManager config = ConfigManager.get();
		FileData data = config.getFileData(filePath);

		if (data == null) {
			LOGGER.error("Cannot get configuration data for file {}", filePath);
			return null;
		}

		// Parse file info and create devices
		LOGGER.info("Received content of file {}", filePath);

		// Parsing of the file via parser-service
		SchemaKey key = new SchemaKey(data.getSchema(), ResourceType.FILE_content.name());
		// The lookup key pairs the configured schema with the FILE_content resource type; with no
		// parser for that pair the message is dropped and the file stays on disk.
		IPlatOneParser<?> parser = FileFactory.getParserService().getParser(key);
		if (parser == null) {
			LOGGER.error("Cannot get parser for file {}", filePath);
			return null;
		}
		ParserFormat format = parser.getFormat();

		String contentStr;
		String parserKey;
		// Binary parsers get the bytes as Base64 text plus the file path as key, others get UTF-8
		// decoded text and an empty key. For the bytes 0x48 0x69, a binary parser receives "SGk="
		// while a text parser receives "Hi".
		if (format == ParserFormat.BINARY) {
			contentStr = Base64.getEncoder().encodeToString(content);
			parserKey = filePath;
		} else {
			contentStr = new String(content, StandardCharsets.UTF_8);
			parserKey = "";
		}

		List<Map<PlatOneMap, List<Object>>> parsedData;
		try {
			parsedData = parser.decode(contentStr, parserKey);
		} catch (Exception e) {
			LOGGER.error("Exception while parsing content of file {}, due to {}", filePath, e.getMessage(), e);
			return null;
		}

		if (parsedData == null) {
			return null;
		}

		// Devices creation
		String deviceAlternateId = null;
		// The loop does not stop at the first match, so the last payload that carries
		// device_alternate_id wins, and only the first element of that payload's list is used.
		// With payloads holding "d1", none and "d2", the id becomes "d2".
		for (Map<PlatOneMap, List<Object>> map : parsedData) {
			if (map.containsKey(PlatOneMap.device_alternate_id)) {
				deviceAlternateId = (String) map.get(PlatOneMap.device_alternate_id).get(0);
			}
		}

		if (deviceAlternateId == null) {
			LOGGER.debug("No deviceId in file {}: trying to get one from configuration", filePath);
			deviceAlternateId = data.getDeviceAlternateId();
			if (deviceAlternateId == null) {
				LOGGER.error("Cannot get a valid deviceId associated to data from file {}", filePath);
				return null;
			}
		}

		IGatewayTopologyInternal topology = FileFactory.getTopologyService();
		IDeviceManager deviceManager = FileFactory.getDeviceManagerService();

		Device device;
		// A new device is only built in memory here; addDevice is then called for both new and
		// known devices, and if it fails the error is just logged and the measures are still
		// processed against this device object.
		if (!topology.exists(deviceAlternateId)) {
			LOGGER.info("Adding new node with device ID {}", deviceAlternateId);
			device = new Device();
			device.setAlternateId(deviceAlternateId);
			device.setDeviceType(DeviceType.ENDPOINT);
		} else {
			device = (Device) topology.getDevice(deviceAlternateId);
		}
		try {
			deviceManager.addDevice(device);
		} catch (Exception e) {
			LOGGER.error("Exception raised while creating/updating device {}, due to {}", deviceAlternateId, e.getMessage(), e);
		}

		// The first payload's answer is returned, the others are handed to the response manager
		if (!parsedData.isEmpty()) {
			// remove(0) takes the first payload out of the parser's list, so the loop below sees
			// only the rest. With three payloads, the first one's answer is returned (null if it
			// had no measure data) and the other two are passed to parseAnswer. The file is backed
			// up only when the list is non-empty; an empty list, or any earlier return, leaves it
			// in place.
			Map<PlatOneMap, List<Object>> firstPayload = parsedData.remove(0);
			PDAnswer answerToReturn = managePayload(device, firstPayload);
			for (Map<PlatOneMap, List<Object>> payload : parsedData) {
				PDAnswer answer = managePayload(device, payload);
				if (answer != null) {
					ACSIResponseManager.get().parseAnswer(answer);
				}
			}

			// Backup file
			backupFile(filePath, data);

			return answerToReturn;
		}

		return null;

	}

	/**
	 * Payloads with neither value nor bin_value yield null. Otherwise measures are built with this
	 * gateway's stub id and the FILE protocol code; if none result, or registering sensors fails,
	 * null is returned and the payload's measures are dropped.
	 */
	private PDAnswer managePayload(Device device, Map<PlatOneMap, List<Object>> payload) {
		if (!hasMeasureData(payload)) {
			// this is the case in which the payload doesn't contain the
			// value neither bin_value.
			// In this case these data are not parsed.
			return null;
		}

		IDeviceManager deviceManager = FileFactory.getDeviceManagerService();
		List<WSNParsedMeasure> pMeasures = FileFactory.getParserUtils().getParsedMeasures(device, payload, DoryStateManager.getStubID(), protocolType.FILE.getProtocolCode());
		if (pMeasures == null || pMeasures.isEmpty()) {
			return null;
		}

		// Construct Sensor list for List<WSNMeasure>
		Map<String, Sensor> sensors = new HashMap<>();
		// Measures of sensors already in the topology are skipped; the others are grouped by
		// sensor alternate id, one Configuration per capability id, and a repeated capability
		// keeps its first entry. Measures (s1,c1), (s1,c2), (s1,c1) for an unknown s1 give one
		// sensor s1 with configurations c1 and c2.
		for (WSNMeasure measure : pMeasures) {
			String sensorAlternateId = measure.getSensorAlternateId();
			if (FileFactory.getTopologyService().exists(device.getAlternateId(), sensorAlternateId)) {
				continue;
			}
			Sensor sensor;

			if (sensors.containsKey(sensorAlternateId)) {
				sensor = sensors.get(sensorAlternateId);
			} else {
				Map<String, Configuration> configs = new HashMap<>();
				sensor = new Sensor();
				sensor.setAlternateId(sensorAlternateId);
				sensor.setDeviceAlternateId(device.getAlternateId());
				sensor.setSensorTypeAlternateId(Integer.toString(measure.getSensorTypeAlternateId()));
				sensor.setConfigurations(configs);
				sensors.put(sensor.getAlternateId(), sensor);
			}

			Configuration config = new Configuration();
			config.setAlternateId(measure.getCapabilityAlternateId());
			config.setSensorAlternateId(sensor.getAlternateId());
			config.setConfigStatus(ConfigStatus.ENABLED);

			if (! sensor.getConfigurations().containsKey(config.getAlternateId())) {
				sensor.getConfigurations().put(config.getAlternateId(), config);
			}
		}

		// The values are copied into a list so the default sensor can be appended before the
		// single addSensors call.
		List<Sensor> sensorsToAdd = sensors.values().stream().collect(Collectors.toList());

		// Add clone of default sensor
		String defaultSensorAlternateId4Measures = ProtocolAbstractFactory.get().getWSNaspects().getDefaultDataSensorAddress();
		// The default data sensor is checked against the topology on every payload and added
		// beside the measure sensors only when the device lacks it.
		if (!FileFactory.getTopologyService().exists(device.getAlternateId(), defaultSensorAlternateId4Measures)) {
			LOGGER.info("Adding default sensor with alternateId {} to device {}", defaultSensorAlternateId4Measures, device.getAlternateId());
			Sensor defaultSensor = getDefaultSensor(device.getAlternateId(), defaultSensorAlternateId4Measures);
			sensorsToAdd.add(defaultSensor);
		}

		// The list is empty when every sensor is already known and the default sensor exists, so
		// then no add call is made.
		if(!sensorsToAdd.isEmpty()) {
			try {
				deviceManager.addSensors(sensorsToAdd);
			} catch (DeviceOperationException e) {
				LOGGER.error("Error while adding sensors. {}",e.getMessage());
				return null;
			}
		}

		// The answer carries every parsed measure, including those for sensors that were already
		// registered and therefore skipped above.
		return new ParsedDataReportPDAnswer(device, pMeasures);
	}

	/**
	 * Builds the default data sensor with two enabled configurations keyed by the start-of-batch
	 * and end-of-batch ids from FileWSNAspects, and takes its type id from the aspects returned by
	 * the factory.
	 */
	private Sensor getDefaultSensor(String deviceAlternateId, String defaultSensorAlternateId) {
		Map<String, Configuration> configs = new HashMap<>();
		Sensor defaultSensor = new Sensor();
		defaultSensor.setAlternateId(defaultSensorAlternateId);
		defaultSensor.setDeviceAlternateId(deviceAlternateId);
		defaultSensor.setSensorTypeAlternateId(ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId());

		Configuration startOfBatch = new Configuration();
		startOfBatch.setAlternateId(FileWSNAspects.START_OF_BATCH);
		startOfBatch.setSensorAlternateId(defaultSensorAlternateId);
		startOfBatch.setConfigStatus(ConfigStatus.ENABLED);
		configs.put(FileWSNAspects.START_OF_BATCH, startOfBatch);

		Configuration endOfBatch = new Configuration();
		endOfBatch.setAlternateId(FileWSNAspects.END_OF_BATCH);
		endOfBatch.setSensorAlternateId(defaultSensorAlternateId);
		endOfBatch.setConfigStatus(ConfigStatus.ENABLED);
		configs.put(FileWSNAspects.END_OF_BATCH, endOfBatch);
		defaultSensor.setConfigurations(configs);
		return defaultSensor;
	}

	protected void backupFile(String filePath, FileData data) {
		Path sourceFilePath = Paths.get(filePath);

		// Determine backup folder
		if (data == null || data.getBackupFolder() == null) {
			LOGGER.info("Cannot backup file {}: no backup folder specified", filePath);
			try {
				Files.delete(sourceFilePath);
			} catch (IOException e) {
				LOGGER.info("Cannot delete source file {}", filePath, e);
			}
			return;
		}
		Date current = new Date();
		// A new formatter per call because SimpleDateFormat is not thread-safe; the millisecond
		// part keeps backups of the same file name in separate folders unless two fall in the same
		// millisecond.
		SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		String currentStr = timeFormat.format(current);
		Path backupFilePath = Paths.get(data.getBackupFolder(), currentStr, sourceFilePath.getFileName().toString());

		// Try to copy file to backup and delete source
		try {
			Files.createDirectories(backupFilePath);
			// The source is deleted only after the copy succeeds; on any IOException the error is
			// logged and the source may stay on disk.
			Files.copy(sourceFilePath, backupFilePath, StandardCopyOption.REPLACE_EXISTING);
			Files.delete(sourceFilePath);
		} catch (IOException e) {
			LOGGER.error("Cannot backup file {} to folder {}", filePath, data.getBackupFolder(), e);
		}
	}

	/**
	 * 
	 * @param payload
	 * @return true if the bin_value or the value map keys are present in the payload map; false otherwise
	 */
	private boolean hasMeasureData(Map<PlatOneMap, List<Object>> payload) {
		return payload.containsKey(PlatOneMap.bin_value) || payload.containsKey(PlatOneMap.value);
	}

}
