package com.sap.iotservices.queues.frames.impl;

import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.impl.NodeIdentifierImpl;
import com.sap.iotservices.queues.frames.WSNnodeHeader;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.NextHeadDocument;
import com.sap.iotservices.xsd.frame.NextHeader;
import com.sap.iotservices.xsd.frame.NodeHeadDocument;

import java.nio.ByteBuffer;

/**
 * Node header: the node identifier alone; its binary form is that of
 * {@link NodeIdentifierImpl}.
 */
public class WSNnodeHeaderImpl extends WSNnodeHeader {

    public WSNnodeHeaderImpl(NodeIdentifier nodeId) {
        super(nodeId);
    }

    /**
     * Decodes the binary form.
     *
     * @throws IllegalArgumentException for bytes that do not hold a node identifier
     */
    public WSNnodeHeaderImpl(byte[] raw) {
        // Decoding starts at offset 0; bytes after the node identifier are not checked here.
        super(NodeIdentifierImpl.decode(ByteBuffer.wrap(raw)));
    }

    public WSNnodeHeaderImpl(WSNnodeHeaderImpl other) {
        super(other);
    }

    /**
     * @return the length of the header starting at startPos, -1 when the bytes are too short to
     *         tell
     */
    public static int getLen(byte[] byteStream, int startPos) {
        // The node header has nothing beyond the node identifier, so its length is that
        // identifier's length.
        return NodeIdentifier.getLen(byteStream, startPos);
    }

    /**
     * @param xml the next header element of a frame
     * @param nodeID the node identifier read from it
     */
    public static WSNnodeHeaderImpl parse(NextHeader xml, NodeIdentifier nodeID) {
        // xml is not read; the header holds only the node id passed in.
        return new WSNnodeHeaderImpl(nodeID);
    }

    @Override
    public int size() {
        // Encodes the node id on every call, so it always equals toByteArray().length.
        return NodeIdentifierImpl.encode(nodeId).length;
    }

    @Override
    public byte[] toByteArray() {
        return NodeIdentifierImpl.encode(nodeId);
    }

    @Override
    public NextHeadDocument fillXMLFrame(FrameDocument.Frame frame) {
        NodeHeadDocument doc = NodeHeadDocument.Factory.newInstance();
        NodeIdentifierImpl.fillXML(doc.addNewNodeHead().addNewNodeId(), nodeId);
        // The frame's next head is set here, as well as the document being returned.
        frame.setNextHead(doc.getNodeHead());
        return doc;
    }
}
