/*
 * Changes the polling interval for every value configuration of one sensor. getDirectAnswer asks
 * OpcuaUtils for the configuration addresses under the device's alternate id and sensor address.
 * It hands each address with the new interval to the PeriodicTaskManager singleton. The answer is
 * a GenCommandPDAnswer that is true only if at least one configuration was found.
 */
package com.sap.iotservices.gateway.protocol.opcua.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.PeriodicTaskManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.GenCommandPDAnswer;

import java.util.List;

/**
 * Polls the value configurations of a sensor at a new interval, in ms.
 */
public class PollingPDCall extends PDCall {

	private String sensorAddress;
	private int pollingInterval;

	public PollingPDCall(Device device, String sensorAddress, int pollingInterval) {
		super(device);
		this.sensorAddress = sensorAddress;
		this.pollingInterval = pollingInterval;
	}

	/**
	 * Fails for a sensor without value configurations.
	 */
	@Override
	public PDAnswer getDirectAnswer() {
		List<String> configAddresses = OpcuaUtils.getValueConfigurations(device.getAlternateId(), sensorAddress);
		for (String configAddress : configAddresses) {
			// Each configuration gets its own update naming device, sensor and configuration, so
			// one command re-times every configuration of the sensor.
			PeriodicTaskManager.get().updateDataPollingTask(device.getAlternateId(), sensorAddress, configAddress,
					pollingInterval);
		}
		// The updates return nothing that is checked, so the result only says whether the list was
		// non-empty; an empty list gives false and no update.
		return new GenCommandPDAnswer(device, this, !configAddresses.isEmpty());
	}

	@Override
	public byte[] getContent() {
		return null;
	}
}
