/*
 * JSON model wrapping one InstanceUserRole. Without NON_EMPTY, a null role is still written as a
 * null field.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

/**
 * A role of a user on the instance.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserRole {

    @ApiModelProperty(required = true, value = "The role")
    private InstanceUserRole role;

    /**
     * Needed by Jackson, since declaring the one-argument constructor removes the implicit
     * no-argument one.
     */
    public UserRole() {
    }

    public UserRole(InstanceUserRole role) {
        this.role = role;
    }

    public InstanceUserRole getRole() {
        return role;
    }

    public void setRole(InstanceUserRole role) {
        this.role = role;
    }
}
