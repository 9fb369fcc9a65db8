/*
 * Handles the gateway's REST endpoints, where devices POST measure messages as JSON or protocol
 * buffers and poll for their pending commands. Incoming content is matched to schema keys and
 * parsers, and each detected message gets a status record that starts at 500. The device and its
 * sensors are then created synchronously or asynchronously, accepted payloads go to the ACSI
 * response manager, and each record moves to 202 or 400. The HTTP code summarises these records,
 * which are sent back as the body only when measure validation is on. A command poll takes the
 * device's cached commands, encodes them in the format named by the Accept header, and then
 * removes them from the cache.
 */
package com.sap.iotservices.gateway.protocol.rest.generic.callback;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseListProtos.CommandResponseList;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseProtos.CommandResponse;
import com.sap.iotservices.common.protobuf.gateway.MeasureProtos;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.gateway.commandcache.ICommandCache;
import com.sap.iotservices.gateway.core.ACSIResponseManager;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.commands.GatewayCommand;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.ResourceType;
import com.sap.iotservices.gateway.parser.manager.objects.CommandKey;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;
import com.sap.iotservices.gateway.protocol.rest.generic.acsiimpl.ParsedDataReportPDAnswer;
import com.sap.iotservices.gateway.protocol.rest.vendors.generic.WSNVendorFactory;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.validation.MeasureMessageStatus;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.DefaultConstants;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.ProtocolMessage;
import com.sap.iotservices.utils.VMArgName;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument.Arg;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;
import javax.ws.rs.core.Response.Status;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common implementation of the {@link IDataService} interface
 */
public class DataServiceImpl implements IDataService {

    private static final Logger LOGGER = LoggerFactory.getLogger(DataServiceImpl.class);

    /** If true, the parsed message is written in the debug log */
    private static final boolean LOG_MEASURE_MESSAGE = false;

    /**
     * Schema keys whose message type equals this value are used only for protobuf content, and
     * every other key only for JSON content; parseData skips any key that does not match.
     */
    private static final String PROTOBUF_MESSAGE_TYPE = "PROTOBUF";
    /** Content type JSON mime header */
    private static final String CONT_TYPE_JSON = MediaType.APPLICATION_JSON_TYPE
            .withCharset(StandardCharsets.UTF_8.name()).toString();
    /** Content type protobuf mime header */
    private static final String CONT_TYPE_PROTOBUF = "application/x-protobuf";
    /** Accept header name */
    private static final String HEADER_ACCEPT = "Accept";
    /** Maximum number of errors sent back from a measure protocol message */
    private static final int MAX_ERROR_MESSAGES = 100;

    /**
     * With NON_NULL inclusion, status record fields left null, such as an id or sensor alternate
     * ID that was never set, are omitted from the serialised response; the same mapper also
     * creates the command list array.
     */
    private static ObjectMapper jsonMapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

    /** Disconnected mode */
    private static boolean disconnectedModeEnabled = FilePathUtils
            .parseBooleanSysProperty(VMArgName.com_sap_iotservices_gateway_enableDisconnectedStartup);;

    /** If true, the response codes are conformant with the Protocol message specification */
    private static boolean isMeasureValidationEnabled = FilePathUtils
            .parseBooleanSysProperty(VMArgName.com_sap_iotservices_enableMeasureValidation);;

    /** Counter of measure messages */
    protected static AtomicInteger measureMessageCounter = new AtomicInteger(0);

    /** Table used to map the new status codes to be compatible with the old implementation */
    private static final Map<Integer, Integer> LEGACY_STATUS_CODES;
    static {
        // Used only when measure validation is off: 202 and 207 are sent as 200, and any other
        // code passes through unchanged, so 400 stays 400.
        Map<Integer, Integer> legacyCodes = new HashMap<>();
        legacyCodes.put(Status.ACCEPTED.getStatusCode(), Status.OK.getStatusCode());
        legacyCodes.put(207 /* Multi-status */, Status.OK.getStatusCode());
        LEGACY_STATUS_CODES = Collections.unmodifiableMap(legacyCodes);
    }

    /**
     * Tells the generic parseData overload whether its content is a String or a byte array, and
     * which schema keys to accept.
     */
    enum ContentType {
        JSON, PROTOBUF
    }

    /**
     * Return true if the new implementation conformant to the message protocol specification is enabled.
     * 
     * @return if the property is set.
     */
    public static Boolean getMeasureValidationEnabled() {
        // The flag is static, so one value is shared by every instance and by both the JSON and
        // protobuf response builders.
        return isMeasureValidationEnabled;
    }

    /**
     * Enables or disables the new implementation conformant to the message protocol specification.
     * 
     * @param enable
     *            set to true to enable, false to disable compliant message support
     * @return previous status of the property
     */
    public static Boolean setMeasureValidationEnabled(Boolean enable) {
        // The assignment changes the static flag for all instances at once; a null argument fails
        // when it is unboxed into the primitive field.
        final Boolean oldVal = isMeasureValidationEnabled;
        isMeasureValidationEnabled = enable;
        return oldVal;
    }

    /**
     * Injected by the container; getCommandResponse reads its Accept header to choose between a
     * protobuf and a JSON command body.
     */
    @Resource
    private HttpServletRequest request;

    @Override
    public Response commandService(String deviceAlternateId) {
        // A command poll always answers 200, even when no commands are cached for the device.
        return getCommandResponse(deviceAlternateId, Status.OK);
    }

