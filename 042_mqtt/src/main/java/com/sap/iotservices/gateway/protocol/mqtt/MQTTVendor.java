package com.sap.iotservices.gateway.protocol.mqtt;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

/**
 * Vendor adapter of MQTT: the devices publish to the gateway's broker, so there is no coordinator
 * or network to set up; its steps report success and its request, response and vendor-specific
 * hooks return null.
 */
public class MQTTVendor extends WSNVendor {

	/**
	 * Always true: there is no network to bring up, so this step cannot fail.
	 */
	@Override
	public boolean startNetwork() {
		return true;
	}

	@Override
	public WSNRequest getStartNwkRqst() {
		return null;
	}

	@Override
	public WSNResponse getStartNwkRsp() {
		return null;
	}

	/**
	 * Always true: there is no coordinator to configure.
	 */
	@Override
	public boolean configCoordinator() {
		return true;
	}

	@Override
	public WSNRequest getConfigCoordWSNRqst() {
		return null;
	}

	@Override
	public WSNResponse getConfigCoordWSNRsp() {
		return null;
	}

	/**
	 * No vendor-specific variant exists for MQTT; both hooks return null whatever call or answer
	 * they are given.
	 */
	@Override
	public PDCall getVendorSpecificPDCall(WSNRequestType reqType, PDCall baseCall) {
		return null;
	}

	@Override
	public PDAnswer getVendorSpecificPDAnswer(PDAnswer baseAnswer) {
		return null;
	}

}
