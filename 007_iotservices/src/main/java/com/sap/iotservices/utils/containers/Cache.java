/*
 * Bounded key-value store on LinkedHashMap that evicts one entry when a put pushes the size past
 * the limit, picking the victim by access order or insertion order. A system property, read once
 * when the class loads, decides for all instances whether values are stored directly or wrapped in
 * SoftReference so the collector may reclaim them; every method works only on the map that flag
 * selects, and the other map stays empty.
 */
package com.sap.iotservices.utils.containers;

import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.VMArgName;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

//For now this implementation is a simple wrapper over a LinkedHashMap and it does not ensure thread safeness
public class Cache<K,V> {

	public enum CachePolicy{
		LEAST_RECENTLY_USED,
		OLDEST_ENTRY
	};

	private static final boolean useSoftReferences = FilePathUtils.readSysProperty(VMArgName.com_brivavio_plat1_softRefCache);

	private LinkedHashMap<K,SoftReference<V>> _cacheSoftRef;
	private LinkedHashMap<K,V>  _cache;
	private int maxCacheSize;

	public Cache(final int cacheSize) {
		this(cacheSize, CachePolicy.LEAST_RECENTLY_USED );
	}

	public Cache(final int maxCache, CachePolicy policy) {
		maxCacheSize = maxCache;
		// The third argument turns on access order, so each get moves its key to the newest end;
		// example with limit 2: put a, put b, get a, put c evicts b under LEAST_RECENTLY_USED but
		// a under OLDEST_ENTRY.
		_cache = new LinkedHashMap<K,V>(maxCacheSize, 0.75f, policy.equals(CachePolicy.LEAST_RECENTLY_USED) ) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<K,V> eldest) {
				return size() > maxCacheSize;
			}
		};

		_cacheSoftRef = new LinkedHashMap<K,SoftReference<V>>(maxCacheSize, 0.75f, policy.equals(CachePolicy.LEAST_RECENTLY_USED) ) {
			@Override
			protected boolean removeEldestEntry(Map.Entry<K,SoftReference<V>> eldest) {
				return size() > maxCacheSize;
			}
		};
	}

	public int getMaxCacheSize() {
		return maxCacheSize;
	}

	public boolean hasKey(K key) {
		if( useSoftReferences ){
			return _cacheSoftRef.containsKey( key );
		} else {
			return _cache.containsKey(key);
		}
	}

	public V valueForKey(K key) {
		if( useSoftReferences ) {
			// In soft mode a key can remain while its value was collected, so this returns null
			// even though hasKey is true and count includes the key.
			SoftReference<V> value = _cacheSoftRef.containsKey(key) ? _cacheSoftRef.get(key) : null;
			return value != null ? value.get() : null;
		}
		else {
			return _cache.containsKey(key) ? _cache.get(key) : null;
		}
	}

	public void setValueForKey(K key, V value) {
		// Null values are never stored, so a null from valueForKey means the key is absent or, in
		// soft mode, its value was collected.
		if( value == null) return;

		if( useSoftReferences ) {
			_cacheSoftRef.put(key, new SoftReference<V>( value ) );
		}
		else {
			_cache.put(key, value);
		}
	}

	public void removeEntry(K key) {
		if( useSoftReferences ) {
			_cacheSoftRef.remove( key );
		}
		else {
			_cache.remove( key );
		}
	}

	public List<V> values() {
		List<V> values = new ArrayList<>();
		if( useSoftReferences ) {
			// Cleared references are skipped, so the returned list can be shorter than count().
			for (SoftReference<V> reference : _cacheSoftRef.values()) {
				if (reference.get() != null) {
					values.add(reference.get());
				}
			}
		}
		else {
			values.addAll( _cache.values() );
		}

		return values;
	}

	/**
	 * Returns the map's live key view, not a copy, so removing a key from it removes that cache
	 * entry.
	 */
	public Set<K> keys() {
		if( useSoftReferences ) {
			return _cacheSoftRef.keySet();
		}
		else
			return _cache.keySet();
	}

	public int count() {
		if( useSoftReferences ) {
			return _cacheSoftRef.size();
		}
		else
			return _cache.size();
	}

	public void clear() {
		if( useSoftReferences ) {
			_cacheSoftRef.clear();
		}
		else
			_cache.clear();
	}

	private String classOfCache() {
		if( useSoftReferences ) {
			if(_cacheSoftRef.isEmpty()) {
				// Both maps are anonymous subclasses, for which getCanonicalName returns null, so
				// an empty cache reports its class as null.
				return _cacheSoftRef.getClass().getCanonicalName();
			}
			else {
				Iterator<K> iterator = _cacheSoftRef.keySet().iterator();
				if( iterator.hasNext() ) {
					K key = iterator.next();
					// In soft mode this reports the SoftReference class, not the class of the
					// stored value.
					return key.getClass().getCanonicalName() + "-" + _cacheSoftRef.get(key).getClass().getCanonicalName();
				}
			}
		} 
		else {
			if( _cache.isEmpty() ) {
				return _cache.getClass().getCanonicalName();
			}
			else {
				Iterator<K> iterator = _cache.keySet().iterator();
				if( iterator.hasNext() ) {
					K key = iterator.next();
					return key.getClass().getCanonicalName() + "-" + _cache.get(key).getClass().getCanonicalName();
				}
			}
		}

		return "";
	}

	@Override
	public String toString() {
		return classOfCache() + ";actualSize=" + count() + ";MaxCacheSize="+ maxCacheSize;
	}
}
