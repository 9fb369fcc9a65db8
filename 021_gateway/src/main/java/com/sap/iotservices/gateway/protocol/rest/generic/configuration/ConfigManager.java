/*
 * Holds the REST callback server settings in a lazily created, process-wide singleton. get creates
 * the instance under a lock, and initialize then fills the fields from restConfig/rest.json under
 * the configured base path. Callers must call initialize before reading the getters, which
 * otherwise return null, 0 and false.
 */
package com.sap.iotservices.gateway.protocol.rest.generic.configuration;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.utils.FilePathUtils;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigManager {
	
	private static Object synchSingleton = new Object(); 
	private static ConfigManager cfgManager = null;
	private static ObjectMapper jsonMapper = new ObjectMapper();

	private static final String CONFIG_PATH = FilePathUtils.TOTAL_CONFIG_PATH
			+ "restConfig" + File.separator;
	private static final String CONFIG_FILE = CONFIG_PATH + "rest.json";
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigManager.class);

	private String serverIp;
	private int serverPort;
	private boolean useHttps;
	private boolean useMutualAuth;
	private boolean useDeviceAuth;
	private String trustStoreFile;
	private String trustStorePassword;
	
	public static ConfigManager get() {
		// Before the first creation, an aborting gateway gets null instead of a new instance; once
		// the instance exists, it is returned even while aborting.
		if(cfgManager == null && DoryStateManager.isDoryAborting()){
			return null;
		}

		// The null test is repeated under the lock so that concurrent first calls build only one
		// instance.
		synchronized (synchSingleton) {
			if (cfgManager == null) {
				LOGGER.info("Creating generic config manager...");
				cfgManager = new ConfigManager();
			}
		}
		return cfgManager;
	}
	
	public void initialize()
	{
		ConfigModel cfgMod = null;
		try 
		{
			// Jackson's parse and mapping exceptions extend IOException, so their catches come
			// first; each failure is only logged and leaves cfgMod null.
			cfgMod = jsonMapper.readValue(new File(CONFIG_FILE), ConfigModel.class);
		} 
		catch (JsonParseException e) 
		{
			LOGGER.error("Exception while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		} 
		catch (JsonMappingException e) 
		{
			LOGGER.error("JsonMappingException while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		}
		catch (IOException e) 
		{
			LOGGER.error("IOException while parsing file " + CONFIG_FILE + ": " + e.getMessage());
		}
		
		// After a failed read the fields keep their earlier values, so a later initialize with a
		// broken file keeps the last good settings.
		if(cfgMod!=null){
			serverIp = cfgMod.getServerIp();
			serverPort = cfgMod.getServerPort();
			useHttps = cfgMod.isUseHttps();
			useMutualAuth = cfgMod.isUseMutualAuth();
			useDeviceAuth = cfgMod.isUseDeviceAuth();
		}
	}

	public String getServerIp() {
		return serverIp;
	}

	public int getServerPort() {
		return serverPort;
	}

	public boolean isUseHttps() {
		return useHttps;
	}

	public boolean isUseMutualAuth() {
		return useMutualAuth;
	}

	public boolean isUseDeviceAuth() {
		return useDeviceAuth;
	}

	public String getTrustStoreFile() {
		return trustStoreFile;
	}

	public String getTrustStorePassword() {
		return trustStorePassword;
	}
}
