/*
 * Serializable pair of a logical node id and a config address, compared and hashed by value on
 * both fields. It can therefore serve as a map key as long as neither field is changed through the
 * setters while it is stored.
 */
package com.sap.iotservices.network.addressing;

import java.io.Serializable;

public class ConfigLogNodeIdentifier implements Serializable {

	private static final long serialVersionUID = -378495509314198119L;

	private int logicalNodeId;

	private String configAddr;

	public ConfigLogNodeIdentifier(int logicalNodeId, String configAddr) {
		super();
		this.logicalNodeId = logicalNodeId;
		this.configAddr = configAddr;
	}
	
	public int getLogicalNodeId() {
		return logicalNodeId;
	}
	
	public void setLogicalNodeId(int logicalNodeId) {
		this.logicalNodeId = logicalNodeId;
	}
	
	public String getConfigAddr() {
		return configAddr;
	}
	
	public void setConfigAddr(String configAddr) {
		this.configAddr = configAddr;
	}

	
	@Override
	public String toString() {
		return "ConfigLogNodeIdentifier [logicalNodeId=" + logicalNodeId + ", configAddr=" + configAddr + "]";
	}

	/**
	 * Starts at 1 and folds in the address, then the id. For example, a null configAddr with
	 * logicalNodeId 5 gives 31*1+0 = 31, then 31*31+5 = 966.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((configAddr == null) ? 0 : configAddr.hashCode());
		result = prime * result + logicalNodeId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match is required, so subclass instances never equal a
		// ConfigLogNodeIdentifier.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ConfigLogNodeIdentifier other = (ConfigLogNodeIdentifier) obj;
		if (configAddr == null) {
			if (other.configAddr != null) {
				return false;
			}
		} else if (!configAddr.equals(other.configAddr)) {
			return false;
		}
		if (logicalNodeId != other.logicalNodeId) {
			return false;
		}
		return true;
	}

}
