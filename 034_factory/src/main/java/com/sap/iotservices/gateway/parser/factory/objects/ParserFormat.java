package com.sap.iotservices.gateway.parser.factory.objects;

/**
 * Format of the payload a parser reads or an encoder writes.
 */
public enum ParserFormat {
	JSON, XML, CSV, CSV_POSITION, BINARY, SPLIT_STRING, PROTOBUF, UNKNOWN;

	/**
	 * Matching ignores case; null or unmatched input yields UNKNOWN.
	 */
	public static ParserFormat getFromString(String format) {
		for (ParserFormat pf : values()) {
			// equalsIgnoreCase(null) is false, so null yields UNKNOWN without an exception; "json"
			// gives JSON.
			if (pf.name().equalsIgnoreCase(format)) {
				return pf;
			}
		}
		return UNKNOWN;
	}
}
