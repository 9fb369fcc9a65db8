/*
 * Holds a topology info response whose public visit method always returns true.
 */
package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;

public class ClientRESTTopologyInfoRsp extends AcsiTopologyInfoRsp {

	@Override
	public boolean visit() {
		return true;
	}

}
