/*
 * Holds decoding data per resource in three maps keyed by IResourceKey: a schema bean, a group
 * name and a list of keys. put fills all three at once; getBean and getHierarchy return null for
 * unknown keys, while getGroup falls back to "default".
 */
package com.sap.iotservices.gateway.parser.factory.objects.basic;

import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DecoderData {
	private Map<IResourceKey, SchemaBean> beanMap = new HashMap<>();
	private Map<IResourceKey, String> groupMap = new HashMap<>();
	private Map<IResourceKey, List<IResourceKey>> hierarchyMap = new HashMap<>();

	public static final String DEFAULT_GROUP_NAME = "default";

	public SchemaBean getBean(IResourceKey key) {
		return beanMap.get(key);
	}

	public String getGroup(IResourceKey key) {
		// The check uses containsKey, so a key stored with a null group returns null, not the
		// default name.
		if (groupMap.containsKey(key)) {
			return groupMap.get(key);
		} else {
			return DEFAULT_GROUP_NAME;
		}
	}

	public List<IResourceKey> getHierarchy(IResourceKey key) {
		return hierarchyMap.get(key);
	}

	public void put(IResourceKey key, SchemaBean field, String group, List<IResourceKey> hierarchy) {
		putBean(key, field);
		putGroup(key, group);
		putHierarchy(key, hierarchy);
	}

	private void putBean(IResourceKey key, SchemaBean field) {
		beanMap.put(key, field);
	}

	private void putGroup(IResourceKey key, String group) {
		groupMap.put(key, group);
	}

	private void putHierarchy(IResourceKey key, List<IResourceKey> hierarchy) {
		hierarchyMap.put(key, hierarchy);
	}

	/**
	 * Only the group map is written, so getBean and getHierarchy keep their earlier entries, null
	 * for a new key.
	 */
	public void putDefault(IResourceKey key, SchemaBean field) {
		putGroup(key, DEFAULT_GROUP_NAME);
	}

	public Set<IResourceKey> getResources() {
		// Live key view of groupMap: it covers keys from both put and putDefault and reflects
		// later additions.
		return groupMap.keySet();
	}
}
