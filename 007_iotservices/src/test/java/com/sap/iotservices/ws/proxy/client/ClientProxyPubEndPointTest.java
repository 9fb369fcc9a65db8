package com.sap.iotservices.ws.proxy.client;

import com.sap.iotservices.exceptions.REBadArgumentsException;

import org.junit.Test;

/**
 * A published end point is read from its JSON or XML text.
 */
public class ClientProxyPubEndPointTest {

    @Test(expected = REBadArgumentsException.class)
    public void textThatIsNeitherJsonNorXmlIsRefused() {
        new ClientProxyPubEndPoint("end point 7");
    }
}
