/*
 * Vertex identified by a single key, which Graph uses as its map key.
 */
package com.sap.iotservices.utils.containers.graph;

public interface Vertex<K> {

	public K getUniqueId();
}
