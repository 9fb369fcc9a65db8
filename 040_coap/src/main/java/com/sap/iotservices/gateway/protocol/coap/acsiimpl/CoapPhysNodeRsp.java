/*
 * Physical-node configuration reply that needs no CoAP-specific parsing; visit always succeeds.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRsp;

public class CoapPhysNodeRsp extends AcsiPhysNodeRsp
{

    @Override
    protected boolean visit()
    {
	return true;
    }

}
