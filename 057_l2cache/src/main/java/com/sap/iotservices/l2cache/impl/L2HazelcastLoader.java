/*
 * Adapts an L2CacheLoaderHook to Hazelcast's MapStore and MapLoader callbacks for one map. Each
 * load, store and delete is forwarded to the hook together with the map name fixed at
 * construction. Without a hook, loads return null and writes do nothing, so the map acts as if it
 * had no backing store. init ignores its arguments, and destroy passes the map name to the hook.
 */
package com.sap.iotservices.l2cache.impl;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.core.MapLoader;
import com.hazelcast.core.MapLoaderLifecycleSupport;
import com.hazelcast.core.MapStore;
import com.sap.iotservices.l2cache.L2CacheLoaderHook;

import java.util.Collection;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class L2HazelcastLoader <K,V> implements MapLoaderLifecycleSupport, MapStore<K,V>, MapLoader<K, V> { 
	
	/**
	 * Replaceable through setL2cacheHook. Each callback reads the current value, so a new hook is
	 * used from the next call on.
	 */
	private L2CacheLoaderHook<K,V> l2cacheHook = null;

	private String mapName;
	
	public L2HazelcastLoader(String mapName, L2CacheLoaderHook<K,V> l2cacheHook) {
		super();
		this.l2cacheHook = l2cacheHook;
		this.mapName = mapName;
	}

	
	
	/**
	 * @return the l2cacheHook
	 */
	public L2CacheLoaderHook<K, V> getL2cacheHook() {
		return l2cacheHook;
	}



	/**
	 * @param l2cacheHook the l2cacheHook to set
	 */
	public void setL2cacheHook(L2CacheLoaderHook<K, V> l2cacheHook) {
		this.l2cacheHook = l2cacheHook;
	}



	@Override
	public void destroy() {
		if (l2cacheHook!=null) {
			l2cacheHook.destroy(mapName);
		}
		
	}

	@Override
	public void init(HazelcastInstance hazelcast, Properties props, String mapName) {
		
	}
	

	@Override
	public V load(K key) {
		if (l2cacheHook != null) {
			return l2cacheHook.load(mapName, key);
		} 
		return null;
		
	}

	@Override
	public Map<K, V> loadAll(Collection<K> keys) {
		if (l2cacheHook != null) {
			return l2cacheHook.loadAll(mapName, keys);
		} 
		return null;
	}

	@Override
	public Set<K> loadAllKeys() {
		if (l2cacheHook != null) {
			return l2cacheHook.loadAllKeys(mapName);
		} 
		// A null result from loadAllKeys tells Hazelcast that no keys need to be loaded up front.
		return null;
	}

	@Override
	public void delete(K key) {
		if (l2cacheHook != null) {
			l2cacheHook.delete(mapName, key);
		} 		
	}

	@Override
	public void deleteAll(Collection<K> keys) {
		if (l2cacheHook != null) {
			l2cacheHook.deleteAll(mapName, keys);
		} 		
		
	}

	@Override
	public void store(K key, V value) {
		if (l2cacheHook != null) {
			l2cacheHook.store(mapName, key, value);
		} 		
		
	}

	@Override
	public void storeAll(Map<K, V> map) {
		if (l2cacheHook != null) {
			l2cacheHook.storeAll(mapName, map);
		} 		
		
	}



}
