package com.sap.iotservices.persistence.interfaces;

import java.io.Serializable;

/**
 * Persistence entity of a platform user, sent through the distributed cache. The cache preloads this type so that
 * it can deserialise it; no member of it is read on a gateway.
 */
public class PlatUserEntity implements Serializable {
	/**
	 * The fixed value keeps instances deserialisable as long as it stays 1L, whatever else changes
	 * in the class.
	 */
	private static final long serialVersionUID = 1L;
}
