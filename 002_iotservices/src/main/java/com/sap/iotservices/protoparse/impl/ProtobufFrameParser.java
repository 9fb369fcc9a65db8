package com.sap.iotservices.protoparse.impl;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sap.iotservices.proto.DataModelProto;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.proto.HostInfoProto;
import com.sap.iotservices.protoparse.IProtobufFrameParser;

import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless OSGi component building the protobuf gateway frames exchanged between core and gateways
 * (DATAMODEL, HOSTINFO) and reading their inner messages back. A data-model frame carries the tenant
 * as networkID, the protocol as srcCode, the sensor type as dstCode and the identifier as deviceId,
 * the same values its DataModelMessage holds.
 */
@Component
public class ProtobufFrameParser implements IProtobufFrameParser {

	private static final Logger LOGGER = LoggerFactory.getLogger(ProtobufFrameParser.class);

	@Override
	public GatewayFrameProto.GatewayFrame getDataModelFrame(int networkID, int srcCode, int dstCode, String deviceId,
			DataModelProto.DataModelMessage.Operation operation, String iotsInboundPayload) {
		// Tenant, protocol and sensor type go into both the frame and its DataModelMessage, so
		// both always carry the same values.
		DataModelProto.DataModelMessage.Builder dataModel = DataModelProto.DataModelMessage.newBuilder()
				.setTenantId(networkID).setProtocolCode(srcCode).setSensorTypeId(dstCode).setOperation(operation);
		GatewayFrameProto.GatewayFrame.Builder frame = GatewayFrameProto.GatewayFrame.newBuilder()
				.setNetworkID(networkID).setSrcCode(srcCode).setDstCode(dstCode);
		// protobuf refuses null strings: a missing identifier or payload is left unset (read back as "")
		if (deviceId != null) {
			dataModel.setIdentifier(deviceId);
			// The identifier is written to both messages, keeping them in step.
			frame.setDeviceId(deviceId);
		}
		if (iotsInboundPayload != null) {
			dataModel.setDataModelStr(iotsInboundPayload);
		}
		// Passing the builder makes setDataModel build the inner message at this point, so later
		// changes to dataModel do not reach this frame.
		return frame.setDataModel(dataModel).build();
	}

	/**
	 * @throws IllegalArgumentException if the bytes are not a gateway frame
	 */
	@Override
	public GatewayFrameProto.GatewayFrame getGatewayFrameFrom(byte[] bytes) {
		try {
			return GatewayFrameProto.GatewayFrame.parseFrom(bytes);
		} catch (InvalidProtocolBufferException e) {
			// Callers get one unchecked exception type for bytes that are not a gateway frame.
			throw new IllegalArgumentException("Not a protobuf gateway frame: " + e.getMessage(), e);
		}
	}

	/**
	 * @return the DataModelMessage of the frame, or null if the frame carries another message
	 */
	@Override
	public DataModelProto.DataModelMessage getDataModelMessage(GatewayFrameProto.GatewayFrame currentFrame) {
		// A frame carries one message at a time, as reported by its message case.
		if (!currentFrame.hasDataModel()) {
			LOGGER.debug("Gateway frame carries {}, not a DataModelMessage", currentFrame.getMessageCase());
			return null;
		}
		return currentFrame.getDataModel();
	}

	@Override
	public GatewayFrameProto.GatewayFrame getHostInfoFrame(int networkID, long hostState, long hbTime, long configTime) {
		// Only networkID is set on the frame. srcCode, dstCode and deviceId keep their protobuf
		// defaults.
		return GatewayFrameProto.GatewayFrame.newBuilder().setNetworkID(networkID)
				.setHostInfo(HostInfoProto.HostInfoMessage.newBuilder().setHostState(hostState).setHbTime(hbTime)
						.setConfigTime(configTime))
				.build();
	}

	/**
	 * @return the HostInfoMessage of the frame, or null if the frame carries another message
	 */
	@Override
	public HostInfoProto.HostInfoMessage getHostInfoMessage(GatewayFrameProto.GatewayFrame hiFrame) {
		if (!hiFrame.hasHostInfo()) {
			LOGGER.debug("Gateway frame carries {}, not a HostInfoMessage", hiFrame.getMessageCase());
			return null;
		}
		return hiFrame.getHostInfo();
	}
}
