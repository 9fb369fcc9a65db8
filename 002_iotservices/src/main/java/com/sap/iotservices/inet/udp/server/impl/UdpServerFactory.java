package com.sap.iotservices.inet.udp.server.impl;

import com.sap.iotservices.inet.udp.server.IUdpDataProcessor;
import com.sap.iotservices.inet.udp.server.IUdpServer;
import com.sap.iotservices.inet.udp.server.IUdpServerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of <code>IUdpServerFactory</code> based on Netty.
 * 
 *
 */
@Component
public class UdpServerFactory implements IUdpServerFactory {
	/**
	 * Logger is package-visible and is used only for the start and stop messages.
	 */
	final static Logger LOGGER = LoggerFactory.getLogger(UdpServerFactory.class);
	
	/**
	 * A concurrent map because refreshInstances writes to it without holding this factory's lock.
	 */
	private Map<String, UdpServer> instances = new ConcurrentHashMap<String, UdpServer>();

	/**
	 * Synchronized so that one id never binds two sockets. For an open server, the host, port and
	 * processor arguments are ignored.
	 */
	@Override
	public synchronized IUdpServer get(String id, InetAddress hostAddress, int port, IUdpDataProcessor dataProcessor) throws IOException {
		// An id returns its server until that one is shut down; then a new server is made with
		// these arguments.
		UdpServer srv = this.instances.get(id);
		if (srv == null || !srv.isOpen()) {
			srv = new UdpServer(id, hostAddress, port, dataProcessor);
			instances.put(id, srv);
		}
		return srv;
	}

	/**
	 * putIfAbsent lets this factory's own server win when both factories hold the same id.
	 */
	@Override
	public void refreshInstances(IUdpServerFactory oldFactory) {
		// The servers handed out by the replaced factory stay in use and are kept by this one
		if (oldFactory instanceof UdpServerFactory) {
			((UdpServerFactory) oldFactory).instances.forEach(instances::putIfAbsent);
		}
	}
	
	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", this.getClass());
	}
	
	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}
}
