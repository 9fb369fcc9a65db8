package com.sap.iotservices.queues.frames;

import com.sap.iotservices.frames.nextHeaderCode;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.xsd.frame.FrameDocument;
import com.sap.iotservices.xsd.frame.NextHeadDocument;

/**
 * Header placed before a payload. size() counts only the node identifier bytes.
 */
public abstract class NextHeader{
    protected NodeIdentifier nodeId;

    protected NextHeader(){
        
    }
    protected NextHeader(NodeIdentifier nodeID){
        this.nodeId = nodeID;
    }
    
    protected NextHeader(NextHeader other){
        // Copies the identifier instead of sharing it; other must have a node identifier.
        this.nodeId = new NodeIdentifier(other.getNodeId());
    }
    
    public int size() 
    {
    	// A header without a node identifier has size 0.
    	if (nodeId!=null)
    		return nodeId.getLength();
    	return 0;
    }
    
    public NodeIdentifier getNodeId() {
        return nodeId;
    }
    public void setNodeId(NodeIdentifier nodeId) {
        this.nodeId = nodeId;
    }
    
    public abstract nextHeaderCode getNHCode();
    
    /**
     * Serilizes this object into a byte[]
     * @return serialized byte []
     */
    public abstract byte [] toByteArray();
    
    /**
     * Serilizes this object into the received frame.
     * This is called in order to get the byte mapping of this object.
     * @param frame the frame to serialize into
     * @return the serialized document
     */
    public abstract NextHeadDocument fillXMLFrame(FrameDocument.Frame frame);
}
