/*
 * Serializable value pair of a MAC address string and a protocol type. It is compared and hashed
 * on both fields, with a null MAC counting as 0 in the hash and equal only to another null.
 */
package com.sap.iotservices.network.addressing;

import java.io.Serializable;

public class SimpleNodeIdentifier implements Serializable {

	private static final long serialVersionUID = -3452082253362917636L;
	
	private String macAddr = null;
	private short protType = 0;
	
	public SimpleNodeIdentifier() {
		
	}

	public SimpleNodeIdentifier( String macAddr, short protType ) {
		this.macAddr = macAddr;
		this.protType = protType;
	}
	
	public String getMacAddr() {
		return macAddr;
	}

	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}

	public short getProtType() {
		return protType;
	}

	public void setProtType(short protType) {
		this.protType = protType;
	}

	/**
	 * An instance field, not a static one, so every object carries its own copy of the constant
	 * used by hashCode.
	 */
	final int prime = 31;
	
	@Override
	public int hashCode() {
		int result = 1;
		result = prime * result + ((macAddr == null) ? 0 : macAddr.hashCode());
		result = prime * result + protType;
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
		// Exact class match is required, so a subclass instance never equals a
		// SimpleNodeIdentifier with the same fields.
		if (getClass() != obj.getClass()) {
			return false;
		}
		SimpleNodeIdentifier other = (SimpleNodeIdentifier) obj;
		if (macAddr == null) {
			if (other.macAddr != null) {
				return false;
			}
		} else if (!macAddr.equals(other.macAddr)) {
			return false;
		}
		if (protType != other.protType) {
			return false;
		}
		return true;
	}
	
	@Override
	public String toString() {
		// A null MAC is printed as "null", so the output reads, for example, "mac=null, prot=0".
		return "mac=" + ( macAddr == null ? "null" : macAddr ) + ", prot=" + protType;
	}
}
