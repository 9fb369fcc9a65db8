/*
 * Accepts every topology information response; visit always returns true without reading any data.
 */
package com.sap.iotservices.gateway.protocol.opcua.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;

public class TopologyInfoRsp extends AcsiTopologyInfoRsp {

    public boolean visit() {
        return true;
    };

}
