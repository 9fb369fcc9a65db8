package com.sap.iotservices.network.addressing;

/**
 * Transport (TSAP) address: the sensor or end point inside a node.
 */
public class Tsap extends GenericAddress {

    /**
     * Kept fixed. Change it only when the serialized form of the address changes.
     */
    private static final long serialVersionUID = 1L;

    public Tsap() {
        super();
    }

    public Tsap(String addr) {
        super(addr);
    }

    public Tsap(Tsap other) {
        super(other);
    }
}
