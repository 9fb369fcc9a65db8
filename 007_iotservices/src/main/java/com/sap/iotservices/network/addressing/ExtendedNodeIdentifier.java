/*
 * Wraps a NodeIdentifier together with physical and logical node numbers. Equality and hashing
 * look only at the wrapped identifier, so the two numbers act as extra data that never separates
 * entries in a hash-based collection.
 */
package com.sap.iotservices.network.addressing;

public class ExtendedNodeIdentifier {
    private int physicalNodeID;
    private int logicalNodeID;

    private NodeIdentifier nodeIdentifier;

    public ExtendedNodeIdentifier(NodeIdentifier nodeID, int physicalNodeID, int logNodeID) {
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
        // Delegates to the wrapped identifier. For NodeIdentifier itself that hash is 0, so every
        // instance lands in the same bucket.
        return nodeIdentifier != null ? nodeIdentifier.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Any ExtendedNodeIdentifier, including a subclass, is accepted, and the physical and
        // logical numbers play no part in the result.
        if (obj != null && obj instanceof ExtendedNodeIdentifier) {
            ExtendedNodeIdentifier eni = (ExtendedNodeIdentifier) obj;
            return nodeIdentifier != null ? nodeIdentifier.equals(eni.nodeIdentifier) : false;
        }
        return false;
    }

}
