package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown JSON fields are ignored when binding any resource.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public interface IResource{
    /**
     * Gives a long value representing the uniqueness of a resourcetype.
     *
     * @return a unique identifier.
     */
    default Long getUniqueIdentifier() {
        return null;
    }
}
