package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REBadArgumentsException;

import org.junit.Test;

/**
 * A cluster is read from its JSON or XML text.
 */
public class ClientProxyClusterTest {

    @Test(expected = REBadArgumentsException.class)
    public void textThatIsNeitherJsonNorXmlIsRefused() {
        new ClientProxyCluster("cluster 7");
    }
}
