package com.sap.iotservices.gateway.topology;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.gateway.topology.beans.GatewayLink;
import com.sap.iotservices.gateway.topology.beans.GatewaySensor;

import java.util.List;

/**
 * This interface holds the API for managing the topology
 */
public interface IGatewayTopologyInternal {

    // //////////////////////////////////////////////////
    // Getters
    // //////////////////////////////////////////////////

    /**
     * returns general info about the gateway
     * 
     * @return
     */
    GatewayInfo getGatewayInfo();

    /**
     * returns the gateway id
     * 
     * @return
     */
    String getGatewayId();

    /**
     * returns the gateway information as a Device
     * 
     * @return
     */
    GatewayDevice getCoordinator();

    /**
     * returns whether this device exist on the gateway's topology
     * 
     * @param deviceAlternateId
     * @return
     */
    boolean exists(String deviceAlternateId);

    /**
     * returns whether this sensor exist on a device
     * 
     * @param deviceAlternateId
     * @param sensorAlternateId
     * @return
     */
    boolean exists(String deviceAlternateId, String sensorAlternateId);

    /**
     * returns whether this configuration exist on a sensor for a device
     * 
     * @param deviceAlternateId
     * @param sensorAlternateId
     * @param name
     * @return
     * @deprecated
     */
    @Deprecated
    boolean exists(String deviceAlternateId, String sensorAlternateId, String name);

    /**
     * returns the list of devices
     * 
     * @return
     */
    List<GatewayDevice> getDevices();

    /**
     * returns the device identified by it's deviceAlternateId
     * 
     * @param deviceAlternateId
     * @return
     */
    GatewayDevice getDevice(String deviceAlternateId);

    /**
     * returns the device identified by it's internal platform (API) id
     * 
     * @param deviceId
     * @return
     */
    GatewayDevice getDeviceById(String deviceId);

    /**
     * Same lookup as in the public interface, but it returns the gateway-internal GatewayDevice,
     * which carries the busy flag and internal status.
     */
    GatewayDevice getDeviceBySensorId(String sensorId);

    /**
     * Returns the protocol address for a device given its internal platform (API) id, not its
     * alternate id.
     */
    String getProtocolAddress(String deviceId);

    /**
     * returns the device addresses
     * 
     * @return
     */
    List<String> getDeviceAddresses();

    // //////////////////////////////////////////////////
    // Links
    // //////////////////////////////////////////////////

    /**
     * returns the parent device of a given child
     * 
     * @param deviceAlternateId
     * @return
     */
    GatewayDevice getParent(String deviceAlternateId);

    /**
     * returns the device children for a given parent
     * 
     * @param deviceAlternateId
     * @return
     */
    List<GatewayDevice> getChildren(String deviceAlternateId);

    /**
     * returns the link object for a given parent and child pair of devices
     * 
     * @param parentDeviceAlternateId
     * @param childDeviceAlternateId
     * @return
     */
    GatewayLink getLink(String parentDeviceAlternateId, String childDeviceAlternateId);

    // //////////////////////////////////////////////////
    // Sensors
    // //////////////////////////////////////////////////

    /**
     * returns the sensors for a given device
     * 
     * @param deviceAlternateId
     * @return
     */
    List<Sensor> getSensors(String deviceAlternateId);

    /**
     * returns a sensor instance for a given device identified by it's alternate id as well as
     * sensor's alternate id
     * 
     * @param deviceAlternateId
     * @param sensorAlternateId
     * @return
     */
    Sensor getSensor(String deviceAlternateId, String sensorAlternateId);

    Sensor getSensorById(String sensorId);

    // //////////////////////////////////////////////////
    // Configurations
    // //////////////////////////////////////////////////
    /**
     * returns the configuration for a given sensor and device pair
     * 
     * @param deviceAlternateId
     * @param sensorAlternateId
     * @return
     * @deprecated
     */
    @Deprecated
    List<Configuration> getConfigurations(String deviceAlternateId, String sensorAlternateId);

    /**
     * returns a Configuration identified by it's name, sensor and device
     * 
     * @param deviceAlternateId
     * @param sensorAlternateId
     * @param name
     * @return
     * @deprecated
     */
    @Deprecated
    Configuration getConfiguration(String deviceAlternateId, String sensorAlternateId, String name);

    // //////////////////////////////////////////////////
    // Setters
    // //////////////////////////////////////////////////
    /**
     * sets general info about the gateway
     * 
     * @param gatewayInfo
     */
    void setGatewayInfo(GatewayInfo gatewayInfo);

    // //////////////////////////////////////////////////
    // Devices
    // //////////////////////////////////////////////////

    /**
     * adds a single device
     * 
     * @param device
     */
    void addDevice(GatewayDevice device);

    /**
     * adds the coordinator device
     * 
     * @param coordinator
     */
    void addCoordinator(GatewayDevice coordinator);

    /**
     * removes a device
     * 
     * @param deviceAlternateId
     * @return
     */
    GatewayDevice removeDevice(String deviceAlternateId);

    // //////////////////////////////////////////////////
    // Links
    // //////////////////////////////////////////////////

    /**
     * adds a link object
     * 
     * @param link
     */
    void addLink(GatewayLink link);

    /**
     * removes a link for a given link pair
     * 
     * @param parentDeviceAlternateId
     * @param childDeviceAlternateId
     * @return
     */
    GatewayLink removeLink(String parentDeviceAlternateId, String childDeviceAlternateId);

    // //////////////////////////////////////////////////
    // Sensors
    // //////////////////////////////////////////////////

    /**
     * adds a sensor instance for a given device
     * 
     * @param sensor
     */
    void addSensor(GatewaySensor sensor);

    /**
     * removes a sensor given the pair device alternate id / sensor alternate id
     * 
     * @param deviceAlternateId
     * @param sensorAlternateId
     * @return
     */
    Sensor removeSensor(String deviceAlternateId, String sensorAlternateId);

    // //////////////////////////////////////////////////
    // Configurations
    // //////////////////////////////////////////////////
    /**
     * adds a configuration instance for a given sensor
     * 
     * @param configuration
     * @param sensorAlternateId
     * @deprecated
     */
    @Deprecated
    void addConfiguration(Configuration configuration, String sensorAlternateId);

    /**
     * removes a configuration identified by it's name, sensor and device alternate id
     * 
     * @param deviceAlternateId
     * @param sensorAlternateId
     * @param name
     * @return
     * @deprecated
     */
    @Deprecated
    Configuration removeConfiguration(String deviceAlternateId, String sensorAlternateId, String name);

    /**
     * Builds the protocol address of the gateway
     * 
     * @return
     */
    String buildProtocolAddress();

    /**
     * Checks whether a device is valid
     * 
     * @param gatewayDevice
     * @return
     */
    boolean isValid(GatewayDevice gatewayDevice);

    /**
     * Checks whether a sensor is valid
     * 
     * @param sensor
     * @return
     */
    boolean isValid(GatewaySensor sensor);

    /**
     * Checks whether a configuration is valid
     * 
     * @param configuration
     * @return
     * @deprecated
     */
    @Deprecated
    boolean isValid(Configuration configuration);

    /**
     * Checks whether a link is valid
     * 
     * @param gatewayLink
     * @return
     */
    boolean isValid(GatewayLink gatewayLink);

    /**
     * Synchronizes the topology; isTopologySynced reports whether this has happened.
     */
    void syncTopology();

    /**
     * Tells whether the topology has been synchronized through syncTopology.
     */
    boolean isTopologySynced();
}
