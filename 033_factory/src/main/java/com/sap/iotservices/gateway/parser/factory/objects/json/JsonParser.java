/*
 * Turns JSON payload text into records for the base parser, and builds JSON command payloads back
 * from mapped data. decode parses the text with the inherited jsonMapper and splits a top-level
 * array into messages. It runs each object message through the optional preFormatter, then
 * flattens it with readNode into a map from slash-separated paths to values, which decodeRecords
 * maps by the schema. encode walks the schema resources in decoderData, looks up each one's values
 * by its mapTo, and nests them into one object with putAtPath.
 */
package com.sap.iotservices.gateway.parser.factory.objects.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.DecimalNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.basic.PayloadFormatter;
import com.sap.iotservices.gateway.parser.factory.objects.basic.PlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;
import com.sap.iotservices.gateway.parser.factory.objects.encoders.IResourceEncoder;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.IResourceParser;
import com.sap.iotservices.gateway.parser.factory.objects.parsers.StringParser;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON payloads: the schema "properties" follow the objects of the payload, a resource path
 * being the field names from the root, e.g. "data/temp". A payload that is an array holds one
 * message per item. An array of values is one sample (String[]); the objects of an array add
 * their values to the same paths. The optional "payloadPreFormatter" node of the schema rewrites
 * each message first. As encoder, the schema "properties" give the fields of the command payload.
 */
public class JsonParser extends PlatOneParser implements IPlatOneParser<JsonNode> {

	private static final String PRE_FORMATTER_KEY = "payloadPreFormatter";
	private static final String WILDCARD = "*";

	/**
	 * Stays null when the schema has no payloadPreFormatter node, and decode then reads each
	 * message unchanged.
	 */
	private PayloadFormatter preFormatter;

	public JsonParser(JsonNode schema, ParserFormat format) {
		super(schema, format);
		JsonNode preFormatterNode = schema.get(PRE_FORMATTER_KEY);
		if (preFormatterNode != null) {
			this.preFormatter = new PayloadFormatter(preFormatterNode);
		}
	}

	@Override
	public List<Map<PlatOneMap, List<Object>>> decode(String data, String key) {
		JsonNode root;
		try {
			root = this.jsonMapper.readTree(data);
		} catch (JsonProcessingException e) {
			throw new IllegalArgumentException("Payload is not valid JSON: " + e.getOriginalMessage(), e);
		}
		// Empty or blank text gives no document, which is rejected here rather than yielding zero
		// records.
		if (root == null || root.isMissingNode()) {
			throw new IllegalArgumentException("Empty JSON payload");
		}
		List<JsonNode> messages = new ArrayList<>();
		// Each item of a top-level array becomes its own record; items that are plain values, as
		// in [1,2], reach readNode at the empty root path and so give empty records.
		if (root.isArray()) {
			root.forEach(messages::add);
		} else {
			messages.add(root);
		}
		List<Map<IResourceKey, List<Object>>> records = new ArrayList<>();
		for (JsonNode message : messages) {
			// Only object messages are pre-formatted, and a null result rejects the whole payload,
			// not just this message.
			if (this.preFormatter != null && message.isObject()) {
				message = this.preFormatter.formatPayload(message);
				if (message == null) {
					throw new IllegalArgumentException("Payload cannot be pre-formatted as the schema says");
				}
			}
			Map<IResourceKey, List<Object>> record = new LinkedHashMap<>();
			readNode(message, "", record);
			records.add(record);
		}
		return this.decodeRecords(records);
	}

	private static void readNode(JsonNode node, String path, Map<IResourceKey, List<Object>> record) {
		if (node.isObject()) {
			Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
			while (fields.hasNext()) {
				Map.Entry<String, JsonNode> field = fields.next();
				readNode(field.getValue(), childPath(path, field.getKey()), record);
			}
		} else if (node.isArray()) {
			// An array holding only values, or nothing, is one sample: {"v":[1,null,"x"]} adds
			// String[]{"1",null,"x"} at "v". A mixed array such as [1,{"a":2}] is read item by
			// item at the same path, adding "1" at "v" and "2" at "v/a".
			boolean onlyValues = true;
			for (JsonNode item : node) {
				onlyValues &= item.isValueNode();
			}
			if (onlyValues) {
				String[] sample = new String[node.size()];
				for (int i = 0; i < sample.length; i++) {
					sample[i] = node.get(i).isNull() ? null : node.get(i).asText();
				}
				addResourceValue(record, path, sample);
			} else {
				for (JsonNode item : node) {
					readNode(item, path, record);
				}
			}
		} else if (!path.isEmpty()) {
			// A value is kept as text and JSON null as Java null, while a bare value at the empty
			// root path is dropped.
			addResourceValue(record, path, node.isNull() ? null : node.asText());
		}
	}

