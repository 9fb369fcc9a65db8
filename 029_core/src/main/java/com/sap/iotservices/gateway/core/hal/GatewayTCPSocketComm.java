package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServer;
import com.sap.iotservices.inet.tcp.server.netty.ITcpServerCallback;
import com.sap.iotservices.utils.MessageProperty;
import com.sap.iotservices.utils.ProtocolMessage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Media on a TCP server (gatewayComm/socketHost and socketPort) run by the TCP server factory:
 * the data of each connection is framed by the vendor message and queued with its sender as
 * DESTINATION, so that the messages of one sender are visited in order. Calls go to the open
 * connection of the device's protocol address.
 */
public class GatewayTCPSocketComm extends GatewayMediaComm implements ITcpServerCallback {

    private static GatewayTCPSocketComm gwTcpComm;

    private static final Object synchSingleton = new Object();

    /**
     * Threads of the server's worker pool; 0 lets the server choose.
     */
    private static final int WORKER_THREADS = 0;

    private final ITcpServer server;

    /**
     * Remote port of the open connection of each remote address.
     */
    private final Map<InetAddress, Integer> connections = new ConcurrentHashMap<>();

    protected GatewayTCPSocketComm() throws IOException {
        InetAddress host = cfg.getSocketHost() == null ? null : InetAddress.getByName(cfg.getSocketHost());
        server = DoryStateManager.getTcpServer().get(GatewayTCPSocketComm.class.getName(), host, cfg.getSocketPort(),
                WORKER_THREADS, (remoteAddr, bytesRead, data) -> received(remoteAddr, data));
        server.registerCallback(this);
        // startServer blocks until shutdown, so it runs on its own thread. As a daemon, that
        // thread does not keep the JVM alive.
        Thread serverThread = new Thread(() -> {
            try {
                // returns when the server is shut down
                server.startServer();
            } catch (Exception e) {
                LOGGER.error("TCP server of the gateway stopped: {}", e.getMessage(), e);
            }
        }, "GatewayTCPSocketCommServer");
        serverThread.setDaemon(true);
        serverThread.start();
        LOGGER.info("Gateway TCP socket listening on {}:{}", cfg.getSocketHost(), cfg.getSocketPort());
    }

    public static GatewayTCPSocketComm getGWTCPSocketComm() {
        if (gwTcpComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwTcpComm == null) {
                LOGGER.info("Creating Gateway TCP Socket Comm...");
                try {
                    gwTcpComm = new GatewayTCPSocketComm();
                } catch (IOException e) {
                    LOGGER.error("Cannot open gateway TCP socket: " + e.getMessage(), e);
                }
            }
        }
        return gwTcpComm;
    }

    @Override
    public void onConnect(InetAddress address, int port) {
        connections.put(address, port);
    }

    @Override
    public void onDisconnect(InetAddress address, int port) {
        // The two-argument remove drops the entry only if the port matches. Closing an older
        // connection therefore keeps a newer one from the same address.
        connections.remove(address, port);
    }

    private void received(InetAddress remoteAddr, byte[] data) {
        Integer port = connections.get(remoteAddr);
        // Data arriving before onConnect, or after onDisconnect, is framed and tagged with port 0.
        int remotePort = port == null ? 0 : port;
        // The sender-aware framer is tried first. A null result falls back to the plain framer,
        // then to the whole data as one frame.
        List<byte[]> frames = vendorMessage.framer(data, remoteAddr, remotePort);
        if (frames == null) {
            frames = vendorMessage.framer(data);
        }
        if (frames == null) {
            frames = Collections.singletonList(data);
        }
        InetSocketAddress sender = new InetSocketAddress(remoteAddr, remotePort);
        for (byte[] frame : frames) {
            ProtocolMessage<byte[]> message = new ProtocolMessage<>(frame);
            // DESTINATION is also the property for concurrent visits, so frames from one sender
            // are visited in order.
            message.addProperty(MessageProperty.DESTINATION, sender);
            notifyRead(message);
        }
    }

    @Override
    protected int listeningThreadAction() {
        // data is pushed by the server; nothing to poll
        return Integer.MAX_VALUE;
    }

    @Override
    public MessageProperty getMessagePropertyForConcurrentVisit() {
        return MessageProperty.DESTINATION;
    }

    @Override
    protected void write(byte[] buffer, PDCall call) {
        // Port 0 is the default when the protocol address gives none.
        InetSocketAddress destination = GatewayUDPSocketComm.destinationOf(call, 0);
        if (destination == null) {
            LOGGER.error("No protocol address for call {}", call);
            return;
        }
        Integer port = connections.get(destination.getAddress());
        // The port of the open connection takes precedence. For example, a protocol address with
        // port 5000 whose device connected from port 50123 is sent to port 50123; with no open
        // connection, port 5000 is used.
        server.send(new InetSocketAddress(destination.getAddress(), port == null ? destination.getPort() : port), buffer);
    }

    @Override
    public void shutdown() {
        server.shutdownServer();
        synchronized (synchSingleton) {
            gwTcpComm = null;
        }
        super.shutdown();
    }
}
