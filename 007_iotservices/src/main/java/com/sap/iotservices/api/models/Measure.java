/*
 * Holds one reading: the device and sensor it came from, the capability it belongs to, when it was
 * taken, and the values by property name. Fields that are null or empty are left out of the JSON,
 * and unknown incoming fields are ignored.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Map;

/**
 * A measure received from a sensor of a device.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Measure {

    @ApiModelProperty(required = true, value = "The identifier of the device")
    private String deviceId;

    @ApiModelProperty(required = true, value = "The identifier of the sensor")
    private String sensorId;

    @ApiModelProperty(required = true, value = "The identifier of the capability")
    private String capabilityId;

    /**
     * The field is a Date, while the API describes the value as Unix time in milliseconds.
     */
    @ApiModelProperty(required = true, value = "Unix time in milliseconds of the measure")
    private Date timestamp;

    /**
     * Keyed by property name, with Object values so that each property keeps its own JSON type; a
     * null or empty map is not written.
     */
    @ApiModelProperty(required = true, value = "The measured values, by property name")
    private Map<String, Object> measure;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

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

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, Object> getMeasure() {
        return measure;
    }

    public void setMeasure(Map<String, Object> measure) {
        this.measure = measure;
    }
}
