/*
 * Supplies the CoAP vendor hooks for coordinator and network setup. configCoordinator and
 * startNetwork return true without doing any work, and every getter for requests, responses and
 * vendor-specific calls or answers returns null.
 */
package com.sap.iotservices.gateway.protocol.coap;

import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.gateway.core.interfaces.WSNVendor;

public class CoapVendor extends WSNVendor {

    @Override
    public boolean configCoordinator() {
        return true;
    }

    @Override
    public WSNRequest getConfigCoordWSNRqst() {
        return null;
    }

    @Override
    public WSNResponse getConfigCoordWSNRsp() {
        return null;
    }

    @Override
    public WSNRequest getStartNwkRqst() {
        return null;
    }

    @Override
    public WSNResponse getStartNwkRsp() {
        return null;
    }

    /**
     * null is returned whatever base answer is given, and the same holds for the base call below.
     */
    @Override
    public PDAnswer getVendorSpecificPDAnswer(PDAnswer baseAnswer) {
        return null;
    }

    @Override
    public PDCall getVendorSpecificPDCall(WSNRequestType reqType, PDCall baseCall) {
        return null;
    }

    @Override
    public boolean startNetwork() {
        return true;
    }

}
