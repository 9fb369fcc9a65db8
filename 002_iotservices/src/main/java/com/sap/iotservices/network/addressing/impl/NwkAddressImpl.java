package com.sap.iotservices.network.addressing.impl;

import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.utils.impl.ByteConverter;

/**
 * Network (NSAP) address of a node, held as its text.
 */
public class NwkAddressImpl extends NwkAddress {

    private static final long serialVersionUID = 1L;

    /**
     * For deserialization.
     */
    public NwkAddressImpl() {
        super();
    }

    public NwkAddressImpl(String addr) {
        super(addr);
    }

    /**
     * @param raw the address bytes, written as hex pairs separated by ':' (like a MAC)
     */
    public NwkAddressImpl(byte[] raw) {
        // Same text format as MacAddressImpl, so a MAC read as bytes and one given as text compare
        // as text.
        super(new ByteConverter().byteArrayToString(raw));
    }

    /**
     * @param addr the numeric address, written in decimal
     */
    public NwkAddressImpl(int addr) {
        // 258 gives "258", not the hex-pair text the byte[] constructor would make from the same
        // value.
        super(Integer.toString(addr));
    }
}
