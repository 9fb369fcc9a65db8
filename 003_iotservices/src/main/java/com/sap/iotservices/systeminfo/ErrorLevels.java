/*
 * Names severity levels by byte code, from debug at -1 up to fatal at 3.
 */
package com.sap.iotservices.systeminfo;

public enum ErrorLevels {
    unknown((byte) -2),
    debug((byte) -1),
    info((byte) 0),
    warn((byte) 1),
    error((byte) 2),
    fatal((byte) 3);

    private byte code;

    private ErrorLevels(byte code) {
        this.code = code;
    }

    public byte getCode() {
        return code;
    }

    /**
     * Each byte code is widened to int for the comparison; get(2) yields error, and any unmatched
     * code such as 7 yields unknown.
     */
    public static ErrorLevels get(int code){
        for (ErrorLevels el: values()) {
            if (el.getCode() == code){
                return el;
            }
        }
        return unknown;
    }
}
