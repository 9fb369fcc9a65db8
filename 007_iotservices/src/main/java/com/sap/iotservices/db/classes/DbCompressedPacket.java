/*
 * Extends a stored packet with aggregate statistics. Min, max, sum and count are each kept as an
 * optional Double and an optional String, and sigma as a String alone. The base packet fields come
 * from a DbPacket through its copy constructor. The extra values are set either through the long
 * constructor or through setters. Instances marshal under the DbCompressedPacket root element,
 * with the inherited packet properties bound through the superclass.
 */
package com.sap.iotservices.db.classes;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "DbCompressedPacket", namespace = "http://com.sap.iotservices.db.classes/")
public class DbCompressedPacket extends DbPacket {

// ------------------------- member fields --------------------------
	private Double minPayloadFloat = null;
	private String minPayloadStr = null;
	private Double maxPayloadFloat = null;
	private String maxPayloadStr = null;
	private Double sumPayloadFloat = null;
	private String sumPayloadStr = null;
	private Double countPayloadFloat = null;
	private String countPayloadStr = null;
	/**
	 * Unlike min, max, sum and count, sigma has only a String form. Every aggregate field above
	 * starts null and stays null until an argument or setter supplies a value.
	 */
	private String sigma = null;

	/**
	 * Needed by JAXB for unmarshalling; the base fields get their DbPacket defaults and every
	 * aggregate is null.
	 */
	public DbCompressedPacket() {
		super();
	}

	/**
	 * Copies only the DbPacket fields of p. If p is itself a DbCompressedPacket, its aggregate
	 * values are not carried over.
	 */
	public DbCompressedPacket(DbPacket p) {
		super(p);
	}

	/**
	 * The argument order puts sigma between maxPayloadStr and sumPayloadFloat, not after
	 * countPayloadStr, so positional calls must follow this order.
	 */
	public DbCompressedPacket(DbPacket p, Double minPayloadFloat, String minPayloadStr, Double maxPayloadFloat,
			String maxPayloadStr, String sigma, Double sumPayloadFloat, String sumPayloadStr, Double countPayloadFloat,
			String countPayloadStr) {
		super(p);
		// A null argument is skipped, which leaves the field at its null default; the result is
		// the same as a direct assignment.
		if (minPayloadFloat != null) {
			this.minPayloadFloat = minPayloadFloat;
		}
		if (minPayloadStr != null) {
			this.minPayloadStr = minPayloadStr;
		}
		if (maxPayloadFloat != null) {
			this.maxPayloadFloat = maxPayloadFloat;
		}
		if (maxPayloadStr != null) {
			this.maxPayloadStr = maxPayloadStr;
		}
		if (sigma != null) {
			this.sigma = sigma;
		}
		if (sumPayloadFloat != null) {
			this.sumPayloadFloat = sumPayloadFloat;
		}
		if (sumPayloadStr != null) {
			this.sumPayloadStr = sumPayloadStr;
		}
		if (countPayloadFloat != null) {
			this.countPayloadFloat = countPayloadFloat;
		}
		if (countPayloadStr != null) {
			this.countPayloadStr = countPayloadStr;
		}
	}

	@XmlElement(name = "minPayloadFloat")
	public Double getMinPayloadFloat() {
		return minPayloadFloat;
	}

	public void setMinPayloadFloat(Double minPayloadFloat) {
		this.minPayloadFloat = minPayloadFloat;
	}

	@XmlElement(name = "minPayloadStr")
	public String getMinPayloadStr() {
		return minPayloadStr;
	}

	public void setMinPayloadStr(String minPayloadStr) {
		this.minPayloadStr = minPayloadStr;
	}

	@XmlElement(name = "maxPayloadFloat")
	public Double getMaxPayloadFloat() {
		return maxPayloadFloat;
	}

	public void setMaxPayloadFloat(Double maxPayloadFloat) {
		this.maxPayloadFloat = maxPayloadFloat;
	}

	@XmlElement(name = "maxPayloadStr")
	public String getMaxPayloadStr() {
		return maxPayloadStr;
	}

	public void setMaxPayloadStr(String maxPayloadStr) {
		this.maxPayloadStr = maxPayloadStr;
	}

	@XmlElement(name = "sigma")
	public String getSigma() {
		return sigma;
	}

	public void setSigma(String sigma) {
		this.sigma = sigma;
	}

	@XmlElement(name = "sumPayloadFloat")
	public Double getSumPayloadFloat() {
		return sumPayloadFloat;
	}

	public void setSumPayloadFloat(Double sumPayloadFloat) {
		this.sumPayloadFloat = sumPayloadFloat;
	}

	@XmlElement(name = "sumPayloadStr")
	public String getSumPayloadStr() {
		return sumPayloadStr;
	}

	public void setSumPayloadStr(String sumPayloadStr) {
		this.sumPayloadStr = sumPayloadStr;
	}

	@XmlElement(name = "countPayloadFloat")
	public Double getCountPayloadFloat() {
		return countPayloadFloat;
	}

	public void setCountPayloadFloat(Double countPayloadFloat) {
		this.countPayloadFloat = countPayloadFloat;
	}

	@XmlElement(name = "countPayloadStr")
	public String getCountPayloadStr() {
		return countPayloadStr;
	}

	public void setCountPayloadStr(String countPayloadStr) {
		this.countPayloadStr = countPayloadStr;
	}

}
