package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.inet.udp.server.IUdpServer;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.ProtocolMessage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;

/**
 * Media on UDP (gatewayComm/socketHost and socketPort) through the UDP server factory: each
 * datagram is framed by the vendor message and queued with its sender as DESTINATION, so that
 * the messages of one sender are visited in order. Calls go to the device's protocol address
 * ("host" or "host:port", the media port when none is given).
 */
public class GatewayUDPSocketComm extends GatewayMediaComm {

    private static GatewayUDPSocketComm gwUdpComm;

    private static final Object synchSingleton = new Object();

    private final IUdpServer server;

    protected GatewayUDPSocketComm() throws IOException {
        // No socketHost leaves the host null for the server factory. An unresolvable name throws
        // UnknownHostException, an IOException, which the getter logs before it returns null.
        InetAddress host = cfg.getSocketHost() == null ? null : InetAddress.getByName(cfg.getSocketHost());
        server = DoryStateManager.getUdpServer().get(GatewayUDPSocketComm.class.getName(), host, cfg.getSocketPort(),
                this::received);
        // The callback is registered before the server thread starts, so the first datagram
        // already has a receiver.
        server.startThread();
        LOGGER.info("Gateway UDP socket listening on {}:{}", cfg.getSocketHost(), cfg.getSocketPort());
    }

    public static GatewayUDPSocketComm getGWUDPSocketComm() {
        // The check before the lock keeps a gateway that is aborting from creating the media. An
        // instance that already exists is still returned.
        if (gwUdpComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwUdpComm == null) {
                LOGGER.info("Creating Gateway UDP Socket Comm...");
                try {
                    gwUdpComm = new GatewayUDPSocketComm();
                } catch (IOException e) {
                    LOGGER.error("Cannot open gateway UDP socket: " + e.getMessage(), e);
                }
            }
        }
        return gwUdpComm;
    }

    private void received(InetAddress remoteAddress, int port, byte[] data) {
        List<byte[]> frames = vendorMessage.framer(data, remoteAddress, port);
        // A null from the framer means the whole datagram is one frame.
        if (frames == null) {
            frames = Collections.singletonList(data);
        }
        InetSocketAddress sender = new InetSocketAddress(remoteAddress, port);
        for (byte[] frame : frames) {
            ProtocolMessage<byte[]> message = new ProtocolMessage<>(frame);
            // DESTINATION is also the concurrent-visit key, so frames from one ip:port are visited
            // in arrival order.
            message.addProperty(MessageProperty.DESTINATION, sender);
            notifyRead(message);
        }
    }

    @Override
    protected int listeningThreadAction() {
        // datagrams are pushed by the server; nothing to poll
        return Integer.MAX_VALUE;
    }

    @Override
    public MessageProperty getMessagePropertyForConcurrentVisit() {
        return MessageProperty.DESTINATION;
    }

    @Override
    protected void write(byte[] buffer, PDCall call) {
        InetSocketAddress destination = destinationOf(call, cfg.getSocketPort());
        if (destination == null) {
            LOGGER.error("No protocol address for call {}", call);
            return;
        }
        server.send(destination.getAddress(), destination.getPort(), buffer);
    }

    /**
     * @return the address of the call's device from its protocol address, null when it has none
     */
    static InetSocketAddress destinationOf(PDCall call, int defaultPort) {
        if (call.getDevice() == null || call.getDevice().getProtocolAddress() == null) {
            return null;
        }
        String address = call.getDevice().getProtocolAddress();
        int colon = address.lastIndexOf(':');
        if (colon > 0 && address.indexOf(':') == colon) {
            // A non-numeric port throws NumberFormatException, and a port outside 0..65535 throws
            // IllegalArgumentException, out of write.
            return new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        }
        return new InetSocketAddress(address, defaultPort);
    }

    @Override
    public void shutdown() {
        // The server stops before the singleton is cleared, so the next getter call builds a new
        // media on a stopped socket only.
        server.shutdown();
        synchronized (synchSingleton) {
            gwUdpComm = null;
        }
        super.shutdown();
    }
}
