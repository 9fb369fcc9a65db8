package com.sap.iotservices.gateway.vendor.hal.myvendor;

import com.sap.iotservices.gateway.core.acsi.PDCall;

// NewProt hardware access over JMS (template of the Dory SDK test)
public class GatewayComm {

	public void write(byte[] buffer, PDCall call) {
		// $$$ START void write(byte[] buffer, PDCall call) $$$
		// $$$ END void write(byte[] buffer, PDCall call) $$$
	}

	public void subscribeInterests() {
		// $$$ START void subscribeInterests() $$$
		// $$$ END void subscribeInterests() $$$
	}
}
