/*
 * Creates Californium CoAP servers on a given address and port, each passing the POST and PUT
 * payloads of its named resources to one message handler. createServer builds a server with a
 * single endpoint. A caller then adds resources, starts the server and finally stops it, and the
 * start and stop calls go straight to Californium.
 */
package com.sap.iotservices.gateway.protocol.coap;

import com.sap.iotservices.gateway.coap.factory.ICoapFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.eclipse.californium.core.CoapResource;
import org.eclipse.californium.core.CoapServer;
import org.eclipse.californium.core.coap.CoAP.ResponseCode;
import org.eclipse.californium.core.config.CoapConfig;
import org.eclipse.californium.core.network.CoapEndpoint;
import org.eclipse.californium.core.server.resources.CoapExchange;
import org.eclipse.californium.elements.config.Configuration;
import org.eclipse.californium.elements.config.UdpConfig;
import org.osgi.service.component.annotations.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CoAP servers for the COAP media, on Californium. A server serves only the resources added to
 * it: a request to any other resource is answered 4.04 by Californium and never reaches the
 * gateway. POST and PUT payloads are handed to the handler and answered 2.04.
 */
@Component(service = ICoapFactory.class)
public class CoapServerFactory implements ICoapFactory {

    private static final Logger LOGGER = LoggerFactory.getLogger(CoapServerFactory.class);

    static {
        // The CoAP and UDP configuration modules are registered once, when the class loads, before
        // any server builds its Configuration.
        CoapConfig.register();
        UdpConfig.register();
    }

    @Override
    public ICoapServer createServer(InetAddress address, int port, ICoapMessageHandler handler) throws IOException {
        // A null address binds the wildcard address, so the server listens on every interface of
        // the port, and port 0 lets the system pick a free port.
        return new Server(address == null ? new InetSocketAddress(port) : new InetSocketAddress(address, port), handler);
    }

    private static class Server implements ICoapServer {

        private final CoapServer server;

        private final ICoapMessageHandler handler;

        Server(InetSocketAddress bindAddress, ICoapMessageHandler handler) {
            // no Californium3.properties file is read or written
            Configuration config = Configuration.createStandardWithoutFile();
            this.handler = handler;
            server = new CoapServer(config);
            // The server and its endpoint share one configuration, and this is the only endpoint
            // added, so the server listens only on bindAddress.
            server.addEndpoint(new CoapEndpoint.Builder().setConfiguration(config).setInetSocketAddress(bindAddress).build());
        }

        @Override
        public void addResource(String name) {
            server.add(new CoapResource(name) {
                @Override
                public void handlePOST(CoapExchange exchange) {
                    receive(exchange);
                }

                @Override
                public void handlePUT(CoapExchange exchange) {
                    receive(exchange);
                }

                // Shared by POST and PUT: the handler gets the resource name, the request code's
                // name (POST or PUT) and the raw payload bytes. The 2.04 Changed reply is sent
                // only after onMessage returns, so an exception from the handler skips it.
                private void receive(CoapExchange exchange) {
                    LOGGER.debug("CoAP {} on resource {}", exchange.getRequestCode(), getName());
                    handler.onMessage(getName(), exchange.getRequestCode().name(), exchange.getRequestPayload());
                    exchange.respond(ResponseCode.CHANGED);
                }
            });
        }

        @Override
        public void start() {
            server.start();
        }

        @Override
        public void stop() {
            // destroy stops the server and also releases its endpoints.
            server.destroy();
        }
    }
}
