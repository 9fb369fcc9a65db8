/*
 * Base call for WSN-API requests that sets a fixed delay, timeout and retry count and supplies no
 * payload bytes.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.requests;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.AcsiServer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.xsd.config.GatewayCommType;

public class WSNAPIPDCall extends PDCall {

	/**
	 * Read once when the class loads, so the gateway configuration must already be available by
	 * then.
	 */
	protected static GatewayCommType cfg = AcsiServer.getGatewayCfg().getGatewayComm();
	
	public WSNAPIPDCall(Device device) {
		super(device);
		
		this.setDelay(0);
		this.setTimeout(30000L);
		this.setMaxRetries(3); 
	}

	@Override
	public byte[] getContent() {
		//for WSN-API Calls, no content is provided here
		return null;
	}

}
