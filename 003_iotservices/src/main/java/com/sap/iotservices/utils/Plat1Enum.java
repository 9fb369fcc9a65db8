package com.sap.iotservices.utils;

/**
 * A constant set whose items carry a numeric code, stored and sent in place of the name.
 */
public interface Plat1Enum {

	long getCode();

	/**
	 * Code lookups shared by the enums that implement Plat1Enum.
	 */
	final class Util {

		private Util() {}

		/**
		 * Returns the constant of the given enum whose code equals the given one; dflt when none
		 * does.
		 */
		public static <E extends Enum<E> & Plat1Enum> E get(long code, Class<E> clazz, E dflt) {
			// Linear scan; with duplicate codes, the constant declared first wins.
			for (E item : clazz.getEnumConstants()) {
				if (item.getCode() == code) {
					return item;
				}
			}
			return dflt;
		}
	}
}
