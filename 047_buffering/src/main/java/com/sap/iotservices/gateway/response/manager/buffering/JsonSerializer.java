package com.sap.iotservices.gateway.response.manager.buffering;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.json.JsonSanitizer;
import com.sap.iotservices.gateway.response.manager.impl.QueueElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is a utility class that will serialize/deserialize objects and write/read them as JSON
 * bytes.
 *
 */
public class JsonSerializer {

	// ----------------------------------------------------------------------------
	// Attributes
	// ----------------------------------------------------------------------------
	private final static Logger LOGGER = LoggerFactory.getLogger(JsonSerializer.class);

	/**
	 * Null fields are left out of the JSON, so a round trip leaves unset fields of QueueElement at
	 * their defaults.
	 */
	private static ObjectMapper jsonMapper = new ObjectMapper().setSerializationInclusion(
			JsonInclude.Include.NON_NULL);

	/**
	 * <p>Serializes in bytes the input QueueElement.</p>
	 * @param element queue element to be serialized in bytes
	 * @return element serialized in bytes
	 */
	public byte[] getBytes(QueueElement element) {
		try {
			// Every caller of this class shares this one mapper.
			return jsonMapper.writeValueAsBytes(element);
		} catch (JsonProcessingException e) {
			LOGGER.error("Cannot serialize element: " + e.getMessage(), e);
		}
		// A failed serialization yields an empty array, not null, so callers see a zero-length
		// item rather than an exception.
		return new byte[0];
	}

	/**
	 * <p>Deserializes bytes in input and creates a QueueElement object.</p>
	 * @param bytes bytes to deserialize from
	 * @return QueueElement built from the input bytes, <code>null</code> if an exception occurred
	 */
	public QueueElement getObject(byte[] bytes) {
		try {
			// The text is passed through JsonSanitizer before parsing, and decoding uses UTF-8,
			// the encoding produced by getBytes.
			return jsonMapper.readValue(JsonSanitizer.sanitize(new String(bytes, StandardCharsets.UTF_8)), QueueElement.class);
		} catch (IOException e) {
			LOGGER.error("Cannot read QueueElement object from bytes: " + e.getMessage(), e);
		}
		// Callers must check for null; ReadThread skips such items.
		return null;
	}
}
