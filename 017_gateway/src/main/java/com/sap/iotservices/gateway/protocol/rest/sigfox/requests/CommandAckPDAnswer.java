/*
 * Carries the outcome of a command acknowledgement as a status flag plus the AckResponse data. The
 * call-linked constructor leaves status false and ackData null, while the other constructor wraps
 * the Device in a GatewayDevice and stores both values.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.rest.sigfox.proxy.AckResponse;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;

public class CommandAckPDAnswer extends PDAnswer {
	private boolean status;
	private AckResponse ackData;

	public CommandAckPDAnswer(Device device, PDCall relatedCall) {
		super(device, relatedCall);
	}
	
	public CommandAckPDAnswer(Device device, boolean status, AckResponse ackData) {
		super(new GatewayDevice(device));
		this.status = status;
		this.ackData = ackData;
	}
	
	public boolean getStatus() {
		return status;
	}
	
	public AckResponse getAckData() {
		return ackData;
	}
}
