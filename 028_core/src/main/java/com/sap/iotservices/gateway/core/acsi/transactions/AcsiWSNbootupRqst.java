package com.sap.iotservices.gateway.core.acsi.transactions;

import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;

/**
 * Asks the coordinator for the network parameters when the gateway starts.
 */
public abstract class AcsiWSNbootupRqst extends WSNRequest {

	public AcsiWSNbootupRqst() {
		super(WSNRequestType.WSNBOOTUP);
	}

	/**
	 * The coordinator device is set by the protocol when it knows it.
	 */
	@Override
	public boolean checkInput() {
		// Always valid, even before any device is set, so the bootup can be sent before the
		// coordinator is known.
		return true;
	}
}
