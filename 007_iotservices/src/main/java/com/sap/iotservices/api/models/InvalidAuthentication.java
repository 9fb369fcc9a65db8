package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * What an authentication of unknown or missing type is read as; it keeps the type as sent so
 * that the request can be refused with it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InvalidAuthentication implements Authentication {

    /**
     * The type is a String rather than AuthenticationType, so a value outside that enum can be
     * kept.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "InvalidAuthentication{type=" + type + '}';
    }
}
