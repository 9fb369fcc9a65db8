package com.sap.iotservices.l2cache.impl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Class loader that Hazelcast uses to deserialise the objects sent through its maps. It asks the
 * given class loader (the bundle's) first and keeps every class once loaded, so that classes
 * preloaded by name are found again without the bundle; names the bundle cannot see are asked of
 * the calling thread's context class loader.
 */
public class CustomClassLoader extends ClassLoader {

	/**
	 * The cache is keyed by name only and never cleared, so the first class loaded under a name is
	 * returned for the life of this loader.
	 */
	private final Map<String, Class<?>> loaded = new ConcurrentHashMap<String, Class<?>>();

	public CustomClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		Class<?> clazz = loaded.get(name);
		if (clazz != null) {
			return clazz;
		}
		try {
			clazz = super.loadClass(name, resolve);
		} catch (ClassNotFoundException e) {
			ClassLoader context = Thread.currentThread().getContextClassLoader();
			// Delegating to this loader would come back into this method for the same name.
			if (context == null || context == this) {
				throw e;
			}
			// false: the class is loaded without being initialised, like loadClass.
			clazz = Class.forName(name, false, context);
		}
		loaded.put(name, clazz);
		return clazz;
	}
}
