/*
 * Holds authentication values in a map keyed by AuthElement, with get, add, remove and lookup
 * calls that tolerate a null map. The no-argument constructor creates an empty EnumMap, while the
 * map constructor keeps the caller's map reference, so both sides see later changes.
 */
package com.sap.iotservices.system;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

/**
 * Container for an authenticated resource.
 * 
 */
public class AuthCredentials {
	
	//these are credentials used for authenticating devices
	private Map<AuthElement, Object> authData;
	
	public AuthCredentials() {
		this.authData = new EnumMap<>(AuthElement.class);
	}
	
	public AuthCredentials(Map<AuthElement, Object> authCredentials) {
		// A null argument leaves authData null, so reads then return null or false and writes are
		// ignored.
		this.authData = authCredentials;
	}
	
	public Object getProperty(AuthElement propertyKey) {
		if (this.authData == null) {
			return null;
		}
		return this.authData.get(propertyKey);
	}
	
	public Map<AuthElement, Object> getProperties() {
		return this.authData;
	}
	
	public void addAuthElement(AuthElement authElement, Object value) {
		// A null value is never stored, so adding null neither sets nor clears an existing entry.
		if (value != null && this.authData != null) {
			this.authData.put(authElement, value);
		}
	}
	
	public Set<AuthElement> getAuthElementKeys() {
		if (this.authData == null) {
			return null;
		}
		return this.authData.keySet();
	}
	
	public void removeAuthElement(AuthElement propertyKey) {
		if (this.authData != null) {
			this.authData.remove(propertyKey);
		}
	}

	public boolean containsAuthElement(AuthElement propertyKey) {
		if (this.authData != null) {
			return this.authData.containsKey(propertyKey);
		}
		return false;
	}
	
}