    @Override
    public Response dataService(String deviceAlternateId, String content) {
        LOGGER.debug("Sensor data received via HTTP POST, device alternateId: '{}', JSON content: {}", deviceAlternateId, content);
        // Parsing failures arrive as IllegalArgumentException; parseData may already have added a
        // record that describes the error, and the catch adds a second one, so the 400 body can
        // list both.
        List<Map<PlatOneMap, List<Object>>> parsedData = null;
        List<MeasureMessageStatus> statusRecords = new LinkedList<>();
        try {
            parsedData = parseData(deviceAlternateId, content, statusRecords);
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Exception raised while parsing JSON content from deviceAlternateId '{}': {}", deviceAlternateId, e.getMessage());
            addStatusRecord(statusRecords, "Invalid message format. Exception raised while parsing JSON content: %s", e.getMessage());
            // This early return uses the JSON response builder, so the 400 carries a JSON body
            // when validation is enabled and only the status code when it is not.
            return getResponse(Response.Status.BAD_REQUEST, statusRecords);
        }
        // The JSON data type tells managePayload how the measures were encoded, and it makes every
        // response built later use the JSON builder.
        Response res = buildResponseFromParsedData(parsedData, statusRecords, dataTypeCode.parsedDataReport);
        LOGGER.debug("Sensor data POST handled (JSON), returning status code {}.", res.getStatus());
        return res;
    }

    @Override
    public Response dataServiceProtobuf(String deviceAddress, byte[] content) {
        LOGGER.debug("HTTP POST handler dataServiceProtobuf() called, deviceAddress: {}", deviceAddress);
        // TODO we should check if the request contanins the correct accept type here too.
        List<Map<PlatOneMap, List<Object>>> parsedData = null;
        List<MeasureMessageStatus> statusRecords = new LinkedList<>();
        try {
            parsedData = parseData(deviceAddress, content, statusRecords);
            // Writes to the log only when LOG_MEASURE_MESSAGE is set, and runs before any response
            // is built.
            logParsedMeasureMessage(parsedData);
        } catch (IllegalArgumentException e) {
            LOGGER.warn("Exception raised while parsing protocol buffer message from address {}: {}", deviceAddress, e.getMessage());
            addStatusRecord(statusRecords, "Invalid message format. Exception raised while parsing parsing protocol buffer message: %s", e.getMessage());
            // A protobuf error body carries only the first status record, so when parseData has
            // already added a schema key error, the client sees that error and not the exception
            // text added after it.
            return getResponseProtobuf(Status.BAD_REQUEST, statusRecords);
        }
        // Passing protobufDataReport makes every later getResponse call pick the protobuf builder,
        // because isJson is computed as dataType != protobufDataReport.
        Response res = buildResponseFromParsedData(parsedData, statusRecords, dataTypeCode.protobufDataReport);
        LOGGER.debug("Sensor data POST handled (Protobuf), returning status code {}.", res.getStatus());
        return res;
    }

    /**
     * Create the response from the parsed data
     * 
     * @param parsedData
     *            data parsed from the HTTP request by a parser
     * @param statusRecords
     *            message statuses, will be updated if additional information is available, can be null
     * @return the response
     */
    private Response buildResponseFromParsedData(List<Map<PlatOneMap, List<Object>>> parsedData, List<MeasureMessageStatus> statusRecords,
                                                    dataTypeCode dataType) {
        // A null list is replaced here so that the status updates below cannot fail; the response
        // is then built from the replacement list.
        if (statusRecords == null) {
            statusRecords = new LinkedList<>();
        }
        // The device is derived from the parsed data; when none can be derived, every record still
        // at 500 becomes 400 and the request ends here.
        Device device = WSNVendorFactory.getParserUtils().getDevice(parsedData);
        if (device == null) {
            LOGGER.error("Cannot process incoming message: cannot identify device.");
            // changeAllStatusRecords rewrites only records still at 500, so records that already
            // have another code keep it; an empty list gets a single 400 record instead.
            changeAllStatusRecords(statusRecords, Status.BAD_REQUEST.getStatusCode(), "Invalid device alternate ID.");
            return getResponse(Status.BAD_REQUEST, statusRecords, dataType != dataTypeCode.protobufDataReport);
        }

        // Decided once per request, so the device and all of its sensors in managePayload go
        // through the same synchronous or asynchronous service.
        boolean syncUpdate = useSyncCall(device);
        try {
            // update device
            if (syncUpdate) {
                // A DeviceOperationException thrown during the device update turns every pending
                // record into 400, and no payload is processed.
                WSNVendorFactory.getDeviceManagerSyncService().addDevice(device);
            } else {
                WSNVendorFactory.getDeviceManagerService().addDeviceAsync(device);
            }
        } catch (DeviceOperationException e) {
            LOGGER.warn("Exception raised in device creation/update: {}", e.getMessage());
            changeAllStatusRecords(statusRecords, Status.BAD_REQUEST.getStatusCode(),
                    "Invalid device alternate ID." + String.format(" Exception: %s", e.getMessage()));
            return getResponse(Status.BAD_REQUEST, statusRecords, dataType != dataTypeCode.protobufDataReport);
        }
        // manage payload
        if (Plat1CommonUtils.isNullOrEmpty(parsedData)) {
            changeAllStatusRecords(statusRecords, Status.BAD_REQUEST.getStatusCode(), "No valid measurement data found.");
            return getResponse(Status.BAD_REQUEST, statusRecords, dataType != dataTypeCode.protobufDataReport);
        }

        int validPayloadCounter = 0;
        int validRecordCounter = 0;
        // Each payload is handled on its own: a failure marks only its own status record, and
        // other payloads in the same batch can still be accepted.
        for (Map<PlatOneMap, List<Object>> payload : parsedData) {
            // managePayload returns null when the payload has no measures, the measures fail to
            // parse, or sensor creation fails; in each case it has already set its record to 400
            // and added messages.
            PDAnswer answer = managePayload(device, payload, statusRecords, syncUpdate, dataType);
            if (answer != null) {
                // Without an ACSIResponseManager the answer is dropped and neither counter moves,
                // so the payload's record stays at 500 and the payload counts as not accepted.
                ACSIResponseManager acsiResponseManager = ACSIResponseManager.get();
                if (acsiResponseManager != null) {
                    acsiResponseManager.parseAnswer(answer);
                    ++validPayloadCounter;
                    // Mark this message as valid in the status list
                    List<Object> measureMessageIds = payload.get(PlatOneMap.measure_message_id);
                    if (!Plat1CommonUtils.isNullOrEmpty(measureMessageIds)) {
                        ++validRecordCounter;
                        for (MeasureMessageStatus status : statusRecords) {
                            // Matching is by id equality, so every record that shares the
                            // payload's id moves from the initial 500 to 202.
                            if (status.id.equals(measureMessageIds.get(0))) {
                                status.code = Status.ACCEPTED.getStatusCode();
                            }
                        }
                    }
                    LOGGER.debug("Payload part processed OK.");
                } else {
                    LOGGER.error("DataServiceImpl - buildResponseFromParsedData error: ACSIResponseManager is null.");
                }
            } else {
                LOGGER.debug("No usable payload detected.");
            }
        }

        // ACCEPTED only when every status record belongs to an accepted payload. Payloads from URL
        // based schemas have no status records, so only accepted payloads with a message id are
        // compared with the record count.
        if ((validPayloadCounter > 0) && (validRecordCounter == statusRecords.size())) {
            // Example: with three records and two accepted payloads that carry ids,
            // validRecordCounter is 2, not 3, so the answer is 207; with none accepted it is 400;
            // one URL-based payload with no records gives 1 and 0 == 0, so 202. With validation
            // off, both 202 and 207 are sent as 200.
            return getResponse(Status.ACCEPTED, statusRecords, dataType != dataTypeCode.protobufDataReport);
        } else if (validPayloadCounter == 0) {
            // Every record still at 500, for example one whose payload was dropped for lack of an
            // ACSIResponseManager, becomes 400 with this message.
            changeAllStatusRecords(statusRecords, Status.BAD_REQUEST.getStatusCode(), "No valid measurement data found.");
            return getResponse(Status.BAD_REQUEST, statusRecords, dataType != dataTypeCode.protobufDataReport);
        } else {
            // Multiple status case
            return getResponse(207, statusRecords, dataType != dataTypeCode.protobufDataReport);
        }
    }

