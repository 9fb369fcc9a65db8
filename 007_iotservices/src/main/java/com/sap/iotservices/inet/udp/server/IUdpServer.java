package com.sap.iotservices.inet.udp.server;

import java.net.InetAddress;

/**
 * UDP server running on its own thread; replies are sent to explicit address and port.
 */
public interface IUdpServer {
	
	/**
	 * Start the thread.
	 */
	public void startThread();
	
	/**
	 * Implement the send method to manage the outgoing communication.
	 *
	 * @param data The data to send.
	 * @param address
	 * @param port
	 */
	public void send(InetAddress address, int port, byte[] data);
	
	/**
	 * Stop the connection.
	 */
	public void shutdown();
	
	public Thread getThread();
	
}
