package com.sap.iotservices.network.node;

import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.utils.DateInfo;
import com.sap.iotservices.utils.containers.graph.Vertex;
import com.sap.iotservices.ws.endpoints.wrappers.ACSITransactionPolicy;
import com.sap.iotservices.ws.info.OperationStatus;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * Base implementation representing a remote node and its properties on the WSN.
 *
 */
public class WSNNode implements Vertex<MacAddress>, Externalizable{

    private static final long serialVersionUID = -8377577016442354691L;

    /* if node is currently in the middle of a service call */
    protected boolean busy = false;
    /* unique representation of this node: NWK, and MAC addresses */
    protected NodeIdentifier nodeID;
    /* whether this node has been blacklisted */
    protected boolean blacklisted = false;
    /* max buffer size for this node */
    protected int maxBufSize = Integer.MAX_VALUE;
    /* max size of data packet supported by this node */
    protected int maxIncomingTransferSize = Integer.MAX_VALUE;
    protected int maxOutgoingTransferSize = Integer.MAX_VALUE;
    /* type of this node, based on its role on the network */
    protected WSNNodeType nodeType = WSNNodeType.ENDPOINT;
    /* whether node is able to receive packets while in idle state (normal operation mode) */
    protected boolean rxOnWhenIdle = false;
    /* time when the last upstream data arrived from this remote node */
    protected Date lastDataRecTime = new Date();
    /* whether the node is currently online */
    protected boolean online = true;
    
    protected boolean hasFixedReportingTime = false;
    /* which log nodes are currently active on this remote node */
    protected List<LogNodeConfig> logNodes = new ArrayList<LogNodeConfig>();
    /* priority for this remote node to store and send its data to the backend */
    protected priorityCode priority = priorityCode.ipcMsgPrio_Normal;
    
    /* to store whether the node has been accepted for secure operation by the WSN manager, or it is under commissioning.
       it is used on the node commissioning and acceptance process */
    protected OperationStatus nodeStatus = OperationStatus.fullyFunctional;
    
    /* describes the policy to be followed by different ACSI transactions */
    protected ACSITransactionPolicy ACSIpolicy = new ACSITransactionPolicy();

    /**
     * 
     * Instantiates a new Empty WSN node.
     */
    public WSNNode() { }
    
    /**
     * 
     * Instantiates a new WSN node with the provided Node ID.
     * 
     * @param nodeID - the unique representation of a node.
     */
    public WSNNode(NodeIdentifier nodeID) {
        this.nodeID = nodeID;
    }
    
