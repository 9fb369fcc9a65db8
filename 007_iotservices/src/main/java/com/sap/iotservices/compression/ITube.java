/*
 * Contract for a buffer of data items checked against per-index deviations and a maximum time
 * span, filled one item at a time.
 */
package com.sap.iotservices.compression;

import java.util.List;

public interface ITube<T> {

	public T computeExceptions();

	public T addAndCompute(T data);

	public void add(T data);

	public void clear();

	public double getDeviation(int index);

	public double[] getDeviation();

	public long getMaxTime();

	public List<T> getData();

	public T getDataAtIndex(int i);

	public int getDataSize();

	public void updateConfig(double[] deviations, long maxTimeMillis);

	public boolean isInitialized();

}
