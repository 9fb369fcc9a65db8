package com.sap.iotservices.gateway.topology.beans;

/**
 * Defines the state of device as per confirmation by the gateway
 * 
 */
public enum InternalStatus {
	
    //CONFIRMED(0x00) -> device confirmed by the gateway 
    CONFIRMED(0x00),
    //UNCONFIRMED(0x01) -> device not yet confirmed 
    UNCONFIRMED(0x01), 
    //REJECTED(0x02) -> device not accepted by the gateway 
    REJECTED(0x02),
    //UNKNOWN(0xff) -> unknown
    UNKNOWN(0xff);	
	
    private final int status;

    private InternalStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the code as a short, which fromInteger compares against an int; UNKNOWN's code fits
     * because a short covers values up to 32767.
     */
    public short getStatus() {
        return (short) this.status;
    }

    /**
     * Maps a serialized code back to its constant. Any code that matches no constant falls back to
     * UNKNOWN instead of throwing.
     */
    public static InternalStatus fromInteger(int value) {
        InternalStatus[] values = InternalStatus.values();

        for (int i = 0; i < values.length; i++) {
            if (values[i].getStatus() == value) {
                return values[i];
            }
        }

        // by default
        return UNKNOWN;
    }
}
