package com.sap.iotservices.network.node.data;

import java.io.Serializable;

/**
 * One row of a SimpleDataSet; rows can be pruned by the data compressor.
 */
public class SimpleDataRow implements Prunable, Serializable {

	/**
	 * Kept fixed. Change it only when the serialized form of the row changes.
	 */
	private static final long serialVersionUID = 1L;
}
