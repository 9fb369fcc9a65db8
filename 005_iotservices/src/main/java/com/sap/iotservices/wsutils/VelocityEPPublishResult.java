/*
 * Gathers, in four separate insertion-ordered lists, the SOAP endpoints, HTTPS SOAP servers, REST
 * servers and proxy registrations that one publishing run creates, so a caller can later reach
 * each kind on its own. The getters hand back the live lists themselves and not copies, so
 * anything a caller adds to or removes from them changes this result.
 */
package com.sap.iotservices.wsutils;

import com.sap.iotservices.ws.proxy.IProxyPubEndPoint;

import java.util.ArrayList;
import java.util.List;

import org.apache.cxf.endpoint.Server;
import org.apache.cxf.jaxws.EndpointImpl;

/**
 * Collects what publishing a service on every configured address produced: SOAP endpoints, HTTPS SOAP servers, REST
 * servers and their registrations.
 */
public class VelocityEPPublishResult {

    /**
     * All four lists start empty and are never replaced; the add methods check nothing, so nulls
     * and duplicates are kept as given.
     */
    private final List<EndpointImpl> endpoints = new ArrayList<>();
    private final List<Server> httpsEndpoints = new ArrayList<>();
    private final List<Server> restEndpoints = new ArrayList<>();
    private final List<IProxyPubEndPoint> proxyPubs = new ArrayList<>();

    public void addEndpoint(EndpointImpl endpoint) {
        endpoints.add(endpoint);
    }

    public void addHttpsEndpoint(Server server) {
        httpsEndpoints.add(server);
    }

    public void addRestEndpoint(Server server) {
        restEndpoints.add(server);
    }

    public void addProxyPubs(IProxyPubEndPoint proxyPub) {
        proxyPubs.add(proxyPub);
    }

    public List<EndpointImpl> getEndpoints() {
        return endpoints;
    }

    public List<Server> getHttpsEndpoints() {
        return httpsEndpoints;
    }

    public List<Server> getRestEndpoints() {
        return restEndpoints;
    }

    public List<IProxyPubEndPoint> getProxyPubs() {
        return proxyPubs;
    }
}
