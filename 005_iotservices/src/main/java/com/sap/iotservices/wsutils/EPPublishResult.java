package com.sap.iotservices.wsutils;

import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.EndpointImpl;

/**
 * Result of publishing one endpoint: the published SOAP endpoint or server, and its registration in the persistence
 * (null when the endpoint was not registered).
 */
public class EPPublishResult {

    /**
     * Null when the endpoint was not registered.
     */
    private final IProxyPubEndPoint proxyPub;
    private final EndpointImpl endpoint;
    private final Server endPointRest;

    /**
     * Exactly one of endpoint and endPointRest is set, depending on which constructor was used;
     * the other is null.
     */
    public EPPublishResult(IProxyPubEndPoint proxyPub, EndpointImpl endpoint) {
        this.proxyPub = proxyPub;
        this.endpoint = endpoint;
        this.endPointRest = null;
    }

    public EPPublishResult(IProxyPubEndPoint proxyPub, Server endPointRest) {
        this.proxyPub = proxyPub;
        this.endpoint = null;
        this.endPointRest = endPointRest;
    }

    public IProxyPubEndPoint getProxyPub() {
        return proxyPub;
    }

    public EndpointImpl getEndpoint() {
        return endpoint;
    }

    public Server getEndPointRest() {
        return endPointRest;
    }
}
