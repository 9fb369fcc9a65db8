/*
 * Maps SNMP value types, found by numeric code or by syntax string, to the gateway's WSN data
 * type. Input that matches nothing resolves to UNKNOWN, which maps to a Unicode string.
 */
package com.sap.iotservices.gateway.protocol.snmp;

import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.utils.Plat1Enum;

public enum MIBDataTypes implements Plat1Enum {
    UNKNOWN(0, "?", WSNdataType.UNICODEStr),
    STRING(4, "OCTET STRING", WSNdataType.UNICODEStr),
    BOOLEAN(130, "BOOLEAN", WSNdataType.BOOLEAN),
    TruthValue(131, "TruthValue", WSNdataType.BOOLEAN),
    INTEGER32(2, "Integer32", WSNdataType.UINT32),
    UINTEGER32(66, "UNSIGNED INTEGER32", WSNdataType.UINT32),
    COUNTER32(65, "COUNTER32", WSNdataType.UINT32),
    COUNTER64(70, "COUNTER64", WSNdataType.UINT32),
    IPADDRESS(64, "IPADDRESS", WSNdataType.UNICODEStr),
    OID(6, "OBJECT IDENTIFIER", WSNdataType.UNICODEStr),
    TIMETICKS(67, "TIMETICKS", WSNdataType.UNICODEStr);

    private final int type;
    private final String syntax;
    private final WSNdataType dataType;

    private MIBDataTypes(int type, String syntax, WSNdataType dataType) {
        this.type = type;
        this.syntax = syntax;
        this.dataType = dataType;
    }

    @Override
    public long getCode() {
        return type;
    }

    public WSNdataType getDataType() {
        return dataType;
    }

    /**
     * Lookup by the code returned from getCode, with UNKNOWN passed as the fallback.
     */
    public static MIBDataTypes convert(int value) {
        return Plat1Enum.Util.get(value, MIBDataTypes.class, UNKNOWN);
    }

    /**
     * Compares against syntax ignoring case and returns the first match in declaration order, so
     * "octet string" gives STRING; a null value throws NullPointerException.
     */
    public static MIBDataTypes convert(String value) {
        for (MIBDataTypes v : values()) {
            if (value.equalsIgnoreCase(v.syntax))
                return v;
        }
        return UNKNOWN;
    }

    /**
     * Returns the lowercased constant name, not the syntax, so convert(String) does not round-trip
     * it: UINTEGER32 prints "uinteger32", which matches no syntax and converts to UNKNOWN.
     */
    public String toString() {
        return this.name().toLowerCase();
    }

}
