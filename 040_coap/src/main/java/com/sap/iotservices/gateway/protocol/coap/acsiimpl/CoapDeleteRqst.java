/*
 * Handles device deletes without radio traffic: the constructor flags direct response,
 * splitIntoPDCalls yields no over-the-air calls, and getDirectResponse returns a CoapDeleteRsp
 * holding the device and force-delete flag.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRqst;

import java.util.LinkedList;

public class CoapDeleteRqst extends AcsiDeleteRqst {

	public CoapDeleteRqst(Device device) {
		super(device);
		directResponse = true;
	}

	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		// we do not send this overTheAir
		return null;
	}

	@Override
	public WSNResponse getDirectResponse() {
		CoapDeleteRsp resp = new CoapDeleteRsp();
		resp.setDevice(device);
		resp.setForceDelete(forceDelete);
		return resp;
	}

}
