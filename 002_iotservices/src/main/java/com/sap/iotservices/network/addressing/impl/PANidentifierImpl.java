package com.sap.iotservices.network.addressing.impl;

import com.sap.iotservices.network.addressing.PANidentifier;
import com.sap.iotservices.utils.impl.ByteConverter;

/**
 * Identifier of a personal area network, held as its text.
 */
public class PANidentifierImpl extends PANidentifier {

    /**
     * All three constructors store only the text; the byte[] form is converted once here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * For deserialization.
     */
    public PANidentifierImpl() {
        super();
    }

    public PANidentifierImpl(String panIdentifier) {
        super(panIdentifier);
    }

    /**
     * @param raw the PANsize identifier bytes, written as hex pairs separated by ':'
     */
    public PANidentifierImpl(byte[] raw) {
        super(new ByteConverter().byteArrayToString(raw));
    }
}
