/*
 * Holds the addressing facts known for one device configuration: a NodeIdentifier, physical and
 * logical node numbers, a config id and a config address. It is Serializable and compares by value
 * over all five fields. The node identifier is compared with NodeIdentifier.equals, which is
 * lenient. Its hashCode contributes nothing, so hashing in practice rests on the four plain
 * fields.
 */
package com.sap.iotservices.network.addressing;

import java.io.Serializable;

/**
 * ConfigIdentifier is a summary of existing addressing information within device's configuration
 * It includes logical and physical addresses and node configId
 */
public class ConfigIdentifier implements Serializable {

    private static final long serialVersionUID = 3906864957278127142L;

    private int physicalNodeID;

    private int logicalNodeID;

    private int configID;

    /**
     * Compared through NodeIdentifier.equals, which checks only the parts both sides define, so
     * two ConfigIdentifiers can be equal while their node identifiers are filled differently.
     */
    private NodeIdentifier nodeIdentifier;

    private String configAddr;

    public ConfigIdentifier(NodeIdentifier nodeID, int physicalNodeID, int logNodeID, int configID, String configAddr) {
        this.physicalNodeID = physicalNodeID;
        this.logicalNodeID = logNodeID;
        this.configID = configID;
        this.nodeIdentifier = nodeID;
        this.configAddr = configAddr;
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

    public int getConfigID() {
        return configID;
    }

    public void setConfigID(int configID) {
        this.configID = configID;
    }

    public String getConfigAddr() {
    	return configAddr;
    }
    
    public void setConfigAddr( String configAddr ) {
    	this.configAddr = configAddr;
    }

    /**
     * Folds the fields in the same order equals tests them, starting from 1 with factor 31. For
     * example, a null configAddr, configID 1, logicalNodeID 2 and physicalNodeID 3 give 31, then
     * 962, then 29824, then 924544 and finally 28660867.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((configAddr == null) ? 0 : configAddr.hashCode());
        result = prime * result + configID;
        result = prime * result + logicalNodeID;
        // NodeIdentifier's own hashCode always returns 0, so for that type this step only
        // multiplies by 31.
        result = prime * result + ((nodeIdentifier == null) ? 0 : nodeIdentifier.hashCode());
        result = prime * result + physicalNodeID;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // The getClass check above means a subclass instance never equals a plain
        // ConfigIdentifier, even with identical fields.
        ConfigIdentifier other = (ConfigIdentifier) obj;
        if (configAddr == null) {
            if (other.configAddr != null) {
                return false;
            }
        } else if (!configAddr.equals(other.configAddr)) {
            return false;
        }
        if (configID != other.configID) {
            return false;
        }
        if (logicalNodeID != other.logicalNodeID) {
            return false;
        }
        if (nodeIdentifier == null) {
            if (other.nodeIdentifier != null) {
                return false;
            }
        } else if (!nodeIdentifier.equals(other.nodeIdentifier)) {
            return false;
        }
        if (physicalNodeID != other.physicalNodeID) {
            return false;
        }
        return true;
    }

    @Override
    public String toString(){
    	StringBuilder sb = new StringBuilder();
    	sb.append("logNode:").append(logicalNodeID).append(";")
    		.append("configID:").append(configID).append(";")
    		.append("nodeID:");
    	if (nodeIdentifier==null){
    		sb.append("null");
    	} else {
    		sb.append(nodeIdentifier.toString());
    	}
    	sb.append(";configAddr:").append(configAddr);
    	// The hash is appended so that log lines show the value hash-based collections will use
    	// for this entry.
    	sb.append(";hashCode:").append(hashCode());
    	return sb.toString();
    }
}
