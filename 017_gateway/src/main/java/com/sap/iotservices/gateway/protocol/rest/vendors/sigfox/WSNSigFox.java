/*
 * Sigfox vendor adapter for the gateway core. It gives no network or coordinator behaviour: the
 * start and configure operations report false, and each request, response and vendor-specific PD
 * getter returns null. The constructor only takes the WSN aspects from the current protocol
 * factory.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.ProtocolAbstractFactory;
import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

public class WSNSigFox extends WSNVendor {
	
	@SuppressWarnings("unused")
	WSNAspects wsnAsp;
	
	public WSNSigFox() {
		// Taken from whatever factory ProtocolAbstractFactory.get() returns at construction time.
		this.wsnAsp = ProtocolAbstractFactory.get().getWSNaspects();
	}
	
	@Override
	public boolean startNetwork() {
		return false;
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
	public WSNRequest getStartNwkRqst() {
		return null;
	}

	@Override
	public WSNResponse getStartNwkRsp() {
		return null;
	}

	/**
	 * No vendor-specific call is built, so baseCall and reqType are not looked at.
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
