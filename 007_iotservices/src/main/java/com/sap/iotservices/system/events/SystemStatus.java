package com.sap.iotservices.system.events;

import com.sap.iotservices.frames.IserviceTypeCode;
import com.sap.iotservices.frames.eventCode;

import java.util.Date;

/**
 * System diagnostic event: a status of a service of a network, with a message and its time.
 */
public abstract class SystemStatus extends SystemEvent {

	protected String id;
	protected String geneticCode;
	protected IserviceTypeCode serviceType;
	protected String message;
	protected Date date;

	/**
	 * The caller chooses the event code, so one class carries several kinds of status. The Date is
	 * stored as given.
	 */
	public SystemStatus(eventCode evtCode, String id, String geneticCode, IserviceTypeCode serviceType, String message, Date date) {
		super(evtCode);
		this.id = id;
		this.geneticCode = geneticCode;
		this.serviceType = serviceType;
		this.message = message;
		this.date = date;
	}

	/**
	 * Built from serialized content: every field stays null in this class.
	 */
	public SystemStatus(byte[] content, eventCode code) {
		super(code, content);
	}
}
