/*
 * Stores the SLA code assigned to one proxy object, plus two flags that force an API ban or a data
 * ban. It is a JAXB-bound bean that is also Java-serializable.
 */
package com.sap.iotservices.db.classes;

import com.sap.iotservices.db.interfaces.IDbRecord;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DbSLAForProxy", namespace = "http://com.sap.iotservices.db.classes/")
public class DbSLAForProxy implements IDbRecord, Serializable {
	/**
	 * Fixed so that serialized instances keep deserializing while this value stays the same.
	 * Changing it makes previously serialized data fail the version check.
	 */
	private static final long serialVersionUID = -8077938875130116617L;
	private long id;
	private long proxyObjType;
	private short slaCode;
	/**
	 * Both ban flags default to false, so a record built with the no-argument constructor carries
	 * no forced ban.
	 */
	private boolean forcedApiSlaBanned = false;
	private boolean forcedDataSlaBanned = false;

	public DbSLAForProxy() {
	}

	public DbSLAForProxy(long id, long proxyObjType, short slaCode, boolean forcedApiSlaBanned,
			boolean forcedDataSlaBanned) {
		super();
		this.id = id;
		this.proxyObjType = proxyObjType;
		this.slaCode = slaCode;
		this.forcedApiSlaBanned = forcedApiSlaBanned;
		this.forcedDataSlaBanned = forcedDataSlaBanned;
	}

	/**
	 * Copies the fields directly, since all five are primitives; other must not be null.
	 */
	public DbSLAForProxy(DbSLAForProxy other) {
		this.id = other.id;
		this.proxyObjType = other.proxyObjType;
		this.slaCode = other.slaCode;
		this.forcedApiSlaBanned = other.forcedApiSlaBanned;
		this.forcedDataSlaBanned = other.forcedDataSlaBanned;
	}

	@XmlElement(name = "id")
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	@XmlElement(name = "proxyObjType")
	public long getProxyObjType() {
		return proxyObjType;
	}

	public void setProxyObjType(long proxyObjType) {
		this.proxyObjType = proxyObjType;
	}

	@XmlElement(name = "slaCode")
	public short getSlaCode() {
		return slaCode;
	}

	public void setSlaCode(short slaCode) {
		this.slaCode = slaCode;
	}

	/**
	 * JAXB binds this boolean through the get-prefixed getter and its setter, writing the element
	 * forcedApiSlaBanned.
	 */
	@XmlElement(name = "forcedApiSlaBanned")
	public boolean getForcedApiSlaBanned() {
		return forcedApiSlaBanned;
	}

	public void setForcedApiSlaBanned(boolean forcedApiSlaBanned) {
		this.forcedApiSlaBanned = forcedApiSlaBanned;
	}

	@XmlElement(name = "forcedDataSlaBanned")
	public boolean getForcedDataSlaBanned() {
		return forcedDataSlaBanned;
	}

	public void setForcedDataSlaBanned(boolean forcedDataSlaBanned) {
		this.forcedDataSlaBanned = forcedDataSlaBanned;
	}

}
