/*
 * Maps a WSN request type to a fresh instance of its request or response class. getWSNResponse
 * returns an empty response object for the type. getWSNRequest returns a request bound to the
 * given device.
 */
package com.sap.iotservices.gateway.protocol.rest.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiMonitoringReport;
import com.sap.iotservices.gateway.core.acsi.transactions.basic.DefaultBootupResponse;
import com.sap.iotservices.gateway.core.interfaces.IAcsiRequestFactory;

/**
 * Implementation of IAcsiRequestFactory to help instantiating specific AcsiRequest object based on their type
 * @see IAcsiRequestFactory
 */
public class ImplAcsiFactory implements IAcsiRequestFactory {

    @Override
    public WSNResponse getWSNResponse(WSNRequestType rqstType) {
        switch (rqstType) {
            // Bootup and monitoring use core classes, while the other listed types use this
            // package's REST subclasses. For example, GENERIC_COMMAND yields a
            // ClientRESTGenCommandRsp.
            case WSNBOOTUP : { return new DefaultBootupResponse(); }
            
            case PHYSNODE_CONFIG: {return new ClientRESTPhysNodeRsp();}
            case LOGNODE_CONFIG: {return new ClientRESTLogNodeRsp();}
            case TOPOLOGY_INFO : {return new ClientRESTTopologyInfoRsp();}
            case DATA_REPORT:{return new ClientRESTDataReport();}
            case POSITION_REPORT: {return new ClientRESTPositionReport();}
            case GENERIC_COMMAND : { return new ClientRESTGenCommandRsp(); }
            case MONITORING_REPORT : { return new AcsiMonitoringReport(); }
            
            // Any unlisted type yields null, so callers must check the result.
            default: return null;
		}
    }

    @Override
    public WSNRequest getWSNRequest(WSNRequestType rqstType, Device device) {
        switch (rqstType) {
            
            // Only generic commands have a request class here. Every other type falls to the
            // default and returns null.
            case GENERIC_COMMAND: { return new ClientRESTGenCommandRqst(device); }
      
            default: return null;
		}
    }
}
