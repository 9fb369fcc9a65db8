package com.sap.iotservices.compression;

import com.sap.iotservices.network.node.data.Prunable;

import java.util.List;

/**
 * Provides the statistics that pruning uses to choose which elements to keep.
 */
public abstract class Plat1Pruner<T extends Prunable> {

	/**
	 * Computes the statistics of the given list
	 *
	 */
	abstract public ListStats<T>[] CalcStats(List<T> list);
}
