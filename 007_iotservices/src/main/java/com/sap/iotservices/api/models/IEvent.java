package com.sap.iotservices.api.models;

/**
 * Carries no methods; it only tags a type as an event.
 */
public interface IEvent {
    // Simple Marker Interface
}
