/*
 * A tagged result that carries one kind of network information. Each constructor sets the type and
 * fills only that kind's fields, leaving the rest null or zero. Readers check getType before
 * picking getters. For example, a data result has only getDataRes set, and its networkID reads 0.
 */
package com.sap.iotservices.infomanager;

import com.sap.iotservices.network.addressing.NodeIdentifier;
import com.sap.iotservices.network.events.NetworkEvent;
import com.sap.iotservices.network.events.WSNCreation;
import com.sap.iotservices.network.node.data.DataResult;
import com.sap.iotservices.network.node.events.AlarmEvent;
import com.sap.iotservices.network.node.events.NodeEvent;
import com.sap.iotservices.queues.frames.Payload;
import com.sap.iotservices.ws.proxy.IProxyPhysicalNode;

public class NetInfoResult {

	public enum ResultType {
		data, physicalNode, wsnCreation, wsnDelete, nodeEvent, networkEvent, alarmEvent, unknown
	};

	private DataResult dataRes = null;
	private IProxyPhysicalNode phNodeRes = null;
	private NodeIdentifier nodeID = null;
	private int networkID;
	private int velocityID;
	private Payload payload;
	/**
	 * Starts as unknown, though every constructor shown overwrites it.
	 */
	private ResultType type = ResultType.unknown;

	public NetInfoResult(DataResult res) {
		type = ResultType.data;
		dataRes = res;
	}

	public NetInfoResult(IProxyPhysicalNode res, NodeEvent ne) {
		type = ResultType.physicalNode;
		phNodeRes = res;
		payload = ne;
		// With a null node the result keeps its physicalNode type and the event payload, but
		// nodeID stays null and networkID stays 0.
		if (phNodeRes != null) {
			networkID = phNodeRes.getNetworkId();
			nodeID = res.getNodeID();
		}
	}

	public NetInfoResult(WSNCreation wsnCreation) {
		type = ResultType.wsnCreation;
		payload = wsnCreation;
		networkID = wsnCreation.getNetworkId();
		// Only this constructor sets velocityID, copying the creation's core ID; every other
		// result reports 0.
		velocityID = wsnCreation.getCoreID();
	}

	/**
	 * A node event and an alarm take the same inputs; only the chosen overload decides between the
	 * nodeEvent and alarmEvent types.
	 */
	public NetInfoResult(NodeIdentifier nodeID, NodeEvent ne, int networkID) {
		type = ResultType.nodeEvent;
		this.nodeID = nodeID;
		this.networkID = networkID;
		payload = ne;
	}
	
	public NetInfoResult(NodeIdentifier nodeID, AlarmEvent alarm, int networkID) {
		type = ResultType.alarmEvent;
		this.nodeID = nodeID;
		this.networkID = networkID;
		payload = alarm;
	}

	public NetInfoResult(NetworkEvent ne, int netID) {
		type = ResultType.networkEvent;
		payload = ne;
		networkID = netID;
	}

	public DataResult getDataRes() {
		return dataRes;
	}

	public IProxyPhysicalNode getPhNodeRes() {
		return phNodeRes;
	}

	public NodeIdentifier getNodeID() {
		return nodeID;
	}

	public int getNetworkID() {
		return networkID;
	}

	public int getVelocityID() {
		return velocityID;
	}

	public ResultType getType() {
		return type;
	}

	public Payload getPayload() {
		return payload;
	}
}
