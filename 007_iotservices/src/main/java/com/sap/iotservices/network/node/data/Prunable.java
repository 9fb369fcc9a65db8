package com.sap.iotservices.network.node.data;

/**
 * Marks the records that the data compressor can prune.
 */
public interface Prunable {
}
