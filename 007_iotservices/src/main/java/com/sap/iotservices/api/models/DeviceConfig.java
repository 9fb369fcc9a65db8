package com.sap.iotservices.api.models;

import com.sap.iotservices.nodeinfo.WSNNodeType;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Values are exposed through the getters; networkId is a primitive and so defaults to 0 when
 * unset.
 */
@XmlRootElement(name = "DeviceConfig", namespace = "http://com.sap.iotservices.api.models/")
public class DeviceConfig implements IResource {

    // ---------------------------------------
    // Variables
    // ---------------------------------------

    /**
     * The ID of the network with which the device associates
     */
    private int networkId;
    /**
     * The physical address assigned to the device
     */
    private String physicalAddress;
    /**
     * The configuration of the sensors
     */
    private SensorConfig[] sensors;

    /**
     * The type of the device
     */
    private WSNNodeType deviceType;

    // ---------------------------------------
    // Getter & Setter
    // ---------------------------------------

    /**
     * The ID of the network with which the device associates
     */
    @ApiModelProperty(required = true, value = "Retrieve the network ID")
    public int getNetworkId() {
        return networkId;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    /**
     * The physical address assigned to the device
     */
    @ApiModelProperty(required = true, value = "Retrieve the physical address")
    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    /**
     * The configuration of the sensors
     */
    @ApiModelProperty(required = false, value = "Retrieve the configuration of the sensors")
    public SensorConfig[] getSensors() {
        // Returns the stored array itself, not a copy, so callers can change this config's sensors
        // through it.
        return sensors;
    }

    public void setSensors(SensorConfig[] sensors) {
        this.sensors = sensors;
    }

    /**
     * The type of the device
     */
    @ApiModelProperty(required = false, value = "Retrieve the device type")
    public WSNNodeType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(WSNNodeType deviceType) {
        this.deviceType = deviceType;
    }

}
