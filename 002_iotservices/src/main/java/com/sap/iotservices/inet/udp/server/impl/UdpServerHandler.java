package com.sap.iotservices.inet.udp.server.impl;

import com.sap.iotservices.inet.udp.server.IUdpDataProcessor;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.socket.DatagramPacket;

import java.net.InetSocketAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the UDP server handler used by Netty
 * 
 *
 */
public class UdpServerHandler extends SimpleChannelInboundHandler<DatagramPacket> {
	private static final Logger logger = LoggerFactory.getLogger(UdpServerHandler.class);
	private IUdpDataProcessor processor;
	
	/**
	 * The basic constructor
	 * 
	 * @param processor
	 * 		The data processor
	 */
	public UdpServerHandler(IUdpDataProcessor processor) {
		super();
		this.processor = processor;
	}

	/**
	 * Runs on the single event-loop thread, so a slow processor delays every datagram queued
	 * behind it. Each datagram is logged at info level.
	 */
	@Override
	public void channelRead0(ChannelHandlerContext ctx, DatagramPacket packet) throws Exception {
		InetSocketAddress sender = packet.sender();
		// The bytes are copied out because SimpleChannelInboundHandler releases the packet after
		// this method returns.
		byte data[] = new byte[packet.content().readableBytes()];
		packet.content().readBytes(data);
		logger.info("Rx datagram from: " + sender + " - Number of bytes " + data.length);
		processor.processData(sender.getAddress(), sender.getPort(), data);
	}

	@Override
	public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
		// The channel is shared by every sender, so it stays open: only the datagram is lost.
		logger.warn("Unexpected exception while processing a UDP datagram", cause);
	}
}
