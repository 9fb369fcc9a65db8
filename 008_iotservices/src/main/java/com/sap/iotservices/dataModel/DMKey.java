package com.sap.iotservices.dataModel;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of a capability (or, with an empty identifier, of a profile) in the data model: protocol,
 * profile (sensor type), capability identifier (config address) and tenant. Two keys with the same
 * four values are equal, so it serves as a map key; the identifier must not change while the key
 * is in a map.
 */
public class DMKey implements Serializable {

	private static final long serialVersionUID = -6207345916284738409L;

	private final short protocolCode;
	private final int profileID;
	/**
	 * Unlike the other fields it is not final. Changing it while the key is in a hash map changes
	 * the hash, and the entry can then no longer be found.
	 */
	private String identifier;
	private final int tenantId;

	public DMKey(short protocolCode, int profileID, String identifier, int tenantId) {
		this.protocolCode = protocolCode;
		this.profileID = profileID;
		this.identifier = identifier;
		this.tenantId = tenantId;
	}

	public short getProtocolCode() {
		return protocolCode;
	}

	public int getProfileID() {
		return profileID;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public int getTenantId() {
		return tenantId;
	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals, so equal keys hash alike. A null identifier is
		// allowed.
		return Objects.hash(protocolCode, profileID, identifier, tenantId);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass rather than instanceof, so an instance of a subclass never equals a plain
		// DMKey.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		DMKey other = (DMKey) obj;
		return protocolCode == other.protocolCode && profileID == other.profileID && tenantId == other.tenantId
				&& Objects.equals(identifier, other.identifier);
	}

	@Override
	public String toString() {
		return "DMKey [protocolCode=" + protocolCode + ", profileID=" + profileID + ", identifier=" + identifier
				+ ", tenantId=" + tenantId + "]";
	}
}
