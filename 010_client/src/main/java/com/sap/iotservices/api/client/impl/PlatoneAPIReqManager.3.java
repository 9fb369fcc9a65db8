package com.sap.iotservices.api.client.impl;

import com.sap.iotservices.api.client.IPlatoneAPI;
import com.sap.iotservices.api.models.gateway.Sensor;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.exceptions.IoTServicesException;
import com.sap.iotservices.exceptions.REBadArgumentsException;
import com.sap.iotservices.frames.priorityCode;
import com.sap.iotservices.gateway.ACSIresponseTicket;
import com.sap.iotservices.network.addressing.MacAddress;
import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.addressing.NwkAddress;
import com.sap.iotservices.network.addressing.Tsap;
import com.sap.iotservices.network.node.LogNodeConfig;
import com.sap.iotservices.nodeinfo.WSNNodeType;
import com.sap.iotservices.utils.IPlat1Service;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.ws.endpoints.wrappers.RemotingStrategy;
import com.sap.iotservices.ws.gateway.ACSIticket;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;
import com.sap.iotservices.ws.utils.StringKeyValuePair;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Each request is forwarded to the edge API; when the call fails with a web
 * service error that forces an endpoint reload, it is retried once.
 */
@Component(service={IPlatoneAPI.class})
@WebService(serviceName="ServerAPIService", portName="ServerAPIPort")
public class PlatoneAPIReqManager implements IPlatoneAPI, IPlat1Service {

	protected final static Logger LOGGER = LoggerFactory.getLogger(PlatoneAPIReqManager.class);

	// This is set to true after any retry that followed an endpoint reload, and nothing in this
	// class ever resets it to false. It is an unsynchronized instance field, so concurrent
	// requests may race on it.
	protected boolean forcedReloaded = false;

	// This is always true in this class, so the list-size caps in ACSI_NetworkDeny and
	// ACSI_setChannels are always enforced unless something else changes this field.
	private boolean loadingRestEndPoints = true;


	@Override
	public boolean ACSI_isAlive(Integer netId) {
		// Unlike the other ACSI_ methods, this one never throws. Any failure, including a failed
		// retry or a non-reload WebServiceException, is reported as "not alive".
		try
		{
		try
			{
			return isAlive(netId);
			}
		catch(WebServiceException webSerExc)
			{
			// Only a WebServiceException for which checkReloadEndpoint returns true is retried,
			// and only once. The retry goes through getEdgeAPI() again, so it picks up the
			// reloaded reference. An exception from the retry propagates without a further
			// attempt.
			if(checkReloadEndpoint(webSerExc)) //if this method returns true, it forced the reloading of EdgeAPI endpoint reference
				{
				forcedReloaded = true;
				return isAlive(netId);
				} 
				else
				{
					throw webSerExc;
				}
			}
		}
		catch(Exception e)
		{
			return false;
		}
		
	}

	
	private boolean isAlive(Integer netId)
	{
		return getEdgeAPI().isAlive(netId);
	}
	
	@Override
	public List<StringKeyValuePair> ACSI_getDoryProperties(Integer networkId) throws IoTServicesException {

		// The same pattern is used by every ACSI_ method below: one attempt, then at most one
		// retry after checkReloadEndpoint reports a reload. A second failure, or any other
		// exception type, reaches the caller unchanged.
		try {
			return getDoryProperties( networkId);
		}
		catch(WebServiceException webSerExc)
		{
			if(checkReloadEndpoint(webSerExc))
			{
				forcedReloaded = true;
				return getDoryProperties( networkId);
				}
				else
				{
				throw webSerExc;
				}
		}
	}


	private List<StringKeyValuePair> getDoryProperties(Integer networkId)
	{
		return getEdgeAPI().getDoryProperties(networkId);
	}

