/*
 * Builds a UDP server for a bundle name, host address and port that hands received data to the
 * given processor; the factory itself is refreshable.
 */
package com.sap.iotservices.inet.udp.server;

import com.sap.iotservices.utils.IRefreshable;

import java.io.IOException;
import java.net.InetAddress;

public interface IUdpServerFactory extends IRefreshable<IUdpServerFactory> {
	
	public IUdpServer get(String bundleName, InetAddress hostAddress, int port, IUdpDataProcessor dataProcessor) throws IOException;
	
}
