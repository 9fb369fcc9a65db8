/*
 * Vendor hooks for OPC UA, where the network-start and coordinator request/response pairs do not
 * apply. startNetwork reports success, configCoordinator reports false, and the request, response
 * and answer getters return null.
 */
package com.sap.iotservices.gateway.protocol.opcua;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WSNOpcua extends WSNVendor {

	private static final Logger LOGGER = LoggerFactory.getLogger(WSNOpcua.class);

	@Override
	public WSNRequest getStartNwkRqst() {
		return null;
	}

	@Override
	public WSNResponse getStartNwkRsp() {
		return null;
	}

	@Override
	public boolean startNetwork() {
		return true;
	}

	@Override
	public boolean configCoordinator() {
		return false;
	}

	@Override
	public WSNRequest getConfigCoordWSNRqst() {
		return null;
	}

	@Override
	public WSNResponse getConfigCoordWSNRsp() {
		return null;
	}

	@Override
	public PDAnswer getVendorSpecificPDAnswer(PDAnswer baseAnswer) {
		return null;
	}

	@Override
	public PDCall getVendorSpecificPDCall(WSNRequestType reqType, PDCall baseCall) {
		if(baseCall == null) {
			LOGGER.error("Null base call");
			return null;
		}

		// The switch has only a default branch, so every request type is logged as unsupported and
		// yields null.
		switch(reqType)
		{
		default:
			LOGGER.error("WSNRequest type not supported");
			return null;
		}
	}
}
