package com.sap.iotservices.l2cache;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.locks.Lock;

/**
 * <p>Interface for distributed cache (i.g. HZ cluster). The purpose of this is
 * to make cache interface independent from cache implementation (i.e. having more than one
 * (HZ/IMDG) client in order to handle different/multiple storage)</p>
 *
 */
public interface IL2Cache {
    /**
     * The name of the cached map used to store the status for each cached map,
     * if it is fully cached or not
     */
    static final String MAPS_STATUS_MAP = "L2CACHE_MAPS_STATUS";

    /**
     * Every no-subdivision overload passes Optional.empty() to the subdivision variant, so
     * implementations only need to handle the Optional form.
     */
    default <E> List<E> getList(String listName) {
        return getList(Optional.empty(), listName);
    }

    /**
     * An empty subdivision selects the default storage; a present one picks another named storage.
     */
    <E> List<E> getList(Optional<String> subDivision, String listName);

    default <K, V> Map<K, V> getMap(String mapName) {
        return getMap(Optional.empty(), mapName);
    }

    <K, V> Map<K, V> getMap(Optional<String> subDivision, String mapName);

    default Lock getLock(String id) {
        return getLock(Optional.empty(), id);
    }

    Lock getLock(Optional<String> subDivision, String id);

    default long newId(String id) {
        return newId(Optional.empty(), id);
    }

    long newId(Optional<String> subDivision, String id);

    /**
     * Returns a set containing only the values that matches the provided querySQL
     */
    default Set<?> getValuesFromMap(String mapName, String querySql) {
        return getValuesFromMap(Optional.empty(), mapName, querySql);
    }

    /**
     * The query string is passed as is to the implementation, which decides its syntax.
     */
    Set<?> getValuesFromMap(Optional<String> subDivision, String mapName, String querySql);


    default Set<?> getKeysFromMap(String mapName, String querySql) {
        return getKeysFromMap(Optional.empty(), mapName, querySql);
    }

    Set<?> getKeysFromMap(Optional<String> subDivision, String mapName, String querySql);

    /**
     * Add the given interceptor to the internal maps.
     * <br/>Your interceptor may then register another interceptor itself in order to merge
     * the values that arrive to server side.
     * <br/>You should note ignore some calls on your interceptor that are done locally so that the entry
     * will only pass on server side.
     */
    default String addInterceptor(String mapName, IL2CacheInterceptor interceptor) {
        return addInterceptor(Optional.empty(), mapName, interceptor);
    }

    /**
     * The returned id is what removeInterceptor expects to detach this interceptor later.
     */
    String addInterceptor(Optional<String> subDivision, String mapName, IL2CacheInterceptor interceptor);

    /**
     * Removes the given interceptor from all maps
     */
    default void removeInterceptor(String mapName, String id) {
        removeInterceptor(Optional.empty(), mapName, id);
    }

    void removeInterceptor(Optional<String> subDivision, String mapName, String id);

    /**
     * Unlike the other operations this takes no subdivision, so there is no per-subdivision hook.
     */
    void registerMapPersistenceHook(String mapName, L2CacheLoaderHook<java.lang.Object, java.lang.Object> loader);

    /**
     * Returns true if all data are already loaded at startup from persistency layer (i.g. database)
     * This implies that all the CRU operations do not have to use the persistency layer.
     */
    default boolean isFullyCached(String mapName) {
        return isFullyCached(Optional.empty(), mapName);
    }

    boolean isFullyCached(Optional<String> subDivision, String mapName);

    /**
     * Sets the status of a Map to be fully cached or not
     */
    default void setFullyCached(String mapName, boolean setFullyCached) {
        setFullyCached(Optional.empty(), mapName, setFullyCached);
    }

    void setFullyCached(Optional<String> subDivision, String mapName, boolean setFullyCached);

    /**
     * Type parameters are declared as V, K but the arguments are key then value.
     */
    default <V, K> void set(String mapName, K key, V value) {
        set(Optional.empty(), mapName, key, value);
    }

    <V, K> void set(Optional<String> subDivision, String mapName, K key, V value);

    default <K> void delete(String mapName, K key) {
        delete(Optional.empty(), mapName, key);
    }

    <K> void delete(Optional<String> subDivision, String mapName, K key);

    /**
     * Acquires a lock and returns true if successfully acquired, otherwise does not wait for lock and return false.
     */
    default boolean acquireLock(String lockName) {
        return acquireLock(Optional.empty(), lockName);
    }

    /**
     * Does not block; a false return means another holder owns the lock right now.
     */
    boolean acquireLock(Optional<String> subDivision, String lockName);

    /**
     * Exposes the implementation's timeout setting for lock acquisition, so callers can read it.
     */
    long getLockAcquireTimeout();

    /**
     * Releases the lock
     */
    default void releaseLock(String lockName) {
        releaseLock(Optional.empty(), lockName);
    }

    /**
     * Pairs with acquireLock and should be called only after a true return.
     */
    void releaseLock(Optional<String> subDivision, String lockName);

}