	@Override
	public ACSIticket ACSI_setDoryProperties(Integer networkId, List<StringKeyValuePair> arg)throws IoTServicesException {
		try {
			return setDoryProperties( networkId,arg);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setDoryProperties( networkId, arg);
			} 
			else
			{
				throw webSerExc;
			}
		}
	}

	private ACSIticket setDoryProperties(Integer networkId, List<StringKeyValuePair> arg)
	{
		return  getEdgeAPI().setDoryProperties(networkId, arg);
	}

	@Override
	public RemotingStrategy ACSI_getRemoting(Integer networkId) throws IoTServicesException {
		try {
			return getRemoting( networkId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getRemoting( networkId);
			} else {
				throw webSerExc;
			}
		}
	}



	private RemotingStrategy getRemoting(Integer networkId) {
		return getEdgeAPI().getRemoting(networkId);
	}

	@Override
	public ACSIticket ACSI_setRemoting(Integer networkId, RemotingStrategy strategy) throws IoTServicesException {
		try {
			return setRemoting( networkId,  strategy);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setRemoting( networkId,  strategy);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket setRemoting(Integer networkId, RemotingStrategy strategy)
	{
		return getEdgeAPI().setRemoting(networkId, strategy);
	}

	@Override
	public List<NodeIdentifier> ACSI_getPendingNodesList(Integer netId) throws IoTServicesException {
		try {
			return getPendingNodesList( netId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getPendingNodesList( netId);
			} else {
				throw webSerExc;
			}
		}
	}


	private List<NodeIdentifier> getPendingNodesList(Integer netId) {
		return getEdgeAPI().getPendingNodesList(netId);
	}

	@Override
	public List<NodeIdentifier> ACSI_getCommissioningNodesList(Integer netId) throws IoTServicesException {
		try {
			return getCommissioningNodesList( netId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getCommissioningNodesList( netId);
			} else {
				throw webSerExc;
			}
		}
	}


	private List<NodeIdentifier> getCommissioningNodesList(Integer netId) {
		return getEdgeAPI().getCommissioningNodesList(netId);
	}

	@Override
	public ACSIticket ACSI_acceptNodes(Integer netId, List<NodeIdentifier> nodes) throws IoTServicesException {
		try {
			return acceptNodes( netId,  nodes);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return acceptNodes( netId,  nodes);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket acceptNodes(Integer netId, List<NodeIdentifier> nodes)
	{
		return getEdgeAPI().acceptNodes(netId, nodes);
	}

	@Override
	public ACSIticket ACSI_setCommissioning(Integer netId,List<NodeIdentifier> nodes, boolean enterStatus) throws IoTServicesException {
		try {
			return setCommissioning( netId, nodes,enterStatus);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setCommissioning( netId, nodes,enterStatus);
			} else {
				throw webSerExc;
			}
		}
	}



	private ACSIticket setCommissioning(Integer netId,List<NodeIdentifier> nodes, boolean enterStatus)
	{
		return getEdgeAPI().setCommissioning(netId, nodes,enterStatus);
	}

	@Override
	public ACSIticket ACSI_suspend(Integer netId, NodeIdentifier nodeId, List<String> objIdList)throws IoTServicesException{
		try {
			return suspend( netId,  nodeId,  objIdList);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return suspend( netId,  nodeId,  objIdList);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket suspend(Integer netId, NodeIdentifier nodeId, List<String> objIdList)
	{
		// suspend and resume share one edge call. false disables the listed configs and true
		// enables them.
		return getEdgeAPI().enableConfigs(netId, nodeId, objIdList, false);
	}

	@Override
	public ACSIticket ACSI_resume(Integer netId, NodeIdentifier nodeId,List<String> objIdList) throws IoTServicesException {
		try {
			return resume( netId,  nodeId, objIdList);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return resume( netId,  nodeId, objIdList);
			} else {
				throw webSerExc;
			}
		}
	}


	private ACSIticket resume(Integer netId, NodeIdentifier nodeId, List<String> objIdList)
	{
		return getEdgeAPI().enableConfigs(netId, nodeId, objIdList, true);
	}

	@Override
	public List<String> ACSI_getSuspendedConfigList(Integer netId, NodeIdentifier nodeId) throws IoTServicesException {
		try {
			return getSuspendedObjectIdList( netId,  nodeId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getSuspendedObjectIdList( netId,  nodeId);
			} else {
				throw webSerExc;
			}
		}
	}


	private List<String> getSuspendedObjectIdList(Integer netId, NodeIdentifier nodeId)
	{
		// The "suspended" configs reported to callers are the configs the edge API lists as
		// disabled, the same ones that suspend turns off.
		return getEdgeAPI().getDisabledConfigs(netId, nodeId);
	}

	@Override
	public ACSIticket ACSI_Bind(Integer netId, NodeIdentifier nodeID, Hashtable<Integer, Tsap> objectIDLows) throws IoTServicesException {
		try {
			return Bind( netId,  nodeID, objectIDLows);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return Bind( netId,  nodeID, objectIDLows);
			} else {
				throw webSerExc;
			}
		}
	}




	private ACSIticket Bind(Integer netId, NodeIdentifier nodeID, Hashtable<Integer, Tsap> objectIDLows )
	{
		// The map is forwarded as given; this class adds no checks on its keys or Tsap values.
		return getEdgeAPI().bind(netId, nodeID, objectIDLows);
	}

	@Override
	public ACSIresponseTicket<com.sap.iotservices.network.addressing.NodeIdentifier> ACSI_addNode(Integer netId, String physicalNodeID, String name, List<Sensor> logNodes, WSNNodeType nodeType, NodeIdentifier parentNodeID) throws IoTServicesException {
		// A null sensor list is replaced with an empty one before the first attempt. Both the
		// first attempt and the retry therefore send a non-null list to the edge API.
		if (logNodes==null) logNodes = new ArrayList<Sensor>();
		try {
			return addNode( netId,  physicalNodeID, name, logNodes, nodeType, parentNodeID);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return addNode( netId,  physicalNodeID, name, logNodes, nodeType, parentNodeID);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIresponseTicket<com.sap.iotservices.network.addressing.NodeIdentifier> addNode(Integer netId, String physicalNodeID, String name, List<Sensor> logNodes, WSNNodeType nodeType, NodeIdentifier parentNodeID)
	{
		return getEdgeAPI().addNode(netId, physicalNodeID, name, logNodes, nodeType, parentNodeID);
	}

	@Override
	public ACSIticket ACSI_dataRequest(Integer netId, NodeIdentifier nodeID, List<String> objIDs) throws IoTServicesException {
		try {
			return dataRequest( netId,  nodeID, objIDs);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return dataRequest( netId,  nodeID, objIDs);
			} else {
				throw webSerExc;
			}
		}
	}



	private ACSIticket dataRequest(Integer netId, NodeIdentifier nodeID, List<String> objIDs)
	{
		return getEdgeAPI().dataRequest(netId, nodeID, objIDs);
	}

	@Override
	public ACSIticket ACSI_genericCommand(Integer netId, NodeIdentifier nodeID, String configAddr, String arguments, boolean isReadRequest, boolean needsAck, WSNdataType dataType) throws IoTServicesException {
		try {
			return genericCommand(netId, nodeID, configAddr, arguments, isReadRequest, needsAck, dataType);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return genericCommand(netId, nodeID, configAddr, arguments, isReadRequest, needsAck, dataType);
			} else {
				throw webSerExc;
			}
		}
	}


	private ACSIticket genericCommand(Integer netId, NodeIdentifier nodeID, String configAddr, String arguments, boolean isReadRequest, boolean needsAck, WSNdataType dataType)
	{
		return getEdgeAPI().genericCommand(netId, nodeID, configAddr, arguments, isReadRequest, needsAck, dataType);
	}

	@Override
	public ACSIticket ACSI_NetworkDeny(int netId, List<Integer> physNodesIDs) throws IoTServicesException {

		// The size cap of 100 applies only while loadingRestEndPoints is set, and a null or empty
		// list skips the check. A null list passes here but then fails with a NullPointerException
		// in the loop below, before any remote call is made.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(physNodesIDs) && physNodesIDs.size()>100) {
			throw new REBadArgumentsException("The list of physical Nodes IDs exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}

		List<NodeIdentifier> physNodesId = new ArrayList<>();
		// This turns each physical node id into its NodeIdentifier through the local DB. Ids with
		// no matching node are logged and skipped. Nodes whose getNodeID() is null are dropped
		// without a log entry, so only part of the request may reach the edge API.
		for (Integer index : physNodesIDs)
		{
			IProxyPhysicalNode tempPhysNode = this.DB_GetPhysicalNode(index.intValue());
			if (tempPhysNode!=null)
			{
				NodeIdentifier tempNodeId = tempPhysNode.getNodeID();
				if (tempNodeId!=null) physNodesId.add(tempNodeId);
			} else
			{
				LOGGER.info("Some id of physNodesIDs list does NOT correspond to physical nodes in the DB");
			}
		}
		// The edge API is never called with an empty list. If none of the ids resolves, the whole
		// request is rejected as a bad argument, even when some ids were given.
		if (physNodesId.isEmpty()){
			throw new REBadArgumentsException("The list of physical Nodes ID does NOT correspond to physical nodes in the DB");
		}

		try {

			return networkDeny(netId, physNodesId);

		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {

				forcedReloaded = true;
				return networkDeny(netId, physNodesId);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket networkDeny(int netId, List<NodeIdentifier> nodes)
	{
		return getEdgeAPI().networkDeny(netId, nodes);
	}

	@Override
	public ACSIticket ACSI_getChannels(Integer networkId) throws IoTServicesException {
		try {
			return getChannels( networkId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getChannels( networkId);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket getChannels(Integer networkId)
	{
		return getEdgeAPI().getChannels(networkId);
	}

	@Override
	public ACSIticket ACSI_getPowerStatus(Integer networkId, NwkAddress nsap) throws IoTServicesException {
		try {
			return getPowerStatus( networkId,  nsap);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getPowerStatus( networkId,  nsap);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket getPowerStatus(Integer networkId, NwkAddress nsap)
	{
		// The node is identified only by its network address here. The MAC is passed as null, and
		// getFrameParser() resolves the identifier within networkId.
		return getEdgeAPI().getPowerStatus(networkId, getFrameParser().getNodeID(null, nsap, networkId));
	}

	@Override
	public ACSIticket ACSI_getTopologyMap(Integer netId) throws IoTServicesException {
		try {
			return getTopologyMap( netId);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getTopologyMap( netId);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket getTopologyMap(Integer netId)
	{
		return getEdgeAPI().getTopologyMap(netId);
	}

	@Override
	public ACSIticket ACSI_LinkQuality (Integer networkId, NwkAddress nsap) throws IoTServicesException {
		try {
			return LinkQuality( networkId,  nsap);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return LinkQuality( networkId,  nsap);
			} else {
				throw webSerExc;
			}
		}
	}


	private ACSIticket LinkQuality (Integer networkId, NwkAddress nsap)
	{
		// As in getPowerStatus, the NodeIdentifier is resolved from the network address alone,
		// with the MAC passed as null.
		return getEdgeAPI().linkQuality(networkId, getFrameParser().getNodeID(null, nsap, networkId));
	}

	@Override
	public ACSIticket ACSI_Ping(Integer networkId, MacAddress mac) throws IoTServicesException {
		try {
			return Ping( networkId,  mac);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return Ping( networkId,  mac);
			} else {
				throw webSerExc;
			}
		}
	}

	public ACSIticket Ping(Integer networkId, MacAddress mac) {
		// This is the opposite of getPowerStatus and LinkQuality: the node is resolved from its
		// MAC, with the network address passed as null. Unlike the other helpers, this method is
		// public, so calling it directly skips the reload-and-retry handling.
		return getEdgeAPI().ping(networkId, getFrameParser().getNodeID(mac, null, networkId));
	}

	@Override
	public ACSIticket ACSI_RemoveNode(IProxyPhysicalNode node, boolean forceDelete) throws IoTServicesException {
		// The defaults for this overload are: child nodes are removed, and no rejoin is requested.
		return this.ACSI_RemoveNode(node,forceDelete,true,false);
	}

	@Override
	public ACSIticket ACSI_RemoveNode(IProxyPhysicalNode node, boolean forceDelete, boolean removeChilds, boolean requestRejoin) throws IoTServicesException {
		MacAddress mac = node.getMacAddr();
		NwkAddress nsap = node.getNsap();
		// The identifier is resolved from both the MAC and the network address of the proxy node,
		// using the node's own network id. The request then goes through the NodeIdentifier
		// overload, which holds the retry logic.
		return this.ACSI_RemoveNode(getFrameParser().getNodeID(mac, nsap, node.getNetworkId()),forceDelete, removeChilds, requestRejoin);
	}

	@Override
	public ACSIticket ACSI_RemoveNode(NodeIdentifier node, boolean forceDelete, boolean removeChilds, boolean requestRejoin) throws IoTServicesException {

		try {
			return RemoveNode( node, forceDelete, removeChilds,  requestRejoin);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return RemoveNode( node, forceDelete, removeChilds,  requestRejoin);
			} else {
				throw webSerExc;
			}
		}
		
	}


	private ACSIticket RemoveNode(NodeIdentifier node, boolean forceDelete, boolean removeChilds, boolean requestRejoin)
	{
			// The network id is taken from the identifier itself rather than passed separately, so
			// it must be set on the NodeIdentifier.
			return getEdgeAPI().deleteNode(node.getNetworkId(),node,forceDelete, removeChilds,requestRejoin);
	}

	@Override
	public ACSIticket ACSI_RemoveLogicalNode(NodeIdentifier nodeIdentifier, boolean forceDelete, boolean removeChilds, boolean requestRejoin) throws IoTServicesException {
		try {
			return RemoveLogicalNode(nodeIdentifier, forceDelete, removeChilds,  requestRejoin);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return RemoveLogicalNode(nodeIdentifier, forceDelete, removeChilds,  requestRejoin);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket RemoveLogicalNode(NodeIdentifier nodeIdentifier, boolean forceDelete, boolean removeChilds, boolean requestRejoin)
	{
		// As in RemoveNode, the network id sent to the edge API comes from the identifier.
		return getEdgeAPI().deleteLogicalNode(nodeIdentifier.getNetworkId(),nodeIdentifier,forceDelete, removeChilds,requestRejoin);
	}

	@Override
	public ACSIticket ACSI_setChannels(Integer networkId, List<Integer> channels) throws IoTServicesException {

		// The same 100-entry cap as in ACSI_NetworkDeny, checked before the first call so that an
		// oversized body is never sent. It is skipped when loadingRestEndPoints is false.
		if (loadingRestEndPoints && !Plat1CommonUtils.isNullOrEmpty(channels) && channels.size()>100) {
			throw new REBadArgumentsException("The list of channels exceeds maximum size to avoid an HTTP STATUS CODE 413");
		}

		try {
			return setChannels(networkId, channels);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setChannels(networkId, channels);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket setChannels(Integer networkId, List<Integer> channels)
	{
		return getEdgeAPI().setChannels(networkId, channels);
	}

	@Override
	public ACSIticket ACSI_setDataReportCycle(Integer networkId, NodeIdentifier nodeID, List<LogNodeConfig> logNodes)throws IoTServicesException {
		try {
			return setDataReportCycle( networkId,  nodeID,  logNodes);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setDataReportCycle( networkId,  nodeID,  logNodes);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket setDataReportCycle(Integer networkId, NodeIdentifier nodeID, List<LogNodeConfig> logNodes)
	{
		return getEdgeAPI().setDataReportCycle(networkId, nodeID, logNodes);
	}

	@Override
	public ACSIticket ACSI_setPriority(Integer networkId, NodeIdentifier nodeID, priorityCode p) throws IoTServicesException {
		try {
			return setPriority( networkId,  nodeID,  p);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setPriority( networkId,  nodeID,  p);
			} else {
				throw webSerExc;
			}
		}
	}


	private ACSIticket setPriority(Integer networkId, NodeIdentifier nodeID, priorityCode p)
	{
		return getEdgeAPI().setPriority(networkId, nodeID, p);
	}

	@Override
	public priorityCode ACSI_getPriority(Integer networkId, NodeIdentifier nodeID) throws IoTServicesException {
		try {
			return getPriority( networkId,  nodeID );
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return getPriority( networkId,  nodeID );
			} else {
				throw webSerExc;
			}
		}
	}

	private priorityCode getPriority(Integer networkId, NodeIdentifier nodeID)
	{
		return getEdgeAPI().getPriority(networkId, nodeID);
	}

	@Override
	public ACSIticket ACSI_setThresholds(Integer networkId, NodeIdentifier nodeID, List<LogNodeConfig> logNodes) throws IoTServicesException {
		try {
			return setThresholds(networkId, nodeID,logNodes);
		} catch(WebServiceException webSerExc) {
			if(checkReloadEndpoint(webSerExc)) {
				forcedReloaded = true;
				return setThresholds(networkId, nodeID, logNodes);
			} else {
				throw webSerExc;
			}
		}
	}

	private ACSIticket setThresholds(Integer networkId, NodeIdentifier nodeID, List<LogNodeConfig> logNodes)
	{
		return getEdgeAPI().setThresholds(networkId, nodeID, logNodes);
	}
}
