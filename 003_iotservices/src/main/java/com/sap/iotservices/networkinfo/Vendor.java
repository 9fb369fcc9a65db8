/*
 * Enumerates the built-in vendors. Each code is derived from the constant's name, and a vendor can
 * be resolved from an int code or from a string. These constants are what VendorRepository seeds
 * its registry with.
 */
package com.sap.iotservices.networkinfo;

import com.sap.iotservices.utils.DefaultConstants;
import com.sap.iotservices.utils.Plat1CommonUtils;
import com.sap.iotservices.utils.Plat1Enum;

public enum Vendor implements Plat1Enum, IVendor {
	
	UNDEFINED,
	SAP,
	GENERIC,
	SIGFOX;
	
	/**
	 * Runs for each constant once its name is set, so the code comes from the upper-case constant
	 * name, such as "SAP".
	 */
	private final int type = Plat1CommonUtils.getIntCodeFromName(this.name());
	
	@Override
	public long getCode() {
		return type;
	}
	
	/**
	 * UNDEFINED is passed to the helper as the fallback for the lookup.
	 */
	public static Vendor convert(int value) {
		return Plat1Enum.Util.get(value, Vendor.class, UNDEFINED);
	}
	
	/**
	 * Compares against the lower-cased toString, ignoring case. value is dereferenced, so it must
	 * be non-null, and unmatched strings give UNDEFINED.
	 */
	public static Vendor convert(String value) {
		for(Vendor v : Vendor.values()) {
			if (value.equalsIgnoreCase(v.toString())) {
				return v;
			}								
		}
		return UNDEFINED;
	}

	/**
	 * Uses DEFAULT_LOCALE, so the result does not depend on the JVM's default locale.
	 */
	public String toString() {
		return this.name().toLowerCase(DefaultConstants.DEFAULT_LOCALE);
	}
}
