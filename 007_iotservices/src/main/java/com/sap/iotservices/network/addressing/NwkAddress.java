/*
 * Network address type over GenericAddress; its constructors only hand their argument to the
 * matching GenericAddress constructor.
 */
package com.sap.iotservices.network.addressing;

/**
 * Network (NSAP) address of a node.
 */
public class NwkAddress extends GenericAddress {

    private static final long serialVersionUID = 1L;

    public NwkAddress() {
        super();
    }

    public NwkAddress(String addr) {
        super(addr);
    }

    public NwkAddress(NwkAddress other) {
        super(other);
    }
}
