/*
 * Declares a moving-average contract: newNum feeds values, and the getters report the average,
 * extremes, period, element count and accumulated total.
 */
package com.sap.iotservices.system.math;

public interface IMovingAverage {

	
	public void newNum(double num);

	public double getAvg();

	public double getMin(boolean forced);
	
	public double getMax(boolean forced);

	public int getPeriod();
	
	public long getEnqueuedElementsNumber();
	
	public double getTotalAccumulator(boolean clear);	
}
