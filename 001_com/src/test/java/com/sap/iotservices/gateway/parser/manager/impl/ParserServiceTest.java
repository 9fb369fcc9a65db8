/*
 * Runs the parser service end to end against schema files on disk and two interface proxies. wire
 * builds the schema folder, joins a real parser factory to the service, and backs the platform API
 * and the local data model with the CLOUD and LOCAL maps. One test registers schemas through the
 * service and checks which schema keys and parsers it finds for JSON, topic, byte and unmatched
 * messages. The other checks what DataModelUpdater answers against those maps. Both tests share
 * the static service and maps, which are set up once.
 */
package com.sap.iotservices.gateway.parser.manager.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brivavio.plat1.parser.service.utils.DataModelUpdater;
import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.manager.objects.CommandKey;
import com.sap.iotservices.gateway.parser.manager.objects.SchemaKey;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.ProtocolMessage;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.ResourceHandlerImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The components are joined as SCR joins them; the tests run in target/test-run (user.dir), so
 * the schema folder is target/test-run/config/schemas.
 */
public class ParserServiceTest {

	/**
	 * The protocol code goes into both the local DMKey and the cloud key string, so the two tests'
	 * lookups use the same value.
	 */
	private static final short MQTT = protocolType.MQTT.getProtocolCode();
	/**
	 * getAppGardenId answers with this value, and the temperature DMKey uses it too, so that key
	 * is the one the existence check finds.
	 */
	private static final int APP_GARDEN_ID = 9;
	private static final Path SCHEMAS = Paths.get(FilePathUtils.TOTAL_CONFIG_PATH, "schemas");

	private static ParserService service;
	/** capabilities of the cloud data model stand-in, by network, protocol, profile and address */
	private static final Map<String, DMCapability> CLOUD = new HashMap<>();
	/** capabilities of the local data model stand-in */
	private static final Map<DMKey, DMCapability> LOCAL = new HashMap<>();

