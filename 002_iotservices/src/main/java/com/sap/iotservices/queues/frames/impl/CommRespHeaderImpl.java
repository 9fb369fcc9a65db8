package com.sap.iotservices.queues.frames.impl;

import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.frames.responseCode;
import com.sap.iotservices.frames.statusCode;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.impl.NodeIdentifierImpl;
import com.sap.iotservices.queues.frames.CommRespHeader;
import com.sap.iotservices.xsd.frame.CommRespHeadDocument;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.NextHeadDocument;
import com.sap.iotservices.xsd.frame.NextHeader;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import org.apache.xmlbeans.XmlException;

/**
 * Command response header. Binary form: the node identifier of the responding node (see
 * {@link NodeIdentifierImpl}), the response code (4 bytes), the status code (4 bytes), the ticket
 * of the request (8 bytes).
 */
public class CommRespHeaderImpl extends CommRespHeader {

    /** Bytes after the node identifier. */
    private static final int FIXED_LEN = 4 + 4 + 8;

    public CommRespHeaderImpl(NodeIdentifier sourceId, responseCode code, statusCode status, long requestTicketId) {
        super(sourceId, code, status, requestTicketId);
    }

    /**
     * Decodes the binary form.
     *
     * @throws IllegalArgumentException for bytes that do not hold a command response header
     */
    public CommRespHeaderImpl(byte[] raw) {
        super();
        ByteBuffer buf = ByteBuffer.wrap(raw);
        try {
            // The node identifier has a variable length. Decoding it moves the buffer to the fixed
            // fields that follow.
            this.nodeId = NodeIdentifierImpl.decode(buf);
            this.respCode = responseCode.getResponseCode(buf.getInt());
            this.status = statusCode.getStatusCode(buf.getInt());
            this.reqTicketId = buf.getLong();
        } catch (BufferUnderflowException e) {
            throw new IllegalArgumentException("Truncated command response header", e);
        }
    }

    public CommRespHeaderImpl(CommRespHeaderImpl other) {
        super(other);
    }

    /**
     * @return the length of the header starting at startPos, -1 when the bytes are too short to
     *         tell
     */
    public static int getLen(byte[] byteStream, int startPos) {
        int nodeIdLen = NodeIdentifier.getLen(byteStream, startPos);
        // A -1 from the node identifier carries through. Otherwise the 16 fixed bytes are added,
        // e.g. a 10-byte node identifier gives 26.
        return nodeIdLen < 0 ? -1 : nodeIdLen + FIXED_LEN;
    }

    /**
     * @param xml the next header element of a frame
     * @param nodeID the node identifier read from it
     * @throws JMSFrameValidationException when xml is no command response header
     */
    public static CommRespHeaderImpl parse(NextHeader xml, NodeIdentifier nodeID) {
        com.sap.iotservices.xsd.frame.CommRespHeader h;
        try {
            // An element already of the right type is used as it is. Any other element is parsed
            // again from its text.
            h = xml instanceof com.sap.iotservices.xsd.frame.CommRespHeader
                    ? (com.sap.iotservices.xsd.frame.CommRespHeader) xml
                    : com.sap.iotservices.xsd.frame.CommRespHeader.Factory.parse(xml.xmlText());
        } catch (XmlException e) {
            throw new JMSFrameValidationException("Not a command response header: " + xml.xmlText(), e);
        }
        return new CommRespHeaderImpl(nodeID, responseCode.getResponseCode((int) h.getRspCode()),
                statusCode.getStatusCode((int) h.getStatus()), h.getTickId());
    }

    @Override
    public int size() {
        // The header is encoded on each call, so the size always matches toByteArray.
        return toByteArray().length;
    }

    @Override
    public byte[] toByteArray() {
        byte[] id = NodeIdentifierImpl.encode(nodeId);
        // The buffer is sized exactly. The put order mirrors the decoding constructor.
        ByteBuffer buf = ByteBuffer.allocate(id.length + FIXED_LEN);
        buf.put(id);
        buf.putInt(respCode.getResponseCodeAsInt());
        buf.putInt(status.getStatusAsInt());
        buf.putLong(reqTicketId);
        return buf.array();
    }

    @Override
    public NextHeadDocument fillXMLFrame(FrameDocument.Frame frame) {
        CommRespHeadDocument doc = CommRespHeadDocument.Factory.newInstance();
        com.sap.iotservices.xsd.frame.CommRespHeader h = doc.addNewCommRespHead();
        NodeIdentifierImpl.fillXML(h.addNewNodeId(), nodeId);
        h.setRspCode(respCode.getResponseCodeAsInt());
        h.setStatus(status.getStatusAsInt());
        h.setTickId(reqTicketId);
        // h is set on the frame only after it is filled, so the frame gets its complete content.
        frame.setNextHead(h);
        return doc;
    }
}
