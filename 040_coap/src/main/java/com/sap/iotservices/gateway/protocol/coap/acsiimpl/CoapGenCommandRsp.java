/*
 * Generic-command reply whose status visit sets to true, or that setRespStatus sets either way.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiGenCommandRsp;

public class CoapGenCommandRsp extends AcsiGenCommandRsp {


	public boolean visit() {
		respStatus = true;
		return true;
	}
	
	public void setRespStatus(boolean resp){
		respStatus = resp;
	}

}
