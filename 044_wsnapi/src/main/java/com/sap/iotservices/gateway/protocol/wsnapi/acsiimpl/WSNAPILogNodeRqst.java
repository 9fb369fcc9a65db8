/*
 * Logical node configuration request that becomes a single vendor-specific protocol call for its
 * device, paired with one answer that collects the discovered data attributes.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRqst;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.protocol.wsnapi.WSNAPIFactory;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.DataAttDiscoverPDAnswer;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.WSNAPIPDCall;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;

import java.util.LinkedList;

/**
 * Implementation of the AcsiLogNodeRqst
 *
 */
public class WSNAPILogNodeRqst extends AcsiLogNodeRqst {

	/**
	 * Resolved once, when the class loads, so the factory must already supply its vendor interface
	 * before the first request is built.
	 */
	private static WSNVendor vendor = WSNAPIFactory.get().getVendorInterface();

	public WSNAPILogNodeRqst(Device device) {
		super(new GatewayDevice(device));
	}

	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		LinkedList<PDAnswer> pdanswers = new LinkedList<>();
		// The call is both recorded in pdCalls and handed to its answer, which links the reply to
		// the call that asked for it.
		PDCall call = vendor.getVendorSpecificPDCall(type,new WSNAPIPDCall(device));
		pdCalls.add(call);
		pdanswers.add(new DataAttDiscoverPDAnswer(device, call));
		return pdanswers;
	}

}
