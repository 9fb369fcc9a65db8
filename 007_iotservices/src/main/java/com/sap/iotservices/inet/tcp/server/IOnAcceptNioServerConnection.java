/*
 * Hook run when a server accepts a connection, given the selection key, the new channel and the
 * data processor.
 */
package com.sap.iotservices.inet.tcp.server;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

public interface IOnAcceptNioServerConnection {

	public void doOnAccept(SelectionKey key, SocketChannel socketChannel, IDataProcessor handler);
	
}
