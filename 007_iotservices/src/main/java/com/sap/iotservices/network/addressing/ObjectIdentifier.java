package com.sap.iotservices.network.addressing;

/**
 * Identifies a configured object of a device by its configuration address and its profile.
 */
public class ObjectIdentifier {

    private final String configAddr;
    /**
     * Boxed, so the profile may be null. It is immutable together with configAddr once built.
     */
    private final Integer profile;

    public ObjectIdentifier(String configAddr, Integer profile) {
        this.configAddr = configAddr;
        this.profile = profile;
    }

    public String getConfigAddr() {
        return configAddr;
    }

    public Integer getProfile() {
        return profile;
    }
}
