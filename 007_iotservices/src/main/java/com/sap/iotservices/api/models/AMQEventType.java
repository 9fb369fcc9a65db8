/*
 * Enumerates entity lifecycle events, each bound to a camelCase wire string that Jackson writes
 * through toValue and reads back through fromValue.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum AMQEventType {
    
    ENTITY_CREATED("entityCreated"),
    ENTITY_UPDATED("entityUpdated"),
    ENTITY_DELETED("entityDeleted");
    
    private String value;

    private AMQEventType(String value) {
        this.value = value;
    }
    
    @JsonCreator
    public static AMQEventType fromValue(String value) {
        // Matching here is case-sensitive, unlike the sibling enums: "entityCreated" gives
        // ENTITY_CREATED, but "ENTITYCREATED" or null falls through to the exception.
        for (AMQEventType item : AMQEventType.values()) {
            if (item.toValue().equals(value)) {
                return item;
            }
        }

        throw new IllegalArgumentException("Unsupported value '" + value + "'");
    }

    @Override
    public String toString() {
        return "AMQEventType{" +
                "value='" + value + '\'' +
                '}';
    }

    @JsonValue
    public String toValue() {
        return value;
    }

}
