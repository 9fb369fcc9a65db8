package com.sap.iotservices.protoparse.impl;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseListProtos;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseProtos;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.utils.GenericPair;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.ArrayList;
import java.util.Base64;
import java.util.BitSet;
import java.util.List;

import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless OSGi component for the protobuf messages of REST devices. A device's measure message
 * holds its properties as google.protobuf.Any in its length-delimited fields (e.g.
 * <code>repeated google.protobuf.Any measures = 1;</code>): the type URL names the property (its
 * last path segment) and the value is a wrapper message (DoubleValue, Int32Value, StringValue, ...)
 * holding the property value in field 1. Type URLs under the standard prefix name no property, so
 * such properties are taken in the data-model order. Commands go back to the device as
 * CommandResponse messages, collected in a CommandResponseList.
 */
@Component
public class ProtobufDeviceMessageParser implements IProtobufDeviceMessageParser {

	private static final Logger LOGGER = LoggerFactory.getLogger(ProtobufDeviceMessageParser.class);

	/** type URL prefix of protobuf's own types: a property sent under it has no explicit name */
	private static final String PROTOBUF_STANDARD_PREFIX = "type.googleapis.com/";

	@Override
	public CommandResponseProtos.CommandResponse getCommandResponseMessage(String compId, String requestId,
			List<ArgDocument.Arg> args) {
		// protobuf refuses null strings: missing values are left unset (read back as "")
		CommandResponseProtos.CommandResponse.Builder command = CommandResponseProtos.CommandResponse.newBuilder();
		if (compId != null) {
			command.setCompId(compId);
		}
		if (requestId != null) {
			command.setRequestId(requestId);
		}
		if (args != null) {
			for (ArgDocument.Arg arg : args) {
				CommandResponseProtos.CommandResponse.Argument.Builder argument = CommandResponseProtos.CommandResponse.Argument
						.newBuilder();
				if (arg.getName() != null) {
					argument.setName(arg.getName());
				}
				if (arg.getType() != null) {
					argument.setType(arg.getType().toString());
				}
				if (arg.getStringValue() != null) {
					argument.setValue(arg.getStringValue());
				}
				command.addArgs(argument);
			}
		}
		return command.build();
	}

	/**
	 * @return the command responses in one message, or null if there is none
	 */
	@Override
	public CommandResponseListProtos.CommandResponseList getCommandResponseListMessage(
			List<CommandResponseProtos.CommandResponse> cmdResponses) {
		if (cmdResponses == null || cmdResponses.isEmpty()) {
			return null;
		}
		return CommandResponseListProtos.CommandResponseList.newBuilder().addAllCommands(cmdResponses).build();
	}

	/**
	 * @return the values of the capability's properties in the data-model order, null where the
	 *         message has none
	 * @throws IllegalArgumentException if the data is not a measure message or a value does not fit
	 *             its property type
	 */
	@Override
	public List<Object> getValuesFromCapability(byte[] data, DMCapability dmc) {
		List<Any> properties = getProperties(data);
		// If any type URL lies outside the standard prefix, every property is matched by name,
		// including those under the prefix. Otherwise all are matched by position.
		boolean explicitNames = hasExplicitNames(properties);
		DMMeasure[] measures = dmc.getMeasures();
		List<Object> values = new ArrayList<>();
		for (int i = 0; i < measures.length; i++) {
			Any property = null;
			if (explicitNames) {
				for (Any candidate : properties) {
					// The first property whose name matches wins, and later ones with the same
					// name are ignored.
					if (matchesPropertyName(candidate.getTypeUrl(), measures[i].getMeasureName())) {
						property = candidate;
						break;
					}
				}
			} else if (i < properties.size()) {
				property = properties.get(i);
			}
			// A null for a missing value keeps the list at one entry per measure, in the
			// data-model order.
			values.add(property == null ? null : toValue(property.getValue(), measures[i].getValueType()));
		}
		return values;
	}

	/**
	 * @return the type URL of each property with its value message in Base64, or null if the data
	 *         is not a measure message
	 */
	@Override
	public List<GenericPair<String, String>> getRawProperties(byte[] data) {
		List<Any> properties;
		try {
			properties = getProperties(data);
		} catch (IllegalArgumentException e) {
			// Malformed data is logged and turned into a null result here rather than thrown as in
			// getValuesFromCapability.
			LOGGER.warn("{}", e.getMessage());
			return null;
		}
		List<GenericPair<String, String>> pairs = new ArrayList<>();
		for (Any property : properties) {
			pairs.add(new GenericPair<>(property.getTypeUrl(),
					Base64.getEncoder().encodeToString(property.getValue().toByteArray())));
		}
		return pairs;
	}

	/**
	 * @param data the value message of one property
	 * @throws IllegalArgumentException if the data is not a value message or its value does not fit
	 *             the property type
	 */
	@Override
	public Object getValuesFromMeasure(byte[] data, DMMeasure dmm, DMCapability dmc) {
		return toValue(ByteString.copyFrom(data), dmm.getValueType());
	}

	/**
	 * A type URL names the property in its last path segment, e.g. "example.com/temperature" or
	 * "temperature".
	 */
	@Override
	public boolean matchesPropertyName(final String receivedPropertyName, final String discoveredPropertyName) {
		if (receivedPropertyName == null || discoveredPropertyName == null) {
			return false;
		}
		// With no '/', lastIndexOf gives -1, so the whole URL is compared: "temperature" matches
		// as is, and "example.com/temperature" matches through "temperature".
		return receivedPropertyName.substring(receivedPropertyName.lastIndexOf('/') + 1).equals(discoveredPropertyName);
	}

