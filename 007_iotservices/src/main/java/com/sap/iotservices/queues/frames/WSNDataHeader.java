/*
 * Header fields for a WSN data frame: the node id from NextHeader plus a config address, a cluster
 * number and a profile id, with a fixed next-header code. Subclasses supply the byte and XML
 * encoding. Equality and hashing look only at the three data fields and ignore the node id.
 */
package com.sap.iotservices.queues.frames;

import com.sap.iotservices.frames.nextHeaderCode;
import com.sap.iotservices.network.addressing.NodeIdentifier;

public abstract class WSNDataHeader extends NextHeader
{    
    protected static final short WSN_HEADER_MINSIZE = 0x0009;
    
    /* WSN data types. */
    protected String configAddr;
    
    /**
     * Starts at 0 and is not set by the value constructor, so it changes only through
     * setClusterNumber or the copy constructor.
     */
    protected long clusterNumber = 0;
    protected int profileID = 0;
    
    protected WSNDataHeader(){
        super();
    }
    
    public WSNDataHeader(NodeIdentifier nodeId, String cfgAddr, int profileId)
    {
        super(nodeId);
        this.configAddr = cfgAddr;
        this.profileID = profileId;
    }

    public WSNDataHeader(WSNDataHeader other){
        // Gives the copy its own NodeIdentifier built from the source's, and then copies the other
        // three fields.
        super(new NodeIdentifier(other.nodeId));
        this.configAddr = other.configAddr;
        this.profileID = other.profileID;
        this.clusterNumber = other.clusterNumber;
    }
    
    
    
    /**
     * @return the configAddr
     */
    public String getConfigAddr() {
        return configAddr;
    }

    /**
     * @param configAddr the configAddr to set
     */
    public void setConfigAddr(String configAddr) {
        this.configAddr = configAddr;
    }

    /**
     * @return the clusterNumber
     */
    public long getClusterNumber() {
        return clusterNumber;
    }

    /**
     * @param clusterNumber the clusterNumber to set
     */
    public void setClusterNumber(long clusterNumber) {
        this.clusterNumber = clusterNumber;
    }

    /**
     * @return the profileID
     */
    public int getProfileID() {
        return profileID;
    }

    /**
     * @param profileID the profileID to set
     */
    public void setProfileID(int profileID) {
        this.profileID = profileID;
    }
    
    public nextHeaderCode getNHCode(){
        // Every subclass reports the same code unless it overrides this method.
        return nextHeaderCode.wsnDataHeader;
    }
    /**
     * Debug method
     * @return {@inheritDoc}
     */
    @Override
    public String toString(){
        return " nodeId: " + this.getNodeId() + " cfgAddr: " + this.getConfigAddr() +
                " clusterNum: " + this.getClusterNumber() + 
                " profileID: " + this.getProfileID() ;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the long into an int by XORing its upper and lower 32 bits, as in IotEvent.
        result = prime * result + (int) (clusterNumber ^ (clusterNumber >>> 32));
        result = prime * result
                + ((configAddr == null) ? 0 : configAddr.hashCode());
        result = prime * result + profileID;
        return result;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same runtime class, so two different subclasses with equal fields are
        // never equal.
        if (getClass() != obj.getClass())
            return false;
        WSNDataHeader other = (WSNDataHeader) obj;
        if (clusterNumber != other.clusterNumber)
            return false;
        // Two null config addresses count as equal; a null and a non-null address do not.
        if (configAddr == null)
        {
            if (other.configAddr != null)
                return false;
        }
        else if (!configAddr.equals(other.configAddr))
            return false;
        if (profileID != other.profileID)
            return false;
        return true;
    }
    

}
