/*
 * A serializable message that carries a key. toDictionary flattens it into a map that holds the
 * key and the runtime class name under the two fixed map keys.
 */
package com.sap.iotservices.ipc;

import java.io.Serializable;
import java.util.HashMap;

public class IPCObjectMessage implements Serializable {

	private static final long serialVersionUID = -1759726159512295309L;

	public static final String KEY_KEY = "plat1.ipc.IPCObjectMessage.key"; 

	public static final String CLASS_KEY = "plat1.ipc.IPCObjectMessage.class";

	private String key;
	
	public IPCObjectMessage(String key) {
		this.key = key;
	}
	
	public String getKey() {
		return key;
	}
	
	/**
	 * Does nothing in this class. Subclasses are expected to override it to receive values.
	 */
	public void setValueForKey(Object value, String key) {
		//To override
	}
	
	public HashMap<String, Object> toDictionary() {
		HashMap<String, Object> d = new HashMap<String, Object>();
		d.put(KEY_KEY, this.key);
		// getClass returns the runtime type, so a subclass instance records its own class name and
		// not IPCObjectMessage.
		d.put(CLASS_KEY, this.getClass().getName());
		
		return d;
	}
	
	
}
