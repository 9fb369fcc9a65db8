/*
 * Vendor message type whose constructor only delegates to VendorMessage, while both framer
 * overloads and send return null, producing no frames and no reply bytes.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;

import java.util.List;

public class SigFoxMessage extends VendorMessage {

	public SigFoxMessage() {
		super();
	}
	
	@Override
	public byte[] framer(byte sequenceNumber) {
		return null;
	}

	@Override
	public List<byte[]> framer(String nodeId) {
		
		return null;
	}

	@Override
	public byte[] send(PDCall pdCall) {
		return null;
	}

}
