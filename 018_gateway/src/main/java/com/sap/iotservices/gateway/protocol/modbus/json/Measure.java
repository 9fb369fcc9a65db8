/*
 * Holds one Modbus measure from the JSON device configuration: how often it is read, which
 * registers it covers, the function codes used, byte-order and transmission flags, and the sensor
 * type and capability ids it maps to. ConfigManager reads these values through its per-sensor
 * getters, finding a measure by matching the sensor's register and range with regaddr and
 * regcount. Instances are mutable, and ConfigManager changes them in place. Equality covers every
 * field, and addDeviceConfig relies on it to reject a measure that is already configured.
 */
package com.sap.iotservices.gateway.protocol.modbus.json;

/**
 * Represents a Measure from a {@link Device} in config file(Json format).
 * <p>
 * The measure holds,
 * <p>
 * <ul>
 * <li>polling
 * <li>regaddr
 * <li>regcount
 * <li>functionmod
 * </ul>
 */
public class Measure
{
    private long polling;
    private int regaddr;
    /**
     * Held as a byte, so only counts up to 127 fit; searchMeasure widens it to int and compares it
     * with the sensor's CP_Range, so a regcount of 2 matches a range of 2.
     */
    private byte regcount;
    private byte functionmod;
    /**
     * updateNode publishes CP_WriteFunctionMod only when this is greater than zero, so the default
     * 0, or any negative byte, leaves the sensor without a write function property.
     */
    private byte writeFunctionCode;
    private boolean reverseByte;
    private boolean reverseEndianess;
    /**
     * When this is null, updateNode gives a new sensor the default sensor type, but getProfileId
     * returns the null unchanged once a measure matches.
     */
    private String sensorTypeAlternateId;
    /**
     * updateNode uses this as both the alternate id and the map key of the single enabled
     * Configuration it attaches to the sensor.
     */
    private String capabilityAlternateId;
    private String commandCapabilityAlternateId;
    private boolean reconnectBeforeTrans;
    private boolean waitBeforeTrans;

    /**
     * No-argument constructor so a JSON mapper can create an empty instance and fill it through
     * the setters.
     */
    public Measure()
    {
    }

    /**
     * Constructor with Control Point data fill-in.
     * 
     * @param polling
     *            - the interval of time between two reads.
     * @param regaddr
     *            - the register address.
     * @param regcount
     *            - the number of registers.
     * @param functionmod
     *            - the Modbus function code used for reading.
     */
    public Measure(long polling, int regaddr, byte regcount, byte functionmod, byte writeFunctionCode,
            boolean reverseByte, boolean reverseEndianess, String sensorTypeAlternateId,
            String capabilityAlternateId, String commandCapabilityAlternateId, boolean reconnectBeforeTrans,
            boolean waitBeforeTrans)
    {
        super();
        this.polling = polling;
        this.regaddr = regaddr;
        this.regcount = regcount;
        this.functionmod = functionmod;
        this.writeFunctionCode = writeFunctionCode;
        this.reverseByte = reverseByte;
        this.reverseEndianess = reverseEndianess;
        this.sensorTypeAlternateId = sensorTypeAlternateId;
        this.capabilityAlternateId = capabilityAlternateId;
        this.commandCapabilityAlternateId = commandCapabilityAlternateId;
        this.reconnectBeforeTrans = reconnectBeforeTrans;
        this.waitBeforeTrans = waitBeforeTrans;
    }

    public long getPolling()
    {
        return polling;
    }

    /**
     * updatePolling calls this on the instance held in ConfigManager's device list, so getPolling
     * and getSensorsWithEqualPort see the new interval at once, even if the following writeConfig
     * fails.
     */
    public void setPolling(long polling)
    {
        this.polling = polling;
    }

    public int getRegaddr()
    {
        return regaddr;
    }

    public void setRegaddr(int regaddr)
    {
        this.regaddr = regaddr;
    }

    public byte getRegcount()
    {
        return regcount;
    }

    public void setRegcount(byte regcount)
    {
        this.regcount = regcount;
    }

    public byte getFunctionmod()
    {
        return functionmod;
    }

    public void setFunctionmod(byte functionmod)
    {
        this.functionmod = functionmod;
    }

    public String getCapabilityAlternateId()
    {
        return capabilityAlternateId;
    }

    public void setCapabilityAlternateId(String capabilityAlternateId)
    {
        this.capabilityAlternateId = capabilityAlternateId;
    }

