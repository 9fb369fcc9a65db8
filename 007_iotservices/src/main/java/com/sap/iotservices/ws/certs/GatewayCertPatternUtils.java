package com.sap.iotservices.ws.certs;

import com.sap.iotservices.utils.Plat1CommonUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GatewayCertPatternUtils {
    /**
     * Group 2 captures the text after the key up to the next '|' or the end of input. For example,
     * "tenantId:42|gatewayId:7" yields "42".
     */
    public static final Pattern TENANT_PATTERN_SINGLE = Pattern.compile("(tenantId\\:)([^|]+)");
    public static final Pattern INSTANCE_PATTERN_SINGLE = Pattern.compile("(instanceId\\:)([^|]+)");
    public static final Pattern GATEWAY_PATTERN_SINGLE = Pattern.compile("(gatewayId\\:)([^|]+)");

    /**
     * Returns group 2 of the first element that matches, and later elements are not checked. A
     * null or empty array, or no match at all, gives null.
     */
    public static String extractMatchingValue(String[] commonName, Pattern pattern) {
        if (!Plat1CommonUtils.isNullOrEmpty(commonName)) {
            for (String element : commonName) {
                Matcher matcher = pattern.matcher(element);
                if (matcher.find())
                    return matcher.group(2);
            }
        }
        return null;
    }


    /**
     *
     * @param principleName the subject or issuer name
     * @param attributeName the attributeName to get the values for, e.g. OU will return the clientId's registered at
     * @return the values of the attribute, or null if none is present
     */
    public static String[] getPrincipleNameAttribute(final String principleName, final String attributeName) {
        ArrayList<String> attributeEntries = new ArrayList<>();
        String principleAttributes[] = principleName.split(",");
        for (String attribute : principleAttributes) {
            if (attribute.contains(attributeName + "=")) {
                // Keeps only the text between the first and second '=' of each comma-separated
                // part. Surrounding spaces are kept as they are.
                attributeEntries.add(attribute.split("=")[1]);
            }
        }
        // When nothing matched, the result is null, not an empty array.
        if (attributeEntries.isEmpty()  ) {
            return null;
        }

        return attributeEntries.toArray(new String[attributeEntries.size()]);
    }
}
