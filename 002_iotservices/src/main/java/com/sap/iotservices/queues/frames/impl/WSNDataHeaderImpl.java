package com.sap.iotservices.queues.frames.impl;

import com.sap.iotservices.exceptions.JMSFrameValidationException;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.impl.NodeIdentifierImpl;
import com.sap.iotservices.queues.frames.WSNDataHeader;
import com.sap.iotservices.xsd.frame.DataHeadDocument;
import com.sap.iotservices.xsd.frame.DataHeader;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.NextHeadDocument;
import com.sap.iotservices.xsd.frame.NextHeader;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import org.apache.xmlbeans.XmlException;

/**
 * Data header. Binary form: the node identifier (see {@link NodeIdentifierImpl}), the profile id
 * (4 bytes), the cluster number (8 bytes), the configuration address as a length-prefixed string.
 */
public class WSNDataHeaderImpl extends WSNDataHeader {

    /** Bytes after the node identifier besides the configuration address text. */
    private static final int FIXED_LEN = 4 + 8 + 4;

    public WSNDataHeaderImpl(NodeIdentifier nodeId, String cfgAddr, int profileId) {
        super(nodeId, cfgAddr, profileId);
    }

    /**
     * Decodes the binary form.
     *
     * @throws IllegalArgumentException for bytes that do not hold a data header
     */
    public WSNDataHeaderImpl(byte[] raw) {
        super();
        ByteBuffer buf = ByteBuffer.wrap(raw);
        try {
            this.nodeId = NodeIdentifierImpl.decode(buf);
            // The read order must match toByteArray: profile id, cluster number, then address.
            this.profileID = buf.getInt();
            this.clusterNumber = buf.getLong();
            this.configAddr = FrameCodec.getString(buf);
        } catch (BufferUnderflowException e) {
            throw new IllegalArgumentException("Truncated data header", e);
        }
    }

    public WSNDataHeaderImpl(WSNDataHeaderImpl other) {
        super(other);
    }

    /**
     * @return the length of the header starting at startPos, -1 when the bytes are too short to
     *         tell
     */
    public static int getLen(byte[] byteStream, int startPos) {
        int nodeIdLen = NodeIdentifier.getLen(byteStream, startPos);
        // Offset of the 4-byte length prefix of the configuration address: startPos, then the node
        // id, then 4 profile and 8 cluster bytes. Example: startPos 0 and an 10-byte node id give
        // 22.
        int cfgLenPos = startPos + nodeIdLen + FIXED_LEN - 4;
        // The node id length is checked before cfgLenPos is used. Only the prefix must be present;
        // the address bytes it counts are not checked here.
        if (nodeIdLen < 0 || byteStream.length < cfgLenPos + 4)
            return -1;
        int cfgLen = ByteBuffer.wrap(byteStream, cfgLenPos, 4).getInt();
        // A negative prefix adds no bytes. Example: a 10-byte node id and a prefix of 5 give 10 +
        // 16 + 5 = 31.
        return nodeIdLen + FIXED_LEN + Math.max(cfgLen, 0);
    }

    /**
     * @param xml the next header element of a frame
     * @param nodeID the node identifier read from it
     * @throws JMSFrameValidationException when xml is no data header
     */
    public static WSNDataHeaderImpl parse(NextHeader xml, NodeIdentifier nodeID) {
        DataHeader dh;
        try {
            // An element already typed as DataHeader is cast. Any other element is parsed again
            // from its XML text.
            dh = xml instanceof DataHeader ? (DataHeader) xml : DataHeader.Factory.parse(xml.xmlText());
        } catch (XmlException e) {
            throw new JMSFrameValidationException("Not a data header: " + xml.xmlText(), e);
        }
        // The node id comes from the nodeID argument; the node id element of dh is not read here.
        WSNDataHeaderImpl h = new WSNDataHeaderImpl(nodeID, dh.getConfigAddr(), dh.getProfId());
        h.setClusterNumber(dh.getClusterNo());
        return h;
    }

    @Override
    public int size() {
        // Encodes the whole header on every call to measure it.
        return toByteArray().length;
    }

    @Override
    public byte[] toByteArray() {
        byte[] id = NodeIdentifierImpl.encode(nodeId);
        // FIXED_LEN minus 4 leaves the 12 profile and cluster bytes; FrameCodec.sizeOf sizes the
        // address with its prefix.
        ByteBuffer buf = ByteBuffer.allocate(id.length + FIXED_LEN - 4 + FrameCodec.sizeOf(configAddr));
        buf.put(id);
        buf.putInt(profileID);
        buf.putLong(clusterNumber);
        FrameCodec.putString(buf, configAddr);
        return buf.array();
    }

    @Override
    public NextHeadDocument fillXMLFrame(FrameDocument.Frame frame) {
        DataHeadDocument doc = DataHeadDocument.Factory.newInstance();
        fillXML(doc.addNewDataHead(), this);
        // The frame's next head is set here, as well as the document being returned.
        frame.setNextHead(doc.getDataHead());
        return doc;
    }

    /**
     * Writes the data header into the XML data header.
     */
    public static void fillXML(DataHeader xml, WSNDataHeader header) {
        NodeIdentifierImpl.fillXML(xml.addNewNodeId(), header.getNodeId());
        // A null address is written as "", so it reads back from XML as "", not null.
        xml.setConfigAddr(header.getConfigAddr() == null ? "" : header.getConfigAddr());
        xml.setClusterNo(header.getClusterNumber());
        xml.setProfId(header.getProfileID());
    }
}
