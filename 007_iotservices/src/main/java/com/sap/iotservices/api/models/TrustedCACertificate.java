/*
 * JSON model of a named CA certificate of a tenant. Null or empty fields are omitted on output and
 * unknown input fields are ignored.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * A CA certificate a tenant trusts for authentication, in PEM format.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrustedCACertificate {

    @ApiModelProperty(required = true, value = "The name of the certificate")
    private String name;

    /**
     * Holds the PEM text as given; nothing in this class parses or checks it, and the required
     * flag is documentation only.
     */
    @ApiModelProperty(required = true, value = "The certificate in PEM format")
    private String certificate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }
}
