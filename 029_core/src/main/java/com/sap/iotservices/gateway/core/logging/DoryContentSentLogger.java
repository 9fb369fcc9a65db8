package com.sap.iotservices.gateway.core.logging;

import com.sap.iotservices.utils.FilePathUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Records what the gateway receives from its media, one line per message, in text files under
 * &lt;user.dir&gt;/log/DoryContentSent; a new file is opened each time the log is enabled.
 */
public class DoryContentSentLogger {

	private static final Logger LOGGER = LoggerFactory.getLogger(DoryContentSentLogger.class);

	private static final String FOLDER = FilePathUtils.USER_DIR + File.separator + "log" + File.separator + "DoryContentSent";

	private static final DoryContentSentLogger INSTANCE = new DoryContentSentLogger();

	private Writer writer;

	private DoryContentSentLogger() {
	}

	public static DoryContentSentLogger get() {
		return INSTANCE;
	}

	public synchronized boolean isEnabled() {
		return writer != null;
	}

	/**
	 * Opens a new file when enabled, closes the current one when disabled.
	 */
	public synchronized void enable(boolean enable) {
		// Enabling twice keeps the current file, and disabling twice does nothing.
		if (enable == isEnabled()) {
			return;
		}
		if (enable) {
			File folder = new File(FOLDER);
			// exists() is checked first because mkdirs() returns false for a folder that is
			// already there.
			if (!folder.exists() && !folder.mkdirs()) {
				throw new IllegalStateException("Cannot create folder " + FOLDER);
			}
			// The name has millisecond resolution; two enables within one millisecond share a
			// file, and the append mode keeps both contents.
			String name = "DoryContentSent_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()) + ".txt";
			try {
				writer = new FileWriter(new File(folder, name), StandardCharsets.UTF_8, true);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot open " + name, e);
			}
			LOGGER.info("Logging gateway content into {}", name);
		} else {
			close();
		}
	}

	/**
	 * Appends a line; nothing is written while the log is disabled.
	 */
	public synchronized void write(String line) {
		if (writer == null) {
			return;
		}
		try {
			writer.write(line);
			writer.write(FilePathUtils.LINE_SEP);
			// Each line is flushed, so a zip or a reader outside the gateway sees every line
			// written so far.
			writer.flush();
		} catch (IOException e) {
			LOGGER.error("Cannot write gateway content: {}", e.getMessage(), e);
		}
	}

	/**
	 * Deletes the recorded files; the file in use is closed first.
	 *
	 * @return false when a file could not be deleted
	 */
	public synchronized boolean clearDoryContentSent() {
		// The open file is closed before deletion, which also leaves the log disabled afterwards.
		close();
		File[] files = new File(FOLDER).listFiles();
		boolean cleaned = true;
		// A missing folder lists as null, which counts as clean.
		if (files != null) {
			for (File file : files) {
				// &= keeps deleting after a failure and still reports false at the end.
				cleaned &= file.delete();
			}
		}
		return cleaned;
	}

	/**
	 * @return the recorded files in one zip, null when it cannot be built
	 */
	public synchronized byte[] getZippedDoryContentSent() {
		if (writer != null) {
			try {
				// The current file is flushed so its latest lines are in the zip; a flush failure
				// still zips what is on disk.
				writer.flush();
			} catch (IOException e) {
				LOGGER.warn("Cannot flush gateway content: {}", e.getMessage());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			File[] files = new File(FOLDER).listFiles();
			if (files != null) {
				for (File file : files) {
					zip.putNextEntry(new ZipEntry(file.getName()));
					zip.write(Files.readAllBytes(file.toPath()));
					zip.closeEntry();
				}
			}
		} catch (IOException e) {
			LOGGER.error("Cannot zip gateway content: {}", e.getMessage(), e);
			// Any failure gives null rather than a partial zip.
			return null;
		}
		// The bytes are read only after the zip stream is closed, which writes the zip's central
		// directory.
		return out.toByteArray();
	}

	private void close() {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				LOGGER.warn("Cannot close gateway content file: {}", e.getMessage());
			}
			writer = null;
		}
	}
}
