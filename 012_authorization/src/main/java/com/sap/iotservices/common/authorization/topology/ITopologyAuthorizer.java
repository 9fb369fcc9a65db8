package com.sap.iotservices.common.authorization.topology;

import com.sap.iotservices.api.models.gateway.Device;

/**
 * The gateway topology as the authorization services see it: which devices exist, which of them
 * are routers, and which gateway holds them.
 */
public interface ITopologyAuthorizer {

	/**
	 * The tests let a router act for other devices of the topology.
	 */
	public boolean isRouterDevice(String deviceAddress);

	public boolean existDevice(String deviceAddress);

	/**
	 * @return the device with this alternate id, or null when the topology has none
	 */
	public Device getDeviceFromTopology(String deviceAddress);

	/**
	 * The gateway every device belongs to; the tests refuse a certificate naming another gateway.
	 */
	public String getGatewayId();
}
