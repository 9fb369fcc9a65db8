/*
 * Describes one OSGi bundle on a gateway by its identifier, symbolic name and lifecycle state;
 * null or empty fields are left out of the JSON.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * An OSGi bundle installed on a gateway.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class BundleInfo {

    /**
     * The identifier is a string, not a number.
     */
    @ApiModelProperty(required = true, value = "The identifier of the bundle on the gateway")
    private String id;

    @ApiModelProperty(required = true, value = "The symbolic name of the bundle")
    private String name;

    @ApiModelProperty(required = true, value = "The lifecycle state of the bundle")
    private BundleState state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BundleState getState() {
        return state;
    }

    public void setState(BundleState state) {
        this.state = state;
    }
}
