/*
 * Client certificate authentication has no fields; only the constant type goes into the JSON.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

/**
 * Authentication through a client certificate issued by the platform.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClientCertificateAuthentication implements Authentication {

    /**
     * Every call returns CLIENTCERTIFICATE, since there is no field or setter for the type.
     */
    @ApiModelProperty(required = true, value = "The type of the authentication")
    public AuthenticationType getType() {
        return AuthenticationType.CLIENTCERTIFICATE;
    }

    @Override
    public String toString() {
        return "ClientCertificateAuthentication{type=" + getType() + '}';
    }
}
