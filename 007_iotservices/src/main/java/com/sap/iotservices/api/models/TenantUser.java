/*
 * JSON model of one tenant membership: a user id and a TenantUserRole, written as its lowercase
 * wire name through TenantUserRole.toValue. Null or empty fields are omitted on output and unknown
 * input fields are ignored. A role string that fromValue does not recognize makes reading fail.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * A user as member of a tenant, with its role there.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TenantUser {

    @ApiModelProperty(required = true, value = "The identifier of the user")
    private String userId;

    @ApiModelProperty(required = true, value = "The role of the user in the tenant")
    private TenantUserRole role;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public TenantUserRole getRole() {
        return role;
    }

    public void setRole(TenantUserRole role) {
        this.role = role;
    }
}
