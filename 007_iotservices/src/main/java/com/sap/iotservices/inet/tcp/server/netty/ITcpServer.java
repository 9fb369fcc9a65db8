/*
 * TCP server contract: start the server, send bytes to a socket address, shut it down, and
 * register connection callbacks.
 */
package com.sap.iotservices.inet.tcp.server.netty;

import java.net.InetSocketAddress;

public interface ITcpServer {
	
	public void send(InetSocketAddress socketAddress, byte[] data);
	
	public void startServer() throws Exception;
	
	public void shutdownServer();
	
	public void registerCallback(ITcpServerCallback call);
	
}
