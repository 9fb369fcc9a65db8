/*
 * Holds one user's rights inside a single app garden: the networks they may see, the networks they
 * own, the nodes they may see and the services they may read or write. Callers fill it through the
 * add methods and then ask yes/no questions through the is methods. Each check reads only its own
 * collection, with no fallback to another. The node list is kept current by the update and remove
 * methods, which match stored entries to proxy nodes by physical or logical id.
 */
package com.sap.iotservices.usercache;

import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.containers.LightIntSortedArray;
import com.sap.iotservices.ws.info.PlatUserLevel;
import com.sap.iotservices.ws.proxy.IProxyLogicalNode;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.wsutils.impl.WSUtils;
import com.sap.iotservices.xmlparse.IJMSFrameParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * POJO that contains the privileges of the user to access resources of one app garden.
 *
 */
public class AppGardenUserCredentials {

	/**
	 * Both flags are only stored and printed by toString; no check in this class reads them.
	 */
	private boolean checkOnInterest = false;
	private boolean checkOnNode = false;
	/**
	 * A new instance starts BANNED with an empty role until the caller sets these.
	 */
	private PlatUserLevel level = PlatUserLevel.BANNED;
    private String role = "";
    protected int appGardenID;
    /**
     * Owned and visible networks are kept apart: owning a network does not add it to netIDs, so
     * isAllowedToSeeNetwork does not look at ownership.
     */
    private LightIntSortedArray ownedNetIDs = new LightIntSortedArray();
    private LightIntSortedArray netIDs = new LightIntSortedArray();
    /**
     * Entries match on their NodeIdentifier alone, so contains and the visibility check ignore the
     * physical and logical ids.
     */
    private List<ExtendedNodeIdentifier> nodeIdentifiers = new ArrayList<ExtendedNodeIdentifier>();
    /**
     * Read rights and write rights are separate lists; a write grant does not imply read, and a
     * read grant does not imply write.
     */
    private List<Long> availableServices = new ArrayList<Long>();
    private List<Long> availableServicesForWrite = new ArrayList<Long>();
    
    
    /**
     * Ctor with the AppGarden ID of the information.
     * @param appGardenID
     */
	public AppGardenUserCredentials(int appGardenID) {
		super();
		this.appGardenID = appGardenID;
	}

	public boolean isCheckOnInterest() {
		return checkOnInterest;
	}

	public void setCheckOnInterest(boolean checkOnInterest) {
		this.checkOnInterest = checkOnInterest;
	}

	public boolean isCheckOnNode() {
		return checkOnNode;
	}

	public void setCheckOnNode(boolean checkOnNode) {
		this.checkOnNode = checkOnNode;
	}

	public PlatUserLevel getLevel() {
		return level;
	}

	public void setLevel(PlatUserLevel level) {
		this.level = level;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}
	
	public void addAllowedNetworks(List<Integer> networks){
		// The list is unboxed into a plain int array for addValues; a null element throws
		// NullPointerException, and an empty list passes an empty array.
		int[] tempArray = new int[networks.size()];
		for (int i=0;i<tempArray.length;i++){
			tempArray[i]=networks.get(i);
		}
		this.netIDs.addValues(tempArray);
	}
	
	public void addAllowedNetwork(int network){
		this.netIDs.addValue(network);
	}
	
	public void addOwnedNetworks(List<Integer> networks){
		int[] tempArray = new int[networks.size()];
		for (int i=0;i<tempArray.length;i++){
			tempArray[i]=networks.get(i);
		}
		this.ownedNetIDs.addValues(tempArray);
	}
	
	public void addOwnedNetwork(int network){
		this.ownedNetIDs.addValue(network);
	}
	
	public void addAllowedNodeIDs(List<ExtendedNodeIdentifier> nodeIDs){
		this.nodeIdentifiers.addAll(nodeIDs);
	}
	
	public void addAllowedServices(List<Long> services){
		this.availableServices.addAll(services);
	}
	
	public void addAllowedServicesForWrite(List<Long> services){
		this.availableServicesForWrite.addAll(services);
	}
	
	public boolean isAllowedToSeeNetwork(int networkID){
		return this.netIDs.containsValue(networkID);
	}
	
