/*
 * Maps request types to the CoAP request and response classes used by the gateway core. Requests
 * are built only for delete, generic command and logical-node delete. Responses cover those three
 * plus bootup, physical and logical node configuration, topology, data, ping and position reports.
 * Unmapped types yield null, so callers must handle a missing implementation.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.DefaultBootupResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;

public class ImplAcsiFactory implements IAcsiRequestFactory{

	/**
	 * Only requests answered inside the gateway are created here; each constructor binds the given
	 * device.
	 */
	public WSNRequest getWSNRequest(WSNRequestType rqstType, Device device){
		switch (rqstType){
		case DELETE_RQST:
			return new CoapDeleteRqst(device);
		case GENERIC_COMMAND:
			return new CoapGenCommandRqst(device);
		case DELETE_LOGNODE_RQST:
			return new CoapDeleteLogNodeRqst(device);
		default:
			return null;
		}
	}
	
	@Override
	public WSNResponse getWSNResponse(WSNRequestType msgId) {
		switch (msgId){
		case DELETE_RQST:
			return new CoapDeleteRsp();
		case GENERIC_COMMAND:
			return new CoapGenCommandRsp();
		case DELETE_LOGNODE_RQST:
			return new CoapDeleteLogNodeRsp();
		// Bootup uses the shared default response rather than a CoAP class.
		case WSNBOOTUP:	
			return new DefaultBootupResponse();
		case PHYSNODE_CONFIG:
			return new CoapPhysNodeRsp();
		case LOGNODE_CONFIG:
			return new CoapLogNodeRsp();
		case TOPOLOGY_INFO:
			return new CoapTopologyInfoRsp();
		case DATA_REPORT:
			return new CoapParsedDataReport();
		case PING_RQST:
			return new CoapPingRsp();
		case POSITION_REPORT:
			return new CoapPositionReport();
		default:
			return null;
		}
	}
	
}
