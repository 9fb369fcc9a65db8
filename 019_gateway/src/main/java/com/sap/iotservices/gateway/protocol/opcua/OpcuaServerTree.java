package com.sap.iotservices.gateway.protocol.opcua;

import java.util.ArrayList;
import java.util.List;

/**
 * The browsed structure of an OPC UA server. The root has no data and stands for the Objects
 * folder; every other tree holds one browsed node and its browsed children.
 */
public class OpcuaServerTree {

	private OpcuaTreeNode data;
	private OpcuaServerTree parent;
	private List<OpcuaServerTree> children = new ArrayList<>();
	private boolean leaf;

	/**
	 * Creates the root of a server structure.
	 */
	public OpcuaServerTree() {
	}

	private OpcuaServerTree(OpcuaTreeNode data, OpcuaServerTree parent) {
		this.data = data;
		this.parent = parent;
	}

	/**
	 * Adds a browsed node under this one. A node that already lies on the path from the root to
	 * here is refused, since references can lead back to it and its browse would never end.
	 *
	 * @param node the browsed node.
	 * @return the new subtree of the node, or null if the node is refused.
	 */
	public OpcuaServerTree addChild(OpcuaTreeNode node) {
		// A node without an id is refused, because the ancestor walk below can only recognise a
		// repeat by its id.
		if (node == null || node.getNodeId() == null) {
			return null;
		}
		// The walk starts at this tree, so a node equal to the parent is refused too. The root is
		// skipped because it has no data. Only ancestors are compared, so one node may still
		// appear under several branches.
		for (OpcuaServerTree ancestor = this; ancestor != null; ancestor = ancestor.parent) {
			if (ancestor.data != null && node.getNodeId().equals(ancestor.data.getNodeId())) {
				return null;
			}
		}
		OpcuaServerTree child = new OpcuaServerTree(node, this);
		children.add(child);
		return child;
	}

	public OpcuaTreeNode getData() {
		return data;
	}

	public OpcuaServerTree getParent() {
		return parent;
	}

	/**
	 * This is the live list, so a child added to it directly skips the ancestor check.
	 */
	public List<OpcuaServerTree> getChildren() {
		return children;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
}
