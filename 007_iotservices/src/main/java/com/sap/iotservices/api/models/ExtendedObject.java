/*
 * Generic wrapper that pairs any IResource with a free-form map of string properties for XML and
 * JSON transfer. The two parts are independent and both start null.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ExtendedObject", namespace = "http://com.sap.iotservices.api.models/")
public class ExtendedObject<T extends IResource> {
    // ---------------------------------------
    // Variables
    // ---------------------------------------

    private T object;
    private Map<String, String> properties;

    // ---------------------------------------
    // Getter & Setter
    // ---------------------------------------

    /**
     * The generic representation of the resource type
     */
    @ApiModelProperty(required = false, value = "The generic representation of the resource type")
    public T getObject() {
        // Returns null until setObject has been called.
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    /**
     * The object properties
     */
    @ApiModelProperty(required = false, value = "The object properties")
    public Map<String, String> getProperties() {
        return properties;
    };

    /**
     * Stores the caller's map as is, so changes either side makes to it afterwards are visible to
     * the other.
     */
    public void setProperties(Map<String, String> properties) {
        this.properties = properties;
    };
}
