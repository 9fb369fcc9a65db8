/*
 * Holds the pair of OPC UA subscription intervals, publishing and sampling, read from a server
 * entry's JSON. Both are doubles and default to 0.0 when missing.
 */
package com.sap.iotservices.gateway.protocol.opcua.json;

public class SubscriptionInfo {
    private double publishingInterval;
    private double samplingInterval;

    public SubscriptionInfo() {
    }

    /**
     * The publishing interval comes first here, which is the opposite of the getter order below.
     */
    public SubscriptionInfo(double publishingInterval, double samplingInterval) {
        this.publishingInterval = publishingInterval;
        this.samplingInterval = samplingInterval;
    }

    public double getSamplingInterval() {
        return samplingInterval;
    }

    public void setSamplingInterval(double samplingInterval) {
        this.samplingInterval = samplingInterval;
    }

    public double getPublishingInterval() {
        return publishingInterval;
    }

    public void setPublishingInterval(double publishingInterval) {
        this.publishingInterval = publishingInterval;
    }
}
