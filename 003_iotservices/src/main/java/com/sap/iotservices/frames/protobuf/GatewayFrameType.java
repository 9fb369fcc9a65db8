/*
 * Enumerates gateway frame types. Each carries an int code and two flags, uplink and useTenant. A
 * raw code is resolved by a scan that falls back to UNKNOWN.
 */
package com.sap.iotservices.frames.protobuf;

public enum GatewayFrameType {
	
	HEARTBEAT(1, true, false),
	/**
	 * DATAMODEL is the only type that uses a tenant and the only known type that is not uplink.
	 */
	DATAMODEL(2, false, true),
	HOSTINFO(3, true, false),
	UNKNOWN(-1, false, false);
	
	private int code;
	private boolean uplink;
	private boolean useTenant;
	
	private GatewayFrameType(int code, boolean uplink, boolean useTenant) {
		this.code = code;
		this.uplink = uplink;
		this.useTenant = useTenant;
	}

	public int getCode() {
		return code;
	}

	public boolean isUplink() {
		return uplink;
	}
	
	public boolean isUseTenant() {
		return useTenant;
	}
	
	/**
	 * Any unmatched code maps to UNKNOWN, and so does -1, which is UNKNOWN's own code, so the
	 * result is never null.
	 */
	public static GatewayFrameType getFromCode(int code) {
		for(GatewayFrameType t : GatewayFrameType.values()) {
			if(t.getCode() == code) {
				return t;
			}
		}
		return GatewayFrameType.UNKNOWN;
	}
	
}
