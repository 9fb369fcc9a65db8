/*
 * Names the single instance-level role and converts it to and from its JSON string. fromValue also
 * accepts the platform super-admin level as that role, while contains checks only constant names.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.sap.iotservices.ws.info.PlatUserLevel;

public enum InstanceUserRole {

    INSTANCEOWNER("instanceOwner");

    private String role;

    private InstanceUserRole(String roleName) {
        this.role = roleName;
    }

    @JsonCreator
    public static InstanceUserRole fromValue(String value) {
        for (InstanceUserRole role : InstanceUserRole.values()) {
            if (role.toValue().equalsIgnoreCase(value)) {
                return role;
            }
        }
        // Super-admin text in any case, such as "superadmin", maps to INSTANCEOWNER.
        if (PlatUserLevel.SUPERADMIN.name().equalsIgnoreCase(value)) {
            return InstanceUserRole.INSTANCEOWNER;
        }
        // Null or unknown input gives null rather than an exception.
        return null;
    }

    @JsonValue
    public String toValue() {
        return role;
    }

    /**
     * Compares against constant names, not JSON values: "instanceOwner" matches INSTANCEOWNER, but
     * "superadmin" does not.
     */
    public static boolean contains(String inputRole) {
        for (InstanceUserRole role : values()) {
            if (role.name().equalsIgnoreCase(inputRole)) {
                return true;
            }
        }
        return false;
    }

}
