/*
 * Holds the type of an authorization given to a device; null type is left out of the JSON.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * An authorization granted to a device, e.g. to act as a router.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Authorization {

    @ApiModelProperty(required = true, value = "The type of the authorization")
    private AuthorizationType type;

    public AuthorizationType getType() {
        return type;
    }

    public void setType(AuthorizationType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The text shows only the type, e.g. Authorization{type=null} when none is set.
        return "Authorization{type=" + type + '}';
    }
}
