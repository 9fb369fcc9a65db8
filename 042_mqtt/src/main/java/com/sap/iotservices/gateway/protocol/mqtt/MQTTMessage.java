/*
 * Turns one message received from the broker into device and sensor registration and data report
 * answers. visit first checks that the coordinator is ready and the message is binary. It then
 * decodes the message with the parser of every schema key found for it and identifies and
 * registers the device from all decoded maps. managePayload then builds one answer per decoded map
 * that holds measures. The first answer is returned and any further ones go to the ACSI response
 * manager, so one message can yield several data reports.
 */
package com.sap.iotservices.gateway.protocol.mqtt;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.ACSIResponseManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.ResourceType;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;
import com.sap.iotservices.gateway.protocol.mqtt.requests.ParsedDataReportPDAnswer;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.IProtocolMessage;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A message a device published to the broker's MQTT connector, with its topic as DESTINATION.
 * The schemas of its message type parse the payload (MQTT_message) and the topic (MQTT_topic);
 * the device and its sensors are created and the measures reported.
 */
public class MQTTMessage extends VendorMessage {

	private static final Logger LOGGER = LoggerFactory.getLogger(MQTTMessage.class);

	@Override
	public PDAnswer visit(IProtocolMessage<?> message) {
		// Messages arriving before the coordinator is ready are dropped, not queued: nothing is
		// registered or reported.
		if (!MQTTDiscoveryManager.getDiscoveryManager().isCoordReady()) {
			LOGGER.warn("Cannot handle message until the coordinator is ready");
			return null;
		}
		if (message == null || !(message.getMessage() instanceof byte[])) {
			LOGGER.error("Received null or non binary message from broker");
			return null;
		}
		// The payload is decoded as UTF-8 text for the payload parsers and for logging.
		String content = new String((byte[]) message.getMessage(), StandardCharsets.UTF_8);
		String topic = (String) message.getProperty(MessageProperty.DESTINATION);
		LOGGER.info("Received MQTT message on topic {}: {}", topic, content);

		List<Map<PlatOneMap, List<Object>>> parsedData = new ArrayList<>();
		// Every schema key found for the message is tried, a key without a parser is skipped, and
		// the decoded maps of all keys are gathered into one list.
		for (SchemaKey key : MQTTFactory.getParserService().getSchemaKeys(message, protocolType.MQTT)) {
			IPlatOneParser<?> parser = MQTTFactory.getParserService().getParser(key);
			if (parser == null) {
				continue;
			}
			// A parser for the MQTT_topic resource decodes the topic, such as
			// MQTT/measures/mqttDevice, and any other parser decodes the payload text. The second
			// argument is always empty.
			List<Map<PlatOneMap, List<Object>>> decoded = ResourceType.MQTT_topic.name().equals(key.getResource())
					? parser.decode(topic, "") : parser.decode(content, "");
			if (decoded != null) {
				parsedData.addAll(decoded);
			}
		}
		// Empty when no key had a parser or every parser returned null or nothing.
		if (parsedData.isEmpty()) {
			LOGGER.error("No parsers found for message on topic {}", topic);
			return null;
		}
		// getDevice is given every decoded map at once; in the MQTT test the device id comes from
		// the topic while the measures come from the payload.
		Device device = MQTTFactory.getParserUtils().getDevice(parsedData);
		if (device == null) {
			LOGGER.error("Cannot parse incoming message: cannot identify device. Payload is " + content);
			return null;
		}
		try {
			// A failure to add or update the device is only logged, and the measures are still
			// processed.
			MQTTFactory.getDeviceManagerSyncService().addDevice(device);
		} catch (Exception e) {
			LOGGER.error("Exception raised in device creation/update: " + e.getMessage(), e);
		}
		// The answer for the first payload with measures is returned, the others are handed to the response manager
		PDAnswer answerToReturn = null;
		for (Map<PlatOneMap, List<Object>> payload : parsedData) {
			PDAnswer answer = managePayload(device, payload);
			if (answer != null && answerToReturn == null) {
				answerToReturn = answer;
			} else if (answer != null) {
				// Further answers are handed over here, before visit returns the first one to its
				// caller.
				ACSIResponseManager.get().parseAnswer(answer);
			}
		}
		return answerToReturn;
	}

	/**
	 * Registers the sensors and configurations of the measures in one payload, then builds its
	 * answer; null when the payload holds no measures or the sensors cannot be added.
	 */
	private PDAnswer managePayload(Device device, Map<PlatOneMap, List<Object>> payload) {
		// A map with neither value nor bin_value, such as one holding only topic fields, gives no
		// answer.
		if (!payload.containsKey(PlatOneMap.value) && !payload.containsKey(PlatOneMap.bin_value)) {
			return null;
		}
		// Measures carry the stub id and MQTT's protocol code, and an empty result gives no
		// answer.
		List<WSNParsedMeasure> pMeasures = MQTTFactory.getParserUtils().getParsedMeasures(device, payload,
				DoryStateManager.getStubID(), protocolType.MQTT.getProtocolCode());
		if (Plat1CommonUtils.isNullOrEmpty(pMeasures)) {
			return null;
		}
		Map<String, Sensor> sensors = new HashMap<>();
		for (WSNMeasure measure : pMeasures) {
			// Sensors are grouped by alternate id, so two measures of sensor s1 give one sensor
			// whose type comes from the first of them.
			Sensor sensor = sensors.computeIfAbsent(measure.getSensorAlternateId(), alternateId -> {
				Sensor s = new Sensor();
				s.setDeviceAlternateId(device.getAlternateId());
				s.setAlternateId(alternateId);
				s.setSensorTypeAlternateId(Integer.toString(measure.getSensorTypeAlternateId()));
				s.setConfigurations(new HashMap<>());
				return s;
			});
			Configuration config = new Configuration();
			config.setAlternateId(measure.getCapabilityAlternateId());
			config.setSensorAlternateId(sensor.getAlternateId());
			config.setConfigStatus(ConfigStatus.ENABLED);
			// Each capability becomes one enabled configuration of its sensor, and putIfAbsent
			// keeps the first when a capability repeats.
			sensor.getConfigurations().putIfAbsent(config.getAlternateId(), config);
		}
		try {
			// All sensors of the payload are added in one call. On failure the payload gives no
			// answer, so its measures are not reported.
			MQTTFactory.getDeviceManagerSyncService().addSensors(new ArrayList<>(sensors.values()));
		} catch (DeviceOperationException e) {
			LOGGER.error("Error while adding sensors. " + e.getMessage());
			return null;
		}
		return new ParsedDataReportPDAnswer(device, pMeasures);
	}

	@Override
	public byte[] framer(byte b) {
		return null;
	}

	@Override
	public List<byte[]> framer(String request) {
		return null;
	}

	@Override
	public byte[] send(PDCall pdcall) {
		return null;
	}

}
