package com.sap.iotservices.gateway.protocol.opcua.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.ReadDataPDAnswer;

/**
 * Reads the value of one sensor (the node whose id is the sensor address) from the device's
 * server, for the polling of one configuration.
 */
public class ReadDataPDCall extends PDCall {

	private String sensorAddress;
	/**
	 * The configuration only labels the answer; every configuration reads the same node.
	 */
	private String configAddress;

	public ReadDataPDCall(Device device, String sensorAddress, String configAddress) {
		super(device);
		this.sensorAddress = sensorAddress;
		this.configAddress = configAddress;
	}

	/**
	 * A value that cannot be read gives an answer without measures.
	 */
	@Override
	public PDAnswer getDirectAnswer() {
		// The sensor address is parsed as node id text, e.g. "ns=2;s=Plant/Temperature" for
		// namespace 2 and string id "Plant/Temperature".
		Object value = OpcuaUtils.readSingleValueSync(OpcuaUtils.getActiveClient(device.getAlternateId()),
				OpcuaUtils.getNodeIdFromString(sensorAddress));
		return new ReadDataPDAnswer(value, device, sensorAddress, configAddress);
	}

	@Override
	public byte[] getContent() {
		// The read is done by getDirectAnswer; nothing is framed.
		return null;
	}
}
