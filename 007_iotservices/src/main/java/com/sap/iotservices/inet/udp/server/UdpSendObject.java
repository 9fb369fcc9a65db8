package com.sap.iotservices.inet.udp.server;

import java.net.InetAddress;

/**
 * Destination and payload of one outgoing datagram.
 */
public interface UdpSendObject {
	
	/**
	 * 
	 * @return port of the destination
	 */
	int getPort();
	
	/**
	 * 
	 * @return address of the destination
	 */
	InetAddress getAddress();
	
	/**
	 * 
	 * @return data to send
	 */
	byte[] getData();

}
