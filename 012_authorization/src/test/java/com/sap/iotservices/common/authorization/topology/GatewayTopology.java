package com.sap.iotservices.common.authorization.topology;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.api.models.gateway.DeviceType;

import java.util.HashMap;
import java.util.Map;

/**
 * The topology the authorization services are checked against: gateway gw-1 of tenant t-1 with endpoint devices
 * dev-1 and dev-2 and router rt-1. (The gateway's own ITopologyAuthorizer, 050's TopologyAuthorizerService, depends
 * on this part.)
 */
public class GatewayTopology implements ITopologyAuthorizer {

	/**
	 * Keyed by alternate id, the address the services look devices up by.
	 */
	private final Map<String, Device> devices = new HashMap<>();

	public GatewayTopology() {
		add("dev-1", DeviceType.ENDPOINT);
		add("dev-2", DeviceType.ENDPOINT);
		add("rt-1", DeviceType.ROUTER);
	}

	private void add(String alternateId, DeviceType type) {
		Device device = new Device();
		device.setAlternateId(alternateId);
		device.setDeviceType(type);
		device.setTenantId("t-1");
		// Every device belongs to gw-1, the same value getGatewayId returns, so gateway checks
		// pass for all of them.
		device.setGatewayId(getGatewayId());
		devices.put(alternateId, device);
	}

	@Override
	public boolean isRouterDevice(String deviceAddress) {
		Device device = devices.get(deviceAddress);
		// An unknown address is not a router.
		return device != null && device.getDeviceType() == DeviceType.ROUTER;
	}

	@Override
	public boolean existDevice(String deviceAddress) {
		return devices.containsKey(deviceAddress);
	}

	@Override
	public Device getDeviceFromTopology(String deviceAddress) {
		return devices.get(deviceAddress);
	}

	@Override
	public String getGatewayId() {
		return "gw-1";
	}
}
