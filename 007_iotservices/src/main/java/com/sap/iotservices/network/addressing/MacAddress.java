/*
 * MAC address type over GenericAddress; its constructors only hand their argument to the matching
 * GenericAddress constructor.
 */
package com.sap.iotservices.network.addressing;

/**
 * MAC (hardware) address of a node.
 */
public class MacAddress extends GenericAddress {

    private static final long serialVersionUID = 1L;

    public MacAddress() {
        super();
    }

    public MacAddress(String addr) {
        super(addr);
    }

    public MacAddress(MacAddress other) {
        super(other);
    }
}
