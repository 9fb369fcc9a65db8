/*
 * Data request for one device that produces no protocol calls: splitIntoPDCalls returns an empty
 * list and adds nothing to pdCalls.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDataRqst;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;

import java.util.LinkedList;

public class WSNAPIDataRqst extends AcsiDataRqst {

	public WSNAPIDataRqst(Device dev){
		super(new GatewayDevice(dev));
	}
	
	@Override
	public LinkedList<PDAnswer> splitIntoPDCalls() {
		
		LinkedList<PDAnswer> ret = new LinkedList<>();
		return ret;
		
	}

}
