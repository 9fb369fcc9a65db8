package com.sap.iotservices.network.addressing.impl;

import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.utils.impl.ByteConverter;

/**
 * Transport (TSAP) address: the sensor or end point inside a node, held as its text.
 */
public class TsapImpl extends Tsap {

    private static final long serialVersionUID = 1L;

    /**
     * For deserialization.
     */
    public TsapImpl() {
        super();
    }

    public TsapImpl(String addr) {
        super(addr);
    }

    /**
     * @param raw the address bytes, written as hex pairs separated by ':'
     */
    public TsapImpl(byte[] raw) {
        super(new ByteConverter().byteArrayToString(raw));
    }

    /**
     * @param socketNr the socket number, written in decimal
     */
    public TsapImpl(int socketNr) {
        // Socket 7 gives "7", while the byte[] form of the same socket gives hex-pair text, so the
        // two forms differ.
        super(Integer.toString(socketNr));
    }
}
