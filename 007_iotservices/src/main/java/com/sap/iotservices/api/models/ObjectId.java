/*
 * Identifies a sensor configuration by a platform-wide config ID plus a category and code pair
 * that selects the parsing rules for the sensor's measures. SensorConfig holds an array of these.
 * It keeps the IResource default, so getUniqueIdentifier returns null.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ObjectId", namespace = "http://com.sap.iotservices.api.models/")
public class ObjectId implements IResource {

    /**
     * Optional in the API model, so it stays zero when a client sends only category and code.
     */
    private int configId;
    /**
     * Category and code together form the key. The description gives 0 for measures and 1 for
     * commands as typical values, but nothing here enforces them.
     */
    private int category;
    private int code;

    @ApiModelProperty(required = false, value = "Unique identifier of the configuration (valid overall the platform instance)")
    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    @ApiModelProperty(required = true, value = "Category of the sensor configuration. Usually discriminates between measures and commands "
            + "(e.g. 0 for measures, 1 for commands). A pair [category-code] determines the parsing rules for the measures sent by the sensor.")
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    @ApiModelProperty(required = true, value = "Code of the sensor configuration. Discriminates among configurations in the same category. "
            + "A pair [category-code] determines the parsing rules for the measures sent by the sensor.")
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