    /**
     * The synchronous service is used only on an uninitialised gateway (tenant ID 0) that has not
     * seen the device yet, or that holds it without a tenant ID; every other case, and every case
     * in disconnected mode, is asynchronous.
     */
    private boolean useSyncCall(Device device) {
        if (disconnectedModeEnabled) {
            // for the disconnected scenario nothing can be done synchronously!
            return false;
        }
        boolean syncUpdate = false;
        int tenantId = WSNVendorFactory.getCredentialUtils().getTenantId();
        if (tenantId == 0) { // this is necessary only on an NOT initialized Gateway
            // we have to check if we see the device for the first time
            IGatewayTopologyInternal topolService = WSNVendorFactory.getTopologyService();
            String devAltId = device.getAlternateId();
            // The exists check runs first, so getDevice is called only for a device the topology
            // already knows.
            if (!topolService.exists(devAltId) || Plat1CommonUtils.isNullOrEmpty(topolService.getDevice(devAltId).getTenantId())) {
                syncUpdate = true;
            }
        }
        return syncUpdate;
    }

    /**
     * Uses the parser manager to select the correct parser to extract the data from the request.
     * 
     * @param deviceAddress
     * @param content
     * @param statusRecords
     * @return the parsed data
     */
    private List<Map<PlatOneMap, List<Object>>> parseData(String deviceAddress, String content, List<MeasureMessageStatus> statusRecords) {
        // The JSON body arrives as a String, which is wrapped so the parser service can choose
        // schema keys for the REST protocol.
        return parseData(deviceAddress, ContentType.JSON, content, statusRecords);
    }

    /**
     * Uses the parser manager to select the correct parser to extract the data from the request.
     * 
     * @param deviceAddress
     * @param content
     * @param statusRecords
     * @return the parsed data
     */
    private List<Map<PlatOneMap, List<Object>>> parseData(String deviceAddress, byte[] content, List<MeasureMessageStatus> statusRecords) {
        // The protobuf body arrives as raw bytes and is wrapped in the same way before schema key
        // selection.
        return parseData(deviceAddress, ContentType.PROTOBUF, content, statusRecords);
    }

