/*
 * Lifecycle states of a bundle as lowercase JSON strings, parsed case-insensitively by fromValue
 * and written by toValue.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum BundleState {

    ACTIVE("active"),
    STARTING("starting"),
    STOPPING("stopping"),
    RESOLVED("resolved"),
    INSTALLED("installed"),
    UNINSTALLED("uninstalled");

    private String value;

    private BundleState(String value) {
        this.value = value;
    }

    @JsonCreator
    public static BundleState fromValue(String value) {
        // Scans values() in declaration order and returns the first match: "Active" yields ACTIVE,
        // while "stopped" or null throws.
        for (BundleState item : BundleState.values()) {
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
