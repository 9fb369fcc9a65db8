package com.sap.iotservices.inet.tcp.client;

import java.io.IOException;

/**
 * Client side of a non blocking TCP connection; replies to a send are delivered to the RspHandler
 * passed with it.
 */
public interface INioClient {
	
	/**
	 * Start the thread.
	 */
	public void startThread();
	
	/**
	 * Implement the send method to manage the outgoing communication.
	 *
	 * @param data The data to send.
	 * @throws IOException Exception during the sending.
	 */
	public void send(byte[] data, RspHandler rspHandler) throws IOException;
	
	/**
	 * Stop the connection.
	 */
	public void shutdown();
	
}