    /**
     * Generic data parsing method
     * 
     * @param deviceAddress
     * @param contentType
     * @param content
     * @param statusRecords
     * @return the parsed data
     */
    @SuppressWarnings("unchecked")
    private List<Map<PlatOneMap, List<Object>>> parseData(String deviceAddress, ContentType contentType, Object content,
                                                             List<MeasureMessageStatus> statusRecords) {
        // Results from every matching key are concatenated, so one request can yield payloads from
        // several parsers.
        List<Map<PlatOneMap, List<Object>>> parsedData = new ArrayList<Map<PlatOneMap, List<Object>>>();
        List<SchemaKey> keys = null;
        // The content must be a String for JSON and a byte array for PROTOBUF; the two overloads
        // above always pass those pairs, and each branch casts the content to match.
        if (contentType == ContentType.JSON) {
            String stringContent = (String) content;
            ProtocolMessage<String> platOneMessage = new ProtocolMessage<>(stringContent);
            keys = WSNVendorFactory.getParserService().getSchemaKeys(platOneMessage, protocolType.REST);
        } else if (contentType == ContentType.PROTOBUF) {
            byte[] byteContent = (byte[]) content;
            ProtocolMessage<byte[]> platOneMessage = new ProtocolMessage<>(byteContent);
            keys = WSNVendorFactory.getParserService().getSchemaKeys(platOneMessage, protocolType.REST);
        }
        // This error path runs before any parser: the record carries 400, and the caller then adds
        // a second record built from the exception message.
        if (Plat1CommonUtils.isNullOrEmpty(keys)) {
            LOGGER.error("Could not find a schema key matching the request.");
            addStatusRecord(statusRecords, "Gateway configuration error. Could not find a schema key matching the request.");
            throw new IllegalArgumentException("Invalid message format.");
        }
        for (SchemaKey key : keys) {
            // Example: for JSON content, a key whose message type is PROTOBUF is skipped and a
            // JSON key is used; for protobuf content it is the reverse. If every key is skipped,
            // the result is an empty list and no exception is thrown.
            if (key.getMessageType().equals(PROTOBUF_MESSAGE_TYPE)) {
                if (contentType != ContentType.PROTOBUF) {
                    LOGGER.debug("Skipping parser {} for content type {}", key.getMessageType(), contentType);
                    continue;
                }
            } else {
                if (contentType == ContentType.PROTOBUF) {
                    LOGGER.debug("Skipping parser '{}' for content type '{}'", key.getMessageType(), contentType);
                    continue;
                }
            }
            IPlatOneParser<?> parser = WSNVendorFactory.getParserService().getParser(key);
            if (parser == null) {
                LOGGER.error("Cannot find a valid parser for {}", key.toString());
                // Unlike the missing schema key case, this record carries 500, which marks a
                // gateway configuration problem; it is added before the throw so that the error
                // response includes it.
                addStatusRecord(statusRecords, Status.INTERNAL_SERVER_ERROR.getStatusCode(),
                        "Gateway configuration error. Could not find a parser for the message.");
                throw new IllegalArgumentException("Invalid message format.");
            }
            LOGGER.debug("Using parser '{}' for content type '{}'", key.getMessageType(), contentType);
            if (key.getResource().equals(ResourceType.REST_url.name())) {
                // Not body based: the information is encoded into the URL, so the device address is decoded
                List<Map<PlatOneMap, List<Object>>> tmp = parser.decode(deviceAddress, "");
                parsedData.addAll(tmp);
            } else {
                List<Map<PlatOneMap, List<Object>>> batchedMeasureMessage = null;
                if (contentType == ContentType.JSON) {
                    String stringContent = (String) content;
                    batchedMeasureMessage = parser.decode(stringContent, "");
                    LOGGER.debug("JSON parser raised no exception.");
                } else if (contentType == ContentType.PROTOBUF) {
                    byte[] byteContent = (byte[]) content;
                    IPlatOneParser<byte[]> protobufParser = (IPlatOneParser<byte[]>) parser;
                    batchedMeasureMessage = protobufParser.decode(byteContent, "");
                    LOGGER.debug("Protobuf parser raised no exception.");
                }
                // A null decode result is raised as IllegalArgumentException, so the caller
                // answers 400 instead of failing later in addAll.
                if (batchedMeasureMessage == null) {
                    throw new IllegalArgumentException("unknown error");
                }
                parsedData.addAll(batchedMeasureMessage);
                // Take a note of all detected messages
                for (Map<PlatOneMap, List<Object>> measureMessage : batchedMeasureMessage) {
                    // Each detected message starts at 500; managePayload and
                    // buildResponseFromParsedData later move it to 400 or 202, and
                    // changeAllStatusRecords treats any record still at 500 as unresolved.
                    MeasureMessageStatus status = new MeasureMessageStatus();
                    status.code = Status.INTERNAL_SERVER_ERROR.getStatusCode();
                    List<Object> sensorAlternateIds = measureMessage.get(PlatOneMap.sensor_alternate_id);
                    // Alternate IDs are copied only when exactly one value is present; zero or
                    // several values leave the field null, so it is omitted from JSON and not set
                    // in protobuf.
                    if ((sensorAlternateIds != null) && (sensorAlternateIds.size() == 1)) {
                        status.sensorAlternateId = (String) sensorAlternateIds.get(0);
                    }
                    List<Object> capabilityAlternateIds = measureMessage.get(PlatOneMap.capability_alternate_id);
                    if ((capabilityAlternateIds != null) && (capabilityAlternateIds.size() == 1)) {
                        status.capabilityAlternateId = (String) capabilityAlternateIds.get(0);
                    }
                    List<Object> measureMessageIds = measureMessage.get(PlatOneMap.measure_message_id);
                    if (!Plat1CommonUtils.isNullOrEmpty(measureMessageIds)) {
                        status.id = (String) measureMessageIds.get(0);
                    } else {
                        // Generate a unique ID
                        status.id = String.valueOf(measureMessageCounter.incrementAndGet());
                    }
                    // The generated id is written back into the message so managePayload can find
                    // this record by id; only an absent key is filled in, and a key that is
                    // present is left as it is.
                    if (!measureMessage.containsKey(PlatOneMap.measure_message_id)) {
                        // Add the measure message id if it was not passed in the original measure message
                        measureMessage.put(PlatOneMap.measure_message_id, Arrays.asList(status.id));
                    }
                    statusRecords.add(status);
                    logPatchedMeasureMessage(measureMessage);
                }
            }
        }
        return parsedData;
    }

    /**
     * Sends 200 and, because no records are passed, no body in either validation mode.
     */
    protected Response getResponseOk() {
        return getResponse(Response.Status.OK, null);
    }

    protected Response getResponse(Status code) {
        return getResponse(code, null);
    }

    protected Response getResponse(Status code, List<MeasureMessageStatus> statusRecords) {
        return getResponse(code.getStatusCode(), statusRecords);
    }

    /**
     * isJson chooses between the JSON builder, which serialises every record, and the protobuf
     * builder, which sends only the first one.
     */
    protected Response getResponse(Status code, List<MeasureMessageStatus> statusRecords, boolean isJson) {
        if (isJson) {
            return getResponse(code, statusRecords);
        }
        return getResponseProtobuf(code, statusRecords);
    }

    protected Response getResponse(int code, List<MeasureMessageStatus> statusRecords, boolean isJson) {
        if (isJson) {
            return getResponse(code, statusRecords);
        }
        return getResponseProtobuf(code, statusRecords);
    }

