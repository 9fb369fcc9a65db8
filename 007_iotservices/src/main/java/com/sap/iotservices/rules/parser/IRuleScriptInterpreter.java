/*
 * Declares lists of node IDs, object IDs, network IDs and network labels, and two lookups that
 * return an Integer index for a network, node and object triple.
 */
package com.sap.iotservices.rules.parser;

import com.sap.iotservices.network.addressing.NodeIdentifier;

import java.util.ArrayList;

public interface IRuleScriptInterpreter {
	ArrayList<NodeIdentifier> getNodeIds();

	ArrayList<String> getObjectIds();

	ArrayList<Integer> getNetworkIDs();

	ArrayList<String> getNetworkLabels();

	Integer getIndexOf(String labelNetwork, NodeIdentifier nodeID, String objectID);

	Integer getIndexOf(Integer networkID, NodeIdentifier nodeID, String objectID);
}
