package com.sap.iotservices.gateway.protocol.newprot;

import com.sap.iotservices.gateway.core.acsi.WSNResponse;

// NewProt node creation (template of the Dory SDK test)
public class CustomNodeCreatorThread {

	public CustomNodeCreatorThread(WSNResponse resp) {
		// $$$ START CustomNodeCreatorThread(WSNResponse resp) $$$
		// $$$ END CustomNodeCreatorThread(WSNResponse resp) $$$
	}

	/**
	 * The marker text includes the method name and return type, so each of these methods has its
	 * own region.
	 */
	public boolean needsLogNodeResp() {
		// $$$ START boolean needsLogNodeResp() $$$
		// $$$ END boolean needsLogNodeResp() $$$
	}

	public boolean needsTopologyResp() {
		// $$$ START boolean needsTopologyResp() $$$
		// $$$ END boolean needsTopologyResp() $$$
	}
}
