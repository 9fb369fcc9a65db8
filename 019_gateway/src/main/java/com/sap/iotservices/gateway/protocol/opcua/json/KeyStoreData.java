package com.sap.iotservices.gateway.protocol.opcua.json;

/**
 * The key store section of the configuration file: the JKS file holding the client certificates
 * (read through the resource handler) and the password that opens it and its keys.
 */
public class KeyStoreData {
    private String file;
    private String password;

    /**
     * The empty constructor and the setters let the section be filled field by field from the
     * configuration.
     */
    public KeyStoreData() {
    }

    public KeyStoreData(String file, String password) {
        this.file = file;
        this.password = password;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
