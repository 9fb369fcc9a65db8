package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.coap.factory.ICoapFactory;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.ProtocolMessage;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Media on CoAP: a CoAP server from the CoAP factory (gatewayComm/socketHost and socketPort)
 * whose resources devices send their messages to; each message is queued with its CoAP method as
 * COAP_CODE. Resources are added by the protocol at run time.
 */
public class GatewayCoapComm extends GatewayMediaComm {

    private static GatewayCoapComm gwCoapComm;

    private static final Object synchSingleton = new Object();

    private final ICoapFactory.ICoapServer server;

    protected GatewayCoapComm() throws IOException {
        // The host stays null when no socketHost is configured.
        InetAddress host = cfg.getSocketHost() == null ? null : InetAddress.getByName(cfg.getSocketHost());
        // The resource name is not passed on; only the CoAP code and the payload reach the queue.
        server = DoryStateManager.getCoapFactory().createServer(host, cfg.getSocketPort(), (resource, code, payload) -> {
            ProtocolMessage<byte[]> message = new ProtocolMessage<>(payload);
            message.addProperty(MessageProperty.COAP_CODE, code);
            notifyRead(message);
        });
        server.start();
        LOGGER.info("Gateway CoAP server listening on {}:{}", cfg.getSocketHost(), cfg.getSocketPort());
    }

    public static GatewayCoapComm getGWCoapComm() {
        // The unlocked check refuses only to create a media while the gateway is aborting; an
        // existing instance is still returned.
        if (gwCoapComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwCoapComm == null) {
                LOGGER.info("Creating Gateway CoAP Comm...");
                try {
                    // On failure the singleton stays null, so the next call tries to create the
                    // server again.
                    gwCoapComm = new GatewayCoapComm();
                } catch (IOException e) {
                    LOGGER.error("Cannot start CoAP server: " + e.getMessage(), e);
                }
            }
        }
        return gwCoapComm;
    }

    public void addResource(String name) {
        server.addResource(name);
        LOGGER.info("CoAP resource {} added", name);
    }

    @Override
    protected int listeningThreadAction() {
        // messages are pushed by the server; nothing to poll
        return Integer.MAX_VALUE;
    }

    @Override
    protected void write(byte[] buffer, PDCall call) {
        LOGGER.debug("CoAP media: call {} not sent", call);
    }

    @Override
    public void shutdown() {
        // The server is stopped before the singleton is cleared, so the next getGWCoapComm builds
        // a new server.
        server.stop();
        synchronized (synchSingleton) {
            gwCoapComm = null;
        }
        super.shutdown();
    }
}
