/*
 * Runs an OPC UA add-nodes request for one node and reports whether it worked. The fields are
 * fixed at construction. getDirectAnswer sends them through OpcuaUtils.createNode on the active
 * client found by the device's alternate id. It then wraps a single true/false in a
 * GenCommandPDAnswer. getContent frames nothing, because all the work is done in getDirectAnswer.
 */
package com.sap.iotservices.gateway.protocol.opcua.pdcalls;

import com.sap.iotservices.api.models.gateway.Device;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.gateway.protocol.opcua.pdanswers.GenCommandPDAnswer;

import org.eclipse.milo.opcua.stack.core.types.builtin.NodeId;
import org.eclipse.milo.opcua.stack.core.types.enumerated.NodeClass;
import org.eclipse.milo.opcua.stack.core.types.structured.AddNodesResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Asks the device's server to add a node under a parent node.
 */
public class AddNodePDCall extends PDCall {

	private static final Logger LOGGER = LoggerFactory.getLogger(AddNodePDCall.class);

	private NodeId parentNodeId;
	private NodeId referenceTypeId;
	private NodeId newNodeId;
	private NodeClass nodeClass;
	private String browseName;

	public AddNodePDCall(Device device, NodeId parentNodeId, NodeId referenceTypeId, NodeId newNodeId,
			NodeClass nodeClass, String browseName) {
		super(device);
		this.parentNodeId = parentNodeId;
		this.referenceTypeId = referenceTypeId;
		this.newNodeId = newNodeId;
		this.nodeClass = nodeClass;
		this.browseName = browseName;
	}

	/**
	 * Succeeds when the server reports the node added.
	 */
	@Override
	public PDAnswer getDirectAnswer() {
		AddNodesResponse response = OpcuaUtils.createNode(OpcuaUtils.getActiveClient(device.getAlternateId()),
				parentNodeId, referenceTypeId, newNodeId, nodeClass, browseName);
		// The checks short-circuit in this order, so a null response, a null results array or an
		// empty array gives false before index 0 is read. Only the first result's status decides
		// the answer.
		boolean result = response != null && response.getResults() != null && response.getResults().length > 0
				&& response.getResults()[0].getStatusCode().isGood();
		if (!result) {
			// The third log argument is null when there is no response or no results array;
			// otherwise it is the results array.
			LOGGER.error("Node {} not added under {}: {}", newNodeId, parentNodeId,
					response == null || response.getResults() == null ? null : (Object) response.getResults());
		}
		return new GenCommandPDAnswer(device, this, result);
	}

	@Override
	public byte[] getContent() {
		return null;
	}
}
