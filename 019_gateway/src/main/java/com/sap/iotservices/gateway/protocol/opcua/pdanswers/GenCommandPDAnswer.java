package com.sap.iotservices.gateway.protocol.opcua.pdanswers;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;

/**
 * All PDAnswers for commands will deal with boolean results. As the OPC Ua
 * protocol limits the interaction to read and write primitives there is no way
 * to communicate the result of the command back to the protocol adapter unless
 * through a "status" value of the device.
 * 
 */
public class GenCommandPDAnswer extends PDAnswer {

	/**
	 * Package-private and set only by the constructor, so it never changes afterwards.
	 */
	boolean result;

	public GenCommandPDAnswer(Device device, PDCall relatedCall) {
		// A command answer created without an explicit result reports false.
		this(device, relatedCall, false);
	}
	
	public GenCommandPDAnswer(Device device, PDCall relatedCall, boolean result) {
		super(device, relatedCall);
		this.result = result;
	}
	
	public boolean getResult() {
		return result;
	}

}
