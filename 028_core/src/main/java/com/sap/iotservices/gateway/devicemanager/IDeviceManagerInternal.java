package com.sap.iotservices.gateway.devicemanager;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;

/**
 * IDeviceManager for the gateway's own bundles: syncCore false keeps the change local, without
 * the control plane call.
 */
public interface IDeviceManagerInternal extends IDeviceManager {

	/**
	 * Blocks until processed, like addDevice(Device). syncCore only decides whether the control
	 * plane is called.
	 */
	void addDevice(Device device, boolean syncCore) throws DeviceOperationException;

	void addSensor(Sensor sensor, boolean syncCore) throws DeviceOperationException;
}
