/*
 * JSON model pairing a capability id with the CapabilityType it has in one sensor type. Null or
 * empty fields are omitted on output and unknown input fields are ignored. The required flags only
 * describe the Swagger model and are not enforced when JSON is read.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * A capability as part of a sensor type, with the role it plays there.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SensorTypeCapability {

    @ApiModelProperty(required = true, value = "The identifier of the capability")
    private String id;

    @ApiModelProperty(required = true, value = "The type of the capability within the sensor type")
    private CapabilityType type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CapabilityType getType() {
        return type;
    }

    public void setType(CapabilityType type) {
        this.type = type;
    }
}
