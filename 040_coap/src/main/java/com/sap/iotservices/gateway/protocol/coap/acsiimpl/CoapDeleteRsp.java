/*
 * Reply to a local device delete; visit always marks it successful.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRsp;

public class CoapDeleteRsp extends AcsiDeleteRsp {
	
	public boolean visit() {
		respStatus = true;
		return true;
	}

}
