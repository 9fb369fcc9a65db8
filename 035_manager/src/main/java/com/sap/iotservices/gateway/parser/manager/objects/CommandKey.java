package com.sap.iotservices.gateway.parser.manager.objects;

import java.util.Objects;

/**
 * Identifies a command encoder: sensor type (profile) and capability it serves, resource it writes
 * (ResourceType name) and format (ParserFormat name). The key without sensor type and capability
 * is the one of a "commandData" node that names neither, the default encoder for the resource and
 * format.
 */
public class CommandKey {

	/**
	 * All fields are final, so the hash of a key stays fixed while it is in a map.
	 */
	private final int profileId;
	private final String capabilityId;
	private final String resource;
	private final String format;

	public CommandKey(int profileId, String capabilityId, String resource, String format) {
		this.profileId = profileId;
		this.capabilityId = capabilityId;
		this.resource = resource;
		this.format = format;
	}

	public CommandKey(String resource, String format) {
		// Profile 0 and a null capability mark the default key, so a real profile id 0 cannot be
		// told apart from "no sensor type".
		this(0, null, resource, format);
	}

	public int getProfileId() {
		return profileId;
	}

	public String getCapabilityId() {
		return capabilityId;
	}

	public String getResource() {
		return resource;
	}

	public String getFormat() {
		return format;
	}

	@Override
	public int hashCode() {
		// Uses the same four fields as equals, so equal keys find the same HashMap entry.
		return Objects.hash(profileId, capabilityId, resource, format);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		CommandKey other = (CommandKey) obj;
		// A null capability, resource or format equals only null.
		return profileId == other.profileId && Objects.equals(capabilityId, other.capabilityId)
				&& Objects.equals(resource, other.resource) && Objects.equals(format, other.format);
	}

	@Override
	public String toString() {
		return "CommandKey [profileId=" + profileId + ", capabilityId=" + capabilityId + ", resource=" + resource
				+ ", format=" + format + "]";
	}
}
