package com.sap.iotservices.inet.tcp.server.impl;

import com.sap.iotservices.inet.tcp.server.IDataProcessor;
import com.sap.iotservices.inet.tcp.server.INioServer;
import com.sap.iotservices.inet.tcp.server.INioServerFactory;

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
 * An implementation of <code>INioServerFactory</code> based on java.nio.
 * 
 *
 */
@Component
public class NioServerFactory implements INioServerFactory {
	/**
	 * Loggers of both factories are package-visible and are used only for the start and stop
	 * messages.
	 */
	final static Logger LOGGER = LoggerFactory.getLogger(NioServerFactory.class);
	
	/**
	 * A concurrent map because refreshInstances writes to it without holding this factory's lock.
	 */
	private Map<String, NioServer> instances = new ConcurrentHashMap<String, NioServer>();

	/**
	 * Synchronized so that two callers with the same id cannot both find no open server and each
	 * bind one. For an id whose server is still open, the host, port, handler, timeout and logging
	 * arguments are ignored.
	 */
	@Override
	public synchronized INioServer get(String id, InetAddress hostAddress, int port, IDataProcessor handler, int timeout, boolean logging) throws IOException {
		// An id returns its server until that one is shut down; then a new server is made with
		// these arguments.
		NioServer srv = this.instances.get(id);
		if (srv == null || !srv.isOpen()) {
			srv = new NioServer(id, hostAddress, port, handler, timeout, logging);
			instances.put(id, srv);
		}
		return srv;
	}

	/**
	 * putIfAbsent lets this factory's own server win when both factories hold the same id.
	 */
	@Override
	public void refreshInstances(INioServerFactory oldFactory) {
		// The servers handed out by the replaced factory stay in use and are kept by this one
		if (oldFactory instanceof NioServerFactory) {
			((NioServerFactory) oldFactory).instances.forEach(instances::putIfAbsent);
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
