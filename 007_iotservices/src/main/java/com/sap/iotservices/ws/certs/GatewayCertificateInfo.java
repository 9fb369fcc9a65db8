/*
 * Holds a gateway certificate string, its secret, CA certificates and gateway id as plain settable
 * fields. isEmpty treats the holder as empty when the certificate is null or empty, or when no
 * secret is set.
 */
package com.sap.iotservices.ws.certs;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Container for SAP IoT Gateway certificate and the according secrets.
 *
 */
public class GatewayCertificateInfo {

    private String certificate;
    private char[] secret;
    private List<String> caCertificates;
    private String gatewayId;

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    /**
     * Returns a copy, so a caller changing the array leaves the stored secret unchanged, while
     * setSecret keeps the caller's own array.
     */
    public char[] getSecret() {
        if (secret == null) {
            return null;
        }
        return Arrays.copyOf(secret, secret.length);
    }

    public void setSecret(char[] secret) {
        this.secret = secret;
    }

    public List<String> getCaCertificates() {
        return caCertificates;
    }

    public void setCaCertificates(List<String> caCertificates) {
        this.caCertificates = caCertificates;
    }

    public String getGatewayId() {
        return gatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.gatewayId = gatewayId;
    }

    /**
     * Checks if current container contains either no certificate at all secret or empty ones.
     *
     */
    public boolean isEmpty() {
        // A zero-length secret array still counts as present; only a null secret makes this true.
        return StringUtils.isEmpty(certificate) || secret == null;
    }

}