	private static List<Any> getProperties(byte[] data) {
		List<Any> properties = new ArrayList<>();
		try {
			// Every length-delimited value of every field counts as a property, whatever its field
			// number. Varint and fixed values are skipped.
			for (UnknownFieldSet.Field field : UnknownFieldSet.parseFrom(data).asMap().values()) {
				for (ByteString bytes : field.getLengthDelimitedList()) {
					// A value that does not parse as an Any fails the whole message through the
					// catch below.
					Any property = Any.parseFrom(bytes);
					// An empty type URL can give neither a name nor a position rule, so the whole
					// message is refused.
					if (property.getTypeUrl().isEmpty()) {
						throw new IllegalArgumentException("Protobuf measure message holds a property without type URL");
					}
					properties.add(property);
				}
			}
		} catch (InvalidProtocolBufferException e) {
			throw new IllegalArgumentException("Not a protobuf measure message: " + e.getMessage(), e);
		}
		return properties;
	}

	private static boolean hasExplicitNames(List<Any> properties) {
		for (Any property : properties) {
			if (!property.getTypeUrl().startsWith(PROTOBUF_STANDARD_PREFIX)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads field 1 of a wrapper message by its wire type and converts it to the Java class of the
	 * property type. proto3 leaves a zero value out, so an absent field is the zero of the type.
	 */
	private static Object toValue(ByteString valueMessage, WSNdataType type) {
		UnknownFieldSet.Field field;
		try {
			// An absent field 1 yields a Field with no values, so raw stays null and the zero of
			// the type is returned below.
			field = UnknownFieldSet.parseFrom(valueMessage).getField(1);
		} catch (InvalidProtocolBufferException e) {
			throw new IllegalArgumentException("Not a protobuf value message: " + e.getMessage(), e);
		}
		Object raw = null;
		// A 64-bit fixed value is read as the bits of a double, and a 32-bit one as those of a
		// float. When a wire type repeats, the last value counts.
		if (!field.getFixed64List().isEmpty()) {
			raw = Double.longBitsToDouble(last(field.getFixed64List()));
		} else if (!field.getFixed32List().isEmpty()) {
			raw = Float.intBitsToFloat(last(field.getFixed32List()));
		} else if (!field.getVarintList().isEmpty()) {
			// A varint stays a Long. A negative Int32Value is sign-extended on the wire, so -1
			// comes back as -1L.
			raw = last(field.getVarintList());
		} else if (!field.getLengthDelimitedList().isEmpty()) {
			raw = last(field.getLengthDelimitedList());
		}
		switch (type) {
		case BOOLEAN:
			// Any nonzero number is true, and an absent value is false.
			return toNumber(raw, type).longValue() != 0;
		case ASCIIStr:
		case UNICODEStr:
			return toBytes(raw, type).toStringUtf8();
		case Character:
		{
			String text = toBytes(raw, type).toStringUtf8();
			// Empty text gives '\0'. Otherwise only the first char is kept.
			return text.isEmpty() ? '\0' : text.charAt(0);
		}
		case ByteBlob:
			return toBytes(raw, type).toByteArray();
		case Bitmap8:
		case Bitmap16:
		case Bitmap24:
		case Bitmap32:
			// Bit i of the number becomes bit i of the set, e.g. 5 gives {0, 2}.
			return BitSet.valueOf(new long[] { toNumber(raw, type).longValue() });
		default:
			break;
		}
		// Numbers narrow as Java primitives do: 300 read as a Byte gives 44, and a double 21.7
		// read as an Integer gives 21.
		Class<?> clazz = type.getTypeClass();
		if (clazz == Byte.class) {
			return toNumber(raw, type).byteValue();
		} else if (clazz == Short.class) {
			return toNumber(raw, type).shortValue();
		} else if (clazz == Integer.class) {
			return toNumber(raw, type).intValue();
		} else if (clazz == Long.class) {
			return toNumber(raw, type).longValue();
		} else if (clazz == Float.class) {
			return toNumber(raw, type).floatValue();
		} else if (clazz == Double.class) {
			return toNumber(raw, type).doubleValue();
		}
		// Types of any other class keep the wire value: a Long, Float or Double, text for bytes,
		// or null when absent.
		return raw instanceof ByteString ? ((ByteString) raw).toStringUtf8() : raw;
	}

	private static Number toNumber(Object raw, WSNdataType type) {
		if (raw instanceof ByteString) {
			throw new IllegalArgumentException("A text or bytes value cannot be read as " + type);
		}
		// An absent number reads as 0.
		return raw == null ? Long.valueOf(0) : (Number) raw;
	}

	private static ByteString toBytes(Object raw, WSNdataType type) {
		if (raw instanceof Number) {
			throw new IllegalArgumentException("A numeric value cannot be read as " + type);
		}
		// Absent text or bytes read as empty.
		return raw == null ? ByteString.EMPTY : (ByteString) raw;
	}

	private static <T> T last(List<T> values) {
		// Callers pass only non-empty lists.
		return values.get(values.size() - 1);
	}
}
