package com.sap.iotservices.gateway.protocol.modbus.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.api.models.ConfigStatus;
import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.protocol.modbus.ModbusUtils;
import com.sap.iotservices.gateway.protocol.modbus.vendors.sap.WSNVendorFactory;
import com.sap.iotservices.gateway.topology.beans.GatewaySensor;
import com.sap.iotservices.system.IByteConverter;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads and writes the Modbus device configuration file (json) and registers its devices and sensors.
 */
public class ConfigManager
{
    private static Object synchSingleton = new Object();
    private static ConfigManager cfgManager = null;
    /**
     * NON_NULL keeps unset string fields such as command capability ids out of the written file.
     */
    private static ObjectMapper jsonMapper = new ObjectMapper()
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    /**
     * Both paths are fixed when the class is loaded; the file lives in a "modbusCfg" subfolder of
     * the total config path.
     */
    public static final String CONFIG_PATH = FilePathUtils.TOTAL_CONFIG_PATH.concat("modbusCfg" + File.separator);
    public static final String CONFIG_FILE = CONFIG_PATH.concat("config.json");

    private static final String CANT_WRITE_MSG = "Could not write device with address ";
    private static final String DUE_TO_MSG = " due to ";
    private static final String TO_CFG_FILE_MSG = " to config file ";

    IJMSFrameParser frameFactory;
    IByteConverter byteConv;

