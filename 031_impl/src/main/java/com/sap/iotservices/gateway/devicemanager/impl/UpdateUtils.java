/*
 * Decides whether an incoming device, sensor or configuration differs from the copy held in the
 * topology service. Each check fetches the stored counterpart by alternate ids, compares it field
 * by field, and returns true at the first difference. A null incoming field counts as not
 * specified and is skipped. Property maps are compared key by key through the two private helpers.
 * All three checks throw IllegalStateException when the topology service is absent.
 */
package com.sap.iotservices.gateway.devicemanager.impl;

import com.sap.iotservices.api.models.gateway.Configuration;
import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.Map;
import java.util.Set;

public class UpdateUtils {

	/**
	 * A null device, or one unknown to the topology, is an error here, unlike in the sensor and
	 * configuration checks.
	 */
	public static boolean checkUpdated(final Device device) {
		boolean res = false;

		if (device == null) {
			throw new IllegalArgumentException("Cannot update a null device");
		}

		final IGatewayTopologyInternal topology = DeviceManagerService
				.getTopologyService();

		if (topology != null) {
			final Device topologyDevice = topology.getDevice(device
					.getAlternateId());

			if (topologyDevice == null) {
				throw new UnsupportedOperationException("Cannot update device "
						+ device.getAlternateId()
						+ " as it does not exist in topology");
			}

			// The online flag is compared without a null guard, so any mismatch counts as a
			// change.
			if (device.isOnline() != topologyDevice.isOnline()) {
				return true;
			}
			if (device.getProtocolAddress() != null
					&& !(device.getProtocolAddress().equals(topologyDevice
							.getProtocolAddress())))
				return true;
			if (device.getStatus() != null
					&& !(device.getStatus().equals(topologyDevice.getStatus())))
				return true;
			if (device.getName() != null
					&& !(device.getName().equals(topologyDevice.getName())))
				return true;
			if (device.getPolicy() != null
					&& !(device.getPolicy().equals(topologyDevice.getPolicy())))
				return true;
			if (device.getPriority() != null
					&& !(device.getPriority().equals(topologyDevice
							.getPriority())))
				return true;
			if (checkUpdateProperties(device.getProperties(),
					topologyDevice.getProperties()))
				return true;

		} else {
			throw new IllegalStateException(
					"Cannot check device update: topology service not available");
		}

		return res;

	}

	/**
	 * A null sensor yields false, while a sensor missing from the topology yields true, treating
	 * it as new.
	 */
	public static boolean checkUpdated(final Sensor sensor) {
		boolean res = false;

		if (sensor == null) {
			return res;
		}

		final IGatewayTopologyInternal topology = DeviceManagerService
				.getTopologyService();

		if (topology != null) {
			final Sensor topologySensor = topology.getSensor(
					sensor.getDeviceAlternateId(), sensor.getAlternateId());

			if (topologySensor == null) {
				return true;
			}

			if (sensor.getName() != null
					&& !(sensor.getName().equals(topologySensor.getName())))
				return true;
			if (sensor.getDataReportCycle() != null
					&& !(sensor.getDataReportCycle().equals(topologySensor
							.getDataReportCycle())))
				return true;
			if (checkUpdateProperties(sensor.getProperties(),
					topologySensor.getProperties()))
				return true;

		} else {
			throw new IllegalStateException(
					"Cannot check device update: topology service not available");
		}

		return res;

	}

	/**
	 * The stored configuration is looked up by device address plus sensor and configuration
	 * alternate ids. Only the config status is compared.
	 */
	public static boolean checkUpdated(final String deviceAddress,
			final Configuration config) {
		boolean res = false;

		if (deviceAddress == null || config == null) {
			return res;
		}

		final IGatewayTopologyInternal topology = DeviceManagerService
				.getTopologyService();

		if (topology != null) {
			final Configuration topologyConfig = topology.getConfiguration(
					deviceAddress, config.getSensorAlternateId(),
					config.getAlternateId());

			if (topologyConfig == null) {
				return true;
			}

			if (config.getConfigStatus() != null
					&& !(config.getConfigStatus().equals(topologyConfig
							.getConfigStatus())))
				return true;

		} else {
			throw new IllegalStateException(
					"Cannot check device update: topology service not available");
		}

		return res;

	}

	/**
	 * Only keys present in target are checked, so a key held only in stored never counts as a
	 * change. A null or empty target means no change, and a non-empty target against an empty
	 * stored map always means a change.
	 */
	private static boolean checkUpdateProperties(
			final Map<String, String> target,
			final Map<String, String> stored) {
		boolean res = false;

		if (!Plat1CommonUtils.isNullOrEmpty(target)) {

			if (Plat1CommonUtils.isNullOrEmpty(stored)) {
				res = true;
			} else {
				final Set<String> keys = target.keySet();
				String targetValue;
				for (final String key : keys) {
					targetValue = target.get(key);

					if (checkUpdateProperty(key, targetValue, stored)) {
						return true;
					}

				}

			}

		}

		return res;
	}

	/**
	 * Example with stored {a=1}: key a with value 1 gives false, value 2 gives true, and key b
	 * gives true because it is absent. A null value matches only a key stored with null.
	 */
	private static boolean checkUpdateProperty(final String key,
			final String value, final Map<String, String> storedProperties) {

		if (storedProperties.containsKey(key)) {
			if (value != null) {
				return !(value.equals(storedProperties.get(key)));
			} else {
				if (storedProperties.get(key) == null) {
					return false;
				}
			}
		}

		return true;

	}

}
