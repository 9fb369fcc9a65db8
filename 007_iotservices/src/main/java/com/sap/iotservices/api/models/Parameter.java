/*
 * A key-value pair whose getters add Swagger documentation. The constructor passes both strings to
 * AbstractKeyValue, and the getters read its key and value fields.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

public class Parameter extends AbstractKeyValue {

    public Parameter(String key, String value) {
        super(key, value);
    }

    /**
     * Overridden only to attach the required flag and description to the API model.
     */
    @Override
    @ApiModelProperty(required = true, value = "A unique identifier of a parameter. Is defined by the user. This field is an immutable.")
    public String getKey() {
        return key;
    }

    @Override
    @ApiModelProperty(required = true, value = "Value of the parameter.")
    public String getValue() {
        return value;
    }

}
