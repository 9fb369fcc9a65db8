/*
 * Addresses a command to a sensor by its identifier and to one of its capabilities, and carries
 * the property values to set; null or empty fields are left out of the JSON.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * A command sent to a sensor: the values of the properties of one of its capabilities.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Command {

    @ApiModelProperty(required = true, value = "The identifier of the sensor receiving the command")
    private String sensorId;

    @ApiModelProperty(required = true, value = "The identifier of the capability the command refers to")
    private String capabilityId;

    /**
     * The values are typed as Object, so numbers, strings or booleans can stand side by side,
     * keyed by property name; under NON_EMPTY, an empty map is not written.
     */
    @ApiModelProperty(required = true, value = "The values of the properties of the capability, by property name")
    private Map<String, Object> properties;

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public String getCapabilityId() {
        return capabilityId;
    }

    public void setCapabilityId(String capabilityId) {
        this.capabilityId = capabilityId;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(Map<String, Object> properties) {
        this.properties = properties;
    }
}
