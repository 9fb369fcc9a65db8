package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.api.models.Converter;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiWSNbootupRqst;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;
import com.sap.iotservices.gateway.protocol.wsnapi.WSNAPIFactory;
import com.sap.iotservices.gateway.protocol.wsnapi.WSNAPIWSNAspects;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.NwkParamPDAnswer;
import com.sap.iotservices.gateway.protocol.wsnapi.requests.WSNAPIPDCall;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.node.WSNNode;

import java.util.LinkedList;

/**
 * Implementation of the AcsiWSNbootupRqst object
 *
 */
public class WSNAPIWSNbootupRqst extends AcsiWSNbootupRqst {
	
	/**
	 * The coordinator id and vendor are resolved once, when the class is loaded, and shared by
	 * every bootup request.
	 */
	private static NodeIdentifier coordId = new WSNAPIWSNAspects().getCoordNodeId();
	private static WSNVendor vendor = WSNAPIFactory.get().getVendorInterface();



	/**
	 * Default constructor
	 */
	public WSNAPIWSNbootupRqst(){
		super();
		// The bootup request always targets the coordinator node built from coordId, never a
		// device passed in by a caller.
		setDevice(new GatewayDevice(Converter.toDevice(new WSNNode(coordId), null)));
	}
	/**
	 * This method splits the request into a set of PDCalls and their corresponding
	 * PDAnswers. PDAnswers are used to build PDCalls and to retrieve data from
	 * PDAnswers
	 */
	
	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls()  {
		//As we have to wait for all PDCall answers we put them all in the list
		LinkedList<PDAnswer> pdanswers = new LinkedList<>();
		// Exactly one vendor-specific call is added to pdCalls, and its NwkParamPDAnswer is
		// returned in the same position.
		PDCall call = vendor.getVendorSpecificPDCall(type,new WSNAPIPDCall(device));
		pdCalls.add(call);
		pdanswers.add(new NwkParamPDAnswer(device, call));
		
		return pdanswers;
	}
	
}
