/*
 * Runs payloads of each format end to end. A ContentParserFactory decodes them into PlatOne maps,
 * and ParserUtilsService turns those maps into a Device and typed or raw measures, checked against
 * a small capability table. wire binds and activates the factory through DeclarativeServices,
 * gives the utilities proxies from stub for the data model and the topology, and starts them; both
 * sides share one ProtobufDeviceMessageParser. The parse helpers require device "d1" in every
 * payload, and the two-argument form also requires an empty error list.
 */
package com.sap.iotservices.gateway.parser.utils.impl;

import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.activate;
import static com.sap.iotservices.osgiutils.impl.DeclarativeServices.bind;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.Int32Value;
import com.google.protobuf.UnknownFieldSet;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.dataModel.DMKey;
import com.sap.iotservices.dataModel.IwsnDataModel;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMFile;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.frames.dataTypeCode;
import com.sap.iotservices.gateway.parser.factory.IParserFactory;
import com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.topology.IGatewayTopology;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.network.node.data.Value;
import com.sap.iotservices.network.node.data.WSNMeasure;
import com.sap.iotservices.network.node.data.WSNParsedMeasure;
import com.sap.iotservices.networkinfo.protocolType;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.protoparse.impl.ProtobufDeviceMessageParser;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.CredentialUtilsImpl;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The parser factory, the parser utilities and 002's protobuf message parser joined as SCR joins
 * them; the data model and the topology are small stand-ins.
 */
public class ParserUtilsServiceTest {

	/**
	 * This code goes into the DMKey of each capability and is also passed as the protocol argument
	 * to getParsedMeasures and getMeasures.
	 */
	private static final short REST = protocolType.REST.getProtocolCode();
	/**
	 * The same tenant keys the capabilities and the gateway credentials.
	 */
	private static final int TENANT = 1;
	/**
	 * Named id properties for the JSON, XML and CSV schemas.
	 */
	private static final String IDS = "\"device\":{\"mapTo\":\"device_alternate_id\"},\"sensor\":{\"mapTo\":\"sensor_alternate_id\"},"
			+ "\"type\":{\"mapTo\":\"sensor_type_alternate_id\"},\"capability\":{\"mapTo\":\"capability_alternate_id\"}";
	/**
	 * Position names 0 to 4, for CSV_POSITION and SPLIT_STRING, whose fields are named by their
	 * index.
	 */
	private static final String BY_POSITION = "\"0\":{\"mapTo\":\"device_alternate_id\"},\"1\":{\"mapTo\":\"sensor_alternate_id\"},"
			+ "\"2\":{\"mapTo\":\"sensor_type_alternate_id\"},\"3\":{\"mapTo\":\"capability_alternate_id\"},\"4\":{\"mapTo\":\"value\"}";

	private static IParserFactory factory;
	private static ParserUtilsService utils;
	/**
	 * Filled in wire; the data model proxy looks it up with the DMKey it receives, so lookups
	 * depend on DMKey equality.
	 */
	private static final Map<DMKey, DMCapability> CAPABILITIES = new HashMap<>();

