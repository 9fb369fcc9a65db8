/*
 * Synchronous contract for changing the gateway topology, covering devices, sensors,
 * configurations, properties, links and device position. Every operation declares
 * DeviceOperationException, so a failure reaches the caller as a thrown exception.
 */
package com.sap.iotservices.gateway.devicemanager;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;

import java.util.List;
import java.util.Map;

/**
 * Adds, updates and removes devices, sensors, configurations, properties and links of the
 * gateway topology; each call returns once the change has been processed.
 */
public interface IDeviceManager {

	void addDevice(Device device) throws DeviceOperationException;

	void addDevices(List<Device> devices) throws DeviceOperationException;

	void addSensor(Sensor sensor) throws DeviceOperationException;

	void addSensors(List<Sensor> sensors) throws DeviceOperationException;

	/**
	 * A single configuration is addressed by its device only, while addConfigurations also names a
	 * sensor, so the two calls are not symmetric.
	 */
	void addConfiguration(String deviceAddress, Configuration configuration) throws DeviceOperationException;

	void addConfigurations(String deviceAddress, String sensorAddress, List<Configuration> configurations)
			throws DeviceOperationException;

	void addDeviceProperty(String deviceAddress, String key, String value) throws DeviceOperationException;

	void addDeviceProperties(String deviceAddress, Map<String, String> properties) throws DeviceOperationException;

	void addSensorProperty(String deviceAddress, String sensorAddress, String key, String value)
			throws DeviceOperationException;

	void addSensorProperties(String deviceAddress, String sensorAddress, Map<String, String> properties)
			throws DeviceOperationException;

	void addLinks(List<Link> links) throws DeviceOperationException;

	void addLink(Link link) throws DeviceOperationException;

	/**
	 * Removals and resets name their targets by address strings rather than model objects, one
	 * argument per level: device, then sensor, then configuration or key.
	 */
	void removeDevice(String deviceAddress) throws DeviceOperationException;

	void removeSensor(String deviceAddress, String sensorAddress) throws DeviceOperationException;

	void removeConfiguration(String deviceAddress, String sensorAddress, String configAddress)
			throws DeviceOperationException;

	void resetDeviceProperty(String deviceAddress, String key) throws DeviceOperationException;

	void resetSensorProperty(String deviceAddress, String sensorAddress, String key) throws DeviceOperationException;

	/**
	 * The coordinates come as a plain double array, and the interface fixes neither its length nor
	 * its axis order.
	 */
	void setDevicePosition(String deviceAddress, double[] coordinates) throws DeviceOperationException;
}
