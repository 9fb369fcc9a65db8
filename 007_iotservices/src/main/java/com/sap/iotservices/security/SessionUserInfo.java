package com.sap.iotservices.security;

/**
 * What a REST session keeps about its user: the user id and the last time the session was used.
 */
public class SessionUserInfo {

	private String userId;
	/**
	 * Stays 0 until setLastAccessedTime is called. Nothing in this class reads it.
	 */
	private long lastAccessedTime;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setLastAccessedTime(long lastAccessedTime) {
		this.lastAccessedTime = lastAccessedTime;
	}
}
