/*
 * Enumerates the states unknown, online and offline by long code, and resolves a raw code through
 * the Plat1Enum helper with unknown as the fallback.
 */
package com.sap.iotservices.networkinfo;

import com.sap.iotservices.utils.Plat1Enum;

public enum WSNState implements Plat1Enum {
	
	
	
	unknown(0x0000),
	online(0x0001),
	offline(0x0002),
	;
	
	private long code;

	private WSNState(long code) {
		this.code = code;
	}

	@Override
	public long getCode() {
		return this.code;
	}

	public static WSNState get(long code) {
		return Plat1Enum.Util.get(code, WSNState.class, unknown);
	}


}