    /**
     * With validation on, the code is sent unchanged and a non-empty record list becomes a JSON
     * array body; with it off, the code goes through LEGACY_STATUS_CODES and no body is sent, so
     * 207 is sent as 200.
     */
    protected Response getResponse(int code, List<MeasureMessageStatus> statusRecords) {
        ResponseBuilder builder;
        if (isMeasureValidationEnabled) {
            builder = Response.status(code);
            if (!Plat1CommonUtils.isNullOrEmpty(statusRecords)) {
                // Limit the number of messages
                for (MeasureMessageStatus messageStatus : statusRecords) {
                    // The trimmed list replaces the record's own message list, so a record with
                    // 150 messages keeps only its first 100, both in this body and for any later
                    // use.
                    if (messageStatus.messages.size() > MAX_ERROR_MESSAGES) {
                        messageStatus.messages = messageStatus.messages.stream().limit(MAX_ERROR_MESSAGES).collect(Collectors.toList());
                    }
                }
                builder.type(CONT_TYPE_JSON);
                String body = "";
                // When serialisation fails, the error is logged and the response still goes out
                // with the chosen code and an empty body.
                try {
                    body = jsonMapper.writeValueAsString(statusRecords);
                    LOGGER.debug("Generated JSON response: {}", body);
                } catch (JsonProcessingException e) {
                    LOGGER.error("Error while serialising response into JSON: {}.", e.getMessage());
                }
                builder.entity(body);
            }
        } else {
            builder = Response.status(LEGACY_STATUS_CODES.getOrDefault(code, code));
        }
        return builder.build();
    }

    protected Response getResponseProtobuf(Status code, List<MeasureMessageStatus> statusRecords) {
        return getResponseProtobuf(code.getStatusCode(), statusRecords);
    }

    protected Response getResponseProtobuf(int code, List<MeasureMessageStatus> statusRecords) {
        ResponseBuilder builder;
        if (isMeasureValidationEnabled) {
            builder = Response.status(code);
            if (!Plat1CommonUtils.isNullOrEmpty(statusRecords)) {
                // In protocol buffers, we only return one message
                builder.type(CONT_TYPE_PROTOBUF);
                // Only the first record is encoded, so for a batch the protobuf client sees one
                // code, id and message list, while the HTTP status sums up the whole batch.
                MeasureMessageStatus status = statusRecords.get(0);
                MeasureProtos.MeasureResponse.Builder body = MeasureProtos.MeasureResponse.newBuilder().setCode(status.code);
                // Generated protobuf setters throw on null, so each optional field is set only
                // when it has a value.
                if (status.id != null) {
                    body.setId(status.id);
                }
                if (status.sensorAlternateId != null) {
                    body.setSensorAlternateId(status.sensorAlternateId);
                }
                if (status.capabilityAlternateId != null) {
                    body.setCapabilityAlternateId(status.capabilityAlternateId);
                }
                if (status.messages.size() > MAX_ERROR_MESSAGES) {
                    status.messages = status.messages.stream().limit(MAX_ERROR_MESSAGES).collect(Collectors.toList());
                }
                body.addAllMessages(status.messages);
                builder.entity(body.build().toByteArray());
            }
        } else {
            builder = Response.status(LEGACY_STATUS_CODES.getOrDefault(code, code));
        }
        return builder.build();
    }

    // ******************************************************************************************************************************************
    // ************************************************ COMMAND HANDLING ENFINE
    // ******************************************************************************************************************************************
    // ******************************************************************************************************************************************

    private Response getCommandResponse(String deviceAlternateId, Status status) {
        Response response = null;

        // Commands are read before the response is built and deleted only after it, so every
        // command in this list is removed after this one poll, including any that failed to encode
        // and were left out of the body.
        ICommandCache commandCache = WSNVendorFactory.getCommandCache();
        List<GatewayCommand> requests = commandCache.getRequests(deviceAlternateId);
        if (!Plat1CommonUtils.isNullOrEmpty(requests)) {
            LOGGER.info("Going to return {} command(s) to the device {}", requests.size(), deviceAlternateId);
        }
        // The Accept header is compared case-insensitively and by substring, so a value such as
        // "application/json, application/x-protobuf" selects protobuf; a missing header selects
        // JSON.
        String contentType = request.getHeader(HEADER_ACCEPT);
        if (contentType != null && contentType.toLowerCase(DefaultConstants.DEFAULT_LOCALE).contains(CONT_TYPE_PROTOBUF)) {
            byte[] body = getCommandBodyProtobuf(requests);
            response = buildCommandResponse(status, body, CONT_TYPE_PROTOBUF);
        } else {
            // if the header is not present or it's not protobuf, we answer according to the default
            ArrayNode body = getCommandBody(requests);
            response = buildCommandResponse(status, body, CONT_TYPE_JSON);
        }

        if (!Plat1CommonUtils.isNullOrEmpty(requests)) {
            // Deletion runs over a copy of the list, so the loop is not disturbed if deleteRequest
            // changes the list the cache returned.
            List<GatewayCommand> copy = new ArrayList<>(requests);
            for (GatewayCommand r : copy) {
                commandCache.deleteRequest(r);
            }
            LOGGER.info("Cleaned command cache for the device {}.", deviceAlternateId);
        }
        return response;
    }

    /**
     * The entity is either a Jackson ArrayNode or a protobuf byte array, which may be null, and
     * the content type is set to match it.
     */
    Response buildCommandResponse(Status status, Object body, String contentTypeHeader) {
        return Response.status(status).entity(body).type(contentTypeHeader).build();
    }

    /**
     * Converts a list of commands to a be returned in the commands REST resource in JSON format.
     * 
     * @param requests
     *            the input commands in the internal reppsentation
     * @return a JSON ArrayNode of the encoded commands
     */
    private ArrayNode getCommandBody(List<GatewayCommand> requests) {
        // Commands that fail to encode are skipped, so the array can be shorter than the request
        // list; with no commands it stays empty and is serialised as an empty JSON array.
        ArrayNode jsonArray = jsonMapper.createArrayNode();
        if (Plat1CommonUtils.isNullOrEmpty(requests)) {
            LOGGER.debug("No commands found for the device.");
            return jsonArray;
        }
        for (GatewayCommand request : requests) {
            JsonNode node = getSingleCommandBody(request);
            if (node != null) {
                jsonArray.add(node);
            }
        }
        return jsonArray;
    }

