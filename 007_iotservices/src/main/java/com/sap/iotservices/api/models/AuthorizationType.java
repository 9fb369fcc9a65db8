/*
 * Enum with a single authorization kind, written as "router" and parsed case-insensitively, so
 * "Router" also resolves.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AuthorizationType {

    ROUTER("router");

    private String value;

    private AuthorizationType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static AuthorizationType fromValue(String value) {
        // With one constant the loop makes one comparison; any other input, null included, throws
        // IllegalArgumentException.
        for (AuthorizationType item : AuthorizationType.values()) {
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
