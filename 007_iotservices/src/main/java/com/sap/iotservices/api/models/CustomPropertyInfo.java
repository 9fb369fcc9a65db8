package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sap.iotservices.data.WSNdataType;
import com.sap.iotservices.properties.CPAllowable;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Exposed as an IResource whose unique identifier is the numeric id; name, value, data type and
 * read/write permissions travel with it through XML and JSON.
 */
@XmlRootElement(name = "CustomPropertyInfo", namespace = "http://com.sap.iotservices.api.models/")
public class CustomPropertyInfo implements IResource {
    // ---------------------------------------
    // Variables
    // ---------------------------------------

    /**
     * The name of the custom property
     */
    private String name;
    /**
     * The value of the custom property
     */
    private String value;
    /**
     * The WSNdataType associated with the values of the property
     */
    private WSNdataType dataType;
    /**
     * The possible kinds of permissions, in reading, regarding a custom property
     */
    private CPAllowable readAllowed;
    /**
     * The possible kinds of permissions, in writing, regarding a custom property
     */
    private CPAllowable writeAllowed;
    /**
     * The ID of the property
     */
    private long id;


    // ---------------------------------------
    // Getter & Setter
    // ---------------------------------------

    /**
     * The name of the custom property*
     */
    @ApiModelProperty(required = true, value = "The name of the custom property*")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The value of the custom property
     */
    @ApiModelProperty(required = true, value = "The value of the custom property")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The {@link WSNdataType} associated with the values of the property
     */
    @ApiModelProperty(required = true, value = "The WSNdataType associated with the values of the property")
    public WSNdataType getDataType() {
        return dataType;
    }

    public void setDataType(WSNdataType dataType) {
        this.dataType = dataType;
    }

    /**
     * The possible kinds of permissions, in reading, regarding a custom property
     */
    @ApiModelProperty(required = true, value = "The possible kinds of permissions, in reading, regarding a custom property")
    public CPAllowable getReadAllowed() {
        return readAllowed;
    }

    public void setReadAllowed(CPAllowable readAllowed) {
        this.readAllowed = readAllowed;
    }

    /**
     * The possible kinds of permissions, in writing, regarding a custom property
     */
    @ApiModelProperty(required = true, value = "The possible kinds of permissions, in writing, regarding a custom property")
    public CPAllowable getWriteAllowed() {
        return writeAllowed;
    }

    public void setWriteAllowed(CPAllowable writeAllowed) {
        this.writeAllowed = writeAllowed;
    }

    /**
     * The ID of the property
     */
    @ApiModelProperty(required = false, value = "The ID of the property")
    public long getId() {
        return id;
    }

    /**
     * The parameter is named value but sets the id, not the property value.
     */
    public void setId(long value) {
        this.id = value;
    }

    /**
     * Hidden from JSON and XML so the identifier is not serialized twice beside id; it boxes the
     * primitive id, so an unset id yields 0, never null.
     */
    @JsonIgnore()
    @XmlTransient()
    @Override
    public Long getUniqueIdentifier() {
        return getId();
    }

}
