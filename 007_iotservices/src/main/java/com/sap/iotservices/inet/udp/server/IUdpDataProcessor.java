/*
 * Receives a UDP payload together with a remote address and port.
 */
package com.sap.iotservices.inet.udp.server;

import java.net.InetAddress;

public interface IUdpDataProcessor {

	public void processData(final InetAddress remoteAddress, final int port, final byte[] data);
	
}
