/*
 * Topology info request that becomes a single vendor-specific protocol call for its device, paired
 * with one answer that reads the neighbour list from the reply.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRqst;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.protocol.wsnapi.WSNAPIFactory;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.NeighboursListPDAnswer;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.WSNAPIPDCall;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;

import java.util.LinkedList;

/**
 * Implementation of the AcsiTopologyInfoRqst object
 *
 */
public class WSNAPITopologyInfoRqst extends AcsiTopologyInfoRqst {

	/**
	 * Resolved once, when the class loads, so the factory must already supply its vendor interface
	 * before the first request is built.
	 */
	private static WSNVendor vendor = WSNAPIFactory.get().getVendorInterface();
	
	public WSNAPITopologyInfoRqst(Device dev){
		super(new GatewayDevice(dev));
	}
	
	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		LinkedList<PDAnswer> ret = new LinkedList<>();
		
		// The call goes into pdCalls and is also passed to the neighbour list answer, so the reply
		// is matched to the call that asked for it.
		PDCall pd = vendor.getVendorSpecificPDCall(type,new WSNAPIPDCall(device));
		pdCalls.add(pd);
		ret.add(new NeighboursListPDAnswer(device, pd));
		
		return ret;
	}
}
