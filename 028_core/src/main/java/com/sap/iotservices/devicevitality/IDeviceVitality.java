package com.sap.iotservices.devicevitality;

import java.util.Date;

/**
 * Tracks whether devices keep reporting: one context per device, fed by its data and set
 * offline when it stays silent longer than its vitality policy allows.
 */
public interface IDeviceVitality {

	/**
	 * Builds the contexts of the devices in the topology and starts the checks.
	 *
	 * @return false when vitality is switched off or the gateway is stopping
	 */
	boolean activate();

	void createContext(String deviceAddress);

	/**
	 * Feeds the device's context with the time its data arrived. Silence is measured from the last
	 * such time.
	 */
	void updateContext(String deviceAddress, Date arrivalTime);

	void removeContext(String deviceAddress);
}
