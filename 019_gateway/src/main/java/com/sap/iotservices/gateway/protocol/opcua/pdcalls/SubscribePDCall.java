/*
 * Moves every value configuration of one sensor onto a server-side subscription. getDirectAnswer
 * gets the configuration addresses from OpcuaUtils and calls doSingleSubscription for each one,
 * passing the device, both addresses and both intervals. Like the polling command, it answers with
 * a GenCommandPDAnswer that is true when at least one configuration existed.
 */
package com.sap.iotservices.gateway.protocol.opcua.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.GenCommandPDAnswer;

import java.util.List;

/**
 * Switches the value configurations of a sensor from polling to a subscription on the device's
 * server.
 */
public class SubscribePDCall extends PDCall {

	private String sensorAddress;
	private double publishingInterval;
	private double samplingInterval;

	public SubscribePDCall(Device device, String sensorAddress, double publishingInterval, double samplingInterval) {
		super(device);
		this.sensorAddress = sensorAddress;
		this.publishingInterval = publishingInterval;
		this.samplingInterval = samplingInterval;
	}

	/**
	 * Fails for a sensor without value configurations.
	 */
	@Override
	public PDAnswer getDirectAnswer() {
		List<String> configAddresses = OpcuaUtils.getValueConfigurations(device.getAlternateId(), sensorAddress);
		for (String configAddress : configAddresses) {
			// No result of the subscription call is used, so the answer depends only on the
			// configuration list being non-empty.
			OpcuaUtils.doSingleSubscription(device, sensorAddress, configAddress, publishingInterval, samplingInterval);
		}
		return new GenCommandPDAnswer(device, this, !configAddresses.isEmpty());
	}

	@Override
	public byte[] getContent() {
		return null;
	}
}
