/*
 * Common base for system events: each constructor forwards an event code, plus optional raw bytes
 * or a list of pair arguments, unchanged to IotEvent.
 */
package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.queues.frames.IotEvent;
import com.sap.iotservices.utils.Pair;

import java.util.List;

public abstract class SystemEvent extends IotEvent {

	public SystemEvent(eventCode ec) {
		super(ec);
	}
	
	protected SystemEvent(eventCode evtType, byte[] args) {
		super(evtType,args);
	}
	
	protected SystemEvent(eventCode evtType, List<Pair<?>> args) {
		super(evtType,args);
	}
}
