/*
 * Reply to a local logical-node delete; visit always marks it successful.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteLogNodeRsp;

public class CoapDeleteLogNodeRsp extends AcsiDeleteLogNodeRsp {
	
	public boolean visit() {
		respStatus = true;
		return true;
	}
}
