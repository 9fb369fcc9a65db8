package com.sap.iotservices.inet.tcp.server.netty.impl;

import com.sap.iotservices.inet.tcp.server.netty.ITcpDataProcessor;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServer;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServerCallback;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A multithreaded TCP server implementation based on Netty.
 */
public class TcpServer implements ITcpServer {
	private InetAddress localAddress;
	private int port;
	private int threadPoolMaxSize = 0;
	protected ITcpDataProcessor worker;
	private static final Logger LOGGER = LoggerFactory.getLogger(TcpServer.class);
	
	private TcpServerHandler serverHandler;
	private EventLoopGroup bossGroup;
	private EventLoopGroup workerGroup;

	/**
	 * A simple constructor
	 * 
	 * @param localAddress
	 * 		The local address where the TCP server should listen
	 * @param port
	 * 		The TCP listening port
	 * @param threadPoolMaxSize
	 * 		The maximum number of threads the server can use
	 * @param worker
	 * 		An instance of the data processor responsible to manage received data
	 * @throws IOException
	 */
	public TcpServer(InetAddress localAddress, int port, int threadPoolMaxSize, ITcpDataProcessor worker) throws IOException {
		this.localAddress = localAddress;
		this.port = port;
		this.threadPoolMaxSize = threadPoolMaxSize;
		this.worker = worker;
		
		// One handler instance is shared by every accepted child channel, which is why the handler
		// class is marked Sharable.
		this.serverHandler = new TcpServerHandler(worker);
		this.bossGroup = new NioEventLoopGroup();
		this.workerGroup = null;
		// Zero or a negative size leaves the worker group at Netty's default thread count; only a
		// positive value caps it.
		if (threadPoolMaxSize > 0) {
			this.workerGroup = new NioEventLoopGroup(threadPoolMaxSize);
		} else {
			this.workerGroup = new NioEventLoopGroup();
		}
	}
	
	/**
	 * A simple constructor
	 * 
	 * @param port
	 * 		The TCP listening port
	 * @param threadPoolMaxSize
	 * 		The maximum number of threads the server can use
	 * @param worker
	 * 		An instance of the data processor responsible to manage received data
	 * @throws IOException
	 */
	public TcpServer(int port, int threadPoolMaxSize, ITcpDataProcessor worker) throws IOException {
		this(null, port, threadPoolMaxSize, worker);
	}
	
	/**
	 * Copy constructor
	 * 
	 * @param templete
	 * 		The instance that must be copied
	 * @throws IOException
	 */
	public TcpServer(TcpServer templete) throws IOException {
		this.localAddress = templete.localAddress;
		this.port = templete.port;
		this.threadPoolMaxSize = templete.threadPoolMaxSize;
		this.worker = templete.worker;
		
		// The handler is shared with the template rather than recreated, so registered callbacks
		// and the worker carry over to the copy.
		this.serverHandler = templete.serverHandler;
		// New event loop groups are needed because the template's groups may already have been
		// shut down, and a shut-down group cannot be reused.
		this.bossGroup = new NioEventLoopGroup();
		this.workerGroup = null;
		if (threadPoolMaxSize > 0) {			
			this.workerGroup = new NioEventLoopGroup(threadPoolMaxSize);
		} else {
			this.workerGroup = new NioEventLoopGroup();
		}
	}
	
	@Override
	public void startServer() throws Exception {
		// This call blocks the caller until the listening channel closes; the groups are shut down
		// on every exit path, including bind failure.
		try {
		    ServerBootstrap bootstrapper = new ServerBootstrap();
		    bootstrapper
		    			.group(bossGroup, workerGroup)
		    			.channel(NioServerSocketChannel.class)
		    			.childHandler(serverHandler);
		    
		    ChannelFuture f;
		    if (localAddress != null) {
		    	f = bootstrapper.bind(this.localAddress, this.port);
		    } else {
		    	f = bootstrapper.bind(this.port);
		    }
			// The first sync rethrows a bind failure as an exception, so the else branch runs only
			// if bind returns null.
			if (f != null) {
				f
					.sync()
					.channel()
					.closeFuture()
					.sync();
			} else {
				if (this.localAddress != null) {
					LOGGER.error("Cannot bind TCP server to IP " + this.localAddress + ", port " + this.port);
				} else {
					LOGGER.error("Cannot bind TCP server to port " + this.port);
				}
			}
		} finally {
		    // After this runs, the instance cannot be started again; a fresh instance must be
		    // built, for example with the copy constructor.
		    shutdownServer();
		}
	}
	
	/**
	 * Method used to send TCP data to remote host
	 * 
	 * @param address
	 * 		The remote host address
	 * @param data
	 * 		The TCP data to be sent
	 */
	public void send(InetSocketAddress address, byte[] data) {
		// The lookup may fall back to any connection from the same IP on another port, so data can
		// reach a different socket than the one named.
		ChannelHandlerContext ctx = this.serverHandler.getContext(address);
		if (ctx != null) {
			// The buffer is sized to the payload, and ownership passes to Netty on writeAndFlush,
			// which releases it after the write.
			ByteBuf toSend = ctx.alloc().buffer(data.length);
			toSend.writeBytes(data);
			LOGGER.debug("Sending data to " + address);
			ctx.writeAndFlush(toSend);
		} else {
			LOGGER.error("Cannot send data to " + address
					+ ": no active connection with host");
		}
	}
	
	/**
	 * Method used to gracefully stop the local TCP server
	 */
	public void shutdownServer() {
		try {
			LOGGER.info("Shutting down TCP server: IP " + this.localAddress + ", port "  + this.port);
			// Graceful shutdown returns at once without waiting for termination.
			bossGroup.shutdownGracefully();
			workerGroup.shutdownGracefully();
		} catch (Exception e) {
			LOGGER.error("Exception raised while shutting down TCP server at IP " + this.localAddress + ", port "  + this.port, e);
		}
	}
	
	/**
	 * @return The local IP address of the server
	 */
	public InetAddress getLocalAddress() {
		return localAddress;
	}
	
	public int getPort() {
		return port;
	}

	@Override
	public void registerCallback(ITcpServerCallback callback) {
		this.serverHandler.registerCallback(callback);
	}
}
