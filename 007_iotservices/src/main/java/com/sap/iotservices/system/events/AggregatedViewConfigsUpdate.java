/*
 * Holds a network id and that network's aggregated view configurations for an
 * aggregatedViewConfigUpdate system event; the byte-array constructor instead hands the content
 * and a caller-chosen code to SystemEvent.
 */
package com.sap.iotservices.system.events;

import com.sap.iotservices.db.classes.DbAggregatedViewConfig;
import com.sap.iotservices.frames.eventCode;

import java.util.List;

/**
 * Event carrying the aggregated view configurations of a network.
 */
public abstract class AggregatedViewConfigsUpdate extends SystemEvent {

	protected int netId;
	protected List<DbAggregatedViewConfig> configs;

	public AggregatedViewConfigsUpdate(int netId, List<DbAggregatedViewConfig> configs) {
		super(eventCode.aggregatedViewConfigUpdate);
		this.netId = netId;
		this.configs = configs;
	}

	public AggregatedViewConfigsUpdate(byte[] content, eventCode code) {
		super(code, content);
	}
}