	public boolean isOwnerOfNetwork(int networkID){
		return this.ownedNetIDs.containsValue(networkID);
	}
	
	/**
	 * The long is boxed for List.contains, which compares by Long.equals, so the value matches;
	 * onlyRead=false checks only the write list.
	 */
	public boolean isAllowedToConsumeService(long service, boolean onlyRead){
		if(onlyRead){
			return this.availableServices.contains(service);
		}else{
			return this.availableServicesForWrite.contains(service);
		}
	}
	
	public  boolean isAllowedToSeeNode(NodeIdentifier nodeID){
		// The physical and logical ids are set to 0 because equals compares only the
		// NodeIdentifier, so the lookup hits any stored entry with the same identifier.
		ExtendedNodeIdentifier tempNode = new ExtendedNodeIdentifier(nodeID, 0,0);
		return this.nodeIdentifiers.contains(tempNode);
	}
	
	/**
	 * Update the information that relates an extended node identifier with a physical node.
	 * @param node
	 */
	public void updatePhysicalNodeInfo(IProxyPhysicalNode node){
		IJMSFrameParser frameFactory = WSUtils.getFrameParser();
		for(ExtendedNodeIdentifier nodeID : this.nodeIdentifiers){
			// All entries tied to the same physical node are rewritten, not just the first.
			if(nodeID.getPhysicalNodeID()==node.getId()){
				// The TSAP is kept from the stored identifier, and MAC, NSAP and network come from
				// the physical node; the entry is changed in place, which also changes how it
				// compares.
				NodeIdentifier newNodeID = frameFactory.getNodeID(node.getMacAddr(), node.getNsap(), nodeID.getNodeIdentifier().getTSAP(), node.getNetworkId());
				nodeID.setNodeIdentifier(newNodeID);
			}
		}
	}

	/**
	 * Update the information that relates an extended node identifier with a logical node.
	 * @param node
	 */
	public void updateLogicalNodeInfo(IProxyLogicalNode node){
		IJMSFrameParser frameFactory = WSUtils.getFrameParser();
		for(ExtendedNodeIdentifier nodeID : this.nodeIdentifiers){
			if(nodeID.getLogicalNodeID()==node.getId()){
				// Here the MAC is kept from the stored identifier, and NSAP, TSAP and network come
				// from the logical node.
				NodeIdentifier newNodeID = frameFactory.getNodeID(nodeID.getNodeIdentifier().getMACaddress(), node.getNSAP(), node.getTsap(), node.getNetworkId());
				nodeID.setNodeIdentifier(newNodeID);
			}
		}
	}
	
	/**
	 * Removes a node from the list considering the physical node
	 * @param node
	 */
	public void removePhysicalNode(IProxyPhysicalNode node){
		// Removing through the iterator avoids ConcurrentModificationException and drops every
		// entry with a matching physical id.
		for(Iterator<ExtendedNodeIdentifier> it = nodeIdentifiers.iterator(); it.hasNext();){
			ExtendedNodeIdentifier nodeID = it.next();
			if(nodeID.getPhysicalNodeID()==node.getId()){
				it.remove();
			}
		}
	}

	/**
	 * Removes a node from the list considering the logical node
	 * @param node
	 */
	public void removeLogicalNode(IProxyLogicalNode node){
		for(Iterator<ExtendedNodeIdentifier> it = nodeIdentifiers.iterator(); it.hasNext();){
			ExtendedNodeIdentifier nodeID = it.next();
			if(nodeID.getLogicalNodeID()==node.getId()){
				it.remove();
			}
		}
	}
	
	@Override
	public String toString(){
		return		"checkOnInterest=" + this.checkOnInterest + ","+
					"checkOnNode=" + this.checkOnNode + "," + 
					"level=" + this.level + "," + 
					"role=" + this.role + "," + 
					"appGardenID=" + this.appGardenID + "," + 
					"ownedNetIDs=" +  this.ownedNetIDs + "," +
					"netIDs=" + this.netIDs + "," +
					"nodeIdentifiers=" + Plat1CommonUtils.joinString(nodeIdentifiers, ",") + "," +
					"availableServices=" + Plat1CommonUtils.joinString(availableServices, ",") + "," +
					"availableServicesForWrite=" + Plat1CommonUtils.joinString(availableServicesForWrite, ",");
	}
}
