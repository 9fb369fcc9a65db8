package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

/**
 * Authentication through a JSON web token checked against the configured validation URL.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JWTAuthentication implements Authentication {

    /**
     * The type is fixed by the class and has no setter.
     */
    @ApiModelProperty(required = true, value = "The type of the authentication")
    public AuthenticationType getType() {
        return AuthenticationType.JWT;
    }

    @Override
    public String toString() {
        return "JWTAuthentication{type=" + getType() + '}';
    }
}
