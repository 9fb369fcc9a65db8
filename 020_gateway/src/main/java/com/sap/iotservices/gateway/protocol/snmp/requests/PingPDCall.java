package com.sap.iotservices.gateway.protocol.snmp.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.vendor.hal.sap.ConfigReader;

public class PingPDCall extends PDCall {

	public PingPDCall(Device device) {
		super(device);
	}
	
	@Override
	public PDAnswer getDirectAnswer() {
		boolean response = false;
		if (device != null) {
			// The device is pinged at the IPv4 address of its configuration file. A null device
			// skips the ping and reports false.
			String ipv4Addr = ConfigReader.getByAlternateId(device.getAlternateId()).getSNMPConfig().getSnmpIPaddr();
			response = DoryStateManager.getUtils().ping(ipv4Addr);
		}
		return new DirectActionPDAnswer(device, response);
	}

	@Override
	public byte[] getContent() {
		return null;
	}
}
