/*
 * Records known type ids in order of first appearance and the type id assigned to each node
 * address. Both collections are static, so every instance shares them. addDeviceType registers the
 * type id before mapping the node, so every mapped type also appears in the list.
 */
package com.sap.iotservices.gateway.protocol.rest.vendors.sigfox;

import com.sap.iotservices.gateway.core.DoryStateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceTypeMap {
	
	private static List<String> typeList = new ArrayList<>();

	private static Map<String, String> nodeTypeMap = new HashMap<>();

	private static Object synchSingleton = new Object();

	private static DeviceTypeMap groupData = null;

	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceTypeMap.class);

	public static DeviceTypeMap get() {
		if (groupData == null && DoryStateManager.isDoryAborting())
			return null;
		synchronized (synchSingleton) {
			if (groupData == null) {
				LOGGER.info("Creating SigFox config manager...");
				groupData = new DeviceTypeMap();
			}
		}
		return groupData;
	}
	
	public synchronized void addTypeId(String typeId) {
		// The contains check keeps the list free of duplicates; a linear scan is used.
		if (!typeList.contains(typeId)) {
			typeList.add(typeId);
		}
	}
	
	/**
	 * Returns the live list, so later additions show through to the caller.
	 */
	public List<String> getTypeList() {
		return typeList;
	}
	
	public synchronized void addDeviceType(String nodeMac, String typeId) {
		addTypeId(typeId);
		nodeTypeMap.put(nodeMac, typeId);
	}
	
	/**
	 * Returns null for an address that was never registered.
	 */
	public String getDeviceType(String nodeMac) {
		return nodeTypeMap.get(nodeMac);
	}

}
