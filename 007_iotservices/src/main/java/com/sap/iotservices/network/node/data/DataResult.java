package com.sap.iotservices.network.node.data;

import java.io.Serializable;

/**
 * A measure result of a node as returned by the persistence (e.g. the last measures of a physical
 * node).
 */
public class DataResult implements Serializable {

	/**
	 * Kept fixed. Change it only when the serialized form of the result changes.
	 */
	private static final long serialVersionUID = 1L;
}
