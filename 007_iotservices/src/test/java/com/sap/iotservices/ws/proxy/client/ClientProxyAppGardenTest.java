/*
 * Sends an AppGarden with only its name set through JSON. The three default-enabled flags must
 * come back true and the never-set creation date must stay null.
 */
package com.sap.iotservices.ws.proxy.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * An AppGarden sent as JSON keeps the defaults it reports.
 */
public class ClientProxyAppGardenTest {

    @Test
    public void unsetDefaultsSurviveJson() {
        ClientProxyAppGarden ag = new ClientProxyAppGarden();
        ag.setName("garden");

        ClientProxyAppGarden copy = new ClientProxyAppGarden();
        copy.fromJSONString(ag.toJSONString());

        assertTrue(copy.isDefaultAllNodesEnabled());
        assertTrue(copy.isDefaultAllClusterEnabled());
        assertTrue(copy.isDefaultAllRulesEnabled());
        // A date that was never set must not turn into some value on the way back.
        assertEquals(null, copy.getCreation());
    }
}
