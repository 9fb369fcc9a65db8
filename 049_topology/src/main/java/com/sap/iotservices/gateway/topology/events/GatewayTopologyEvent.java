package com.sap.iotservices.gateway.topology.events;

/**
 * Event fed to the interceptors of the topology pointcuts: the entity (device or sensor) that was
 * created, updated or deleted, and the kind of change
 * 
 */
public class GatewayTopologyEvent<T> {

    private final T entity;
    private final EventType eventType;

    /**
     * Neither argument is checked, so entity and eventType may be null. The entity is stored as
     * given, not copied.
     */
    public GatewayTopologyEvent(T entity, EventType eventType) {
        this.entity = entity;
        this.eventType = eventType;
    }

    public T getEntity() {
        return entity;
    }

    public EventType getEventType() {
        return eventType;
    }

}
