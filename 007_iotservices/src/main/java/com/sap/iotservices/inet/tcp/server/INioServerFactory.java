/*
 * Builds a named NIO server on a host and port that hands received data to the given processor;
 * the factory itself is refreshable.
 */
package com.sap.iotservices.inet.tcp.server;

import com.sap.iotservices.utils.IRefreshable;

import java.io.IOException;
import java.net.InetAddress;

public interface INioServerFactory extends IRefreshable<INioServerFactory> {

	public INioServer get(String name, InetAddress hostAddress, int port, IDataProcessor handler, int timeout, boolean logging) throws IOException;
	
}
