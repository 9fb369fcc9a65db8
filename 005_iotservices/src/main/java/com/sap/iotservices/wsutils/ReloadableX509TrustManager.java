package com.sap.iotservices.wsutils;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager whose trusted certificates can be read again from its trust store while it is in use.
 */
public interface ReloadableX509TrustManager extends X509TrustManager {

    /**
     * Reads the trust store again and trusts from then on the certificates it holds.
     */
    void reloadTrustManager() throws Exception;
}
