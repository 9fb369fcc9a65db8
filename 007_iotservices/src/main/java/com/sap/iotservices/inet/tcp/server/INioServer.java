package com.sap.iotservices.inet.tcp.server;

import java.nio.channels.SocketChannel;

/**
 * Server driven by its own thread, exposed through getThread so callers can join or inspect it.
 */
public interface INioServer {
	
	/**
	 * Start the thread.
	 */
	public void startThread();
	
	/**
	 * Implement the send method to manage the outgoing communication.
	 *
	 * @param data The data to send.
	 */
	public void send(SocketChannel socket, byte[] data);
	
	/**
	 * Stop the connection.
	 */
	public void shutdown();
	
	/**
	 * Thread running the server loop, for joining after shutdown.
	 */
	public Thread getThread();
	
	/**
	 * Register a callback that will be performed on accept
	 */
	public void registerOnAcceptCallback(IOnAcceptNioServerConnection onAccept);
	
}
