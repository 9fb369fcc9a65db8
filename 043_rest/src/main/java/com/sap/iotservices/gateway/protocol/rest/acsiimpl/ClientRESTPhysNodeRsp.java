/*
 * Acknowledges a physical node configuration, and its visit method always returns true.
 */
package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

/**
 * @see AcsiPhysNodeRsp
 */
public class ClientRESTPhysNodeRsp extends AcsiPhysNodeRsp {

	@Override
	protected boolean visit() {
		return true;
	}

}
