/*
 * Supplies the SNMP protocol's WSN vendor hooks as no-ops. The network-start and
 * coordinator-configuration steps report success without doing any work, and every request,
 * response, call and answer accessor returns null.
 */
package com.sap.iotservices.gateway.protocol.snmp;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

/**
 * This class has the non-generic methods used to manage the interactions with the WSN.
 * 
 */
public class SNMPVendor extends WSNVendor {

	public SNMPVendor() {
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
	 * Returning true lets the start step count as succeeded even though nothing is started.
	 */
	@Override
	public boolean startNetwork() {
		// there is nothing to start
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

	@Override
	public boolean configCoordinator() {
		return true;
	}
	
	/**
	 * Returns null whatever answer is passed in.
	 */
	@Override
	public PDAnswer getVendorSpecificPDAnswer(PDAnswer pdAnswer) {
		return null;
	}

	/**
	 * Returns null for every call type and call.
	 */
	@Override
	public PDCall getVendorSpecificPDCall(WSNRequestType callType, PDCall pdCall) {
		return null;
	}

}
