/*
 * A Gateway variant whose inherited custom properties are shown as read-only in the Swagger model.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

public class GatewayUpdate extends Gateway {

    @Override
    @ApiModelProperty(readOnly = true)
    public CustomProperty[] getCustomProperties() {
        return super.getCustomProperties();
    }

}
