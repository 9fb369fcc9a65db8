/*
 * Turns a ping request into one PingPDCall, whose direct answer carries the actual ping result.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRqst;
import com.sap.iotservices.gateway.protocol.snmp.requests.DirectActionPDAnswer;
import com.sap.iotservices.gateway.protocol.snmp.requests.PingPDCall;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;

import java.util.LinkedList;

public class SNMPPingRqst extends AcsiPingRqst {

	public SNMPPingRqst(Device device) {
		// Wraps the plain device in a GatewayDevice before passing it to the base request.
		super(new GatewayDevice(device));
	}
	
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		LinkedList<PDAnswer> ret = new LinkedList<PDAnswer>();
		PingPDCall call = new PingPDCall(device);
		this.pdCalls.add(call);
		// This answer only links the call, and its result flag stays false.
		ret.add(new DirectActionPDAnswer(this.device, call));
		return ret;
	}
}
