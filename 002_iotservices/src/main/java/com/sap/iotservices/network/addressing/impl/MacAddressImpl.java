package com.sap.iotservices.network.addressing.impl;

import com.sap.iotservices.network.addressing.MacAddress;

/**
 * MAC address of a node, held as its text (e.g. "00:1a:2b:3c:4d:5e" or a device alternate id).
 */
public class MacAddressImpl extends MacAddress {

    private static final long serialVersionUID = 1L;

    /**
     * For deserialization.
     */
    public MacAddressImpl() {
        super();
    }

    /**
     * The text is handed on as given, so an alternate id need not have the MAC format.
     */
    public MacAddressImpl(String addr) {
        super(addr);
    }
}
