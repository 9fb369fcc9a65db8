/*
 * Technology constants for the WSN API; both broadcast address getters return null, so callers
 * must cope with having no broadcast address.
 */
package com.sap.iotservices.gateway.protocol.wsnapi;

import com.sap.iotservices.gateway.core.interfaces.WSNAspects;
import com.sap.iotservices.network.addressing.NwkAddress;

/**
 * Default class for technology specific constants
 *
 */
public class WSNAPIWSNAspects extends WSNAspects {

	@Override
	public NwkAddress getBroadcastAddr() {
		return null;
	}
	 
	@Override
	public NwkAddress getFFDbroadcastAddr(){
		return null;
	}
	 
}
