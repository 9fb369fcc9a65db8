/*
 * Non-blocking twin of IDeviceManager with the same operations and parameters. All but
 * addDevicesAsync return a CompletableFuture of ResponseInfo that the caller can wait on or chain.
 * A future may be null, so callers must check for null before chaining. DeviceOperationException
 * is still declared, so a call can also fail by throwing before any future is handed back.
 */
package com.sap.iotservices.gateway.devicemanager;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.response.manager.beans.ResponseInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * The asynchronous form of IDeviceManager: each call hands the change to the response manager
 * and returns its future, or null when there is nothing to change.
 */
public interface IDeviceManagerAsync {

	CompletableFuture<ResponseInfo> addDeviceAsync(Device device) throws DeviceOperationException;

	/**
	 * This is the one method with no future, so it gives the caller no way to wait for or inspect
	 * the outcome of the device batch.
	 */
	void addDevicesAsync(List<Device> devices) throws DeviceOperationException;

	CompletableFuture<ResponseInfo> addSensorAsync(Sensor sensor) throws DeviceOperationException;

	/**
	 * Unlike addDevicesAsync, a sensor batch yields one future for the whole list.
	 */
	CompletableFuture<ResponseInfo> addSensorsAsync(List<Sensor> sensors) throws DeviceOperationException;

	CompletableFuture<ResponseInfo> addConfigurationAsync(String deviceAddress, Configuration configuration)
			throws DeviceOperationException;

	CompletableFuture<ResponseInfo> addConfigurationsAsync(String deviceAddress, String sensorAddress,
			List<Configuration> configurations) throws DeviceOperationException;

	CompletableFuture<ResponseInfo> addDevicePropertyAsync(String deviceAddress, String key, String value)
			throws DeviceOperationException;

	CompletableFuture<ResponseInfo> addDevicePropertiesAsync(String deviceAddress, Map<String, String> properties)
			throws DeviceOperationException;

	CompletableFuture<ResponseInfo> addSensorPropertyAsync(String deviceAddress, String sensorAddress, String key,
			String value) throws DeviceOperationException;

	CompletableFuture<ResponseInfo> addSensorPropertiesAsync(String deviceAddress, String sensorAddress,
			Map<String, String> properties) throws DeviceOperationException;

	/**
	 * Links also come back as one future for the whole list, while addLinkAsync covers a single
	 * link.
	 */
	CompletableFuture<ResponseInfo> addLinksAsync(List<Link> links) throws DeviceOperationException;

	CompletableFuture<ResponseInfo> addLinkAsync(Link link) throws DeviceOperationException;

	CompletableFuture<ResponseInfo> removeDeviceAsync(String deviceAddress) throws DeviceOperationException;

	CompletableFuture<ResponseInfo> removeSensorAsync(String deviceAddress, String sensorAddress)
			throws DeviceOperationException;

	CompletableFuture<ResponseInfo> removeConfigurationAsync(String deviceAddress, String sensorAddress,
			String configAddress) throws DeviceOperationException;

	CompletableFuture<ResponseInfo> resetDevicePropertyAsync(String deviceAddress, String key)
			throws DeviceOperationException;

	CompletableFuture<ResponseInfo> resetSensorPropertyAsync(String deviceAddress, String sensorAddress, String key)
			throws DeviceOperationException;

	/**
	 * Takes the same plain coordinate array as the synchronous setDevicePosition.
	 */
	CompletableFuture<ResponseInfo> setDevicePositionAsync(String deviceAddress, double[] coordinates)
			throws DeviceOperationException;
}
