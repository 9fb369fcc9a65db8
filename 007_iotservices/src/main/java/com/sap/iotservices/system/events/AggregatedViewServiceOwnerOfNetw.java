package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;

/**
 * Event telling an aggregated view service that it handles (or no longer handles) a network.
 */
public abstract class AggregatedViewServiceOwnerOfNetw extends SystemEvent {

	protected String machineInstanceID;
	protected int netId;
	protected boolean networkToAdd;

	/**
	 * networkToAdd tells the direction: true means the network is handed over, false means it is
	 * taken away.
	 */
	public AggregatedViewServiceOwnerOfNetw(String machineInstanceID, int netId, boolean networkToAdd) {
		super(eventCode.aggregatedViewServiceOwnerOfNet);
		this.machineInstanceID = machineInstanceID;
		this.netId = netId;
		this.networkToAdd = networkToAdd;
	}

	/**
	 * Built from serialized content: the three fields keep their defaults (null, 0, false) in this
	 * class.
	 */
	public AggregatedViewServiceOwnerOfNetw(byte[] content, eventCode code) {
		super(code, content);
	}
}
