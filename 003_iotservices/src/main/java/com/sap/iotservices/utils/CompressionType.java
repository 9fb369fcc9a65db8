/*
 * Two compression kinds, each identified by a numeric code through the Plat1Enum contract.
 */
package com.sap.iotservices.utils;

public enum CompressionType implements Plat1Enum {
	AboDummyPruner(0L),
	aboStatsPruner(1L);
	
	private long code;
	
	private CompressionType(long code) {
		this.code = code;
	}
	
	public long getCode() {
		return code;
	}
	
	public static CompressionType get(long code) {
		// Code lookup is delegated to Plat1Enum.Util, with AboDummyPruner passed as the default.
		return Plat1Enum.Util.get(code, CompressionType.class, CompressionType.AboDummyPruner);
	}
	
	
}
