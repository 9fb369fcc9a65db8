/*
 * Tests the parsers that ContentParserFactory builds from JSON schema strings. They encode one
 * command map to JSON and to a protobuf CommandResponse, decode JSON into groups with schema
 * actions, pre-format JSON payloads, and reject malformed payloads of each format with
 * IllegalArgumentException. wire runs once for the class, and every test then shares the static
 * factory it sets up. The nested CommandResponseBuilder answers only getCommandResponseMessage;
 * its other methods throw UnsupportedOperationException, so any call to them fails the test.
 */
package com.sap.iotservices.gateway.parser.factory.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseListProtos.CommandResponseList;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseProtos.CommandResponse;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.utils.gencmd.impl.GenCmdFactory;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.utils.GenericPair;
import com.sap.iotservices.utils.impl.ByteConverter;
import com.sap.iotservices.utils.impl.UtilsImpl;
import com.sap.iotservices.xmlparse.impl.JMSFrameParser;
import com.sap.iotservices.xsd.DataType;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class ContentParserFactoryTest {

	/**
	 * Both sides of the JSON comparison are read into trees, so key order and whitespace of the
	 * encoded text do not matter.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();
	/**
	 * Set once in wire and shared by every test, so no test may change its configuration.
	 */
	private static ContentParserFactory factory;

	/** Only the command response is needed here: no implementation of the service exists yet. */
	static class CommandResponseBuilder implements IProtobufDeviceMessageParser {
		/**
		 * Copies compId and requestId into the response, then adds one Argument per arg in list
		 * order, with the type enum as text and the string value; the protobuf check reads
		 * argument 1 as "level" because of this order.
		 */
		@Override
		public CommandResponse getCommandResponseMessage(String compId, String requestId, List<ArgDocument.Arg> args) {
			CommandResponse.Builder builder = CommandResponse.newBuilder().setCompId(compId).setRequestId(requestId);
			for (ArgDocument.Arg arg : args) {
				builder.addArgs(CommandResponse.Argument.newBuilder().setName(arg.getName())
						.setType(arg.getType().toString()).setValue(arg.getStringValue()));
			}
			return builder.build();
		}

		/**
		 * The remaining methods throw, so any encoder or decoder path that needs them fails loudly
		 * instead of returning empty data.
		 */
		@Override
		public CommandResponseList getCommandResponseListMessage(List<CommandResponse> cmdResponses) {
			throw new UnsupportedOperationException();
		}

		@Override
		public List<Object> getValuesFromCapability(byte[] data, DMCapability dmc) {
			throw new UnsupportedOperationException();
		}

		@Override
		public List<GenericPair<String, String>> getRawProperties(byte[] data) {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object getValuesFromMeasure(byte[] data, DMMeasure dmm, DMCapability dmc) {
			throw new UnsupportedOperationException();
		}

		@Override
		public boolean matchesPropertyName(String receivedPropertyName, String discoveredPropertyName) {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Binds each collaborator through its setter, then calls start with an empty configuration
	 * map, so getParser in the tests works on a started factory.
	 */
	@BeforeClass
	public static void wire() {
		factory = new ContentParserFactory();
		factory.setUtils(new UtilsImpl());
		factory.setFrameParser(new JMSFrameParser());
		factory.setByteConverter(new ByteConverter());
		factory.setGenCmdFactory(new GenCmdFactory());
		factory.setProtobufDeviceMessageParser(new CommandResponseBuilder());
		factory.start(Collections.emptyMap());
	}

	/**
	 * Creates the Arg inside a fresh ArgDocument; DataType.Enum.forString turns a name such as
	 * "INT32" into the schema enum, and the value is always stored as text.
	 */
	private static ArgDocument.Arg arg(String name, String type, String value) {
		ArgDocument.Arg arg = ArgDocument.Factory.newInstance().addNewArg();
		arg.setName(name);
		arg.setType(DataType.Enum.forString(type));
		arg.setStringValue(value);
		return arg;
	}

	/**
	 * Command map used by both encoder checks; the sensor type is the Integer 7, not text.
	 */
	private static Map<PlatOneMap, List<Object>> command() {
		Map<PlatOneMap, List<Object>> data = new EnumMap<>(PlatOneMap.class);
		// The device id carries spaces, and the JSON expectation holds "dev1", so the JSON encoder
		// must trim it.
		data.put(PlatOneMap.device_alternate_id, Arrays.asList(" dev1 "));
		data.put(PlatOneMap.capability_alternate_id, Arrays.asList("switch"));
		data.put(PlatOneMap.sensor_type_alternate_id, Arrays.asList(7));
		// The declared types decide the JSON values: BOOLEAN "true" becomes true, INT32 "5"
		// becomes 5 and ASCIIStr "x" stays a string.
		data.put(PlatOneMap.command_parameters, Arrays.asList(arg("on", "BOOLEAN", "true"), arg("level", "INT32", "5"),
				arg("label", "ASCIIStr", "x")));
		return data;
	}

	/**
	 * The JSON schema nests capability and args under "command"; command_parameters come out as an
	 * object keyed by argument name.
	 */
	@Test
	public void encodesCommandForJsonAndProtobuf() throws Exception {
		@SuppressWarnings("unchecked")
		IPlatOneParser<JsonNode> json = (IPlatOneParser<JsonNode>) factory.getParser("{\"format\":\"JSON\","
				+ "\"commandData\":{\"format\":\"JSON\",\"resource\":\"REST_body\"},\"properties\":{"
				+ "\"device\":{\"mapTo\":\"device_alternate_id\"},\"command\":{\"properties\":{"
				+ "\"capability\":{\"mapTo\":\"capability_alternate_id\"},\"args\":{\"mapTo\":\"command_parameters\"}}}}}");
		assertEquals(MAPPER.readTree("{\"device\":\"dev1\",\"command\":{\"capability\":\"switch\","
				+ "\"args\":{\"on\":true,\"level\":5,\"label\":\"x\"}}}"), MAPPER.readTree(json.encode(command()).toString()));

		// This schema has no properties, yet the encoded CommandResponse takes its compId from the
		// capability alternate id "switch" and keeps all three arguments in order.
		@SuppressWarnings("unchecked")
		IPlatOneParser<byte[]> protobuf = (IPlatOneParser<byte[]>) factory.getParser("{\"format\":\"PROTOBUF\","
				+ "\"commandData\":{\"format\":\"PROTOBUF\",\"resource\":\"REST_body\"}}");
		CommandResponse response = CommandResponse.parseFrom(protobuf.encode(command()));
		assertEquals("switch", response.getCompId());
		assertEquals(3, response.getArgsCount());
		assertEquals("level", response.getArgs(1).getName());
		assertEquals("5", response.getArgs(1).getValue());
	}

	/**
	 * The ALL group goes into every group; actions of the root and of a node add to the group of
	 * each measure.
	 */
	@Test
	public void decodesGroupsAndActions() throws Exception {
		// The device node is in group ALL, so "d1" is copied into both the "t" and the "h" map;
		// the root action adds sensor type "3" to each, and each node action adds its own
		// capability.
		IPlatOneParser<?> parser = factory.getParser("{\"format\":\"JSON\","
				+ "\"actions\":[{\"type\":\"ADD\",\"mapTo\":\"sensor_type_alternate_id\",\"value\":\"3\"}],\"properties\":{"
				+ "\"device\":{\"mapTo\":\"device_alternate_id\",\"group\":\"ALL\"},"
				+ "\"temp\":{\"mapTo\":\"value\",\"group\":\"t\",\"actions\":[{\"type\":\"ADD\",\"mapTo\":\"capability_alternate_id\",\"value\":\"temperature\"}]},"
				+ "\"hum\":{\"mapTo\":\"value\",\"group\":\"h\",\"actions\":[{\"type\":\"ADD\",\"mapTo\":\"capability_alternate_id\",\"value\":\"humidity\"}]}}}");
		// The two groups give two maps, and the test does not rely on their order, so it picks the
		// temperature map by its value.
		List<Map<PlatOneMap, List<Object>>> data = parser.decode("{\"device\":\"d1\",\"temp\":21.5,\"hum\":\"40\"}", "");
		assertEquals(2, data.size());
		// The number 21.5 from the payload is matched as the string "21.5", so decoded values are
		// kept as text.
		Map<PlatOneMap, List<Object>> temp = data.get(0).containsKey(PlatOneMap.value)
				&& data.get(0).get(PlatOneMap.value).contains("21.5") ? data.get(0) : data.get(1);
		assertEquals(Arrays.asList("d1"), temp.get(PlatOneMap.device_alternate_id));
		assertEquals(Arrays.asList("temperature"), temp.get(PlatOneMap.capability_alternate_id));
		// The root action's text "3" comes back as the Integer 3 for sensor_type_alternate_id.
		assertEquals(Arrays.asList(3), temp.get(PlatOneMap.sensor_type_alternate_id));
		// Takes whichever map was not chosen as the temperature map.
		Map<PlatOneMap, List<Object>> hum = data.get(data.indexOf(temp) == 0 ? 1 : 0);
		assertEquals(Arrays.asList("40"), hum.get(PlatOneMap.value));
		assertEquals(Arrays.asList("humidity"), hum.get(PlatOneMap.capability_alternate_id));
		assertEquals(Arrays.asList("d1"), hum.get(PlatOneMap.device_alternate_id));
	}

	@Test
	public void preFormatsJsonPayloads() throws Exception {
		// The pre-formatter renames key "t" to "temp" and, next to "id", adds key "sensor" with
		// value "s1"; the payload is an array holding one object.
		IPlatOneParser<?> parser = factory.getParser("{\"format\":\"JSON\",\"payloadPreFormatter\":{"
				+ "\"t\":{\"new_key\":\"temp\"},\"id\":{\"add\":\"sensor:s1\"}},\"properties\":{"
				+ "\"temp\":{\"mapTo\":\"value\"},\"sensor\":{\"mapTo\":\"sensor_alternate_id\"}}}");
		Map<PlatOneMap, List<Object>> data = parser.decode("[{\"id\":\"d1\",\"t\":\"21\"}]", "").get(0);
		assertEquals(Arrays.asList("21"), data.get(PlatOneMap.value));
		assertEquals(Arrays.asList("s1"), data.get(PlatOneMap.sensor_alternate_id));
	}

	/** The pair of add_if is written as in the schema documentation, with quoted name and value. */
	@Test
	public void preFormatterAddsTheQuotedPairOfAddIf() throws Exception {
		// The escapes yield the rule text 0|"pwrState":"OFF": when "throttling" is "0", the pair
		// pwrState = OFF is added, and the quotes around name and value are dropped.
		IPlatOneParser<?> parser = factory.getParser("{\"format\":\"JSON\",\"payloadPreFormatter\":{"
				+ "\"throttling\":{\"add_if\":[\"0|\\\"pwrState\\\":\\\"OFF\\\"\"]}},\"properties\":{"
				+ "\"id\":{\"mapTo\":\"device_alternate_id\"},\"pwrState\":{\"mapTo\":\"value\"}}}");
		Map<PlatOneMap, List<Object>> data = parser.decode("[{\"id\":\"d1\",\"throttling\":\"0\"}]", "").get(0);
		assertEquals(Arrays.asList("OFF"), data.get(PlatOneMap.value));
	}

	@Test
	public void reportsPayloadsThatBreakTheirFormat() throws Exception {
		// All five parsers share one property; each payload breaks its own format: an unclosed
		// JSON object, XML with mismatched tags, a CSV row with more fields than the header, and
		// Base64 text with characters outside its alphabet.
		String properties = ",\"properties\":{\"0\":{\"mapTo\":\"device_alternate_id\"}}}";
		assertRejected(factory.getParser("{\"format\":\"JSON\"" + properties), "{\"0\":\"d1\"");
		assertRejected(factory.getParser("{\"format\":\"XML\"" + properties), "<m><0>d1</m>");
		assertRejected(factory.getParser("{\"format\":\"CSV\"" + properties), "0,1\nd1,2\nd2,3,4\n");
		assertRejected(factory.getParser("{\"format\":\"BINARY\"" + properties), "not base64!");
		// Protobuf wire bytes: tag 0x0a opens length-delimited field 1 and announces 5 bytes, but
		// only one byte follows.
		IPlatOneParser<?> protobuf = factory.getParser("{\"format\":\"PROTOBUF\"" + properties);
		try {
			protobuf.decode(new byte[] { 0x0a, 0x05, 'd' }, "");
			fail("truncated protobuf message accepted");
		} catch (IllegalArgumentException e) {
			// reported
		}
	}

	/**
	 * Passes only if decode throws IllegalArgumentException; otherwise it fails, naming the format
	 * and the decoded data.
	 */
	private static void assertRejected(IPlatOneParser<?> parser, String payload) {
		try {
			List<?> data = parser.decode(payload, "");
			fail(parser.getFormat() + " payload accepted: " + data);
		} catch (IllegalArgumentException e) {
			// reported
		}
	}

}
