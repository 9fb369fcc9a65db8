package com.sap.iotservices.gateway.topology;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.GatewayInfo;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.api.models.gateway.Sensor;

import java.util.List;

/**
 * This interface holds the API for managing the topology
 */
public interface IGatewayTopology {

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
    Device getCoordinator();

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
    List<Device> getDevices();

    /**
     * returns the device identified by it's deviceAlternateId
     * 
     * @param deviceAlternateId
     * @return
     */
    Device getDevice(String deviceAlternateId);

    /**
     * returns the device identified by it's internal platform (API) id
     * 
     * @param deviceId
     * @return
     */
    Device getDeviceById(String deviceId);

    /**
     * Looks up the device that owns the sensor with the given internal platform (API) id, as
     * opposed to the alternate ids used by the other device lookups.
     */
    Device getDeviceBySensorId(String sensorId);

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
    Device getParent(String deviceAlternateId);

    /**
     * returns the device children for a given parent
     * 
     * @param deviceAlternateId
     * @return
     */
    List<Device> getChildren(String deviceAlternateId);

    /**
     * returns the link object for a given parent and child pair of devices
     * 
     * @param parentDeviceAlternateId
     * @param childDeviceAlternateId
     * @return
     */
    Link getLink(String parentDeviceAlternateId, String childDeviceAlternateId);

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

    /**
     * Looks up a sensor by its internal platform (API) id alone, with no device alternate id,
     * unlike getSensor which needs the device and sensor alternate ids.
     */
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

}