	/**
	 * Dynamic proxy that picks the body by method name alone, so overloads share one body.
	 * toString returns a fixed text, and any method without a body throws
	 * UnsupportedOperationException naming it. Each body gets the raw argument array, which is
	 * null for calls without arguments.
	 */
	private static <T> T stub(Class<T> type, Map<String, java.util.function.Function<Object[], Object>> methods) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if ("toString".equals(method.getName())) {
				return type.getSimpleName() + " stand-in";
			}
			java.util.function.Function<Object[], Object> body = methods.get(method.getName());
			if (body == null) {
				throw new UnsupportedOperationException(method.getName());
			}
			return body.apply(args);
		}));
	}

	/**
	 * Each measure carries its name, its value type, which decides the Java type of parsed values,
	 * and its unit.
	 */
	private static DMMeasure measure(String name, WSNdataType type, String uom) {
		DMMeasure measure = new DMMeasure();
		measure.setMeasureName(name);
		measure.setValueType(type);
		measure.setUom(uom);
		return measure;
	}

	/**
	 * Registers the capability under sensor type 2 only, so every payload here has to carry type 2
	 * for its capability to be found.
	 */
	private static void capability(String alternateId, DMMeasure... measures) {
		DMCapability capability = new DMCapability();
		capability.setConfigAddr(alternateId);
		capability.setMeasures(measures);
		CAPABILITIES.put(new DMKey(REST, 2, alternateId, TENANT), capability);
	}

	@BeforeClass
	public static void wire() throws Exception {
		// "climate" lists temperature (Double) before humidity (INT32); the JSON and PROTOBUF
		// checks expect values in this order.
		capability("temperature", measure("temperature", WSNdataType.Double_prec, "C"));
		capability("climate", measure("temperature", WSNdataType.Double_prec, "C"), measure("humidity", WSNdataType.INT32, "%"));

		// One instance serves both the factory and the utilities.
		IProtobufDeviceMessageParser protobuf = new ProtobufDeviceMessageParser();
		ContentParserFactory contentParserFactory = new ContentParserFactory();
		bind(contentParserFactory, "setUtils", new UtilsImpl());
		bind(contentParserFactory, "setFrameParser", new JMSFrameParser());
		bind(contentParserFactory, "setByteConverter", new ByteConverter());
		bind(contentParserFactory, "setGenCmdFactory", new GenCmdFactory());
		bind(contentParserFactory, "setProtobufDeviceMessageParser", protobuf);
		activate(contentParserFactory);
		factory = contentParserFactory;

		// The data model answers only getDocument, with an empty DMFile, and getCapability.
		Map<String, java.util.function.Function<Object[], Object>> dataModel = new HashMap<>();
		dataModel.put("getDocument", args -> new DMFile());
		dataModel.put("getCapability", args -> CAPABILITIES.get(args[0]));
		Map<String, java.util.function.Function<Object[], Object>> topology = new HashMap<>();
		// Both topology proxies share this map, and exists answers false for any argument.
		topology.put("exists", args -> false);
		CredentialUtilsImpl credentials = new CredentialUtilsImpl();
		credentials.setCredentials("gateway", "secret", TENANT);

		// Collaborators are set before start, which gets an empty configuration.
		utils = new ParserUtilsService();
		utils.setUtils(new UtilsImpl());
		utils.setDataModel(stub(IwsnDataModel.class, dataModel));
		utils.setTopologyService(stub(IGatewayTopology.class, topology));
		utils.setTopologyInternalService(stub(IGatewayTopologyInternal.class, topology));
		utils.setCredentialUtils(credentials);
		utils.setByteConverter(new ByteConverter());
		utils.setProtobufDeviceMessageParser(protobuf);
		utils.start(Collections.emptyMap());
	}

	/**
	 * A byte[] payload goes to decode(byte[]); any other payload is cast to String. getDevice
	 * reads the whole list, and measures are gathered from every map into one list, with errors
	 * added to the caller's list.
	 */
	private static List<WSNParsedMeasure> parse(String schema, Object payload, dataTypeCode type, List<String> errors) throws Exception {
		List<Map<PlatOneMap, List<Object>>> data = payload instanceof byte[]
				? factory.getParser(schema).decode((byte[]) payload, "")
				: factory.getParser(schema).decode((String) payload, "");
		Device device = utils.getDevice(data);
		assertEquals("d1", device.getAlternateId());
		List<WSNParsedMeasure> measures = new ArrayList<>();
		for (Map<PlatOneMap, List<Object>> map : data) {
			measures.addAll(utils.getParsedMeasures(device, map, 1, REST, errors, type));
		}
		return measures;
	}

	/**
	 * Uses the parsedDataReport type, and the message of a failure lists the errors collected.
	 */
	private static List<WSNParsedMeasure> parse(String schema, Object payload) throws Exception {
		List<String> errors = new LinkedList<>();
		List<WSNParsedMeasure> measures = parse(schema, payload, dataTypeCode.parsedDataReport, errors);
		assertTrue(errors.toString(), errors.isEmpty());
		return measures;
	}

	/**
	 * assertEquals takes its Object overload here, so the first value must be a Double equal to
	 * the expected number; the unit "C" comes from the data model, not from the payload.
	 */
	private static void assertTemperature(double expected, WSNParsedMeasure measure) {
		assertEquals("s1", measure.getSensorAlternateId());
		assertEquals(2, measure.getSensorTypeAlternateId());
		assertEquals("temperature", measure.getCapabilityAlternateId());
		Value<?> value = measure.getValues().get(0);
		assertEquals(expected, value.getInnerMeasure());
		assertEquals("C", value.getMeasureUnit());
	}

	/**
	 * The payload gives humidity first and as the text "40", yet the result is [21.5, 40]: values
	 * follow climate's measure order, and INT32 makes humidity the Integer 40.
	 */
	@Test
	public void parsesEachFormatIntoDeviceAndTypedMeasures() throws Exception {
		// JSON: property names reordered as the data model says
		List<WSNParsedMeasure> measures = parse("{\"format\":\"JSON\",\"properties\":{" + IDS
				+ ",\"measures\":{\"properties\":{\"*\":{\"mapTo\":\"value\",\"mapKeyTo\":\"property_name\"}}}}}",
				"{\"device\":\"d1\",\"sensor\":\"s1\",\"type\":2,\"capability\":\"climate\",\"measures\":{\"humidity\":\"40\",\"temperature\":21.5}}");
		// The single JSON record yields a single measure holding both values.
		assertEquals(1, measures.size());
		assertEquals(Arrays.asList(21.5, 40), Arrays.asList(measures.get(0).getValues().get(0).getInnerMeasure(),
				measures.get(0).getValues().get(1).getInnerMeasure()));

		assertTemperature(21.5, parse("{\"format\":\"XML\",\"properties\":{" + IDS + ",\"value\":{\"mapTo\":\"value\"}}}",
				"<m><device>d1</device><sensor>s1</sensor><type>2</type><capability>temperature</capability><value>21.5</value></m>").get(0));

		// Two CSV rows give two maps and two measures; "22" in the second row becomes the Double
		// 22.0.
		measures = parse("{\"format\":\"CSV\",\"properties\":{" + IDS + ",\"value\":{\"mapTo\":\"value\"}}}",
				"device,sensor,type,capability,value\nd1,s1,2,temperature,21.5\nd1,s1,2,temperature,22\n");
		assertEquals(2, measures.size());
		assertTemperature(22.0, measures.get(1));

		// The schema sets ";" as the delimiter, so the single line splits into the five position
		// fields.
		assertTemperature(21.5, parse("{\"format\":\"CSV_POSITION\",\"delimiter\":\";\",\"properties\":{" + BY_POSITION + "}}",
				"d1;s1;2;temperature;21.5").get(0));
		// No separator is set, so the default "/" splits the string.
		assertTemperature(21.5, parse("{\"format\":\"SPLIT_STRING\",\"properties\":{" + BY_POSITION + "}}",
				"d1/s1/2/temperature/21.5").get(0));

		// PROTOBUF: fields 1-4 the ids, field 5 the measure message, its properties as google.protobuf.Any
		// named by their type URLs, out of the data-model order
		ByteString properties = UnknownFieldSet.newBuilder().addField(1, UnknownFieldSet.Field.newBuilder()
				.addLengthDelimited(Any.newBuilder().setTypeUrl("example.com/humidity").setValue(Int32Value.of(40).toByteString()).build().toByteString())
				.addLengthDelimited(Any.newBuilder().setTypeUrl("temperature").setValue(DoubleValue.of(21.5).toByteString()).build().toByteString())
				.build()).build().toByteString();
		// Fields 1, 2 and 4 are UTF-8 text, field 3 is the varint 2, and field 5 embeds the
		// message with the properties.
		byte[] payload = UnknownFieldSet.newBuilder().addField(1, text("d1")).addField(2, text("s1"))
				.addField(3, UnknownFieldSet.Field.newBuilder().addVarint(2).build()).addField(4, text("climate"))
				.addField(5, UnknownFieldSet.Field.newBuilder().addLengthDelimited(properties).build())
				.build().toByteArray();
		// One type URL has a prefix before the measure name and the Any values come out of
		// data-model order, yet the test expects no errors and [21.5, 40].
		List<String> errors = new LinkedList<>();
		measures = parse("{\"format\":\"PROTOBUF\",\"properties\":{\"1\":{\"mapTo\":\"device_alternate_id\"},"
				+ "\"2\":{\"mapTo\":\"sensor_alternate_id\"},\"3\":{\"mapTo\":\"sensor_type_alternate_id\"},"
				+ "\"4\":{\"mapTo\":\"capability_alternate_id\"},\"5\":{\"mapTo\":\"value\"}}}", payload,
				dataTypeCode.protobufDataReport, errors);
		assertTrue(errors.toString(), errors.isEmpty());
		assertEquals(Arrays.asList(21.5, 40), Arrays.asList(measures.get(0).getValues().get(0).getInnerMeasure(),
				measures.get(0).getValues().get(1).getInnerMeasure()));

		// BINARY: raw measures, the ids added by the schema
		List<Map<PlatOneMap, List<Object>>> data = factory.getParser("{\"format\":\"BINARY\",\"actions\":["
				+ "{\"type\":\"ADD\",\"mapTo\":\"device_alternate_id\",\"value\":\"d1\"},{\"type\":\"ADD\",\"mapTo\":\"sensor_alternate_id\",\"value\":\"s1\"},"
				+ "{\"type\":\"ADD\",\"mapTo\":\"sensor_type_alternate_id\",\"value\":\"2\"},{\"type\":\"ADD\",\"mapTo\":\"capability_alternate_id\",\"value\":\"blob\"}],"
				+ "\"properties\":{\"content\":{\"mapTo\":\"bin_value\"}}}")
				.decode(Base64.getEncoder().encodeToString(new byte[] { 1, (byte) 0xff }), "/in/d1.bin");
		// The ADD actions supply every id; the key "/in/d1.bin" is the file path passed with the
		// BINARY payload.
		Device device = utils.getDevice(data);
		// getMeasures gives raw measures, whose data must equal the Base64-decoded bytes.
		List<WSNMeasure> raw = utils.getMeasures(device, data.get(0), 1, REST);
		assertEquals("d1", device.getAlternateId());
		assertEquals("blob", raw.get(0).getCapabilityAlternateId());
		assertArrayEquals(new byte[] { 1, (byte) 0xff }, raw.get(0).getData());
	}

	/**
	 * Builds one length-delimited field holding the UTF-8 bytes of the value.
	 */
	private static UnknownFieldSet.Field text(String value) {
		return UnknownFieldSet.Field.newBuilder().addLengthDelimited(ByteString.copyFromUtf8(value)).build();
	}

	/** A time series with one sample that breaks the data model gives no measure at all. */
	@Test
	public void reportsAndDropsAPayloadThatBreaksTheDataModel() throws Exception {
		// The second sample "warm" is not a number for the Double temperature measure. That drops
		// the valid first sample too, so no measure is left, and both error messages are recorded.
		List<String> errors = new LinkedList<>();
		List<WSNParsedMeasure> measures = parse("{\"format\":\"JSON\",\"properties\":{" + IDS + ",\"samples\":{\"properties\":{"
				+ "\"time\":{\"mapTo\":\"start_time\"},\"value\":{\"mapTo\":\"value\"}}}}}",
				"{\"device\":\"d1\",\"sensor\":\"s1\",\"type\":2,\"capability\":\"temperature\",\"samples\":["
						+ "{\"time\":\"2024-01-01T00:00:00Z\",\"value\":\"21.5\"},{\"time\":\"2024-01-01T00:01:00Z\",\"value\":\"warm\"}]}",
				dataTypeCode.parsedDataReport, errors);
		assertTrue(measures.isEmpty());
		assertTrue(errors.toString(), errors.get(0).startsWith("Illegal property value."));
		assertTrue(errors.toString(), errors.contains("No valid measurement data found."));
	}
}
