/*
 * Declares the operations for reading a gateway host's memory figures, disk space and version
 * strings, registering a JMX listener for garbage-collection notifications, and sending host
 * information.
 */
package com.sap.iotservices.gateway.resources.monitoring;

import javax.management.NotificationListener;

public interface IGatewayResourcesMonitoring {
	public long getMaxMemory();
	public long getTotalMemory();
	public long getFreeMemory();
	public void installGCMonitoring(final NotificationListener listener);
	public long getTotalSpace();
	public long getFreeSpace();
	public String getGatewayVersion();
	public String getOsVersion();
	public void sendHostInfo(int logDelay);
}
