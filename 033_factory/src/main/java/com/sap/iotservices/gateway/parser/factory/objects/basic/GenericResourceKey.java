package com.sap.iotservices.gateway.parser.factory.objects.basic;

import com.sap.iotservices.gateway.parser.factory.objects.IResourceKey;

/**
 * Resource key given by its full path, e.g. "a/b/c": its father is the path without the last
 * element ("a/b"); a path with a single element has no father.
 */
public class GenericResourceKey implements IResourceKey {

	private static final char SEPARATOR = '/';

	private final String path;

	public GenericResourceKey(String path) {
		this.path = path;
	}

	@Override
	public String getResourceKey() {
		return path;
	}

	@Override
	public String getFatherResourceKey() {
		// Example: "a/b/c" gives "a/b", and "a" gives null. "/a" gives the empty string, not null.
		// A null path gives null.
		int index = path == null ? -1 : path.lastIndexOf(SEPARATOR);
		return index < 0 ? null : path.substring(0, index);
	}

	@Override
	public int hashCode() {
		// A null path hashes to 0, consistent with equals, where two keys with null paths are
		// equal.
		return path == null ? 0 : path.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof GenericResourceKey)) {
			return false;
		}
		String other = ((GenericResourceKey) obj).path;
		return path == null ? other == null : path.equals(other);
	}

	@Override
	public String toString() {
		return path;
	}
}
