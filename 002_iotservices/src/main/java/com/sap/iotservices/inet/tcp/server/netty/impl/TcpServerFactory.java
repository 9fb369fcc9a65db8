/*
 * Keeps a cache of servers keyed by caller-chosen id and hands out each one wrapped in a
 * TcpServerBoxed box, so callers hold the box and never the Netty server itself. The first get for
 * an id builds a TcpServer and boxes it, and later gets return that same box. refreshInstances
 * swaps the server inside each cached box for a fresh copy, so references callers already hold
 * stay usable.
 */
package com.sap.iotservices.inet.tcp.server.netty.impl;

import com.sap.iotservices.inet.tcp.server.netty.ITcpDataProcessor;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServer;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServerFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of <code>ITcpServerFactory</code> based on Netty.
 * 
 *
 */
@Component
public class TcpServerFactory implements ITcpServerFactory {
	final static Logger LOGGER = LoggerFactory.getLogger(TcpServerFactory.class);
	
	private HashMap<String, TcpServerBoxed> instances = new HashMap<String, TcpServerBoxed>();
	private volatile boolean refreshed = false;
	
	public ITcpServer get(String id, InetAddress hostAddress, int port, int maxThreadPoolSize, ITcpDataProcessor worker) throws IOException {
		// Once an id exists its cached box is returned, and the address, port, pool size and
		// worker passed here are ignored.
		if (this.instances.containsKey(id)) return this.instances.get(id);
		ITcpServer srv = new TcpServer(hostAddress, port, maxThreadPoolSize, worker);
		TcpServerBoxed boxed = new TcpServerBoxed(srv);
		instances.put(id, boxed);
		return boxed;
	}

	/**
	 * A null address makes TcpServer bind by port alone.
	 */
	public ITcpServer get(String id, int port, int maxThreadPoolSize, ITcpDataProcessor worker) throws IOException {
		return this.get(id, null, port, maxThreadPoolSize, worker);
	}
	
	/**
	 * Returns null when no server was created under this id.
	 */
	public ITcpServer get(String id) {
		return this.instances.get(id);
	}

	@Override
	public void refreshInstances(ITcpServerFactory oldFactory) throws InstantiationException {
		// No refresh is needed without a previous factory
		if (oldFactory == null) return;
		
		// Backing TCP server instances are recreated only once
		if (this.refreshed) return;
		
		// Iterates this factory's own map, while oldFactory is only checked for null above.
		for (String key : instances.keySet()) {
			TcpServerBoxed oldSrv = instances.get(key);
			ITcpServer newSrv;
			try {
				// The cast needs each delegate to be a TcpServer. The copy keeps the settings and
				// the shared handler but gets new event loop groups, and it is not started here.
				newSrv = new TcpServer((TcpServer)oldSrv.delegate);
			} catch (IOException e) {
				throw new InstantiationException(e.getMessage());
			}
			oldSrv.setDelegate(newSrv);
		}
		
		// Set only after every box was swapped, so a throw midway leaves the flag false.
		this.refreshed = true;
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
