package com.sap.iotservices.gateway.parser.factory.objects.binary;

import com.fasterxml.jackson.databind.JsonNode;
import com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.basic.PlatOneParser;

import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binary payloads, given as Base64 text (or as bytes): the whole payload is one message with two
 * resources, "content" (the bytes as hex text, e.g. "0a:ff", as IByteConverter writes them) and
 * "key" (the key given with the payload, e.g. the path of the file it was read from).
 */
public class BinaryParser extends PlatOneParser implements IPlatOneParser<Object> {

	public static final String CONTENT_RESOURCE = "content";
	public static final String KEY_RESOURCE = "key";

	public BinaryParser(JsonNode schema, ParserFormat format) {
		super(schema, format);
	}

	/**
	 * @throws IllegalArgumentException if the data is not Base64
	 */
	@Override
	public List<Map<PlatOneMap, List<Object>>> decode(String data, String key) {
		// The basic decoder rejects line breaks and other characters outside the Base64 alphabet.
		// Example: "AP8=" decodes to the two bytes 0x00 and 0xff.
		return decode(Base64.getDecoder().decode(data), key);
	}

	@Override
	public List<Map<PlatOneMap, List<Object>>> decode(byte[] data, String key) {
		// Insertion order is kept, so "content" always precedes "key".
		Map<IResourceKey, List<Object>> record = new LinkedHashMap<>();
		addResourceValue(record, CONTENT_RESOURCE, ContentParserFactory.getByteConverter().byteArrayToString(data));
		// A null or empty key adds no "key" resource at all.
		if (key != null && !key.isEmpty()) {
			addResourceValue(record, KEY_RESOURCE, key);
		}
		// Always exactly one message, whatever the length of the data.
		return this.decodeRecords(Collections.singletonList(record));
	}
}
