package com.sap.iotservices.gateway.devicemanager;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.devicemanager.exceptions.DeviceOperationException;
import com.sap.iotservices.gateway.response.manager.beans.ResponseInfo;

import java.util.concurrent.CompletableFuture;

/**
 * IDeviceManagerAsync for the gateway's own bundles: syncCore false keeps the change local,
 * without the control plane call.
 */
public interface IDeviceManagerAsyncInternal extends IDeviceManagerAsync {

	/**
	 * syncCore false suits changes the control plane must not see. The returned future is as in
	 * IDeviceManagerAsync.
	 */
	CompletableFuture<ResponseInfo> addDeviceAsync(Device device, boolean syncCore) throws DeviceOperationException;

	/**
	 * The same choice, for a single sensor.
	 */
	CompletableFuture<ResponseInfo> addSensorAsync(Sensor sensor, boolean syncCore) throws DeviceOperationException;
}
