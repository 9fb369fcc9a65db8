/*
 * Two capability kinds, measure and command, mapped to lowercase JSON strings in both directions.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CapabilityType {

    MEASURE("measure"),
    COMMAND("command");

    private String value;

    private CapabilityType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static CapabilityType fromValue(String value) {
        // Lookup ignores case, so "COMMAND" gives COMMAND; null or an unknown name throws
        // IllegalArgumentException.
        for (CapabilityType item : CapabilityType.values()) {
            if (item.toValue().equalsIgnoreCase(value)) {
                return item;
            }
        }

        throw new IllegalArgumentException("Unsupported value '" + value + "'");
    }

    @JsonValue
    public String toValue() {
        return value;
    }

}