	/**
	 * Builds a dynamic proxy that answers only the methods named in the map, by name alone, so
	 * overloads of one name share a body.
	 */
	private static <T> T stub(Class<T> type, Map<String, java.util.function.Function<Object[], Object>> methods) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			java.util.function.Function<Object[], Object> body = methods.get(method.getName());
			// toString is answered before any map lookup, so logging a proxy never throws.
			if ("toString".equals(method.getName())) {
				return type.getSimpleName() + " stand-in";
			}
			// Any other unlisted method throws with its name, so an unexpected call from the
			// service fails the test visibly.
			if (body == null) {
				throw new UnsupportedOperationException(method.getName());
			}
			return body.apply(args);
		}));
	}

	/**
	 * Joins the first four arguments with "/", the same shape DMC_AddUpdateMobject writes, e.g.
	 * "1/<protocol code>/3/humidity"; a capability added is then found by DMC_GetMobject.
	 */
	private static String cloudKey(Object[] args) {
		return args[0] + "/" + args[1] + "/" + args[2] + "/" + args[3];
	}

	@BeforeClass
	public static void wire() throws Exception {
		// Clears files from earlier runs so that only the schemas written below, and those the
		// first test adds, are loaded; listFiles cannot return null here because the directory was
		// just created.
		Files.createDirectories(SCHEMAS);
		for (File old : SCHEMAS.toFile().listFiles()) {
			Files.delete(old.toPath());
		}
		// A single schema object whose message type is read through the JSON pointer /type.
		write("temp.json", "{\"format\":\"JSON\",\"parserData\":{\"format\":\"JSON\",\"messageType\":\"temp\","
				+ "\"resource\":\"MQTT_message\",\"messageTypeFinder\":{\"format\":\"JSON_POINTER\",\"jsonPointer\":\"/type\"}},"
				+ "\"properties\":{\"device\":{\"mapTo\":\"device_alternate_id\"}}}");
		// The array form with no finder; it supplies the default parsers used when no finder
		// matches.
		write("default.json", "[{\"format\":\"JSON\",\"parserData\":{\"format\":\"JSON\",\"messageType\":\"default\","
				+ "\"resource\":\"MQTT_message\"},\"properties\":{\"id\":{\"mapTo\":\"device_alternate_id\"}}}]");
		// The unknown parser format YAML keeps this schema from loading, so no parser exists for
		// message type x.
		write("broken.json", "{\"format\":\"JSON\",\"parserData\":{\"format\":\"YAML\",\"messageType\":\"x\",\"resource\":\"MQTT_message\"}}");

		// bound and activated through reflection, as SCR does (the methods are not public)
		ContentParserFactory factory = new ContentParserFactory();
		// The setters are not public, so bind reaches them through reflection before activate.
		bind(factory, "setUtils", new UtilsImpl());
		bind(factory, "setFrameParser", new JMSFrameParser());
		bind(factory, "setByteConverter", new ByteConverter());
		bind(factory, "setGenCmdFactory", new GenCmdFactory());
		activate(factory);

		Map<String, java.util.function.Function<Object[], Object>> api = new HashMap<>();
		api.put("getAppGardenId", args -> APP_GARDEN_ID);
		// The key ends with the capability's own config address rather than a fourth argument.
		api.put("DMC_AddUpdateMobject", args -> {
			DMCapability capability = (DMCapability) args[3];
			CLOUD.put(args[0] + "/" + args[1] + "/" + args[2] + "/" + capability.getConfigAddr(), capability);
			return null;
		});
		api.put("DMC_GetMobject", args -> CLOUD.get(cloudKey(args)));
		Map<String, java.util.function.Function<Object[], Object>> dataModel = new HashMap<>();
		// The local model answers from LOCAL by the DMKey it is given.
		dataModel.put("getCapability", args -> LOCAL.get(args[0]));

		service = new ParserService();
		service.setUtils(new UtilsImpl());
		service.setFrameParser(new JMSFrameParser());
		service.setByteConverter(new ByteConverter());
		service.setParserFactory(factory);
		service.setAPI(stub(IPlatoneAPI.class, api));
		service.setDataModel(stub(IwsnDataModel.class, dataModel));
		service.setResourceHandler(new ResourceHandlerImpl());
		// Starts with no properties; the temp and default schemas written above are what the first
		// test later finds as parsers.
		service.start(Collections.emptyMap());
	}

	private static void write(String name, String schema) throws Exception {
		Files.write(SCHEMAS.resolve(name), schema.getBytes(StandardCharsets.UTF_8));
	}

	private static ProtocolMessage<String> message(String content, String destination) {
		ProtocolMessage<String> message = new ProtocolMessage<>(content);
		if (destination != null) {
			message.addProperty(MessageProperty.DESTINATION, destination);
		}
		return message;
	}

	@Test
	public void registersSchemasAndFindsTheirParsers() throws Exception {
		// Initializes under id "1", the id each addMessageType call below uses.
		service.initialize("1");
		service.addMessageType("{\"format\":\"SPLIT_STRING\",\"separator\":\".\",\"parserData\":{\"format\":\"SPLIT_STRING\","
				+ "\"messageType\":\"hum\",\"resource\":\"MQTT_topic\",\"messageTypeFinder\":{\"format\":\"TOPIC_FIELD\",\"fieldPosition\":1}},"
				+ "\"properties\":{\"2\":{\"mapTo\":\"device_alternate_id\"}}}", "1");
		service.addMessageType("{\"format\":\"PROTOBUF\",\"parserData\":{\"format\":\"PROTOBUF\",\"messageType\":\"PROTOBUF\","
				+ "\"resource\":\"MQTT_message\",\"messageTypeFinder\":{\"format\":\"PROTOBUF\"}}}", "1");
		service.addMessageType("{\"format\":\"JSON\",\"commandData\":{\"format\":\"JSON\",\"resource\":\"REST_body\","
				+ "\"profileId\":5,\"capabilityId\":\"cap\"},\"properties\":{\"id\":{\"mapTo\":\"device_alternate_id\"}}}", "1");
		// Each schema is saved as its own file: parsers are named resource then message type,
		// commands resource, profile, capability and format.
		assertTrue(Files.exists(SCHEMAS.resolve("MQTT_topic_hum.json")));
		assertTrue(Files.exists(SCHEMAS.resolve("REST_body_5_cap_JSON.json")));

		// JSON pointer
		List<SchemaKey> keys = service.getSchemaKeys(message("{\"type\":\"temp\",\"device\":\"d1\"}", null), protocolType.MQTT);
		// keys.toString() is the failure message, showing every key that was found.
		assertTrue(keys.toString(), keys.contains(new SchemaKey("temp", "MQTT_message")));
		assertEquals(Arrays.asList("d1"), service.getParser(new SchemaKey("temp", "MQTT_message"))
				.decode("{\"type\":\"temp\",\"device\":\"d1\"}", "").get(0).get(PlatOneMap.device_alternate_id));
		// topic field
		keys = service.getSchemaKeys(message("21.5", "gw.hum.d2"), protocolType.MQTT);
		// The destination "gw.hum.d2" split on "." gives "hum" at position 1; decoding maps field
		// "2", "d2", to the device alternate id.
		assertTrue(keys.toString(), keys.contains(new SchemaKey("hum", "MQTT_topic")));
		assertEquals(Arrays.asList("d2"), service.getParser(new SchemaKey("hum", "MQTT_topic"))
				.decode("gw.hum.d2", "").get(0).get(PlatOneMap.device_alternate_id));
		// protobuf
		keys = service.getSchemaKeys(new ProtocolMessage<>(new byte[] { 0x08, (byte) 0x96, 0x01 }), protocolType.MQTT);
		// A binary payload is matched by the protobuf finder, which yields the key whose message
		// type is PROTOBUF.
		assertTrue(keys.toString(), keys.contains(new SchemaKey("PROTOBUF", "MQTT_message")));
		assertNotNull(service.getParser(new SchemaKey("PROTOBUF", "MQTT_message")));
		// no match: the default
		assertEquals(Arrays.asList(new SchemaKey("default", "MQTT_message"), new SchemaKey("default", "MQTT_topic")),
				service.getSchemaKeys(message("{\"id\":\"d3\"}", null), protocolType.MQTT));
		// For an unmatched message the default keys come in this order, message before topic.
		assertNotNull(service.getParser(new SchemaKey("default", "MQTT_message")));
		// the schema with an unknown format is not loaded
		assertEquals(null, service.getParser(new SchemaKey("x", "MQTT_message")));
		// encoder
		assertEquals(ParserFormat.JSON, service.getEncoder(new CommandKey(5, "cap", "REST_body", "JSON")).getFormat());
		// Only the full key with profile 5 and capability "cap" was registered, so the key without
		// them finds no encoder.
		assertEquals(null, service.getEncoder(new CommandKey("REST_body", "JSON")));
	}

	@Test
	public void checksAndAddsCapabilities() throws Exception {
		DMCapability local = new DMCapability();
		LOCAL.put(new DMKey(MQTT, 3, "temperature", APP_GARDEN_ID), local);
		// The assertions show that with true the answer follows LOCAL, so humidity is absent
		// there.
		assertTrue(DataModelUpdater.existMObject(1, 3, MQTT, "temperature", true));
		assertFalse(DataModelUpdater.existMObject(1, 3, MQTT, "humidity", true));

		// With false the answer follows CLOUD, where humidity is absent until updateDataModel adds
		// it.
		assertFalse(DataModelUpdater.existMObject(1, 3, MQTT, "humidity", false));
		DataModelUpdater.updateDataModel(1, MQTT, 3, "humidity", WSNdataType.Double_prec, "Humidity", "%", 1);
		assertTrue(DataModelUpdater.existMObject(1, 3, MQTT, "humidity", false));
		// The added capability is keyed "1/<protocol code>/3/humidity", with network 1 and profile
		// 3.
		DMCapability added = CLOUD.get("1/" + MQTT + "/3/humidity");
		assertEquals("Humidity", added.getLabel());
		// No data type is passed to updateDataModel, yet the stored capability has "Generic
		// Measure".
		assertEquals("Generic Measure", added.getDataType());
		assertEquals("%", added.getMeasures()[0].getUom());
		assertEquals(WSNdataType.Double_prec, added.getMeasures()[0].getInputType());
	}
}
