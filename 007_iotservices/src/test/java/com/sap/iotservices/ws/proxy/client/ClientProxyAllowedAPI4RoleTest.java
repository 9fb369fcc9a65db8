/*
 * Checks equalsPk. Two allowed APIs that differ only in their roles count as the same key, and a
 * different method makes a different key.
 */
package com.sap.iotservices.ws.proxy.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * An allowed API is keyed by AppGarden, endpoint and method; its roles are its data.
 */
public class ClientProxyAllowedAPI4RoleTest {

    @Test
    public void keyIsAppGardenEndpointAndMethod() {
        ClientProxyAllowedAPI4Role a = allowed("GET", "admin");
        ClientProxyAllowedAPI4Role b = allowed("GET", "user");

        assertTrue(a.equalsPk(b));
        assertFalse(a.equalsPk(allowed("PUT", "admin")));
    }

    /**
     * App garden 5 and endpoint /nodes are fixed, so between calls only the method and the single
     * allowed role change.
     */
    private static ClientProxyAllowedAPI4Role allowed(String method, String role) {
        ClientProxyAllowedAPI4Role api = new ClientProxyAllowedAPI4Role();
        api.setAppGardenID(5);
        api.setEndpoint("/nodes");
        api.setMethod(method);
        api.setAllowedRoles(Arrays.asList(role));
        return api;
    }
}
