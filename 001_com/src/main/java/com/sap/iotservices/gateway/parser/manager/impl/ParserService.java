/*
 * An OSGi component that builds parsers for incoming messages and encoders for outgoing commands
 * from JSON schemas, and keeps them in a ParserStore. It also exposes its bound platform services
 * through static accessors. Schemas arrive through addMessageType, which also writes each one to
 * the schema folder, or through initialize, which reloads every .json file in that folder without
 * writing it again. Each schema object may carry a parserData node, stored under a SchemaKey, and
 * a commandData node, stored under a CommandKey. getSchemaKeys maps an incoming message to
 * candidate keys by running each registered message-type finder, and falls back to the "default"
 * message type.
 */
package com.sap.iotservices.gateway.parser.manager.impl;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.configuration.IConfigReader;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.exceptions.StartException;
import com.sap.iotservices.gateway.parser.factory.IParserFactory;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.ResourceType;
import com.sap.iotservices.gateway.parser.manager.IParserService;
import com.sap.iotservices.gateway.parser.manager.objects.CommandData;
import com.sap.iotservices.gateway.parser.manager.objects.CommandKey;
import com.sap.iotservices.gateway.parser.manager.objects.FinderData;
import com.sap.iotservices.gateway.parser.manager.objects.ParserData;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.system.IUtils;
import com.sap.iotservices.utils.DSUtils;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.IProtocolMessage;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.component.annotations.ReferencePolicy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component(immediate = true, service = IParserService.class)
public class ParserService implements IParserService, IPlat1Service {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ParserService.class);
	
	private static ObjectMapper jsonMapper = new ObjectMapper();
	
	/**
	 * These pointers address the top-level "parserData" and "commandData" fields. JsonNode.at
	 * returns a missing node when a field is absent, and parseSingleSchema tests for that.
	 */
	private static final JsonPointer PARSER_DATA_POINTER = JsonPointer.compile("/parserData");
	private static final JsonPointer COMMAND_DATA_POINTER = JsonPointer.compile("/commandData");
	
	/**
	 * Persisted schemas go into this folder, under names built by parseSingleSchema and checked by
	 * getSchemaFilePath.
	 */
	public static final String SCHEMA_FOLDER_PATH = FilePathUtils.TOTAL_CONFIG_PATH + "schemas" + File.separator;
	/**
	 * This is a regular expression passed to String.split, written as a hex escape so the
	 * separator character is matched literally.
	 */
	public static final String TOPIC_SEPARATOR = "\\x2E";
	public static final int PROFILE_IDS_PER_USER = 100;
	/**
	 * Used when no finder produces a key, and also when a JSON pointer finder finds no text value.
	 */
	private static final String DEFAULT_MESSAGE_TYPE = "default";
	
	/**
	 * Per-instance store for parsers by SchemaKey, encoders by CommandKey, and the set of
	 * message-type finders registered with the parsers.
	 */
	private ParserStore parserStore = new ParserStore();	
	
	@Override
	public void addMessageType(String schema, String networkId) throws IllegalArgumentException, JsonProcessingException, IOException {
		// Passing true persists each schema to the schema folder, so a later initialize call
		// reloads it.
		doAddMessageType(schema, true, networkId);
	}

	@Override
	public void removeMessageType(String messageType, String resourceType) {
		// The resourceType must be the ResourceType name used when the parser was added, for
		// example "MQTT_topic".
		SchemaKey key = new SchemaKey(messageType, resourceType);
		parserStore.removeParser(key);
	}

	@Override
	public List<SchemaKey> getSchemaKeys(IProtocolMessage<?> message, protocolType protocol) {
		List<SchemaKey> keyList = new ArrayList<>();
		Set<FinderData> typeFinders = parserStore.getMessageTypeFinders();
		// Keys from all finders are collected into one list, so several finders can yield several
		// candidate keys, including duplicates.
		for (FinderData typeFinderData : typeFinders) {
			String messageType = searchMessageElement(typeFinderData, message);
			keyList.addAll(getSchemaKeyList(messageType, protocol));
		}
		// The fallback runs only when no finder yields any key. For an MQTT message with no match,
		// the keys become (default, MQTT_message) and (default, MQTT_topic).
		if (keyList.isEmpty()) {
			LOGGER.debug("Cannot find key for current message: fall-back to default parser");
			keyList = getSchemaKeyList(DEFAULT_MESSAGE_TYPE, protocol);
		}
		return keyList;
	}

	@Override
	public IPlatOneParser<?> getParser(SchemaKey key) {
		return parserStore.getParser(key);
	}
	
	@Override
	public IPlatOneParser<?> getEncoder(CommandKey key) {
		return parserStore.getEncoder(key);
	}

	@Override
	public void initialize(String networkId) throws IllegalArgumentException, JsonProcessingException, IOException {
		String sanitizedPath = FilePathUtils.sanitizePath(SCHEMA_FOLDER_PATH);
		File sanitizedFile = new File(sanitizedPath);
		// If the path exists but is a regular file, nothing is loaded. If it does not exist, the
		// folder is created and the store stays empty.
		if (sanitizedFile.exists() && !sanitizedFile.isDirectory()) {
			LOGGER.warn("Cannot initiale ParserStore: path " + SCHEMA_FOLDER_PATH + " is not a directory");
			return;
		}
		if (sanitizedFile.exists()) {
			File[] files = sanitizedFile.listFiles();
			for (File file : files) {
				if (!file.isDirectory() && isJson(file.getName())){
					// A bad file is logged and skipped, so one broken schema does not stop the
					// others from loading.
					try {
						String schema = getResourceHandler().readFile(file.getAbsolutePath());
						// Passing false stops already-persisted files from being rewritten while
						// they load.
						doAddMessageType(schema, false, networkId);
					} catch (Exception e) {
						LOGGER.error("Exception while loading schema from file " + file.getAbsolutePath() + ": " + e.getMessage(), e);	
					}
				}
			}
		} else {
			sanitizedFile.mkdir();
		}
	}
	
	@Override
	public void initService() throws StartException {
	}	
	
	private void doAddMessageType(String schema, boolean copyToFile, String networkId) throws IllegalArgumentException, JsonProcessingException, IOException {
		// Malformed JSON throws here, before anything is stored. For an array, each element is
		// handled separately. An exception in one element ends the loop, but elements already
		// handled stay registered.
		JsonNode jsonSchema = jsonMapper.readTree(schema);
		if (jsonSchema.isArray()) {
			ArrayNode schemaArray = ((ArrayNode)jsonSchema);
			for (Iterator<JsonNode> it = schemaArray.iterator(); it.hasNext();) {
				JsonNode singleSchema = it.next();
				parseSingleSchema(singleSchema, copyToFile);
			}
		} else {
			parseSingleSchema(jsonSchema, copyToFile);
		}
	}
	
	private void parseSingleSchema(JsonNode singleSchema, boolean copyToFile) throws IOException,
		JsonProcessingException, IllegalArgumentException {
		TreeNode parserDataNode = singleSchema.at(PARSER_DATA_POINTER);
		TreeNode commandDataNode = singleSchema.at(COMMAND_DATA_POINTER);
		ParserData parserData = null;
		CommandData commandData = null;
		// Both nodes are deserialized and validated before anything is stored. An invalid
		// commandData therefore also stops a valid parserData in the same schema from being
		// registered.
		if (parserDataNode != null && !parserDataNode.isMissingNode()) {
			parserData = jsonMapper.treeToValue(parserDataNode, ParserData.class);
			if (!parserData.validate()) throw new IllegalArgumentException("Node \"parserData\" in schema is not valid");
		}
		if (commandDataNode != null && !commandDataNode.isMissingNode()) {
			commandData = jsonMapper.treeToValue(commandDataNode, CommandData.class);
			if (!commandData.validate()) throw new IllegalArgumentException("Node \"commandData\" in schema is not valid");
		}
		if (parserData != null) {
			// The factory picks the parser implementation from the schema's declared format.
			IPlatOneParser<?> parser = getParserFactory().getParser(singleSchema, parserData.getFormat());
			SchemaKey key = new SchemaKey(parserData.getMessageType(), parserData.getResourceType().name());
			// The file name is the resource, then the message type, then .json. For example,
			// resource MQTT_topic and message type temp give "MQTT_topic_temp.json". The name is
			// checked before putParser, so an illegal name throws with the store unchanged.
			String filePath = copyToFile
					? getSchemaFilePath(key.getResource() + "_" + key.getMessageType() + ".json")
					: null;
			parserStore.putParser(key, parser, parserData.getMessageTypeFinder());
			// The write happens after registration. A failed write only logs a warning, and the
			// parser stays usable until restart.
			if (copyToFile) {
				File file = getResourceHandler().writeTextFile(singleSchema.toString(),filePath);
				if (file == null) {
					LOGGER.warn("Cannot write schema to local file system");
				}
			}			
			LOGGER.info("New schema added: " + parserData);
		}		
		if (commandData != null) {
			IPlatOneParser<?> parser = getParserFactory().getParser(singleSchema, commandData.getFormat());
			CommandKey key = new CommandKey(commandData.getProfileId(), commandData.getCapabilityId(),
					commandData.getResourceType().name(), commandData.getFormat().name());
			// The file name joins resource, profile id, capability id and format. For example,
			// profile 5 and capability 7 give "<resource>_5_7_<format>.json", so encoders for
			// different formats do not overwrite each other.
			String filePath = copyToFile
					? getSchemaFilePath(key.getResource() + 
						"_" + key.getProfileId() + "_" + key.getCapabilityId() +
						"_" + commandData.getFormat().name() + ".json")
					: null;
			parserStore.putCommand(key, parser);
			if (copyToFile) {
				File file = getResourceHandler().writeTextFile(singleSchema.toString(), filePath);
				if (file == null) {
					LOGGER.warn("Cannot write schema to local file system");
				}
			}			
			LOGGER.info("New schema added: " + commandData);
		}
	}
	
	private static String getSchemaFilePath(String fileName) throws IOException {
		// Both paths are made canonical so that ".." segments and links are resolved before the
		// containment check.
		File baseDir = new File(SCHEMA_FOLDER_PATH).getCanonicalFile();
		File target = new File(baseDir, fileName).getCanonicalFile();
		// This rejects names that resolve to the folder itself or outside it. For example,
		// "../x.json" canonicalizes to the parent folder and throws.
		if (target.equals(baseDir) || !target.toPath().startsWith(baseDir.toPath())) {
			throw new IllegalArgumentException("Schema file name \"" + fileName + "\" is not valid");
		}
		// The returned path is the plain concatenation, not the canonical form that was checked.
		return SCHEMA_FOLDER_PATH + fileName;
	}
	
	private List<SchemaKey> getSchemaKeyList(String messageType, protocolType protocol) {
		List<SchemaKey> keyList = new ArrayList<>();
		// A null message type, or any protocol other than MQTT, COAP or REST, gives an empty list.
		if (messageType != null) {
			switch (protocol) {
				// MQTT and REST each produce two candidates, one for the payload and one for the
				// topic or URL. COAP produces one.
				case MQTT:
					keyList.add(new SchemaKey(messageType, ResourceType.MQTT_message.name()));
					keyList.add(new SchemaKey(messageType, ResourceType.MQTT_topic.name()));
					break;
				case COAP:
					keyList.add(new SchemaKey(messageType, ResourceType.COAP_resource.name()));
					break;
				case REST:
					keyList.add(new SchemaKey(messageType, ResourceType.REST_body.name()));
					keyList.add(new SchemaKey(messageType, ResourceType.REST_url.name()));
					break;
				default:
					break;
			}
		}
		return keyList;
	}
	
	private boolean isJson(String fileName) {
		String extension = null;
		int dotIndex = fileName.lastIndexOf('.');		
		// Requiring dotIndex > 0 rejects names that only start with a dot, such as ".json". The
		// extension check is case-sensitive, so "a.JSON" is not loaded.
		if (dotIndex > 0){
			extension = fileName.substring(dotIndex + 1);
		}		
		if (extension != null) {
	        return extension.equals("json");
		}
		return false;
	}
	
	private String searchMessageElement(FinderData finderData, IProtocolMessage<?> message) {
		String element = null;
		switch (finderData.getFormat()) {
			case TOPIC_FIELD :
				// A topic finder cannot work without a destination, so it returns null and adds no
				// key for this finder.
				if (message.getProperty(MessageProperty.DESTINATION) == null) return null;
				break;
			default:
				break;
		}
		try {
			switch (finderData.getFormat()) {
				case TOPIC_FIELD :
					String topic = (String)message.getProperty(MessageProperty.DESTINATION);
					// For example, with field position 2, a topic whose split gives four fields
					// yields the third field. A topic with two fields yields null and only logs.
					String[] fields = topic.split(TOPIC_SEPARATOR);
					if (fields.length > finderData.getFieldPosition()) {
						element = fields[finderData.getFieldPosition()];
					} else {
						LOGGER.debug("Cannot find element " + finderData.getFieldPosition() + " in topic " + topic);
					} 
					break;
				case JSON_POINTER :
					String messageStr = null;
					if (message.getMessage() instanceof byte[]) {
						// The byte payload is decoded with the platform default charset.
						messageStr = new String((byte[])message.getMessage());
					} else if (message.getMessage() instanceof String) {
						messageStr = (String)message.getMessage();
					} else {
						LOGGER.warn("Message of unrecognized type: cannot get message type");
						break;
					}
					JsonNode node = null;
					try {
						node = jsonMapper.readTree(messageStr);
					} catch (JsonParseException e) {
						LOGGER.debug("Not a JSON string retrieved from message {}: {}",messageStr, e.getMessage(), e);
						break;
					}
					if (node != null && !node.isNull()) {
						// Jackson's at returns a missing node when the pointer matches nothing,
						// and its textValue is null. So an absent field, or a non-text field such
						// as a number, falls back to "default".
						TreeNode messageTypeNode = node.at(finderData.getJsonPointer());
						if (messageTypeNode != null) {
							element =  ((JsonNode)messageTypeNode).textValue();
							if (element == null) {
								LOGGER.debug("Cannot find messageType for pointer {}: using default", finderData.getJsonPointer());
								element = DEFAULT_MESSAGE_TYPE;
							}								
						} else {
							LOGGER.debug("No element found using pointer " + finderData.getJsonPointer() + " in message " + messageStr);
						}
					} else {
						LOGGER.debug("Null JsonNode retrieved from message " + messageStr);
					}
					break;
				case PROTOBUF:
					// A byte-array payload takes the format's own name as its message type. There
					// is no break, so control falls into the empty default branch.
					if (message.getMessage() instanceof byte[]) {
						element = finderData.getFormat().name();
					}
				default:
			}		
		} catch (Exception e) {
			// Any failure makes this finder contribute no key. It does not abort getSchemaKeys.
			LOGGER.error("Exception while trying to find element: " + e.getMessage(), e);
			element = null;
		}
		return element;
	}
	
	// PLAT1_SERVICE section: start
	
	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.debug("Starting {}", this.getClass());
		// A start failure is logged, and activation is not aborted.
		try {
			getUtils().checkStartService(this);
		} catch (Exception e) {
			LOGGER.error("Cannot start {} due to {}", this.getClass(), e.getMessage(), e);
		}
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.debug("Stopping {}", this.getClass());
		getUtils().checkStopService(this);
		LOGGER.info("{} correctly stopped", this.getClass());
	}
	// OSGi service references
	
	private static AtomicReference<IUtils> utils = new AtomicReference<>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setUtils(IUtils service) {
		DSUtils.setRef(LOGGER, utils, service, IUtils.class, this.getClass());
	}
	void unsetUtils(IUtils service) {
		DSUtils.removeRef(LOGGER, utils, service, IUtils.class, this.getClass());
	}
	public static IUtils getUtils() {
		// Mandatory references are read with true. getDataModel passes false for its OPTIONAL
		// reference, and DataModelUpdater.existMObject checks that result for null.
		return DSUtils.get(LOGGER, utils, true);
	}

	private static AtomicReference<IJMSFrameParser> frameParser = new AtomicReference<>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setFrameParser(IJMSFrameParser service) {
		DSUtils.setRef(LOGGER, frameParser, service, IJMSFrameParser.class, this.getClass());
	}
	void unsetFrameParser(IJMSFrameParser service) {
		DSUtils.removeRef(LOGGER, frameParser, service, IJMSFrameParser.class, this.getClass());
	}
	public static IJMSFrameParser getFrameParser() {
		return DSUtils.get(LOGGER, frameParser, true);
	}
		
	private static AtomicReference<IByteConverter> byteConverter = new AtomicReference<>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setByteConverter(IByteConverter service) {
		DSUtils.setRef(LOGGER, byteConverter, service, IByteConverter.class, this.getClass());
	}
	void unsetByteConverter(IByteConverter service) {
		DSUtils.removeRef(LOGGER, byteConverter, service,IByteConverter.class, this.getClass());
	}
	public static IByteConverter getByteConverter() {
		return DSUtils.get(LOGGER, byteConverter, true);
	}
	
	private static AtomicReference<IParserFactory> parserFactory = new AtomicReference<>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setParserFactory(IParserFactory service) {
		DSUtils.setRef(LOGGER, parserFactory, service, IParserFactory.class, this.getClass());
	}
	void unsetParserFactory(IParserFactory service) {
		DSUtils.removeRef(LOGGER, parserFactory, service, IParserFactory.class, this.getClass());
	}
	public static IParserFactory getParserFactory() {
		return DSUtils.get(LOGGER, parserFactory, true);
	}
	
	private static AtomicReference<IPlatoneAPI> apiMan = new AtomicReference<>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setAPI(IPlatoneAPI service) {
		DSUtils.setRef(LOGGER, apiMan, service, IPlatoneAPI.class, this.getClass());
	}
	void unsetAPI(IPlatoneAPI service) {
		DSUtils.removeRef(LOGGER, apiMan, service, IPlatoneAPI.class, this.getClass());
	}
	public static IPlatoneAPI  getApiMan() {
		return DSUtils.get(LOGGER, apiMan, true);
	}
	
	private static AtomicReference<IwsnDataModel> dataModel = new AtomicReference<>();
	@Reference(cardinality = ReferenceCardinality.OPTIONAL, policy = ReferencePolicy.DYNAMIC)
	void setDataModel(IwsnDataModel service) {
		DSUtils.setRef(LOGGER, dataModel, service, IwsnDataModel.class, this.getClass());
	}
	void unsetDataModel(IwsnDataModel service) {
		DSUtils.removeRef(LOGGER, dataModel, service, IwsnDataModel.class, this.getClass());
	}
	public static IwsnDataModel  getDataModel() {
		return DSUtils.get(LOGGER, dataModel, false);
	}

	private static AtomicReference<IConfigReader> config = new AtomicReference<>();
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC)
	void setConfig(IConfigReader service) {
		DSUtils.setRef(LOGGER, config, service, IConfigReader.class, this.getClass());
	}
	void unsetConfig(IConfigReader service) {
		DSUtils.removeRef(LOGGER, config, service, IConfigReader.class, this.getClass());
	}
	public static IConfigReader getConfig() {
		return DSUtils.get(LOGGER, config, true);
	}	
	
	private static AtomicReference<IResourceHandler> resHandler = new AtomicReference<>();
	/**
	 * The unbind method is named explicitly because removeResourceHandler does not follow the
	 * set/unset naming used by the other references.
	 */
	@Reference(cardinality = ReferenceCardinality.AT_LEAST_ONE, policy = ReferencePolicy.DYNAMIC, unbind="removeResourceHandler")
	public void setResourceHandler(IResourceHandler service) {
		DSUtils.setRef(LOGGER, resHandler, service, IResourceHandler.class, this.getClass());
	}
	void removeResourceHandler(IResourceHandler service) {
		DSUtils.removeRef(LOGGER, resHandler, service, IResourceHandler.class, this.getClass());
	}	
	/**
	 * Used by initialize to read schema files and by parseSingleSchema to write them.
	 */
	static IResourceHandler getResourceHandler() {
		return DSUtils.get(LOGGER, resHandler, true);
	}	
	
	// PLAT1_SERVICE section: end
}
