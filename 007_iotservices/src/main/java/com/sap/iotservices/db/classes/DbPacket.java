/*
 * Represents one stored packet as a JAXB-bound bean, with numeric identifiers, times held as
 * longs, a rank and a string payload. DbCompressedPacket extends it and reuses the copy
 * constructor to take over these fields.
 */
package com.sap.iotservices.db.classes;

import com.sap.iotservices.db.interfaces.IDbRecord;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DbPacket", namespace = "http://com.sap.iotservices.db.classes/")
public class DbPacket implements IDbRecord {
	private int appGardenID;
	private long arrivalTime;
	private long clusterNumber;
	private int configId;
	/**
	 * The only object field. It is null when no payload was given, and in that case it is left out
	 * of marshalled XML.
	 */
	private String payloadStr = null;
	/**
	 * Held as a short, so the constructor and setter accept values only from -32768 to 32767.
	 */
	private short rank;
	private int serviceType;
	private long startTime;
	private long storageTime;

	/**
	 * JAXB creates instances through this constructor; every numeric field starts at 0 and
	 * payloadStr at null.
	 */
	public DbPacket() {
	}

	public DbPacket(int appGardenID, long arrivalTime, long clusterNumber, int configId, String payloadStr, short rank,
			int serviceType, long startTime, long storageTime) {
		super();
		this.appGardenID = appGardenID;
		this.arrivalTime = arrivalTime;
		this.clusterNumber = clusterNumber;
		this.configId = configId;
		this.payloadStr = payloadStr;
		this.rank = rank;
		this.serviceType = serviceType;
		this.startTime = startTime;
		this.storageTime = storageTime;
	}

	/**
	 * Reads payloadStr directly rather than through its getter, which private access allows
	 * because other is a DbPacket. The null check keeps a missing payload null instead of
	 * throwing. All other fields are primitives copied by value.
	 */
	public DbPacket(DbPacket other) {
		this.appGardenID = other.getAppGardenID();
		this.arrivalTime = other.getArrivalTime();
		this.clusterNumber = other.getClusterNumber();
		this.configId = other.getConfigId();
		if (other.payloadStr != null) {
			this.payloadStr = new String(other.payloadStr);
		}
		this.rank = other.getRank();
		this.serviceType = other.getServiceType();
		this.startTime = other.getStartTime();
		this.storageTime = other.getStorageTime();
	}

	@XmlElement(name = "appGardenID")
	public int getAppGardenID() {
		return appGardenID;
	}

	public void setAppGardenID(int appGardenID) {
		this.appGardenID = appGardenID;
	}

	@XmlElement(name = "arrivalTime")
	public long getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(long arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	@XmlElement(name = "clusterNumber")
	public long getClusterNumber() {
		return clusterNumber;
	}

	public void setClusterNumber(long clusterNumber) {
		this.clusterNumber = clusterNumber;
	}

	@XmlElement(name = "configId")
	public int getConfigId() {
		return configId;
	}

	public void setConfigId(int configId) {
		this.configId = configId;
	}

	@XmlElement(name = "payloadStr")
	public String getPayloadStr() {
		return payloadStr;
	}

	public void setPayloadStr(String payloadStr) {
		this.payloadStr = payloadStr;
	}

	@XmlElement(name = "rank")
	public short getRank() {
		return rank;
	}

	public void setRank(short rank) {
		this.rank = rank;
	}

	@XmlElement(name = "serviceType")
	public int getServiceType() {
		return serviceType;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}

	@XmlElement(name = "startTime")
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	@XmlElement(name = "storageTime")
	public long getStorageTime() {
		return storageTime;
	}

	public void setStorageTime(long storageTime) {
		this.storageTime = storageTime;
	}

}
