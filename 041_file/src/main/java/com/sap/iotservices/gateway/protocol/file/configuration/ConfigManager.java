/*
 * Loads the list of files to read from a JSON file, validates each entry and indexes the kept ones
 * by normalized absolute path. get() supplies the one shared instance; initialize() must run
 * before getFilePaths or getFileData return anything, since only it and addFileData fill the map.
 * addFileData extends both the map and the model, and writeFile saves the model back to the same
 * JSON file.
 */
package com.sap.iotservices.gateway.protocol.file.configuration;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.utils.FilePathUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ConfigManager class manages the configuration of files to be read, in a multithreading environment.
 *
 */
public class ConfigManager
{
    private static Object synchSingleton = new Object();
    private static ConfigManager cfgManager;
    private static ObjectMapper jsonMapper = new ObjectMapper();
    /**
     * Parsed model; stays null if loading fails, and is what writeFile serializes.
     */
    ConfigModel cfgMod = null;
    public static final String CONFIG_PATH = FilePathUtils.TOTAL_CONFIG_PATH + "readFileConfig" + File.separator;
    public static final String CONFIG_FILE = CONFIG_PATH + "readFile.json";
    /**
     * Keys are normalized absolute paths; single calls are synchronized, but iterating the key set
     * needs locking on the map.
     */
    private Map<Path, FileData> fileDataMap = Collections.synchronizedMap(new HashMap<Path, FileData>());
    
    public static final String MODE_PERIODIC = "periodic";
    public static final String MODE_EVENT = "event";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigManager.class);
	
	protected
	ConfigManager()
	{
	}
	
	/**
	 * Getter for the singleton instance of the configuration manager
	 * 
	 * @return the configuration manager
	 */
	public static
	ConfigManager get()
	{
	    // While the state manager reports abort and no instance exists yet, null is returned
	    // rather than creating one, so callers must handle null.
	    if (cfgManager == null && DoryStateManager.isDoryAborting()) {
			return null;
		}
		
		// The null check is repeated inside the lock so concurrent first calls build only one
		// instance.
		synchronized(synchSingleton)
		{
			if (cfgManager == null)
			{
				LOGGER.info("Creating Files config manager...");
				cfgManager = new ConfigManager();
			}
		}
		return cfgManager;
	}
	
	/**
	 * Builds the configuration manager by loading the file config model from its JSON file 
	 */
	public synchronized
	void initialize()
	{
		// Transform JSON file into model
		try {
		    // On any parse or I/O failure the error is logged and cfgMod keeps its prior value,
		    // null on the first call.
		    cfgMod = jsonMapper.readValue(new File(CONFIG_FILE), ConfigModel.class);
		} catch (JsonParseException e) {
		    LOGGER.error("Exception while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		} catch (JsonMappingException e) {
			LOGGER.error("JsonMappingException while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		} catch (IOException e) {
		    LOGGER.error("IOException while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		}

		List<FileData> fileDataList = null;
		if (cfgMod != null) {
		    fileDataList = cfgMod.getFiles();
		    if (fileDataList != null) {
		    	List<String> filePaths = new ArrayList<>();
		    	for (FileData fileData : fileDataList) {
		    	    String filePath = fileData.getPath();
		    	    // An entry is dropped with a warning when path, mode or schema is missing, or
		    	    // mode is neither "event" nor "periodic" (case-sensitive).
		    	    if (filePath == null) {
		    	    	LOGGER.warn("No path specified for entry " + fileData
		    	    			+ ": this item will be dropped");
		    	    	continue;
		    	    }
		    	    // Check for duplicated paths, or paths pointing to the same file
		    	    File file = new File(FilePathUtils.sanitizePath(filePath));
		    	    filePath = file.getAbsolutePath();
		    	    // A duplicate only warns; its later put replaces the earlier entry under the
		    	    // same key, so the last valid one wins. Its path is recorded before the mode
		    	    // and schema checks, so a dropped entry still counts.
		    	    if (filePaths.contains(filePath)) {
		    	    	LOGGER.warn("Found duplicated entry in configuration file: "
		    	    			+ fileData.getPath());
		    	    } 
		    	    filePaths.add(filePath);
		    	    String mode = fileData.getMode();
		    	    if (mode == null) {
		    	    	LOGGER.warn("No mode specified for entry " + fileData
		    	    			+ ": this item will be dropped");
		    	    	continue;
		    	    }
		    	    if (!mode.equals(MODE_EVENT) && !mode.equals(MODE_PERIODIC)) {
		    	    	LOGGER.warn("Unexpected value \"" + mode + "\" for entry " + fileData
		    	    			+ ": this item will be dropped");
		    	    	continue;
		    	    }
		    	    String schema = fileData.getSchema();
		    	    if (schema == null) {
		    	    	LOGGER.warn("No schema specified for entry " + fileData
		    	    			+ ": this item will be dropped");
		    	    	continue;
		    	    }
		    	    
		    	    // normalize removes "." and ".." segments: with working directory /opt,
		    	    // "logs/./a.txt" becomes the key /opt/logs/a.txt.
		    	    fileDataMap.put(Paths.get(filePath).normalize().toAbsolutePath(), fileData);
		    	}
		    } else {
		    	LOGGER.error("Cannot extract file data from file " + CONFIG_FILE);
		    }
		} else {
			LOGGER.error("Cannot extract a valid configuration structure from file " + CONFIG_FILE);
		}
	}
	
	/**
	 * Returns the map's live key view, not a copy, so later additions appear in it.
	 */
	public Set<Path> getFilePaths() {
	    return fileDataMap.keySet();
	}
	
	public FileData getFileData(String filePath) {
		// The key is built as in initialize, so relative and absolute spellings of one file match.
		Path inputPath = Paths.get(filePath).normalize().toAbsolutePath();
		FileData data = fileDataMap.get(inputPath);
		if (data != null) {
			return data;
		}
		// If no data found for the specified path, search the path's parent
		return Optional.ofNullable(inputPath.getParent())
				.map(fileDataMap::get)
				.orElse(null);
	}
	
	public void addFileData(FileData data) {
		if (data != null) {
		    // Without a loaded model and file list an empty one is started, so the entry is kept
		    // and written by writeFile.
		    if (cfgMod == null || cfgMod.getFiles() == null) {
		        cfgMod = new ConfigModel(new ArrayList<>());
		    }
		    // Unlike initialize, no path, mode or schema check is made before storing.
		    fileDataMap.put(Paths.get(data.getPath()).normalize().toAbsolutePath(), data);
		    cfgMod.getFiles().add(data);
		}
	}
	
	public void writeFile() throws IOException {
	    // Writes the whole model, including entries that initialize left out of the map.
	    jsonMapper.writeValue(new File(CONFIG_FILE), cfgMod);
	}

}
