package com.sap.iotservices.gateway.protocol.newprot;

import com.sap.iotservices.gateway.core.acsi.DataPollingTask;
import com.sap.iotservices.gateway.core.acsi.WSNResponse;
import com.sap.iotservices.network.addressing.NodeIdentifier;

// NewProt factory of the protocol classes (template of the Dory SDK test)
public class ProtocolFactory {

	/**
	 * Unlike the other templates, this region holds a default body between its markers: it returns
	 * null.
	 */
	public DataPollingTask<WSNResponse> getDataPollingTask(NodeIdentifier nodeId) {
		// $$$ START DataPollingTask<WSNResponse> getDataPollingTask(NodeIdentifier nodeId) $$$
		return null;
		// $$$ END DataPollingTask<WSNResponse> getDataPollingTask(NodeIdentifier nodeId) $$$
	}
}
