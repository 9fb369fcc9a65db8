/*
 * Gives set-reporting requests and responses their Sigfox classes, but only when the parent REST
 * factory returns null for that type. Any other type, and any non-null result from the parent,
 * passes through unchanged.
 */
package com.sap.iotservices.gateway.protocol.rest.sigfox.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;

public class ImplAcsiFactory extends com.sap.iotservices.gateway.protocol.rest.acsiimpl.ImplAcsiFactory{

    
    public ImplAcsiFactory(){
        super();
    }
    
    @Override
    public WSNResponse getWSNResponse(WSNRequestType rqstType) {
        WSNResponse resp =  super.getWSNResponse(rqstType);
        // A null type skips the equals call and returns whatever the parent gave.
        if(resp==null && rqstType!=null){
            if(rqstType.equals(WSNRequestType.SET_REP_RQST)){
                resp= new SigfoxSetReportingRsp();
            }
         }
        return resp;
    }
    
    
    @Override
    public WSNRequest getWSNRequest(WSNRequestType rqstType, Device device) {
        WSNRequest req = super.getWSNRequest(rqstType, device);
        // Same fallback as for responses: the Sigfox request is built only if the parent produced
        // none.
        if(req==null && rqstType!=null){
            if(rqstType.equals(WSNRequestType.SET_REP_RQST)){
                req = new SigfoxSetReportingRqst(device);
            }
        }
        return req;
    }
    
}
