/*
 * Writes an AppGarden with a notification count of 3 to JSON and reads it into a fresh object.
 * Both the count and the nested AppGarden's name must come back.
 */
package com.sap.iotservices.ws.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sap.iotservices.ws.proxy.client.ClientProxyAppGarden;

import org.junit.Test;

/**
 * The AppGarden list ordered by notifications comes back as JSON.
 */
public class AppGardenNotificationsTest {

    @Test
    public void appGardenSurvivesJson() {
        ClientProxyAppGarden ag = new ClientProxyAppGarden();
        ag.setName("garden");

        AppGardenNotifications copy = new AppGardenNotifications();
        // fromJSONString fills the instance it is called on, so the empty object built just before
        // is the target of the read.
        copy.fromJSONString(new AppGardenNotifications(ag, 3).toJSONString());

        assertEquals(3, copy.getNumNotifications());
        assertNotNull(copy.getProxyAppGarden());
        assertEquals("garden", copy.getProxyAppGarden().getName());
    }
}
