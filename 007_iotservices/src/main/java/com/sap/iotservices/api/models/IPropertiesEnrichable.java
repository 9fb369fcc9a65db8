/*
 * A contract for objects that carry an id and a string-to-string property map that can be
 * replaced.
 */
package com.sap.iotservices.api.models;

import java.util.Map;

public interface IPropertiesEnrichable {
    public String getId();

    public Map<String, String> getProperties();

    public void setProperties(final Map<String, String> properties);
}
