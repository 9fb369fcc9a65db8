/*
 * Reads, writes and deletes files for other components, resolving each relative path against one
 * root directory held in a volatile field. The reading methods report failure in different ways,
 * all after logging: readFile throws IOException, readBinaryFile returns null, readFileLines
 * returns an empty list and loadPropertiesFile returns empty Properties. Writing creates missing
 * parent directories and returns the written File, or null on failure.
 */
package com.sap.iotservices.utils.impl;

import com.sap.iotservices.utils.FilePathUtils;
import com.sap.iotservices.utils.IResourceHandler;
import com.sap.iotservices.utils.Plat1CommonUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.osgi.service.component.annotations.Activate;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Deactivate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * File access for the parts (IResourceHandler). Relative paths are resolved against the root
 * directory, the working directory unless setRootDir changes it.
 */
@Component
public class ResourceHandlerImpl implements IResourceHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(ResourceHandlerImpl.class);

	private volatile Path rootDir = Paths.get(FilePathUtils.USER_DIR);

	@Activate
	void start(Map<?, ?> properties) {
		LOGGER.info("{} correctly started", this.getClass());
	}

	@Deactivate
	void stop() {
		LOGGER.info("{} correctly stopped", this.getClass());
	}

	private Path resolve(String path) {
		// Path.resolve returns an absolute path unchanged, so only relative paths depend on
		// rootDir.
		return rootDir.resolve(path);
	}

	@Override
	public void setRootDir(String rootDir) throws IOException {
		// A relative rootDir is taken relative to the process working directory; the new root
		// applies to every later call, including calls from other threads.
		Path dir = Paths.get(rootDir);
		if (!Files.isDirectory(dir)) {
			throw new IOException(rootDir + " is not a directory");
		}
		this.rootDir = dir;
	}

	@Override
	public String readFile(String... paths) throws IOException {
		byte[] content = readBinaryFile(paths);
		if (content == null) {
			throw new IOException("Cannot read any of " + String.join(", ", paths));
		}
		return new String(content, StandardCharsets.UTF_8);
	}

	@Override
	public List<String> readFileLines(String path, String encoding) {
		// A file with bytes invalid in the charset also makes readAllLines throw an IOException,
		// so it too yields an empty list.
		Charset charset = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
		try {
			return Files.readAllLines(resolve(path), charset);
		} catch (IOException e) {
			LOGGER.warn("Cannot read {} due to {}", path, e.getMessage());
			return Collections.emptyList();
		}
	}

	@Override
	public byte[] readBinaryFile(String... paths) {
		// The paths are tried in order and the first readable non-directory file wins; empty
		// entries are skipped, and a file that fails to read is logged and passed over.
		for (String path : paths) {
			if (Plat1CommonUtils.isNullOrEmpty(path)) {
				continue;
			}
			Path file = resolve(path);
			if (Files.isReadable(file) && !Files.isDirectory(file)) {
				try {
					return Files.readAllBytes(file);
				} catch (IOException e) {
					LOGGER.warn("Cannot read {} due to {}", file, e.getMessage());
				}
			}
		}
		LOGGER.warn("Cannot read any of {}", (Object) paths);
		return null;
	}

	@Override
	public File writeTextFile(String content, String path) {
		// A null text returns null without the error log that writeBinaryFile gives.
		return content == null ? null : writeBinaryFile(content.getBytes(StandardCharsets.UTF_8), path);
	}

	@Override
	public File writeBinaryFile(byte[] content, String path) {
		if (content == null) {
			LOGGER.error("Nothing to write in {}", path);
			return null;
		}
		Path file = resolve(path);
		try {
			// Missing parent folders are created first; Files.write then creates the file or
			// truncates an existing one.
			if (file.getParent() != null) {
				Files.createDirectories(file.getParent());
			}
			return Files.write(file, content).toFile();
		} catch (IOException e) {
			LOGGER.error("Cannot write {} due to {}", file, e.getMessage(), e);
			return null;
		}
	}

	@Override
	public InputStream loadFileAsStream(String path) throws IOException {
		// The caller owns the stream and must close it; a missing file throws NoSuchFileException.
		return Files.newInputStream(resolve(path));
	}

	@Override
	public Properties loadPropertiesFile(String path) {
		Properties properties = new Properties();
		try (Reader reader = Files.newBufferedReader(resolve(path), StandardCharsets.UTF_8)) {
			properties.load(reader);
		} catch (IOException e) {
			LOGGER.warn("Cannot load properties {} due to {}", path, e.getMessage());
		}
		return properties;
	}

	@Override
	public String loadPropertyValue(String path, String key, String dflt) {
		// dflt is returned both when the file cannot be loaded and when it lacks the key.
		return loadPropertiesFile(path).getProperty(key, dflt);
	}

	@Override
	public boolean deleteFile(String path) {
		try {
			// Returns false both for a file that did not exist and for one that could not be
			// deleted.
			return Files.deleteIfExists(resolve(path));
		} catch (IOException e) {
			LOGGER.warn("Cannot delete {} due to {}", path, e.getMessage());
			return false;
		}
	}
}
