/*
 * Maps event scopes to small int codes, with unknown at -1. convert returns null, not unknown, for
 * any code with no constant.
 */
package com.sap.iotservices.frames;

public enum eventScope {

	node(0), network(1), multi_network(2), system(3), appGarden(4), application(5), unknown(-1);
	
	private int code;

	private eventScope(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
	
	public static eventScope convert(int code) {
		for(eventScope p : eventScope.values()) {
			if (p.code == code)
				return p;									
		}
		return null;
	}
		
};
