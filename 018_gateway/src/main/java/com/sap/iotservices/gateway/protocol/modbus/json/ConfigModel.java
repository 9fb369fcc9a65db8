package com.sap.iotservices.gateway.protocol.modbus.json;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the Modbus config file(Json format): the list of {@link Device}s to poll.
 */
public class ConfigModel
{
    /**
     * Starts empty, so a config without "devices" gives an empty list rather than null. The
     * constructor and setter can still set null.
     */
    private List<Device> devices = new ArrayList<Device>();

    public ConfigModel()
    {
    }

    public ConfigModel(List<Device> devices)
    {
        this.devices = devices;
    }

    public List<Device> getDevices()
    {
        return devices;
    }

    public void setDevices(List<Device> devices)
    {
        this.devices = devices;
    }
}
