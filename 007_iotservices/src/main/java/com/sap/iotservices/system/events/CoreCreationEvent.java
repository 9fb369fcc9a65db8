package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;

/**
 * Event asking for the creation of a core instance.
 */
public abstract class CoreCreationEvent extends SystemEvent {

	protected int coreInstID;

	/**
	 * The event code is fixed to coreCreation.
	 */
	public CoreCreationEvent(int coreInstID) {
		super(eventCode.coreCreation);
		this.coreInstID = coreInstID;
	}

	/**
	 * Built from serialized content: coreInstID stays 0 in this class.
	 */
	public CoreCreationEvent(byte[] content, eventCode code) {
		super(code, content);
	}
}
