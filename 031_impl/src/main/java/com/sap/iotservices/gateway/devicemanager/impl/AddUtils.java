/*
 * Prepares a device for insertion into the gateway topology. Missing fields are filled with
 * defaults, the device is wrapped in a GatewayDevice, and the topology service must accept it
 * before it is returned. Whether devices are accepted by default comes first from a properties
 * service, then from the gateway bundle configuration.
 */
package com.sap.iotservices.gateway.devicemanager.impl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.ws.info.OperationStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(AddUtils.class);

	public static final String propertyIsAcceptedByDefault = "nodeAcceptedByDef";

	/**
	 * Mutates the passed device in place before wrapping it, so the caller's object carries the
	 * filled-in address, status and type afterwards.
	 */
	public static GatewayDevice getDeviceToAdd(final Device device) {

		if (device == null) {
			throw new IllegalArgumentException("Cannot add a null device");
		}

		if (device.getProtocolAddress() == null) {
			final String protocolAddress = DeviceManagerService.getTopologyService()
					.buildProtocolAddress();
			LOGGER.debug("Protocol address " + protocolAddress
					+ " will be assigned to device " + device.getAlternateId());
			device.setProtocolAddress(protocolAddress);
		}

		// A null or unknown status becomes fullyFunctional when devices are accepted by default,
		// otherwise pending.
		if (device.getStatus() == null
				|| device.getStatus() == OperationStatus.unknown) {
			boolean acceptedByDefault = acceptByDefault();

			OperationStatus status = (acceptedByDefault) ? OperationStatus.fullyFunctional
					: OperationStatus.pending;

			device.setStatus(status);
		}

		if (device.getDeviceType() == null
				|| device.getDeviceType() == DeviceType.NULL_TYPE) {
			device.setDeviceType(DeviceType.ENDPOINT);
		}

		final GatewayDevice deviceToCreate = new GatewayDevice(device);

		// Validation sees the defaulted address, status and type, not the caller's original nulls.
		if (!DeviceManagerService.getTopologyService().isValid(deviceToCreate)) {
			throw new IllegalArgumentException(
					"Cannot add device: device is invalid");
		}

		return deviceToCreate;

	}

	/**
	 * A property value, when present, wins over the bundle configuration. Any text other than
	 * "true" (case-insensitive) parses to false.
	 */
	private static boolean acceptByDefault() {

		if (DeviceManagerService.getPropertiesService() != null) {
			String acceptProperty = DeviceManagerService.getPropertiesService()
					.getProperty(propertyIsAcceptedByDefault);

			if (acceptProperty != null) {
				return Boolean.parseBoolean(acceptProperty);
			}
		}

		return DeviceManagerService.getConfig().getGatewayBundle(FilePathUtils.DORY_VER)
				.getAcceptDevices();
	}

}
