/*
 * Maps the two gateway kinds to lowercase JSON strings. Jackson writes each constant through
 * toValue and reads it back through fromValue, which ignores case, so "EDGE" and "edge" both give
 * EDGE.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum GatewayType {

    CLOUD("cloud"), EDGE("edge");

    private String value;

    private GatewayType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static GatewayType fromValue(String value) {
        for (GatewayType gatewayType : GatewayType.values()) {
            if (gatewayType.toValue().equalsIgnoreCase(value)) {
                return gatewayType;
            }
        }
        // Null or any unmatched text ends up here, so an unsupported gateway type is rejected
        // instead of becoming null.
        throw new IllegalArgumentException("Unsupported value '" + value + "'");
    }

    @JsonValue
    public String toValue() {
        return value;
    }
}
