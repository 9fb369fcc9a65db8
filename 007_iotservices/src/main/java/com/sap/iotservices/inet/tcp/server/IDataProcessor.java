/*
 * Receives bytes read from a socket channel, along with the server that read them.
 */
package com.sap.iotservices.inet.tcp.server;

import java.nio.channels.SocketChannel;

public interface IDataProcessor {

	public void processData(INioServer server, SocketChannel socketChannel, byte[] data);
	
}
