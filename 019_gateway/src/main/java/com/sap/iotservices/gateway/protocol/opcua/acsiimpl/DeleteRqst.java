/*
 * Handles a device deletion for OPC UA without any device calls. The constructor sets
 * directResponse, and getDirectResponse builds a DeleteRsp carrying this request's device.
 * splitIntoPDCalls returns null.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiDeleteRqst;

import java.util.LinkedList;

public class DeleteRqst extends AcsiDeleteRqst {

    public DeleteRqst(Device device) {
        super(device);
        directResponse = true;
    }
    
    public WSNResponse getDirectResponse() {
        DeleteRsp rsp = new DeleteRsp();
        rsp.setDevice(device);

        // Passes the forceDelete flag inherited from the base request on to the response
        // unchanged.
        rsp.setForceDelete(forceDelete);
        return rsp;
    }

    @Override
    public LinkedList<PDAnswer> splitIntoPDCalls() {
       // answered through the direct response, no PD calls needed
       return null;
    }
}
