/*
 * Holds two long settings, a time to live and a message store limit; both are zero until set, and
 * no unit or range is enforced.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

/**
 *
 * The "Platform800Adapter" message delivery service specific parameters
 */


public class SLA_PSProps {

	private long timetolive;
	private long messageStoreLimit;

	public long getTimetolive() {
		return timetolive;
	}

	public void setTimetolive(long timetolive) {
		this.timetolive = timetolive;
	}

	public long getMessageStoreLimit() {
		return messageStoreLimit;
	}

	public void setMessageStoreLimit(long messageStoreLimit) {
		this.messageStoreLimit = messageStoreLimit;
	}
	
	
	
}
