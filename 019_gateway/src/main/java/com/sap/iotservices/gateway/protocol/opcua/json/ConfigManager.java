/*
 * Loads the OPC UA configuration from a JSON file in the gateway config directory and shares one
 * instance of this manager. get() creates the instance lazily under a lock. getConfigModel()
 * parses the file on first use. getPolling() then searches the parsed servers for a device's
 * periodic interval.
 */
package com.sap.iotservices.gateway.protocol.opcua.json;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.protocol.opcua.OpcuaUtils;
import com.sap.iotservices.utils.FilePathUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.eclipse.milo.opcua.sdk.client.OpcUaClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigManager {
    /**
     * Null fields are dropped only when writing. Reading uses Jackson's default settings, so an
     * unknown key in the file makes readValue throw.
     */
    private static ObjectMapper jsonMapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);
    public static final String CONFIG_PATH = FilePathUtils.TOTAL_CONFIG_PATH + "opcuaCfg" + File.separator;
    public static final String CONFIG_FILE = CONFIG_PATH + "config.json";
    
    /**
     * get() and initialize() both lock on this object, so creating the instance and parsing the
     * file never overlap.
     */
    private static Object synchSingleton = new Object();
    private static ConfigManager cfgManager;

    private OpcUaClient client;
    
    private ConfigModel cfgModel;
    private static final Logger LOGGER = LoggerFactory.getLogger(ConfigManager.class);
    
    private ConfigManager() {}
    
    public static ConfigManager get() {
    	// If no instance exists yet and an abort is in progress, this returns null instead of
    	// creating one, so callers must handle null. An instance that already exists is still
    	// returned during an abort.
    	if(cfgManager == null && DoryStateManager.isDoryAborting()) {
    		return null;
    	}
    	synchronized (synchSingleton) {
			// Checked again inside the lock so that two threads which both saw null create only
			// one instance.
			if(cfgManager == null) {
				LOGGER.info("Creating Nodes Vitality Policy map...");
				cfgManager = new ConfigManager();
			}
		}
    	return cfgManager;
    }

	/**
	 * Gets the config model. But if config model is null, it initialize it.
	 * 
	 * @return the config model
	 */
	public ConfigModel getConfigModel() {
		// A null model after initialize() means parsing failed, and the next call reads the file
		// again.
		if(cfgModel == null) {
			initialize();
		}
		
		return cfgModel;
	}
	
	/**
     * Initializes the config manager
     */
    private void initialize() {
		synchronized (synchSingleton) {
			try {
					cfgModel = jsonMapper.readValue(new File(CONFIG_FILE), ConfigModel.class);
			} catch (IOException e) {
				LOGGER.error("IOException while parsing file {}, due to {}: ", CONFIG_FILE, e.getMessage(), e);
				// Left null so that getConfigModel returns null and a later call retries.
				cfgModel = null;
			}
		}
    }
    
    public OpcUaClient getClient() {
    	return client;
    }
    
	/**
	 * Precondition: the model must already be loaded through getConfigModel, because this reads
	 * the field directly. Returns the interval of the first server whose derived device id equals
	 * devicerAddress, or 0 if none matches. Example: with entries for "devA" and "devB", a call
	 * for "devB" returns devB's interval and a call for "devC" returns 0.
	 */
	public long getPolling(String devicerAddress, String sensorAddress) {
		List<ConfigServer> servers = cfgModel.getServers();

		for (ConfigServer configServer : servers) {
			String deviceFromServer = OpcuaUtils.getDeviceAlternateIdFromConfig(configServer);
			if (deviceFromServer.equals(devicerAddress)) {
				return configServer.getPeriodicInterval();
			}
		}

		return 0;
	}
}
