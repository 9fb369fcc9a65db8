/*
 * Device variant that marks the gateway id and custom properties read-only for Swagger, while the
 * getters still return the inherited values.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

public class DeviceUpdate extends Device {

    @Override
    @ApiModelProperty(readOnly = true)
    public String getGatewayId() {
        return super.getGatewayId();
    }

    @Override
    @ApiModelProperty(readOnly = true)
    public CustomProperty[] getCustomProperties() {
        return super.getCustomProperties();
    }
}
