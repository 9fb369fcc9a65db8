/*
 * Key that pairs a message type with a resource name. equals and hashCode both use exactly these
 * two fields through Objects, so either may be null, and two keys built from equal strings find
 * the same map entry.
 */
package com.sap.iotservices.gateway.parser.manager.objects;

import java.util.Objects;

/**
 * Identifies a parser: the message type it reads and the resource it comes from (ResourceType
 * name).
 */
public class SchemaKey {

	/**
	 * Both fields are final, so the hash of a key cannot change after the key is put into a map.
	 */
	private final String messageType;
	private final String resource;

	public SchemaKey(String messageType, String resource) {
		this.messageType = messageType;
		this.resource = resource;
	}

	public String getMessageType() {
		return messageType;
	}

	public String getResource() {
		return resource;
	}

	@Override
	public int hashCode() {
		return Objects.hash(messageType, resource);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		SchemaKey other = (SchemaKey) obj;
		return Objects.equals(messageType, other.messageType) && Objects.equals(resource, other.resource);
	}

	@Override
	public String toString() {
		return "SchemaKey [messageType=" + messageType + ", resource=" + resource + "]";
	}
}
