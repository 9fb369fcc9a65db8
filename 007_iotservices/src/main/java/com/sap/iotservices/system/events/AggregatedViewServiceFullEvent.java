package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;

/**
 * Event sent by an aggregated view service that can take no more networks.
 */
public abstract class AggregatedViewServiceFullEvent extends SystemEvent {

	protected String machineInstanceID;
	protected int aggregatedViewTypeCode;

	/**
	 * The event code is fixed. The type code is stored as a plain int, as given.
	 */
	public AggregatedViewServiceFullEvent(String machineInstanceID, int aggregatedViewTypeCode) {
		super(eventCode.aggregatedViewServiceFull);
		this.machineInstanceID = machineInstanceID;
		this.aggregatedViewTypeCode = aggregatedViewTypeCode;
	}

	/**
	 * Built from serialized content: machineInstanceID stays null and aggregatedViewTypeCode stays
	 * 0 in this class.
	 */
	public AggregatedViewServiceFullEvent(byte[] content, eventCode code) {
		super(code, content);
	}
}
