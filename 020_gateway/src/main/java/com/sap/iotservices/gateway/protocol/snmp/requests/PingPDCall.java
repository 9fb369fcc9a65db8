package com.sap.iotservices.gateway.protocol.snmp.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;

public class PingPDCall extends PDCall {

	public PingPDCall(Device device) {
		super(device);
	}
	
	@Override
	public PDAnswer getDirectAnswer() {
		boolean response = false;
		if (device != null) {
			byte[] addrBytes = new byte[4];
			// The first 4 bytes of the protocol address are taken as the IPv4 address. A null
			// device skips the ping and reports false.
			System.arraycopy(device.getProtocolAddress().getBytes(), 0, addrBytes, 0, 4);
			String ipv4Addr = DoryStateManager.getByteConverter().byteArrayToString(addrBytes, 10, ".");
			response = DoryStateManager.getUtils().ping(ipv4Addr);
		}
		return new DirectActionPDAnswer(device, response);
	}

	@Override
	public byte[] getContent() {
		return null;
	}
}
