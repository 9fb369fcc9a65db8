package com.sap.iotservices.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

/**
 * File access for the parts (DS service). Relative paths are resolved against the root directory.
 */
public interface IResourceHandler {

	/**
	 * Every later relative path is resolved against the new root.
	 */
	void setRootDir(String rootDir) throws IOException;

	/**
	 * Reads the first of the given paths that can be read.
	 */
	String readFile(String... paths) throws IOException;

	/**
	 * Returns the lines of the file, read in the given encoding (UTF-8 when null); an empty list
	 * when the file cannot be read.
	 */
	List<String> readFileLines(String path, String encoding);

	/**
	 * Reads the first of the given paths that can be read; null when none can.
	 */
	byte[] readBinaryFile(String... paths);

	/**
	 * Writes the text, creating missing folders; returns the file written, null on failure.
	 */
	File writeTextFile(String content, String path);

	/**
	 * Writes the bytes, creating missing folders; returns the file written, null on failure.
	 */
	File writeBinaryFile(byte[] content, String path);

	InputStream loadFileAsStream(String path) throws IOException;

	/**
	 * Returns the properties of the file; empty when it cannot be read.
	 */
	Properties loadPropertiesFile(String path);

	/**
	 * Returns the value of the key in the properties file; dflt when the file or the key is missing.
	 */
	String loadPropertyValue(String path, String key, String dflt);

	/**
	 * The result tells whether the file was deleted.
	 */
	boolean deleteFile(String path);
}
