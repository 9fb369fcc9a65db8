/*
 * Edge between two vertex keys, A and B; Graph treats A as source and B as target.
 */
package com.sap.iotservices.utils.containers.graph;

public interface Edge<K>
{
	public K getUniqueKeyA();
	
	public K getUniqueKeyB();
}
