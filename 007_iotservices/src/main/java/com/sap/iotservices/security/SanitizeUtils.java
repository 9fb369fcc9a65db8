/*
 * Escapes text for SQL through the ESAPI encoder, using the given database type's codec.
 */
package com.sap.iotservices.security;

import com.sap.iotservices.system.DBMSType;

import org.owasp.esapi.ESAPI;

public class SanitizeUtils {

	public static String sanitizeSql(DBMSType dbmsType, String text) {
		return ESAPI.encoder().encodeForSQL(dbmsType.getEsapiCodec(), text);
	}

}
