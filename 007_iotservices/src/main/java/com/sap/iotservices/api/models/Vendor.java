package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

/**
 * A vendor known to the instance, identified by its name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Vendor {

    /**
     * Unknown JSON fields are skipped on reading, so extra fields in a body do not fail it.
     */
    @ApiModelProperty(required = true, value = "The unique identifier of the vendor")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
