/*
 * Ping reply that counts as successful from construction, with a visit that always succeeds.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPingRsp;

public class CoapPingRsp extends AcsiPingRsp 
{

	public CoapPingRsp(){
		respStatus = true;
	}

	@Override
	protected boolean visit()
	{
	    return true;
	}

}
