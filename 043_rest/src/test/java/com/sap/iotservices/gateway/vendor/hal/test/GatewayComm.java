package com.sap.iotservices.gateway.vendor.hal.test;

import com.sap.iotservices.gateway.protocol.rest.RestGatewayComm;

import java.io.IOException;

/**
 * API media of the REST vendor of the tests (vendor test), loaded by the core by name.
 */
public class GatewayComm extends RestGatewayComm {

	private static GatewayComm comm;

	protected GatewayComm() throws IOException {
	}

	/**
	 * Synchronized so only one instance is made; a failed construction returns null and the next
	 * call tries again.
	 */
	public static synchronized GatewayComm get() {
		if (comm == null) {
			try {
				comm = new GatewayComm();
			} catch (IOException e) {
				return null;
			}
		}
		return comm;
	}
}
