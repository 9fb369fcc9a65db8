/*
 * Describes one sensor inside a device. It holds a platform-wide sensor ID, the profile whose data
 * model governs how its data is parsed, its address within the device, and the configurations it
 * may adopt, each given as an ObjectId. It is a plain XML-bindable bean with no checks.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SensorConfig", namespace = "http://com.sap.iotservices.api.models/")
public class SensorConfig {

    /**
     * Optional in the API model, so it stays zero when not supplied.
     */
    private int sensorId;
    private int profileId;
    /**
     * Required by the API model. It identifies the sensor within its device, not across the
     * platform.
     */
    private String sensorAddress;
    /**
     * Held by reference as given; null when unset.
     */
    private ObjectId[] configurations;

    @ApiModelProperty(required = false, value = "Unique identifier of the sensor (valid overall the platform instance)")
    public int getSensorId() {
        return sensorId;
    }

    public void setSensorId(int sensorId) {
        this.sensorId = sensorId;
    }

    @ApiModelProperty(required = false, value = "ID of the profile used by the sensor. It determines which data model applies when parsing data coming from this sensor.")
    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    @ApiModelProperty(required = true, value = "Address that uniquely identifies the sensor inside the device")
    public String getSensorAddress() {
        return sensorAddress;
    }

    public void setSensorAddress(String sensorAddress) {
        this.sensorAddress = sensorAddress;
    }

    @ApiModelProperty(required = false, value = "List of configurations that the sensor can adopt to send measures and receive commands")
    public ObjectId[] getConfigurations() {
        return configurations;
    }

    public void setConfigurations(ObjectId[] configurations) {
        this.configurations = configurations;
    }
}
