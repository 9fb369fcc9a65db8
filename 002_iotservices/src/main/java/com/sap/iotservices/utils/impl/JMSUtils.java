package com.sap.iotservices.utils.impl;

import com.sap.iotservices.utils.Plat1CommonUtils;

/**
 * JMS helpers of the broker filters.
 */
public final class JMSUtils {

    private JMSUtils() {

    }

    /**
     * A gateway's JMS client id must start with the gateway id its certificate names.
     *
     * @return true when clientId carries gatewayId as prefix
     */
    public static boolean validateGatewayClientId(String gatewayId, String clientId) {
        // A null or empty value on either side gives false. Otherwise only the prefix is compared.
        if (Plat1CommonUtils.isNullOrEmpty(gatewayId) || Plat1CommonUtils.isNullOrEmpty(clientId)) {
            return false;
        }
        return clientId.startsWith(gatewayId);
    }
}
