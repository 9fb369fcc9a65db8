package com.sap.iotservices.osgiutils;

/**
 * How a console command prints the objects it lists.
 */
public enum PrintFormat {
	/** each object by its toString() */
	DEFAULT,
	/** each object as JSON */
	JSON;

	/**
	 * @return the format named, ignoring case; DEFAULT for any other name
	 */
	public static PrintFormat getPrintFormat(String name) {
		// A null name matches nothing, because equalsIgnoreCase(null) is false, so it gives
		// DEFAULT.
		for (PrintFormat format : values()) {
			if (format.name().equalsIgnoreCase(name)) {
				return format;
			}
		}
		return DEFAULT;
	}
}
