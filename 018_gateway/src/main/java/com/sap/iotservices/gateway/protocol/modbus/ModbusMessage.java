/*
 * Supplies the vendor message hooks for Modbus as stubs: sending and both framing variants return
 * null.
 */
package com.sap.iotservices.gateway.protocol.modbus;

import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.interfaces.VendorMessage;

import java.util.List;

public class ModbusMessage extends VendorMessage {

	public byte[] send(PDCall pdCall) {
		return null;
	}

	public byte[] framer(byte b) {
		return null;
	}

	public List<byte[]> framer(String msg) {
		return null;
	}
}
