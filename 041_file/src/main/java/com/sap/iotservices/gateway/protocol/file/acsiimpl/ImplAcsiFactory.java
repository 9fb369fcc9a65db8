/*
 * Maps request types to this protocol's request and response objects, making a new instance on
 * each call and returning null for unsupported types.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.DefaultBootupResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;

public class ImplAcsiFactory implements IAcsiRequestFactory {

    @Override
    public WSNRequest getWSNRequest(WSNRequestType rqstType, Device device) {
        WSNRequest r = null;
        // Only DELETE_RQST has a request object; every other type yields null.
        switch (rqstType) {
        case DELETE_RQST:
            r = new FileDeleteRqst(device);
            break;
        default:
            break;
        }
        return r;
    }

    @Override
    public WSNResponse getWSNResponse(WSNRequestType rqstType) {
        WSNResponse r = null;
        // Seven types have responses; LOGNODE_CONFIG and POSITION_REPORT use no-arg constructors,
        // so no device is set here, and DATA_REPORT yields FileDataReport, not
        // FileParsedDataReport.
        switch (rqstType) {
        case DELETE_RQST:
            r  = new FileDeleteRsp();
            break;
        case WSNBOOTUP:
            r  = new DefaultBootupResponse();
            break;
        case PHYSNODE_CONFIG:
            r  = new FilePhysNodeRsp();
            break;
        case TOPOLOGY_INFO:
            r  = new FileTopologyInfoRsp();
            break;
        case LOGNODE_CONFIG:
            r  = new FileLogNodeRsp();
            break;
        case DATA_REPORT:
        	r = new FileDataReport();
        	break;
        case POSITION_REPORT:
        	r = new FilePositionReportRsp();
        	break;
        default:
            break;
        }
        return r;
    }

}
