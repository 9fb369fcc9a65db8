/*
 * Transfer model for a named, described entity tagged with a ClusterInfo level. It is written as
 * XML under the given root element and namespace, and as JSON through its getters. Its int id also
 * serves as the IResource identifier, which is kept out of both serialized forms.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sap.iotservices.networkinfo.ClusterInfo;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "EntityInfo", namespace = "http://com.sap.iotservices.api.models/")
public class EntityInfo implements IResource {
    // ---------------------------------------
    // Variables
    // ---------------------------------------
    private ClusterInfo.Level entityType;
    private String name;
    private String descr;
    /**
     * Stays 0 until set; the API doc marks it optional, unlike the other three fields.
     */
    private int id;

    // ---------------------------------------
    // Getter & Setter
    // ---------------------------------------
    /**
     * The level enumeration value for the entity
     */
    @ApiModelProperty(required = true, value = "The level enumeration value for the entity")
    public ClusterInfo.Level getEntityType() {
        return entityType;
    }

    public void setEntityType(ClusterInfo.Level entityType) {
        this.entityType = entityType;
    }

    /**
     * The name of the entity
     */
    @ApiModelProperty(required = true, value = "The name of the entity")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The description associated with the entity
     */
    @ApiModelProperty(required = true, value = "The description associated with the entity")
    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    /**
     * The unique identifier of the entity
     */
    @ApiModelProperty(required = false, value = "The unique identifier of the entity")
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Kept out of JSON and XML output, so the id is emitted only once, as the id property.
     */
    @JsonIgnore()
    @XmlTransient()
    @Override
    public Long getUniqueIdentifier() {
        // Widens the int id to long before boxing, so an unset id yields 0, never null.
        return (long) getId();
    }
}
