/*
 * Holds the limits tied to one SLA code: frame and API counts and bandwidth per unit time, a
 * connection count and a throttling time, plus a text description. It is a JAXB-bound bean that is
 * also Java-serializable. Its copy constructor duplicates every field and guards only the
 * description, which is the one field that can be null.
 */
package com.sap.iotservices.db.classes;

import com.sap.iotservices.db.interfaces.IDbRecord;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DbSLAThreshold", namespace = "http://com.sap.iotservices.db.classes/")
public class DbSLAThreshold implements IDbRecord, Serializable {

	/**
	 * Stays fixed so that serialized thresholds remain readable. A different value on the reading
	 * side makes deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -2973920313556150727L;
	/**
	 * A short code, so values range from -32768 to 32767; DbSLAForProxy carries a field with the
	 * same name and type.
	 */
	private short slaCode;
	private String slaDescription;
	/**
	 * Every limit below is an int with no range check in the constructor or setters, so zero or
	 * negative values are stored as given.
	 */
	private int frameBandwidthPerUnitTime;
	private int frameNumPerUnitTime;
	private int connectionsNum;
	private int apiNumPerUnitTime;
	private int apiBandwidthPerUnitTime;
	private int throttlingTime;

	/**
	 * JAXB creates instances through this constructor; every limit starts at 0 and the description
	 * at null.
	 */
	public DbSLAThreshold() {
		super();
	}

	public DbSLAThreshold(short slaCode, String slaDescription, int frameBandwidthPerUnitTime, int frameNumPerUnitTime,
			int connectionsNum, int apiNumPerUnitTime, int apiBandwidthPerUnitTime, int throttlingTime) {
		super();
		this.slaCode = slaCode;
		this.slaDescription = slaDescription;
		this.frameBandwidthPerUnitTime = frameBandwidthPerUnitTime;
		this.frameNumPerUnitTime = frameNumPerUnitTime;
		this.connectionsNum = connectionsNum;
		this.apiNumPerUnitTime = apiNumPerUnitTime;
		this.apiBandwidthPerUnitTime = apiBandwidthPerUnitTime;
		this.throttlingTime = throttlingTime;
	}

	/**
	 * The description is copied only when present, so a null description stays null. The limits
	 * are primitives copied by value, and other must not be null.
	 */
	public DbSLAThreshold(DbSLAThreshold other) {
		this.slaCode = other.slaCode;
		if (other.slaDescription != null) {
			this.slaDescription = new String(other.slaDescription);
		}
		this.frameBandwidthPerUnitTime = other.frameBandwidthPerUnitTime;
		this.frameNumPerUnitTime = other.frameNumPerUnitTime;
		this.connectionsNum = other.connectionsNum;
		this.apiNumPerUnitTime = other.apiNumPerUnitTime;
		this.apiBandwidthPerUnitTime = other.apiBandwidthPerUnitTime;
		this.throttlingTime = other.throttlingTime;
	}

	@XmlElement(name = "slaCode")
	public short getSlaCode() {
		return slaCode;
	}

	public void setSlaCode(short slaCode) {
		this.slaCode = slaCode;
	}

	@XmlElement(name = "slaDescription")
	public String getSlaDescription() {
		return slaDescription;
	}

	public void setSlaDescription(String slaDescription) {
		this.slaDescription = slaDescription;
	}

	@XmlElement(name = "frameBandwidthPerUnitTime")
	public int getFrameBandwidthPerUnitTime() {
		return frameBandwidthPerUnitTime;
	}

	public void setFrameBandwidthPerUnitTime(int frameBandwidthPerUnitTime) {
		this.frameBandwidthPerUnitTime = frameBandwidthPerUnitTime;
	}

	@XmlElement(name = "frameNumPerUnitTime")
	public int getFrameNumPerUnitTime() {
		return frameNumPerUnitTime;
	}

	public void setFrameNumPerUnitTime(int frameNumPerUnitTime) {
		this.frameNumPerUnitTime = frameNumPerUnitTime;
	}

	@XmlElement(name = "connectionsNum")
	public int getConnectionsNum() {
		return connectionsNum;
	}

	public void setConnectionsNum(int connectionsNum) {
		this.connectionsNum = connectionsNum;
	}

	@XmlElement(name = "apiNumPerUnitTime")
	public int getApiNumPerUnitTime() {
		return apiNumPerUnitTime;
	}

	public void setApiNumPerUnitTime(int apiNumPerUnitTime) {
		this.apiNumPerUnitTime = apiNumPerUnitTime;
	}

	@XmlElement(name = "apiBandwidthPerUnitTime")
	public int getApiBandwidthPerUnitTime() {
		return apiBandwidthPerUnitTime;
	}

	public void setApiBandwidthPerUnitTime(int apiBandwidthPerUnitTime) {
		this.apiBandwidthPerUnitTime = apiBandwidthPerUnitTime;
	}

	@XmlElement(name = "throttlingTime")
	public int getThrottlingTime() {
		return throttlingTime;
	}

	public void setThrottlingTime(int throttlingTime) {
		this.throttlingTime = throttlingTime;
	}

}
