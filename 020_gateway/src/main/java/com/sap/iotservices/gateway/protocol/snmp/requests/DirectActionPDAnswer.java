/*
 * Carries the boolean outcome of an action that a PD call performs directly.
 */
package com.sap.iotservices.gateway.protocol.snmp.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;

public class DirectActionPDAnswer extends PDAnswer {
	private boolean resp = false;

	public DirectActionPDAnswer(Device device, boolean resp) {
		super(device);
		this.resp = resp;
	}
	
	/**
	 * Links the answer to its call but leaves the result false.
	 */
	public DirectActionPDAnswer(Device device, PDCall relatedCall) {
		super(device, relatedCall);
	}

	public boolean isResp() {
		return resp;
	}

}
