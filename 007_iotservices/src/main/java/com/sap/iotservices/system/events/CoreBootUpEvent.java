package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.eventCode;
import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;

import java.util.List;

/**
 * Event sent by a core instance when it boots, with the end points it publishes and their codes.
 */
public abstract class CoreBootUpEvent extends SystemEvent {

	protected int coreInstID;
	protected List<IProxyPubEndPoint> endPoints;
	protected List<Integer> endPointCodes;

	/**
	 * endPoints and endPointCodes are two parallel lists stored as given. Nothing here checks that
	 * their sizes match.
	 */
	public CoreBootUpEvent(int coreInstID, List<IProxyPubEndPoint> endPoints, List<Integer> endPointCodes) {
		super(eventCode.coreBootUp);
		this.coreInstID = coreInstID;
		this.endPoints = endPoints;
		this.endPointCodes = endPointCodes;
	}

	/**
	 * Built from serialized content: coreInstID stays 0 and both lists stay null in this class.
	 */
	public CoreBootUpEvent(byte[] content, eventCode code) {
		super(code, content);
	}
}
