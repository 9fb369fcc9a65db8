package com.sap.iotservices.network.node;

import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.Tsap;

/**
 * 
 * Represents a Logical Node.
 * 
 * A logical node is identified by a combination of a unique node object and a Tsap.
 * 
 */
public class WSNLogicalNode {

    private WSNNode node;
    private Tsap tsap;
    /* default profile ID, unless explicitly set */
    private int profileID = 0;
    
    /**
     * 
     * Instantiates a new WSN logical node using the TSAP defined for this logical node.
     * 
     * @param tsap - the TSAP of this logical node
     */
    public WSNLogicalNode(Tsap tsap) {
        // node stays null with this constructor until nothing else sets it; there is no setter, so
        // getNode returns null.
        this.tsap = tsap;
    }
    
    
    /**
     * 
     * Instantiates a new WSN logical node using the TSAP defined for this logical node, and the
     * underlying node instance for this particular logical node.
     * 
     * @param tsap - the TSAP of this logical node.
     * @param node - the node object that provides the logic for this logical node.
     */
    public WSNLogicalNode(Tsap tsap, WSNNode node) {
        this(tsap);
        this.node = node;
    }
    
    
    /**
     * 
     * Instantiates a new WSN logical node using the provided WSN logical node ID.
     * 
     * The TSAP is taken from the node ID, and a corresponding node representation is created for it.
     * 
     * @param nodeID - the WSN logical node ID
     */
    public WSNLogicalNode(NodeIdentifier nodeID) {
        // Both the TSAP and the new node come from nodeID, so a null nodeID throws
        // NullPointerException here.
        this (nodeID.getTSAP(), new WSNNode(nodeID));
    }
    
    public Tsap getTsap() {
        return tsap;
    }

    public WSNNode getNode() {
        return node;
    }

    /**
     * 
     * Gets the profile ID corresponding to this logical node.
     * 
     * @return The corresponding profile ID, which is the default profile (0) unless explicitly set to another value. 
     */
    public int getProfileID(){          
        return this.profileID;
    }
    
    /**
     * 
     * Sets the profile ID corresponding to this logical node.
     * 
     * @param profileID - the profile ID to set
     */
    public void setProfileID(int profileID){
        this.profileID = profileID;
    }
}
