package com.sap.iotservices.ws.proxy;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

/**
 * Conversions between org.json objects and plain Java collections through Jackson.
 */
public final class JacksonUtils {

	/**
	 * One shared mapper. ObjectMapper is thread-safe once configured, and this one is never
	 * reconfigured.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	private JacksonUtils() {
	}

	/**
	 * Reads a flat JSON object as a map of strings; numbers and booleans come as their text.
	 *
	 * @param json the JSON object, or null
	 * @return the map, or null for null
	 * @throws IllegalArgumentException if a value is itself an object or an array
	 */
	public static Map<String, String> toMap(JSONObject json) {
		if (json == null) {
			return null;
		}
		try {
			// The object is turned back into JSON text for Jackson. The TypeReference is what
			// forces every value into a String.
			return MAPPER.readValue(json.toString(), new TypeReference<Map<String, String>>() {
			});
		} catch (IOException e) {
			// Jackson's parse and mapping errors are IOExceptions, so a nested object or array
			// ends up here.
			throw new IllegalArgumentException("Not a flat JSON object: " + json, e);
		}
	}
}
