/*
 * Serves as the in-process "API" medium. write(PDCall) takes the call's direct answer, wraps it in
 * a ProtocolMessage and queues it, and read() blocks on that queue to hand it back, so no bytes
 * cross a wire. visit unwraps the PDAnswer directly instead of parsing bytes through the vendor
 * message. The singleton is built by reflectively calling a static get() on a vendor class chosen
 * from the gateway configuration. startDiscoveryNewNode queues a physical-node configuration
 * request, then polls the topology until the device appears.
 */
package com.sap.iotservices.gateway.core.hal;

import com.sap.iotservices.gateway.core.ACSIRequestManager;
import com.sap.iotservices.gateway.core.AcsiServer;
import com.sap.iotservices.gateway.core.DoryStateManager;
import com.sap.iotservices.gateway.core.acsi.PDAnswer;
import com.sap.iotservices.gateway.core.acsi.PDCall;
import com.sap.iotservices.gateway.core.acsi.WSNRequest;
import com.sap.iotservices.gateway.WSNRequestType;
import com.sap.iotservices.gateway.core.acsi.transactions.AcsiPhysNodeRqst;
import com.sap.iotservices.gateway.topology.IGatewayTopologyInternal;
import com.sap.iotservices.gateway.topology.beans.GatewayDevice;
import com.sap.iotservices.utils.IProtocolMessage;
import com.sap.iotservices.utils.ProtocolMessage;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public class GatewayAPIComm extends GatewayMediaComm {

    /**
     * Filled by write(PDCall) and drained by read(); created without a bound, so its capacity is
     * Integer.MAX_VALUE.
     */
    protected LinkedBlockingQueue<IProtocolMessage<PDAnswer>> answers = new LinkedBlockingQueue<>();

    private static GatewayAPIComm gwApiComm; //Singleton

    private static Object synchSingleton = new Object();

    protected GatewayAPIComm() throws IOException {
    }

    /**
     * Get the GatewayAPIComm singleton
     *
     * @return GatewayAPIComm
     */
    public static GatewayAPIComm getGWAPIComm() {

        // This check runs outside the lock: while the gateway is aborting, no instance is created,
        // but one that already exists is still returned.
        if (gwApiComm == null && DoryStateManager.isDoryAborting()) {
            return null;
        }

        synchronized (synchSingleton) {

            // Checked again under the lock so that concurrent first callers create only one
            // instance; if creation fails, the field stays null and the next call tries again.
            if (gwApiComm == null) {
                LOGGER.info("Creating Gateway API Comm...");
                try {
                    // If get() returns another type, the cast throws ClassCastException, which is
                    // caught and logged below.
                    gwApiComm = (GatewayAPIComm) getVendorGatewayComm();
                } catch (Exception e) {
                    LOGGER.error("Unknown vendor for api communication: " + e.getMessage(), e);
                }

                if (gwApiComm == null) {
                    LOGGER.error("GatewayAPIComm: Cannot create Gateway API Comm.");
                }
            }//Check if singleton not created
        }

        return gwApiComm;
    }//getGWAPIComm

    /**
     * The vendor name from the gateway configuration picks the class, lower-cased into the package
     * path. The class must expose a static no-argument get() that returns the media.
     */
    static Object getVendorGatewayComm() throws ReflectiveOperationException {
        // For example, vendor "Foo" gives com.sap.iotservices.gateway.vendor.hal.foo.GatewayComm.
        String name = "com.sap.iotservices.gateway.vendor.hal." + AcsiServer.getGatewayCfg().getVendor().toLowerCase() + ".GatewayComm";
        Method getVendorGWY = Thread.currentThread().getContextClassLoader().loadClass(name).getMethod("get");
        return getVendorGWY.invoke(null);
    }

    @Override
    protected int listeningThreadAction() {
        // The base run loop sleeps this many milliseconds between actions, so the listening thread
        // wakes only about every 24.8 days; answers arrive through write(PDCall) instead.
        return Integer.MAX_VALUE;
    }//listeningThreadAction

    @Override
    protected void write(byte[] buffer, PDCall call) {

    }//write

    @Override
    public IProtocolMessage read() {
        try {
            // Blocks until write(PDCall) queues an answer, and returns null if the thread is
            // interrupted.
            return answers.take();
        } catch (InterruptedException e1) {
            LOGGER.error("Interrupted take: {}", e1.getMessage(), e1);
            return null;
        }
    }//read

    @Override
    public PDAnswer visit(IProtocolMessage message) {
        PDAnswer res = null;
        try {
            // The payload is already a PDAnswer; any other payload type is logged and yields null.
            res = (PDAnswer) message.getMessage();
        } catch (Exception ex) {
            LOGGER.warn(String.format("Exception caught: %s, skipping this pdanswer...", ex.getMessage()), ex);
        }
        return res;
    }//visit

    /**
     * Replaces the base write, so the write interceptor, the inter-write delay and vendor encoding
     * are not applied here.
     */
    @Override
    public void write(PDCall call) {
        if (call == null) {
            LOGGER.error("Null call");
            return;
        }

        PDAnswer ans = call.getDirectAnswer();

        if (ans == null) {
            LOGGER.error("Null Direct Answer");
            return;
        }

        answers.add(new ProtocolMessage(ans));
    }//write

    protected GatewayDevice startDiscoveryNewNode(String deviceAddress) {
        IGatewayTopologyInternal topology = DoryStateManager.getTopologyService();
        GatewayDevice device = null;

        // A known address skips discovery and returns null, so a non-null result means discovery
        // was started.
        if (!topology.exists(deviceAddress)) {
            device = new GatewayDevice();
            device.setAlternateId(deviceAddress);

            AcsiPhysNodeRqst rqst = (AcsiPhysNodeRqst) WSNRequest.getWSNRequest(WSNRequestType.PHYSNODE_CONFIG, device);
            ACSIRequestManager.addRequest(rqst);
            LOGGER.info("Discovering device: " + deviceAddress);

            // Polls every 300 ms with no upper limit. If the topology manager never adds the
            // device, this returns only when the thread is interrupted.
            do {
                try {
                    Thread.sleep(300);
                    LOGGER.info("Waiting until topology manager adds device: " + deviceAddress);
                } catch (InterruptedException e) {
                    LOGGER.error("Interrupted sleep: " + e.getMessage(), e);
                    // Restores the interrupt flag so callers can see it. The device is still
                    // returned even though the topology may not contain it yet.
                    Thread.currentThread().interrupt();
                    break;
                }
            } while (!topology.exists(deviceAddress));
        } else {
            LOGGER.info("Found device: " + deviceAddress);
        }

        return device;
    }//discovery

    @Override
    public QueueSnapshot[] getQueueStats() {
        if (answers != null) {
            // The capacity is remainingCapacity plus size, which for this unbounded queue is
            // always Integer.MAX_VALUE.
            QueueSnapshot[] qsa = {new QueueSnapshot("answers", answers.remainingCapacity() + answers.size(), answers.size())};
            return qsa;
        }
        return null;
    }
}//GatewayAPIComm
