/*
 * Holds only the new password for a user; unknown incoming fields are ignored.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

/**
 * The new password of a user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Password {

    @ApiModelProperty(required = true, value = "The password")
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
