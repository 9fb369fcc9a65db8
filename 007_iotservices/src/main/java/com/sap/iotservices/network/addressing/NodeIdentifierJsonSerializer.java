/*
 * Writes a NodeIdentifier as a flat JSON object: first the three part flags and the network id,
 * then the text of each part whose flag is set. The field names come from NodeIdentifier's
 * constants, so this writer and NodeIdentifierJsonDeserializer stay in step through them.
 * NodeIdentifier.toString produces its JSON through this class.
 */
package com.sap.iotservices.network.addressing;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

public class NodeIdentifierJsonSerializer extends JsonSerializer<NodeIdentifier> {

    @Override
    public void serialize(NodeIdentifier node, JsonGenerator jgen, SerializerProvider provider) throws IOException, JsonProcessingException {
        jgen.writeStartObject();
        jgen.writeBooleanField(NodeIdentifier.MACDEF_ATTRIBUTE_NAME, node.isMacDefined());
        jgen.writeBooleanField(NodeIdentifier.NSAPDEF_ATTRIBUTE_NAME, node.isNsapDefined());
        jgen.writeBooleanField(NodeIdentifier.TSAPDEF_ATTRIBUTE_NAME, node.isTsapDefined());
        // The flags are always written, even when false, because the deserializer reads all three
        // unconditionally.
        jgen.writeNumberField(NodeIdentifier.NETID_ATTRIBUTE_NAME, node.getNetworkId());

        // Each part is written only when its flag is set. For example, a node with only a network
        // address yields the three flags, netID and nwkAddr.
        if (node.isMacDefined()){        
            jgen.writeStringField(NodeIdentifier.MAC_ATTRIBUTE_NAME, node.getMACaddress().toString());
        }

        if (node.isNsapDefined()){
            jgen.writeStringField(NodeIdentifier.NSAP_ATTRIBUTE_NAME, node.getNWKaddress().toString());
        }

        if (node.isTsapDefined()){
            jgen.writeStringField(NodeIdentifier.TSAP_ATTRIBUTE_NAME, node.getTSAP().toString());
        }

        jgen.writeEndObject();
    }

}
