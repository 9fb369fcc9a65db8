package com.sap.iotservices.gateway.protocol.newprot;

import com.sap.iotservices.network.addressing.NodeIdentifier;

// NewProt data polling (template of the Dory SDK test)
public class CustomDataPollingTask {

	/**
	 * The START and END lines repeat this constructor's signature as their text; the region
	 * between them is empty in this template.
	 */
	public CustomDataPollingTask(NodeIdentifier nodeId) {
		// $$$ START CustomDataPollingTask (NodeIdentifier nodeId) $$$
		// $$$ END CustomDataPollingTask (NodeIdentifier nodeId) $$$
	}
}
