/*
 * Gateway states with their lowercase wire names, which Jackson uses in both directions through
 * toValue and fromValue.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum GatewayStatus {

    OFFLINE("offline"), ONLINE(
        "online"), UNKNOWN("unknown");

    private String value;

    GatewayStatus(String value) {
        this.value = value;
    }

    @JsonCreator
    public static GatewayStatus fromValue(String value) {
        for (GatewayStatus next : values()) {
            // Case-insensitive, so "ONLINE" maps to ONLINE; a null value matches nothing and
            // reaches the exception.
            if (next.toValue().equalsIgnoreCase(value)) {
                return next;
            }
        }
        throw new IllegalArgumentException("Unsupported value '" + value + "'");
    }

    @JsonValue
    public String toValue() {
        return this.value;
    }
}
