package com.sap.iotservices.gateway.topology.events;

/**
 * Kind of change a topology event reports for a device or sensor
 * 
 */
public enum EventType {
    /**
     * Reordering these constants changes their ordinal() values and their compareTo order.
     */
    ENTITY_CREATED,
    ENTITY_UPDATED,
    ENTITY_DELETED,
    UNKNOWN
}
