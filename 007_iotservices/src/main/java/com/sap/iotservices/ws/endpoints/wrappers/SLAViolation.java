/*
 * Records, for one user and one named KPI, a time span as two long UTC values, a numeric KPI code
 * and whether the value fell out of threshold. The class sets no defaults beyond Java's zero, null
 * and false, and it does not check that the end time follows the start.
 */
package com.sap.iotservices.ws.endpoints.wrappers;

/**
 *
 * User violations per SLA KPIs
 */

public class SLAViolation {
	
	public static final int THROTTLE = 0;
	public static final int POLICY_NOTIFY = 1;
	
	private long startUtcTime;
	private long endUtcTime;
	private String user;
	private String kpiName;
	private boolean outOfThreshold;
	private int kpiCode;
	public int getKpiCode() {
		return kpiCode;
	}
	public void setKpiCode(int kpiCode) {
		this.kpiCode = kpiCode;
	}
	public long getStartUtcTime() {
		return startUtcTime;
	}
	public void setStartUtcTime(long startUtcTime) {
		this.startUtcTime = startUtcTime;
	}
	public long getEndUtcTime() {
		return endUtcTime;
	}
	public void setEndUtcTime(long endUtcTime) {
		this.endUtcTime = endUtcTime;
	}
	public String getUser() {
		return user;
	}
	public void setUser(String user) {
		this.user = user;
	}
	public String getKpiName() {
		return kpiName;
	}
	public void setKpiName(String kpiName) {
		this.kpiName = kpiName;
	}
	public boolean isOutOfThreshold() {
		return outOfThreshold;
	}
	public void setOutOfThreshold(boolean outOfThreshold) {
		this.outOfThreshold = outOfThreshold;
	}
}
