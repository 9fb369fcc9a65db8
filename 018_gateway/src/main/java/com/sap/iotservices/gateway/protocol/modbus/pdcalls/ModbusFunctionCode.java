/*
 * Maps Modbus function-code numbers to named constants, with UNKNOWN as the fallback.
 */
package com.sap.iotservices.gateway.protocol.modbus.pdcalls;

public enum ModbusFunctionCode {
    READ_COILS(0x01), READ_DISC_INPUTS(0x02), READ_HOLD_REGS(0x03), READ_INPUT_REGS(0x04), WRITE_SINGLE_COIL(
            0x05), WRITE_SINGLE_REG(0x06), WRITE_MULTIPLE_REG(
                    0x10), UNKNOWN(0x00);

    private final int functionCode;

    private ModbusFunctionCode(int functionCode) {
        this.functionCode = functionCode;
    }

    public int getFunctionCode() {
        return functionCode;
    }

    /**
     * Scans every constant in declaration order; any number not listed, for example 0x07, yields
     * UNKNOWN, and so does 0 itself.
     */
    public static ModbusFunctionCode getCode(int code) {
        for (ModbusFunctionCode p : values()) {
            if (p.getFunctionCode() == code) return p;
        }
        return UNKNOWN;
    }
}
