/*
 * Converts a message to and from a flat string-keyed map. toDictionary records the message key and
 * the runtime class name under two reserved keys. fromDictionary uses that class name to load and
 * instantiate the class through the context class loader, then passes every other entry to
 * setValueForKey.
 */
package com.sap.iotservices.queues.ipc;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IPCObjectMessage implements Serializable {
	private static final long serialVersionUID = -1759726159512295309L;

	/**
	 * Reserved map keys. fromDictionary skips both when it replays entries, so neither is passed
	 * to setValueForKey.
	 */
	private static final String KEY_KEY = "plat1.ipc.IPCObjectMessage.key";
	private static final String CLASS_KEY = "plat1.ipc.IPCObjectMessage.class";

	private String key;

	public IPCObjectMessage(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public HashMap<String, Object> toDictionary() {
		HashMap<String, Object> dictionary = new HashMap<String, Object>();
		dictionary.put(KEY_KEY, key);
		dictionary.put(CLASS_KEY, getClass().getName());
		return dictionary;
	}

	public void setValueForKey(Object value, String key) {
	}

	public static IPCObjectMessage fromDictionary(HashMap<String, Object> dictionary) {
		if (dictionary == null) {
			return null;
		}

		if (!dictionary.containsKey(CLASS_KEY)) {
			return null;
		}

		IPCObjectMessage obj = null;

		try {
			@SuppressWarnings("unchecked")
			Class<IPCObjectMessage> clazz = (Class<IPCObjectMessage>) Class.forName((String) dictionary.get(CLASS_KEY),
					true, Thread.currentThread().getContextClassLoader());
			// newInstance needs an accessible no-argument constructor. If there is none, the catch
			// blocks below return null.
			obj = clazz.newInstance();

			// Now iterate all objects in the dictionary and set them
			Iterator<Map.Entry<String, Object>> it = dictionary.entrySet().iterator();
			while (it.hasNext()) {
				@SuppressWarnings("rawtypes")
				Map.Entry pairs = (Map.Entry) it.next();

				if (pairs.getKey().equals(KEY_KEY)) {
					continue;
				}

				if (pairs.getKey().equals(CLASS_KEY)) {
					continue;
				}

				obj.setValueForKey(pairs.getValue(), (String) pairs.getKey());
			}

		} catch (ClassNotFoundException e) {
			return null;
		} catch (InstantiationException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		}

		return obj;
	}
}
