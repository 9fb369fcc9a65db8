package com.sap.iotservices.l2cache;

import java.util.Collection;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Interface for allowing the L2Cache to load a complete map structure from the underlying
 * database layer.
 *
 */
public interface L2CacheLoaderHook<K, V> {

    /**
     * Destroys this <tt>MapLoader</tt>.
     * Called when owner <tt>IMap.destroy</tt> is called.
     */
    void destroy(String s);

    /**
     * Initializes this <tt>MapLoader</tt>.
     * Called before any other method is called.
     */
    void init(Properties properties, String s);

    /**
     * Loads the value of a given key. If value can not be loaded, returns <code>null</code>
     */
    V load(String s, K key);

    /**
     * Loads given keys. Returns key-value pairs.
     */
    Map<K, V> loadAll(String s, Collection<K> keys);

    /**
     * Loads all keys. Do not include in return if you do not want an eager-load.
     * <p>
     * Warning: your implementation should not load all data as that may cause an OOM if data size is too big.
     * Make sure that you do not use a distributed iterator as that will also iterate over all data eagerly. (e.g: iterator of jdbc resultSets)
     * </p>
     */
    Set<K> loadAllKeys(String s);


    /**
     * Deletes the value of given key from the database/persistency
     */
    void delete(String s, K key);


    /**
     * Deletes all entries of the provided keys
     */
    void deleteAll(String s, Collection<K> keys);

    /**
     * Stores the key-value pair in the database/persistency
     * Is used for both creating or updating
     */
    void store(String s, K key, V value);


    /**
     * Store all the entries to the database in batch mode
     */
    void storeAll(String s, Map<K, V> map);
}
