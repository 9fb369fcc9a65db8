package com.sap.iotservices.inet.tcp.server.netty.impl;

import com.sap.iotservices.inet.tcp.server.netty.ITcpServer;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServerCallback;

import java.net.InetSocketAddress;

/**
 * An implementation of <code>ITcpServer</code> aggregating an inner delegate instance.
 * The main functionality of this class is to abstract a server instance from its 
 * implementation, by delegating all <code>ITcpServer</code> interface methods to the
 * inner delegate.
 * 
 */
public class TcpServerBoxed implements ITcpServer {
	/**
	 * Package-visible so the factory can read the current server directly when rebuilding it.
	 */
	ITcpServer delegate;
	
	/**
	 * The constructor
	 * 
	 * @param delegate
	 * 		The inner delegate instance
	 */
	public TcpServerBoxed(ITcpServer delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public void send(InetSocketAddress address, byte[] data) {
		this.delegate.send(address, data);
	}

	@Override
	public void startServer() throws Exception {
		this.delegate.startServer();
	}

	/**
	 * A setter for the inner delegate instance
	 * 
	 * @param delegate
	 * 		The inner delegate instance
	 */
	public void setDelegate(ITcpServer delegate) {
		this.delegate = delegate;
	}

	/**
	 * @return The inner delegate instance
	 */
	public ITcpServer getDelegate() {
		return delegate;
	}

	@Override
	public void shutdownServer() {
		this.delegate.shutdownServer();
	}

	@Override
	public void registerCallback(ITcpServerCallback callback) {
		this.delegate.registerCallback(callback);
	}
}
