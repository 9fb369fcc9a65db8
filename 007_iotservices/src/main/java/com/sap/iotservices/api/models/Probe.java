/*
 * A body holding one required boolean flag named probe, which is false by default.
 */
package com.sap.iotservices.api.models;

import io.swagger.annotations.ApiModelProperty;

public class Probe {

    @ApiModelProperty(required = true)
    private boolean probe;

    public boolean isProbe() {
        return probe;
    }

    public void setProbe(boolean probe) {
        this.probe = probe;
    }

}
