/*
 * Receives bytes read over TCP, along with the remote address and the byte count.
 */
package com.sap.iotservices.inet.tcp.server.netty;

import java.net.InetAddress;

public interface ITcpDataProcessor {

	public void processData(final InetAddress remoteAddr, final int bytesRead, final byte[] data);
	
}
