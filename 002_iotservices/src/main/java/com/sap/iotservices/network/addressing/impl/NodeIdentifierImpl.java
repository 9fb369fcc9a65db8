package com.sap.iotservices.network.addressing.impl;

import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.xsd.network.addressing.NodeIdDocument;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Node identifier with its binary and XML forms.
 * <p>
 * Binary form (see {@link NodeIdentifier#getLen(byte[], int)}): byte 0 flags (0x01 MAC, 0x02 NSAP,
 * 0x04 TSAP defined; 0x80 no identifier at all), bytes 1 to 3 the byte lengths of the MAC, NSAP and
 * TSAP texts (at most 127 each), bytes 4 to 7 the network id, then the UTF-8 MAC, NSAP and TSAP
 * texts.
 */
public class NodeIdentifierImpl extends NodeIdentifier {

    private static final long serialVersionUID = 1L;

    private static final byte MAC_FLAG = 0x01;
    private static final byte NSAP_FLAG = 0x02;
    private static final byte TSAP_FLAG = 0x04;
    private static final byte NO_ID_FLAG = (byte) 0x80;
    /**
     * Lengths are stored in one signed byte; 128 would be read back as -128 and decoding would
     * fail with NegativeArraySizeException.
     */
    private static final int MAX_ADDR_LEN = 127;

    /**
     * For deserialization.
     */
    public NodeIdentifierImpl() {
        super();
    }

    public NodeIdentifierImpl(MacAddress macAddress, NwkAddress nwkAddress, Tsap tsap, int networkId) {
        super(macAddress, nwkAddress, tsap, networkId);
    }

    /**
     * Decodes the binary form.
     *
     * @param raw the encoded identifier
     * @throws IllegalArgumentException when the bytes do not hold what their lengths declare
     */
    public NodeIdentifierImpl(byte[] raw) {
        super();
        ByteBuffer buf = ByteBuffer.wrap(raw);
        try {
            // Order must match encode: flags, three lengths, network id, then the three texts.
            byte flags = buf.get();
            byte[][] addrs = readAddresses(buf);
            int netId = buf.getInt();
            // An address whose flag is clear is still read past through skip, so the next address
            // starts at the right byte.
            init((flags & MAC_FLAG) != 0 ? new MacAddressImpl(text(buf, addrs[0])) : skip(buf, addrs[0]),
                    (flags & NSAP_FLAG) != 0 ? new NwkAddressImpl(text(buf, addrs[1])) : skip(buf, addrs[1]),
                    (flags & TSAP_FLAG) != 0 ? new TsapImpl(text(buf, addrs[2])) : skip(buf, addrs[2]), netId);
        } catch (BufferUnderflowException | NegativeArraySizeException e) {
            // Both a short buffer and a negative length byte count as a malformed identifier.
            throw new IllegalArgumentException("Malformed node identifier", e);
        }
    }

    private static byte[][] readAddresses(ByteBuffer buf) {
        byte[][] addrs = new byte[3][];
        for (int i = 0; i < 3; i++)
            addrs[i] = new byte[buf.get()];
        return addrs;
    }

    private static String text(ByteBuffer buf, byte[] addr) {
        buf.get(addr);
        return new String(addr, StandardCharsets.UTF_8);
    }

    private static <T> T skip(ByteBuffer buf, byte[] addr) {
        buf.get(addr);
        return null;
    }

    /**
     * Decodes the identifier written by {@link #encode(NodeIdentifier)} at the buffer position.
     *
     * @return the identifier, or null when none was written
     */
    public static NodeIdentifier decode(ByteBuffer buf) {
        // Reads lengths with absolute gets first, so the buffer position moves only over this
        // identifier, e.g. flags 0x01 and a 17-byte MAC give header plus 17 bytes.
        int start = buf.position();
        // The "no identifier" form is only a header, so it is skipped whole and its other bytes
        // are not checked.
        if (buf.get(start) == NO_ID_FLAG) {
            buf.position(start + MINIMUM_NODE_ID_SIZE);
            return null;
        }
        // Sign-extended length bytes; a negative one shrinks len, and the constructor then rejects
        // the truncated raw bytes.
        int len = MINIMUM_NODE_ID_SIZE + buf.get(start + 1) + buf.get(start + 2) + buf.get(start + 3);
        byte[] raw = new byte[len];
        buf.get(raw);
        return new NodeIdentifierImpl(raw);
    }

    /**
     * Encodes any node identifier (also one that is not a NodeIdentifierImpl, e.g. a copy).
     *
     * @param id the identifier, null giving the "no identifier" form
     * @throws IllegalArgumentException for an address longer than 127 bytes
     */
    public static byte[] encode(NodeIdentifier id) {
        if (id == null) {
            byte[] none = new byte[MINIMUM_NODE_ID_SIZE];
            none[0] = NO_ID_FLAG;
            return none;
        }
        // A defined address whose getter returns null is written with its flag set and length 0,
        // and decodes as an address with empty text.
        byte[] mac = addrBytes(id.isMacDefined() ? id.getMACaddress() : null);
        byte[] nsap = addrBytes(id.isNsapDefined() ? id.getNWKaddress() : null);
        byte[] tsap = addrBytes(id.isTsapDefined() ? id.getTSAP() : null);
        byte flags = (byte) ((id.isMacDefined() ? MAC_FLAG : 0) | (id.isNsapDefined() ? NSAP_FLAG : 0)
                | (id.isTsapDefined() ? TSAP_FLAG : 0));
        ByteBuffer buf = ByteBuffer.allocate(MINIMUM_NODE_ID_SIZE + mac.length + nsap.length + tsap.length);
        buf.put(flags).put((byte) mac.length).put((byte) nsap.length).put((byte) tsap.length);
        // Every identifier carries the network id, even one with no address defined.
        buf.putInt(id.getNetworkId());
        buf.put(mac).put(nsap).put(tsap);
        return buf.array();
    }

    /**
     * Length is checked on UTF-8 bytes, not characters, so 64 two-byte characters already exceed
     * the limit.
     */
    private static byte[] addrBytes(Object addr) {
        byte[] b = addr == null ? new byte[0] : addr.toString().getBytes(StandardCharsets.UTF_8);
        if (b.length > MAX_ADDR_LEN)
            throw new IllegalArgumentException("Address longer than " + MAX_ADDR_LEN + " bytes: " + addr);
        return b;
    }

    /**
     * Writes the identifier into the XML node id (nothing for a null identifier).
     */
    public static void fillXML(NodeIdDocument.NodeId xml, NodeIdentifier id) {
        // These flags are written false even for a null identifier.
        xml.setIsGroup(false);
        xml.setIsMulticast(false);
        xml.setIsBroadcast(false);
        if (id == null) {
            // A null identifier is marked only by net id -2 and has no address elements.
            xml.setNetId(-2);
            return;
        }
        xml.setNetId(id.getNetworkId());
        if (id.isMacDefined() && id.getMACaddress() != null)
            xml.addNewMAC().setCont(id.getMACaddress().toString());
        if (id.isNsapDefined() && id.getNWKaddress() != null)
            xml.addNewNSAP().setCont(id.getNWKaddress().toString());
        if (id.isTsapDefined() && id.getTSAP() != null)
            xml.addNewTSAP().setCont(id.getTSAP().toString());
    }
}
