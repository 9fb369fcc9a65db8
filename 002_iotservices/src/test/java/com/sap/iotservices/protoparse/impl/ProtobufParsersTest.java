/*
 * Tests ProtobufFrameParser and ProtobufDeviceMessageParser as created by their constructors
 * alone. The frame tests build a gateway frame, serialise it and parse it back. The device tests
 * write protobuf wire data by hand with UnknownFieldSet, each value packed in a
 * google.protobuf.Any. They check that the values come back as Java types chosen by each
 * DMMeasure's WSNdataType, ordered as the capability lists its measures. The last test builds a
 * command response from typed arguments and reads it back from bytes.
 */
package com.sap.iotservices.protoparse.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.Any;
import com.google.protobuf.DoubleValue;
import com.google.protobuf.Int32Value;
import com.google.protobuf.UnknownFieldSet;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseListProtos.CommandResponseList;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseProtos.CommandResponse;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.proto.DataModelProto.DataModelMessage;
import com.sap.iotservices.proto.GatewayFrameProto.GatewayFrame;
import com.sap.iotservices.protoparse.IProtobufDeviceMessageParser;
import com.sap.iotservices.protoparse.IProtobufFrameParser;
import com.sap.iotservices.xsd.DataType;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** The protobuf parsers as SCR creates them (no references, no activation). */
public class ProtobufParsersTest {

	private final IProtobufFrameParser frames = new ProtobufFrameParser();
	private final IProtobufDeviceMessageParser devices = new ProtobufDeviceMessageParser();

	@Test
	public void dataModelFrameRoundTripsAndHostInfoIsNotADataModel() {
		// The numeric arguments land in tenantId 7, protocolCode 5 and sensorTypeId 42, as the
		// comparison below shows; the frame is sent through bytes as it would travel.
		byte[] sent = frames.getDataModelFrame(7, 5, 42, "", DataModelMessage.Operation.ADD_UPDATE_SENSORTYPES, "{\"id\":42}")
				.toByteArray();
		DataModelMessage received = frames.getDataModelMessage(frames.getGatewayFrameFrom(sent));
		assertEquals(Arrays.asList(7, 5, 42, DataModelMessage.Operation.ADD_UPDATE_SENSORTYPES, "{\"id\":42}"),
				Arrays.asList(received.getTenantId(), received.getProtocolCode(), received.getSensorTypeId(),
						received.getOperation(), received.getDataModelStr()));

		GatewayFrame hostInfo = frames.getGatewayFrameFrom(frames.getHostInfoFrame(7, 3L, 60000L, 0L).toByteArray());
		// A host-info frame yields no data model message, while its own parser returns the
		// heartbeat time given as the third number.
		assertNull(frames.getDataModelMessage(hostInfo));
		assertEquals(60000L, frames.getHostInfoMessage(hostInfo).getHbTime());
	}

	@Test(expected = IllegalArgumentException.class)
	public void bytesThatAreNoFrameAreRefused() {
		// A lone 0xff byte has the continuation bit set and ends there, so protobuf decoding
		// fails; the parser is expected to report this as IllegalArgumentException.
		frames.getGatewayFrameFrom(new byte[] { (byte) 0xff });
	}

	private static DMMeasure measure(String name, WSNdataType type) {
		DMMeasure measure = new DMMeasure();
		measure.setMeasureName(name);
		measure.setValueType(type);
		return measure;
	}

	/**
	 * One length-delimited field holding an Any whose value is the serialised wrapper message, as
	 * a device would send it.
	 */
	private static UnknownFieldSet.Field any(String typeUrl, com.google.protobuf.Message value) {
		return UnknownFieldSet.Field.newBuilder()
				.addLengthDelimited(Any.newBuilder().setTypeUrl(typeUrl).setValue(value.toByteString()).build().toByteString())
				.build();
	}

	@Test
	public void measureMessageIsParsedIntoTypedPropertyValues() {
		DMCapability climate = new DMCapability();
		// Measures are listed temperature (Double_prec) then humidity (INT16); results follow this
		// order, and INT16 values come back as Short.
		climate.setMeasures(new DMMeasure[] { measure("temperature", WSNdataType.Double_prec), measure("humidity", WSNdataType.INT16) });
		// named properties, sent out of the data-model order; a zero value is left out by proto3
		byte[] named = UnknownFieldSet.newBuilder().addField(1, any("example.com/humidity", Int32Value.of(40)))
				.addField(2, any("temperature", DoubleValue.of(21.5))).build().toByteArray();
		// Each value is matched to its measure by the property name in its type URL, even with a
		// prefix such as "example.com/", and returned in measure order.
		assertEquals(Arrays.asList(21.5, (short) 40), devices.getValuesFromCapability(named, climate));
		// Both Anys are merged into field 1, and their type URLs name no measure, so values go by
		// position: the first to temperature, the second to humidity; DoubleValue.of(0) has no
		// bytes on the wire yet still reads as 0.0.
		byte[] byPosition = UnknownFieldSet.newBuilder().addField(1, UnknownFieldSet.Field.newBuilder()
				.mergeFrom(any("type.googleapis.com/google.protobuf.DoubleValue", DoubleValue.of(0)))
				.mergeFrom(any("type.googleapis.com/google.protobuf.Int32Value", Int32Value.of(-3))).build()).build().toByteArray();
		assertEquals(Arrays.asList(0.0, (short) -3), devices.getValuesFromCapability(byPosition, climate));

		// the raw path of the REST parser: type URL and Base64 value, each value read by its property
		String humidity = devices.getRawProperties(named).get(0).getValue();
		assertEquals((short) 40, devices.getValuesFromMeasure(java.util.Base64.getDecoder().decode(humidity),
				climate.getMeasures()[1], climate));
		// Bytes that are plain text and no property message give null rather than an empty list.
		assertNull(devices.getRawProperties("temperature".getBytes()));
	}

	@Test(expected = IllegalArgumentException.class)
	public void textIsNoNumber() {
		// A string wrapper read for a Double_prec measure is refused with
		// IllegalArgumentException.
		devices.getValuesFromMeasure(com.google.protobuf.StringValue.of("hot").toByteArray(),
				measure("temperature", WSNdataType.Double_prec), null);
	}

	@Test
	public void commandResponseIsBuiltFromTheCommandArguments() throws Exception {
		ArgDocument.Arg speed = ArgDocument.Arg.Factory.newInstance();
		speed.setName("speed");
		speed.setType(DataType.X_INT_32);
		speed.setStringValue("3");
		CommandResponse command = devices.getCommandResponseMessage("fan", "r1", Collections.singletonList(speed));
		// Serialising and parsing the list again checks that it travels as bytes.
		CommandResponseList list = CommandResponseList.parseFrom(
				devices.getCommandResponseListMessage(Collections.singletonList(command)).toByteArray());
		CommandResponse.Argument arg = list.getCommands(0).getArgs(0);
		// The argument type X_INT_32 appears in the response as "INT32", and the string value is
		// kept as text.
		assertEquals(Arrays.asList("fan", "r1", "speed", "INT32", "3"), Arrays.asList(list.getCommands(0).getCompId(),
				list.getCommands(0).getRequestId(), arg.getName(), arg.getType(), arg.getValue()));
		// An empty command list gives null, not an empty message.
		assertNull(devices.getCommandResponseListMessage(Collections.emptyList()));
	}
}
