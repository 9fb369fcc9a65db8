/*
 * Jackson writes each role through toValue and reads it through fromValue, so the JSON carries the
 * wire name, not the constant name.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Roles of a user within a tenant, written and read as lowercase wire names.
 */
public enum TenantUserRole {

    USER("user"),
    ADMIN("admin");

    private String value;

    private TenantUserRole(String value) {
        this.value = value;
    }

    @JsonCreator
    public static TenantUserRole fromValue(String value) {
        // Matches case-insensitively, so both admin and ADMIN give ADMIN.
        for (TenantUserRole item : TenantUserRole.values()) {
            if (item.toValue().equalsIgnoreCase(value)) {
                return item;
            }
        }

        // Reached for any unknown text and for null, since equalsIgnoreCase(null) is false.
        throw new IllegalArgumentException("Unsupported value '" + value + "'");
    }

    @JsonValue
    public String toValue() {
        return value;
    }
}
