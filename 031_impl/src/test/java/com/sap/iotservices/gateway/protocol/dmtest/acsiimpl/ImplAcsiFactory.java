/*
 * Supplies the dmtest device manager with empty node-configuration responses, chosen by request
 * type, while getWSNRequest returns null for every type and device.
 */
package com.sap.iotservices.gateway.protocol.dmtest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiLogNodeRsp;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

/**
 * Responses of the test protocol (technology dmtest) the device manager builds.
 */
public class ImplAcsiFactory implements com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory {

	@Override
	public WSNRequest getWSNRequest(WSNRequestType type, Device device) {
		return null;
	}

	@Override
	public WSNResponse getWSNResponse(WSNRequestType type) {
		switch (type) {
		case PHYSNODE_CONFIG: return new AcsiPhysNodeRsp();
		case LOGNODE_CONFIG: return new AcsiLogNodeRsp();
		// Every type other than the physical and logical node configurations yields null, so a
		// caller must check the result before use.
		default: return null;
		}
	}
}
