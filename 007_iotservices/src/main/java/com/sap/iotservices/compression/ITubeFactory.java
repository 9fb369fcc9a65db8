/*
 * Builds an ITube for a given class, deviations and maximum time.
 */
package com.sap.iotservices.compression;

public interface ITubeFactory {

	public <T> ITube<?> get(Class<T> clazz,double[] deviations, long maxTimeMillis);

}