	/**
	 * The message id of a measure message is text.
	 */
	@Override
	protected IResourceParser<?, ?> getResourceParser(PlatOneMap platOneMap) {
		// A new StringParser is returned on each call, so the message id stays text instead of
		// going through the parser the base class picks.
		if (platOneMap == PlatOneMap.measure_message_id) {
			return new StringParser();
		}
		return super.getResourceParser(platOneMap);
	}

	/**
	 * Each schema node with a mapTo present in the data becomes a field at its path: one value is
	 * written as it is, several as an array; the command parameters become an object of their
	 * names and values, typed as the generic command says.
	 */
	@Override
	public JsonNode encode(Map<PlatOneMap, List<Object>> data) {
		ObjectNode payload = this.jsonMapper.createObjectNode();
		for (IResourceKey key : this.decoderData.getResources()) {
			SchemaBean bean = this.decoderData.getBean(key);
			String path = key.getResourceKey();
			// Skipped are resources without a mapTo, the root node, and wildcard paths, whose
			// field names are not fixed by the schema.
			if (bean == null || bean.getMapTo() == null || ROOT_NODE_NAME.equals(path) || path.endsWith(WILDCARD)) {
				continue;
			}
			PlatOneMap platOneMap = PlatOneMap.get(bean.getMapTo());
			List<Object> values = data.get(platOneMap);
			// A mapping with no values writes no field at all, rather than an empty array.
			if (values == null || values.isEmpty()) {
				continue;
			}
			JsonNode node = platOneMap == PlatOneMap.command_parameters ? encodeCommandParameters(values)
					: encodeValues(platOneMap, values, bean);
			putAtPath(payload, path, node);
		}
		return payload;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private JsonNode encodeValues(PlatOneMap platOneMap, List<Object> values, SchemaBean bean) {
		IResourceEncoder encoder = this.getResourceEncoder(platOneMap);
		ArrayNode array = this.jsonMapper.createArrayNode();
		for (Object value : values) {
			// Null values bypass the encoder, and a PlatOneMap without an encoder has its values
			// written as they are.
			Object encoded = (encoder != null && value != null) ? encoder.encode(value, bean) : value;
			array.add(this.jsonMapper.valueToTree(encoded));
		}
		// One value is unwrapped, so ["x"] is written as "x", while two or more stay an array.
		return array.size() == 1 ? array.get(0) : array;
	}

	private ObjectNode encodeCommandParameters(List<Object> values) {
		ObjectNode parameters = this.jsonMapper.createObjectNode();
		for (Object value : values) {
			// Only generic command arguments carry a name and a type; anything else is logged and
			// left out of the object.
			if (value instanceof ArgDocument.Arg) {
				ArgDocument.Arg arg = (ArgDocument.Arg) value;
				WSNdataType type = ContentParserFactory.getGenCmdFactory().getDataType(arg);
				parameters.set(arg.getName(), typedNode(type, arg.getStringValue()));
			} else {
				LOGGER.warn("Command parameter {} is not a generic command argument: dropped", value);
			}
		}
		return parameters;
	}

	private static JsonNode typedNode(WSNdataType type, String value) {
		// Booleans and numbers are parsed after trimming: " TRUE " gives true and any other text
		// false. For a number type, "12.50" gives the decimal 12.50, while "abc" logs a warning
		// and falls through to text.
		if (value != null && type == WSNdataType.BOOLEAN) {
			return BooleanNode.valueOf(Boolean.parseBoolean(value.trim()));
		}
		if (value != null && type.isNumber()) {
			try {
				return DecimalNode.valueOf(new BigDecimal(value.trim()));
			} catch (NumberFormatException e) {
				LOGGER.warn("Command parameter value {} is not a number: written as text", value);
			}
		}
		return TextNode.valueOf(value);
	}

	private static void putAtPath(ObjectNode payload, String path, JsonNode node) {
		// Every name but the last is an object on the way down: "data/temp" creates or reuses
		// "data" and sets "temp" in it, so a later "data/hum" lands in the same object. A
		// non-object already at such a name is replaced by a new object.
		String[] names = path.split("/");
		ObjectNode parent = payload;
		for (int i = 0; i < names.length - 1; i++) {
			JsonNode child = parent.get(names[i]);
			parent = (child instanceof ObjectNode) ? (ObjectNode) child : parent.putObject(names[i]);
		}
		parent.set(names[names.length - 1], node);
	}
}
