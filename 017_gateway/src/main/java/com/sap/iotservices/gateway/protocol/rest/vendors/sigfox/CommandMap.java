/*
 * Keeps a first-in, first-out queue of pending command strings for each device address, held in
 * one lazily created instance shared by the whole process. Callers read the head with getCommand
 * and drop it with removeCommand, so a command stays queued until it is removed explicitly. The
 * two diagnostic methods report each queue's length and contents for system info.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.systeminfo.IDiagnosticable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandMap implements IDiagnosticable {
	
	private Map<String, List<String>> commandMap;
	
	private static Object synchSingleton = new Object();
	private static CommandMap ref = null;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(CommandMap.class);
	
	/**
	 * Returns null only when no instance exists yet and the state manager reports aborting.
	 * Otherwise the instance is created once under synchSingleton and then reused.
	 */
	public static CommandMap get() {
		if (ref == null && DoryStateManager.isDoryAborting())
			return null;
		synchronized (CommandMap.synchSingleton) {
			if (ref == null) {
				LOGGER.info("Creating SigFox command map...");
				ref = new CommandMap();
			}
		}
		return ref;
	}
	
	private CommandMap() {
		commandMap = new HashMap<String, List<String>>();
	}
	
	/**
	 * A true result means the queue for this address has at least one element, so getCommand can
	 * then read index 0.
	 */
	public synchronized boolean hasCommand(String mac) {
		if (commandMap.containsKey(mac)) {
			return !commandMap.get(mac).isEmpty();
		}
		return false;
	}
	
	/**
	 * Removes only the head of the queue. Nothing happens for an unknown address or an empty
	 * queue.
	 */
	public synchronized void removeCommand(String deviceAddress) {
		if (commandMap.containsKey(deviceAddress) && !commandMap.get(deviceAddress).isEmpty()) {
			commandMap.get(deviceAddress).remove(0);
		}
	}
	
	/**
	 * The first command for an address creates its list. Duplicate commands are appended, not
	 * merged.
	 */
	public synchronized void addCommand(String mac, String command) {
		if (!commandMap.containsKey(mac)) {
			commandMap.put(mac, new ArrayList<String>());
		}
		commandMap.get(mac).add(command);
	}
	
	/**
	 * Returns null for an unknown address and leaves the command in place.
	 */
	public synchronized String getCommand(String mac) {
		if (!commandMap.containsKey(mac)) {
			return null;
		}
		return commandMap.get(mac).get(0);
	}

	@Override
	public QueueSnapshot[] getQueueStats() {
		QueueSnapshot qsa[] = null;
		synchronized (commandMap) {
			int size = commandMap.size();
			if (size > 0) {
				qsa = new QueueSnapshot[size];
				Set<String> keySet = commandMap.keySet();
				int i = 0;
				for (String key : keySet) {
					List<String> list = commandMap.get(key);
					QueueSnapshot q = new QueueSnapshot("SigFox_CommandMap" + key, list.size());
					qsa[i] = q;
					i++;
				}
			}
		}
		return qsa;
	}

	@Override
	public String getAdditionalStats() {
		StringBuilder sb = new StringBuilder();
		synchronized (commandMap) {
			Set<String> keySet = commandMap.keySet();
			for (String key : keySet) {
				List<String> list = commandMap.get(key);
				sb.append("Commands enqueued for MAC " + key + ": ");
				for (String req : list) {
					sb.append(req + ", ");
				}
				sb.append("\n");
			}
		}
		return sb.toString();
	}
}
