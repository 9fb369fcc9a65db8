/*
 * Handles logical-node deletes inside the gateway: the request is flagged for direct response and
 * sends nothing over the air. getDirectResponse builds a CoapDeleteLogNodeRsp with the device, the
 * force-delete flag and the sensor's alternate id.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRqst;

import java.util.LinkedList;

public class CoapDeleteLogNodeRqst extends AcsiDeleteLogNodeRqst {

	public CoapDeleteLogNodeRqst(Device device) {
		this.device = device;
		directResponse = true;
	}
	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		// we do not send this overTheAir
		return null;
	}

	@Override
	public WSNResponse getDirectResponse() {
		CoapDeleteLogNodeRsp resp = new CoapDeleteLogNodeRsp();
		resp.setDevice(device);
		resp.setForceDelete(forceDelete);
		// getSensor() must return a sensor by this point; its alternate id is the only address
		// added to the response.
		resp.addSensorAddress(getSensor().getAlternateId());
		return resp;
	}

}
