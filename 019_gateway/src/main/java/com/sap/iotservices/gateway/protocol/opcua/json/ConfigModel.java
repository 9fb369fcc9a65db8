/*
 * Root object that Jackson fills from the configuration file. It holds a key store entry and the
 * server list that ConfigManager searches by device.
 */
package com.sap.iotservices.gateway.protocol.opcua.json;

import java.util.List;

public class ConfigModel {
    private KeyStoreData keyStore;
    /**
     * Keeps the order of the JSON array. getPolling stops at the first match, so for duplicate
     * device ids the earlier entry wins.
     */
    private List<ConfigServer> servers;
    
    public ConfigModel() {
    }
    
    public ConfigModel(KeyStoreData keyStore, List<ConfigServer> servers) {
    	this.keyStore = keyStore;
        this.servers = servers;
    }
    
    public List<ConfigServer> getServers() {
        return servers;
    }
    
    public void setServers(List<ConfigServer> servers) {
        this.servers = servers;
    }

	public KeyStoreData getKeyStore() {
		return keyStore;
	}

	public void setKeyStore(KeyStoreData keyStore) {
		this.keyStore = keyStore;
	}
}
