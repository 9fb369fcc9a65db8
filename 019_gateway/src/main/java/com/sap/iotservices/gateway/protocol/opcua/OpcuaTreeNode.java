package com.sap.iotservices.gateway.protocol.opcua;

import org.eclipse.milo.opcua.stack.core.types.builtin.ExpandedNodeId;
import org.eclipse.milo.opcua.stack.core.types.enumerated.NodeClass;

/**
 * One browsed node of an OPC UA server: its display name, node id, node class and browse name.
 */
public class OpcuaTreeNode {

	private String nodeName;
	private ExpandedNodeId nodeId;
	private NodeClass nodeClass;
	private String browseName;
	/**
	 * Browsing does not read values, so a browsed node has none.
	 */
	private Object value;

	/**
	 * Only the name is set here; id, class and browse name are set afterwards. A node left without
	 * an id is refused by OpcuaServerTree.addChild.
	 */
	public OpcuaTreeNode(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getNodeName() {
		return nodeName;
	}

	public ExpandedNodeId getNodeId() {
		return nodeId;
	}

	public void setNodeId(ExpandedNodeId nodeId) {
		this.nodeId = nodeId;
	}

	public NodeClass getNodeClass() {
		return nodeClass;
	}

	public void setNodeClass(NodeClass nodeClass) {
		this.nodeClass = nodeClass;
	}

	public String getBrowseName() {
		return browseName;
	}

	public void setBrowseName(String browseName) {
		this.browseName = browseName;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Variable nodes carry values and become readable sensors; other nodes only structure the
	 * tree.
	 */
	public boolean isVariable() {
		// A node whose class was never set counts as not a variable.
		return nodeClass == NodeClass.Variable;
	}
}
