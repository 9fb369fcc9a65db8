/*
 * Enumerates the built-in service type codes. These constants are the entries that
 * ServiceTypeCodeRepository loads into its registry, and get resolves a raw code through the
 * Plat1Enum helper.
 */
package com.sap.iotservices.frames;

import com.sap.iotservices.utils.Plat1Enum;

public enum serviceTypeCode implements IserviceTypeCode, Plat1Enum{
	
	doryService(0x00000000),
	gatewayService(0x00000001),
	persistenceService(0x00000030),
	crushService(0x00000040),
	wsnLifeService(0x00000050),
	dataProviderService(0x00000080),
	velocityCreatorService(0x000000B0),
	velocityBootUpService(0x000000C0),
	aggregatedViewService(0x000000E0),
	/**
	 * unknown (0xFFFE) and plat1AnyService (0xFFFF) are separate codes, so a code of 0xFFFF is not
	 * treated as unknown.
	 */
	unknown(0x0000FFFE),
	plat1AnyService(0x0000FFFF),
	;
	
	private long code;

	/**
	 * The int argument is widened to the long field, so each code stays non-negative.
	 */
	private serviceTypeCode(int code) {
		this.code = code;
	}

	@Override
	public long getCode() {
		return code;
	}
	
	/**
	 * Codes with no constant fall back to unknown.
	 */
	public static serviceTypeCode get(long code) {
		return Plat1Enum.Util.get(code, serviceTypeCode.class, unknown);
	}
	
}
