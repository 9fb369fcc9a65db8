package com.sap.iotservices.inet.udp.server.impl;

import com.sap.iotservices.inet.udp.server.IUdpDataProcessor;
import com.sap.iotservices.inet.udp.server.IUdpServer;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.DatagramPacket;
import io.netty.channel.socket.nio.NioDatagramChannel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A UDP server implementation based on Netty. The socket is bound on construction, datagrams are
 * read from the start of the thread, and the thread ends when the server is shut down.
 */
public class UdpServer implements IUdpServer {
	/**
	 * The socket is bound before startThread is called, so a bind error surfaces as an IOException
	 * from the constructor rather than inside the thread.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(UdpServer.class);
	private String name;
	private EventLoopGroup group;
	private Channel channel;
	private Thread thread;

	/**
	 * A simple constructor
	 * 
	 * @param name
	 * 		The name of the server, given to its thread
	 * @param localAddress
	 * 		The local address where the UDP server should listen, null for any
	 * @param port
	 * 		The UDP listening port
	 * @param processor
	 * 		An instance of the data processor responsible to manage received data
	 * @throws IOException
	 * 		If the socket cannot be bound
	 */
	public UdpServer(String name, InetAddress localAddress, int port, IUdpDataProcessor processor) throws IOException {
		this.name = name;
		// One event-loop thread is enough because the group serves only this single datagram
		// channel.
		this.group = new NioEventLoopGroup(1);
		Bootstrap bootstrapper = new Bootstrap();
		bootstrapper
					.group(group)
					.channel(NioDatagramChannel.class)
					// datagrams wait in the socket until the thread is started
					.option(ChannelOption.AUTO_READ, false)
					.handler(new UdpServerHandler(processor));
		// Waits until the bind completes, so once the constructor returns the port is taken or an
		// exception has been thrown.
		ChannelFuture f = bootstrapper.bind(new InetSocketAddress(localAddress, port)).awaitUninterruptibly();
		if (!f.isSuccess()) {
			// The group is released before throwing so a failed bind leaves no event-loop thread
			// behind.
			group.shutdownGracefully();
			throw new IOException("Cannot bind UDP server to IP " + localAddress + ", port " + port, f.cause());
		}
		this.channel = f.channel();
	}

	/**
	 * Each call makes a new thread that waits on the same close future; getThread returns only the
	 * latest one.
	 */
	@Override
	public synchronized void startThread() {
		thread = new Thread(() -> {
			channel.config().setAutoRead(true);
			// Netty's event loop reads the datagrams; this thread lasts as long as the socket.
			channel.closeFuture().awaitUninterruptibly();
			LOGGER.info("UDP server {} stopped", name);
		}, name);
		// Daemon so that a server that is never shut down does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Method used to send a datagram to a remote host
	 * 
	 * @param address
	 * 		The remote host address
	 * @param port
	 * 		The remote host port
	 * @param data
	 * 		The UDP data to be sent
	 */
	@Override
	public void send(InetAddress address, int port, byte[] data) {
		// Returns without waiting for the write, and its outcome is not checked here.
		// wrappedBuffer does not copy, so data must not be changed until the datagram has been
		// sent.
		LOGGER.debug("Sending data to " + address + ":" + port);
		channel.writeAndFlush(new DatagramPacket(Unpooled.wrappedBuffer(data), new InetSocketAddress(address, port)));
	}

	/**
	 * Method used to stop the UDP server: the socket is closed at once, so its port is free
	 * on return, and the event loop is released.
	 */
	@Override
	public void shutdown() {
		LOGGER.info("Shutting down UDP server " + name + " at " + channel.localAddress());
		// The close is awaited before the group is shut down, because the close itself runs on the
		// group's event loop.
		channel.close().awaitUninterruptibly();
		group.shutdownGracefully();
	}

	/**
	 * Null until startThread has been called.
	 */
	@Override
	public Thread getThread() {
		return thread;
	}

	/**
	 * The factory replaces a server under the same id once this returns false.
	 */
	boolean isOpen() {
		return channel.isOpen();
	}
}
