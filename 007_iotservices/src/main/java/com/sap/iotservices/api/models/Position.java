/*
 * Holds geographic and local frame coordinates of a device, all optional. Boxed Double values let
 * a coordinate that was never set stay null, and NON_EMPTY then leaves it out of the JSON, so a
 * position can carry either set, both or neither.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

/**
 * The position of a device: geographic coordinates and coordinates in a local frame.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Position {

    @ApiModelProperty(required = false, value = "Latitude in degrees")
    private Double latitude;

    @ApiModelProperty(required = false, value = "Longitude in degrees")
    private Double longitude;

    /**
     * The unit of the altitude is not stated.
     */
    @ApiModelProperty(required = false, value = "Altitude")
    private Double altitude;

    /**
     * x, y and z belong to the local frame and are separate from latitude, longitude and altitude.
     */
    @ApiModelProperty(required = false, value = "X coordinate")
    private Double x;

    @ApiModelProperty(required = false, value = "Y coordinate")
    private Double y;

    @ApiModelProperty(required = false, value = "Z coordinate")
    private Double z;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public Double getZ() {
        return z;
    }

    public void setZ(Double z) {
        this.z = z;
    }
}
