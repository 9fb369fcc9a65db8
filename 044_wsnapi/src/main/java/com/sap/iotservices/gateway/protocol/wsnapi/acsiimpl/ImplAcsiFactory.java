/*
 * Maps a request type to the concrete WSN API request or response object that carries it through
 * the ACSI layer. Requests are built for the given device, while responses are created empty. The
 * coordinator and network configuration types, and any type without a case, yield null, so callers
 * must check the result before using it.
 */
package com.sap.iotservices.gateway.protocol.wsnapi.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;

/**
 * Implementation of the AcsiFactory for the WSN API
 *
 */
public class ImplAcsiFactory implements IAcsiRequestFactory{
	
	@Override
	public WSNRequest getWSNRequest(WSNRequestType rqstType, Device dev){
		WSNRequest r=null;
		// Requests and responses cover different types: DATA_REPORT has a request case only here,
		// and POSITION_REPORT has a response case only below.
		switch (rqstType){
		case CONFIG_COORDINATOR:
			r=null;
		break;
		case CONFIG_NETWORK:
			r=null;
		break;
		case 	WSNBOOTUP:
			r=new  WSNAPIWSNbootupRqst();
		break;
		case LOGNODE_CONFIG:
			r=new WSNAPILogNodeRqst(dev);
		break;
		case TOPOLOGY_INFO:
			r=new WSNAPITopologyInfoRqst(dev);
		break;
		case DATA_REPORT:
			r=new WSNAPIDataRqst(dev);
		break;
		case PHYSNODE_CONFIG:
			r=new WSNAPIPhysNodeRqst(dev);
		break;
		default:
		break;
		}
		return r;
	}

	@Override
	public WSNResponse getWSNResponse(WSNRequestType rqstType){
		WSNResponse r=null;
		switch (rqstType){
		case CONFIG_COORDINATOR:
			r=null;
		break;
		case CONFIG_NETWORK:
			r=null;
		break;
		case 	WSNBOOTUP:
			r=new  WSNAPIWSNbootupRsp();
		break;
		case LOGNODE_CONFIG:
			r=new WSNAPILogNodeRsp();
		break;
		case TOPOLOGY_INFO:
			r=new WSNAPITopologyInfoRsp();
		break;
		case PHYSNODE_CONFIG:
			r=new WSNAPIPhysNodeRsp();
		break;
		case POSITION_REPORT:
			r=new WSNAPIDataReport();
		break;
		default:
		break;
		}
		return r;
	}
}