    /**
     * Converts a list of commands to a be returned in the commands REST resource in Protocol buffers format.
     * 
     * @param requests
     *            the input commands in the internal reppsentation
     * @return Commands encoded as protocol buffers messages
     */
    private byte[] getCommandBodyProtobuf(List<GatewayCommand> requests) {
        // Each command is encoded to bytes by its configured encoder and parsed back into a
        // CommandResponse, so that all of them fit into one CommandResponseList; a command that
        // fails either step is logged and skipped.
        List<CommandResponse> commands = new ArrayList<>();
        if (!Plat1CommonUtils.isNullOrEmpty(requests)) {
            for (GatewayCommand commandRqst : requests) {
                byte[] commandBytes = null;
                try {
                    commandBytes = getSingleCommandBodyProtobuf(commandRqst);
                    if (commandBytes != null) {
                        CommandResponse command = CommandResponse.parseFrom(commandBytes);
                        commands.add(command);
                    }
                } catch (Exception e) {
                    LOGGER.warn("Exception raised creating protobuf command: {}", e.getMessage(), e);
                }
            }
        }
        CommandResponseList commandList = WSNVendorFactory.getProtobufDeviceMessageParser().getCommandResponseListMessage(commands);
        // When no list message is produced, null is returned and the 200 response has no entity.
        if (commandList != null) {
            return commandList.toByteArray();
        }
        // No messages have been found
        return null;
    }

