/*
 * Capability variant for update payloads; its only change marks properties as read-only in the
 * Swagger model.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

public class CapabilityUpdate extends Capability {

    public CapabilityUpdate() {
        super();
    }

    @Override
    @ApiModelProperty(readOnly = true)
    public Property[] getProperties() {
        return super.getProperties();
    }
}
