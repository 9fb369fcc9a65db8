/*
 * Topology reply for CoAP networks: setParents discards its argument, and per-node link-quality
 * values are carried instead through plain accessors; visit adds nothing.
 */
package com.sap.iotservices.gateway.protocol.coap.acsiimpl;

import com.sap.iotservices.gateway.core.acsi.transactions.AcsiTopologyInfoRsp;
import com.sap.iotservices.network.addressing.NwkAddress;

import java.util.ArrayList;

public class CoapTopologyInfoRsp extends AcsiTopologyInfoRsp {

	// no parents
	public void setParents(ArrayList<NwkAddress> parents) {

	}

	//CoAP-specific method for getting node linkQualValues
	private ArrayList<Short> linkQualValues;

	/**
	 * Null until setLinkQualValues is called; the list is stored as given.
	 */
	public ArrayList<Short> getLinkQualValues()
	{
	    return linkQualValues;
	}

	public void setLinkQualValues(ArrayList<Short> linkQualValues)
	{
	    this.linkQualValues = linkQualValues;
	}

    @Override
    public boolean visit() {
	return true;
    }
}
