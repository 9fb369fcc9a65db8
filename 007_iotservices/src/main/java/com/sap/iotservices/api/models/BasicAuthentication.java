/*
 * Holds a password for user name and password authentication; its type is fixed and never stored.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * User name and password authentication.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BasicAuthentication implements Authentication {

    @ApiModelProperty(required = true, value = "The password")
    private String password;

    /**
     * There is no type field and no setter, so this getter returns BASIC on every call.
     */
    @ApiModelProperty(required = true, value = "The type of the authentication")
    public AuthenticationType getType() {
        return AuthenticationType.BASIC;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        // The password is kept out of the text, which shows only the type.
        return "BasicAuthentication{type=" + getType() + '}';
    }
}
