/*
 * Records timing and compression details for one config id on one machine as a JAXB-bound bean.
 * The two running times are boxed Longs so that either can be absent. The copy constructor
 * duplicates each optional field only when it is set.
 */
package com.sap.iotservices.db.classes;

import com.sap.iotservices.db.interfaces.IDbRecord;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DbAggregatedViewTimeHistory", namespace = "http://com.sap.iotservices.db.classes/")
public class DbAggregatedViewTimeHistory implements IDbRecord {

	private int configId;
	/**
	 * Read and written through getMachineID/setMachineID, but marshalled as the XML element
	 * machineId, so the element name differs in case from the accessors.
	 */
	private String machineID;
	private Long firstRunningTime;
	/**
	 * Null means no latest running time is recorded, and JAXB then leaves the element out of the
	 * XML it writes.
	 */
	private Long latestRunningTime = null;
	private String compression;
	private String compressionLevels;

	/**
	 * JAXB uses this constructor to create instances while unmarshalling; configId starts at 0 and
	 * every object field at null.
	 */
	public DbAggregatedViewTimeHistory() {
	}

	public DbAggregatedViewTimeHistory(int configId, String machineID, Long firstRunningTime, Long latestRunningTime,
			String compression, String compressionLevels) {
		super();
		this.configId = configId;
		this.machineID = machineID;
		this.firstRunningTime = firstRunningTime;
		this.latestRunningTime = latestRunningTime;
		this.compression = compression;
		this.compressionLevels = compressionLevels;
	}

	/**
	 * Unlike the optional fields below, machineID is copied without a null check. other must
	 * therefore carry a non-null machine id, or new String throws NullPointerException.
	 */
	public DbAggregatedViewTimeHistory(DbAggregatedViewTimeHistory other) {
		this.configId = other.getConfigId();
		this.machineID = new String(other.getMachineID());
		if (other.getFirstRunningTime() != null) {
			// Unboxes and reboxes the value; the check above keeps a null time null instead of
			// throwing on longValue().
			this.firstRunningTime = new Long(other.getFirstRunningTime().longValue());
		}
		if (other.getLatestRunningTime() != null) {
			this.latestRunningTime = new Long(other.getLatestRunningTime().longValue());
		}
		if (other.getCompression() != null) {
			this.compression = new String(other.getCompression());
		}
		if (other.getCompressionLevels() != null) {
			this.compressionLevels = new String(other.getCompressionLevels());
		}
	}

	@XmlElement(name = "configId")
	public int getConfigId() {
		return configId;
	}

	public void setConfigId(int configId) {
		this.configId = configId;
	}

	@XmlElement(name = "machineId")
	public String getMachineID() {
		return machineID;
	}

	public void setMachineID(String machineId) {
		this.machineID = machineId;
	}

	@XmlElement(name = "firstRunningTime")
	public Long getFirstRunningTime() {
		return firstRunningTime;
	}

	public void setFirstRunningTime(Long firstRunningTime) {
		this.firstRunningTime = firstRunningTime;
	}

	@XmlElement(name = "latestRunningTime")
	public Long getLatestRunningTime() {
		return latestRunningTime;
	}

	public void setLatestRunningTime(Long latestRunningTime) {
		this.latestRunningTime = latestRunningTime;
	}

	@XmlElement(name = "compression")
	public String getCompression() {
		return compression;
	}

	public void setCompression(String compression) {
		this.compression = compression;
	}

	@XmlElement(name = "compressionLevels")
	public String getCompressionLevels() {
		return compressionLevels;
	}

	public void setCompressionLevels(String compressionLevels) {
		this.compressionLevels = compressionLevels;
	}

}