    private List<Device> devices = Collections.synchronizedList(new LinkedList<Device>());

    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigManager.class);

    private ConfigManager()
    {
        frameFactory = DoryStateManager.getFrameParser();
        byteConv = DoryStateManager.getByteConverter();
    }

    /**
     * Creates if necessary and returns an the unique instance of this singleton class.
     * 
     * @return a {@link ConfigManager} instance.
     */
    public static ConfigManager get()
    {
        // The unlocked check lets callers give up during shutdown without taking the lock; once an
        // instance exists it is returned even while aborting.
        if ((cfgManager == null) && DoryStateManager.isDoryAborting())
            return null;

        // Double-checked creation: only the first caller inside the lock builds the instance. The
        // field is not volatile, so the unlocked read above only decides whether to return null.
        synchronized (synchSingleton)
        {
            if (cfgManager == null)
            {
                LOGGER.info("Creating Nodes Vitality Policy map...");
                cfgManager = new ConfigManager();
            }
        }
        return cfgManager;
    }

    public void initialize()
    {
        ConfigModel cfgMod = null;
        try
        {
            // Any parse or read failure is only logged, so a missing or malformed file leaves the
            // device list empty instead of failing startup.
            cfgMod = jsonMapper.readValue(new File(CONFIG_FILE), ConfigModel.class);
        } catch (JsonParseException e)
        {
            LOGGER.error("Exception while parsing file " + CONFIG_FILE + ": " + e);
        } catch (JsonMappingException e)
        {
            LOGGER.error("JsonMappingException while parsing file " + CONFIG_FILE + ": " + e);
        } catch (IOException e)
        {
            LOGGER.error("IOException while parsing file " + CONFIG_FILE + ": " + e);
        }

        List<Device> devList = null;
        if (cfgMod != null)
            devList = cfgMod.getDevices();

        if (devList != null)
        {
            for (Device dev : devList)
            {
                // Devices without an alternate id are skipped entirely: they are neither
                // registered nor kept in memory, so the next writeConfig drops them from the file.
                if (dev.getDeviceAlternateId() != null)
                {
                    // Registration runs before the device joins the in-memory list; a failure
                    // inside updateNode is logged and the device is still kept.
                    updateNode(dev);
                    devices.add(dev);
                }
            }
        }
    }

    private void updateNode(Device modbusDevice)
    {
        // A device with no measures list is kept in config but never registered with the topology.
        if (modbusDevice == null || modbusDevice.getMeasures() == null)
        {
            return;
        }

        // creating/updating device
        com.sap.iotservices.api.models.gateway.Device device;
        // An existing topology device keeps its own address, type and priority; only the CP_
        // properties below are replaced.
        if (WSNVendorFactory.getTopologyService().exists(modbusDevice.getDeviceAlternateId()))
        {
            device = WSNVendorFactory.getTopologyService().getDevice(modbusDevice.getDeviceAlternateId());
        } else
        {
            device = new com.sap.iotservices.api.models.gateway.Device();
            device.setAlternateId(modbusDevice.getDeviceAlternateId());
            device.setProtocolAddress(modbusDevice.getIp());
            device.setDeviceType(DeviceType.ENDPOINT);
            device.setPriority(priorityCode.ipcMsgPrio_Normal);
            device.setOnline(true);
        }
        // The properties map replaces any previous one, so only port, offset and unit id survive
        // on the device.
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("CP_Port", Integer.toString(modbusDevice.getPort()));
        properties.put("CP_Offset", Integer.toString(modbusDevice.getRegoffset()));
        properties.put("CP_UnitId", Integer.toString(modbusDevice.getUnitid()));
        device.setProperties(properties);
        try
        {
            WSNVendorFactory.getDeviceManagerService().addDevice(device);
        } catch (Exception e)
        {
            LOGGER.error("Exception raised while creating/updating device: " + e.getMessage(), e);
        }

        for (Measure m : modbusDevice.getMeasures())
        {
            // creating/updating sensor
            String sensorAddress = ModbusUtils.buildSensorAddress(modbusDevice.getUnitid(), m.getRegaddr(),
                                                                  modbusDevice.getRegoffset());
            Sensor sensor;
            boolean exists = false;
            if (WSNVendorFactory.getTopologyService().exists(device.getAlternateId(), sensorAddress))
            {
                exists = true;
                sensor = WSNVendorFactory.getTopologyService().getSensor(device.getAlternateId(), sensorAddress);
            } else
            {
                sensor = new Sensor();
                sensor.setDeviceAlternateId(modbusDevice.getDeviceAlternateId());
                sensor.setAlternateId(sensorAddress);
                // Set default sensor type
                sensor.setSensorTypeAlternateId(
                                                ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId());
                // If available replace
                String sensorTypeId;
                // The default type set above is overwritten here, with the default again when the
                // measure names none.
                if (m.getSensorTypeAlternateId() != null)
                {
                    sensorTypeId = m.getSensorTypeAlternateId();
                } else
                {
                    sensorTypeId = ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId();
                }
                sensor.setSensorTypeAlternateId(sensorTypeId);
            }
            Map<String, String> sensorProperties = new HashMap<String, String>();
            sensorProperties.put("CP_Register", Integer.toString(m.getRegaddr()));
            sensorProperties.put("CP_Range", Integer.toString(m.getRegcount()));
            sensorProperties.put("CP_FunctionMod", Integer.toString(m.getFunctionmod()));
            // CP_WriteFunctionMod is only added for positive codes; writeFunctionCode is a byte,
            // so values above 127 read back negative and are left out.
            if (m.getWriteFunctionCode() > 0)
            {
                sensorProperties.put("CP_WriteFunctionMod", Integer.toString(m.getWriteFunctionCode()));
            }
            sensor.setProperties(sensorProperties);

            // Each sensor ends up with exactly one configuration, keyed by the measure's
            // capability id, replacing any earlier ones.
            Map<String, Configuration> configs = new HashMap<String, Configuration>();
            // creating/updating configuration
            Configuration config = new Configuration();
            config.setAlternateId(m.getCapabilityAlternateId());
            config.setSensorAlternateId(sensor.getAlternateId());
            config.setConfigStatus(ConfigStatus.ENABLED);
            configs.put(config.getAlternateId(), config);
            sensor.setConfigurations(configs);

            // The key was just put into this same map, so this branch never runs.
            if (!sensor.getConfigurations().containsKey(config.getAlternateId()))
            {
                sensor.getConfigurations().put(config.getAlternateId(), config);
            }
            try
            {
                WSNVendorFactory.getDeviceManagerService().addSensor(sensor);
            } catch (DeviceOperationException e)
            {
                LOGGER.error("Error while adding sensors. " + e.getMessage());
                // A failed sensor add stops the whole loop, so later measures of this device stay
                // unregistered.
                return;
            }
            // For a sensor that already existed the internal topology copy gets the new
            // configurations as well.
            if (exists)
            {
                Sensor target = WSNVendorFactory.getTopologyInternalService()
                                                .getSensor(device.getAlternateId(), sensorAddress);
                target.setConfigurations(configs);
                WSNVendorFactory.getTopologyInternalService().addSensor(new GatewaySensor(target));
            }

        }
    }

    /**
     * Looks for all {@link Measure}s of configured devices sharing the argument device's address, port and the
     * given polling, and returns their sensor addresses.
     * 
     * @param device
     *            - the gateway device whose address and port are matched.
     * @param polling
     *            - the polling interval to match.
     * @return a list of sensor addresses.
     */
    public List<String> getSensorsWithEqualPort(com.sap.iotservices.api.models.gateway.Device device, long polling)
    {
        List<String> retList = new ArrayList<String>();
        for (com.sap.iotservices.gateway.protocol.modbus.json.Device dev : devices)
        {
            // Matching is by exact string equality of IP and protocol address; a hostname and its
            // resolved address do not match.
            if (dev.getIp().equals(device.getProtocolAddress()) && dev.getMeasures() != null)
            {
                // The port is read from the gateway device's properties, not the configured
                // device, and compared per measure.
                int port = ModbusUtils.getPort(device.getProperties());
                for (Measure m : dev.getMeasures())
                {
                    if (dev.getPort() == port && m.getPolling() == polling)
                        retList.add(
                                    ModbusUtils.buildSensorAddress(dev.getUnitid(), m.getRegaddr(), dev.getRegoffset()));
                }
            }
        }
        return retList;
    }

    /**
     * Obtains the sensor type alternate id of the measure behind the given sensor.
     * 
     * @param devicerAddr
     *            - the device's address.
     * @param sensorAddress
     *            - the sensor's address.
     * @return the sensor type alternate id, or the default sensor type id if no measure matches.
     */
    public String getProfileId(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.getSensorTypeAlternateId();
        else
            return ProtocolAbstractFactory.get().getWSNaspects().getDefaultSensorTypeId();
    }

    /**
     * Obtains the polling interval of the measure behind the given sensor.
     * 
     * @param devicerAddr
     *            - the device's address.
     * @param sensorAddress
     *            - the sensor's address.
     * @return the polling interval, or 0 if no measure matches.
     */
    public long getPolling(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.getPolling();
        else
            return 0;
    }

    public int getFunctionmod(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.getFunctionmod();
        else
            return 0;
    }

    public int getWriteFunctionCode(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.getWriteFunctionCode();
        else
            return 0;
    }

    public boolean isReverseByte(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.isReverseByte();
        else
            return false;
    }

    public boolean isReverseEndianess(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.isReverseEndianess();
        else
            return false;
    }

    public boolean isWaitBeforeTrans(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.isWaitBeforeTrans();
        else
            return false;
    }

    public boolean isReconnectBeforeTrans(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.isReconnectBeforeTrans();
        else
            return false;
    }

    public String getCapabilityAlternateId(String devicerAddr, String sensorAddress)
    {
        Measure m = searchMeasure(devicerAddr, sensorAddress);
        if (m != null)
            return m.getCapabilityAlternateId();
        else
            return null;
    }

    private Measure searchMeasure(String deviceAddress, String sensorAddress)
    {
        // The sensor must already be in the internal topology; its CP_Register and CP_Range
        // properties identify the measure.
        Sensor sensor = WSNVendorFactory.getTopologyInternalService().getSensor(deviceAddress, sensorAddress);
        if (sensor == null)
        {
            return null;
        }
        int register = ModbusUtils.getRegister(sensor.getProperties());
        int range = ModbusUtils.getRange(sensor.getProperties());
        // The first measure with equal register and count on the sensor's own device wins.
        for (com.sap.iotservices.gateway.protocol.modbus.json.Device dev : devices)
        {
            if (dev.getMeasures() == null || !deviceAddress.equals(dev.getDeviceAlternateId()))
                continue;
            for (Measure m : dev.getMeasures())
            {
                if (m.getRegaddr() == register && m.getRegcount() == range)
                {
                    return m;
                }
            }
        }
        return null;
    }

    /**
     * Remove any Device in config with matching {@code nwkAddress}.
     * 
     * @param nwkAddress
     *            - the device's network address to be removed.
     * @return {@code true} config file could be written with new devices, {@code false} otherwise.
     */
    public boolean removeDeviceConfig(String nwkAddress)
    {
        List<Device> toBeRemoved = new ArrayList<Device>();
        // Removal is collected first because removing while iterating the list would throw a
        // concurrent modification error.
        for (Device dev : devices)
        {
            if (dev.getIp().equals(nwkAddress))
            {
                toBeRemoved.add(dev);
            }
        }
        for (Device dev : toBeRemoved)
        {
            devices.remove(dev);
        }
        // The in-memory list is already changed even when writing fails, so memory and file can
        // diverge.
        if (!writeConfig())
        {
            LOGGER.error(
                         CANT_WRITE_MSG + nwkAddress + TO_CFG_FILE_MSG + CONFIG_FILE);
            return false;
        }
        return true;
    }

    /**
     * Changes the polling interval of the measure behind the given sensor and writes the config file.
     * 
     * @param addr
     *            - the device's address.
     * @param tsap
     *            - the sensor's address.
     * @param dataReportCycle
     *            - the new polling interval.
     * @return {@code true} config file could be written with new devices, {@code false} if no measure matches or
     *         the file couldn't be written.
     */
    public boolean updatePolling(String addr, String tsap, long dataReportCycle)
    {
        Measure m = searchMeasure(addr, tsap);
        if (m == null)
            return false;

        // The measure is changed in place, so the new interval is visible to readers before the
        // file is written.
        m.setPolling(dataReportCycle);

        if (!writeConfig())
        {
            LOGGER.error(
                         CANT_WRITE_MSG + addr + TO_CFG_FILE_MSG + CONFIG_FILE);
            return false;
        }
        return true;
    }

    /**
     * Adds a new {@link Device} to this configuration, or re-adds if previous existed, and writes it to config file.
     * 
     * @param newDevice
     *            {@link Device} to be added, whose first {@link Measure} is the one to add.
     * @return {@code true} if config file could be written with the new {@link Device}, {@code false} otherwise.
     */
    public boolean addDeviceConfig(Device newDevice)
    {
        Device copyDevice = null;

        try
        {
            // The IP is resolved so a device given by hostname or by address matches an existing
            // entry written the other way.
            InetAddress address = InetAddress.getByName(newDevice.getIp());

            String hostName = address.getHostName();
            // When reverse lookup gives back the literal input, the copy stores the numeric
            // address; otherwise it stores the resolved hostname.
            if (hostName != null && hostName.startsWith(newDevice.getIp()))
            {
                copyDevice = newDevice.copy();
                copyDevice.setIp((address.getHostAddress().replace("/", "")));
            } else
            {
                copyDevice = newDevice.copy();
                copyDevice.setIp(address.getHostName());
            }

        } catch (UnknownHostException e)
        {
            LOGGER.warn("Could not resolve hostname " + newDevice.getIp() + DUE_TO_MSG + e);
        }

        // Only the first measure is considered; an empty measures list throws here.
        Measure newMeasure = newDevice.getMeasures().get(0);
        Device target = null;

        for (Device dev : devices)
        {

            if (dev.equals(newDevice) || dev.equals(copyDevice))
            {
                for (Measure m : dev.getMeasures())
                {
                    // An identical measure already on the matching device rejects the whole call
                    // without writing.
                    if (m.equals(newMeasure))
                    {
                        LOGGER.warn("The argument device already exists in configuration");
                        return false;
                    }
                }
                target = dev;
                break;
            }
        }

        if (target == null)
        {
            devices.add(newDevice);
        } else
        {
            // The target is removed and re-added, moving it to the end of the list.
            devices.remove(target);
            target.getMeasures().add(newMeasure);
            devices.add(target);
        }

        if (!writeConfig())
        {
            LOGGER.error(
                         CANT_WRITE_MSG + newDevice.getIp() + TO_CFG_FILE_MSG + CONFIG_FILE);
            return false;
        }
        // Registration uses the argument, not the merged target, so only the argument's measures
        // are registered.
        updateNode(newDevice);
        return true;
    }

    /**
     * Writes this object's contents in the json format to the file pointed by {@link #CONFIG_FILE}.
     * 
     * @return {@code true} config file could be written with devices on the list, {@code false} otherwise.
     */
    public boolean writeConfig()
    {
        // The whole current device list is written each time, replacing the file.
        ConfigModel cfgMod = new ConfigModel(devices);
        try
        {
            // Any failure is logged and reported as false; the in-memory devices are left as they
            // are.
            jsonMapper.writeValue(new File(CONFIG_FILE), cfgMod);
        } catch (Exception e)
        {
            LOGGER.error("Exception while writing configuration to file " + CONFIG_FILE + ": " + e);
            return false;
        }
        return true;
    }
}
