/*
 * Enabled or disabled state of a configuration; Converter treats an unknown state as ENABLED.
 */
package com.sap.iotservices.api.models;

public enum ConfigStatus {

    ENABLED,
    DISABLED
    
}
