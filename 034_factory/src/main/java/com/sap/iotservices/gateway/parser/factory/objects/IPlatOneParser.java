package com.sap.iotservices.gateway.parser.factory.objects;

import java.util.List;
import java.util.Map;

/**
 * A parser built from a payload schema: decodes payloads into PlatOne maps (one map per record)
 * and encodes a PlatOne map into a payload of type T.
 */
public interface IPlatOneParser<T> extends IPlatOneParserBase {

	/**
	 * @param data the payload as text (Base64 for BINARY)
	 * @param key extra input of the parser (e.g. the file path for BINARY); may be empty or null
	 */
	List<Map<PlatOneMap, List<Object>>> decode(String data, String key);

	/**
	 * Same result shape as the text form, e.g. for a protobuf message.
	 */
	List<Map<PlatOneMap, List<Object>>> decode(byte[] data, String key);

	/**
	 * May return null, as ProtobufParser does when no CommandResponse is built.
	 */
	T encode(Map<PlatOneMap, List<Object>> data);
}
