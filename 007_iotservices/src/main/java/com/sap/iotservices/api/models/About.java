/*
 * Carries the version of the service and its configuration parameters as string pairs; empty or
 * null fields are left out of the JSON, and unknown incoming fields are ignored.
 */
package com.sap.iotservices.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * Information about the service: its version and its configuration parameters.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class About {

    @ApiModelProperty(required = true, value = "The version of the service")
    private Version version;

    /**
     * Under NON_EMPTY, a null or empty map is not written at all.
     */
    @ApiModelProperty(required = false, value = "The configuration parameters of the service")
    private Map<String, String> parameters;

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }
}
