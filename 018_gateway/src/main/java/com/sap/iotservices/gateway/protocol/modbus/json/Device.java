package com.sap.iotservices.gateway.protocol.modbus.json;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Modbus TCP Device in config file(Json format).
 * <p>
 * The device holds,
 * <p>
 * <ul>
 * <li>deviceAlternateId
 * <li>ip
 * <li>port
 * <li>unitid
 * <li>regoffset
 * <li>measures
 * </ul>
 */
public class Device
{
    private String deviceAlternateId;
    private String ip;
    private int port;
    private int unitid;
    private int regoffset;
    private List<Measure> measures = new ArrayList<Measure>();

    public Device()
    {
    }

    /**
     * Constructor for a device found by a discover node command: its alternate id is its address.
     * 
     * @param ip
     *            - the device's IP address or host name.
     * @param port
     *            - the Modbus TCP port.
     * @param unitid
     *            - the Modbus unit id.
     * @param regoffset
     *            - the offset subtracted from every register address.
     * @param measures
     *            - the device's measures.
     */
    public Device(String ip, int port, int unitid, int regoffset, List<Measure> measures)
    {
        this.deviceAlternateId = ip;
        this.ip = ip;
        this.port = port;
        this.unitid = unitid;
        this.regoffset = regoffset;
        this.measures = measures;
    }

    /**
     * Returns a copy of this device with its own list of the same measures.
     * 
     * @return a {@link Device} instance.
     */
    public Device copy()
    {
        Device copy = new Device(ip, port, unitid, regoffset, new ArrayList<Measure>(measures));
        copy.setDeviceAlternateId(deviceAlternateId);
        return copy;
    }

    public String getDeviceAlternateId()
    {
        return deviceAlternateId;
    }

    public void setDeviceAlternateId(String deviceAlternateId)
    {
        this.deviceAlternateId = deviceAlternateId;
    }

    public String getIp()
    {
        return ip;
    }

    public void setIp(String ip)
    {
        this.ip = ip;
    }

    public int getPort()
    {
        return port;
    }

    public void setPort(int port)
    {
        this.port = port;
    }

    public int getUnitid()
    {
        return unitid;
    }

    public void setUnitid(int unitid)
    {
        this.unitid = unitid;
    }

    public int getRegoffset()
    {
        return regoffset;
    }

    public void setRegoffset(int regoffset)
    {
        this.regoffset = regoffset;
    }

    public List<Measure> getMeasures()
    {
        return measures;
    }

    public void setMeasures(List<Measure> measures)
    {
        this.measures = measures;
    }

    /**
     * The measures take no part: a device is the same while its measures change.
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((deviceAlternateId == null) ? 0 : deviceAlternateId.hashCode());
        result = prime * result + ((ip == null) ? 0 : ip.hashCode());
        result = prime * result + port;
        result = prime * result + regoffset;
        result = prime * result + unitid;
        return result;
    }

    /**
     * Equality is by alternate id, address, port, unit id and register offset; addDeviceConfig
     * relies on it to add a measure to a device already configured.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Device other = (Device) obj;
        if (deviceAlternateId == null)
        {
            if (other.deviceAlternateId != null)
                return false;
        } else if (!deviceAlternateId.equals(other.deviceAlternateId))
            return false;
        if (ip == null)
        {
            if (other.ip != null)
                return false;
        } else if (!ip.equals(other.ip))
            return false;
        if (port != other.port)
            return false;
        if (regoffset != other.regoffset)
            return false;
        if (unitid != other.unitid)
            return false;
        return true;
    }
}
