/*
 * Names the supported authentication schemes with their JSON strings; parsing ignores case, so
 * "BASIC" or "Jwt" resolve the same as the canonical values.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AuthenticationType {

    BASIC("basic"),
    CLIENTCERTIFICATE("clientCertificate"),
    JWT("jwt");

    private String value;

    private AuthenticationType(String value) {
        this.value = value;
    }

    @JsonCreator
    public static AuthenticationType fromValue(String value) {
        for (AuthenticationType item : AuthenticationType.values()) {
            // A null argument matches nothing and falls through to the IllegalArgumentException,
            // as does any unknown name.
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
