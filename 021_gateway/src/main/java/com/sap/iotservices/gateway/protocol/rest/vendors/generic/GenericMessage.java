/*
 * VendorMessage with no wire framing for the generic REST vendor: both framer variants and send
 * return null.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.generic;

import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;

import java.util.List;

public class GenericMessage extends VendorMessage {

	@Override
	public byte[] framer(byte acsiByte) {
		return null;
	}

	@Override
	public List<byte[]> framer(String request) {
		return null;
	}

	@Override
	public byte[] send(PDCall pd) {
		return null;
	}

}
