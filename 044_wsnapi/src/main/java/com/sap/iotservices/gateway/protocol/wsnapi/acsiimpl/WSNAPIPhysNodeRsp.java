/*
 * Physical node configuration response whose visit accepts every answer without reading it.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

public class WSNAPIPhysNodeRsp extends AcsiPhysNodeRsp{

	@Override
	protected boolean visit() {
		return true;
	}


}
