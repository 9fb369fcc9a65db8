package com.sap.iotservices.gateway.parser.factory.objects;

/**
 * Path of a resource in a payload schema, e.g. "a/b/c"; used as map key.
 */
public interface IResourceKey {

	/**
	 * The full path, e.g. "a/b/c".
	 */
	String getResourceKey();

	/**
	 * The path of the parent, e.g. "a/b" for "a/b/c".
	 */
	String getFatherResourceKey();
}
