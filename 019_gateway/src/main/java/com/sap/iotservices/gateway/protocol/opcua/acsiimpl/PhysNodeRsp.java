/*
 * Accepts every physical node configuration response; visit always succeeds without reading any
 * data.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

public class PhysNodeRsp extends AcsiPhysNodeRsp {

    @Override
    protected boolean visit() {
        return true;
    }

}
