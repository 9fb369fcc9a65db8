/*
 * Maps each gateway request type to the Modbus transaction object that handles it: getWSNResponse
 * picks the response object, getWSNRequest the outgoing request bound to a device. Types without a
 * case return null, so a caller has to treat null as unsupported.
 */
package com.sap.iotservices.gateway.protocol.modbus.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.DefaultBootupResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;

public class ImplAcsiFactory implements IAcsiRequestFactory {
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory#getWSNResponse(com.sap.iotservices.gateway.core.acsi.WSNRequestType)
	 */
	public WSNResponse getWSNResponse(WSNRequestType rqstType) {
		//Fill in Answer type
		switch(rqstType) {
		// Bootup uses the core's default response; every other listed type gets a Modbus-specific
		// one.
		case WSNBOOTUP: 	  		return new DefaultBootupResponse();
		case PHYSNODE_CONFIG: 		return new ModbusPhysNodeRsp();
		case LOGNODE_CONFIG:		return new ModbusLogNodeRsp();
		case TOPOLOGY_INFO:			return new ModbusTopologyInfoRsp();
		case DATA_REPORT:			return new ModbusDataReportRsp();
		case GENERIC_COMMAND:		return new ModbusGenCommandRsp();
		case DELETE_RQST:			return new ModbusDeleteRsp();
		case SET_REP_RQST:			return new ModbusSetReportingRsp();
		
		default: return null;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory#getWSNRequest(com.sap.iotservices.gateway.core.acsi.WSNRequestType, com.sap.iotservices.api.models.gateway.Device)
	 */
	public WSNRequest getWSNRequest(WSNRequestType rqstType, Device device) {
		//Fill in Request type
		switch(rqstType) {
		// Only three request types can be created; data report, topology, node configuration and
		// bootup appear here only as responses.
		case GENERIC_COMMAND:		return new ModbusGenCommandRqst(device);
		case DELETE_RQST:			return new ModbusDeleteRqst(device);
		case SET_REP_RQST:			return new ModbusSetReportingRqst(device);
		
		// A null rqstType throws NullPointerException from the switch rather than reaching this
		// default.
		default: return null;
		}
	}
}
