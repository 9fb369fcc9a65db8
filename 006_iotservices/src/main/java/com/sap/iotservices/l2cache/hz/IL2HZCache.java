package com.sap.iotservices.l2cache.hz;

import com.sap.iotservices.l2cache.IL2Cache;

import java.util.Comparator;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Top level interface to the distributed cache (i.g. HZ cluster). The purpose of this is
 * to make cache interface independent from cache implementation (i.e. having more than one
 * (HZ/IMDG) client in order to handle different/multiple storage).
 */
public interface IL2HZCache extends IL2Cache {

    default <K, V> Map<K, V> getReplicatedMap(String mapName) {
        return getReplicatedMap(Optional.empty(), mapName);
    }

    /**
     * A replicated map keeps a copy on each member instead of partitioning entries.
     */
    <K, V> Map<K, V> getReplicatedMap(Optional<String> subDivision, String mapName);

    default Set<Object> getValuesFromReplicatedMap(String mapName, Comparator<java.lang.Object> idComparator) {
        return getValuesFromReplicatedMap(Optional.empty(), mapName, idComparator);
    }

    /**
     * The comparator orders the returned values by id.
     */
    Set<Object> getValuesFromReplicatedMap(Optional<String> subDivision, String mapName, Comparator<java.lang.Object> idComparator);

}
