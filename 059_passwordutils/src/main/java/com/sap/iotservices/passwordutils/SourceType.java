/*
 * Maps a file path to a source type by its extension, matched exactly and case-sensitively; a null
 * path returns null.
 */
package com.sap.iotservices.passwordutils;

public enum SourceType {

	JSON_FILE, PROPERTIES_FILE, UNSUPPORTED;

	public static SourceType getSourceTypeFromFilePath(String filePath) {
		if (filePath == null) {
			return null;
		}

		// Extract extension
		String ext = "";
		int i = filePath.lastIndexOf('.');
		// A dot at index 0, as in ".json", counts as no extension, so the method returns
		// UNSUPPORTED.
		if (i > 0) {
			ext = filePath.substring(i+1);
		}

		// Return if there is no extension
		if(ext.isEmpty()) {
			return UNSUPPORTED;
		}
		if (ext.equals("json")) {
			return JSON_FILE;
		} else if (ext.equals("properties")) {
			return PROPERTIES_FILE;
		}
		// Any other extension, such as "txt", returns null rather than UNSUPPORTED.
		return null;
	}
}
