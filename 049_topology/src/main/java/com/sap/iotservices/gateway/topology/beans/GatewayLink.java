/*
 * Wraps a platform link as a graph edge. getUniqueKeyA returns the parent alternate id and
 * getUniqueKeyB the child, the same keys GatewayDevice returns as vertex ids, so an edge joins two
 * devices by alternate id. The copy constructor takes both ids and the quality.
 */
package com.sap.iotservices.gateway.topology.beans;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sap.iotservices.api.models.gateway.Link;
import com.sap.iotservices.utils.containers.graph.Edge;

/**
 * This class holds the wrapping object for a platform API link
 * 
 */
public class GatewayLink extends Link implements Edge<String> {

    public GatewayLink() {
    }

    public GatewayLink(Link link) {

        this.setChildDeviceAlternateId(link.getChildDeviceAlternateId());
        this.setParentDeviceAlternateId(link.getParentDeviceAlternateId());
        this.setQuality(link.getQuality());
    }

    @Override
    @JsonIgnore
    public String getUniqueKeyA() {
        return this.getParentDeviceAlternateId();
    }

    @Override
    @JsonIgnore
    public String getUniqueKeyB() {
        return this.getChildDeviceAlternateId();
    }

    @Override
    public String toString() {
        return "GatewayLink [parent = " + this.getParentDeviceAlternateId() + ", child = " + this.getChildDeviceAlternateId() + ", quality = " + this.getQuality()
                + "]";
    }

}