    /**
     * Lookup order: the profile ID from the sensor's type, then an encoder registered for that
     * profile and capability in JSON, then the generic REST body JSON encoder; any failure returns
     * null, and the command is left out of the array.
     */
    private JsonNode getSingleCommandBody(GatewayCommand command) {
        String deviceAlternateId = command.getDeviceAlternateId();
        Integer profileId = getProfileId(command);
        if (profileId == null) {
            LOGGER.warn("Could not extract the alternateId of the sensor type from the command. Command to device {} ignored.",
                        deviceAlternateId);
            return null;
        }
        CommandKey payloadKey = new CommandKey(profileId, command.getCapabilityAlternateId(), ResourceType.REST_body.name(),
                                                  ParserFormat.JSON.name());
        @SuppressWarnings("unchecked")
        IPlatOneParser<JsonNode> payloadEncoder = (IPlatOneParser<JsonNode>) WSNVendorFactory.getParserService().getEncoder(payloadKey);
        if (payloadEncoder == null) {
            LOGGER.debug("No command payload encoding defined for {}, fall-back to default format", payloadKey);
            payloadEncoder = (IPlatOneParser<JsonNode>) WSNVendorFactory.getParserService().getEncoder(new CommandKey(ResourceType.REST_body.name(),
                    ParserFormat.JSON.name()));
        }
        if (payloadEncoder == null) {
            LOGGER.error("Cannot build message payload: command to device {} ignored.", deviceAlternateId);
            return null;
        }
        Map<PlatOneMap, List<Object>> commandData = getCommandParams(command, profileId);
        try {
            return payloadEncoder.encode(commandData);
        } catch (Exception e) {
            LOGGER.error("Error encoding the body of the command to device {}, command ignored: {}", deviceAlternateId, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Follows the same lookup as the JSON variant but with PROTOBUF keys; encoder exceptions are
     * caught, and the method returns null.
     */
    private byte[] getSingleCommandBodyProtobuf(GatewayCommand command) {
        String deviceAlternateId = command.getDeviceAlternateId();
        Integer profileId = getProfileId(command);
        if (profileId == null) {
            LOGGER.warn("Could not extract the alternateId of the sensor type from the command. Command to device {} ignored.",
                        deviceAlternateId);
            return null;
        }
        CommandKey payloadKey = new CommandKey(profileId, command.getCapabilityAlternateId(), ResourceType.REST_body.name(),
                                                  ParserFormat.PROTOBUF.name());
        @SuppressWarnings("unchecked")
        IPlatOneParser<byte[]> payloadEncoder = (IPlatOneParser<byte[]>) WSNVendorFactory.getParserService().getEncoder(payloadKey);
        if (payloadEncoder == null) {
            LOGGER.debug("No command payload encoding defined for {}, fall-back to default format", payloadKey);
            payloadEncoder = (IPlatOneParser<byte[]>) WSNVendorFactory.getParserService().getEncoder(new CommandKey(ResourceType.REST_body.name(),
                    ParserFormat.PROTOBUF.name()));
        }
        if (payloadEncoder == null) {
            LOGGER.error("Cannot find a Protocol Buffers encoder for the message payload: command to device {} ignored.", deviceAlternateId);
            return null;
        }
        Map<PlatOneMap, List<Object>> commandData = getCommandParams(command, profileId);
        try {
            return payloadEncoder.encode(commandData);
        } catch (Exception e) {
            LOGGER.error("Error encoding the body of the command for device {}, command ingnored: {}", deviceAlternateId, e.getMessage(), e);
            return null;
        }
    }

    /**
     * The sensor type alternate ID must parse as a decimal integer: "12" gives 12, while a
     * non-numeric value, or a sensor the topology does not know, gives null and the command is
     * skipped.
     */
    private Integer getProfileId(GatewayCommand command) {
        String deviceAlternateId = command.getDeviceAlternateId();
        String sensorAlternateId = command.getSensorAlternateId();
        Sensor sensor = WSNVendorFactory.getTopologyService().getSensor(deviceAlternateId, sensorAlternateId);
        if (sensor == null) {
            LOGGER.warn("Cannot manage request for device {}, sensor {} does not exist", deviceAlternateId, sensorAlternateId);
            return null;
        }
        String sensorTypeAltId = sensor.getSensorTypeAlternateId();
        int profileId;
        try {
            profileId = Integer.parseInt(sensorTypeAltId);
        } catch (Exception e) {
            LOGGER.error("Invalid sensorTypeAlternateId {} found in request to device {}: {}", sensorTypeAltId, deviceAlternateId, e.getMessage(),
                            e);
            return null;
        }
        return profileId;
    }

    private Map<PlatOneMap, List<Object>> getCommandParams(GatewayCommand command, int profileId) {
        // Each entry is a one-element list except the command parameters, which matches the
        // list-valued shape that parsers work with.
        Map<PlatOneMap, List<Object>> commandData = new EnumMap<>(PlatOneMap.class);
        // A null command gives an empty map instead of an exception.
        if (command == null) {
            return commandData;
        }

        // Each field gets its own new list, so no two entries share a list instance; an absent
        // field produces no key, while the profile ID is always present.
        List<Object> list = new ArrayList<Object>();
        String devAltId = command.getDeviceAlternateId();
        if (devAltId != null) {
            list.add(devAltId);
            commandData.put(PlatOneMap.device_alternate_id, list);
        }

        String capAltId = command.getCapabilityAlternateId();
        if (capAltId != null) {
            list = new ArrayList<Object>();
            list.add(capAltId);
            commandData.put(PlatOneMap.capability_alternate_id, list);
        }

        list = new ArrayList<Object>();
        // The integer profile ID is stored as the sensor type alternate ID, not the string it was
        // parsed from.
        list.add(profileId);
        commandData.put(PlatOneMap.sensor_type_alternate_id, list);

        String sensorAlternateId = command.getSensorAlternateId();
        if (sensorAlternateId != null) {
            list = new ArrayList<Object>();
            list.add(sensorAlternateId);
            commandData.put(PlatOneMap.sensor_alternate_id, list);
        }

        List<Arg> data = command.getData();
        if (data != null) {
            list = new ArrayList<Object>();
            // Arg objects are added unchanged; an empty Arg list still creates the key, with an
            // empty list as its value.
            for (Arg obj : data) {
                list.add(obj);
            }
            commandData.put(PlatOneMap.command_parameters, list);
        }
        return commandData;
    }
    
    /**
     * Creates the sensors in the database and parses the measures contained in the payload.
     * 
     * @param device
     *            the device parsed from the payload
     * @param payload
     *            the payload, as extracted by the parser
     * @param statusRecords
     *            message statuses, will be updated if additional information is available, can be null
     * @param syncUpdate
     *            if true, updates are done synchronously
     * @param dataType
     *            the data type code of the report (JSON or protocol buffer)
     * @return PDAnswer with the parsed data, or null if no valid data was detected
     */
    private PDAnswer managePayload(Device device, Map<PlatOneMap, List<Object>> payload, List<MeasureMessageStatus> statusRecords, boolean syncUpdate,
                                       dataTypeCode dataType) {
        // The id is taken only when the first element is a String; any other type leaves the
        // payload without a matching record.
        String measureMessageId = null;
        if (payload != null) {
            List<Object> ids = payload.get(PlatOneMap.measure_message_id);
            if (!Plat1CommonUtils.isNullOrEmpty(ids)) {
                Object id = ids.get(0);
                if (id instanceof String) {
                    measureMessageId = (String) id;
                    LOGGER.debug("managePayload(): Found measure message id: '{}'.", measureMessageId);
                }
            }
        }
        if (statusRecords == null) {
            // Just for convenience, should never happen
            statusRecords = new LinkedList<>();
        }
        // Find the corresponding status record
        MeasureMessageStatus status = null;
        // Records are searched by id, and only the first record with an equal id is updated.
        if (measureMessageId != null) {
            for (MeasureMessageStatus rec : statusRecords) {
                LOGGER.debug("managePayload(): Measure message id: '{}', code: {}.", rec.id, rec.code);
                if (rec.id.equals(measureMessageId)) {
                    status = rec;
                    break;
                }
            }
        }
        // A payload without an id, such as one from a URL-based schema, gets a record that is
        // never added to the list, so its 400 code and messages do not appear in the response.
        if (status == null) {
            status = new MeasureMessageStatus();
            status.id = measureMessageId;
            status.code = Status.INTERNAL_SERVER_ERROR.getStatusCode();
            if (measureMessageId != null) {
                // This never happens, otherwise there is a problem in the parser implementation
                LOGGER.error("Missing status record for the measure message ID '{}'.", measureMessageId);
                statusRecords.add(status);
            }
        }

        // A payload needs a bin_value or value key; without one, it is rejected before the parser
        // utilities are called.
        if (!hasMeasureData(payload)) {
            status.code = Status.BAD_REQUEST.getStatusCode();
            status.messages.add("No valid measurement data found.");
            // Force the response code to bad request, because the client can fix this by sending the data
            return null;
        }
        List<String> errorMessages = new LinkedList<>();
        List<WSNParsedMeasure> pMeasures = null;
        // Content errors are collected in errorMessages rather than thrown; any entry, checked
        // below, rejects the whole payload even when some measures parsed.
        try {
            pMeasures = WSNVendorFactory.getParserUtils().getParsedMeasures(device, payload, DoryStateManager.getStubID(),
                                                                               protocolType.REST.getProtocolCode(), errorMessages, dataType);
        } catch (Exception e) {
            LOGGER.error("Exception while parsing Measures: {}", e.getMessage(), e);
            status.messages.add("Gateway internal error.");
            status.code = Status.BAD_REQUEST.getStatusCode();
            // Force the response code to bad request, because the client can fix this by sending the data
            return null;
        }
        if (!errorMessages.isEmpty()) {
            // Add all error messages
            status.code = Status.BAD_REQUEST.getStatusCode();
            status.messages.addAll(errorMessages);
            // Force the response code to bad request, because the client can fix this by sending the data
            return null;
        }
        // Sensors are requested before the answer is returned, so the ACSI manager only gets
        // measures whose sensors creation has already been asked for.
        if (!Plat1CommonUtils.isNullOrEmpty(pMeasures)) {
            Map<String, Sensor> sensors = getSensors(device, pMeasures);
            List<Sensor> sensorsToAdd = sensors.values().stream().collect(Collectors.toList());
            try {
                // create sensors on Gateway and in backend
                if (syncUpdate) {
                    WSNVendorFactory.getDeviceManagerSyncService().addSensors(sensorsToAdd);
                } else {
                    WSNVendorFactory.getDeviceManagerService().addSensorsAsync(sensorsToAdd);
                }
            } catch (DeviceOperationException e) {
                LOGGER.warn("Error while adding sensors: {}", e.getMessage(), e);
                status.code = Status.BAD_REQUEST.getStatusCode();
                status.messages.add("Invalid sensor alternate ID. Cannot create the sensor automatically: " + e.getMessage());
                // Force the response code to bad request, because the client can fix this by sending the data
                return null;
            }
            // return action
            return new ParsedDataReportPDAnswer(device, pMeasures);
        } else {
            // An empty measure list after a clean parse is handled the same way as a payload with
            // no measure data.
            status.code = Status.BAD_REQUEST.getStatusCode();
            status.messages.add("No valid measurement data found.");
            // Force the response code to bad request, because the client can fix this by sending the data
            return null;
        }
    }

    /**
     * Creates the sensors and returns them in a map. The measures are added to the corresponding sensor in order to know the list of capabilities
     * (configurations) .
     * 
     * @param device
     *            The device
     * @param pMeasures
     *            List of parsed measures
     * @return A map of sensors to add to the data model
     */
    private Map<String, Sensor> getSensors(Device device, List<? extends WSNMeasure> pMeasures) {
        // Example: measures (s1,c1), (s1,c2) and (s2,c1) give two sensors, s1 with configurations
        // c1 and c2 and s2 with c1; each sensor's type comes from the first measure seen for it,
        // and a repeated capability keeps its first configuration.
        Map<String, Sensor> sensors = new HashMap<>();
        for (WSNMeasure measure : pMeasures) {
            String sensorAddress = measure.getSensorAlternateId();
            Sensor sensor;
            if (sensors.containsKey(sensorAddress)) {
                sensor = sensors.get(sensorAddress);
            } else {
                Map<String, Configuration> configs = new HashMap<>();
                sensor = new Sensor();
                sensor.setAlternateId(sensorAddress);
                sensor.setDeviceAlternateId(device.getAlternateId());
                sensor.setSensorTypeAlternateId(Integer.toString(measure.getSensorTypeAlternateId()));
                sensor.setConfigurations(configs);
                sensors.put(sensor.getAlternateId(), sensor);
            }
            Configuration config = new Configuration();
            config.setAlternateId(measure.getCapabilityAlternateId());
            config.setSensorAlternateId(sensor.getAlternateId());
            config.setConfigStatus(ConfigStatus.ENABLED);
            if (!sensor.getConfigurations().containsKey(config.getAlternateId())) {
                sensor.getConfigurations().put(config.getAlternateId(), config);
            }
        }
        return sensors;
    }

    /**
     * Only the presence of the keys is checked, so an empty value list still counts as measure
     * data here.
     */
    private boolean hasMeasureData(Map<PlatOneMap, List<Object>> payload) {
        return (payload != null) && (payload.containsKey(PlatOneMap.bin_value) || payload.containsKey(PlatOneMap.value));
    }

    // ******************************************************************************************************************************************
    // ************************************************ UTILITY METHODS ****************************************************************
    // ******************************************************************************************************************************************
    // ******************************************************************************************************************************************

    private static void addStatusRecord(List<MeasureMessageStatus> statusRecords, String msg) {
        // Shortcut for a plain message; the record it adds always carries 400.
        addStatusRecord(statusRecords, Status.BAD_REQUEST.getStatusCode(), msg);
    }

    private static void addStatusRecord(List<MeasureMessageStatus> statusRecords, int code, String msg) {
        // Records created here carry a code and one message, but no id or alternate IDs.
        MeasureMessageStatus status = new MeasureMessageStatus(code, msg);
        statusRecords.add(status);
    }

    private static void addStatusRecord(List<MeasureMessageStatus> statusRecords, String format, Object... args) {
        // The message is built with String.format, so a null argument, such as a missing exception
        // message, appears as "null".
        addStatusRecord(statusRecords, Status.BAD_REQUEST.getStatusCode(), format, args);
    }

    private static void addStatusRecord(List<MeasureMessageStatus> statusRecords, int code, String format, Object... args) {
        String msg = String.format(format, args);
        MeasureMessageStatus status = new MeasureMessageStatus(code, msg);
        statusRecords.add(status);
    }

    private static void changeAllStatusRecords(List<MeasureMessageStatus> statusRecords, int code, String msg) {
        // Only records still at the initial 500 are changed, so a payload already marked 202 or
        // 400 keeps its own code and messages; an empty list gets one 400 record with msg,
        // whatever code was requested.
        for (MeasureMessageStatus status : statusRecords) {
            if (status.code == Status.INTERNAL_SERVER_ERROR.getStatusCode()) {
                status.code = code;
                status.messages.add(msg);
            }
        }
        if (statusRecords.isEmpty()) {
            addStatusRecord(statusRecords, msg);
        }
    }

    private void logParsedMeasureMessage(List<Map<PlatOneMap, List<Object>>> parsedData) {

        // Dumps each byte array in the first payload's bin_value list as space-separated hex
        // pairs, numbered from 0; elements of any other type are skipped.
        if (LOG_MEASURE_MESSAGE && parsedData.size() > 0) {
            Map<PlatOneMap, List<Object>> payload = parsedData.get(0);
            if (payload.containsKey(PlatOneMap.bin_value)) {
                List<Object> binValues = payload.get(PlatOneMap.bin_value);
                int i = 0;
                for (Object o : binValues) {
                    // We print only iif o is a byte[] (may be List<Object> for large arrays)
                    if (o instanceof byte[]) {
                        StringBuilder buffer = new StringBuilder();
                        byte[] message = (byte[]) o;
                        for (byte m : message) {
                            buffer.append(String.format("%02x ", m));
                        }
                        LOGGER.debug("Raw message {}: {}", i++, buffer.toString());
                    }
                }
            }
        }
    }

    private void logPatchedMeasureMessage(Map<PlatOneMap, List<Object>> measureMessage) {}
    // ******************************************************************************************************************************************
    // ************************************************ UTILITY METHODS DONE ****************************************************************
    // ******************************************************************************************************************************************

}
