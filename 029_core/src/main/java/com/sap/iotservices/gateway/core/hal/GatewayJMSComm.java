/*
 * Connects the gateway media to the broker through the shared IPC interface from DoryStateManager.
 * The constructor opens the pipe if needed and subscribes this object as a consumer. The broker
 * then pushes payloads to the consume methods, which hand them to notifyRead. Each write sends one
 * frame. One instance is created lazily and cleared on shutdown.
 */
package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.jms.IDirectAMQConsumer;
import com.sap.iotservices.jms.MsgFormat;
import com.sap.iotservices.jms.SIPCInterface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Media on the broker: devices post their messages to the SMQ queue, where the IPC pipe prefixes
 * them with the sender's MAC, IP, port and data type before they reach the vendor message; calls
 * go to the CMD_SMQ queue with the device's MAC and IP as properties.
 */
public class GatewayJMSComm extends GatewayMediaComm implements IDirectAMQConsumer {

    private static GatewayJMSComm gwJmsComm;

    private static final Object synchSingleton = new Object();

    private final SIPCInterface sipc;

    protected GatewayJMSComm() throws IOException {
        sipc = DoryStateManager.getSIPC();
        if (!sipc.isConnected()) {
            // The pipe is opened only when it is not already connected, so the media reuses a
            // connection opened elsewhere in the gateway.
            sipc.ipcTryOpenPipe(cfg.getJmsConnectionString());
        }
        try {
            sipc.ipcAddConsumer(SIPCInterface.SMQ_PREFIX, false, MsgFormat.BYTES, this);
            // The '.>' suffix subscribes to every destination below the MQTT prefix; both
            // consumers deliver to this object.
            sipc.ipcAddConsumer(SIPCInterface.MQTT_PREFIX + ".>", true, MsgFormat.BYTES, this, null);
        } catch (InstantiationException e) {
            // Wrapped as an IOException so that getGWJMSComm logs it and returns null.
            throw new IOException("Cannot consume queue " + SIPCInterface.SMQ_PREFIX, e);
        }
    }

    public static GatewayJMSComm getGWJMSComm() {
        if (gwJmsComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }
        synchronized (synchSingleton) {
            if (gwJmsComm == null) {
                LOGGER.info("Creating Gateway JMS Comm...");
                try {
                    gwJmsComm = new GatewayJMSComm();
                } catch (IOException e) {
                    LOGGER.error("Cannot start JMS media: " + e.getMessage(), e);
                }
            }
        }
        return gwJmsComm;
    }

    @Override
    public boolean isAbleToConsumeBinaryMsg() {
        return true;
    }

    @Override
    public void consume(byte[] bin) {
        notifyRead(bin);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void consume(com.sap.iotservices.utils.IProtocolMessage<?> message) {
        // The consumers are added with MsgFormat.BYTES, and the cast itself checks nothing at run
        // time.
        notifyRead((com.sap.iotservices.utils.IProtocolMessage<byte[]>) message);
    }

    @Override
    public String getConsumerName() {
        return GatewayJMSComm.class.getSimpleName();
    }

    /**
     * Integer.MAX_VALUE is the longest wait the int return allows, since the listening thread has
     * no work to do here.
     */
    @Override
    protected int listeningThreadAction() {
        // messages are pushed by the consumer; nothing to poll
        return Integer.MAX_VALUE;
    }

    @Override
    protected void write(byte[] buffer, PDCall call) {
        Map<String, Object> properties = new HashMap<>();
        // Without a device the frame is still sent, but with no address properties.
        if (call.getDevice() != null) {
            properties.put(SIPCInterface.CUSTOM_SMQMACADDR_PROPERTY, call.getDevice().getAlternateId());
            properties.put(SIPCInterface.CUSTOM_IPADDR_PROPERTY, call.getDevice().getProtocolAddress());
        }
        // Time to live and persistence are read from the configuration on each send.
        sipc.ipcSendFrame(buffer, SIPCInterface.SMQ_CMD_PREFIX, false, cfg.getJmsMessageTimeToLive(),
                cfg.getJmsPersistentMode(), properties);
    }

    @Override
    public void shutdown() {
        synchronized (synchSingleton) {
            gwJmsComm = null;
        }
        super.shutdown();
    }
}
