package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.swagger.annotations.ApiModelProperty;

/**
 * The fields of a sensor that an update may change.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SensorUpdate {

    /**
     * No JsonInclude rule applies, so a null name is written as null. Unknown fields are skipped.
     */
    @ApiModelProperty(required = true, value = "The name of the sensor")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
