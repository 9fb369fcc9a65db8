/*
 * Acts as one Netty inbound handler for every accepted client channel, which @Sharable allows.
 * When a connection opens it records the remote address-and-port with its context and notifies
 * callbacks. Reads from a recorded address are copied into a byte array and passed to the
 * processor. When a connection closes, the record is removed and callbacks are notified again. The
 * context map and callback list are static, so every handler instance in the JVM shares them, and
 * getContext lets the server's send reach a client by address.
 */
package com.sap.iotservices.inet.tcp.server.netty.impl;

import com.sap.iotservices.inet.tcp.server.netty.ITcpDataProcessor;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServerCallback;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the TCP server handler used by Netty
 * 
 *
 */
@ChannelHandler.Sharable
public class TcpServerHandler extends SimpleChannelInboundHandler<ByteBuf> {
	private static final Logger logger = LoggerFactory.getLogger(TcpServerHandler.class);
	/**
	 * Keyed by full IP and port, and shared by all handler instances.
	 */
	private static final Map<InetSocketAddress, ChannelHandlerContext> contexts = new ConcurrentHashMap<InetSocketAddress, ChannelHandlerContext>();
	/**
	 * Static, so a callback registered through any handler fires for connections on every handler.
	 */
	private static final List<ITcpServerCallback> callbackList = new ArrayList<ITcpServerCallback>();
	private ITcpDataProcessor processor;
	
	/**
	 * The basic constructor
	 * 
	 * @param processor
	 * 		The data processor
	 */
	public TcpServerHandler(ITcpDataProcessor processor) {
		super();
		this.processor = processor;
	}
    
    @Override
    public void channelRead0(ChannelHandlerContext ctx, ByteBuf msg) throws Exception {
		InetSocketAddress sockaddr = (InetSocketAddress) ctx.channel().remoteAddress();
		byte data[] = null;
		// Data is forwarded only while channelActive's entry for this address is still present.
		if (contexts.containsKey(sockaddr)) {
			ChannelHandlerContext handler = contexts.get(sockaddr);
			if (handler != null && msg != null) {
				// Copies exactly the readable bytes: for example, 5 readable bytes give a 5-byte
				// array. SimpleChannelInboundHandler releases msg after this method returns.
				data = new byte[msg.readableBytes()];
				logger.info("Rx data from: " + sockaddr + " - Number of bytes " + data.length);
				msg.readBytes(data);
				// The processor gets only the IP, without the port.
				processor.processData(sockaddr.getAddress(), data.length, data);
			}
		}
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
		InetSocketAddress sockaddr = (InetSocketAddress) ctx.channel().remoteAddress();
		// Registered before callbacks run, so a callback can already send to this client.
		contexts.put(sockaddr, ctx);
    	System.out.println("Connected client from " + sockaddr);
		for (ITcpServerCallback cb : callbackList) {
			try {
				cb.onConnect(sockaddr.getAddress(), sockaddr.getPort());
			} catch (Exception e) {
				logger.error("Exception raised while invoking onConnect TcpServerHandler callback", e);
			}
		}
        super.channelActive(ctx);
    }
    
    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
    	InetSocketAddress sockaddr = (InetSocketAddress) ctx.channel().remoteAddress();
    	// Removed before callbacks run, so send can no longer find this client.
    	contexts.remove(sockaddr);
    	System.out.println("Disconnected client " + sockaddr);
		for (ITcpServerCallback cb : callbackList) {
			try {
				cb.onDisconnect(sockaddr.getAddress(), sockaddr.getPort());
			} catch (Exception e) {
				logger.error("Exception raised while invoking onDisconnect TcpServerHandler callback", e);
			}
		}
        super.channelInactive(ctx);
    }

    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        // Flushes writes queued during the batch of reads just finished.
        ctx.flush();
        super.channelReadComplete(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
    	String sockaddr_str = null;
    	try {
    		InetSocketAddress sockaddr = (InetSocketAddress) ctx.channel().remoteAddress();
    		sockaddr_str = sockaddr.toString();
    	} catch(Exception e) {
    		// Used when the remote address cannot be read or cast.
    		sockaddr_str = "???";
    	}
		logger.warn("Unexpected exception from downstream to client " + sockaddr_str, cause);
        // Closing an active channel fires channelInactive, which drops its map entry.
        ctx.close();
        super.exceptionCaught(ctx, cause);
    }

	/**
	 * Method used to find the context associated to
	 * a remote host.
	 * 
	 * @param address
	 * 		The remote host address
	 * @return
	 * 		The associated <code>ChannelHandlerContext</code>
	 * 		if it exists, <code>null</code> otherwise
	 */
	public ChannelHandlerContext getContext(InetSocketAddress address) {
		ChannelHandlerContext context = contexts.get(address);
		if (context == null) {
			Set<InetSocketAddress> keys = contexts.keySet();
			for (Iterator<InetSocketAddress> i = keys.iterator(); i.hasNext();) {
				InetSocketAddress addr = i.next();
				if (addr.getAddress().equals(address.getAddress())) {
					context = contexts.get(addr);
					logger.info("Using context associated to " + addr);
					break;
				}
			}
		}
		return context;
	}
	
	/**
	 * Method used to register a TCP callback to get
	 * notification about TCP events.
	 * 
	 * @param callback
	 * 		The callback to register
	 */
	public void registerCallback(ITcpServerCallback callback) {
		// No duplicate check, so adding the same callback twice means it is called twice per
		// event.
		callbackList.add(callback);
		logger.info("Registered new TcpServerCallback");
	}
}
