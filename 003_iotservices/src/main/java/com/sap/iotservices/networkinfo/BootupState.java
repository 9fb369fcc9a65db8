/*
 * Enumerates boot-up states. Each has a long code and two flags telling whether this is a first
 * start for Dory and for Velocity. get resolves a raw code through the Plat1Enum helper.
 */
package com.sap.iotservices.networkinfo;

import com.sap.iotservices.utils.Plat1Enum;

public enum BootupState implements Plat1Enum {

	/**
	 * unknown has the same flags (false, false) as moreGatewayMoreVel, so the flags alone cannot
	 * tell these two apart; only the code can. Codes 1 to 4 cover all four flag combinations.
	 */
	unknown(0, false, false), 
	firstGatewayFirstVel(1, true, true),
	firstGatewayMoreVel(2, true, false),
	moreGatewayFirstVel(3, false, true),
	moreGatewayMoreVel(4, false, false);
	
	
	private long code;
	private boolean isFirstStartForDory;
	private boolean isFirstStartForVelocity;


	private BootupState(long code, boolean isFirstStartForDory, boolean isFirstStartForVelocity) {
		this.code = code;
		this.isFirstStartForDory = isFirstStartForDory;
		this.isFirstStartForVelocity = isFirstStartForVelocity; 
	}

	@Override
	public long getCode() {
		return code;
	}
	
	public boolean isFirstStartForDory() {
		return this.isFirstStartForDory;
	}
	
	public boolean isFirstStartForVelocity() {
		return this.isFirstStartForVelocity;
	}

	/**
	 * unknown is passed as the fallback for the lookup.
	 */
	public static BootupState get(long code) {
		return Plat1Enum.Util.get(code, BootupState.class, BootupState.unknown);
	}
	
}
