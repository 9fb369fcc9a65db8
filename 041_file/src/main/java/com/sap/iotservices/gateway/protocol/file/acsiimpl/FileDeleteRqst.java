/*
 * Delete request answered locally: directResponse is set, no protocol calls are produced, and
 * getDirectResponse builds the reply from the request's device and forceDelete flag.
 */
package com.sap.iotservices.gateway.protocol.file.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRqst;

import java.util.LinkedList;

public class FileDeleteRqst extends AcsiDeleteRqst {
    
    public FileDeleteRqst (Device device) {
        super(device);
        super.directResponse = true;
    }

    @Override
    public LinkedList<PDAnswer> splitIntoPDCalls() {
        // Null is returned here; the reply comes from getDirectResponse.
        return null;
    }

    @Override
    public WSNResponse getDirectResponse() {
        WSNResponse response = WSNResponse.getWSNResponse(WSNRequestType.DELETE_RQST);
        // The cast holds only if the response made for DELETE_RQST is a FileDeleteRsp, as
        // ImplAcsiFactory returns; any other type throws ClassCastException.
        FileDeleteRsp rsp = (FileDeleteRsp) response;
        rsp.setDevice(device);
        rsp.setForceDelete(forceDelete);
        return rsp;
    }
}
