/*
 * User-defined key and value pair whose overrides only attach Swagger documentation; the key and
 * value fields live in AbstractKeyValue.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

public class CustomProperty extends AbstractKeyValue {

    /**
     * Both constructors pass straight to the parent, so the no-argument form leaves key and value
     * at the parent's defaults.
     */
    public CustomProperty(String key, String value) {
        super(key, value);
    }

    public CustomProperty() {
        super();
    }

    @Override
    @ApiModelProperty(required = true, value = "A unique identifier of a custom property. Is defined by the user. This field is an immutable.")
    public String getKey() {
        return key;
    }

    @Override
    @ApiModelProperty(required = true, value = "Value of the custom property.")
    public String getValue() {
        return value;
    }
}
