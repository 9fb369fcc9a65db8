/*
 * Enumerates payload type codes and resolves a raw code through the shared Plat1Enum helper. Each
 * int code is widened to long by getCode.
 */
package com.sap.iotservices.frames;

import com.sap.iotservices.utils.Plat1Enum;

public enum payloadType implements Plat1Enum {

	logNodeConf(0x0004),
	rawPay(0x0007),
	event(0x0008),
	stringPay(0x000B),
	wsnCreation(0x000C),
	position(0x000D),
	parsedMeasure(0x000E),
	parsedMeasureBatch(0x000F),
	/**
	 * 0xffff is used only by unknown, so it cannot collide with the small payload codes.
	 */
	unknown(0xffff),;

	private int code;

	private payloadType(int code) {
		this.code = code;
	}

	@Override
	public long getCode() {
		return code;
	}
	
	public static payloadType get(long code) {
		// unknown is passed as the fallback value for the lookup.
		return Plat1Enum.Util.get(code, payloadType.class, unknown);
	}
	
}
