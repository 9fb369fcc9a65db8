/*
 * Maps OPC UA gateway request types to the request and response classes of this package.
 * getWSNResponse covers eight request types, using the core DefaultBootupResponse for bootup.
 * getWSNRequest builds only generic command, delete and set-reporting requests for a device. Any
 * other type gets null from either method.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.DefaultBootupResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;

public class ImplAcsiFactory implements IAcsiRequestFactory {

    @Override
    public WSNResponse getWSNResponse(WSNRequestType rqstType) {
        switch (rqstType) {
            case WSNBOOTUP:
                return new DefaultBootupResponse();
            case PHYSNODE_CONFIG:
                return new PhysNodeRsp();
            case LOGNODE_CONFIG:
                return new LogNodeRsp();
            case TOPOLOGY_INFO:
                return new TopologyInfoRsp();
            case DATA_REPORT:
                return new OpcuaDataReportRsp();
            case GENERIC_COMMAND:
                return new GenCommandRsp();
            case DELETE_RQST:
                return new DeleteRsp();
            case SET_REP_RQST:
                return new SetReportingRsp();
            default:
                return null;
        }
    }

    @Override
    public WSNRequest getWSNRequest(WSNRequestType rqstType, Device device) {
        switch (rqstType) {

            case GENERIC_COMMAND:
                return new GenCommandRqst(device);
            case DELETE_RQST:
                return new DeleteRqst(device);
            case SET_REP_RQST:
                return new SetReportingRqst(device);
            default:
                return null;
        }
    }

}