    public NwkAddress getNwkAddress() { return nodeID == null ? null : nodeID.getNWKaddress(); }
    public MacAddress getMacAddress() { return nodeID == null ? null : nodeID.getMACaddress(); }
    public NodeIdentifier getNodeID() { return nodeID; }
    public boolean isBusy() { return busy; }
    public void setBusy(boolean busy) { this.busy = busy; }
    public void setNodeID(NodeIdentifier nodeID) { this.nodeID = nodeID; }
    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }
    public boolean isBlacklisted() { return blacklisted; }
    public void setBlacklisted(boolean blacklisted) { this.blacklisted = blacklisted; }
    public int getMaxBufSize() { return maxBufSize; }
    public void setMaxBufSize(int maxBufSize) { this.maxBufSize = maxBufSize; }
    public int getMaxIncomingTransferSize() { return maxIncomingTransferSize; }
    public void setMaxIncomingTransferSize(int maxIncomingTransferSize) { this.maxIncomingTransferSize = maxIncomingTransferSize; }
    public int getMaxOutgoingTransferSize() { return maxOutgoingTransferSize; }
    public void setMaxOutgoingTransferSize(int maxOutgoingTransferSize) { this.maxOutgoingTransferSize = maxOutgoingTransferSize; }
    public WSNNodeType getNodeType() { return nodeType; }
    public void setNodeType(WSNNodeType nodeType) { this.nodeType = nodeType; }
    public OperationStatus getNodeStatus() { return nodeStatus; }
    public void setNodeStatus(OperationStatus nodeStatus) { this.nodeStatus = nodeStatus; }
    public ACSITransactionPolicy getACSIpolicy() { return ACSIpolicy; }
    public void setACSIpolicy(ACSITransactionPolicy policy) { this.ACSIpolicy = policy; }
    public boolean isRxOnWhenIdle() { return rxOnWhenIdle; }
    public void setRxOnWhenIdle(boolean rxOnWhenIdle) { this.rxOnWhenIdle = rxOnWhenIdle; }
    public Date getLastDataRecTime() { return lastDataRecTime; }
    public void setLastDataRecTime(Date lastDataRecTime) { this.lastDataRecTime = lastDataRecTime; }
    
    /**
     * 
     * Gets the elapsed time in milliseconds since the last data reception from this remote node,
     * and updates the time corresponding to the last reception.
     * 
     * @param newLastDataRecTime - The new last data reception time to be set as the latest time of
     *                             data reception from the remote node
     * 
     * @return the difference in milliseconds between the given time and the last stored last time
     *         data reception. -1 in case there was no last time set for the data reception of this node.
     */
    public long getDeltaAndUpdateLastDataRecTime(Date newLastDataRecTime) {
        // Example: stored time 1000 ms and new time 1500 ms give 500; the new time is stored even
        // when the result is -1 because no previous time existed.
        long delta = -1;
        if (this.lastDataRecTime != null) {
            delta = newLastDataRecTime.getTime() - this.lastDataRecTime.getTime();
        }
        this.setLastDataRecTime(newLastDataRecTime);
        
        return delta;
    }

    public void copy(WSNNode otherNode){
        this.nodeID = otherNode.nodeID;
        this.blacklisted = otherNode.blacklisted;
        this.maxBufSize = otherNode.maxBufSize;
        this.maxIncomingTransferSize = otherNode.maxIncomingTransferSize;
        this.maxOutgoingTransferSize = otherNode.maxOutgoingTransferSize;
        this.nodeType = otherNode.nodeType;
        this.lastDataRecTime = otherNode.lastDataRecTime;
        this.rxOnWhenIdle = otherNode.rxOnWhenIdle;
        this.online = otherNode.online;
        this.hasFixedReportingTime = otherNode.hasFixedReportingTime;
        // The log node list, policy and node ID are shared with the other node, not copied, so
        // later changes through either node show in both. busy is not copied.
        this.logNodes = otherNode.logNodes;
        this.nodeStatus = otherNode.nodeStatus;
        this.ACSIpolicy = otherNode.ACSIpolicy;
        this.priority = otherNode.priority;
    }


    public boolean isHasFixedReportingTime() {
        return hasFixedReportingTime;
    }


    public void setHasFixedReportingTime(boolean hasFixedReportingTime) {
        this.hasFixedReportingTime = hasFixedReportingTime;
    }


    public List<LogNodeConfig> getLogNodes() {
        return logNodes;
    }
    
    /**
     * 
     * Gets the corresponding log node configuration for the given TSAP.
     * 
     * @param tsap - the TSAP of the log node to be returned.
     * 
     * @return the log node configuration for the given log node TSAP.
     */
    public LogNodeConfig getLogNode (Tsap tsap){
        
        if (logNodes == null) { return null; }
        
        for (LogNodeConfig searching : logNodes) {
            // Assumes every stored config has a non-null TSAP.
            if (searching.getTsap().equals(tsap)) { return searching; }
        }
        return null;
    }
    

    public void setLogNodes(List<LogNodeConfig> logNodes) {
        this.logNodes = logNodes;
    }
    
    /**
     * 
     * Adds a new instance of {@link LogNodeConfig} to this node's log nodes.
     * 
     * <br></br>
     * If a {@link LogNodeConfig} with the same TSAP as the given log node is already part of this node's log nodes
     * list, then the given log node is copied into the existing configuration.
     * 
     * @param logNode - the log node to be added to this node.
     */
    public void addLogNode(LogNodeConfig logNode){
        
        // Log nodes are keyed by TSAP; an existing entry is updated in place so the list never
        // holds two entries for one TSAP added through here.
        LogNodeConfig logNodeCfg = getLogNode(logNode.getTsap());
        if (logNodeCfg == null) {
            this.logNodes.add(logNode);
            return;
        }
        logNodeCfg.copy(logNode);
    }


    public priorityCode getPriority() {
        return priority;
    }


    public void setPriority(priorityCode priority) {
        this.priority = priority;
    }

    public boolean isAccepted() {
        return nodeStatus == OperationStatus.fullyFunctional;
    }
    
    public void setAccepted(boolean accepted) {
        
        // Only fullyFunctional and pending move between each other; any other status, such as
        // commissioning, is left as it is.
        switch (this.nodeStatus) {
        case fullyFunctional:
        case pending:
            this.nodeStatus = accepted ? OperationStatus.fullyFunctional : OperationStatus.pending;
            break;
        default: }
    }
    
    
    @Override
    public String toString() {
        return "type:" + this.nodeType + ";ID:" + this.nodeID + ";busy:" + this.busy + ";blacklist:" + this.blacklisted
                + ";lastRecTime:" + DateInfo.getCompleteTime(this.lastDataRecTime) + ";online:" + this.online + ";priority:"
                + this.priority + ";status:" + this.nodeStatus.toString() + ";policy: " +  this.ACSIpolicy;
    }
    
    public String toString(boolean addLogNodes) {
        String res = toString();
        if (addLogNodes) {
            res += ";LogNodes:";
            // Throws NullPointerException if logNodes was set to null.
            for (LogNodeConfig cfg: this.logNodes) { res += "{" + cfg + "}"; }
        }
        return res;
    }
    
    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode use only nodeID, so two nodes with the same ID are equal whatever
        // their other state.
        if (obj == null || !(obj instanceof WSNNode)) { return false; }
        WSNNode node = (WSNNode) obj;
        if (this.nodeID == null) { return node.getNodeID() == null; }
        return this.nodeID.equals(node.getNodeID());
    }

    @Override
    public int hashCode() {
        return this.nodeID != null ? this.nodeID.hashCode() : 0;
    }
    
    @Override
    public MacAddress getUniqueId() { return this.nodeID.getMACaddress(); }

    public boolean isCommissioningMode() {
        return nodeStatus == OperationStatus.commissioning;
    }

    public void setCommissioningMode(boolean isCommissioningMode) {
        // Toggles only between fullyFunctional and commissioning; a pending node stays pending.
        switch (this.nodeStatus) {
        case fullyFunctional:
        case commissioning:
            this.nodeStatus = isCommissioningMode ? OperationStatus.commissioning : OperationStatus.fullyFunctional;
            break;
        default: }
    }

    /**
     * Reads fields in exactly the order writeExternal writes them; the three size limits are not
     * streamed, so they come back as Integer.MAX_VALUE.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        this.busy = in.readBoolean();
        this.nodeID = (NodeIdentifier) in.readObject();
        this.blacklisted = in.readBoolean();
        this.nodeType = WSNNodeType.convert(in.readShort());
        this.rxOnWhenIdle = in.readBoolean();
        this.lastDataRecTime = new Date(in.readLong());
        this.online = in.readBoolean();
        this.hasFixedReportingTime = in.readBoolean();
        this.logNodes = new ArrayList<LogNodeConfig>();
        // The log node count is written ahead of the entries so this loop knows how many objects
        // to read.
        int numOfLogNodes = in.readInt();
        for (int i = 0; i < numOfLogNodes; i++) {
            this.logNodes.add((LogNodeConfig) in.readObject());
        }
        this.priority = priorityCode.getPriorityCode(in.readInt());
        this.nodeStatus = OperationStatus.get(in.readShort());
        this.ACSIpolicy = (ACSITransactionPolicy) in.readObject();
    }
    
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeBoolean(this.busy);
        out.writeObject(this.nodeID);
        out.writeBoolean(this.blacklisted);
        out.writeShort(this.nodeType.getType());
        out.writeBoolean(this.rxOnWhenIdle);
        // A null lastDataRecTime fails here with NullPointerException, although the delta method
        // accepts null.
        out.writeLong(this.lastDataRecTime.getTime());
        out.writeBoolean(this.online);
        out.writeBoolean(this.hasFixedReportingTime);
        out.writeInt(this.logNodes.size());
        for (LogNodeConfig logNodeConfig : this.logNodes) {
            out.writeObject(logNodeConfig);
        }
        out.writeInt(this.priority.getPriorityCodeAsInt());
        out.writeShort((short) (int) this.nodeStatus.getCode());
        out.writeObject(this.ACSIpolicy);
    }
}
