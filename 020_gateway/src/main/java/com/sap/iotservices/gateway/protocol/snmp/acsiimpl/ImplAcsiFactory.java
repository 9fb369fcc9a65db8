/*
 * Builds the SNMP-specific request or response object for each WSN request type, so the generic
 * gateway core can create protocol objects without knowing SNMP classes. Seven response types are
 * covered, and bootup uses the shared default response. Requests exist only for generic commands
 * and pings, and both are built for the given device.
 */
package com.sap.iotservices.gateway.protocol.snmp.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.DefaultBootupResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;

public class ImplAcsiFactory implements IAcsiRequestFactory {

	public WSNResponse getWSNResponse(WSNRequestType rqstType) {
		WSNResponse ret = null;
		switch (rqstType) {
		case GENERIC_COMMAND: {
			ret = new SNMPGenCommandRsp();
			break;
		}
		case WSNBOOTUP: {
			ret = new DefaultBootupResponse();
			break;
		}
		case PHYSNODE_CONFIG: {
			ret = new SNMPPhysNodeRsp();
			break;
		}
		case LOGNODE_CONFIG: {
			ret = new SNMPLogNodeRsp();
			break;
		}
		case TOPOLOGY_INFO: {
			ret = new SNMPTopologyInfoRsp();
			break;
		}
		case DATA_REPORT: {
			ret = new SNMPDataReport();
			break;
		}
		case PING_RQST: {
			ret = new SNMPPingRsp();
			break;
		}

		}
		// Types without a case leave ret unset, so the caller gets null.
		return ret;
	}
	
	public WSNRequest getWSNRequest(WSNRequestType rqstType, Device device) {
		WSNRequest ret = null;
		switch(rqstType) {
			case GENERIC_COMMAND: {
				ret = new SNMPGenCommandRqst(device);
				break;
			}
			case PING_RQST: {
				ret = new SNMPPingRqst(device);
				break;
			}
		}
		// Only GENERIC_COMMAND and PING_RQST produce a request; every other type returns null.
		return ret;
	}

}
