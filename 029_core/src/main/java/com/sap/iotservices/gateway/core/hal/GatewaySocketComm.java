/*
 * Serves a TCP port for the gateway. The NIO server from DoryStateManager calls the constructor's
 * lambda for each chunk of received data. The lambda remembers that channel and appends the bytes
 * one by one to receivedBytes for the framer. write sends only to the remembered channel, so with
 * several clients a call goes to whichever sent data last. shutdown stops the server and clears
 * the lazily created instance.
 */
package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.inet.tcp.server.INioServer;
import com.sap.iotservices.inet.tcp.server.IOnAcceptNioServerConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.channels.SocketChannel;

/**
 * Media on a TCP socket served by the gateway (gatewayComm/socketHost and socketPort) through the
 * NIO server factory: the received bytes go to the vendor framer, and calls are written to the
 * connection that last sent data.
 */
public class GatewaySocketComm extends GatewayMediaComm {

    private static GatewaySocketComm gwSocketComm;

    private static final Object synchSingleton = new Object();

    private static final int SOCKET_TIMEOUT = 0;

    private final INioServer server;

    /**
     * Volatile because the server's callback sets it while writes read it from another thread. It
     * stays null until the first data arrives.
     */
    private volatile SocketChannel connection;

    protected GatewaySocketComm() throws IOException {
        // When no host is configured, null is passed to the server factory.
        InetAddress host = cfg.getSocketHost() == null ? null : InetAddress.getByName(cfg.getSocketHost());
        server = DoryStateManager.getNioServer().get(GatewaySocketComm.class.getName(), host, cfg.getSocketPort(),
                (srv, channel, data) -> {
                    connection = channel;
                    for (byte b : data) {
                        receivedBytes.add(b);
                    }
                }, SOCKET_TIMEOUT, false);
        server.startThread();
        LOGGER.info("Gateway socket listening on {}:{}", cfg.getSocketHost(), cfg.getSocketPort());
    }

    public static GatewaySocketComm getGWSocketComm() {
        if (gwSocketComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwSocketComm == null) {
                LOGGER.info("Creating Gateway Socket Comm...");
                try {
                    gwSocketComm = new GatewaySocketComm();
                } catch (IOException e) {
                    LOGGER.error("Cannot open gateway socket: " + e.getMessage(), e);
                }
            }
        }
        return gwSocketComm;
    }

    @Override
    protected void write(byte[] buffer, PDCall call) {
        // Read once into a local so the check and the send use the same channel, even if new data
        // replaces it meanwhile.
        SocketChannel channel = connection;
        if (channel == null || !channel.isConnected()) {
            // Calls made before any client has sent data, or after that client disconnected, are
            // dropped with an error log.
            LOGGER.error("No connection on the gateway socket: call {} not sent", call);
            return;
        }
        server.send(channel, buffer);
    }

    @Override
    public void registerCallback(IOnAcceptNioServerConnection callback) {
        // Accept callbacks are passed straight to the server.
        server.registerOnAcceptCallback(callback);
    }

    @Override
    public void shutdown() {
        server.shutdown();
        synchronized (synchSingleton) {
            gwSocketComm = null;
        }
        super.shutdown();
    }
}
