/*
 * Holds a network id paired with a machine id as a JAXB-bound bean, mapping both properties to XML
 * elements through annotated getters that have public setters.
 */
package com.sap.iotservices.db.classes;

import com.sap.iotservices.db.interfaces.IDbRecord;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DbAggregatedViewServer", namespace = "http://com.sap.iotservices.db.classes/")
public class DbAggregatedViewServer implements IDbRecord {
	private int netID;
	private String machineId;

	/**
	 * Required by JAXB for unmarshalling; it leaves netID at 0 and machineId at null.
	 */
	public DbAggregatedViewServer() {
	}

	public DbAggregatedViewServer(int netID, String machineId) {
		super();
		this.netID = netID;
		this.machineId = machineId;
	}

	/**
	 * other.getMachineId() must be non-null, because new String(null) throws NullPointerException.
	 */
	public DbAggregatedViewServer(DbAggregatedViewServer other) {
		this.netID = other.getNetID();
		this.machineId = new String(other.getMachineId());
	}

	@XmlElement(name = "netID")
	public int getNetID() {
		return netID;
	}

	public void setNetID(int netID) {
		this.netID = netID;
	}

	@XmlElement(name = "machineId")
	public String getMachineId() {
		return machineId;
	}

	public void setMachineId(String machineId) {
		this.machineId = machineId;
	}

}
