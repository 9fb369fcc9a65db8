package com.sap.iotservices.compression;

/**
 * Statistics of a list of prunable elements, as computed by a Plat1Pruner.
 *
 * @param <T> the type of the elements
 */
public class ListStats<T> {
}
