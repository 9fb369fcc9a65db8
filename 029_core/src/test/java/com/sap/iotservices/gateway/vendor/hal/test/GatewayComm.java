package com.sap.iotservices.gateway.vendor.hal.test;

import com.sap.iotservices.gateway.core.hal.GatewayAPIComm;

import java.io.IOException;

/**
 * API media of the test protocol (technology coretest, vendor test), loaded by the core by name.
 */
public class GatewayComm extends GatewayAPIComm {

	private static GatewayComm comm;

	protected GatewayComm() throws IOException {
	}

	/**
	 * Creates the single instance on first call and keeps it. When construction throws, returns
	 * null and tries again on the next call.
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
