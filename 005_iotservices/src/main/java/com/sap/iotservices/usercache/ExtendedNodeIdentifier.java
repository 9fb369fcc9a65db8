/*
 * Wraps a NodeIdentifier with the physical and logical node ids it came from. Equality and hashing
 * use only the wrapped identifier, so lookups ignore those two ids.
 */
package com.sap.iotservices.usercache;

import com.sap.iotservices.network.addressing.NodeIdentifier;

public class ExtendedNodeIdentifier {

	private int physicalNodeID;
	private int logicalNodeID;
	private NodeIdentifier nodeIdentifier;

	public ExtendedNodeIdentifier(NodeIdentifier nodeID, int physicalNodeID, int logNodeID) {
		super();
		this.physicalNodeID = physicalNodeID;
		this.logicalNodeID = logNodeID;
		this.nodeIdentifier = nodeID;
	}

	public int getPhysicalNodeID() {
		return physicalNodeID;
	}

	public void setPhysicalNodeID(int physicalNodeID) {
		this.physicalNodeID = physicalNodeID;
	}

	public int getLogicalNodeID() {
		return logicalNodeID;
	}

	public void setLogicalNodeID(int logicalNodeID) {
		this.logicalNodeID = logicalNodeID;
	}

	public NodeIdentifier getNodeIdentifier() {
		return nodeIdentifier;
	}

	public void setNodeIdentifier(NodeIdentifier nodeIdentifier) {
		this.nodeIdentifier = nodeIdentifier;
	}

	@Override
	public int hashCode() {
		return (nodeIdentifier != null ? nodeIdentifier.hashCode() : 0);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof ExtendedNodeIdentifier)){
			return false;
		}
		ExtendedNodeIdentifier eni = (ExtendedNodeIdentifier)obj;
		// With a null identifier, equals is false even against the same object, so such an entry
		// can never be found through contains.
		return (nodeIdentifier != null ? nodeIdentifier.equals(eni.nodeIdentifier) : false);
	}
	
	
}
