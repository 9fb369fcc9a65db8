/*
 * Lists the data types of the service API, each with a lowercase JSON string, and translates them
 * to and from WSNdataType. The two translations are not inverses. toWSNdataType picks one wire
 * type for each API type, while fromDataType folds many wire types into each API type, so a round
 * trip that starts on the wire side can change the type.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.sap.iotservices.data.WSNdataType;

public enum PropertyDataType {
    INTEGER("integer"), LONG("long"), FLOAT("float"), DOUBLE("double"), BOOLEAN("boolean"), DATE(
            "date"), BINARY("binary"), STRING("string");

    private String value;

    private PropertyDataType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static PropertyDataType fromValue(String value) {
        for (PropertyDataType dtype : PropertyDataType.values()) {
            if (dtype.toValue().equalsIgnoreCase(value)) {
                return dtype;
            }
        }
        // Null or unknown text throws here, so an unsupported dataType in JSON is rejected.
        throw new IllegalArgumentException("Unsupported value '" + value + "'");
    }

    @JsonValue
    public String toValue() {
        return value;
    }

    /**
     * Converts a data type (at iot service model)
     * to a wsn data type (at wsn model).
     *
     * @param dataType
     *            the data type to convert.
     */
    public static WSNdataType toWSNdataType(PropertyDataType dataType) {
        // Null in gives null out, so callers can pass an unset type.
        if (dataType == null) {
            return null;
        }

        switch (dataType) {
        case INTEGER:
            return WSNdataType.INT32;
        case LONG:
            return WSNdataType.INT64;
        case BOOLEAN:
            return WSNdataType.BOOLEAN;
        case BINARY:
            return WSNdataType.ByteBlob;
        case DATE:
            return WSNdataType.measureTimestamp;
        case FLOAT:
            return WSNdataType.Single_prec;
        case DOUBLE:
            return WSNdataType.Double_prec;
        // Only STRING reaches here, and it maps to UNICODEStr.
        default:
            return WSNdataType.UNICODEStr;
        }
    }

    /**
     * Converts a wsn data type (at wsn model) to a data
     * type (at iot service model).
     *
     * @param dataType
     *            the data type to convert.
     */
    public static PropertyDataType fromDataType(WSNdataType dataType) {
        if (dataType == null) {
            return null;
        }

        switch (dataType) {
        // Signed types up to 32 bits and unsigned types up to 16 bits fit in an int, so they
        // become INTEGER.
        case INT8:
        case INT16:
        case INT24:
        case INT32:
        case UINT8:
        case UINT16:
            return INTEGER;
        // Unsigned 32-bit values reach 4294967295, which is above Integer.MAX_VALUE, so these
        // become LONG.
        case INT64:
        case UINT24:
        case UINT32:
            return LONG;
        case BOOLEAN:
            return BOOLEAN;
        case ByteBlob:
            return BINARY;
        case measureTimestamp:
            return DATE;
        case Single_prec:
        // Semi_prec has no API counterpart and is reported as FLOAT; converting it back gives
        // Single_prec.
        case Semi_prec:
            return FLOAT;
        case Double_prec:
            return DOUBLE;
        // Any other wire type, including UNICODEStr, becomes STRING.
        default:
            return STRING;
        }
    }
}
