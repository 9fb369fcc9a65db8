/*
 * Turns an incoming CoAP broker message into gateway measurement answers. visit requires a ready
 * coordinator, takes text from a byte-array or string payload, and decodes it with the parser
 * chosen for the message's schema keys. It then derives the device from the decoded maps,
 * registers it, and passes each decoded payload to managePayload. managePayload builds sensors and
 * configurations from the parsed measures, registers them with the device manager and wraps the
 * measures in a ParsedDataReportPDAnswer. The framing and send methods return null.
 */
package com.sap.iotservices.gateway.protocol.coap;

import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.core.ACSIResponseManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;
import com.sap.iotservices.gateway.devicemanager.IDeviceManager;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.ResourceType;
import com.sap.iotservices.gateway.parser.manager.IParserService;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;
import com.sap.iotservices.gateway.protocol.coap.requests.ParsedDataReportPDAnswer;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.IProtocolMessage;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CoapMessage extends VendorMessage {

    private static final Logger LOGGER = LoggerFactory.getLogger(com.sap.iotservices.gateway.protocol.coap.CoapMessage.class);

    @Override
    public PDAnswer visit(IProtocolMessage<?> message) {
        // Checked before the message itself, so anything arriving before the coordinator is ready
        // is dropped with a warning, not queued.
        if (!CoapDiscoveryManager.getDiscoveryManager().isCoordReady()) {
            LOGGER.warn("Cannot handle message until the coordinator is ready");
            return null;
        }
        String content = null;
        
        if(message == null){
        	LOGGER.error("Received null message from broker");
        	return null;
        }
        	
        
        final Object tmp = message.getMessage();
        // Payloads of any other type leave content null, and the message is rejected below.
        if (tmp instanceof byte[]) {
            // new String(byte[]) decodes with the platform default charset.
            content = new String((byte[]) tmp);
        } else if (tmp instanceof String) {
            content = (String) tmp;
        }      
        // The CoAP code is used only in the log line below.
        String coapCode = (String) message.getProperty(MessageProperty.COAP_CODE);

        if (content == null) {
            LOGGER.warn("Content null");
            return null;
        }
        LOGGER.info("Received CoAP message of type " + coapCode + ":" + content);
        List<Map<PlatOneMap, List<Object>>> parsedData = new ArrayList<>();
        final List<SchemaKey> keys = CoapFactory.getParserService().getSchemaKeys(message, protocolType.COAP);
        // Each matching key overwrites parsedData, so with several keys only the last parser's
        // result is kept, and one key without a parser or not of COAP_resource type rejects the
        // whole message.
        for (final SchemaKey key : keys) {
            final IPlatOneParser<?> parser = CoapFactory.getParserService().getParser(key);
            if (parser != null && key.getResource().equals(ResourceType.COAP_resource.name())) {
                parsedData = parser.decode(content, "");
            } else {
                LOGGER.error("No parsers found for resources of type " + ResourceType.COAP_resource);
                return null;
            }
        }
        // With no schema keys the loop does nothing, and getDevice receives the empty list created
        // above.
        final Device device = CoapFactory.getParserUtils().getDevice(parsedData);
        if (device == null) {
            LOGGER.error("Cannot parse incoming message: cannot identify device. Payload is " + content);
            return null;
        }
        // A failed device registration is only logged, so the payloads below are still processed
        // for that device.
        try {
            CoapFactory.getDeviceManagerService().addDevice(device);
        } catch (Exception e) {
            LOGGER.error("Exception raised in device creation/update: " + e.getMessage(), e);
        }
        if (!Plat1CommonUtils.isNullOrEmpty(parsedData)) {
            // The answer for the first payload is returned, the others are handed to the response manager
            final Map<PlatOneMap, List<Object>> firstPayload = parsedData.remove(0);
            PDAnswer answerToReturn = managePayload(device, firstPayload);
            // For example, three decoded maps give one returned answer for the first and up to two
            // answers handed to ACSIResponseManager; null answers are skipped.
            for (final Map<PlatOneMap, List<Object>> payload : parsedData) {
                PDAnswer answer = managePayload(device, payload);
                if (answer != null) {
                    ACSIResponseManager.get().parseAnswer(answer);
                }
            }
            return answerToReturn;
        }
        return null;
    }

    /**
     * Returns null when the payload has neither value nor bin_value, when no measures parse, or
     * when adding sensors fails; otherwise the answer carries every parsed measure.
     */
    private PDAnswer managePayload(Device device, Map<PlatOneMap, List<Object>> payload) {
        if(!hasMeasureData(payload)){
            return null;
        }
        final IDeviceManager deviceManager = CoapFactory.getDeviceManagerService();
        // The gateway id is parsed as an int, so a non-numeric id throws NumberFormatException out
        // of visit.
        final List<WSNParsedMeasure> pMeasures = CoapFactory.getParserUtils().getParsedMeasures(device, payload, Integer.parseInt(CoapFactory.getTopologyService().getGatewayId()), protocolType.COAP.getProtocolCode());
        if (!Plat1CommonUtils.isNullOrEmpty(pMeasures)) {
            // Keyed by sensor address so measures from one sensor share a Sensor; two measures
            // from sensor A with objects 1 and 2 yield one Sensor holding two configurations.
            Map<String, Sensor> sensors = new HashMap<>();
            for (final WSNMeasure measure : pMeasures) {
                Sensor sensor;
                final String sensorAddress = measure.getSensorAddress();
                if (sensors.containsKey(sensorAddress)) {
                    sensor = sensors.get(sensorAddress);
                } else {
                    sensor = new Sensor();
                    sensor.setDeviceAlternateId(measure.getDeviceAddress());
                    sensor.setAlternateId(measure.getSensorAddress());
                    // The sensor type id is the measure's profile id written as a decimal string.
                    sensor.setSensorTypeAlternateId(Integer.toString(measure.getProfileId()));
                    Map<String, Configuration> configs = new HashMap<>();
                    sensor.setConfigurations(configs);
                    sensors.put(sensor.getAlternateId(), sensor);
                }                
                Configuration config = new Configuration();
                config.setAlternateId(measure.getObjectID());
                config.setSensorAlternateId(sensor.getAlternateId());
                config.setConfigStatus(ConfigStatus.ENABLED);
                // Only the first configuration per object id is kept; repeats for the same object
                // are ignored.
                if(!sensor.getConfigurations().containsKey(config.getAlternateId())) { 
                    sensor.getConfigurations().put(config.getAlternateId(), config);                
                }
            }
            List<Sensor> sensorsToAdd = sensors.values().stream().collect(Collectors.toList());            
            try {
                // All sensors of this payload go in one call, and a failure discards the answer
                // for the whole payload.
                deviceManager.addSensors(sensorsToAdd);
            } catch (DeviceOperationException e) {
                LOGGER.error("Error while adding sensors. " + e.getMessage());
                return null;
            }
            return new ParsedDataReportPDAnswer(device, pMeasures);
        }
        return null;
    }

    /**
     * A payload counts as measure data if it has a value or a bin_value key.
     */
    private boolean hasMeasureData(Map<PlatOneMap, List<Object>> payload){
        return payload.containsKey(PlatOneMap.bin_value) || payload.containsKey(PlatOneMap.value); 
    }

    /**
     * Registers schema text with the parser service under the stub id as a string, and reports
     * failure by returning false rather than throwing.
     */
    public static boolean loadSchema(String fileContent) {
        try {
            final IParserService parserService = CoapFactory.getParserService();
            parserService.addMessageType(fileContent, Integer.toString(DoryStateManager.getStubID()));
            return true;
        } catch (Exception e) {
            LOGGER.error("Cannot parse input schema from string " + fileContent, e);
            return false;
        }
    }

    /**
     * Both framer overloads and send return null for every input.
     */
    @Override
    public byte[] framer(byte i) {
        return null;
    }

    @Override
    public List<byte[]> framer(String request) {
        return null;
    }
    
    public byte[] send(PDCall pdcall) {
        return null;
    }
    
}
