/*
 * Mutable holder for one configuration attribute: its label, its config address and two flags
 * telling whether it is a measure and whether it is active. Equality and hashing use only the
 * label and the address, so the flags never make two entries distinct.
 */
package com.sap.iotservices.network.addressing;

/**
 * A class that holds atributes specific for each config
 *
 */
public class ConfigInfo {
	
	private String attrLabel;
	private String configAddr;
	private boolean isMeasure;	
	private boolean isActive;
	
	public ConfigInfo(String attrLabel, String configAddr, boolean isMeasure, boolean isActive) {
		super();
		this.attrLabel = attrLabel;
		this.configAddr = configAddr;
		this.isMeasure = isMeasure;
		this.isActive = isActive;
	}
	
	public String getConfigAddr() {
		return configAddr;
	}
	
	public void setConfigAddr(String configAddr) {
		this.configAddr = configAddr;
	}
	
	public String getAttrLabel() {
		return attrLabel;
	}
	
	public void setAttrLabel(String attrLabel) {
		this.attrLabel = attrLabel;
	}
	
	public boolean isMeasure() {
		return isMeasure;
	}
	
	public void setMeasure(boolean isMeasure) {
		this.isMeasure = isMeasure;
	}
	
	public boolean isActive() {
		return isActive;
	}
	
	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	/**
	 * isMeasure and isActive are ignored here. Two entries that differ only in those flags are
	 * equal, and a set keeps just the first one added.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ConfigInfo that = (ConfigInfo) o;

		if (attrLabel != null ? !attrLabel.equals(that.attrLabel) : that.attrLabel != null) return false;
		return configAddr != null ? configAddr.equals(that.configAddr) : that.configAddr == null;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal objects always hash alike. A null field
		// counts as 0.
		int result = configAddr != null ? configAddr.hashCode() : 0;
		result = 31 * result + (attrLabel != null ? attrLabel.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "addr="+configAddr+",label="+attrLabel;
	}
}
