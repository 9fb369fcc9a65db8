package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

/**
 * The fields of a sensor type that an update may change.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SensorTypeUpdate {

    /**
     * A null name is written as an explicit null. Unknown request fields are ignored.
     */
    @ApiModelProperty(required = true, value = "The name of the sensor type")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
