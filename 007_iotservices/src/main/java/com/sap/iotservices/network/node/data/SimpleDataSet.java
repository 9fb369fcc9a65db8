package com.sap.iotservices.network.node.data;

import java.io.Serializable;

/**
 * A set of measure rows returned by the persistence for a filtered data query.
 */
public class SimpleDataSet implements Serializable {

	/**
	 * Kept fixed. Change it only when the serialized form of the set changes.
	 */
	private static final long serialVersionUID = 1L;
}
