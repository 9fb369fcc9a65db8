package com.sap.iotservices.gateway.parser.factory.objects.protobuf;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseProtos.CommandResponse;
import com.sap.iotservices.gateway.parser.factory.impl.ContentParserFactory;
import com.sap.iotservices.gateway.parser.factory.objects.IPlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;
import com.sap.iotservices.gateway.parser.factory.objects.ParserFormat;
import com.sap.iotservices.gateway.parser.factory.objects.PlatOneMap;
import com.sap.iotservices.gateway.parser.factory.objects.basic.GenericResourceKey;
import com.sap.iotservices.gateway.parser.factory.objects.basic.PlatOneParser;
import com.sap.iotservices.gateway.parser.factory.objects.basic.SchemaBean;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Protocol Buffers payloads, read on the wire format: the schema "properties" are named by the
 * field numbers, a resource path being the numbers from the root, e.g. "3/1". A field whose
 * number has properties in the schema is a message read in turn; the values of a repeated field
 * add to the same path. A bytes field mapped to value or bin_value is one measure, kept as Base64
 * text; other bytes fields are UTF-8 text, and numbers are written in decimal. The payload is one
 * message (Base64 text when given as text). As encoder, a command becomes a CommandResponse.
 */
public class ProtobufParser extends PlatOneParser implements IPlatOneParser<byte[]> {

	/** paths of the fields that hold a message */
	private final Set<String> messagePaths = new HashSet<>();

	public ProtobufParser(JsonNode schema, ParserFormat format) {
		super(schema, format);
		// Every ancestor of a schema resource is a message path: resource "3/1/2" adds "3/1" and
		// "3". The walk stops when a key has no father.
		for (IResourceKey key : this.decoderData.getResources()) {
			for (String father = key.getFatherResourceKey(); father != null; father = new GenericResourceKey(father).getFatherResourceKey()) {
				this.messagePaths.add(father);
			}
		}
	}

	/**
	 * @throws IllegalArgumentException if the data is not Base64
	 */
	@Override
	public List<Map<PlatOneMap, List<Object>>> decode(String data, String key) {
		// Text that is not Base64 makes the decoder throw IllegalArgumentException, the documented
		// failure.
		return decode(Base64.getDecoder().decode(data), key);
	}

	/**
	 * @throws IllegalArgumentException if the data is not a protobuf message
	 */
	@Override
	public List<Map<PlatOneMap, List<Object>>> decode(byte[] data, String key) {
		// Insertion order is kept, so values appear in the order they are read.
		Map<IResourceKey, List<Object>> record = new LinkedHashMap<>();
		try {
			// Truncated or malformed bytes throw InvalidProtocolBufferException, reported as
			// IllegalArgumentException like the other formats.
			readMessage(UnknownFieldSet.parseFrom(data), "", record);
		} catch (InvalidProtocolBufferException e) {
			throw new IllegalArgumentException("Payload is not a valid protobuf message: " + e.getMessage(), e);
		}
		// One payload is always one record.
		return this.decodeRecords(Collections.singletonList(record));
	}

	private void readMessage(UnknownFieldSet message, String path, Map<IResourceKey, List<Object>> record)
			throws InvalidProtocolBufferException {
		for (Map.Entry<Integer, UnknownFieldSet.Field> entry : message.asMap().entrySet()) {
			String fieldPath = childPath(path, entry.getKey().toString());
			UnknownFieldSet.Field field = entry.getValue();
			// Numbers are written unsigned: an int64 varint holding -1 gives
			// "18446744073709551615", a fixed32 holding -1 gives "4294967295".
			for (Long varint : field.getVarintList()) {
				addResourceValue(record, fieldPath, Long.toUnsignedString(varint));
			}
			for (Integer fixed32 : field.getFixed32List()) {
				addResourceValue(record, fieldPath, Integer.toUnsignedString(fixed32));
			}
			for (Long fixed64 : field.getFixed64List()) {
				addResourceValue(record, fieldPath, Long.toUnsignedString(fixed64));
			}
			// A bytes field is read as a nested message only when the schema has resources below
			// its path; each value of a repeated message field adds to the same paths.
			for (ByteString bytes : field.getLengthDelimitedList()) {
				if (this.messagePaths.contains(fieldPath)) {
					// A nested field that does not parse as a message throws here and fails the
					// whole payload.
					readMessage(UnknownFieldSet.parseFrom(bytes), fieldPath, record);
				} else if (isMeasure(fieldPath)) {
					// Base64 keeps binary measures byte for byte.
					addResourceValue(record, fieldPath, Base64.getEncoder().encodeToString(bytes.toByteArray()));
				} else {
					// Invalid UTF-8 sequences are replaced, not reported.
					addResourceValue(record, fieldPath, bytes.toStringUtf8());
				}
			}
		}
	}

	private boolean isMeasure(String path) {
		// A path without a schema node is never a measure.
		SchemaBean bean = this.decoderData.getBean(new GenericResourceKey(path));
		String mapTo = bean == null ? null : bean.getMapTo();
		return PlatOneMap.value.name().equals(mapTo) || PlatOneMap.bin_value.name().equals(mapTo);
	}

	/**
	 * The CommandResponse carries the capability alternate id as compound id, a new request id and
	 * the command parameters.
	 */
	@Override
	public byte[] encode(Map<PlatOneMap, List<Object>> data) {
		// Only ArgDocument.Arg parameters reach the response, in their order; any other value is
		// logged and dropped.
		List<ArgDocument.Arg> args = new ArrayList<>();
		List<Object> parameters = data.get(PlatOneMap.command_parameters);
		if (parameters != null) {
			for (Object parameter : parameters) {
				if (parameter instanceof ArgDocument.Arg) {
					args.add((ArgDocument.Arg) parameter);
				} else {
					LOGGER.warn("Command parameter {} is not a generic command argument: dropped", parameter);
				}
			}
		}
		List<Object> capabilities = data.get(PlatOneMap.capability_alternate_id);
		// Only the first capability is used; none gives a null compound id.
		String compId = (capabilities == null || capabilities.isEmpty()) ? null : String.valueOf(capabilities.get(0));
		CommandResponse command = ContentParserFactory.getProtobufDeviceMessageParser()
				.getCommandResponseMessage(compId, UUID.randomUUID().toString(), args);
		// A null CommandResponse gives a null payload.
		return command == null ? null : command.toByteArray();
	}
}
