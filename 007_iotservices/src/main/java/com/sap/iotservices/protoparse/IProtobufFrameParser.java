package com.sap.iotservices.protoparse;

import com.sap.iotservices.proto.DataModelProto;
import com.sap.iotservices.proto.GatewayFrameProto;
import com.sap.iotservices.proto.HostInfoProto;

/**
 * Builds protobuf gateway frames and reads data-model and host-info messages back out of them.
 */
public interface IProtobufFrameParser {
    /**
     * Create a gateway frame for protoBuf conversion of the given parameters.
     * @param networkID the networkID
     * @param srcCode the source code
     * @param dstCode the destination code
     * @param deviceId the deviceID
     * @param operation the operation
     * @param iotsInboundPayload the payload
     * @return the gateway frame
     */
    GatewayFrameProto.GatewayFrame getDataModelFrame(int networkID, int srcCode, int dstCode,
                                                     String deviceId, DataModelProto.DataModelMessage.Operation operation,
                                                     String iotsInboundPayload);

    /**
     * Convert the given byte array into a protoBuf objects.
     * @param bytes the bytes to be converted
     * @return the protoBuf object coming from the byte array
     */
    GatewayFrameProto.GatewayFrame getGatewayFrameFrom(byte[] bytes);

    /**
     * Generate the get a protoBuf data model for given frame.
     * @param currentFrame the gateway frame to be converted
     * @return the generated protoBuf data model
     */
    DataModelProto.DataModelMessage getDataModelMessage(GatewayFrameProto.GatewayFrame currentFrame);

    /**
     * Create a host heartbeat and configuration message.
     * @param networkID the networkID
     * @param hostState a bit field for the state of the host
     * @param hbTime the time between heartbeat messages
     * @param configTime the time between configuration messages
     * @return the created host heartbeat and configuration message
     */
    GatewayFrameProto.GatewayFrame getHostInfoFrame(int networkID, long hostState, long hbTime, long configTime);

    /**
     * Parse the given protoBuf frame to get a host heartbeat and configuration message.
     * @param hiFrame the given frame to parse
     * @return the corresponding host heartbeat and configuration message to the given protoBuf frame
     */
    HostInfoProto.HostInfoMessage getHostInfoMessage(GatewayFrameProto.GatewayFrame hiFrame);
}
