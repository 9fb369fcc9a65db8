package com.sap.iotservices.gateway.sdk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File helpers of DoryCreator for turning the template project into the new protocol's project.
 */
public class DoryCreatorUtils {

	private static final Logger LOGGER = LoggerFactory.getLogger(DoryCreatorUtils.class);

	private DoryCreatorUtils() {
	}

	/**
	 * Copies everything under the source folder into the destination folder, sub-folders included.
	 *
	 * @return false when the source is not a folder or the copy fails
	 */
	public static boolean copyFolderContent(String absoluteSourceFolder, String absoluteDestFolder) {
		File src = absoluteSourceFolder == null ? null : new File(absoluteSourceFolder);
		// A null or non-folder source, or a null destination, is logged and reported as false
		// rather than thrown.
		if (src == null || !src.isDirectory() || absoluteDestFolder == null) {
			LOGGER.error("Cannot copy from " + absoluteSourceFolder + ": not a folder");
			return false;
		}
		try {
			FileUtils.copyDirectory(src, new File(absoluteDestFolder));
			return true;
		} catch (IOException e) {
			LOGGER.error("Cannot copy " + absoluteSourceFolder + " to " + absoluteDestFolder + " due to " + e, e);
			return false;
		}
	}

	/**
	 * Replaces the placeholder with the value in the text of every file under the folder and in the
	 * names of its files and sub-folders (e.g. the template's package folder "newprot" becomes the
	 * protocol's one, merged into that folder when it already exists).
	 *
	 * @return false when the folder is missing or a file cannot be read, written or renamed
	 */
	public static boolean replaceFileContent(String absoluteFolder, String placeholder, String value) {
		File dir = absoluteFolder == null ? null : new File(absoluteFolder);
		if (dir == null || !dir.isDirectory()) {
			LOGGER.error("Cannot replace placeholders in " + absoluteFolder + ": not a folder");
			return false;
		}
		// Without this, every renamed file would be moved onto itself by moveInto, which deletes
		// the destination first and so loses the file.
		if (placeholder.equals(value)) {
			return true;
		}
		try {
			replaceIn(dir, placeholder, value);
			return true;
		} catch (IOException e) {
			LOGGER.error("Cannot replace '" + placeholder + "' in " + absoluteFolder + " due to " + e, e);
			return false;
		}
	}

	private static void replaceIn(File dir, String placeholder, String value) throws IOException {
		File[] children = dir.listFiles();
		// listFiles gives null on an I/O error; throwing turns it into a false result for the
		// caller.
		if (children == null) {
			throw new IOException("Cannot list " + dir);
		}
		for (File child : children) {
			if (child.isDirectory()) {
				// Contents are handled before the folder itself is renamed below, so the recursion
				// still uses the old, existing path.
				replaceIn(child, placeholder, value);
			} else {
				String text = FileUtils.readFileToString(child, StandardCharsets.UTF_8);
				// Files that do not contain the placeholder are left untouched.
				if (text.contains(placeholder)) {
					FileUtils.writeStringToFile(child, text.replace(placeholder, value), StandardCharsets.UTF_8);
				}
			}
			if (child.getName().contains(placeholder)) {
				moveInto(child, new File(dir, child.getName().replace(placeholder, value)));
			}
		}
	}

	private static void moveInto(File src, File dest) throws IOException {
		// An existing target folder is merged child by child, and the emptied source is removed
		// afterwards.
		if (src.isDirectory() && dest.isDirectory()) {
			for (File child : src.listFiles()) {
				moveInto(child, new File(dest, child.getName()));
			}
			FileUtils.deleteDirectory(src);
		} else if (src.isDirectory()) {
			FileUtils.moveDirectory(src, dest);
		} else {
			// FileUtils.moveFile fails when the target exists, so an existing file is replaced.
			FileUtils.deleteQuietly(dest);
			FileUtils.moveFile(src, dest);
		}
	}
}
