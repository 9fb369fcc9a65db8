/*
 * Notified with an address and port when a TCP peer connects or disconnects.
 */
package com.sap.iotservices.inet.tcp.server.netty;

import java.net.InetAddress;

public interface ITcpServerCallback {
	
	public void onConnect(InetAddress address, int port);
	
	public void onDisconnect(InetAddress address, int port);
	
}