    public String getSensorTypeAlternateId()
    {
        return sensorTypeAlternateId;
    }

    public void setSensorTypeAlternateId(String sensorTypeAlternateId)
    {
        this.sensorTypeAlternateId = sensorTypeAlternateId;
    }

    public byte getWriteFunctionCode()
    {
        return writeFunctionCode;
    }

    public void setWriteFunctionCode(byte writeFunctionCode)
    {
        this.writeFunctionCode = writeFunctionCode;
    }

    public boolean isReverseByte()
    {
        return reverseByte;
    }

    public void setReverseByte(boolean reverseByte)
    {
        this.reverseByte = reverseByte;
    }

    public boolean isReverseEndianess()
    {
        return reverseEndianess;
    }

    public void setReverseEndianess(boolean reverseEndianess)
    {
        this.reverseEndianess = reverseEndianess;
    }

    public boolean isReconnectBeforeTrans()
    {
        return reconnectBeforeTrans;
    }

    public void setReconnectBeforeTrans(boolean reconnectBeforeTrans)
    {
        this.reconnectBeforeTrans = reconnectBeforeTrans;
    }

    public boolean isWaitBeforeTrans()
    {
        return waitBeforeTrans;
    }

    public void setWaitBeforeTrans(boolean waitBeforeTrans)
    {
        this.waitBeforeTrans = waitBeforeTrans;
    }

    public String getCommandCapabilityAlternateId()
    {
        return commandCapabilityAlternateId;
    }

    public void setCommandCapabilityAlternateId(String commandCapabilityAlternateId)
    {
        this.commandCapabilityAlternateId = commandCapabilityAlternateId;
    }

    @Override
    public int hashCode()
    {
        // Mixes every field that equals compares, so equal measures always get equal hash codes;
        // booleans contribute 1231 or 1237 and byte fields contribute their sign-extended int
        // value.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((capabilityAlternateId == null) ? 0 : capabilityAlternateId.hashCode());
        result = prime * result
                + ((commandCapabilityAlternateId == null) ? 0 : commandCapabilityAlternateId.hashCode());
        result = prime * result + functionmod;
        // Folds the 64-bit interval into 32 bits by XOR-ing its high and low halves; a polling of
        // 5000 has a zero high half and contributes 5000.
        result = prime * result + (int) (polling ^ (polling >>> 32));
        result = prime * result + (reconnectBeforeTrans ? 1231 : 1237);
        result = prime * result + regaddr;
        result = prime * result + regcount;
        result = prime * result + (reverseByte ? 1231 : 1237);
        result = prime * result + (reverseEndianess ? 1231 : 1237);
        result = prime * result + ((sensorTypeAlternateId == null) ? 0 : sensorTypeAlternateId.hashCode());
        result = prime * result + (waitBeforeTrans ? 1231 : 1237);
        result = prime * result + writeFunctionCode;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class comparison, so an instance of a subclass never equals a plain Measure.
        if (getClass() != obj.getClass())
            return false;
        Measure other = (Measure) obj;
        if (capabilityAlternateId == null)
        {
            if (other.capabilityAlternateId != null)
                return false;
        } else if (!capabilityAlternateId.equals(other.capabilityAlternateId))
            return false;
        if (commandCapabilityAlternateId == null)
        {
            if (other.commandCapabilityAlternateId != null)
                return false;
        } else if (!commandCapabilityAlternateId.equals(other.commandCapabilityAlternateId))
            return false;
        if (functionmod != other.functionmod)
            return false;
        // Because polling is part of equality, a measure that differs from an existing one only in
        // polling is not treated as a duplicate by addDeviceConfig and gets appended to the device
        // as a second measure on the same register.
        if (polling != other.polling)
            return false;
        if (reconnectBeforeTrans != other.reconnectBeforeTrans)
            return false;
        if (regaddr != other.regaddr)
            return false;
        if (regcount != other.regcount)
            return false;
        if (reverseByte != other.reverseByte)
            return false;
        if (reverseEndianess != other.reverseEndianess)
            return false;
        if (sensorTypeAlternateId == null)
        {
            if (other.sensorTypeAlternateId != null)
                return false;
        } else if (!sensorTypeAlternateId.equals(other.sensorTypeAlternateId))
            return false;
        if (waitBeforeTrans != other.waitBeforeTrans)
            return false;
        if (writeFunctionCode != other.writeFunctionCode)
            return false;
        return true;
    }
}
