/*
 * Shared defaults for locale, character set and encoding name, plus the file extension used for
 * OSGi bundles.
 */
package com.sap.iotservices.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class DefaultConstants {

	private DefaultConstants() {}
	
	public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
	public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
	/**
	 * Charset.toString returns the canonical name, so this is the string "UTF-8".
	 */
	public static final String DEFAULT_ENCODING = DEFAULT_CHARSET.toString();
	public static final String OSGI_FILENAME_EXTENSION = "jar";
	
}
