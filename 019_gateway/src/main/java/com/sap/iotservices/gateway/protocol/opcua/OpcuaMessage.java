package com.sap.iotservices.gateway.protocol.opcua;

import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;

import java.util.List;

/**
 * Vendor OPCUA specific messages handler.
 */
public class OpcuaMessage extends VendorMessage {


	/**
	 * Returns a vendor specific frame from a byte.
	 * @param data data to frame.
	 * @return a vendor specific frame from a byte.
	 */
	@Override
	public byte[] framer(byte data) {
		// Returns null, not an empty frame; callers must allow for that.
		return null;
	}

	/**
	 * Returns a vendor specific frame from a string.
	 * @param data data to frame.
	 * @return a vendor specific frame from a string.
	 */
	@Override
	public List<byte[]> framer(String data) {
		return null;
	}

	/**
	 * Returns a byte array for the PDCall to send.
	 * @param call PDCall to send.
	 * @return a byte array for the PDCall to send.
	 */
	@Override
	public byte[] send(PDCall call) {
		return null;
	}



}
