/*
 * Rebuilds a NodeIdentifier from the JSON object written by NodeIdentifierJsonSerializer. It reads
 * the whole object as a tree, so field order does not matter. It then takes the network id and the
 * three flags, and reads each address string only when its flag is true. The result is built
 * through the protected constructor, whose init call sets each flag again from whether the part is
 * non-null.
 */
package com.sap.iotservices.network.addressing;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public class NodeIdentifierJsonDeserializer extends JsonDeserializer<NodeIdentifier> {

    @Override
    public NodeIdentifier deserialize(JsonParser jparser, DeserializationContext context) throws IOException, JsonProcessingException {
        JsonNode node = jparser.getCodec().readTree(jparser);
        // The netID, macDefined, nsapDefined and tsapDefined fields must all be present.
        // JsonNode.get returns null for a missing field, and the calls on it then throw
        // NullPointerException. The cast to Integer also requires the number to have been parsed
        // as an int.
        int netid = (Integer) node.get( NodeIdentifier.NETID_ATTRIBUTE_NAME).numberValue();
        
        boolean isMacDefined = node.get( NodeIdentifier.MACDEF_ATTRIBUTE_NAME).asBoolean();
        boolean isNsapDefined = node.get( NodeIdentifier.NSAPDEF_ATTRIBUTE_NAME).asBoolean();
        boolean isTsapDefined = node.get( NodeIdentifier.TSAPDEF_ATTRIBUTE_NAME).asBoolean();
        
        Tsap tsapAddr = null;
        NwkAddress nsapAddr = null;
        MacAddress macAddr = null;
        
        // An address text is read only when its flag is true, matching the serializer, which
        // writes the text only in that case.
        if (isMacDefined){
            String mac = node.get(NodeIdentifier.MAC_ATTRIBUTE_NAME).asText();
            macAddr = new MacAddress(mac);
        }
        if (isNsapDefined){
            String nsap = node.get(NodeIdentifier.NSAP_ATTRIBUTE_NAME).asText();
            nsapAddr = new NwkAddress(nsap);
        }
        if (isTsapDefined){
            String tsap = node.get(NodeIdentifier.TSAP_ATTRIBUTE_NAME).asText();
            tsapAddr = new Tsap(tsap);
        }
        
        // The same-package access allows the protected four-argument constructor. Passing a TSAP
        // here is only possible through it, since no public constructor takes one.
        NodeIdentifier  nodeId = new NodeIdentifier( macAddr, nsapAddr, tsapAddr, netid);
        return nodeId;
    }
    	
}
