package com.sap.iotservices.gateway.parser.factory.objects.splitstring;

import com.fasterxml.jackson.databind.JsonNode;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.basic.PlatOneParser;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Strings made of fields, such as an MQTT topic or a REST URL: the "separator" of the schema
 * ("/" by default) splits the string, and the fields are the resources named by their position
 * from 0, e.g. "measures/dev1" gives "0" = measures and "1" = dev1. The string is one message.
 */
public class SplitStringParser extends PlatOneParser implements IPlatOneParser<Object> {

	private static final String SEPARATOR_KEY = "separator";
	private static final String DEFAULT_SEPARATOR = "/";

	private final Pattern separator;

	public SplitStringParser(JsonNode schema, ParserFormat format) {
		super(schema, format);
		JsonNode separatorNode = schema.get(SEPARATOR_KEY);
		// Pattern.quote makes the separator literal, so "." or "|" split on that character, not as
		// a regex.
		this.separator = Pattern.compile(Pattern.quote(separatorNode == null ? DEFAULT_SEPARATOR : separatorNode.asText()));
	}

	@Override
	public List<Map<PlatOneMap, List<Object>>> decode(String data, String key) {
		// Limit -1 keeps trailing empty fields: "a//b/" gives "0"=a, "1"="", "2"=b, "3"="". A
		// leading separator gives an empty field "0", and an empty string gives one empty field
		// "0".
		String[] fields = this.separator.split(data, -1);
		Map<IResourceKey, List<Object>> record = new LinkedHashMap<>();
		for (int i = 0; i < fields.length; i++) {
			// Keys are the positions "0", "1", …, so the schema properties must be named by these
			// digits.
			addResourceValue(record, Integer.toString(i), fields[i]);
		}
		return this.decodeRecords(Collections.singletonList(record));
	}
}
