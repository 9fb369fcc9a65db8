package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

/**
 * A protocol known to the instance, identified by its name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Protocol {

    /**
     * Unknown JSON fields are skipped on reading, so extra fields in a request body do not fail
     * it.
     */
    @ApiModelProperty(required = true, value = "The unique identifier of the protocol")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
