/*
 * Builds a TCP server for a bundle name, port, timeout and data processor, with an optional host
 * address to bind to; the factory itself is refreshable.
 */
package com.sap.iotservices.inet.tcp.server.netty;

import com.sap.iotservices.utils.IRefreshable;

import java.io.IOException;
import java.net.InetAddress;

public interface ITcpServerFactory extends IRefreshable<ITcpServerFactory> {

	public ITcpServer get(String bundleName, InetAddress hostAddress, int port, int timeout, ITcpDataProcessor handler) throws IOException;
	
	public ITcpServer get(String bundleName, int port, int timeout, ITcpDataProcessor handler) throws IOException;
	
}
