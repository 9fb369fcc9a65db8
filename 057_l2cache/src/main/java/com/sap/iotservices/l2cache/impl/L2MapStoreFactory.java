package com.sap.iotservices.l2cache.impl;

import com.hazelcast.core.MapLoader;
import com.hazelcast.core.MapStoreFactory;
import com.sap.iotservices.l2cache.L2CacheLoaderHook;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MapStore is for Hazelcast cache 2nd level.
 */
public class L2MapStoreFactory implements MapStoreFactory<Object, Object> {

	/** key:mapname */
	private Map<String, L2HazelcastLoader<Object, Object>> loaderHookMap = new ConcurrentHashMap<String, L2HazelcastLoader<Object, Object>>();

	/**
	 * Hazelcast calls this once per configured map; a loader already stored under the same map
	 * name, including one created by registerPersistenceHook, is returned so its hook is kept.
	 */
	@Override
	public synchronized MapLoader<Object, Object> newMapStore(String mapName, Properties properties) {
		L2HazelcastLoader<Object, Object> existing = loaderHookMap.get(mapName);
		if (existing != null) {
			return existing;
		}
		L2HazelcastLoader<Object, Object> instance = new L2HazelcastLoader<Object, Object>(mapName, null);
		loaderHookMap.put(mapName, instance);
		return instance;
	}

	/**
	 * If the loader exists the hook is attached in place; otherwise a loader holding the hook is
	 * stored for newMapStore to return later.
	 */
	public synchronized void registerPersistenceHook(String mapName, L2CacheLoaderHook<Object, Object> loaderHook) {
		L2HazelcastLoader<Object, Object> item = loaderHookMap.get(mapName);
		if (item != null) {
			item.setL2cacheHook(loaderHook);
		} else {
			loaderHookMap.put(mapName, new L2HazelcastLoader<Object, Object>(mapName, loaderHook));
		}
	}
}
