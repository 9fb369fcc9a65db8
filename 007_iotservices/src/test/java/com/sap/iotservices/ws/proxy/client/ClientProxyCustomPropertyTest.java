package com.sap.iotservices.ws.proxy.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A custom property read twice from the same JSON is the same property.
 */
public class ClientProxyCustomPropertyTest {

    @Test
    public void equalPropertiesHashAlike() {
        String json = "{\"id\": 7, \"name\": \"colour\", \"cpType\": \"string\", \"creator\": 2, \"appGardenID\": 5}";
        ClientProxyCustomProperty a = new ClientProxyCustomProperty(json);
        ClientProxyCustomProperty b = new ClientProxyCustomProperty(json);

        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
    }
}
