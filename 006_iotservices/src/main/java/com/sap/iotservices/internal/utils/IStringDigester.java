/*
 * Digests strings and checks a plain value against an existing digest.
 */
package com.sap.iotservices.internal.utils;

public interface IStringDigester {
    String digest(String value);

    boolean matches(String value, String digested);
}
