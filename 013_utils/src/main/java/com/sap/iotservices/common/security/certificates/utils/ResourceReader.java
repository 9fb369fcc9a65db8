package com.sap.iotservices.common.security.certificates.utils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the resources the registration authority ships with (trust store, its
 * properties) from the class path of this bundle.
 */
class ResourceReader {

	/**
	 * Opens a resource
	 *
	 * @param path
	 *            Path of the resource, relative to the class path root
	 * @return Returns the resource's stream
	 * @throws IOException
	 *             if there is no such resource
	 */
	public InputStream getInputStream(String path) throws IOException {
		// A class loader lookup: the path is relative to the root and takes no leading slash.
		InputStream inputStream = ResourceReader.class.getClassLoader().getResourceAsStream(path);
		// getResourceAsStream signals absence with null; it is turned into an IOException here.
		if (inputStream == null) {
			throw new FileNotFoundException("Resource not found: " + path);
		}
		return inputStream;
	}
}
