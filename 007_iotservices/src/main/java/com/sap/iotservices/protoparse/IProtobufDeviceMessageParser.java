package com.sap.iotservices.protoparse;

import com.sap.iotservices.common.protobuf.gateway.CommandResponseListProtos;
import com.sap.iotservices.common.protobuf.gateway.CommandResponseProtos;
import com.sap.iotservices.datamodels.DMCapability;
import com.sap.iotservices.datamodels.DMMeasure;
import com.sap.iotservices.utils.GenericPair;
import com.sap.iotservices.xsd.gatewaygencmd.ArgDocument;

import java.util.List;

/**
 * Interface for handling device and capability list specific Protobuf messages.
 */
public interface IProtobufDeviceMessageParser {

    /**
     * Create a protoBuf command response for the given parameters.
     * @param compId the compound id
     * @param requestId a unique id to reference to the request
     * @param args the generated arguments for response
     * @return a protobuf command response
     */
    CommandResponseProtos.CommandResponse getCommandResponseMessage(String compId, String requestId, List<ArgDocument.Arg> args);

    /**
     * Create a message for the protoBuf format.
     *
     * @param cmdResponses list of protoBuf command responses
     * @return a list of given command responses as a CommandResponseList
     */
    CommandResponseListProtos.CommandResponseList getCommandResponseListMessage(List<CommandResponseProtos.CommandResponse> cmdResponses);

    /**
     * Get the property values of the given data point.
     *
     * @param data the protobuf message payload
     * @param dmc the DMCapability
     * @return a list of values that was gathered from the protobuf message by the given DMCapability
     */
    List<Object> getValuesFromCapability(byte[] data, DMCapability dmc);

    /**
     * Get the property names and values of the given data point.
     *
     * @param data the protobuf message payload
     * @return a list of Key Value pairs that were gathered using the protobuf message
     */
    List<GenericPair<String, String>> getRawProperties(byte[] data);

    /**
     * Get the value of a property of the given data point.
     *
     * @param data the protobuf message payload
     * @param dmm a property description within a data point
     * @param dmc the DMCapability
     * @return the value of the given property
     */
    Object getValuesFromMeasure(byte[] data, DMMeasure dmm, DMCapability dmc);

    /**
     * Check if the property names are equal.
     *
     * @param receivedPropertyName The property name of the data point.
     * @param discoveredPropertyName The property name of the capability.
     * @return true if both parameters describe the same property name. Otherwise false.
     */
    boolean matchesPropertyName(final String receivedPropertyName, final String discoveredPropertyName);
}
