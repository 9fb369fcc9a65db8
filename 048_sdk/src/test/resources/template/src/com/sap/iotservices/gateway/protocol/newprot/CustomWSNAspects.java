package com.sap.iotservices.gateway.protocol.newprot;

import com.sap.iotservices.network.node.ObjectId;

// NewProt defaults of the nodes (template of the Dory SDK test)
public class CustomWSNAspects {

	public CustomWSNAspects() {
		// $$$ START CustomWSNAspects() $$$
		// $$$ END CustomWSNAspects() $$$
	}

	/**
	 * The marker text repeats the full signature, return type included.
	 */
	public ObjectId getDefaultObjID() {
		// $$$ START ObjectId getDefaultObjID() $$$
		// $$$ END ObjectId getDefaultObjID() $$$
	}
}
