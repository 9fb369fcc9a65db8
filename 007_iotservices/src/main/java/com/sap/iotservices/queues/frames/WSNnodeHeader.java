/*
 * Header that carries only a node id and reports the node-header code. Equality and hashing are
 * based on the node id alone.
 */
package com.sap.iotservices.queues.frames;

import com.sap.iotservices.frames.nextHeaderCode;
import com.sap.iotservices.network.addressing.NodeIdentifier;

public abstract class WSNnodeHeader extends NextHeader
{
    protected WSNnodeHeader()
    {
        super();
    }
    
    public WSNnodeHeader(NodeIdentifier nodeId)
    {
        super(nodeId);
    }
    
    public WSNnodeHeader(WSNnodeHeader other)
    {
        // Copies the source's node id into a new NodeIdentifier so the two headers do not share
        // it.
        super(new NodeIdentifier(other.nodeId));
    }
    
    public nextHeaderCode getNHCode(){
        return nextHeaderCode.wsnNodeHeader;
    }
    /**
     * Debug method
     * @return {@inheritDoc}
     */
    @Override
    public String toString(){
        return " nodeId: " + this.getNodeId().toString();
    }
    
    @Override
    public boolean equals(Object o) {
        // Uses instanceof, so headers of different subclasses compare equal whenever their node
        // ids match.
        if(o == null || !(o instanceof WSNnodeHeader)) {
            return false;
        }
        else {
            WSNnodeHeader bh = (WSNnodeHeader) o;
            return bh.nodeId.equals(this.nodeId);   
        }
    }
    
    @Override
    public int hashCode() {
        // A null node id hashes to 0, which matches equals because it compares node ids only.
        return nodeId!=null?nodeId.hashCode() :0;
    }
}
