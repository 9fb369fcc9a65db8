/*
 * Turns a value that a subscription has already delivered into the same answer type a direct read
 * produces. getDirectAnswer unwraps the stored DataValue with OpcuaUtils.getObjectValue and builds
 * a ReadDataPDAnswer, so subscribed and polled values take one path onward.
 */
package com.sap.iotservices.gateway.protocol.opcua.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.ReadDataPDAnswer;

import org.eclipse.milo.opcua.stack.core.types.builtin.DataValue;

/**
 * Carries a value that a subscription of the device's server delivered for one sensor
 * configuration.
 */
public class SubscribedDataPDCall extends PDCall {

	private String sensorAddress;
	private String configAddress;
	private DataValue dataValue;

	public SubscribedDataPDCall(Device device, String sensorAddress, String configAddress, DataValue dataValue) {
		super(device);
		this.sensorAddress = sensorAddress;
		this.configAddress = configAddress;
		this.dataValue = dataValue;
	}

	@Override
	public PDAnswer getDirectAnswer() {
		// The configuration address travels with the value, so the answer belongs to the
		// configuration whose subscription delivered it.
		return new ReadDataPDAnswer(OpcuaUtils.getObjectValue(dataValue), device, sensorAddress, configAddress);
	}

	@Override
	public byte[] getContent() {
		return null;
	}
}
